package common;

/**
 * Base of the helpers that tie a view to EmojiCompat and its loading; type tells the kinds apart.
 */
public abstract class SdkInitListener {
    public final int type;

    public SdkInitListener(int type) {
        this.type = type;
    }
}
