/*
 * Runs one MediaStore query for every video's path, size and bucket name, then turns the rows into
 * Video objects. fetchAllFolders builds on fetchAllVideos and counts videos per parent directory.
 * Each call queries again, and nothing is cached.
 */
package com.normerex.hd.video.player.models;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the device's videos from MediaStore's video table and groups them by the directory that
 * holds them.
 */
public class VideosAndFoldersUtility {
    private final Context context;

    public VideosAndFoldersUtility(Context context) {
        this.context = context;
    }

    public List<Video> fetchAllVideos() {
        List<Video> videos = new ArrayList<>();
        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME};
        // No selection and no sort order, so every row comes back in the provider's own order; a
        // null cursor gives an empty list.
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
        if (cursor == null) {
            return videos;
        }
        try {
            while (cursor.moveToNext()) {
                // Column indexes 0, 1 and 2 follow the projection order: path, size, bucket name.
                videos.add(new Video(cursor.getString(0), cursor.getLong(1), cursor.getString(2)));
            }
        } finally {
            cursor.close();
        }
        return videos;
    }

    /**
     * One Folder per directory holding videos, in the order the directories are first met.
     */
    public List<Folder> fetchAllFolders() {
        Map<String, Folder> folders = new LinkedHashMap<>();
        for (Video video : fetchAllVideos()) {
            // Grouping goes by the parent directory of the file path, not the bucket name, so two
            // directories with the same name stay as separate entries.
            String path = new File(video.getPath()).getParent();
            Folder folder = folders.get(path);
            if (folder == null) {
                folder = new Folder();
                // The bucket name is taken from the first video seen in each directory.
                folder.setName(video.getFolder());
                folder.setPath(path);
                folders.put(path, folder);
            }
            // Example: three videos under /storage/Movies give one Folder with that path and
            // totalVideos 3.
            folder.setTotalVideos(folder.getTotalVideos() + 1);
        }
        return new ArrayList<>(folders.values());
    }
}
