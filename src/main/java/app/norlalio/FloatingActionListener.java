/*
 * One click listener class serves four buttons of the floating player, chosen by the action code:
 * close, go back to the full player, skip forward, or skip back.
 */
package app.norlalio;

import android.content.Intent;
import android.view.View;

import com.normerex.hd.video.player.activity.VideoPlayerActivity;
import com.normerex.hd.video.player.service.FloatingVideoView;

public final class FloatingActionListener implements View.OnClickListener {
    public final int action;
    public final FloatingVideoView view;

    public FloatingActionListener(FloatingVideoView floatingVideoView, int action) {
        this.action = action;
        this.view = floatingVideoView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.view.stopSelf();
                return;
            case 1:
                // The current position is saved on the view so the activity can resume from it,
                // and the extras carry the path and that position. NEW_TASK is required because
                // the activity is started from a service rather than from an activity.
                this.view.position = this.view.mediaPlayer.getCurrentPosition();
                Intent intent = new Intent(this.view, VideoPlayerActivity.class);
                intent.putExtra("AudioPath", this.view.videoPath);
                intent.putExtra("duration", this.view.position);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.view.startActivity(intent);
                this.view.stopSelf();
                return;
            case 2:
                // Seeks 10 seconds ahead, for example from 30000 ms to 40000 ms. Clearing the
                // handler also drops any pending label-hide, so both delays are posted again: the
                // controls hide after 2 seconds and the skip label after 1.
                this.view.mediaPlayer.seekTo(this.view.mediaPlayer.getCurrentPosition() + 10000);
                this.view.toggleHandler.removeCallbacksAndMessages(null);
                this.view.toggleHandler.postDelayed(this.view.toggleRunnable, 2000);
                this.view.backText.setVisibility(View.GONE);
                this.view.forwardText.setVisibility(View.VISIBLE);
                this.view.toggleHandler.postDelayed(this.view.textRunnable, 1000);
                return;
            // Any code other than 0 to 2 seeks back by 10 seconds and shows the back label instead
            // of the forward one.
            default:
                this.view.mediaPlayer.seekTo(this.view.mediaPlayer.getCurrentPosition() - 10000);
                this.view.toggleHandler.removeCallbacksAndMessages(null);
                this.view.toggleHandler.postDelayed(this.view.toggleRunnable, 2000);
                this.view.forwardText.setVisibility(View.GONE);
                this.view.backText.setVisibility(View.VISIBLE);
                this.view.toggleHandler.postDelayed(this.view.textRunnable, 1000);
                return;
        }
    }
}
