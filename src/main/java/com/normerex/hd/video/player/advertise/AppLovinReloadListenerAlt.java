/*
 * Handles AppLovin interstitial events for a stored unit and activity. When the ad is hidden, it
 * starts loading a replacement interstitial whose events go to SplashInterstitialListener, then
 * fires AdsManager's close listener.
 */
package com.normerex.hd.video.player.advertise;

import android.app.Activity;
import ads.SplashInterstitialListener;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

/**
 * Same as AppLovinReloadListener, except that SplashInterstitialListener receives 11 instead of 10.
 */
public final class AppLovinReloadListenerAlt implements MaxAdListener {
    public final String adUnitId;
    public final Activity activity;

    public AppLovinReloadListenerAlt(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {}

    @Override
    public void onAdDisplayed(MaxAd maxAd) {}

    @Override
    public void onAdHidden(MaxAd maxAd) {
        MaxInterstitialAd interstitialAd = new MaxInterstitialAd(this.adUnitId, this.activity);
        interstitialAd.setListener(new SplashInterstitialListener(interstitialAd, 11));
        interstitialAd.loadAd();
        AdsManager.closeListener.onAdClosed();
    }

    // Other MaxAdListener callbacks
    @Override
    public void onAdClicked(MaxAd maxAd) {}

    @Override
    public void onAdLoadFailed(String unitId, MaxError maxError) {}

    /**
     * This path notifies the close listener without starting a replacement load, so no new
     * interstitial is requested after a failed display.
     */
    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        AdsManager.closeListener.onAdClosed();
    }
}
