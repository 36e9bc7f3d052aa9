/*
 * Handles a failed Play services task for DownloadedModelsActivity, with index choosing the
 * reaction; only 11 acts, and any other value ignores the exception.
 */
package callbacks;

import android.app.Dialog;
import android.widget.Toast;

import com.drarorix.free.translate.OfflineUtil.DownloadedModelsActivity;
import com.drarorix.free.translate.R;
import com.drarorix.free.translate.Utility.Utility;
import com.google.android.gms.tasks.OnFailureListener;

public class DialogFailureListener implements OnFailureListener {
    private final DownloadedModelsActivity activity;
    private final int index;
    /**
     * Dismissed without a null check, so it must be non-null whenever index is 11.
     */
    private final Dialog dialog;

    public DialogFailureListener(DownloadedModelsActivity activity, int index, Dialog dialog) {
        this.activity = activity;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Exception e) {
        // 11: the download failed: close the dialog, say so, and show the language unticked again.
        if (index == 11) {
            dialog.dismiss();
            // The message comes from the activity's string resources, so it follows the app's
            // locale.
            Utility.showToast(activity, activity.getString(R.string.download_failed), Toast.LENGTH_LONG);
            activity.updateLimit();
        }
    }
}
