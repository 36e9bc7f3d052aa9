/*
 * Logs that the Mobile Ads SDK finished initializing when index is 1; the status it receives is
 * not read, and other indexes do nothing.
 */
package adsinit;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class AdsInitCallback implements OnInitializationCompleteListener {
    /**
     * Selects the behaviour; only 1 acts.
     */
    private final int index;

    public AdsInitCallback(int index) {
        this.index = index;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        // 1: the offline screen's ads are ready to load.
        if (index == 1) {
            Log.d("AdsInitCallback", "Mobile ads initialized");
        }
    }
}
