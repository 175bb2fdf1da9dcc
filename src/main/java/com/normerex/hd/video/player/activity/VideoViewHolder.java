/*
 * Plain holder for the views of one video row, created in getView and kept as the row's tag for
 * reuse.
 */
package com.normerex.hd.video.player.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class VideoViewHolder {
    public ImageView thumbnail;
    public RelativeLayout selectedView;
    public TextView titleText, sizeText;
    public LinearLayout container;
}
