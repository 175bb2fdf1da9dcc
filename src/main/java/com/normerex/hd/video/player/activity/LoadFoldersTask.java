/*
 * Reloads MainActivity's folder list off the main thread. onPreExecute empties the list and shows
 * a progress dialog that cannot be cancelled. doInBackground stores all videos in a static field
 * and all folders in folderList, sorted by FolderNameComparator. onPostExecute inserts ad
 * placeholder entries, shows or hides the empty view, installs a fresh FolderListAdapter, and then
 * stops both the dialog and the refresh spinner.
 */
package com.normerex.hd.video.player.activity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.view.View;

import com.normerex.hd.video.player.R;
import com.normerex.hd.video.player.models.Folder;
import com.normerex.hd.video.player.models.VideosAndFoldersUtility;

import java.util.Collections;

public final class LoadFoldersTask extends AsyncTask {
    public ProgressDialog progressDialog;

    public final MainActivity mainActivity;
    public LoadFoldersTask(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public final Object doInBackground(Object[] objArr) {
        VideosAndFoldersUtility videosAndFoldersUtility = new VideosAndFoldersUtility(this.mainActivity);

        MainActivity.videos = videosAndFoldersUtility.fetchAllVideos();

        this.mainActivity.folderList = videosAndFoldersUtility.fetchAllFolders();
        // The sort runs before the ad entries are added, so the placeholders land at fixed
        // positions in the sorted order.
        Collections.sort(this.mainActivity.folderList, new FolderNameComparator());
        return null;
    }

    public final void onPostExecute(Object obj) {
        super.onPostExecute((Void) obj);
        // Placeholder entries named "ads" are shown as native ad slots
        if (mainActivity.folderList.size() > 8) {
            // One Folder object is inserted twice. With 9 folders the list grows to 11 entries,
            // with ads at indices 2 and 7 once both inserts are done.
            Folder folder = new Folder();
            folder.setName("ads");
            mainActivity.folderList.add(2, folder);
            mainActivity.folderList.add(7, folder);
        } else if (mainActivity.folderList.size() > 1) {
            Folder folder = new Folder();
            folder.setName("ads");
            mainActivity.folderList.add(2, folder);
        } else if (mainActivity.folderList.size() == 1) {
            Folder folder = new Folder();
            folder.setName("ads");
            mainActivity.folderList.add(folder);
        }
        // The size is checked after the inserts, and any folder adds at least one ad, so only an
        // empty fetch leaves the size at 0.
        if (mainActivity.folderList.size() == 0) {
            mainActivity.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            mainActivity.emptyLayout.setVisibility(View.GONE);
        }
        mainActivity.folderListAdapter = new FolderListAdapter(mainActivity, mainActivity, mainActivity.folderList);
        mainActivity.galleryGridView.setAdapter(mainActivity.folderListAdapter);
        this.progressDialog.dismiss();
        this.mainActivity.refreshLayout.setRefreshing(false);
    }

    public final void onPreExecute() {
        super.onPreExecute();
        mainActivity.folderList.clear();
        this.progressDialog = new ProgressDialog(mainActivity);
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
        if (this.progressDialog.getWindow() != null) {
            // A transparent background, so only the progressbar layout shows.
            this.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        this.progressDialog.setContentView(R.layout.progressbar);
    }
}
