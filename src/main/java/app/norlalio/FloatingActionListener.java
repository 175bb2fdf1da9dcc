package app.norlalio;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import com.normerex.hd.video.player.activity.VideoPlayerActivity;
import com.normerex.hd.video.player.service.FloatingVideoView;

/**
 * Action 0 closes the player, 1 opens the full player, 2 seeks forward 10 s, and any other value
 * seeks back 10 s.
 */
public final class FloatingActionListener implements View.OnClickListener {
    public final int action;
    public final FloatingVideoView view;

    public FloatingActionListener(FloatingVideoView floatingVideoView, int i) {
        this.action = i;
        this.view = floatingVideoView;
    }

    @Override
    public final void onClick(View view) {
        MediaPlayer mediaPlayer;
        switch (this.action) {
            case 0:
                this.view.stopSelf();
                return;
            case 1:
                // The position is read before stopSelf so the full player can resume there. The
                // flags are NEW_TASK and CLEAR_TOP, and a service needs NEW_TASK to start an
                // activity.
                this.view.position = this.view.mediaPlayer.getCurrentPosition();
                Intent intent = new Intent(this.view, VideoPlayerActivity.class);
                intent.putExtra("AudioPath", this.view.videoPath);
                intent.putExtra("duration", this.view.position);
                intent.addFlags(335544320);
                this.view.startActivity(intent);
                this.view.stopSelf();
                return;
            case 2:
                mediaPlayer = this.view.mediaPlayer;
                mediaPlayer.seekTo(mediaPlayer.getCurrentPosition() + 10000);
                this.view.toggleHandler.removeCallbacksAndMessages(null);
                this.view.toggleHandler.postDelayed(this.view.toggleRunnable, 2000);
                this.view.backText.setVisibility(8);
                this.view.forwawrdText.setVisibility(0);
                // This is posted after the handler was cleared, so the clear above does not remove
                // it.
                this.view.toggleHandler.postDelayed(this.view.textRunnable, 1000);
                return;
            default:
                mediaPlayer = this.view.mediaPlayer;
                mediaPlayer.seekTo(mediaPlayer.getCurrentPosition() - 10000);
                this.view.toggleHandler.removeCallbacksAndMessages(null);
                this.view.toggleHandler.postDelayed(this.view.toggleRunnable, 2000);
                this.view.forwawrdText.setVisibility(8);
                this.view.backText.setVisibility(0);
                this.view.toggleHandler.postDelayed(this.view.textRunnable, 1000);
                return;
        }
    }
}
