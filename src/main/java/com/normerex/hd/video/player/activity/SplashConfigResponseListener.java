/*
 * Parses the splash configuration response and copies its ad unit identifiers, counter and feature
 * flags into static Config fields. It then lets SplashActivity start loading interstitials.
 * loadInterstitialAds runs in each of these cases: after a successful parse, after a response
 * whose success flag is false, and after a JSON parse error. The splash flow moves on in all of
 * them.
 */
package com.normerex.hd.video.player.activity;

import android.util.Log;

import com.normerex.hd.video.player.advertise.Config;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class SplashConfigResponseListener implements Response.Listener<String> {
    public final SplashActivity activity;

    public SplashConfigResponseListener(final SplashActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(final String response) {
        Log.e("Splash Response", response);
        try {
            final JSONObject jsonObject = new JSONObject(response);
            // A missing or non-boolean "success" key throws JSONException, which is caught below.
            // A false value leaves every Config field as it was.
            if (jsonObject.getBoolean("success")) {
                final JSONObject jsonObject2 = jsonObject.getJSONObject("data");
                // Fields are assigned one at a time, so a missing later key stops the copy
                // partway. Config then holds the new values read so far next to older ones.
                // Example: without "ad_counter", the twelve string fields above it are updated,
                // but AD_COUNTER and the following flags are not.
                Config.G_INTERSTITIAL = jsonObject2.getString("google_int_1");
                Config.G_INTERSTITIAL_2 = jsonObject2.getString("google_int_2");
                Config.G_OPEN_AD = jsonObject2.getString("google_open");
                Config.G_NATIVE = jsonObject2.getString("google_native_1");
                Config.G_NATIVE_2 = jsonObject2.getString("google_native_2");
                Config.G_NATIVE_INTERSTITIAL = jsonObject2.getString("google_native_int");
                Config.G_BANNER = jsonObject2.getString("google_banner_1");
                Config.G_BANNER_2 = jsonObject2.getString("google_banner_2");
                Config.APP_INTERSTITIAL_1 = jsonObject2.getString("applovin_int_1");
                Config.APP_BANNER = jsonObject2.getString("applovin_banner");
                Config.APP_NATIVE = jsonObject2.getString("applovin_native");
                Config.APP_NATIVE_BANNER = jsonObject2.getString("applovin_native_small");
                Config.AD_COUNTER = jsonObject2.getInt("ad_counter");
                Config.IS_NATIVE_INTERSTITIAL = jsonObject2.getBoolean("is_native_int");
                Config.IS_XXVI_VIDEO = jsonObject2.getBoolean("show_xxvi");
                Config.IS_SHOW_AD = jsonObject2.getBoolean("is_show_ad");
                Config.IS_APPLOVIN_AD = jsonObject2.getBoolean("applovin_ads");
                Config.QUREKA_AD_URL = jsonObject2.getString("qureka_url");
                Config.IS_GOOGLE_APPLOVIN_AD = jsonObject2.getBoolean("google_applovin_ads");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.activity.loadInterstitialAds();
    }
}
