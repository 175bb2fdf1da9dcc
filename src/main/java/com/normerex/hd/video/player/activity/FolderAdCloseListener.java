package com.normerex.hd.video.player.activity;

import android.content.Intent;

import com.normerex.hd.video.player.advertise.AdsManager;

public final class FolderAdCloseListener implements AdsManager.CloseAdInterface {
    public final FolderClickListener folderHolder;

    public FolderAdCloseListener(FolderClickListener folderHolder) {
        this.folderHolder = folderHolder;
    }

    @Override
    public final void onAdClosed() {
        FolderClickListener folderHolder = this.folderHolder;
        MainActivity mainActivity = folderHolder.adapter.mainActivity;
        mainActivity.isActivityAlive = true;
        mainActivity.selectedPos = folderHolder.position;
        MainActivity.folderfb = true;
        MainActivity.FOLDER_PATH = folderHolder.folder.getPath();
        Intent intent = new Intent(folderHolder.adapter.mainActivity, VideosListActivity.class);
        // Carries the raw folder name, not the "Internal Storage" label.
        intent.putExtra("name", folderHolder.folder.getName());
        folderHolder.adapter.mainActivity.startActivity(intent);
    }
}
