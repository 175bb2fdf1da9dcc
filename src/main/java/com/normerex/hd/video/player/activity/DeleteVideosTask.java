package com.normerex.hd.video.player.activity;

import android.app.ProgressDialog;

import java.io.File;

/**
 * Deletion of the selected videos of VideosListActivity: one file a run, advancing the
 * dialog, posting itself again until all are gone; then the grid is updated and the dialog closed.
 */
public final class DeleteVideosTask implements Runnable {
    public final VideosListActivity activity;
    public final ProgressDialog dialog;
    private int index;

    public DeleteVideosTask(VideosListActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (index < activity.multiSelectItems.size()) {
            new File(activity.multiSelectItems.get(index).get("path")).delete();
            dialog.setProgress(++index);
            activity.progressHandler.post(this);
            return;
        }
        activity.updateGrid();
        dialog.dismiss();
    }
}
