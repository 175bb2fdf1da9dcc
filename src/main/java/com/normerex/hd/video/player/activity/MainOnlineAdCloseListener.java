/*
 * Ad-close callback paired with MainOnlineClickListener. When the ad closes, it takes that
 * listener's MainActivity and starts OnlineVideoActivity from it, so the screen that showed the ad
 * is the one that navigates.
 */
package com.normerex.hd.video.player.activity;

import android.content.Intent;

import com.normerex.hd.video.player.advertise.AdsManager;

public final class MainOnlineAdCloseListener implements AdsManager.CloseAdInterface {
    public final MainOnlineClickListener clickListener;

    public MainOnlineAdCloseListener(final MainOnlineClickListener clickListener) {
        this.clickListener = clickListener;
    }
    @Override
    public void onAdClosed() {
        final MainActivity activity = this.clickListener.activity;
        activity.startActivity(new Intent(activity, OnlineVideoActivity.class));
    }
}
