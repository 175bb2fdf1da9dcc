/*
 * Fragment that lists statuses from a Storage Access Framework tree whose URI is kept in
 * SharedPrefs. onCreateView binds the views and listeners, and starts a StatusLoaderTask through
 * populateGrid when a tree is already stored. onActivityResult handles the tree-picker result
 * (code 101): it takes a persistable permission, stores the URI and reloads. It also rebuilds the
 * grid directly on a 10/10 result. onCheckboxListener keeps selectedModels, the action bar and the
 * select-all box in step with the adapter's checkboxes.
 */
package com.normerex.hd.video.player.status;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.normerex.hd.video.player.R;
import com.normerex.hd.video.player.activity.RefreshListener;

import app.status.listeners.SelectAllCheckListener;
import app.status.listeners.WappActionClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RecentWapp extends Fragment implements RecentAdapter.OnCheckboxListener {
    public LinearLayout sAccessLayout;
    public RelativeLayout loaderLayout;
    public RelativeLayout emptyLayout;
    public GridView gridView;
    public RecentAdapter adapter;
    /**
     * Backs the grid; onActivityResult replaces the whole list, not its contents, when it rebuilds
     * from the tree.
     */
    public ArrayList<StatusModel> statusModels = new ArrayList<>();
    public SwipeRefreshLayout swipeRefreshLayout;
    public LinearLayout actionLayout;
    public CheckBox selectAllCheckBox;
    /**
     * Final, so holders of this reference always see the current selection, rebuilt in place on
     * each checkbox callback.
     */
    public final ArrayList<StatusModel> selectedModels = new ArrayList<>();
    public StatusLoaderTask loaderTask;
    /**
     * Request code for the tree picker; the onActivityResult parameter of the same name shadows
     * it, hence this.requestCode there.
     */
    public final int requestCode = 101;

    @Override
    public void onCheckboxListener(View view, List<StatusModel> filePaths) {
        // Recounting from scratch on every change means a model can never be listed twice.
        selectedModels.clear();
        for (StatusModel statusModel : filePaths) {
            if (statusModel.isSelected()) {
                selectedModels.add(statusModel);
            }
        }

        // Compares against the fragment's statusModels rather than filePaths, e.g. 5 selected of 5
        // loaded ticks select-all.
        if (selectedModels.size() == statusModels.size()) {
            selectAllCheckBox.setChecked(true);
        }

        if (!selectedModels.isEmpty()) {
            actionLayout.setVisibility(View.VISIBLE);
        } else {
            // With nothing selected, the select-all box is unticked and the delete/download bar is
            // hidden.
            selectAllCheckBox.setChecked(false);
            actionLayout.setVisibility(View.GONE);
        }
    }

    /** The granted status tree URI kept in SharedPrefs, or "" before one is granted. */
    public String getStatusTree() {
        return SharedPrefs.getWATree(getActivity());
    }

    public void setStatusTree(String treeUri) {
        SharedPrefs.setWATree(getActivity(), treeUri);
    }

    //  Get DocumentFile Array from SharedPreferences
    public final DocumentFile[] getStatusFiles() {
        String oldPath = getStatusTree();
        DocumentFile path = DocumentFile.fromTreeUri(requireContext().getApplicationContext(), Uri.parse(oldPath));
        // Both read and write access are required; any failed check returns null, so callers must
        // handle a null array.
        if (path == null || !path.exists() || !path.isDirectory() || !path.canRead() || !path.canWrite()) {
            return null;
        }
        return path.listFiles();
    }

    //  Get status file path
    public String getWhatsupFolder() {
        // Picks between two URL-encoded relative paths (%2F is '/'). If .Statuses exists under
        // Android/media/com.whatsapp, the longer form is returned; otherwise the
        // WhatsApp/Media/.Statuses form is returned.
        File mediaSB = new File(new StringBuilder().append(Environment.getExternalStorageDirectory()).append(File.separator).append("Android/media/com.whatsapp/WhatsApp").append(File.separator).append("Media").append(File.separator).toString());
        String folderSB = new StringBuilder().append(mediaSB).append(File.separator).append(".Statuses").toString();
        if (new File(folderSB).isDirectory()) {
            return "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses";
        }

        return "WhatsApp%2FMedia%2F.Statuses";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is forwarded to the current adapter first, before this fragment checks its
        // own codes.
        if (adapter != null) {
            adapter.onActivityResult(requestCode, resultCode, data);
        }

        // Rebuilds the list synchronously on the main thread, skipping .nomedia entries, instead
        // of going through StatusLoaderTask.
        if (requestCode == 10 && resultCode == 10) {
            statusModels = new ArrayList<>();
            DocumentFile[] files = getStatusFiles();
            // No readable tree leaves the grid empty.
            for (int i = 0; files != null && i < files.length; i++) {
                if (!files[i].getUri().toString().contains(".nomedia")) {
                    statusModels.add(new StatusModel(files[i].getUri().toString()));
                }
            }
            // The fresh StatusModel objects start unselected, so the action bar and select-all are
            // reset to match.
            adapter = new RecentAdapter(this, statusModels, this);
            gridView.setAdapter(adapter);
            actionLayout.setVisibility(View.GONE);
            selectAllCheckBox.setChecked(false);
        }

        if (this.requestCode == requestCode && resultCode == Activity.RESULT_OK) {
            // Get Uri from Storage Access Framework.
            Uri treeUri = data.getData();
            Log.e("onActivityResult: ", data.getData()+"");
            try {
                // The persisted grant lets the stored tree be reopened after restarts; if it
                // fails, the URI is still stored and loading is attempted.
                requireContext().getContentResolver().takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } catch (Exception e) {
                e.printStackTrace();
            }
            setStatusTree(treeUri.toString());
            populateGrid();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recent_fragment, container, false);

        loaderLayout = view.findViewById(R.id.loaderLay);
        emptyLayout = view.findViewById(R.id.emptyLay);
        gridView = view.findViewById(R.id.WorkImageGrid);
        swipeRefreshLayout = view.findViewById(R.id.swipeToRefresh);
        swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));

        actionLayout = view.findViewById(R.id.actionLay);

        LinearLayout deleteImageView = view.findViewById(R.id.deleteIV);
        deleteImageView.setOnClickListener(new WappActionClickListener(this, 0));

        LinearLayout downloadImageView = view.findViewById(R.id.downloadIV);
        downloadImageView.setOnClickListener(new WappActionClickListener(this, 1));

        selectAllCheckBox = view.findViewById(R.id.selectAll);
        selectAllCheckBox.setOnCheckedChangeListener(new SelectAllCheckListener(this, 0));
        sAccessLayout = view.findViewById(R.id.sAccessBtn);
        sAccessLayout.setOnClickListener(new WappActionClickListener(this, 2));

        // Without a stored tree nothing loads; the access button (listener mode 2) stays as the
        // way in.
        if (!getStatusTree().equals("")){
            populateGrid();
        }

        return view;
    }

    public void populateGrid() {
        // An AsyncTask can execute only once, so each refresh creates a new task; the field keeps
        // only the latest, for onDestroy to cancel.
        loaderTask = new StatusLoaderTask(this);
        loaderTask.execute(new Void[0]);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loaderTask != null) {
            loaderTask.cancel(true);
        }
    }
}
