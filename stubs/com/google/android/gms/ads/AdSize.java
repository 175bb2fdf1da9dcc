// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.AdSize.
package com.google.android.gms.ads;

import android.content.Context;

/** A banner size; the stand-in's banners take their container's size, so it holds none. */
public final class AdSize {

    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
