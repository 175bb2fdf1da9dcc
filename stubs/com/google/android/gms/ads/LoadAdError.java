// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.LoadAdError.
package com.google.android.gms.ads;

/** The error a failed load answers with. */
public final class LoadAdError extends AdError {

    /** The real SDK's code for a request that is invalid, such as one with no ad-unit id. */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The error for a load whose ad-unit id is empty, as the real service answers it. */
    public static LoadAdError invalidRequest() {
        return new LoadAdError(ERROR_CODE_INVALID_REQUEST, "Invalid request: missing ad unit id", "com.google.android.gms.ads");
    }
}
