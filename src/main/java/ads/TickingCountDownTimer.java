package ads;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Ticks once a second. The values array is shared with the caller, so the caller sees the count go
 * down.
 */
public final class TickingCountDownTimer extends CountDownTimer {

    public final TextView textView;
    public final int[] values;
    public final ImageView imageView;

    public TickingCountDownTimer(long time, TextView text, int[] value, ImageView image) {
        super(time, 1000);
        textView = text;
        values = value;
        imageView = image;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Shows the current count and then decrements it. For example, 5 is displayed and
        // values[0] becomes 4.
        String text = String.valueOf(values[0]);
        textView.setText(text);
        values[0]--;

    }

    @Override
    public void onFinish() {
        // When the timer ends, the image replaces the countdown text.
        imageView.setVisibility(View.VISIBLE);
        textView.setVisibility(View.GONE);
    }

}
