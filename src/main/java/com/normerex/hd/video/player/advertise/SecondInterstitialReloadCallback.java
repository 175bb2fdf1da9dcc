/*
 * Reloads a Google interstitial for the stored unit and activity once the shown one is dismissed.
 * It sends the load result to SecondaryInterstitialLoader with 1 and notifies AdShower's close
 * listener. Only the index passed to the loader sets it apart from the reload callback that uses
 * 0.
 */
package com.normerex.hd.video.player.advertise;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.SecondaryInterstitialLoader;

public final class SecondInterstitialReloadCallback extends FullScreenContentCallback {
    public final Activity activity;
    public final String adUnitId;

    public SecondInterstitialReloadCallback(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");

        // Load a new ad
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(activity, adUnitId, adRequest, new SecondaryInterstitialLoader(1));
        AdShower.closeListener.onAdClosed();

    }

}
