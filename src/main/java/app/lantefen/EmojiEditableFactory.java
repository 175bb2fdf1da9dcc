package app.lantefen;

import android.text.Editable;

import androidx.emoji2.text.SpannableBuilder;

/**
 * Makes an EditText's editables as SpannableBuilders, which keep the layout's change watcher in
 * step with the emoji spans that EmojiCompat adds and removes. Shared by every EmojiEditTextHelper.
 */
public final class EmojiEditableFactory extends Editable.Factory {
    public static final Object lock = new Object();
    public static volatile EmojiEditableFactory instance;
    /** The layout's watcher class, or null where the platform has none by that name. */
    private final Class<?> watcherClass;

    public EmojiEditableFactory() {
        Class<?> found;
        try {
            found = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, getClass().getClassLoader());
        } catch (ClassNotFoundException e) {
            found = null;
        }
        watcherClass = found;
    }

    @Override
    public Editable newEditable(CharSequence source) {
        return watcherClass != null ? SpannableBuilder.create(watcherClass, source) : super.newEditable(source);
    }
}
