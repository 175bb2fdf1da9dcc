/*
 * Reacts to AppLovin interstitial events for one ad unit and activity. When the shown ad is
 * hidden, it builds and starts loading a fresh interstitial for the same unit and then notifies
 * AdsManager's close listener. A display failure only notifies that listener.
 */
package com.normerex.hd.video.player.advertise;

import android.app.Activity;
import ads.SplashInterstitialListener;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

public final class AppLovinReloadListener implements MaxAdListener {
    public final String adUnitId;
    public final Activity activity;

    public AppLovinReloadListener(String adUnitId, Activity activity) {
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
        interstitialAd.setListener(new SplashInterstitialListener(interstitialAd, 10));
        // loadAd returns before the ad arrives, so the close listener below runs without waiting
        // for the new ad.
        interstitialAd.loadAd();
        AdsManager.closeListener.onAdClosed();
    }

    // Other MaxAdListener callbacks
    @Override
    public void onAdClicked(MaxAd maxAd) {}

    /**
     * Load failures are not passed on to the close listener.
     */
    @Override
    public void onAdLoadFailed(String unitId, MaxError maxError) {}

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        AdsManager.closeListener.onAdClosed();
    }
}
