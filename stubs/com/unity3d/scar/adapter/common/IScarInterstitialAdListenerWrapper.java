// Stand-in for the Unity Ads SCAR adapter interface com.unity3d.scar.adapter.common.IScarInterstitialAdListenerWrapper.
package com.unity3d.scar.adapter.common;

/** Receives the events of a SCAR interstitial. */
public interface IScarInterstitialAdListenerWrapper {
    void onAdLoaded();

    void onAdFailedToLoad(int code, String message);

    void onAdOpened();

    void onAdClicked();

    void onAdClosed();

    void onAdFailedToShow(int code, String message);

    void onAdImpression();
}
