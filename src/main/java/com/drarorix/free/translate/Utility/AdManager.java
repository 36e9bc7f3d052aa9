package com.drarorix.free.translate.Utility;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdManager extends Activity
{
    /**
     * Holds the last ad handed to the load callback; it stays null until a load has finished.
     */
    private static InterstitialAd mInterstitialAd;

    private static AdManager singleton;
    public static AdManager getInstance(){
        if (singleton == null)
        {
            singleton = new AdManager();
        }
        return singleton;
    }
    /**
     * The load runs asynchronously, so this returns whatever an earlier load stored, which is null
     * on the first call. The ad is shown from the callback as soon as it loads.
     */
    public InterstitialAd createAd(Context context){
        // The ad is loaded against the context argument and shown on it, so it must be an activity.
        InterstitialAd.load(context, "YOUR_INTERSTITIAL_AD_UNIT_ID",
                new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback(){
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.show((Activity) context);

                    }
                });
        return mInterstitialAd;
    }
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }
}
