/*
 * When a Google interstitial is dismissed, it logs the dismissal and requests a new interstitial
 * for the unit in Config.G_INTERSTITIAL with a default AdRequest. It hands the load result to
 * SecondaryInterstitialLoader with 2, then notifies AdsManager's close listener.
 */
package com.normerex.hd.video.player.advertise;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.SecondaryInterstitialLoader;

public final class ConfigInterstitialReloadCallback extends FullScreenContentCallback {
    public final Activity activity;

    public ConfigInterstitialReloadCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");

        // Load a new ad
        String adUnitId = Config.G_INTERSTITIAL;
        AdRequest adRequest = new AdRequest.Builder().build();
        // InterstitialAd.load returns at once, so the listener below fires before the new ad has
        // loaded.
        InterstitialAd.load(activity, adUnitId, adRequest, new SecondaryInterstitialLoader(2));
        AdsManager.closeListener.onAdClosed();

    }

}
