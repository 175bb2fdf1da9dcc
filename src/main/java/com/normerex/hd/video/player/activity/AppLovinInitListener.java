/*
 * Receives the ad SDK's initialization callback and only writes a log line at error level; the
 * passed configuration is never read.
 */
package com.normerex.hd.video.player.activity;

import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public final class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {
    public AppLovinInitListener(){

    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration config) {
        Log.e("AppLovin", "onSdkInitialized");
    }
}
