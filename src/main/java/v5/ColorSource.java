package v5;

import u5.ColorPair;

/** Gives the alphas of the start and end views at a progress of a fade from startFraction to endFraction. */
public interface ColorSource {
    ColorPair computeColors(float fraction, float startFraction, float endFraction);
}
