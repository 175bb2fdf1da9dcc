// Stand-in for the Unity Ads SCAR adapter interface com.unity3d.scar.adapter.common.IScarRewardedAdListenerWrapper.
package com.unity3d.scar.adapter.common;

/** Receives the events of a SCAR rewarded ad. */
public interface IScarRewardedAdListenerWrapper {
    void onAdOpened();

    void onAdClicked();

    void onAdClosed();

    void onAdFailedToShow(int code, String message);

    void onAdImpression();
}
