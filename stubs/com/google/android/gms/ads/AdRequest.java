// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.AdRequest.
package com.google.android.gms.ads;

/** An ad request; the stand-in carries no targeting. */
public class AdRequest {

    AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
