/*
 * Holds a list row inflated for an ad slot, keeping the container view that FolderListAdapter
 * fills with a native ad.
 */
package com.normerex.hd.video.player.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.normerex.hd.video.player.R;

public final class AdViewHolder extends RecyclerView.ViewHolder {
    public final ViewGroup adContainer;

    public AdViewHolder(View view) {
        super(view);
        this.adContainer = view.findViewById(R.id.fl_adplaceholder);
    }
}
