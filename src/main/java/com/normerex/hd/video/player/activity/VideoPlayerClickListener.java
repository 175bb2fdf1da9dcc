/*
 * Click handler for two player buttons, chosen by action: 0 ends zoom mode and hides its confirm
 * button, and any other value leaves the player through back navigation.
 */
package com.normerex.hd.video.player.activity;

import android.view.View;
import android.widget.Toast;

public final class VideoPlayerClickListener implements View.OnClickListener {

    public final int action;
    public final VideoPlayerActivity activity;

    public VideoPlayerClickListener(VideoPlayerActivity videoPlayerActivity, int action) {
        this.action=action;
        this.activity= videoPlayerActivity;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.zoomOk.setVisibility(View.GONE);
                this.activity.player.onZooming(false);
                Toast.makeText(this.activity, "Zooming finished", Toast.LENGTH_SHORT).show();
                return;
            default:
                // The static flag is set before onBackPressed, so it is already true when the back
                // navigation runs.
                VideosListActivity.isBack = true;
                this.activity.onBackPressed();
                return;
        }
    }
}
