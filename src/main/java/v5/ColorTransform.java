package v5;

import u5.ColorPair;

/** The second fade of start and end views; as ColorSource. */
public interface ColorTransform {
    ColorPair computeColorsAlt(float fraction, float startFraction, float endFraction);
}
