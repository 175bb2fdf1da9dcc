/*
 * Runs after the interstitial shown on a folder click is closed. It records the clicked folder in
 * MainActivity state and then opens VideosListActivity for that folder.
 */
package com.normerex.hd.video.player.activity;

import android.content.Intent;

import com.normerex.hd.video.player.advertise.AdsManager;

public final class FolderAdCloseListener implements AdsManager.CloseAdInterface {
    public final FolderClickListener clickListener;

    public FolderAdCloseListener(FolderClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onAdClosed() {
        MainActivity mainActivity = this.clickListener.adapter.mainActivity;
        // These values are written before startActivity, so they already hold the chosen folder
        // when the next screen launches.
        mainActivity.folderOpened = true;
        mainActivity.selectedPos = this.clickListener.position;
        MainActivity.folderfb = true;
        MainActivity.FOLDER_PATH = this.clickListener.folder.getPath();
        Intent intent = new Intent(this.clickListener.adapter.mainActivity, VideosListActivity.class);
        // The folder name travels as the "name" extra, while the path is passed only through the
        // static FOLDER_PATH.
        intent.putExtra("name", this.clickListener.folder.getName());
        this.clickListener.adapter.mainActivity.startActivity(intent);
    }
}
