package app.lantefen;

import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.WeakReference;

/**
 * Processes an EditText's whole text once EmojiCompat has loaded. A weak reference keeps a
 * pending callback from holding the view alive.
 */
public final class EmojiProcessCallback extends EmojiCompat.InitCallback {
    private final WeakReference viewRef;

    public EmojiProcessCallback(EditText editText) {
        viewRef = new WeakReference(editText);
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        EmojiTextWatcher.processAttachedText((EditText) viewRef.get(), EmojiCompat.get().getLoadState());
    }
}
