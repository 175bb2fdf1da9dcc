/*
 * Handles a click on one folder row by registering a close listener that carries this row's
 * adapter, position and folder, then asking AdsManager to show an interstitial.
 */
package com.normerex.hd.video.player.activity;

import android.view.View;

import com.normerex.hd.video.player.advertise.AdsManager;
import com.normerex.hd.video.player.models.Folder;

public final class FolderClickListener implements View.OnClickListener {
    public final FolderListAdapter adapter;
    public final int position;
    public final Folder folder;

    public FolderClickListener(FolderListAdapter adapter, int position, Folder folder) {
        this.adapter = adapter;
        this.position = position;
        this.folder = folder;
    }

    @Override
    public final void onClick(View view) {
        // The listener is set before the ad is requested, so the folder opens from onAdClosed and
        // not here.
        AdsManager.setOnAdCloseListener(new FolderAdCloseListener(this));
        AdsManager.dialogInterstitialAd(this.adapter.activity);
    }
}
