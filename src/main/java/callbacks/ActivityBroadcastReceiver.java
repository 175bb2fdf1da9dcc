/*
 * Holds the activity so the receiver can reach its player when a broadcast arrives.
 */
package callbacks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.normerex.hd.video.player.activity.VideoPlayerActivity;

/** VideoPlayerActivity's receiver: when audio is about to become noisy (headphones out), playback pauses. */
public final class ActivityBroadcastReceiver extends BroadcastReceiver {
    public final VideoPlayerActivity activity;

    public ActivityBroadcastReceiver(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action is ignored; only the noisy-audio broadcast pauses the player.
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
            activity.player.pause();
        }
    }
}
