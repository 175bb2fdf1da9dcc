package u5;

/** Interpolation over a part (startFraction to endFraction) of a transition's progress. */
public final class TransitionMath {
    /** startValue before the part, endValue after it, linear in between. */
    public static int lerpInt(int startValue, float startFraction, float endFraction, int endValue, float fraction) {
        return (int) lerp(startValue, endValue, startFraction, endFraction, fraction, false);
    }

    /**
     * Like lerpInt; with overshoot, a progress beyond 0 to 1 (an overshooting interpolator)
     * carries the value on past its ends.
     */
    public static float lerp(float startValue, float endValue, float startFraction, float endFraction, float fraction, boolean overshoot) {
        if (overshoot && (fraction < 0f || fraction > 1f)) {
            return startValue + fraction * (endValue - startValue);
        }
        if (fraction <= startFraction) {
            return startValue;
        }
        if (fraction >= endFraction) {
            return endValue;
        }
        return startValue + (fraction - startFraction) / (endFraction - startFraction) * (endValue - startValue);
    }
}
