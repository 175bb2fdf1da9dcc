/*
 * Applies the wrapped transformation first, then EmojiCompat processing on its result; focus
 * changes go only to the wrapped one.
 */
package app.lantefen;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

/**
 * Shows a TextView's text with EmojiCompat's emojis once it has loaded, after the original
 * transformation (which may be null).
 */
public final class EmojiTransformationMethod implements TransformationMethod {
    public final TransformationMethod original;

    public EmojiTransformationMethod(TransformationMethod original) {
        this.original = original;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // In a layout preview the raw source is shown, skipping even the original transformation.
        if (view.isInEditMode()) {
            return source;
        }
        CharSequence text = original != null ? original.getTransformation(source, view) : source;
        // Until EmojiCompat has loaded successfully, text is shown with only the original
        // transformation applied.
        if (text != null && EmojiCompat.isConfigured() && EmojiCompat.get().getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            return EmojiCompat.get().process(text);
        }
        return text;
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
        if (original != null) {
            original.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
        }
    }
}
