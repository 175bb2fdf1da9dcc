/*
 * When the shown Google interstitial is dismissed, it reloads one for the unit given at
 * construction, with the stored activity as context. Load results go to
 * SecondaryInterstitialLoader with 0. It then notifies AdShower's close listener, not
 * AdsManager's.
 */
package com.normerex.hd.video.player.advertise;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.SecondaryInterstitialLoader;

public final class FirstInterstitialReloadCallback extends FullScreenContentCallback {
    public final Activity activity;
    public final String adUnitId;

    public FirstInterstitialReloadCallback(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");

        // Load a new ad
        AdRequest adRequest = new AdRequest.Builder().build();
        // Each dismissal starts exactly one new request, and the close listener runs while that
        // request is still pending.
        InterstitialAd.load(activity, adUnitId, adRequest, new SecondaryInterstitialLoader(0));
        AdShower.closeListener.onAdClosed();
    }

}
