/*
 * Deferred player work chosen by action: 0 toggles the player's controls, and any other value
 * hides the zoom confirm button. Both branches touch views, so the task must run on the main
 * thread, for example posted to a view or to a main-looper Handler.
 */
package com.normerex.hd.video.player.activity;

import android.view.View;

public final class VideoPlayerDelayedTask implements Runnable {

    public final int action;
    public final VideoPlayerActivity activity;

    public VideoPlayerDelayedTask(VideoPlayerActivity videoPlayerActivity, int action) {
        this.action=action;
        this.activity= videoPlayerActivity;
    }

    @Override
    public void run() {
        switch (this.action) {
            case 0:
                this.activity.player.toggleControls();
                return;
            default:
                this.activity.zoomOk.setVisibility(View.GONE);
                return;
        }
    }
}
