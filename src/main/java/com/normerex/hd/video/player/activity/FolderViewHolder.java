/*
 * Caches the thumbnail, title and count views of a folder row, so binding can set them without
 * looking them up each time.
 */
package com.normerex.hd.video.player.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normerex.hd.video.player.R;

public final class FolderViewHolder extends RecyclerView.ViewHolder {
    public final ImageView thumbnail;
    public final TextView countText;
    public final TextView titleText;

    public FolderViewHolder(View view) {
        super(view);
        this.thumbnail = view.findViewById(R.id.galleryImage);
        this.countText = view.findViewById(R.id.gallery_count);
        this.titleText = view.findViewById(R.id.gallery_title);
    }
}
