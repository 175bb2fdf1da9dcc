/*
 * The view type of each row comes from its name. onCreateViewHolder inflates an ad or video layout
 * for that type, and onBindViewHolder tells the two apart by holder class, filling ad rows with a
 * native ad and video rows with name, thumbnail and a click that opens the player.
 */
package com.normerex.hd.video.player.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.normerex.hd.video.player.R;
import com.normerex.hd.video.player.activity.AdViewHolder;
import com.normerex.hd.video.player.activity.OnlinePlayerActivity;
import com.normerex.hd.video.player.advertise.NativeAdManager;
import com.normerex.hd.video.player.models.Online;

import java.util.ArrayList;

/**
 * The online videos: a row per Online with its thumbnail and name; a tap plays it in
 * OnlinePlayerActivity, which reads the row as JSON from the "video" extra. Rows named "ads" hold a
 * native ad instead.
 */
public class TemplateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types returned by getItemViewType and read by onCreateViewHolder.
     */
    private static final int TYPE_VIDEO = 0;
    private static final int TYPE_AD = 1;

    private final Activity activity;
    private final ArrayList<Online> videos;

    public TemplateAdapter(Activity activity, ArrayList<Online> videos) {
        this.activity = activity;
        this.videos = videos;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A row is an ad only when its name is exactly "ads"; null or any other name gives a video
        // row.
        return "ads".equals(videos.get(position).name) ? TYPE_AD : TYPE_VIDEO;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (viewType == TYPE_AD) {
            return new AdViewHolder(inflater.inflate(R.layout.item_ad_folders, parent, false));
        }
        return new VideoHolder(inflater.inflate(R.layout.item_online_video, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holder class matches view type, so a recycled ad holder is never bound as a video.
        if (holder instanceof AdViewHolder) {
            try {
                NativeAdManager.showNativeAd(activity, ((AdViewHolder) holder).adContainer);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        Online video = videos.get(position);
        VideoHolder videoHolder = (VideoHolder) holder;
        videoHolder.name.setText(video.name);
        // Glide ties the load to the activity's lifecycle and fills the recycled ImageView with
        // this row's thumbnail.
        Glide.with(activity).load(video.thumbnail).into(videoHolder.thumbnail);
        // Set on every bind and capturing this row's Online, so a recycled holder opens the right
        // video.
        videoHolder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(activity, OnlinePlayerActivity.class);
            // Gson turns the Online's fields into a JSON string.
            intent.putExtra("video", new Gson().toJson(video));
            activity.startActivity(intent);
        });
    }

    static final class VideoHolder extends RecyclerView.ViewHolder {
        final ImageView thumbnail;
        final TextView name;

        VideoHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.imageView);
            name = view.findViewById(R.id.tvTitle);
        }
    }
}
