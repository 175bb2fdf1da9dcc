/*
 * Ad-close callback paired with HomeOnlineClickListener. When the interstitial closes, it starts
 * OnlineVideoActivity from that click listener's HomeActivity.
 */
package com.normerex.hd.video.player.activity;

import android.content.Intent;

import com.normerex.hd.video.player.advertise.AdsManager;

public final class HomeToOnlineAdCloseListener implements AdsManager.CloseAdInterface {
    public final HomeOnlineClickListener clickListener;

    public HomeToOnlineAdCloseListener(final HomeOnlineClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onAdClosed() {
        // Read through the click listener, so the same activity that showed the ad launches the
        // next screen.
        final HomeActivity activity = this.clickListener.activity;
        activity.startActivity(new Intent(activity, OnlineVideoActivity.class));
    }
}
