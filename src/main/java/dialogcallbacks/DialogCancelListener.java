/*
 * Cancel listener for a LoadingDialog, chosen by index; only 2 acts, routing the cancel through
 * LoadingDialog.dismiss so its animation stops too.
 */
package dialogcallbacks;

import android.content.DialogInterface;

import dialogs.LoadingDialog;

public class DialogCancelListener implements DialogInterface.OnCancelListener {
    private final LoadingDialog loadingDialog;
    private final int index;

    public DialogCancelListener(LoadingDialog loadingDialog, int index) {
        this.loadingDialog = loadingDialog;
        this.index = index;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // 2: the loading dialog was cancelled; stop its animation with it.
        if (index == 2) {
            // Does its work only while the dialog still shows; afterwards the call is skipped.
            loadingDialog.dismiss();
        }
    }
}
