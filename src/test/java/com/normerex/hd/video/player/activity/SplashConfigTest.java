/*
 * Runs the splash screen under Robolectric against a local stub API server and checks what its
 * config request leaves in Config's static fields. setUp reads every public field of Config by
 * reflection into a map and starts the stub server routed to the app's hosts. tearDown stops the
 * server unless a test already did, then writes each saved value back, so no test's config leaks
 * into the next. Each test drives the splash through splash() and then reads Config.
 */
package com.normerex.hd.video.player.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.normerex.hd.video.player.advertise.Config;
import com.normerex.hd.video.player.advertise.NativeAdManager;
import com.normerex.stubs.server.VideoApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/** The splash's remote config request: it fills Config, or leaves it as it was, and ads load either way. */
@RunWith(RobolectricTestRunner.class)
public class SplashConfigTest {

    /**
     * Each public Config field mapped to its value before the test; written back field by field in
     * tearDown.
     */
    private final Map<Field, Object> savedConfig = new HashMap<>();
    private VideoApiServer server;
    /**
     * Set once a test has stopped the server itself, so tearDown does not stop it a second time.
     */
    private boolean stopped;

    @Before
    public void setUp() throws Exception {
        for (Field field : Config.class.getFields()) {
            savedConfig.put(field, field.get(null));
        }
        server = VideoApiServer.start();
        VideoApiServer.routeAppHosts(server);
    }

    @After
    public void tearDown() throws Exception {
        if (!stopped) {
            server.stop();
        }
        for (Map.Entry<Field, Object> entry : savedConfig.entrySet()) {
            entry.getKey().set(null, entry.getValue());
        }
    }

    /** Opens the splash and waits until it starts loading ads (after its config request ends). */
    private static void splash() throws InterruptedException {
        // Both flags are static and outlive a splash, so they are cleared first; a flag left true
        // by an earlier splash would otherwise end the wait below at once.
        NativeAdManager.isGoogleNativeInProgress = false;
        NativeAdManager.isGoogleNativeLoaded = false;
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Polls up to 1000 times, 10 ms apart, for about 10 s in all; the sleep lets work off the
        // main thread progress, and idle() runs whatever it posted back to the main looper.
        for (int i = 0; i < 1000 && !NativeAdManager.isGoogleNativeInProgress && !NativeAdManager.isGoogleNativeLoaded; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue("ad loading did not start", NativeAdManager.isGoogleNativeInProgress || NativeAdManager.isGoogleNativeLoaded);
        // One more idle runs what the start of ad loading posted, so Config is read after the
        // splash has settled.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void configFillsFromServer() throws Exception {
        // Set to the opposite of what the server sends, so the assertTrue below shows the value
        // came from the response.
        Config.IS_GOOGLE_APPLOVIN_AD = false;
        splash();
        assertEquals("config-google-int-1", Config.G_INTERSTITIAL);
        assertEquals("config-google-banner-2", Config.G_BANNER_2);
        assertEquals("config-applovin-native-small", Config.APP_NATIVE_BANNER);
        assertEquals(2, Config.AD_COUNTER);
        assertTrue(Config.IS_GOOGLE_APPLOVIN_AD);
        assertEquals("https://games.example/play", Config.QUREKA_AD_URL);
    }

    @Test
    public void failedConfigLeavesConfigAsItWas() throws Exception {
        String interstitial = Config.G_INTERSTITIAL;
        int counter = Config.AD_COUNTER;
        boolean googleAppLovin = Config.IS_GOOGLE_APPLOVIN_AD;

        // A well-formed reply with success false, then a non-JSON body, then no server at all:
        // three kinds of failure, each followed by a full splash.
        server.setResponse(VideoApiServer.CONFIG_PATH, 200, "{\"success\":false,\"data\":{\"google_int_1\":\"x\"}}");
        splash();
        server.setResponse(VideoApiServer.CONFIG_PATH, 200, "<html>busy</html>");
        splash();
        // Stopped inside the test, so the flag tells tearDown not to stop it again.
        server.stop();
        stopped = true;
        splash();

        assertEquals(interstitial, Config.G_INTERSTITIAL);
        assertEquals(counter, Config.AD_COUNTER);
        assertEquals(googleAppLovin, Config.IS_GOOGLE_APPLOVIN_AD);
    }
}
