package com.normerex.hd.video.player.activity;

import android.content.Intent;

import com.normerex.hd.video.player.advertise.AdsManager;
import com.normerex.hd.video.player.status.RecentStatusActivity;

/**
 * Opens RecentStatusActivity after the ad closes. It holds MainActivity directly rather than a
 * click listener.
 */
public final class MainRecentStatusAdCloseListener2 implements AdsManager.CloseAdInterface {
    public final MainActivity activity;

    public MainRecentStatusAdCloseListener2(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        final MainActivity activity = this.activity;
        activity.startActivity(new Intent(activity, RecentStatusActivity.class));
    }
}
