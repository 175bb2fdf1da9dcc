// Stand-in for the device's media database (MediaStore, authority "media"), which Robolectric lacks:
// its video table is read from the real video files under the external storage directory. The test or
// the start harness registers it; the app never does.
package com.normerex.stubs.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MediaStoreProvider extends ContentProvider {
    private static final List<String> VIDEO_EXTENSIONS = Arrays.asList("mp4", "m4v", "mkv", "webm", "3gp", "avi", "mov", "ts");
    /** Each file's row id, given the first time the file is seen and kept, as the database's rowids are. */
    private final Map<String, Long> ids = new HashMap<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Rows of the video table (the projected columns of _ID, DATA, SIZE, BUCKET_DISPLAY_NAME),
     * one per video file, in path order. A row URI (.../video/media/ID) or the selection "_id=?"
     * gives just that row; the sort order is not read, as the app's queries pass none.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        Long only = null;
        if (uri.getPathSegments().size() == 4 && uri.toString().startsWith(MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/")) {
            only = ContentUris.parseId(uri);
        } else if (!uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) {
            return cursor;
        }
        if ("_id=?".equals(selection)) {
            only = Long.valueOf(selectionArgs[0]);
        }
        List<File> files = new ArrayList<>();
        collectVideos(Environment.getExternalStorageDirectory(), files);
        for (File file : files) {
            Long id = ids.computeIfAbsent(file.getAbsolutePath(), path -> (long) ids.size() + 1);
            if (only != null && !only.equals(id)) {
                continue;
            }
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                row[i] = column(projection[i], id, file);
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    private static Object column(String name, long id, File file) {
        switch (name) {
            case MediaStore.Video.Media._ID: return id;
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
