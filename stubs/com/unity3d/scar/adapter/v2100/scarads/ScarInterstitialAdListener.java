// Stand-in for the Unity Ads SCAR adapter class com.unity3d.scar.adapter.v2100.scarads.ScarInterstitialAdListener.
package com.unity3d.scar.adapter.v2100.scarads;

import com.unity3d.scar.adapter.common.IScarInterstitialAdListenerWrapper;

/** Holds the listener that the ad's full-screen events go to (b). */
public final class ScarInterstitialAdListener {

    public IScarInterstitialAdListenerWrapper b;
}
