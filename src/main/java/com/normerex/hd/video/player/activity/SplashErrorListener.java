/*
 * On a failed configuration request, the splash screen still moves on to loadInterstitialAds,
 * using whatever values Config already holds.
 */
package com.normerex.hd.video.player.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SplashErrorListener implements Response.ErrorListener {
    public final SplashActivity activity;

    public SplashErrorListener(final SplashActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onErrorResponse(final VolleyError volleyError) {
        this.activity.loadInterstitialAds();
    }
}
