package androidx.room;

public final class Lerp {
    /** (end - start) * fraction + offset: with offset = start, the point at fraction from start to end. */
    public static float lerp(float end, float start, float fraction, float offset) {
        return (end - start) * fraction + offset;
    }
}
