/*
 * Keeps the all-languages list in step with the installed models. onSuccess sets each row's
 * downloaded and selected flags from the installed codes. onLanguageSelected flips one row's tick,
 * and onFailure logs. LanguageClickListener also uses this class as the failure listener for its
 * downloads.
 */
package offline;

import android.util.Log;

import com.drarorix.free.translate.OfflineUtil.AllLanguagesActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.HashSet;
import java.util.Set;

import model.LanguageItem;
import models.TranslateModel;

/**
 * The language list of AllLanguagesActivity: downloaded languages come ticked, a tap ticks or
 * unticks.
 */
public class LanguageCallback implements OnSuccessListener<Set<TranslateModel>>, OnFailureListener {
    private final AllLanguagesActivity activity;

    public LanguageCallback(AllLanguagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Set<TranslateModel> models) {
        // Collecting the codes in a set makes each row's check a single lookup. A row whose code
        // no model has gets false for both flags.
        Set<String> codes = new HashSet<>();
        for (TranslateModel model : models) {
            codes.add(model.getLanguage());
        }
        for (LanguageItem item : activity.languages) {
            item.downloaded = codes.contains(item.code);
            item.selected = item.downloaded;
        }
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(Exception e) {
        Log.e("AllLanguages", "Models not listed or downloaded", e);
    }

    public void onLanguageSelected(LanguageItem item) {
        item.selected = !item.selected;
        activity.adapter.notifyDataSetChanged();
    }
}
