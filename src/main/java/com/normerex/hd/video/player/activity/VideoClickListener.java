/*
 * Handles a tap on a video row. In normal mode it registers a PlayVideoAdCloseListener and
 * requests an interstitial from the host activity. In multi-select mode it passes the position to
 * onMultiSelect and then redraws the list.
 */
package com.normerex.hd.video.player.activity;

import android.view.View;

import com.normerex.hd.video.player.advertise.AdsManager;

public final class VideoClickListener implements View.OnClickListener {
    public final VideoListAdapter adapter;
    public final int position;

    public VideoClickListener(VideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        VideosListActivity activity = this.adapter.activity;
        if (!activity.isMultiSelect) {
            AdsManager.setOnAdCloseListener(new PlayVideoAdCloseListener(this));
            AdsManager.dialogInterstitialAd(activity.activity);
        }
        else {
            activity.onMultiSelect(this.position);
            activity.adapter.notifyDataSetChanged();
        }
    }
}
