// Stand-in for the device's media database (MediaStore, authority "media"), which Robolectric lacks:
// its video table is read from the real video files under the external storage directory. The test or
// the start harness registers it; the app never does.
package com.normerex.stubs.media;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class MediaStoreProvider extends ContentProvider {
    private static final List<String> VIDEO_EXTENSIONS = Arrays.asList("mp4", "m4v", "mkv", "webm", "3gp", "avi", "mov", "ts");

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Rows of the video table (the projected columns of DATA, SIZE, BUCKET_DISPLAY_NAME),
     * one per video file, in path order. Selection and sort order are not read: the app's queries
     * pass none.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        if (!uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) {
            return cursor;
        }
        List<File> files = new ArrayList<>();
        collectVideos(Environment.getExternalStorageDirectory(), files);
        for (File file : files) {
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                row[i] = column(projection[i], file);
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    private static Object column(String name, File file) {
        switch (name) {
            case MediaStore.Video.Media.DATA: return file.getAbsolutePath();
            case MediaStore.Video.Media.SIZE: return file.length();
            case MediaStore.Video.Media.BUCKET_DISPLAY_NAME: return file.getParentFile().getName();
            default: return null;
        }
    }

    private static void collectVideos(File dir, List<File> out) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        Arrays.sort(children);
        for (File child : children) {
            String name = child.getName();
            if (child.isDirectory()) {
                collectVideos(child, out);
            } else if (VIDEO_EXTENSIONS.contains(name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT))) {
                out.add(child);
            }
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /** The table is the files on disk, so a file that exists is already in it. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
