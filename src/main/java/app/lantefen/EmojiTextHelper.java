package app.lantefen;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

import com.bumptech.glide.d_2;

/**
 * Delegates to the enabler only while EmojiCompat is configured. Otherwise inputs come back
 * unchanged and refresh calls do nothing.
 */
public final class EmojiTextHelper extends d_2 {
    public final EmojiTextEnabler textEnabler;

    public EmojiTextHelper(TextView textView) {
        super(5);
        this.textEnabler = new EmojiTextEnabler(textView);
    }

    @Override
    public final InputFilter[] j(InputFilter[] inputFilterArr) {
        return !EmojiCompat.isConfigured() ? inputFilterArr : this.textEnabler.j(inputFilterArr);
    }

    @Override
    public final boolean q() {
        return this.textEnabler.enabled;
    }

    @Override
    public final void w(boolean refresh) {
        if (EmojiCompat.isConfigured()) {
            this.textEnabler.w(refresh);
        }
    }

    @Override
    public final void x(boolean enabled) {
        if (EmojiCompat.isConfigured()) {
            this.textEnabler.x(enabled);
        } else {
            // The flag is still recorded, so q reports it and later calls to j apply it.
            this.textEnabler.enabled = enabled;
        }
    }

    @Override
    public final void y() {
        if (EmojiCompat.isConfigured()) {
            this.textEnabler.y();
        }
    }

    @Override
    public final TransformationMethod z(TransformationMethod transformationMethod) {
        return !EmojiCompat.isConfigured() ? transformationMethod : this.textEnabler.z(transformationMethod);
    }
}
