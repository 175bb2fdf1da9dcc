/*
 * When the player's interstitial closes, it starts the floating view and then finishes
 * VideoPlayerActivity. This order means the floating view is started while the activity is still
 * running.
 */
package com.normerex.hd.video.player.activity;

import com.normerex.hd.video.player.advertise.AdsManager;

public final class VideoPlayerAdCloseListener implements AdsManager.CloseAdInterface {
    public final VideoPlayerActivity activity;

    public VideoPlayerAdCloseListener(final VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        this.activity.startFloatingView();
        this.activity.finish();
    }

}
