/*
 * Specializes RecentWapp for WhatsApp Business by overriding its hooks: the stored tree goes under
 * the Business key, and the status folder path points at Business media. Once the base view
 * exists, the select-all box gets kind 1.
 */
package com.normerex.hd.video.player.status;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.status.listeners.SelectAllCheckListener;

import java.io.File;

/**
 * RecentWapp for WhatsApp Business: the same grid, action bar and tasks over its own granted tree
 * (SharedPrefs.getWBTree), its own status folder and its own select-all kind.
 */
public class RecentWappBus extends RecentWapp {

    @Override
    public String getStatusTree() {
        return SharedPrefs.getWBTree(getActivity());
    }

    @Override
    public void setStatusTree(String treeUri) {
        SharedPrefs.setWBTree(getActivity(), treeUri);
    }

    @Override
    public String getWhatsupFolder() {
        // The scoped media location is checked first.
        File media = new File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses");
        if (media.isDirectory()) {
            // Returned already percent-encoded ("/" as %2F, space as %20). If the media folder is
            // missing, the top-level Business folder is used instead.
            return "Android%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2F.Statuses";
        }
        return "WhatsApp%20Business%2FMedia%2F.Statuses";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super builds the view and selectAllCheckBox first; setting the listener afterwards makes
        // it the one left on the box.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        selectAllCheckBox.setOnCheckedChangeListener(new SelectAllCheckListener(this, 1));
        return view;
    }
}
