/*
 * Ad-close callback paired with MainRecentStatusClickListener. When the ad closes, it starts
 * RecentStatusActivity from that click listener's MainActivity.
 */
package com.normerex.hd.video.player.activity;

import android.content.Intent;

import com.normerex.hd.video.player.advertise.AdsManager;
import com.normerex.hd.video.player.status.RecentStatusActivity;

public final class MainRecentStatusAdCloseListener implements AdsManager.CloseAdInterface {
    public final MainRecentStatusClickListener clickListener;

    public MainRecentStatusAdCloseListener(final MainRecentStatusClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onAdClosed() {
        // The activity comes from the click listener, so navigation starts from the same
        // MainActivity instance that showed the ad.
        final MainActivity activity = this.clickListener.activity;
        activity.startActivity(new Intent(activity, RecentStatusActivity.class));
    }
}
