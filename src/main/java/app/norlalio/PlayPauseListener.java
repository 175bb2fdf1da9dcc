/*
 * Toggles play and pause on the floating player, then restarts the 2-second timer that hides the
 * controls. It acts only on clicks whose view id is the play button; clicks from any other view do
 * nothing.
 */
package app.norlalio;

import android.view.View;

import com.normerex.hd.video.player.R;
import com.normerex.hd.video.player.service.FloatingVideoView;

public final class PlayPauseListener implements View.OnClickListener {
    public final FloatingVideoView view;

    public PlayPauseListener(FloatingVideoView floatingVideoView) {
        this.view = floatingVideoView;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.play_btn) {
            if (this.view.mediaPlayer.isPlaying()) {
                this.view.pauseVideo();
            } else {
                this.view.playVideo();
            }
            this.view.toggleHandler.removeCallbacksAndMessages(null);
            this.view.toggleHandler.postDelayed(this.view.toggleRunnable, 2000);
        }
    }
}
