package com.normerex.hd.video.player.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.normerex.hd.video.player.R;
import com.normerex.hd.video.player.activity.VideoPlayerActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ServiceHandOffTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Application app;
    private File file;

    @Before
    public void setUp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        file = folder.newFile("clip.mp4");
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(60000, 10);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.fromFile(file)), info);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), info);
    }

    /** The player opened from the video list, 3 s into the clip. */
    private VideoPlayerActivity player() {
        HashMap<String, String> row = new HashMap<>();
        row.put("path", file.getPath());
        ArrayList<HashMap<String, String>> list = new ArrayList<>();
        list.add(row);
        Intent intent = new Intent(app, VideoPlayerActivity.class).putExtra("path", file.getPath()).putExtra("pathList", list);
        VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        // Started explicitly, then 3 s of looper time pass, so the handed-off position is at least
        // 3000 ms.
        activity.player.start();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return activity;
    }

    private Intent startedService(Class<?> type) {
        // Takes the next started service intent and checks it carries the clip's path, since the
        // service is later started from this same intent.
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        assertEquals(file.getPath(), intent.getStringExtra("audioPath"));
        return intent;
    }

    @Test
    public void floatButtonMovesPlaybackIntoTheWindow() {
        ShadowSettings.setCanDrawOverlays(true);
        VideoPlayerActivity activity = player();
        activity.player.mBtnFloat.performClick();
        // An interstitial, when one is due, shows and closes first.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(activity.isFinishing());
        Intent intent = startedService(FloatingVideoView.class);
        // The Duration extra holds the playback position in ms, not the clip's length: at least
        // the 3 s already played.
        int at = intent.getIntExtra("Duration", -1);
        assertTrue(at >= 3000);

        // startCommand(0, 1) delivers the intent with flags 0 and start id 1.
        ServiceController<FloatingVideoView> controller = Robolectric.buildService(FloatingVideoView.class, intent).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper();
        FloatingVideoView view = controller.get();
        // The shadow of the service's window manager lists the views added to it, showing the
        // floating view was attached and later removed.
        ShadowWindowManagerImpl windows = Shadow.extract(view.mWindowManager);
        assertTrue(windows.getViews().contains(view.mFloatingView));
        assertTrue(view.mediaPlayer.isPlaying());
        // The window resumes within 100 ms of where the activity left off.
        assertTrue(view.mediaPlayer.getCurrentPosition() - at < 100);

        view.playButton.performClick();
        assertFalse(view.mediaPlayer.isPlaying());
        view.playButton.performClick();
        assertTrue(view.mediaPlayer.isPlaying());
        view.repeat.performClick();
        assertTrue(view.mediaPlayer.isLooping());
        assertEquals("Repeat ON", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.float_repeat_on, shadowOf(view.repeat.getDrawable()).getCreatedFromResId());
        view.repeat.performClick();
        assertFalse(view.mediaPlayer.isLooping());
        assertEquals(R.drawable.float_repeat_off, shadowOf(view.repeat.getDrawable()).getCreatedFromResId());

        int before = view.mediaPlayer.getCurrentPosition();
        // Forward jumps exactly 10 s and shows its label.
        view.forward.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(before + 10000, view.mediaPlayer.getCurrentPosition());
        assertEquals(View.VISIBLE, view.forwardText.getVisibility());

        // Smaller down to 0.6 and no further; the size is saved and read by the next window.
        for (int i = 0; i < 5; i++) {
            view.minusBtn.performClick();
        }
        assertEquals(0.6f, view.scaleFactor, 0f);
        assertEquals(View.GONE, view.minusBtn.getVisibility());
        // The window width is the video width times the scale, rounded: a 640 px video at 0.6
        // gives 384.
        assertEquals(Math.round(view.videoWidth * 0.6f), view.mRelativeLayout.getLayoutParams().width);
        assertEquals(0.6f, PreferenceManager.getDefaultSharedPreferences(app).getFloat("ScaleFact", 0), 0f);
        // One plus tap lifts the scale off the floor, and minus shows again.
        view.plusBtn.performClick();
        assertEquals(View.VISIBLE, view.minusBtn.getVisibility());

        // The full player opens where the window is, and the window goes.
        int now = view.mediaPlayer.getCurrentPosition();
        View window = view.mFloatingView;
        // Opens the activity with AudioPath and a duration extra holding the window's current
        // position, and the service stops itself.
        view.mFloatingView.findViewById(R.id.full_view).performClick();
        Intent full = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), full.getComponent().getClassName());
        assertEquals(file.getPath(), full.getStringExtra("AudioPath"));
        assertEquals(now, full.getIntExtra("duration", -1));
        assertTrue(shadowOf(view).isStoppedBySelf());
        // stopSelf is only recorded by the shadow; destroying the service is what removes the
        // window from the window manager.
        controller.destroy();
        assertFalse(windows.getViews().contains(window));
        VideoPlayerActivity reopened = Robolectric.buildActivity(VideoPlayerActivity.class, full).setup().get();
        // The reopened player starts from the duration extra; 100 ms of looper time keeps it
        // within a second after that point.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        int resumed = reopened.player.getCurrentPosition();
        assertTrue(resumed >= now && resumed < now + 1000);
    }

    @Test
    public void overlaySettingsGrantedStartTheWindow() {
        // Overlay drawing is off, so the float button first asks in a dialog whose positive button
        // opens the overlay settings screen for a result.
        ShadowSettings.setCanDrawOverlays(false);
        VideoPlayerActivity activity = player();
        activity.player.mBtnFloat.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.intent.getAction());

        // Granting, then returning RESULT_OK to the activity, leads it to start the window
        // service.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        startedService(FloatingVideoView.class);
    }

    /** The notification's small layout as the system shows it. */
    private View bar(NotificationService service) {
        // The service must be in the foreground; contentView is the small RemoteViews layout of
        // its notification.
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification);
        // apply inflates the RemoteViews into real views so their buttons can be clicked.
        return notification.contentView.apply(app, new FrameLayout(app));
    }

    /** Clicks a notification button and hands its intent to the service. */
    private void press(ServiceController<NotificationService> controller, int id) {
        bar(controller.get()).findViewById(id).performClick();
        // A click sends only the button's pending intent, which the shadow records as a started
        // service; passing it back through startCommand, with start id 2, makes the service handle
        // it.
        controller.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
    }

    @Test
    public void audioOnlyGoesOnInTheNotification() {
        VideoPlayerActivity activity = player();
        int at = activity.player.getCurrentPosition();
        // Audio-only finishes the activity and starts NotificationService with the startforeground
        // action.
        activity.player.mBtnAudioOnly.performClick();
        assertTrue(activity.isFinishing());
        Intent intent = startedService(NotificationService.class);
        assertEquals("action.startforeground", intent.getAction());

        ServiceController<NotificationService> controller = Robolectric.buildService(NotificationService.class, intent).create().startCommand(0, 1);
        NotificationService service = controller.get();
        assertTrue(service.mediaPlayer.isPlaying());
        // The position is handed over exactly.
        assertEquals(at, service.mediaPlayer.getCurrentPosition());
        assertEquals("clip.mp4", ((TextView) bar(service).findViewById(R.id.status_bar_track_name)).getText().toString());

        press(controller, R.id.status_bar_play);
        assertTrue(service.isPaused);
        assertFalse(service.mediaPlayer.isPlaying());
        // After the pause, the notification's tap intent carries the path and the paused position,
        // so opening the player resumes there.
        Intent open = shadowOf(shadowOf(service).getLastForegroundNotification().contentIntent).getSavedIntent();
        assertEquals(file.getPath(), open.getStringExtra("AudioPath"));
        assertEquals(service.mediaPlayer.getCurrentPosition(), open.getIntExtra("duration", -1));

        // Played to the end: marked completed, and play starts it again.
        press(controller, R.id.status_bar_play);
        // Play again, then 60 s of looper time runs past the end of the 60 s clip.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertTrue(service.isCompleted && service.isPaused);
        // Play on a completed clip starts it again.
        press(controller, R.id.status_bar_play);
        assertTrue(service.mediaPlayer.isPlaying());

        // Collapse makes the service stop itself and leave the foreground.
        press(controller, R.id.status_bar_collapse);
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertTrue(shadowOf(service).isForegroundStopped());
    }
}
