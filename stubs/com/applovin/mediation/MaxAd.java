// Stand-in for the AppLovin MAX SDK interface com.applovin.mediation.MaxAd.
package com.applovin.mediation;

/** A loaded ad; the app reads nothing from it. */
public interface MaxAd {
}
