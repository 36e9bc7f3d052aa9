/*
 * Ends a failed model check or translation on the offline screen. Only index 0 reacts, and the
 * toast shows the exception's own message, so its wording comes from whichever task failed.
 */
package offline;

import android.widget.Toast;

import com.drarorix.free.translate.OfflineUtil.MainOfflineActivity;
import com.drarorix.free.translate.Utility.Utility;
import com.google.android.gms.tasks.OnFailureListener;

public class ModelCheckFailureListener implements OnFailureListener {
    private final MainOfflineActivity activity;
    private final int index;

    public ModelCheckFailureListener(MainOfflineActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onFailure(Exception e) {
        // 0: the model check or the translation failed: close the loading dialog and say why.
        if (index == 0) {
            activity.loadingDialog.dismiss();
            Utility.showToast(activity, e.getMessage(), Toast.LENGTH_LONG);
        }
    }
}
