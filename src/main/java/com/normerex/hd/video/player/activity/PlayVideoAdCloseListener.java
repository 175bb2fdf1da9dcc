/*
 * Once the ad closes, opens VideoPlayerActivity for the tapped list entry, passing its path, its
 * position and the whole list.
 */
package com.normerex.hd.video.player.activity;

import android.content.Intent;

import com.normerex.hd.video.player.advertise.AdsManager;

public final class PlayVideoAdCloseListener implements AdsManager.CloseAdInterface {
    public final VideoClickListener clickListener;

    public PlayVideoAdCloseListener(final VideoClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onAdClosed() {
        final Intent intent = new Intent(clickListener.adapter.activity, VideoPlayerActivity.class);
        // position indexes imageList as it stands when the ad closes, so it must still be in range
        // at that moment. Each entry is a map read by its "path" key.
        intent.putExtra("path", clickListener.adapter.activity.imageList.get(clickListener.position).get("path"));
        intent.putExtra("position", clickListener.position);
        intent.putExtra("pathList", clickListener.adapter.activity.imageList);
        clickListener.adapter.activity.startActivity(intent);
    }
}
