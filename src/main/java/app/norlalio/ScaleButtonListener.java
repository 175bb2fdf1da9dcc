/*
 * Resizes the floating player in steps of 0.1, between 0.6 and 1.0 of the video's size; direction
 * 0 grows it and any other value shrinks it. Each click saves the factor under "ScaleFact", sets
 * the layout size from it and lays out the window again. It also shows or hides buttons to suit
 * the new size and restarts the 2-second auto-hide.
 */
package app.norlalio;

import android.view.View;
import android.view.WindowManager;

import com.normerex.hd.video.player.service.FloatingVideoView;

public final class ScaleButtonListener implements View.OnClickListener {
    public final int direction;
    public final WindowManager.LayoutParams params;
    public final FloatingVideoView view;

    public ScaleButtonListener(FloatingVideoView floatingVideoView, WindowManager.LayoutParams layoutParams, int direction) {
        this.direction = direction;
        this.view = floatingVideoView;
        this.params = layoutParams;
    }

    @Override
    public final void onClick(View view) {
        switch (this.direction) {
            case 0:
                this.view.scaleFactor += 0.1f;
                // Reaching the top clamps the factor to exactly 1.0, hides the plus button and
                // shows the skip and repeat buttons. Below the top, the minus button is shown
                // again.
                if (this.view.scaleFactor >= 1.0f) {
                    this.view.plusBtn.setVisibility(View.GONE);
                    this.view.forward.setVisibility(View.VISIBLE);
                    this.view.backward.setVisibility(View.VISIBLE);
                    this.view.repeat.setVisibility(View.VISIBLE);
                    this.view.scaleFactor = 1.0f;
                } else {
                    this.view.minusBtn.setVisibility(View.VISIBLE);
                }
                // The time labels come back once the factor is 0.7 or more.
                if (this.view.scaleFactor >= 0.7f) {
                    this.view.duration.setVisibility(View.VISIBLE);
                    this.view.progress.setVisibility(View.VISIBLE);
                }
                this.view.prefs.edit().putFloat("ScaleFact", this.view.scaleFactor).apply();
                // The size is the video size times the factor, rounded: a 640 by 360 video at 0.7
                // becomes 448 by 252.
                this.view.mRelativeLayout.getLayoutParams().width = Math.round(this.view.videoWidth * this.view.scaleFactor);
                this.view.mRelativeLayout.getLayoutParams().height = Math.round(this.view.videoHeight * this.view.scaleFactor);
                this.view.mWindowManager.updateViewLayout(this.view.mFloatingView, this.params);
                this.view.toggleHandler.removeCallbacksAndMessages(null);
                this.view.toggleHandler.postDelayed(this.view.toggleRunnable, 2000);
                return;
            default:
                this.view.scaleFactor -= 0.1f;
                // At or below 0.6 the factor is set to exactly 0.6f, which the next check compares
                // against to hide the time labels; for example, 0.7 minus 0.1 lands here.
                if (this.view.scaleFactor <= 0.6f) {
                    this.view.minusBtn.setVisibility(View.GONE);
                    this.view.scaleFactor = 0.6f;
                } else {
                    this.view.plusBtn.setVisibility(View.VISIBLE);
                }
                if (this.view.scaleFactor == 0.6f) {
                    this.view.duration.setVisibility(View.GONE);
                    this.view.progress.setVisibility(View.GONE);
                }
                this.view.prefs.edit().putFloat("ScaleFact", this.view.scaleFactor).apply();
                // Shrinking always hides the skip and repeat buttons, since only a factor of 1.0
                // shows them.
                this.view.backward.setVisibility(View.GONE);
                this.view.forward.setVisibility(View.GONE);
                this.view.repeat.setVisibility(View.GONE);
                this.view.mRelativeLayout.getLayoutParams().width = Math.round(this.view.videoWidth * this.view.scaleFactor);
                this.view.mRelativeLayout.getLayoutParams().height = Math.round(this.view.videoHeight * this.view.scaleFactor);
                this.view.mWindowManager.updateViewLayout(this.view.mFloatingView, this.params);
                this.view.toggleHandler.removeCallbacksAndMessages(null);
                this.view.toggleHandler.postDelayed(this.view.toggleRunnable, 2000);
                return;
        }
    }
}
