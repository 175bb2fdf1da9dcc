/*
 * Ad-close callback for the home screen that opens RecentStatusActivity from the held
 * HomeActivity. It keeps the activity itself rather than a click listener, unlike the other home
 * close listeners.
 */
package com.normerex.hd.video.player.activity;

import android.content.Intent;

import com.normerex.hd.video.player.advertise.AdsManager;
import com.normerex.hd.video.player.status.RecentStatusActivity;

public final class HomeRecentStatusAdCloseListener implements AdsManager.CloseAdInterface {
    public final HomeActivity activity;

    public HomeRecentStatusAdCloseListener(final HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        this.activity.startActivity(new Intent(this.activity, RecentStatusActivity.class));
    }
}
