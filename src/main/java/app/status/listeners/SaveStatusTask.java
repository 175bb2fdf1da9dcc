/*
 * Saves copies of the statuses selected in a RecentWapp fragment off the UI thread. A loading
 * popup is shown first, then doInBackground passes each selected file path that still exists to
 * Utils.download. onPostExecute refreshes the adapter, shows one toast for the batch, hides
 * actionLayout and unchecks select-all. The task reads and writes the fragment's selection state
 * directly and, as an AsyncTask, can run only once.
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

public final class SaveStatusTask extends AsyncTask<Void, Void, Void> {
    public AlertDialog dialog;
    /**
     * Same scheme as deletion: -1 when nothing was tried, 1 when all were saved, 0 after any
     * missing file or failed download.
     */
    public int result = -1;
    public final RecentWapp wapp;

    public SaveStatusTask(RecentWapp rWapp) {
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
        // With nothing selected the background step does nothing and result stays -1, so no toast
        // appears, but onPostExecute still resets the selection UI.
        if (!this.wapp.selectedModels.isEmpty()) {
            ArrayList<StatusModel> savedModels = new ArrayList<>();
            for (int i = 0; i < this.wapp.selectedModels.size(); i++) {
                StatusModel statusModel = this.wapp.selectedModels.get(i);
                if (DocumentFile.fromSingleUri(this.wapp.getActivity(), Uri.parse(statusModel.getFilePath())).exists()) {
                    // Example: two selected files that both download give result 1 and the success
                    // toast; if either one fails, result ends at 0.
                    if (Utils.download(this.wapp.getActivity(), statusModel.getFilePath())) {
                        savedModels.add(statusModel);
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
            // Unlike deletion, statusModels is left intact; only the selection list is emptied.
            this.wapp.selectedModels.clear();
            Iterator<StatusModel> it = savedModels.iterator();
            while (it.hasNext()) {
                StatusModel savedModel = it.next();
                // Saved models render unselected after notifyDataSetChanged; a model whose save
                // failed keeps its flag even though selectedModels is now empty.
                savedModel.selected = false;
            }
        }
        return null;
    }

    @Override
    public final void onPostExecute(Void voidR) {
        super.onPostExecute(voidR);
        this.wapp.adapter.notifyDataSetChanged();
        if (this.result == 0) {
            Toast.makeText(this.wapp.getContext(), this.wapp.getResources().getString(R.string.save_error), Toast.LENGTH_SHORT).show();
        } else if (this.result == 1) {
            Toast.makeText(this.wapp.getActivity(), this.wapp.getResources().getString(R.string.save_success), Toast.LENGTH_SHORT).show();
        }
        this.wapp.actionLayout.setVisibility(View.GONE);
        this.wapp.selectAllCheckBox.setChecked(false);
        this.dialog.dismiss();
    }
}
