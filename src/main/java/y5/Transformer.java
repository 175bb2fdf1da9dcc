package y5;

/** Scales content by the given sizes; reset drops any state kept between uses. */
public interface Transformer {
    float getScale(float width, float height);

    void reset();
}
