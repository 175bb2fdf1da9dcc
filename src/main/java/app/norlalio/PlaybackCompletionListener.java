package app.norlalio;

import android.media.MediaPlayer;

import com.normerex.hd.video.player.R;
import com.normerex.hd.video.player.service.FloatingVideoView;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final FloatingVideoTask task;

    public PlaybackCompletionListener(FloatingVideoTask floatingVideoTask) {
        this.task = floatingVideoTask;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // A looping player keeps playing. Only a real end resets the play icon and forces the
        // controls visible, with the flag set to match.
        if (!mediaPlayer.isLooping()) {
            this.task.view.playButton.setBackgroundResource(R.drawable.svg_float_play);
            FloatingVideoView floatingVideoView = this.task.view;
            floatingVideoView.isControlShown = true;
            floatingVideoView.showControls();
        }
    }
}
