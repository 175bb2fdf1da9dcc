// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.LoadAdError.
package com.google.android.gms.ads;

/** The error a failed load answers with. */
public final class LoadAdError extends AdError {

    private LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The error for a load whose ad-unit id is empty (code 1: an invalid request). */
    public static LoadAdError invalidRequest() {
        return new LoadAdError(1, "Invalid request: missing ad unit id", "com.google.android.gms.ads");
    }
}
