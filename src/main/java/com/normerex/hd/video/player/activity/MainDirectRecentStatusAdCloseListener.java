/*
 * Ad-close callback that opens RecentStatusActivity from the held MainActivity directly, rather
 * than reaching the activity through a click listener as MainRecentStatusAdCloseListener does.
 */
package com.normerex.hd.video.player.activity;

import android.content.Intent;

import com.normerex.hd.video.player.advertise.AdsManager;
import com.normerex.hd.video.player.status.RecentStatusActivity;

public final class MainDirectRecentStatusAdCloseListener implements AdsManager.CloseAdInterface {
    public final MainActivity activity;

    public MainDirectRecentStatusAdCloseListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        this.activity.startActivity(new Intent(this.activity, RecentStatusActivity.class));
    }
}
