package u5;

/** The alphas (0 to 255) of the start and end views at one point of a fade, and which is on top. */
public final class ColorPair {
    public final int startAlpha;
    public final int endAlpha;
    public final boolean endOnTop;

    public ColorPair(int startAlpha, int endAlpha, boolean endOnTop) {
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
        this.endOnTop = endOnTop;
    }
}
