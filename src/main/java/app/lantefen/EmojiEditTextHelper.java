/*
 * Adds emoji processing to an EditText. The constructor attaches a text watcher and installs one
 * editable factory that all helpers share. The wrap methods let the caller route its key listener
 * and input connection through emoji-aware wrappers. applyEnabled turns the watcher on or off;
 * when it is turned on after loading has succeeded, it reprocesses the text already in the field.
 */
package app.lantefen;

import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import common.SdkInitListener;

public final class EmojiEditTextHelper extends SdkInitListener {
    public final EditText editText;
    public final EmojiTextWatcher watcher;

    /**
     * The enabled argument becomes the watcher's defaultEnabled, not its enabled flag, which
     * always starts true.
     */
    public EmojiEditTextHelper(EditText editText, boolean enabled) {
        super(4);
        this.editText = editText;
        this.watcher = new EmojiTextWatcher(editText, enabled);
        editText.addTextChangedListener(watcher);
        // Double-checked locking creates the shared factory once; the second null check inside the
        // lock stops two threads that both saw null from each creating one.
        if (EmojiEditableFactory.instance == null) {
            synchronized (EmojiEditableFactory.lock) {
                if (EmojiEditableFactory.instance == null) {
                    EmojiEditableFactory.instance = new EmojiEditableFactory();
                }
            }
        }
        editText.setEditableFactory(EmojiEditableFactory.instance);
    }

    /**
     * Returns the listener unchanged when it is already wrapped, so repeated calls never nest
     * wrappers. A NumberKeyListener is also returned unchanged, and null stays null.
     */
    public final KeyListener wrapKeyListener(KeyListener keyListener) {
        if (keyListener instanceof EmojiKeyListener) {
            return keyListener;
        }
        if (keyListener != null) {
            return (keyListener instanceof NumberKeyListener) ? keyListener : new EmojiKeyListener(keyListener);
        }
        return null;
    }

    public final InputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        return inputConnection instanceof EmojiInputConnection ? inputConnection : new EmojiInputConnection(editText, inputConnection, editorInfo);
    }

    public final void applyEnabled(boolean enabled) {
        EmojiTextWatcher emojiTextWatcher = watcher;
        // Nothing happens when the flag is unchanged. Any pending init callback is unregistered
        // before the flag changes, so it no longer fires for the old setting.
        if (emojiTextWatcher.enabled != enabled) {
            if (emojiTextWatcher.processCallback != null) {
                EmojiCompat.get().unregisterInitCallback(emojiTextWatcher.processCallback);
            }
            emojiTextWatcher.enabled = enabled;
            if (enabled) {
                EmojiTextWatcher.processAttachedText(emojiTextWatcher.editText, EmojiCompat.get().getLoadState());
            }
        }
    }
}
