// Stand-in for the device's external storage documents provider (authority
// com.android.externalstorage.documents), which Robolectric lacks.
package com.normerex.stubs.documents;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract.Document;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URLConnection;
import java.util.List;

/**
 * Serves the real folder Environment.getExternalStorageDirectory() as the volume "primary" (document ids
 * "primary:relative/path") and answers what DocumentFile asks of a tree: a document's row, its
 * children, opening a file and deleting one. A plain ContentProvider, since Robolectric's resolver
 * calls the five-argument query that DocumentsProvider refuses. A test or the start harness
 * registers it, never the app:
 * Robolectric.setupContentProvider(ExternalStorageDocumentsProvider.class, ExternalStorageDocumentsProvider.AUTHORITY).
 */
public class ExternalStorageDocumentsProvider extends ContentProvider {
    public static final String AUTHORITY = "com.android.externalstorage.documents";
    private static final String[] COLUMNS = {Document.COLUMN_DOCUMENT_ID, Document.COLUMN_MIME_TYPE,
            Document.COLUMN_DISPLAY_NAME, Document.COLUMN_LAST_MODIFIED, Document.COLUMN_FLAGS, Document.COLUMN_SIZE};

    @Override
    public boolean onCreate() {
        return true;
    }

    /** .../document/ID gives that document's row, .../document/ID/children one row a child. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection : COLUMNS);
        String documentId = documentId(uri);
        File file = file(documentId);
        if (file == null || !file.exists()) {
            return cursor;
        }
        if ("children".equals(uri.getLastPathSegment())) {
            File[] children = file.listFiles();
            String prefix = documentId.endsWith(":") ? documentId : documentId + "/";
            for (File child : children != null ? children : new File[0]) {
                addRow(cursor, prefix + child.getName(), child);
            }
        } else {
            addRow(cursor, documentId, file);
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = file(documentId(uri));
        if (file == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    /** DocumentsContract.deleteDocument: method "android:deleteDocument", the document in extra "uri". */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if ("android:deleteDocument".equals(method)) {
            Uri uri = extras.getParcelable("uri");
            File file = file(documentId(uri));
            // A folder that still holds files fails here, since File.delete removes only empty
            // ones; the real provider deletes its contents first.
            if (file == null || !file.delete()) {
                throw new IllegalStateException("Failed to delete " + uri);
            }
            return new Bundle();
        }
        // Other document calls, such as create or rename, reach ContentProvider.call, which
        // returns null; the real provider carries them out.
        return super.call(method, arg, extras);
    }

    @Override
    public String getType(Uri uri) {
        File file = file(documentId(uri));
        return file == null || !file.exists() ? null : mimeType(file);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    /**
     * Roots are not served: a root URI has no "document" segment, so it gives an empty id and
     * query returns an empty cursor.
     */
    private static String documentId(Uri uri) {
        List<String> segments = uri.getPathSegments();
        int document = segments.indexOf("document");
        return document >= 0 && document + 1 < segments.size() ? segments.get(document + 1) : "";
    }

    /** The file of "primary:relative/path"; null for any other volume. */
    private static File file(String documentId) {
        return documentId.startsWith("primary:")
                ? new File(Environment.getExternalStorageDirectory(), documentId.substring("primary:".length())) : null;
    }

    private static String mimeType(File file) {
        if (file.isDirectory()) {
            return Document.MIME_TYPE_DIR;
        }
        String type = URLConnection.guessContentTypeFromName(file.getName());
        return type != null ? type : "application/octet-stream";
    }

    private static void addRow(MatrixCursor cursor, String documentId, File file) {
        // Grants these flags without checking write access; the real provider checks it and also
        // offers rename and move.
        int flags = Document.FLAG_SUPPORTS_DELETE | (file.isDirectory() ? Document.FLAG_DIR_SUPPORTS_CREATE : Document.FLAG_SUPPORTS_WRITE);
        cursor.newRow().add(Document.COLUMN_DOCUMENT_ID, documentId)
                .add(Document.COLUMN_MIME_TYPE, mimeType(file))
                .add(Document.COLUMN_DISPLAY_NAME, file.getName())
                .add(Document.COLUMN_LAST_MODIFIED, file.lastModified())
                .add(Document.COLUMN_FLAGS, flags)
                .add(Document.COLUMN_SIZE, file.length());
    }
}
