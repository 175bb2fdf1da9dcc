package ads;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Ticks once a second. secondsLeft is shared with the caller, so the caller sees the count go
 * down.
 */
public final class TickingCountDownTimer extends CountDownTimer {

    public final TextView textView;
    public final int[] secondsLeft;
    public final ImageView imageView;

    public TickingCountDownTimer(long millisInFuture, TextView textView, int[] secondsLeft, ImageView imageView) {
        super(millisInFuture, 1000);
        this.textView = textView;
        this.secondsLeft = secondsLeft;
        this.imageView = imageView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Shows the current count and then decrements it. For example, 5 is displayed and
        // secondsLeft[0] becomes 4.
        String text = String.valueOf(secondsLeft[0]);
        textView.setText(text);
        secondsLeft[0]--;

    }

    @Override
    public void onFinish() {
        // When the timer ends, the image replaces the countdown text.
        imageView.setVisibility(View.VISIBLE);
        textView.setVisibility(View.GONE);
    }

}
