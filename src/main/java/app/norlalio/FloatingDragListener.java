/*
 * Touch handler that lets the user drag the floating player window and treats a short press as a
 * tap that toggles the controls. Each move places the window at its starting position plus the
 * finger's total travel since the press.
 */
package app.norlalio;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.normerex.hd.video.player.service.FloatingVideoView;

public final class FloatingDragListener implements View.OnTouchListener {
    /**
     * Window position and raw finger position recorded at the press; every move is measured from
     * these, not from the previous move.
     */
    public int startLayoutX;
    public int startLayoutY;
    public float touchStartX;
    public float touchStartY;
    public final WindowManager.LayoutParams layoutParams;
    public final FloatingVideoView view;

    public FloatingDragListener(FloatingVideoView floatingVideoView, WindowManager.LayoutParams layoutParams) {
        this.view = floatingVideoView;
        this.layoutParams = layoutParams;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            // Returning true on the press is needed to receive the move and release events
            // that follow. The window and finger start positions are saved here.
            case MotionEvent.ACTION_DOWN:
                this.startLayoutX = this.layoutParams.x;
                this.startLayoutY = this.layoutParams.y;
                this.touchStartX = motionEvent.getRawX();
                this.touchStartY = motionEvent.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
                // Each axis must move less than 10 pixels for the release to count as a tap; a
                // 9-pixel shift still toggles the controls, but a 10-pixel shift does not.
                int dx = (int) (motionEvent.getRawX() - this.touchStartX);
                int dy = (int) (motionEvent.getRawY() - this.touchStartY);
                // A release close to the press point counts as a tap.
                if (Math.abs(dx) < 10 && Math.abs(dy) < 10) {
                    if (this.view.isControlShown) {
                        this.view.hideControls();
                    } else {
                        this.view.showControls();
                    }
                    // The auto-hide is rescheduled for 2 seconds, and isControlShown is flipped
                    // only after the show or hide call has run.
                    this.view.toggleHandler.removeCallbacksAndMessages(null);
                    this.view.toggleHandler.postDelayed(this.view.toggleRunnable, 2000);
                    this.view.isControlShown = !this.view.isControlShown;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // For example, a window at x 100 pressed at raw x 300 and now at raw x 350 moves
                // to x 150. Controls are hidden while dragging, and the window is laid out again
                // on every move.
                this.layoutParams.x = this.startLayoutX + ((int) (motionEvent.getRawX() - this.touchStartX));
                this.layoutParams.y = this.startLayoutY + ((int) (motionEvent.getRawY() - this.touchStartY));
                this.view.hideControls();
                this.view.mWindowManager.updateViewLayout(this.view.mFloatingView, this.layoutParams);
                return true;
            // Other actions return false, so they are not consumed.
            default:
                return false;
        }
    }
}
