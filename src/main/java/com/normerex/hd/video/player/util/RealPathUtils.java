package com.normerex.hd.video.player.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/** Turns a file, media or documents URI from a VIEW intent into a file path. */
public final class RealPathUtils {

    private RealPathUtils() {
    }

    /** The file path behind the URI, or null when it has none. */
    public static String getRealPathFromURI_API19(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (!"content".equalsIgnoreCase(uri.getScheme())) {
            return null;
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String[] parts = DocumentsContract.getDocumentId(uri).split(":", 2);
            switch (uri.getAuthority()) {
                case "com.android.externalstorage.documents":
                    // "primary:Movies/a.mp4" lies on the shared storage.
                    return "primary".equalsIgnoreCase(parts[0]) && parts.length == 2
                            ? Environment.getExternalStorageDirectory() + "/" + parts[1] : null;
                case "com.android.providers.downloads.documents":
                    // Only "raw:/path" ids name the file; numbered ones have no path to give.
                    return "raw".equals(parts[0]) && parts.length == 2 ? parts[1] : null;
                case "com.android.providers.media.documents":
                    if (parts.length < 2) {
                        return null;
                    }
                    Uri media = "video".equals(parts[0]) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            : "audio".equals(parts[0]) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                            : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    return getDataColumn(context, media, "_id=?", new String[]{parts[1]});
                default:
                    return null;
            }
        }
        return getDataColumn(context, uri, null, null);
    }

    /** The "_data" column of the row(s) the query finds, or null. */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] args) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, selection, args, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                return column < 0 ? null : cursor.getString(column);
            }
        } catch (RuntimeException e) {
            // A provider that refuses the query or has no such column gives no path.
        }
        return null;
    }
}
