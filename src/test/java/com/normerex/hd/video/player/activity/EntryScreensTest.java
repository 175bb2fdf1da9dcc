/*
 * Drives the entry flow in Robolectric: each test builds a screen, clicks a card or button, and
 * reads the started activity through next, which first runs the main looper five seconds so
 * delayed hand-offs and ad callbacks finish. The appLanguage entry in APP_PREFERENCES decides
 * whether the splash goes to the language picker or to the welcome screen. Config.IS_XXVI_VIDEO is
 * a static flag, so each test that depends on it sets it before building the screen.
 */
package com.normerex.hd.video.player.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.normerex.hd.video.player.R;
import com.normerex.hd.video.player.advertise.Config;
import com.normerex.hd.video.player.status.RecentStatusActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The first run and the entry screens, from the launcher to the videos. */
@RunWith(RobolectricTestRunner.class)
public class EntryScreensTest {

    private Context app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Offline: the splash makes no config request, so only its delayed hand-off runs.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** The class name of the next activity that {@code from} started, after any interstitial has run its course. */
    private static String next(Activity from) {
        // Five seconds covers the splash's 4000 ms hand-off with room for an interstitial to
        // close.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        // getNextStartedActivity removes the intent it returns, so a later call sees only newer
        // starts.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private SplashActivity launchSplashAndWait() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Nothing is started at 3900 ms and the splash is finishing by 4000 ms, which pins its
        // hand-off into that 100 ms window.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.isFinishing());
        return splash;
    }

    @Test
    public void splashHandsOffToLanguageOnFirstRunAndToWelcomeOnceChosen() {
        assertEquals(LanguageActivity.class.getName(), next(launchSplashAndWait()));

        // Committing a language makes the next splash skip the language picker.
        app.getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE).edit().putString("appLanguage", "fr").commit();
        assertEquals(WelcomeActivity.class.getName(), next(launchSplashAndWait()));
        // The splash applies the stored language to the app's resources, so later screens are in
        // French.
        assertEquals("fr", app.getResources().getConfiguration().locale.getLanguage());
    }

    @Test
    public void doneStoresAndAppliesTheChosenLanguageButAsksWhenNoneIsChosen() {
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        View done = language.findViewById(R.id.cvDone);

        // With no row picked, Done shows the set_language toast, starts nothing and stays open.
        done.performClick();
        assertEquals(language.getString(R.string.set_language), ShadowToast.getTextOfLatestToast());
        assertNull(next(language));
        assertFalse(language.isFinishing());

        RecyclerView list = language.findViewById(R.id.appLanguagesRecyclerView);
        // Row 2 of the list is the Spanish entry, as the stored es below shows.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(getMainLooper()).idle();
        ImageView radio = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ivRadio);
        // The tapped row's radio image becomes radio_fill once the looper has run the rebind.
        assertEquals(R.drawable.radio_fill, shadowOf(radio.getDrawable()).getCreatedFromResId());

        done.performClick();
        Intent welcome = shadowOf(language).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());
        assertTrue(language.isFinishing());
        assertEquals("es", app.getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE).getString("appLanguage", ""));
        Activity welcomeScreen = Robolectric.buildActivity(WelcomeActivity.class, welcome).setup().get();
        // The welcome screen is built from the intent that Done started and already shows the
        // Spanish strings.
        assertEquals("es", welcomeScreen.getResources().getConfiguration().locale.getLanguage());
        assertEquals("Reproductor local", welcomeScreen.getString(R.string.local_player));

        welcomeScreen.findViewById(R.id.fabStart).performClick();
        assertEquals(StartActivity.class.getName(), next(welcomeScreen));
    }

    @Test
    public void startLeadsHomeAndOnToTheVideosAndBackAsksToExit() {
        // Hides the online card on HomeActivity, which is checked below as GONE.
        Config.IS_XXVI_VIDEO = false;
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.cvStart).performClick();
        // The start card goes through BackClickListener action 6, so HomeActivity starts only
        // after the interstitial closes, within next's idle time.
        assertEquals(HomeActivity.class.getName(), next(start));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(View.GONE, home.findViewById(R.id.cvXxvi).getVisibility());
        home.findViewById(R.id.cvStart).performClick();
        assertEquals(MainActivity.class.getName(), next(home));

        // Back on StartActivity opens ExitAppActivity instead of finishing the screen.
        start.onBackPressed();
        assertEquals(ExitAppActivity.class.getName(), next(start));
        assertFalse(start.isFinishing());
    }

    @Test
    public void homeStatusCardAsksForStorageFirstAndShowsOnlineCardWhenEnabled() {
        Config.IS_XXVI_VIDEO = true;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(View.VISIBLE, home.findViewById(R.id.cvXxvi).getVisibility());

        home.findViewById(R.id.cvStatus).performClick();
        // Without storage permissions the status card requests them with code 21; Robolectric
        // records the request as a started activity with the REQUEST_PERMISSIONS action, which is
        // popped here before next runs.
        assertEquals(21, shadowOf(home).getLastRequestedPermission().requestCode);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(home).getNextStartedActivity().getAction());
        assertNull(next(home));

        // With both storage permissions granted, the same card opens RecentStatusActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home.findViewById(R.id.cvStatus).performClick();
        assertEquals(RecentStatusActivity.class.getName(), next(home));
    }
}
