/*
 * Robolectric tests for the WhatsApp status screens: listing granted status folders, saving and
 * deleting a selection, the saved list, and video preview, playback and repost. setUp writes three
 * files into an emulated .Statuses folder, registers the stub documents provider and stores the
 * WhatsApp tree URI through SharedPrefs, so RecentStatusActivity's first tab can list that folder.
 * The helpers below stand in for the user: openRecent reaches a tab fragment by its pager tag,
 * tick and selectAll tap checkboxes, and idle drains the main looper, which finishes background
 * work because AsyncTask runs inline.
 */
package com.normerex.hd.video.player.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import com.normerex.hd.video.player.R;
import com.normerex.stubs.documents.ExternalStorageDocumentsProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StatusSaverTest {
    /**
     * The folder the WhatsApp tab lists; tests add or delete files in it directly to stage each
     * case.
     */
    private File statuses;

    @Before
    public void setUp() throws IOException {
        // The tasks run in place, so each step is finished when the main looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Registers the stub provider under its authority so the app's queries on tree URIs with
        // that authority reach it during the test.
        Robolectric.setupContentProvider(ExternalStorageDocumentsProvider.class, ExternalStorageDocumentsProvider.AUTHORITY);
        statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        write(new File(statuses, "photo.jpg"));
        write(new File(statuses, "clip.mp4"));
        // This file should be filtered out, so the listing counts two statuses, not three.
        write(new File(statuses, ".nomedia"));
        // As RecentWapp stores the tree the folder picker grants.
        SharedPrefs.setWATree(RuntimeEnvironment.getApplication(),
                "content://com.android.externalstorage.documents/tree/primary%3AWhatsApp%2FMedia%2F.Statuses");
    }

    @Test
    public void grantedFoldersAreListedWithoutNomedia() throws IOException {
        // The WhatsApp Business tab lists its own granted folder.
        write(new File(Environment.getExternalStorageDirectory(), "WhatsApp Business/Media/.Statuses/shop.jpg"));
        SharedPrefs.setWBTree(RuntimeEnvironment.getApplication(),
                "content://com.android.externalstorage.documents/tree/primary%3AWhatsApp%20Business%2FMedia%2F.Statuses");
        RecentWapp wapp = openRecent();
        // With a tree already stored, the folder-access prompt is expected to stay hidden.
        assertEquals(View.GONE, wapp.sAccessLayout.getVisibility());
        assertEquals(2, wapp.gridView.getAdapter().getCount());
        indexOf(wapp, "photo.jpg");
        indexOf(wapp, "clip.mp4");
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", so
        // position 1 is the second, WhatsApp Business, tab.
        RecentWapp bus = (RecentWapp) wapp.getParentFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":1");
        assertEquals(1, bus.gridView.getAdapter().getCount());
        indexOf(bus, "shop.jpg");
    }

    @Test
    public void savingATickedStatusCopiesItToTheSavedFolder() {
        RecentWapp wapp = openRecent();
        int photo = indexOf(wapp, "photo.jpg");
        // The row view is built fresh from the adapter and is not attached, so this relies only on
        // the checkbox's listener to record the selection.
        tick(wapp, photo);
        assertEquals(View.VISIBLE, wapp.actionLayout.getVisibility());

        wapp.getView().findViewById(R.id.downloadIV).performClick();
        idle();

        // Only the ticked photo is copied; the unticked clip must not appear in the videos folder.
        assertTrue(new File(Utils.getSavedDirectory("Whatsapp Images"), "photo.jpg").isFile());
        assertFalse(new File(Utils.getSavedDirectory("Whatsapp Videos"), "clip.mp4").exists());
        assertEquals(wapp.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, wapp.actionLayout.getVisibility());
    }

    @Test
    public void selectAllThenDeleteRemovesTheFilesAfterYes() {
        RecentWapp wapp = openRecent();
        // Ticking one row before select-all checks that each status is selected once: the count is
        // 2, not 3.
        tick(wapp, 0);
        selectAll(wapp);
        assertEquals(2, wapp.selectedModels.size());

        wapp.getView().findViewById(R.id.deleteIV).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Nothing is deleted until the dialog is confirmed.
        assertTrue(new File(statuses, "photo.jpg").exists());
        // "Yes" sits on the negative button.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();

        assertFalse(new File(statuses, "photo.jpg").exists());
        assertFalse(new File(statuses, "clip.mp4").exists());
        // After deletion the grid is expected to list no statuses.
        assertEquals(0, wapp.gridView.getAdapter().getCount());
        assertEquals(wapp.getString(R.string.delete_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMissingStatusStopsNeitherSavingNorDeletingTheRestOfTheSelection() throws IOException {
        write(new File(statuses, "third.jpg"));
        RecentWapp wapp = openRecent();
        File[] files = new File[3];
        for (int i = 0; i < files.length; i++) {
            // The model's file path is parsed as a URI and its decoded path's last segment taken
            // as the name, so files[i] follows the app's own model order.
            String path = Uri.parse(((StatusModel) wapp.statusModels.get(i)).getFilePath()).getPath();
            files[i] = new File(statuses, new File(path).getName());
        }
        // The first of the selection is gone by the time it is handled.
        files[0].delete();
        selectAll(wapp);
        wapp.getView().findViewById(R.id.downloadIV).performClick();
        idle();
        assertEquals(wapp.getString(R.string.save_error), ShadowToast.getTextOfLatestToast());
        for (int i = 1; i < files.length; i++) {
            // The saved folder follows the extension: .mp4 goes to "Whatsapp Videos", anything
            // else to "Whatsapp Images".
            String kind = files[i].getName().endsWith(".mp4") ? "Whatsapp Videos" : "Whatsapp Images";
            assertTrue(files[i].getName(), new File(Utils.getSavedDirectory(kind), files[i].getName()).isFile());
        }

        // Selecting all again covers the same three models, including the one already gone.
        selectAll(wapp);
        wapp.getView().findViewById(R.id.deleteIV).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(files[1].exists());
        assertFalse(files[2].exists());
        assertEquals(wapp.getString(R.string.delete_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savedListShowsTheSavedFile() throws IOException {
        // Written straight into the saved folder, so the list shows a file the app never saved
        // itself.
        File saved = new File(Utils.getSavedDirectory("Whatsapp Videos"), "kept.mp4");
        write(saved);
        MyStatusActivity activity = Robolectric.buildActivity(MyStatusActivity.class).setup().get();
        idle();
        // idle runs work already posted; idleFor then moves the clock on one second so delayed
        // posts, such as hiding the loader, also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        GridView grid = activity.findViewById(R.id.WorkImageGrid);
        assertEquals(1, grid.getAdapter().getCount());
        // Saved entries carry the plain absolute path of the file.
        assertEquals(saved.getAbsolutePath(), ((StatusModel) grid.getAdapter().getItem(0)).getFilePath());
        assertEquals(View.GONE, activity.findViewById(R.id.loaderLay).getVisibility());
    }

    @Test
    public void tappingAVideoPreviewsItAndPlayPlaysItAndRepostNeedsWhatsApp() throws Exception {
        RecentWapp wapp = openRecent();
        int clip = indexOf(wapp, "clip.mp4");
        // A fresh row for the clip, used to check the video marker and to tap its thumbnail.
        View row = wapp.gridView.getAdapter().getView(clip, null, wapp.gridView);
        assertEquals(View.VISIBLE, row.findViewById(R.id.gridImageVideo).getVisibility());
        row.findViewById(R.id.gridImage).performClick();
        // An interstitial, when one is due, shows and closes first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // Takes the intent the fragment's activity started, removing it from the shadow's queue.
        Intent preview = shadowOf(wapp.requireActivity()).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class, preview).setup().get();
        idle();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        View play = null;
        // Pager children are not kept in page order, so the page whose play icon is visible is
        // taken as the video; the loop stops at the first one.
        for (int i = 0; i < pager.getChildCount() && play == null; i++) {
            View icon = pager.getChildAt(i).findViewById(R.id.iconplayer);
            if (icon.getVisibility() == View.VISIBLE) {
                play = icon;
            }
        }
        play.performClick();

        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerStatusActivity.class.getName(), player.getComponent().getClassName());
        // The player receives its path through the static Utils.mPath, which must equal the tapped
        // model's path.
        assertEquals(((StatusModel) wapp.statusModels.get(clip)).getFilePath(), Utils.mPath);

        // No WhatsApp to take the repost: the user is told, and the preview stays.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.repostIV).performClick();
        assertEquals("Please Install WhatsApp For Download Status!!!!!", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // With WhatsApp there, a video goes to it as video/*.
        ComponentName whatsApp = new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(whatsApp);
        IntentFilter videos = new IntentFilter(Intent.ACTION_SEND);
        videos.addCategory(Intent.CATEGORY_DEFAULT);
        videos.addDataType("video/*");
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(whatsApp, videos);
        activity.findViewById(R.id.repostIV).performClick();
        Intent repost = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp", repost.getPackage());
    }

    /**
     * Tab 0 is the WhatsApp tab, which uses the tree stored in setUp.
     */
    private RecentWapp openRecent() {
        RecentStatusActivity activity = Robolectric.buildActivity(RecentStatusActivity.class).setup().get();
        idle();
        return (RecentWapp) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":0");
    }

    /**
     * Matches by suffix of the model's path and fails the test with an AssertionError when the
     * name is absent.
     */
    private static int indexOf(RecentWapp wapp, String name) {
        for (int i = 0; i < wapp.statusModels.size(); i++) {
            if (((StatusModel) wapp.statusModels.get(i)).getFilePath().endsWith(name)) {
                return i;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    private static void selectAll(RecentWapp wapp) {
        CheckBox selectAll = wapp.selectAllCheckBox;
        // Pressed for the tap alone, as a finger is.
        selectAll.setPressed(true);
        selectAll.performClick();
        selectAll.setPressed(false);
    }

    /**
     * Clicks the checkbox of a freshly built row for the given position.
     */
    private static void tick(RecentWapp wapp, int position) {
        View row = wapp.gridView.getAdapter().getView(position, null, wapp.gridView);
        ((CheckBox) row.findViewById(R.id.checkbox)).performClick();
    }

    /**
     * Runs every task that is due on the main looper; with the inline executor this includes the
     * app's background work and its results.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void write(File file) throws IOException {
        // Creates the parent folders first; the content is the file's own name, so every file is
        // non-empty.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(file.getName().getBytes());
        }
    }
}
