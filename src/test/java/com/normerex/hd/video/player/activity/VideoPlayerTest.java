/*
 * Drives VideoPlayerActivity and its VideoPlayer view under Robolectric: playing from a list and
 * stepping through it, seek and volume swipes, zoom and rotation lock, an unplayable file, and
 * VIEW intents from other apps with content URIs. Media are empty files that ShadowMediaPlayer is
 * told to treat as 100 s clips prepared in 10 ms. fromList builds the list intent and settle
 * advances the main looper 100 ms, so preparation and the posted UI updates have run before
 * anything is asserted. touch sends synthetic MotionEvents straight to the player view.
 */
package com.normerex.hd.video.player.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.normerex.hd.video.player.R;
import com.normerex.hd.video.player.playerTool.VideoPlayer;
import com.normerex.stubs.media.MediaStoreProvider;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
    }

    /** A file the player can play: 100 s long, prepared in 10 ms. */
    private File video(String name) throws IOException {
        return playable(folder.newFile(name));
    }

    private File playable(File file) throws IOException {
        // mkdirs and createNewFile let this also register files outside the temporary folder, such
        // as the Movies directory on external storage.
        file.getParentFile().mkdirs();
        file.createNewFile();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.fromFile(file)), new ShadowMediaPlayer.MediaInfo(100000, 10));
        return file;
    }

    /** Opens the player as VideosListActivity's tap does. */
    private ActivityController<VideoPlayerActivity> fromList(int position, File... files) {
        // Each row holds just a path key; position picks which row is the current one.
        ArrayList<HashMap<String, String>> list = new ArrayList<>();
        for (File file : files) {
            HashMap<String, String> row = new HashMap<>();
            row.put("path", file.getPath());
            list.add(row);
        }
        Intent intent = new Intent(app, VideoPlayerActivity.class).putExtra("path", files[position].getPath())
                .putExtra("position", position).putExtra("pathList", list);
        return settle(Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup());
    }

    private static <T> T settle(T value) {
        // 100 ms of main-looper time covers the 10 ms prepare and the tasks posted after it;
        // returning the argument lets a call be wrapped inline.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return value;
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now; the final 0 is the meta state.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void playsFromTheListAndStepsThroughIt() throws IOException {
        ActivityController<VideoPlayerActivity> controller = fromList(0, video("a.mp4"), video("b.mp4"), video("c.mp4"));
        VideoPlayer player = controller.get().player;
        assertTrue(player.mIsPrepared && player.isPlaying());
        assertEquals("a.mp4", player.getToolbar().getTitle().toString());
        // On the first of three videos Previous is hidden and Next shown; the later steps check
        // the other end of the list.
        assertEquals(View.GONE, player.mBtnPrevious.getVisibility());
        assertEquals(View.VISIBLE, player.mBtnNext.getVisibility());

        // Seek to 30 s, then let 1.5 s pass: playback is at 31.5 s, shown as 00:31, and the
        // remaining 100 - 31.5 = 68.5 s shows as -01:08, both cut to whole seconds.
        player.seekTo(30000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("00:31", player.mLabelPosition.getText().toString());
        assertEquals("-01:08", player.mLabelDuration.getText().toString());
        assertEquals(31500, player.mSeeker.getProgress(), 100);

        player.mBtnPlayPause.performClick();
        assertFalse(player.isPlaying());
        player.mBtnPlayPause.performClick();
        assertTrue(player.isPlaying());
        // Away and back within a second goes on playing; the next video still starts at 0.
        controller.pause().resume();
        assertTrue(player.isPlaying());

        // settle gives the next file its 10 ms prepare before its title and position are read.
        player.mBtnNext.performClick();
        settle(player);
        assertEquals("b.mp4", player.getToolbar().getTitle().toString());
        assertTrue(player.isPlaying() && player.getCurrentPosition() < 1000);
        assertEquals(View.VISIBLE, player.mBtnPrevious.getVisibility());
        player.mBtnNext.performClick();
        settle(player);
        assertEquals("c.mp4", player.getToolbar().getTitle().toString());
        assertEquals(View.GONE, player.mBtnNext.getVisibility());
        player.mBtnPrevious.performClick();
        settle(player);
        assertEquals("b.mp4", player.getToolbar().getTitle().toString());
        assertEquals(View.VISIBLE, player.mBtnNext.getVisibility());
        // Headphones out pause.
        app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        settle(player);
        assertFalse(player.isPlaying());
    }

    @Test
    public void swipesSeekAndSetTheVolume() throws IOException {
        AudioManager audio = (AudioManager) app.getSystemService(AudioManager.class);
        // Music volume starts at 5 so that a raise shows as a value above 5.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        VideoPlayer player = fromList(0, video("a.mp4")).get().player;
        int width = player.getWidth(), height = player.getHeight();
        // Baseline for the seek, since the swipe adds to wherever playback already is.
        int start = player.getCurrentPosition();

        // Half the width in the upper half is one minute forward.
        touch(player, MotionEvent.ACTION_DOWN, 10, height / 4f);
        // The first move of 101 px starts the horizontal gesture; the label then reads +01:00 for
        // the half-width move that follows it.
        touch(player, MotionEvent.ACTION_MOVE, 111, height / 4f);
        touch(player, MotionEvent.ACTION_MOVE, 111 + width / 2f, height / 4f);
        assertTrue(player.mPositionTextView.getText().toString().endsWith("[+01:00]"));
        touch(player, MotionEvent.ACTION_UP, 111 + width / 2f, height / 4f);
        settle(player);
        // Within 150 ms of start plus 60 s, allowing for playback time that passes during settle.
        assertEquals(start + 60000, player.getCurrentPosition(), 150);
        assertTrue(player.isPlaying());
        // The seek label hides again once the finger lifts.
        assertEquals(View.GONE, player.mPositionTextView.getVisibility());

        // Up on the right half raises the music volume.
        touch(player, MotionEvent.ACTION_DOWN, width * 0.75f, height * 0.7f);
        touch(player, MotionEvent.ACTION_MOVE, width * 0.75f, height * 0.7f - 101);
        // Again a 101 px first move, then an upward move of a fifth of the height that does the
        // raising.
        touch(player, MotionEvent.ACTION_MOVE, width * 0.75f, height * 0.7f - 101 - height / 5f);
        int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        assertTrue(volume > 5);
        // The same label shows the new level as Volume N.
        assertEquals("Volume " + volume, player.mPositionTextView.getText().toString());
        touch(player, MotionEvent.ACTION_UP, width * 0.75f, height * 0.7f - 101 - height / 5f);
    }

    @Test
    public void zoomAndRotationLock() throws IOException {
        VideoPlayerActivity activity = fromList(0, video("a.mp4")).get();
        // The aspect-ratio button turns zoom mode on and shows the activity's OK button; OK turns
        // it off and hides the button.
        activity.player.findViewById(R.id.aspect_ratio).performClick();
        assertTrue(activity.player.isZooming);
        assertEquals(View.VISIBLE, activity.zoomOk.getVisibility());
        activity.zoomOk.performClick();
        assertFalse(activity.player.isZooming);
        assertEquals(View.GONE, activity.zoomOk.getVisibility());

        // Each tap toggles: first sensor portrait, then back to full sensor rotation.
        activity.player.rotationUnlockPort.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, activity.getRequestedOrientation());
        activity.player.rotationUnlockPort.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, activity.getRequestedOrientation());
    }

    @Test
    public void anUnplayableFileSaysSoAndOkLeaves() throws IOException {
        File broken = folder.newFile("broken.mp4");
        // An IOException registered for this file's data source, so setting it on the shadow
        // player throws.
        ShadowMediaPlayer.addException(DataSource.toDataSource(app, Uri.fromFile(broken)), new IOException("unsupported"));
        VideoPlayerActivity activity = fromList(0, broken).get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Sorry !! This video can't be played", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // performClick returns a boolean; settle passes it through after the click's dismissal and
        // finish have run.
        settle(dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void playsTheFileOfAMediaRowUriFromAnotherApp() throws IOException {
        // Registers the stub media provider under the media authority that MediaStore URIs use.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        File movies = new File(Environment.getExternalStorageDirectory(), "Movies");
        // A second video in Movies, so the row must be picked by its path and cannot be taken as
        // the first one.
        playable(new File(movies, "a.mp4"));
        File clip = playable(new File(movies, "clip.mp4"));
        Uri row = null;
        try (Cursor cursor = app.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA}, null, null, null)) {
            // Finds clip.mp4's _id by comparing the DATA column with its absolute path, then
            // appends that id to the external videos URI.
            while (cursor.moveToNext()) {
                if (clip.getAbsolutePath().equals(cursor.getString(1))) {
                    row = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0));
                }
            }
        }
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(row, "video/mp4");
        // Resolves the VIEW intent through the package manager as the system would, checking that
        // the manifest routes video/mp4 content URIs to VideoPlayerActivity.
        intent.setComponent(app.getPackageManager().resolveActivity(intent, 0).getComponentInfo().getComponentName());
        assertEquals(VideoPlayerActivity.class.getName(), intent.getComponent().getClassName());
        VideoPlayer player = settle(Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get()).player;
        assertTrue(player.isPlaying());
        // The title is the file name reached through the media row, not the numeric id the URI
        // ends with.
        assertEquals("clip.mp4", player.getToolbar().getTitle().toString());
    }

    @Test
    public void playsAContentUriThatHasNoFilePathFromTheUriItself() {
        // A content URI from a provider the test never registers, so no file path can be looked
        // up; the clip is registered under the URI itself and its last segment is expected as the
        // title.
        Uri shared = Uri.parse("content://com.example.files/shared/film.mp4");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, shared), new ShadowMediaPlayer.MediaInfo(100000, 10));
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(shared, "video/mp4");
        VideoPlayer player = settle(Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get()).player;
        assertTrue(player.isPlaying());
        assertEquals("film.mp4", player.getToolbar().getTitle().toString());
    }
}
