/*
 * Click listener for OtherLanguagesActivity; only index 5 acts, finishing the activity so the
 * screen below it shows again.
 */
package clicks;

import android.view.View;

import com.drarorix.free.translate.OfflineUtil.OtherLanguagesActivity;

public class ViewClickHandler implements View.OnClickListener {
    private final OtherLanguagesActivity activity;
    private final int index;

    public ViewClickHandler(OtherLanguagesActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // 5: close the language list without a choice.
        if (index == 5) {
            activity.finish();
        }
    }
}
