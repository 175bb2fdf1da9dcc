package com.normerex.hd.video.player.status;

import android.os.AsyncTask;
import android.view.View;

import androidx.documentfile.provider.DocumentFile;

import java.util.ArrayList;

/**
 * Lists the files of the fragment's granted status tree off the main thread, leaving out .nomedia,
 * and shows them in its grid, or the empty view when there are none. Without a granted tree the
 * access button stays up.
 */
public final class StatusLoaderTask extends AsyncTask<Void, Void, Void> {
    public final RecentWapp wapp;
    public final ArrayList<StatusModel> loaded = new ArrayList<>();
    public boolean granted;

    public StatusLoaderTask(RecentWapp rWapp) {
        this.wapp = rWapp;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        wapp.loaderLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final Void doInBackground(Void... voids) {
        DocumentFile[] files;
        try {
            files = wapp.getStatusFiles();
        } catch (IllegalArgumentException e) {
            // No tree stored yet ("" is no tree URI), as on a refresh before access was granted.
            files = null;
        }
        granted = files != null;
        if (granted) {
            for (DocumentFile file : files) {
                if (!file.getUri().toString().contains(".nomedia")) {
                    loaded.add(new StatusModel(file.getUri().toString()));
                }
            }
        }
        return null;
    }

    @Override
    public final void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        wapp.loaderLayout.setVisibility(View.GONE);
        wapp.swipeRefreshLayout.setRefreshing(false);
        wapp.sAccessLayout.setVisibility(granted ? View.GONE : View.VISIBLE);
        wapp.emptyLayout.setVisibility(granted && loaded.isEmpty() ? View.VISIBLE : View.GONE);
        wapp.statusModels = loaded;
        wapp.selectedModels.clear();
        wapp.adapter = new RecentAdapter(wapp, loaded, wapp);
        wapp.gridView.setAdapter(wapp.adapter);
        wapp.actionLayout.setVisibility(View.GONE);
        wapp.selectAllCheckBox.setChecked(false);
    }
}
