package androidx.appcompat.widget;

import android.app.ProgressDialog;

import com.normerex.hd.video.player.activity.VideosListActivity;

import java.io.File;

/**
 * Deletion of the selected videos of VideosListActivity (type 14): one file a run, advancing the
 * dialog, posting itself again until all are gone; then the grid is updated and the dialog closed.
 */
public final class h_2 implements Runnable {
    public final VideosListActivity activity;
    public final ProgressDialog dialog;
    private int index;

    public h_2(int type, VideosListActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (index < activity.multiSelectItems.size()) {
            new File(activity.multiSelectItems.get(index).get("path")).delete();
            dialog.setProgress(++index);
            activity.proressHandler.post(this);
            return;
        }
        activity.updateGrid();
        dialog.dismiss();
    }
}
