/*
 * Exercises the local video screens against a stub MediaStore provider and real files under
 * Robolectric's external storage. MainActivity groups the video files into folder rows, with an ad
 * row among them, and VideosListActivity lists one folder's files. The folder to open travels
 * through the static MainActivity.FOLDER_PATH plus a name extra, so startMovies sets that static
 * before building the list screen. AsyncTask work runs inline, and idling the main looper
 * completes loading before any assert.
 */
package com.normerex.hd.video.player.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.normerex.hd.video.player.R;
import com.normerex.stubs.media.MediaStoreProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocalVideosTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private File movies;

    @Before
    public void setUp() throws Exception {
        // Serves MediaStore queries under the media authority from the stub, which sees the files
        // created below.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // Runs each AsyncTask on the calling thread, so loads finish without waiting on a
        // background executor.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        File storage = Environment.getExternalStorageDirectory();
        movies = new File(storage, "Movies");
        // The file in the root's 0 folder is the one listed as Internal Storage; the .txt file in
        // Docs is no video, so Docs gets no folder row.
        video(new File(storage, "0/home.mp4"), 10);
        // 1536 × 1024 bytes shows as 1.5 MB in the videos list, and the 2048-byte file as 2.0 KB.
        video(new File(movies, "clip.one.mp4"), 1536 * 1024);
        video(new File(movies, "b.mkv"), 2048);
        video(new File(movies, "c.avi"), 1);
        video(new File(storage, "camera/cam.mp4"), 5);
        video(new File(storage, "Docs/notes.txt"), 5);
    }

    private static void video(File file, long size) throws Exception {
        file.getParentFile().mkdirs();
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            // setLength gives each file the wanted size without writing any data.
            raf.setLength(size);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MainActivity startMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * The h1000dp qualifier makes the screen tall enough that all four rows are laid out and have
     * view holders.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    public void foldersListedFromFilesSortedWithAdSlot() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        MainActivity activity = startMain();

        RecyclerView grid = activity.galleryGridView;
        // Expected row order; null marks the ad slot at position 2, and a count of one uses the
        // singular Video.
        String[] titles = {"Internal Storage", "camera", null, "Movies"};
        String[] counts = {"1 Video", "1 Video", null, "3 Videos"};
        assertEquals(4, grid.getAdapter().getItemCount());
        for (int i = 0; i < titles.length; i++) {
            RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(i);
            if (titles[i] == null) {
                assertTrue(holder instanceof AdViewHolder);
            } else {
                assertEquals(titles[i], ((FolderViewHolder) holder).titleText.getText().toString());
                assertEquals(counts[i], ((FolderViewHolder) holder).countText.getText().toString());
            }
        }

        // Tapping the Movies row starts VideosListActivity with the folder name and sets the
        // static FOLDER_PATH to the folder's absolute path.
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideosListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Movies", next.getStringExtra("name"));
        assertEquals(movies.getAbsolutePath(), MainActivity.FOLDER_PATH);
    }

    @Test
    public void withoutPermissionAsksAndRefusalToasts() {
        MainActivity activity = startMain();

        assertEquals(Manifest.permission.READ_MEDIA_VIDEO, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Result -1 is PERMISSION_DENIED; the refusal shows the toast and leaves folderList empty.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_MEDIA_VIDEO}, new int[]{-1});
        assertEquals("Permission not granted. Kindly grant permission from settings.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.folderList.size());
    }

    private VideosListActivity startMovies() {
        // VideosListActivity reads its folder from this static, which is set here the way a row
        // tap in MainActivity sets it.
        MainActivity.FOLDER_PATH = movies.getAbsolutePath();
        Intent intent = new Intent(app, VideosListActivity.class).putExtra("name", "Movies");
        VideosListActivity activity = Robolectric.buildActivity(VideosListActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void folderVideosListedWithNameAndSizeAndPlay() {
        VideosListActivity activity = startMovies();

        assertEquals("Movies", activity.getTitle().toString());
        GridView grid = activity.galleryGridView;
        // Files are ordered by name without extension, b, c, clip.one; only the last extension is
        // dropped from clip.one.mp4.
        assertEquals(3, grid.getChildCount());
        View first = grid.getChildAt(0);
        assertEquals("b", ((TextView) first.findViewById(R.id.tittle)).getText().toString());
        assertEquals("2.0 KB", ((TextView) first.findViewById(R.id.size)).getText().toString());
        View third = grid.getChildAt(2);
        assertEquals("clip.one", ((TextView) third.findViewById(R.id.tittle)).getText().toString());
        assertEquals("1.5 MB", ((TextView) third.findViewById(R.id.size)).getText().toString());

        third.performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(new File(movies, "clip.one.mp4").getAbsolutePath(), play.getStringExtra("path"));
        // The play intent carries the tapped index, 2, and the paths of all three videos in the
        // folder.
        assertEquals(2, play.getIntExtra("position", -1));
        assertEquals(3, ((List<?>) play.getSerializableExtra("pathList")).size());

        // Back closes the list with RESULT_OK.
        activity.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void longPressSelectsAndShareSendsSelectedFiles() {
        VideosListActivity activity = startMovies();
        GridView grid = activity.galleryGridView;

        // Long press opens action mode with the first item selected, and later taps toggle items,
        // so tapping item 1 twice leaves items 0 and 2, b and clip.one.
        grid.getChildAt(0).performLongClick();
        assertEquals("1  item", activity.actionMode.getTitle().toString());
        grid.getChildAt(1).performClick();
        grid.getChildAt(2).performClick();
        grid.getChildAt(1).performClick();
        assertEquals("2  items", activity.actionMode.getTitle().toString());

        // Share wraps an ACTION_SEND_MULTIPLE of the selected files, as content URIs under the
        // app's provider authority, in a chooser, then ends action mode and clears the selection.
        activity.contextMenu.performIdentifierAction(R.id.action_share, 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, uris.size());
        assertEquals("com.normerex.hd.video.player.provider", uris.get(0).getAuthority());
        assertTrue(uris.get(0).getPath().endsWith("/Movies/b.mkv"));
        assertTrue(uris.get(1).getPath().endsWith("/Movies/clip.one.mp4"));
        assertEquals(null, activity.actionMode);
        assertEquals(0, activity.multiSelectItems.size());
    }

    @Test
    public void drawerRateFallsBackToStorePage() throws Exception {
        MainActivity activity = startMain();
        NavigationView nav = activity.findViewById(R.id.nav_view);

        nav.getMenu().performIdentifierAction(R.id.nav_rate, 0);
        Intent store = null;
        // The rate action answers asynchronously, so the test polls up to 100 rounds of 20 ms,
        // idling the looper each round, until a start appears.
        for (int i = 0; i < 100 && store == null; i++) {
            Thread.sleep(20);
            idle();
            store = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The expected fallback is the market details page for the app's own package.
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
    }
}
