/*
 * Callbacks of the OtherLanguagesActivity picker, each active only for its index. A picked row
 * whose model is present returns its name and code to the caller with RESULT_OK. A row whose model
 * is missing is stored as pendingLanguage and passed to downloadPendingLanguage. A listing of
 * installed models marks each row's downloaded flag, and a failed listing is logged.
 */
package offline;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.drarorix.free.translate.OfflineUtil.OtherLanguagesActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.HashSet;
import java.util.Set;

import model.LanguageItem;
import models.TranslateModel;

public class LanguageTaskCallback implements OnSuccessListener<Set<TranslateModel>>, OnFailureListener {
    private final OtherLanguagesActivity activity;
    private final int index;

    public LanguageTaskCallback(OtherLanguagesActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    /**
     * 0: a row was picked. A downloaded language goes back to the caller; another one is downloaded
     * first.
     */
    public void onLanguageSelected(LanguageItem item) {
        if (index != 0) {
            return;
        }
        if (item.downloaded) {
            Intent result = new Intent();
            result.putExtra("LANGUAGE_NAME", item.name);
            result.putExtra("LANGUAGE_CODE", item.code);
            // setResult has to come before finish for the result to reach the caller.
            activity.setResult(Activity.RESULT_OK, result);
            activity.finish();
        } else {
            activity.pendingLanguage = item.code;
            OtherLanguagesActivity.downloadPendingLanguage(activity);
        }
    }

    /**
     * 1 and 3: the downloaded models are known: mark their languages.
     */
    @Override
    public void onSuccess(Set<TranslateModel> models) {
        // Indexes 1 and 3 share this path; 0 and 2 ignore a listing.
        if (index == 1 || index == 3) {
            Set<String> codes = new HashSet<>();
            for (TranslateModel model : models) {
                codes.add(model.getLanguage());
            }
            for (LanguageItem item : activity.languages) {
                // Every row is reset, so a model deleted since the last listing loses its mark.
                item.downloaded = codes.contains(item.code);
            }
            activity.languageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(Exception e) {
        // 2: the downloaded models could not be listed; no language is marked.
        if (index == 2) {
            Log.e("LanguageTaskCallback", "Downloaded models not listed", e);
        }
    }
}
