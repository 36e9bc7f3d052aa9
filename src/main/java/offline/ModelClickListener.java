/*
 * Button handler of the downloaded-models screen. Index 2 passes control to showInterstitialAd,
 * and every other index finishes the activity, so any other index also acts as back.
 */
package offline;

import android.view.View;

import com.drarorix.free.translate.OfflineUtil.DownloadedModelsActivity;

public class ModelClickListener implements View.OnClickListener {
    private final DownloadedModelsActivity activity;
    private final int index;

    public ModelClickListener(DownloadedModelsActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // 2 adds languages (after the interstitial); 0, 1 and 3 are back buttons.
        if (index == 2) {
            activity.showInterstitialAd();
        } else {
            activity.finish();
        }
    }
}
