/*
 * Text watcher that runs emoji processing on each insertion into an EditText, working only on the
 * inserted span. While emoji data is still loading, it registers one reusable callback instead.
 * processAttachedText reprocesses a whole field once loading has succeeded and keeps the field's
 * selection.
 */
package app.lantefen;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiTextWatcher implements TextWatcher {
    public final EditText editText;
    /**
     * enabled gates all processing and starts true. defaultEnabled lets processing run even when
     * EmojiCompat is not configured.
     */
    public boolean enabled;
    public final boolean defaultEnabled;
    public int emojiReplaceStrategy = 0;
    public int maxEmojiCount = Integer.MAX_VALUE;
    public EmojiProcessCallback processCallback;

    public EmojiTextWatcher(EditText editText, boolean defaultEnabled) {
        this.editText = editText;
        this.defaultEnabled = defaultEnabled;
        this.enabled = true;
    }

    /**
     * Does nothing unless loading has succeeded and the view is attached to a window. The return
     * value of process is dropped, so the call is relied on to change the Editable itself. The
     * selection is read beforehand and written back, and a lone valid end becomes a cursor.
     */
    public static void processAttachedText(EditText editText, int loadState) {
        if (loadState == EmojiCompat.LOAD_STATE_SUCCEEDED && editText != null && editText.isAttachedToWindow()) {
            Editable text = editText.getEditableText();
            int selectionStart = Selection.getSelectionStart(text);
            int selectionEnd = Selection.getSelectionEnd(text);
            EmojiCompat.get().process(text);
            if (selectionStart < 0 || selectionEnd < 0) {
                if (selectionStart >= 0) {
                    Selection.setSelection(text, selectionStart);
                } else if (selectionEnd >= 0) {
                    Selection.setSelection(text, selectionEnd);
                }
            } else {
                Selection.setSelection(text, selectionStart, selectionEnd);
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Only changes where the new text is at least as long as the text it replaced are handled;
        // typing one character gives before 0 and count 1, while deletions are skipped. Processing
        // covers start to start + count and is limited by maxEmojiCount.
        if (!this.editText.isInEditMode() && this.enabled && (this.defaultEnabled || EmojiCompat.isConfigured()) && before <= count && (charSequence instanceof Spannable)) {
            int loadState = EmojiCompat.get().getLoadState();
            if (loadState != EmojiCompat.LOAD_STATE_LOADING) {
                if (loadState == EmojiCompat.LOAD_STATE_SUCCEEDED) {
                    Spannable spannable = (Spannable) charSequence;
                    EmojiCompat.get().process(spannable, start, start + count, this.maxEmojiCount, this.emojiReplaceStrategy);
                    return;
                } else if (loadState != EmojiCompat.LOAD_STATE_DEFAULT) {
                    return;
                }
            }
            EmojiCompat emojiCompat = EmojiCompat.get();
            if (this.processCallback == null) {
                this.processCallback = new EmojiProcessCallback(this.editText);
            }
            emojiCompat.registerInitCallback(this.processCallback);
        }
    }
}
