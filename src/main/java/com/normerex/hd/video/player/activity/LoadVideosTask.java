/*
 * doInBackground runs off the main thread, filtering every video the utility returns;
 * onPostExecute then runs on the main thread and is the only step that touches the activity's
 * views and lists.
 */
package com.normerex.hd.video.player.activity;

import android.os.AsyncTask;

import com.normerex.hd.video.player.models.Video;
import com.normerex.hd.video.player.models.VideosAndFoldersUtility;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Loads the videos of the chosen folder (MainActivity.FOLDER_PATH) into VideosListActivity's lists
 * as maps with "path" and "size", then shows them in the grid and ends the refresh.
 */
public final class LoadVideosTask extends AsyncTask<String, Void, ArrayList<HashMap<String, String>>> {
    public final VideosListActivity activity;

    public LoadVideosTask(VideosListActivity activity) {
        this.activity = activity;
    }

    @Override
    protected ArrayList<HashMap<String, String>> doInBackground(String... args) {
        ArrayList<HashMap<String, String>> list = new ArrayList<>();
        for (Video video : new VideosAndFoldersUtility(activity).fetchAllVideos()) {
            // Exact string match on the parent folder, so videos in subfolders of FOLDER_PATH are
            // left out.
            if (new File(video.getPath()).getParent().equals(MainActivity.FOLDER_PATH)) {
                HashMap<String, String> map = new HashMap<>();
                map.put("path", video.getPath());
                // Size is stored as text, e.g. 1048576 becomes "1048576".
                map.put("size", String.valueOf(video.getSize()));
                list.add(map);
            }
        }
        return list;
    }

    @Override
    protected void onPostExecute(ArrayList<HashMap<String, String>> list) {
        // Both lists are refilled with the same map objects, so a stale entry from a previous load
        // never stays.
        activity.imageList.clear();
        activity.imageList.addAll(list);
        activity.originalVideoDetailsList.clear();
        activity.originalVideoDetailsList.addAll(list);
        // A new adapter over imageList is set on every load.
        activity.adapter = new VideoListAdapter(activity, activity, activity.imageList);
        activity.galleryGridView.setAdapter(activity.adapter);
        activity.swipeRefreshLayout.setRefreshing(false);
    }
}
