// Stand-in for the Unity Ads SCAR adapter class com.unity3d.scar.adapter.v1950.scarads.ScarInterstitialAdListener.
package com.unity3d.scar.adapter.v1950.scarads;

import com.unity3d.scar.adapter.common.IScarInterstitialAdListenerWrapper;
import com.unity3d.scar.adapter.common.scarads.IScarLoadListener;

/** Holds the listeners an interstitial's events go to: a the ad's events, b the load (may be null). */
public final class ScarInterstitialAdListener {

    public IScarInterstitialAdListenerWrapper a;
    public IScarLoadListener b;
}
