/*
 * When a non-looping playback ends, shows the play icon and brings up the floating controls,
 * setting isControlShown to match. The view is reached through the task that installed this
 * listener.
 */
package app.norlalio;

import android.media.MediaPlayer;

import com.normerex.hd.video.player.R;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final FloatingVideoTask task;

    public PlaybackCompletionListener(FloatingVideoTask floatingVideoTask) {
        this.task = floatingVideoTask;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        if (!mediaPlayer.isLooping()) {
            this.task.view.playButton.setBackgroundResource(R.drawable.svg_float_play);
            this.task.view.isControlShown = true;
            this.task.view.showControls();
        }
    }
}
