/*
 * Click handler on the video list that registers VideosListOnlineAdCloseListener and then shows an
 * interstitial, so that closing the ad opens OnlineVideoActivity.
 */
package com.normerex.hd.video.player.activity;

import android.view.View;

import com.normerex.hd.video.player.advertise.AdsManager;

public final class VideosListAdClickListener implements View.OnClickListener {
    public final VideosListActivity activity;

    public VideosListAdClickListener(final VideosListActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        AdsManager.setOnAdCloseListener(new VideosListOnlineAdCloseListener(this));
        AdsManager.dialogInterstitialAd(this.activity);
    }
}
