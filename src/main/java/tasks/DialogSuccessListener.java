/*
 * Success listener tied to one language code and one dialog: when built with index 9 it first
 * dismisses the dialog and then asks DownloadedModelsActivity to move that code to its downloaded
 * list. The task's result object is ignored, and any other index does nothing.
 */
package tasks;

import android.app.Dialog;

import com.drarorix.free.translate.OfflineUtil.DownloadedModelsActivity;
import com.google.android.gms.tasks.OnSuccessListener;

public class DialogSuccessListener implements OnSuccessListener<Object> {
    private final DownloadedModelsActivity activity;
    private final String code;
    private final Dialog dialog;
    private final int index;

    public DialogSuccessListener(DownloadedModelsActivity activity, String code, Dialog dialog, int index) {
        this.activity = activity;
        this.code = code;
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public void onSuccess(Object result) {
        // 9: the model is downloaded: close the dialog and move the language to the downloaded list.
        if (index == 9) {
            dialog.dismiss();
            activity.moveToDownloaded(code);
        }
    }
}
