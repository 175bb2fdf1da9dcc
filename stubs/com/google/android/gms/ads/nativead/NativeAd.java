// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.nativead.NativeAd.
package com.google.android.gms.ads.nativead;

/** A loaded native ad with plain placeholder assets. */
public class NativeAd {

    /** Made by AdLoader when a load succeeds. */
    public NativeAd() {
    }

    public String getHeadline() {
        return "Ad";
    }

    public String getBody() {
        return "Sponsored";
    }

    public String getCallToAction() {
        return "Open";
    }

    public String getAdvertiser() {
        return null;
    }

    /** The stand-in's ads have no icon, as real ads may not. */
    public Image getIcon() {
        return null;
    }

    /** Releases the ad; the stand-in holds nothing to release. */
    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract android.graphics.drawable.Drawable getDrawable();
    }
}
