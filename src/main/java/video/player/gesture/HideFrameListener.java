/*
 * Animator listener that hides one of the player's frames once a hide animation ends. The kind
 * given at construction picks the frame, and a null frame is skipped.
 */
package video.player.gesture;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.normerex.hd.video.player.playerTool.VideoPlayer;

/** Hides the controls frame (kind 0) or the toolbar frame (other kinds) when the animation ends. */
public final class HideFrameListener extends AnimatorListenerAdapter {

    public final int kind;
    public final VideoPlayer player;

    public HideFrameListener(VideoPlayer player, int kind) {
        this.kind = kind;
        this.player = player;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Only kind 0 targets the controls frame; every other value, such as 1 or 7, falls through
        // to the toolbar frame.
        switch (this.kind) {
            case 0:
                if (this.player.mControlsFrame != null) {
                    this.player.mControlsFrame.setVisibility(View.GONE);
                }

                break;
            default:
                if (this.player.mToolbarFrame != null) {
                    this.player.mToolbarFrame.setVisibility(View.GONE);
                }
        }
    }
}
