package com.normerex.hd.video.player.activity;

import com.normerex.hd.video.player.models.Folder;

import java.util.Comparator;

/**
 * Folder order of LoadFoldersTask: by name, ignoring case.
 */
public final class FolderNameComparator implements Comparator<Folder> {

    @Override
    public int compare(Folder a, Folder b) {
        return a.getName().compareToIgnoreCase(b.getName());
    }
}
