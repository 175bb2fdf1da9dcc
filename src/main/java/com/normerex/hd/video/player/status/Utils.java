/*
 * Static helpers for status files. They save a status into a Download/WA Saved Status subfolder
 * and announce it to the media scanner, share or repost through ACTION_SEND, and insert MediaStore
 * rows. Other helpers check permissions, notification access and installed packages, detect video
 * MIME types, switch locale and build a loading popup. mPath is shared state read by
 * VideoPlayerStatusActivity as the video to play, so it must be set before that activity starts.
 */
package com.normerex.hd.video.player.status;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.documentfile.provider.DocumentFile;

import com.normerex.hd.video.player.R;

import app.status.listeners.MediaScanListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {

    public static String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    public static int perRequest = 21;
    /**
     * Holds the most recently built loading popup; each loadingPopup call replaces it.
     */
    public static AlertDialog alertDialog;
    public static String mPath;
    public static File getSavedDirectory(String folderName) {
        // Builds <external storage>/Download/WA Saved Status/<folderName>, e.g. "Whatsapp Videos".
        // mkdirs creates missing parents, but its result is ignored, so the folder may not exist
        // if creation failed.
        String path = new StringBuilder().append(Environment.getExternalStorageDirectory().toString())
                .append(File.separator).append("Download").append(File.separator).append("WA Saved Status")
                .append(File.separator).append(folderName).toString();
        File mFolder = new File(path);
        mFolder.mkdirs();
        return mFolder;
    }

    public static boolean appInstalledOrNot(Context context, String appName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            // An absent package is detected only through the thrown NameNotFoundException.
            packageManager.getPackageInfo(appName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static boolean copyFileInSavedDir(Context context, String path) {
        String savedPath;
        Uri uri;
        if (isVideoFile(context, path)) {
            // The name is the last segment of the decoded URI path. For example, a document URI
            // ending in .Statuses%2Fabc.mp4 decodes to a path ending /.Statuses/abc.mp4, so the
            // name is abc.mp4.
            savedPath = new StringBuilder().append(getSavedDirectory("Whatsapp Videos").getAbsolutePath()).append(File.separator).append(new File(Uri.parse(path).getPath()).getName()).toString();
        } else {
            savedPath = new StringBuilder().append(getSavedDirectory("Whatsapp Images").getAbsolutePath()).append(File.separator).append(new File(Uri.parse(path).getPath()).getName()).toString();
        }
        Log.e("copyFileInSavedDir: ", savedPath);
        uri = Uri.fromFile(new File(savedPath));
        // Both streams close even when a read or write throws.
        try (InputStream is = context.getContentResolver().openInputStream(Uri.parse(path));
             OutputStream os = context.getContentResolver().openOutputStream(uri, "w")) {

            // Copies in 1024-byte chunks until read signals end of stream.
            byte[] buf = new byte[1024];
            int len;
            while ((len = is.read(buf)) > 0) {
                os.write(buf, 0, len);
            }
            is.close();
            os.flush();
            os.close();
            // Asks the media scanner to index the new file so gallery apps list it.
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            mediaScanIntent.setData(uri);
            context.sendBroadcast(mediaScanIntent);
            return true;
        }catch (IOException e){
            e.printStackTrace();
        }
        return false;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static boolean download(Context context, String path) {
        if (copyFileInSavedDir(context, path)) {
            return true;
        }
        return false;
    }

    public static File getAppRoot(Context context) {
        // File default initialization
        File fileRoot = Environment.getExternalStorageDirectory();
        try {
            // Further initialization based on Build version
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On Android 10+ the first external media directory is used, or the app's external
                // files directory when there is none. Any throwable keeps the external storage
                // root.
                fileRoot = context.getExternalMediaDirs().length > 0 ? context.getExternalMediaDirs()[0] : context.getExternalFilesDir(null);
            } else {
                fileRoot = Environment.getExternalStorageDirectory();
            }
        } catch (Exception | Error x) {
            x.printStackTrace();
        }

        return fileRoot;
    }

    public static String getBack(String link, String regex) {
        // Returns capture group 1 of the first match, or "" when nothing matches, e.g.
        // getBack("id=42", "id=(\\d+)") gives "42". The regex needs at least one group.
        Matcher matcher = Pattern.compile(regex).matcher(link);
        if (matcher.find())
            return matcher.group(1);
        return "";
    }

    //  Returns true if any of the permissions is not granted
    public static boolean hasPermissions(Context context, String... permission) {
        // A null or empty list returns false; the loop stops at the first permission not granted.
        if (permission != null) {
            for (String permissions : permission) {
                if (ContextCompat.checkSelfPermission(context, permissions) != PackageManager.PERMISSION_GRANTED) {
                    return true;
                }
            }
        }
        return false;
    }

    //  Check for Notification Access
    public static boolean isNotificationServiceRunning(Context applicationContext) {
        String flat = Settings.Secure.getString(applicationContext.getContentResolver(), "enabled_notification_listeners");
        final String name = applicationContext.getPackageName();
        // A null setting means no listener is enabled; otherwise this is a substring test for the
        // package name.
        return flat != null && flat.contains(name);
    }

    //  Check if File is Video
    public static boolean isVideoFile(Context context, String path) {
        String type = null;
        // Content URIs take their MIME type from the document provider; other paths have it
        // guessed from the file name's extension.
        if (path.startsWith("content")) {
            DocumentFile documentFile = DocumentFile.fromSingleUri(context, Uri.parse(path));
            type = documentFile.getType();
            return type != null && type.startsWith("video");
        } else {
            type = URLConnection.guessContentTypeFromName(path);
            return type != null && type.startsWith("video");
        }
    }

    //  Load Animation Popup
    public static AlertDialog loadingPopup(Context context) {
        alertDialog = null;
        // The popup is not cancelable and its window is transparent, so the caller must show() it
        // and later dismiss it.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.dialog_loader, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setView(view);
        alertDialog = alertDialogBuilder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setCancelable(false);
        return alertDialog;
    }

    public static void mediaScanner(Context context, String path, String mPath, String mimeType) {
        try {
            // path is a folder prefix joined directly to the file name taken from the mPath
            // parameter, so it must end with a separator, e.g. "/sdcard/Saved/" + "a.jpg".
            MediaScannerConnection.scanFile(context, new String[]{path + new File(mPath).getName()}, new String[]{mimeType}, new MediaScanListener());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void repostWhatsApp(Context context, boolean isVideo, String path) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);

        // isVideo selects the video type; content URIs are sent as they are, while plain paths go
        // through the "<package>.provider" FileProvider authority.
        if (isVideo) {
            intent.setType("video/*");
        } else {
            intent.setType("image/*");
        }

        if (path.startsWith("content")) {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
        } else {
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", new File(path)));
        }

        // Restricts the share to com.whatsapp; startActivity throws ActivityNotFoundException when
        // no such app handles it, which appInstalledOrNot can check beforehand.
        intent.setPackage("com.whatsapp");
        context.startActivity(intent);
    }

    public static void saveFileToMedia(Context context, String path, Boolean isVideo, String fileName) {
        try {
            // Each branch inserts a MediaStore row pointing at an existing file through the DATA
            // column. The MIME type is fixed per branch, whatever the file holds, and failures are
            // only logged.
            if (isVideo) {
                ContentValues content = new ContentValues();
                content.put(MediaStore.Video.Media.TITLE, fileName);
                content.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                content.put(MediaStore.Video.VideoColumns.DATA, path);
                context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, content);
            } else {
                ContentValues content = new ContentValues();
                content.put(MediaStore.Video.Media.TITLE, fileName);
                content.put(MediaStore.Video.Media.MIME_TYPE, "image/jpeg");
                content.put(MediaStore.Images.ImageColumns.DATA, path);
                context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, content);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setLanguage(Context context, String lang) {
        // Changes the locale on the shared Resources configuration; only resources loaded
        // afterwards use it.
        Locale locale = new Locale(lang);

        final Resources resources = context.getResources();

        final DisplayMetrics metrics = resources.getDisplayMetrics();
        final Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;

        resources.updateConfiguration(configuration, metrics);
    }

    public static void shareFile(Context context, boolean isVideo, String path) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);

        if (isVideo) {
            intent.setType("video/*");
        } else {
            intent.setType("image/*");
        }

        if (path.startsWith("content")) {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
        } else {
            // The "<package>.provider" FileProvider must cover this file's location, or
            // getUriForFile throws IllegalArgumentException. With no package set, the system
            // decides which app receives the share.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", new File(path)));
        }

        context.startActivity(intent);
    }
}
