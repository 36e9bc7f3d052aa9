/*
 * Stores the outcome of an interstitial load on the main offline activity. A loaded ad replaces
 * activity.interstitialAd. A failed load sets it to null, so the translate path then runs without
 * showing an ad.
 */
package offline;

import com.drarorix.free.translate.OfflineUtil.MainOfflineActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Keeps the loaded interstitial on the offline screen for its next second translation.
 */
public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    private final MainOfflineActivity activity;

    public InterstitialLoadCallback(MainOfflineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.interstitialAd = null;
    }
}
