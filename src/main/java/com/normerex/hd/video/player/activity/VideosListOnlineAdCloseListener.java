/*
 * Ad-close callback paired with VideosListAdClickListener. When the ad closes, it takes that
 * listener's VideosListActivity and starts OnlineVideoActivity from it.
 */
package com.normerex.hd.video.player.activity;

import android.content.Intent;

import com.normerex.hd.video.player.advertise.AdsManager;

public final class VideosListOnlineAdCloseListener implements AdsManager.CloseAdInterface {
    public final VideosListAdClickListener clickListener;

    public VideosListOnlineAdCloseListener(final VideosListAdClickListener clickListener) {
        this.clickListener = clickListener;
    }
    @Override
    public void onAdClosed() {
        final VideosListActivity activity = this.clickListener.activity;
        activity.startActivity(new Intent(activity, OnlineVideoActivity.class));
    }
}
