/*
 * Supplies video rows to a list view, reading the video maps, the multi-select state and the host
 * activity from fields of VideosListActivity rather than keeping its own. Each row shows a Glide
 * thumbnail, an optional title and size, and a selection overlay. Each call to getView attaches
 * new click and long-click listeners. Rows are reused through a VideoViewHolder stored as the
 * view's tag.
 */
package com.normerex.hd.video.player.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.normerex.hd.video.player.R;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

public final class VideoListAdapter extends BaseAdapter {
    public final VideosListActivity activity;

    /**
     * The constructor writes the host activity, the data list and a new empty multi-select list
     * into VideosListActivity, so building an adapter drops any existing selection.
     */
    public VideoListAdapter(VideosListActivity videosListActivity, VideosListActivity hostActivity, ArrayList videoList) {
        this.activity = videosListActivity;
        videosListActivity.activity = hostActivity;
        videosListActivity.data = videoList;
        videosListActivity.multiSelectItems = new ArrayList<>();
    }

    public final int getCount() {
        return this.activity.data.size();
    }

    public final Object getItem(int position) {
        // getItem returns the position itself, not the video entry.
        return position;
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View view, ViewGroup viewGroup) {
        VideoViewHolder viewHolderVideos;
        if (view == null) {
            viewHolderVideos = new VideoViewHolder();
            view = LayoutInflater.from(activity.activity).inflate(R.layout.item_video_list, viewGroup, false);
            viewHolderVideos.container = view.findViewById(R.id.view_place1);
            viewHolderVideos.selectedView = view.findViewById(R.id.selected_view);
            viewHolderVideos.thumbnail = view.findViewById(R.id.galleryImage1);
            ImageView ivTypeImage = view.findViewById(R.id.video_icon);
            viewHolderVideos.titleText = view.findViewById(R.id.tittle);
            viewHolderVideos.sizeText = view.findViewById(R.id.size);
            // Info is hidden only when a row is inflated, and recycled rows keep that visibility.
            if (activity.shouldHideInfo) {
                viewHolderVideos.sizeText.setVisibility(View.GONE);
                viewHolderVideos.titleText.setVisibility(View.GONE);
            }
            view.setTag(viewHolderVideos);
        } else {
            viewHolderVideos = (VideoViewHolder) view.getTag();
        }
        viewHolderVideos.thumbnail.setId(position);
        // The overlay shows only in multi-select mode for a selected entry, and the other two
        // branches both hide it.
        if (activity.isMultiSelect && activity.multiSelectItems.contains(activity.data.get(position))) {
            viewHolderVideos.selectedView.setVisibility(View.VISIBLE);
        } else if (activity.isMultiSelect) {
            viewHolderVideos.selectedView.setVisibility(View.GONE);
        } else {
            viewHolderVideos.selectedView.setVisibility(View.GONE);
        }

        if (!activity.shouldHideInfo) {
            try {
                // File name without its extension
                String name = new File(activity.data.get(position).get("path")).getName();
                if (name != null) {
                    // The last dot is used, so "clip.v1.mp4" gives "clip.v1", and a name without a
                    // dot is kept whole.
                    int dotIndex = name.lastIndexOf(".");
                    if (dotIndex != -1) {
                        name = name.substring(0, dotIndex);
                    }
                }
                viewHolderVideos.titleText.setText(name);
                // The size string is parsed as a long byte count. A missing or non-numeric value
                // throws and is caught below, after the title has already been set.
                viewHolderVideos.sizeText.setText(VideosListActivity.formatFileSize(Long.parseLong(activity.data.get(position).get("size"))));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            // A failure while starting the thumbnail load is caught and ignored.
            Glide.with(activity.activity).load(new File(activity.data.get(position).get("path"))).into(viewHolderVideos.thumbnail);
        } catch (Exception e) {

        }
        viewHolderVideos.container.setOnLongClickListener(new VideosListLongClickListener(this, position));
        viewHolderVideos.container.setOnClickListener(new VideoClickListener(this, position));

        return view;

    }
}
