/*
 * Success callback shared by two screens, set up by the constructor that is used. Index 10, built
 * with the main offline activity and two codes, receives a model check: any result except
 * Boolean.TRUE dismisses the loading dialog with a toast. Otherwise it creates a TranslatorHandle,
 * translates the activity's pendingText and writes the result to the target field on the main
 * thread. Index 11, built with the picker activity, a code and a dialog, dismisses the dialog and
 * flags each list row with that code as downloaded.
 */
package listeners;

import android.app.Dialog;
import android.widget.Toast;

import com.drarorix.free.translate.OfflineUtil.MainOfflineActivity;
import com.drarorix.free.translate.OfflineUtil.OtherLanguagesActivity;
import com.drarorix.free.translate.R;
import com.drarorix.free.translate.Utility.Utility;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskExecutors;

import model.LanguageItem;
import offline.ModelCheckFailureListener;
import translator.TranslatorHandle;

public class ModelTaskSuccessListener implements OnSuccessListener<Object> {
    private MainOfflineActivity mainActivity;
    private OtherLanguagesActivity languagesActivity;
    private String sourceCode, targetCode;
    private Dialog dialog;
    private final int index;

    public ModelTaskSuccessListener(MainOfflineActivity activity, String sourceCode, String targetCode, int index) {
        this.mainActivity = activity;
        this.sourceCode = sourceCode;
        this.targetCode = targetCode;
        this.index = index;
    }

    public ModelTaskSuccessListener(OtherLanguagesActivity activity, String code, Dialog dialog, int index) {
        this.languagesActivity = activity;
        this.targetCode = code;
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public void onSuccess(Object result) {
        if (index == 10) {
            // The target model check answered: translate the pending text on the device.
            if (!Boolean.TRUE.equals(result)) {
                mainActivity.loadingDialog.dismiss();
                Utility.showToast(mainActivity, mainActivity.getString(R.string.model_not_downloaded), Toast.LENGTH_LONG);
                return;
            }
            // The handle is stored on the activity, so each check that succeeds replaces the
            // previous one.
            mainActivity.translationTask = new TranslatorHandle(sourceCode, targetCode);
            mainActivity.translationTask.translate(mainActivity.pendingText)
                    .addOnSuccessListener(TaskExecutors.MAIN_THREAD, translated -> {
                        mainActivity.targetTextInput.setText(translated);
                        mainActivity.loadingDialog.dismiss();
                    })
                    .addOnFailureListener(new ModelCheckFailureListener(mainActivity, 0));
        }
        if (index == 11) {
            // The picked language's model is on the device now: mark it.
            dialog.dismiss();
            for (LanguageItem item : languagesActivity.languages) {
                if (item.code.equals(targetCode)) {
                    item.downloaded = true;
                }
            }
            // The rows were changed in place, so a full redraw is needed to show the downloaded
            // mark.
            languagesActivity.languageAdapter.notifyDataSetChanged();
        }
    }
}
