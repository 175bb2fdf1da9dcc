/*
 * Click handler on the main screen that registers MainRecentStatusAdCloseListener and then shows
 * an interstitial, so that closing the ad opens RecentStatusActivity.
 */
package com.normerex.hd.video.player.activity;

import android.view.View;

import com.normerex.hd.video.player.advertise.AdsManager;

public final class MainRecentStatusClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainRecentStatusClickListener(final MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        // Registered before the ad is shown so the close listener is in place when the ad closes.
        AdsManager.setOnAdCloseListener(new MainRecentStatusAdCloseListener(this));
        AdsManager.dialogInterstitialAd(this.activity);
    }
}
