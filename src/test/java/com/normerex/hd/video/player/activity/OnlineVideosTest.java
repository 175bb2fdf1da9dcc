/*
 * Runs the online screens against a local VideoApiServer that the app's hosts are routed to.
 * Volley answers on its own threads, so await polls the main looper until a condition holds or
 * about ten seconds pass. Config.storedVideoList is static and is cleared before each test so a
 * cached list cannot hide a fetch, and tearDown restores the ad settings a test changes.
 * openLoaded waits for the spinner to go, then lays the list out tall enough to bind every row.
 */
package com.normerex.hd.video.player.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.gson.Gson;
import com.normerex.hd.video.player.R;
import com.normerex.hd.video.player.advertise.Config;
import com.normerex.hd.video.player.advertise.NativeAdManager;
import com.normerex.hd.video.player.models.Online;
import com.normerex.stubs.server.VideoApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The online videos: the list from the video server with its ad rows, a failing server, playing a row. */
@RunWith(RobolectricTestRunner.class)
public class OnlineVideosTest {

    private VideoApiServer server;
    /**
     * Saved so tearDown can restore the Google native unit that the fallback part of
     * listIsFetchedWithAdRows blanks.
     */
    private final String googleNative = Config.G_NATIVE;

    @Before
    public void setUp() throws Exception {
        server = VideoApiServer.start();
        VideoApiServer.routeAppHosts(server);
        Config.storedVideoList.clear();
    }

    @After
    public void tearDown() {
        Config.IS_APPLOVIN_AD = false;
        Config.G_NATIVE = googleNative;
        server.stop();
    }

    /** Runs the main looper until the condition holds; Volley answers from its own threads. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 1000 rounds of 10 ms, about ten seconds, before the assertion fails with timed
        // out.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static OnlineVideoActivity openLoaded() throws InterruptedException {
        OnlineVideoActivity activity = Robolectric.buildActivity(OnlineVideoActivity.class).setup().get();
        await(() -> activity.progressBar.getVisibility() == View.GONE);
        // A 1080 × 6000 pixel layout gives every row a view holder, so positions can be read
        // without scrolling.
        activity.videoRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        activity.videoRecyclerView.layout(0, 0, 1080, 6000);
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static String nameAt(OnlineVideoActivity activity, int position) {
        // videoList holds Online items both for videos and for ad rows, whose name is ads.
        return ((List<Online>) activity.videoList).get(position).name;
    }

    @Test
    public void listIsFetchedWithAdRows() throws Exception {
        OnlineVideoActivity activity = openLoaded();

        // 11 videos: an ad at 2, then (12 rows, over ten) another at 9.
        assertEquals(13, activity.adapter.getItemCount());
        // storedVideoList keeps only the 11 fetched videos, without the ad rows.
        assertEquals(11, Config.storedVideoList.size());
        assertEquals("Sunrise over the hills", nameAt(activity, 0));
        assertEquals("ads", nameAt(activity, 2));
        assertEquals("ads", nameAt(activity, 9));
        assertEquals("Night market", nameAt(activity, 12));

        View row = activity.videoRecyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Sunrise over the hills", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        // Each ad row fills its fl_adplaceholder frame with a NativeAdView.
        assertTrue(adRow(activity, 2).getChildAt(0) instanceof NativeAdView);

        // AppLovin first: its native unit and Google's first fail, and each ad row gets its own
        // ad from Google's second unit.
        Config.IS_APPLOVIN_AD = true;
        Config.APP_NATIVE = "";
        Config.G_NATIVE = "";
        // Both loaded flags are cleared before the second screen is built, so its ads are loaded
        // from the unloaded state.
        NativeAdManager.isGoogleNativeLoaded = false;
        NativeAdManager.isMaxNativeLoaded = false;
        OnlineVideoActivity fallback = openLoaded();
        assertTrue(adRow(fallback, 2).getChildAt(0) instanceof NativeAdView);
        assertTrue(adRow(fallback, 9).getChildAt(0) instanceof NativeAdView);
    }

    private static ViewGroup adRow(OnlineVideoActivity activity, int position) {
        // Scrolling binds the row first, since findViewHolderForAdapterPosition returns null for a
        // position that is not bound.
        activity.videoRecyclerView.scrollToPosition(position);
        shadowOf(getMainLooper()).idle();
        return activity.videoRecyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.fl_adplaceholder);
    }

    private static void pullToRefresh(OnlineVideoActivity activity) throws Exception {
        // Reads SwipeRefreshLayout's private mListener by reflection and calls onRefresh directly,
        // as a pull gesture would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        activity.refreshLayout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.refreshLayout)).onRefresh();
        // onRefresh shows the progress bar at once; once the fetch answers, both spinners stop.
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        await(() -> activity.progressBar.getVisibility() == View.GONE);
        assertFalse(activity.refreshLayout.isRefreshing());
    }

    @Test
    public void failedFetchesStopTheSpinnersAndRefreshFetchesAgain() throws Exception {
        // A 500 answer leaves the list empty and the refresh spinner off.
        server.setResponse(VideoApiServer.VIDEO_LIST_PATH, 500, "{}");
        OnlineVideoActivity activity = openLoaded();
        assertEquals(0, activity.adapter.getItemCount());
        assertFalse(activity.refreshLayout.isRefreshing());

        // A 200 answer with success false counts as a failure too: nothing is listed and nothing
        // is cached.
        server.setResponse(VideoApiServer.VIDEO_LIST_PATH, 200, "{\"success\":false}");
        pullToRefresh(activity);
        assertEquals(0, activity.adapter.getItemCount());
        assertTrue(Config.storedVideoList.isEmpty());

        // reset restores the normal answer, so the next refresh lists 11 videos and 2 ad rows.
        server.reset();
        pullToRefresh(activity);
        assertEquals(13, activity.adapter.getItemCount());
        assertEquals(11, Config.storedVideoList.size());
    }

    @Test
    public void tapPlaysTheVideoInOnlinePlayer() throws Exception {
        OnlineVideoActivity activity = openLoaded();
        // Position 1 is the second video, just before the first ad row at 2.
        activity.videoRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(OnlinePlayerActivity.class.getName(), intent.getComponent().getClassName());
        // The video reaches the player as an Online serialized to JSON in the video extra.
        Online video = new Gson().fromJson(intent.getStringExtra("video"), Online.class);
        assertEquals("City lights at night", video.name);
        assertEquals("https://videos.example/media/clip2.mp4", video.video);

        // Registers a 60000 ms duration and no preparation delay for this URL, so
        // ShadowMediaPlayer can prepare and play the source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.video), new ShadowMediaPlayer.MediaInfo(60000, 0));
        ActivityController<OnlinePlayerActivity> screen = Robolectric.buildActivity(OnlinePlayerActivity.class, intent).setup();
        OnlinePlayerActivity player = screen.get();
        shadowOf(getMainLooper()).idle();
        assertNotNull(player.player);
        assertEquals("City lights at night", player.player.getToolbar().getTitle().toString());
        assertTrue(player.player.isPlaying());
        assertFalse(player.isFinishing());
        // Sent to the background it pauses, and it plays on when it comes back.
        screen.pause();
        assertFalse(player.player.isPlaying());
        screen.resume();
        assertTrue(player.player.isPlaying());
    }
}
