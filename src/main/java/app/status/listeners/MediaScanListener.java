/*
 * Logs each finished scan's path and resulting content URI at info level under the tag
 * MediaScanListener.
 */
package app.status.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * Utils.mediaScanner's callback: logs the scanned file.
 */
public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Log.i("MediaScanListener", "Scanned " + path + " -> " + uri);
    }
}
