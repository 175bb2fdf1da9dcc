/*
 * Splash screen that, with a network connection, queues a Volley config request and initializes
 * AppLovin with the "max" mediation provider. After 4000 ms it runs SplashHandOffTask on the main
 * thread, whether or not the network was available. openHomeScreen opens language selection when
 * no language is stored; otherwise it applies the saved language and opens WelcomeActivity.
 * loadInterstitialAds chooses native-interstitial or regular interstitial loading from Config, and
 * always loads Google and MAX native ads.
 */
package com.normerex.hd.video.player.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.normerex.hd.video.player.R;
import com.normerex.hd.video.player.advertise.AdsManager;
import com.normerex.hd.video.player.advertise.Config;
import com.normerex.hd.video.player.advertise.NativeAdManager;
import com.normerex.hd.video.player.advertise.NativeIntAdManager;
import com.normerex.hd.video.player.util.LanguageManager;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.SplashInterstitialListener;

public class SplashActivity extends AppCompatActivity {

    /**
     * Static, so these ad references are reachable from other classes for the life of the process.
     */
    public static MaxInterstitialAd appLovinInterstitialAd;
    public static InterstitialAd interstitialAdG;
    public static InterstitialAd interstitialAdG2;
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash);

        // Private "APP_PREFERENCES" file; openHomeScreen reads its "appLanguage" key.
        prefs = getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE);

        // Offline, neither the config request nor AppLovin initialization is made, but the delayed
        // hand-off below still runs.
        if (AdsManager.isNetworkAvailable(this)) {
            StringRequest configRequest = new StringRequest(Request.Method.GET, "https://videoapi.example/cric/mobile-api/blackboss/VideoPlayer4.php?v_code=7", new SplashConfigResponseListener(this), new SplashErrorListener(this));
            Volley.newRequestQueue(this).add(configRequest);

            AppLovinSdk.getInstance(this).setMediationProvider("max");
            AppLovinSdk.initializeSdk(this, new AppLovinInitListener());
        }

        new Handler().postDelayed(new SplashHandOffTask(this), 4000);
    }

    /**
     * Empty and without the super call, so the back key does nothing on the splash screen.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {

    }

    public void openHomeScreen() {

        String langCode = prefs.getString("appLanguage", "");

        // An absent or empty code sends the user to LanguageActivity. In both branches finish()
        // removes the splash from the back stack.
        if (TextUtils.isEmpty(langCode)) {
            startActivity(new Intent(this, LanguageActivity.class));
            finish();
        } else {
            LanguageManager manager = new LanguageManager(this);
            // The language update is applied before startActivity, so the next screen is created
            // after it.
            manager.updateLanguage(manager.getLangCode());
            startActivity(new Intent(this, WelcomeActivity.class));
            finish();
        }
    }

    public final void loadInterstitialAds() {

        if (Config.IS_NATIVE_INTERSTITIAL) {
            NativeIntAdManager.loadGoogleNativeAd(this);
        } else {
            InterstitialAd.load(this, Config.G_INTERSTITIAL, new AdRequest.Builder().build(), new InterstitialLoadCallback(0));
            InterstitialAd.load(this, Config.G_INTERSTITIAL_2, new AdRequest.Builder().build(), new InterstitialLoadCallback(1));

            MaxInterstitialAd maxInterstitialAd = new MaxInterstitialAd(Config.APP_INTERSTITIAL_1, this);
            maxInterstitialAd.setListener(new SplashInterstitialListener(maxInterstitialAd, 9));
            maxInterstitialAd.loadAd();

        }

        NativeAdManager.loadGoogleNativeAd(this);
        NativeAdManager.loadMaxNativeAd(this);

    }

}
