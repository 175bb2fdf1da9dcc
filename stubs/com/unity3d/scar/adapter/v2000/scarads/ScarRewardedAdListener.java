// Stand-in for the Unity Ads SCAR adapter class com.unity3d.scar.adapter.v2000.scarads.ScarRewardedAdListener.
package com.unity3d.scar.adapter.v2000.scarads;

import com.unity3d.scar.adapter.common.IScarRewardedAdListenerWrapper;

/** Holds the listener that the ad's full-screen events go to (b). */
public final class ScarRewardedAdListener {

    public IScarRewardedAdListenerWrapper b;
}
