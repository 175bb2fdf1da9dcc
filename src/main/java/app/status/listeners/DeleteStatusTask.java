/*
 * Deletes the statuses selected in a RecentWapp fragment off the UI thread. onPreExecute shows a
 * loading popup. doInBackground deletes each selected file through its document URI and drops the
 * deleted models from statusModels. onPostExecute then refreshes the adapter, shows one toast for
 * the batch and resets the selection UI. The task reads and writes the fragment's selectedModels,
 * statusModels, adapter, actionLayout and selectAllCheckBox directly, and as an AsyncTask it can
 * be executed only once.
 */
package app.status.listeners;

import android.app.AlertDialog;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import androidx.documentfile.provider.DocumentFile;

import com.normerex.hd.video.player.R;
import com.normerex.hd.video.player.status.RecentWapp;
import com.normerex.hd.video.player.status.StatusModel;
import com.normerex.hd.video.player.status.Utils;

import java.util.ArrayList;
import java.util.Iterator;

public final class DeleteStatusTask extends AsyncTask<Void, Void, Void> {
    public AlertDialog dialog;
    /**
     * Batch outcome: -1 while nothing was tried, 1 when every file was deleted, 0 once any file
     * was missing or failed to delete; with an empty selection it stays -1 and no toast is shown.
     */
    public int result = -1;
    public final RecentWapp wapp;

    public DeleteStatusTask(RecentWapp rWapp) {
        this.wapp = rWapp;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        this.dialog = Utils.loadingPopup(this.wapp.getActivity());
        this.dialog.show();
    }

    @Override
    public final Void doInBackground(Void... voidArr) {
        // Collects only successful deletions, so models whose file survived stay in statusModels.
        ArrayList<StatusModel> deletedModels = new ArrayList<>();
        DocumentFile documentFile = null;
        for (int i = 0; i < this.wapp.selectedModels.size(); i++) {
            StatusModel statusModel = this.wapp.selectedModels.get(i);
            documentFile = DocumentFile.fromSingleUri(this.wapp.getActivity(), Uri.parse(statusModel.getFilePath()));
            // A missing file counts as a failure. Example with three selected files where the
            // second fails: result goes 1, 0, then stays 0, so the error toast shows while the
            // first and third models are still removed.
            if (documentFile.exists()) {
                if (documentFile.delete()) {
                    deletedModels.add(statusModel);
                    // an earlier failure keeps result at 0
                    if (this.result != 0) {
                        this.result = 1;
                    }
                } else {
                    this.result = 0;
                }
            } else {
                this.result = 0;
            }
        }
        // The selection is emptied whether or not the files were deleted.
        this.wapp.selectedModels.clear();
        Iterator<StatusModel> it = deletedModels.iterator();
        while (it.hasNext()) {
            // remove(Object) drops the first element equal to the deleted model.
            this.wapp.statusModels.remove(it.next());
        }
        return null;
    }

    @Override
    public final void onPostExecute(Void voidR) {
        super.onPostExecute(voidR);
        // Runs on the UI thread after the lists were changed in the background, so the grid
        // redraws from the updated statusModels.
        this.wapp.adapter.notifyDataSetChanged();
        if (this.result == 0) {
            Toast.makeText(this.wapp.getContext(), this.wapp.getResources().getString(R.string.delete_error), Toast.LENGTH_SHORT).show();
        } else if (this.result == 1) {
            Toast.makeText(this.wapp.getActivity(), this.wapp.getResources().getString(R.string.delete_success), Toast.LENGTH_SHORT).show();
        }
        this.wapp.actionLayout.setVisibility(View.GONE);
        this.wapp.selectAllCheckBox.setChecked(false);
        this.dialog.dismiss();
    }
}
