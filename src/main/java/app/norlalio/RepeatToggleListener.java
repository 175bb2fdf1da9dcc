/*
 * Toggles looping on the floating player, showing a toast and swapping the repeat icon to match
 * the new state.
 */
package app.norlalio;

import android.view.View;
import android.widget.Toast;

import com.normerex.hd.video.player.R;
import com.normerex.hd.video.player.service.FloatingVideoView;

public final class RepeatToggleListener implements View.OnClickListener {
    public final FloatingVideoView view;

    public RepeatToggleListener(FloatingVideoView floatingVideoView) {
        this.view = floatingVideoView;
    }

    @Override
    public final void onClick(View view) {
        // The auto-hide timer is restarted before the branch, so it is reset in both cases. The
        // looping flag also decides whether the completion listeners react when playback ends.
        this.view.toggleHandler.removeCallbacksAndMessages(null);
        this.view.toggleHandler.postDelayed(this.view.toggleRunnable, 2000);
        if (this.view.mediaPlayer.isLooping()) {
            Toast.makeText(this.view, "Repeat OFF", Toast.LENGTH_LONG).show();
            this.view.mediaPlayer.setLooping(false);
            this.view.repeat.setImageResource(R.drawable.float_repeat_off);
            return;
        }
        Toast.makeText(this.view, "Repeat ON", Toast.LENGTH_LONG).show();
        this.view.mediaPlayer.setLooping(true);
        this.view.repeat.setImageResource(R.drawable.float_repeat_on);
    }
}
