/*
 * Stores the result of an interstitial load in one of two static slots on SplashActivity, chosen
 * by type: 0 selects interstitialAdG, and any other value selects interstitialAdG2.
 */
package com.normerex.hd.video.player.activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final int type;

    public InterstitialLoadCallback(final int type){
        this.type = type;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (type) {
            default:
                // A failed load sets the slot to null, so an ad loaded earlier into that slot is
                // dropped rather than kept.
                SplashActivity.interstitialAdG2 = null;
                return ;
            case 0:
                SplashActivity.interstitialAdG = null;
        }
    }

    @Override
    public void onAdLoaded(InterstitialAd loadedAd) {
        switch (type) {
            default:
                // Example: a callback built with type 1, 2 or -1 writes here; only type 0 reaches
                // interstitialAdG.
                SplashActivity.interstitialAdG2 = loadedAd;
                return;
            case 0:
                SplashActivity.interstitialAdG = loadedAd;
        }
    }
}
