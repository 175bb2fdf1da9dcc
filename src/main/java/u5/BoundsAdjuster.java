package u5;

import android.graphics.RectF;

/** Fits the start and end views of a transition to a common size and masks the larger one. */
public interface BoundsAdjuster {
    BoundsSpec createBoundsFromMetrics(float fraction, float startFraction, float endFraction, float startWidth, float startHeight, float endWidth, float endHeight);

    /** True when the start view is the wider one, so its bounds are masked. */
    boolean isReversed(BoundsSpec boundsSpec);

    /** Shrinks the mask by the given share of the width difference. */
    void adjustBounds(RectF maskBounds, float maskMultiplier, BoundsSpec boundsSpec);
}
