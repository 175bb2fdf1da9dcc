package u5;

import android.graphics.RectF;

/** The second fit of start and end views; members as in BoundsAdjuster. */
public interface BoundsShifter {
    BoundsSpec createBounds(float fraction, float startFraction, float endFraction, float startWidth, float startHeight, float endWidth, float endHeight);

    boolean isReversedCheck(BoundsSpec boundsSpec);

    void adjustBoundsAlt(RectF maskBounds, float maskMultiplier, BoundsSpec boundsSpec);
}
