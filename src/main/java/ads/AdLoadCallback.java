/*
 * Reacts to the loading of an interstitial ad for DownloadedModelsActivity, acting only when index
 * is 1. A loaded ad is parked on activity.interstitialAd and shown right away, and a content
 * callback clears it again on dismissal. A failed load skips the ad. Both paths close the progress
 * dialog first and end in openLanguages.
 */
package ads;

import android.content.Intent;

import cc.cloudist.acplibrary.ACProgressFlower;

import com.drarorix.free.translate.OfflineUtil.AllLanguagesActivity;
import com.drarorix.free.translate.OfflineUtil.DownloadedModelsActivity;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * 1: the interstitial before adding languages; the language list opens once it is closed, or at
 * once when no ad loads.
 */
public class AdLoadCallback extends InterstitialAdLoadCallback {
    private final DownloadedModelsActivity activity;
    private final ACProgressFlower dialog;
    /**
     * Selects the behaviour; any value other than 1 makes both callbacks do nothing.
     */
    private final int index;

    public AdLoadCallback(DownloadedModelsActivity activity, ACProgressFlower dialog, int index) {
        this.activity = activity;
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        if (index != 1) {
            return;
        }
        // The spinner is closed before the ad covers the screen, so it is not left showing behind
        // or after it.
        dismissDialog();
        activity.interstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // An interstitial shows only once, so the spent ad is dropped before moving on.
                activity.interstitialAd = null;
                openLanguages();
            }
        });
        interstitialAd.show(activity);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        if (index == 1) {
            dismissDialog();
            openLanguages();
        }
    }

    private void dismissDialog() {
        // The dialog may be null or already gone, and both cases are skipped.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void openLanguages() {
        activity.startActivity(new Intent(activity, AllLanguagesActivity.class));
    }
}
