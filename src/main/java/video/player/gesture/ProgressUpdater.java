/*
 * Runnable, meant for the player's handler, whose behaviour is fixed by the kind given at
 * construction. Kind 0 reads position and duration from the media player, writes them to the two
 * labels and both progress bars, and reposts itself. One post therefore starts a loop that lasts
 * while the player stays prepared and has a handler, seek bar and media player. Kind 1 and all
 * other kinds act once and do not repost.
 */
package video.player.gesture;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

import com.normerex.hd.video.player.playerTool.VideoPlayer;
import com.normerex.hd.video.player.playerTool.utility.Util;

/**
 * kind 0 refreshes the position labels and seek bars every 100 ms,
 * kind 1 hides the gesture overlay, any other kind hides the controls.
 */
public final class ProgressUpdater implements Runnable {

    public final int kind;
    public final VideoPlayer player;

    public ProgressUpdater(VideoPlayer player, int kind) {
        this.kind = kind;
        this.player = player;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                VideoPlayer videoPlayer = this.player;
                // If any check fails, the runnable is not reposted, and the refresh loop stops
                // until something posts it again.
                if (videoPlayer.mHandler != null && videoPlayer.mIsPrepared && videoPlayer.mSeeker != null && videoPlayer.mPlayer != null) {
                    long currentPosition = videoPlayer.mPlayer.getCurrentPosition();
                    long duration = videoPlayer.mPlayer.getDuration();
                    // Clamping keeps the label and bars from passing the end. For example,
                    // position 10,050 ms with duration 10,000 ms is shown as 10,000.
                    if (currentPosition > duration) {
                        currentPosition = duration;
                    }
                    videoPlayer.mLabelPosition.setText(Util.getDurationString(currentPosition, false));
                    if (videoPlayer.mShowTotalDuration) {
                        videoPlayer.mLabelDuration.setText(Util.getDurationString(duration, false));
                    } else {
                        // Otherwise the remaining time is shown, for example 90,000 − 30,000 =
                        // 60,000 ms, and the flag passed to the formatter is true only here.
                        videoPlayer.mLabelDuration.setText(Util.getDurationString(duration - currentPosition, true));
                    }
                    // Progress and max share the millisecond unit, so both bars fill in proportion
                    // to position over duration.
                    int progress = (int) currentPosition;
                    int max = (int) duration;
                    videoPlayer.mSeeker.setProgress(progress);
                    videoPlayer.mSeeker.setMax(max);
                    videoPlayer.mBottomProgressBar.setProgress(progress);
                    videoPlayer.mBottomProgressBar.setMax(max);
                    Handler handler = videoPlayer.mHandler;
                    if (handler != null) {
                        handler.postDelayed(this, 100L);
                    }
                }

                break;
            case 1:
                this.player.actionLayout.setVisibility(View.GONE);
                this.player.mPositionTextView.setVisibility(View.GONE);
                // A paused player gets its play/pause buttons back when the gesture overlay is
                // hidden.
                if (!this.player.isPlaying()) {
                    this.player.showPlayPauseBtnSets();
                }

                break;
            default:
                this.player.hideControls();
        }
    }
}
