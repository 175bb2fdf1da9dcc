/*
 * Ad-close callback that opens OnlineVideoActivity from the held MainActivity directly, rather
 * than reaching the activity through a click listener as MainOnlineAdCloseListener does.
 */
package com.normerex.hd.video.player.activity;

import android.content.Intent;

import com.normerex.hd.video.player.advertise.AdsManager;

public final class MainDirectOnlineAdCloseListener implements AdsManager.CloseAdInterface {
    public final MainActivity activity;

    public MainDirectOnlineAdCloseListener(final MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onAdClosed() {
        this.activity.startActivity(new Intent(this.activity, OnlineVideoActivity.class));
    }
}
