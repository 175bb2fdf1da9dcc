// Stand-in for the AppLovin MAX SDK interface com.applovin.mediation.MaxError.
package com.applovin.mediation;

/** The error of a failed load or display; the app reads nothing from it. */
public interface MaxError {
}
