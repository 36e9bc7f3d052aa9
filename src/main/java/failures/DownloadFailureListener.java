/*
 * Reports a failed model download on the language picker. Only a listener built with index 12
 * reacts: it dismisses the dialog it was given and shows the download-failed string as a long
 * toast.
 */
package failures;

import android.app.Dialog;
import android.widget.Toast;

import com.drarorix.free.translate.OfflineUtil.OtherLanguagesActivity;
import com.drarorix.free.translate.R;
import com.drarorix.free.translate.Utility.Utility;
import com.google.android.gms.tasks.OnFailureListener;

public class DownloadFailureListener implements OnFailureListener {
    private final OtherLanguagesActivity activity;
    /**
     * Only 12 leads to any action in onFailure.
     */
    private final int index;
    private final Dialog dialog;

    public DownloadFailureListener(OtherLanguagesActivity activity, int index, Dialog dialog) {
        this.activity = activity;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Exception e) {
        // 12: the model download failed: close its dialog and say so.
        if (index == 12) {
            dialog.dismiss();
            Utility.showToast(activity, activity.getString(R.string.download_failed), Toast.LENGTH_LONG);
        }
    }
}
