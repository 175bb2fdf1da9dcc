package u5;

/** The scales and current sizes of the start and end views at one point of a transition. */
public final class BoundsSpec {
    public final float startScale;
    public final float endScale;
    public final float currentStartWidth;
    public final float currentStartHeight;
    public final float currentEndWidth;
    public final float currentEndHeight;

    public BoundsSpec(float startScale, float endScale, float currentStartWidth, float currentStartHeight, float currentEndWidth, float currentEndHeight) {
        this.startScale = startScale;
        this.endScale = endScale;
        this.currentStartWidth = currentStartWidth;
        this.currentStartHeight = currentStartHeight;
        this.currentEndWidth = currentEndWidth;
        this.currentEndHeight = currentEndHeight;
    }
}
