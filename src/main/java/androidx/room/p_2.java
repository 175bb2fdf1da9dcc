package androidx.room;

public final class p_2 {
    /** (end - start) * fraction + offset: with offset = start, the point at fraction from start to end. */
    public static float a(float end, float start, float fraction, float offset) {
        return (end - start) * fraction + offset;
    }
}
