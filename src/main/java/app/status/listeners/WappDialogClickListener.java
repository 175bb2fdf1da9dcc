package app.status.listeners;

import android.content.DialogInterface;

import com.normerex.hd.video.player.status.RecentWapp;

/**
 * The "yes" of RecentWapp's delete confirmation (action 0): deletes the selection.
 */
public final class WappDialogClickListener implements DialogInterface.OnClickListener {
    public final RecentWapp wapp;
    public final int action;

    public WappDialogClickListener(RecentWapp rWapp, int action) {
        this.wapp = rWapp;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Reads neither action nor which: every click dismisses the dialog and starts a
        // DeleteStatusTask on the held RecentWapp.
        dialogInterface.dismiss();
        new DeleteStatusTask(this.wapp).execute();
    }
}
