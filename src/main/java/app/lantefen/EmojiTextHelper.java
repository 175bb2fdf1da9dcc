/*
 * Forwards each call to an EmojiTextEnabler, but only once EmojiCompat is configured. Before that,
 * filters and transformation methods come back unchanged and updates to the view are skipped.
 */
package app.lantefen;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

import com.bumptech.glide.d_2;

public final class EmojiTextHelper extends d_2 {
    public final EmojiTextEnabler textEnabler;

    public EmojiTextHelper(TextView textView) {
        super(5);
        this.textEnabler = new EmojiTextEnabler(textView);
    }

    @Override
    public final InputFilter[] getFilters(InputFilter[] inputFilterArr) {
        return !EmojiCompat.isConfigured() ? inputFilterArr : this.textEnabler.getFilters(inputFilterArr);
    }

    @Override
    public final boolean isEnabled() {
        // Reads the flag directly, so it reflects setEnabled whether or not EmojiCompat was
        // configured at the time of that call.
        return this.textEnabler.enabled;
    }

    @Override
    public final void setAllCaps(boolean allCaps) {
        if (EmojiCompat.isConfigured()) {
            this.textEnabler.setAllCaps(allCaps);
        }
    }

    @Override
    public final void setEnabled(boolean enabled) {
        if (EmojiCompat.isConfigured()) {
            this.textEnabler.setEnabled(enabled);
        } else {
            // The flag is still recorded, so isEnabled reports it and later calls to getFilters apply it.
            this.textEnabler.enabled = enabled;
        }
    }

    @Override
    public final void updateTransformationMethod() {
        // Unlike setEnabled, nothing is recorded here when EmojiCompat is unconfigured; the call
        // is simply dropped.
        if (EmojiCompat.isConfigured()) {
            this.textEnabler.updateTransformationMethod();
        }
    }

    @Override
    public final TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
        // An unconfigured helper never wraps, even while its flag is true.
        return !EmojiCompat.isConfigured() ? transformationMethod : this.textEnabler.wrapTransformationMethod(transformationMethod);
    }
}
