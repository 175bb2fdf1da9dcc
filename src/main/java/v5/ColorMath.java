/*
 * Passes both calls unchanged to TransitionMath, so clamping and overshoot behave exactly as
 * there.
 */
package v5;

import u5.TransitionMath;

/** The interpolations of TransitionMath, for this package's transitions. */
public final class ColorMath {
    /**
     * Keeps TransitionMath's argument order, with endValue after the two fractions.
     */
    public static int lerpInt(int startValue, float startFraction, float endFraction, int endValue, float fraction) {
        return TransitionMath.lerpInt(startValue, startFraction, endFraction, endValue, fraction);
    }

    public static float lerp(float startValue, float endValue, float startFraction, float endFraction, float fraction, boolean overshoot) {
        return TransitionMath.lerp(startValue, endValue, startFraction, endFraction, fraction, overshoot);
    }
}
