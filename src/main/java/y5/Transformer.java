package y5;

/** A transformation that keeps state between uses; reset drops it. */
public interface Transformer {
    void reset();
}
