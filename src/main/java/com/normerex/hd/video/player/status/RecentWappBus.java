package com.normerex.hd.video.player.status;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.documentfile.provider.DocumentFile;

import com.normerex.hd.video.player.R;
import com.normerex.hd.video.player.activity.RefreshListener;

import app.status.listeners.SelectAllCheckListener;
import app.status.listeners.WappActionClickListener;

import java.io.File;

/**
 * RecentWapp for WhatsApp Business: the same grid, action bar and tasks over its own granted tree
 * (SharedPrefs.getWBTree) and its own status folder.
 */
public class RecentWappBus extends RecentWapp {

    @Override
    public DocumentFile[] getStatusFiles() {
        DocumentFile path = DocumentFile.fromTreeUri(requireContext().getApplicationContext(), Uri.parse(SharedPrefs.getWBTree(getActivity())));
        if (path == null || !path.exists() || !path.isDirectory() || !path.canRead() || !path.canWrite()) {
            return null;
        }
        return path.listFiles();
    }

    @Override
    public String getWhatsupFolder() {
        File media = new File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses");
        if (media.isDirectory()) {
            return "Android%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2F.Statuses";
        }
        return "WhatsApp%20Business%2FMedia%2F.Statuses";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A granted tree is kept as the WhatsApp Business one; other results go as in RecentWapp.
        if (this.requestCode == requestCode && resultCode == Activity.RESULT_OK) {
            Uri treeUri = data.getData();
            try {
                requireContext().getContentResolver().takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } catch (Exception e) {
                e.printStackTrace();
            }
            SharedPrefs.setWBTree(getActivity(), treeUri.toString());
            populateGrid();
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recent_fragment, container, false);

        loaderLayout = view.findViewById(R.id.loaderLay);
        emptyLayout = view.findViewById(R.id.emptyLay);
        gridView = view.findViewById(R.id.WorkImageGrid);
        swipeRefreshLayout = view.findViewById(R.id.swipeToRefresh);
        swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this, 4));
        actionLayout = view.findViewById(R.id.actionLay);
        view.findViewById(R.id.deleteIV).setOnClickListener(new WappActionClickListener(this, 0));
        view.findViewById(R.id.downloadIV).setOnClickListener(new WappActionClickListener(this, 1));
        selectAllCheckBox = view.findViewById(R.id.selectAll);
        selectAllCheckBox.setOnCheckedChangeListener(new SelectAllCheckListener(this, 1));
        sAccessLayout = view.findViewById(R.id.sAccessBtn);
        sAccessLayout.setOnClickListener(new WappActionClickListener(this, 2));

        if (!SharedPrefs.getWBTree(getActivity()).equals("")) {
            populateGrid();
        }
        return view;
    }
}
