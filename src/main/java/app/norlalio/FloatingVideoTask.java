/*
 * Runnable shared by several timed jobs of the floating player, chosen by code: hide the controls,
 * hide the skip labels, start playback, or run a progress tick that reposts itself.
 */
package app.norlalio;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;

import com.normerex.hd.video.player.playerTool.utility.Util;
import com.normerex.hd.video.player.service.FloatingVideoView;

public final class FloatingVideoTask implements Runnable {
    public final int code;
    public final FloatingVideoView view;

    public FloatingVideoTask(FloatingVideoView floatingVideoView, int code) {
        this.code = code;
        this.view = floatingVideoView;
    }

    @Override
    public final void run() {
        switch (this.code) {
            case 0:
                this.view.isControlShown = !this.view.isControlShown;
                this.view.hideControls();
                return;
            case 1:
                this.view.forwardText.setVisibility(View.GONE);
                this.view.backText.setVisibility(View.GONE);
                return;
            case 2:
                // Resumes from the saved position and shows the total length followed by a
                // separator. It then starts the updater and the auto-hide timer, installs the
                // completion handler and asks for audio focus with the view as listener. The focus
                // request is skipped if no audio service is returned.
                this.view.mediaPlayer.seekTo(this.view.position);
                this.view.mediaPlayer.start();
                this.view.duration.setText(Util.getDurationString(this.view.mediaPlayer.getDuration(), false) + "  /  ");
                this.view.showControls();
                this.view.timerHandler.post(this.view.updater);
                this.view.toggleHandler.removeCallbacksAndMessages(null);
                this.view.toggleHandler.postDelayed(this.view.toggleRunnable, 2000);
                this.view.mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
                this.view.mAudioManager = (AudioManager) this.view.getSystemService(Context.AUDIO_SERVICE);
                if (this.view.mAudioManager != null) {
                    this.view.mAudioManager.requestAudioFocus(this.view, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
                    return;
                }
                return;
            default:
                // Any code other than 0 to 2 refreshes the elapsed time and reposts itself every
                // second, so it keeps running until the timer handler's callbacks are removed.
                this.view.progress.setText(Util.getDurationString(this.view.mediaPlayer.getCurrentPosition(), false));
                this.view.timerHandler.postDelayed(this, 1000);
                return;
        }
    }
}
