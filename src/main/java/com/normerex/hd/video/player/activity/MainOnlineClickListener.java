/*
 * Click handler on the main screen that registers MainOnlineAdCloseListener and then shows an
 * interstitial, so that closing the ad opens OnlineVideoActivity.
 */
package com.normerex.hd.video.player.activity;

import android.view.View;

import com.normerex.hd.video.player.advertise.AdsManager;

public final class MainOnlineClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainOnlineClickListener(final MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        // Registered before the ad is shown so the close listener is in place when the ad closes.
        AdsManager.setOnAdCloseListener(new MainOnlineAdCloseListener(this));
        AdsManager.dialogInterstitialAd(this.activity);
    }
}
