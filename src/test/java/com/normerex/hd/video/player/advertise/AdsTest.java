/*
 * Checks two ad paths with Robolectric: the interstitial that may run before the Home screen's
 * start step opens MainActivity, and the banner PrivacyWebActivity puts into its
 * native_banner_ad_container. Config's public fields are saved before each test and written back
 * after, and the three static interstitial slots on SplashActivity are emptied both before and
 * after, since both are global and would otherwise carry from one test into the next. Each test
 * sets Config fields to pick a case, then reads which activity was started next or which view the
 * container got.
 */
package com.normerex.hd.video.player.advertise;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.normerex.hd.video.player.R;
import com.normerex.hd.video.player.activity.HomeActivity;
import com.normerex.hd.video.player.activity.InterstitialLoadCallback;
import com.normerex.hd.video.player.activity.MainActivity;
import com.normerex.hd.video.player.activity.PrivacyWebActivity;
import com.normerex.hd.video.player.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** Interstitial-gated steps and the banner with its fallbacks. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Written back in tearDown, so Config changes a test makes stay within it.
     */
    private final Map<Field, Object> savedConfig = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        for (Field field : Config.class.getFields()) {
            savedConfig.put(field, field.get(null));
        }
        clearInterstitials();
    }

    private static void clearInterstitials() {
        SplashActivity.interstitialAdG = null;
        SplashActivity.interstitialAdG2 = null;
        SplashActivity.appLovinInterstitialAd = null;
    }

    @After
    public void tearDown() throws Exception {
        for (Map.Entry<Field, Object> entry : savedConfig.entrySet()) {
            entry.getKey().set(null, entry.getValue());
        }
        clearInterstitials();
    }

    private static String nextActivity(Activity from) {
        // Takes the next started intent off the shadow's queue, so a second call reports only
        // starts made after the first.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static HomeActivity home() {
        // No banner fill, so the step is the only ad at play.
        Config.G_BANNER = "";
        Config.G_BANNER_2 = "";
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs main-looper tasks posted during setup before the test clicks.
        shadowOf(getMainLooper()).idle();
        return home;
    }

    @Test
    public void gatedStepWaitsForTheInterstitialToClose() {
        // With AD_COUNTER at 1 the very first gated step is due for an ad.
        Config.AD_COUNTER = 1;
        // Loads one ad through the app's own load callback, which stores it in
        // SplashActivity.interstitialAdG, as the next lines check.
        InterstitialAd.load(RuntimeEnvironment.getApplication(), "unit-int", new AdRequest.Builder().build(), new InterstitialLoadCallback(0));
        shadowOf(getMainLooper()).idle();
        InterstitialAd ad = SplashActivity.interstitialAdG;
        assertNotNull(ad);
        HomeActivity home = home();

        home.findViewById(R.id.cvStart).performClick();
        // The "loading ad" dialog is up and the step waits for the ad.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(nextActivity(home));

        // Two seconds of looper time cover the dialog and the ad showing and closing; only after
        // that is MainActivity started.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(), nextActivity(home));
        // The ad was shown: its dismissal loaded the next one into the slot.
        assertNotNull(SplashActivity.interstitialAdG);
        assertNotSame(ad, SplashActivity.interstitialAdG);
    }

    @Test
    public void gatedStepGoesOnAtOnceWithoutAnAd() {
        Config.AD_COUNTER = 1;
        HomeActivity home = home();

        // None loaded.
        home.findViewById(R.id.cvStart).performClick();
        assertEquals(MainActivity.class.getName(), nextActivity(home));

        // Steps short of AD_COUNTER show none, even with one loaded.
        shadowOf(getMainLooper()).idle();
        assertNotNull(SplashActivity.interstitialAdG);
        // At 2 this step is short of the count, so it goes on at once even with an ad ready.
        Config.AD_COUNTER = 2;
        home.findViewById(R.id.cvStart).performClick();
        assertEquals(MainActivity.class.getName(), nextActivity(home));

        // Ads off.
        Config.IS_SHOW_AD = false;
        home.findViewById(R.id.cvStart).performClick();
        assertEquals(MainActivity.class.getName(), nextActivity(home));
    }

    private static View banner() {
        // A fresh activity on each call, so each case reads a banner built from the Config of that
        // moment.
        PrivacyWebActivity activity = Robolectric.buildActivity(PrivacyWebActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        ViewGroup container = activity.findViewById(R.id.native_banner_ad_container);
        // Null when no banner reached the container; otherwise its first child shows which network
        // filled it.
        return container.getChildCount() == 0 ? null : container.getChildAt(0);
    }

    @Test
    public void bannerFillsContainerAndFallsBack() {
        // A Google unit is set, so the container gets a Google AdView.
        Config.G_BANNER = "unit-banner";
        Config.G_BANNER_2 = "";
        Config.APP_BANNER = "unit-max-banner";
        assertTrue(banner() instanceof AdView);

        // The first unit fails: none without a second unit, the second Google unit's banner with one.
        Config.G_BANNER = "";
        assertNull(banner());
        Config.G_BANNER_2 = "unit-banner-2";
        assertTrue(banner() instanceof AdView);

        // Google then AppLovin.
        Config.IS_GOOGLE_APPLOVIN_AD = true;
        // With G_BANNER still empty, the failed Google unit now falls to AppLovin rather than to
        // G_BANNER_2.
        assertTrue(banner() instanceof MaxAdView);

        // AppLovin first; when it fails, Google.
        Config.IS_APPLOVIN_AD = true;
        assertTrue(banner() instanceof MaxAdView);
        // An empty APP_BANNER makes AppLovin fail, and a Google banner fills the container
        // instead.
        Config.APP_BANNER = "";
        assertTrue(banner() instanceof AdView);
    }
}
