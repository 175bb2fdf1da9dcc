/*
 * A fragment that fills a grid with saved status files. onCreateView keeps the loader, empty and
 * grid views and starts PhotosLoaderTask with the fragment. getFromSdcard refills statusModels
 * from the two saved folders. ShowPhotosTask later hides the loader, shows the empty view if the
 * list is empty and builds the adapter over that same list.
 */
package com.normerex.hd.video.player.status;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.normerex.hd.video.player.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid of the statuses saved under Download/WA Saved Status, images and videos.
 */
public class MyPhotos extends Fragment {
    public RelativeLayout loaderLayout;
    public RelativeLayout emptyLayout;
    public GridView gridView;
    public MyStatusAdapter adapter;
    /**
     * The list is final and is cleared and refilled in place, so the adapter built on it always
     * holds the same object.
     */
    public final ArrayList<StatusModel> statusModels = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_status_fragment, container, false);
        loaderLayout = view.findViewById(R.id.loaderLay);
        emptyLayout = view.findViewById(R.id.emptyLay);
        gridView = view.findViewById(R.id.WorkImageGrid);
        new PhotosLoaderTask(this).execute();
        return view;
    }

    public void getFromSdcard() {
        // Clearing first keeps a repeated call from duplicating entries.
        statusModels.clear();
        for (String folder : new String[]{"Whatsapp Images", "Whatsapp Videos"}) {
            // listFiles returns null when the folder is missing or unreadable; that folder is then
            // skipped.
            File[] files = Utils.getSavedDirectory(folder).listFiles();
            if (files == null) {
                continue;
            }
            for (File file : files) {
                // Subfolders and dot files, such as .nomedia, are left out.
                if (file.isFile() && !file.getName().startsWith(".")) {
                    statusModels.add(new StatusModel(file.getAbsolutePath()));
                }
            }
        }
    }
}
