/*
 * Input filter that runs emoji processing on text entering a TextView once loading has succeeded.
 * While loading is still pending or has not started, it returns the input untouched and registers
 * a refresher callback, created once and then reused, so the text is processed later. Any other
 * load state passes the input through unchanged.
 */
package app.lantefen;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiInputFilter implements InputFilter {
    public EmojiInitRefresher callback;
    public final TextView textView;

    public EmojiInputFilter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (this.textView.isInEditMode()) {
            return source;
        }
        int loadState = EmojiCompat.get().getLoadState();
        boolean fullRange = false;
        if (loadState != EmojiCompat.LOAD_STATE_LOADING) {
            if (loadState != EmojiCompat.LOAD_STATE_SUCCEEDED) {
                if (loadState != EmojiCompat.LOAD_STATE_DEFAULT) {
                    return source;
                }
            } else {
                // Skips the case where the view's own text is set into an empty field, as happens
                // with setText; every other change is processed.
                boolean shouldProcess = !(dend == 0 && dstart == 0 && dest.length() == 0 && source == this.textView.getText());
                if (shouldProcess && source != null) {
                    // Only the replaced range is processed. For source "abcd" with start 1 and end
                    // 3, "bc" is cut out, processed and returned.
                    if (start == 0 && end == source.length()) {
                        fullRange = true;
                    }
                    if (!fullRange) {
                        source = source.subSequence(start, end);
                    }
                    return EmojiCompat.get().process(source, 0, source.length());
                }
                return source;
            }
        }
        EmojiCompat emojiCompat = EmojiCompat.get();
        if (this.callback == null) {
            this.callback = new EmojiInitRefresher(this.textView, this);
        }
        emojiCompat.registerInitCallback(this.callback);
        return source;
    }
}
