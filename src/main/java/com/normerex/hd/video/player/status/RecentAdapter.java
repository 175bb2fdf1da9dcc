/*
 * A BaseAdapter over a list shared with its fragment. Each row binds its thumbnail, video badge
 * and checkbox from the StatusModel at that position. Checking a box sets the model's selected
 * flag, then hands the whole list to onCheckboxListener, which can work out the selection itself.
 * Thumbnail taps go to PreviewClickListener with this adapter and the position.
 */
package com.normerex.hd.video.player.status;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.normerex.hd.video.player.R;

import app.status.listeners.PreviewClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of recent statuses: thumbnail, video mark and selection box per row; a tap on the thumbnail
 * opens the preview.
 */
public class RecentAdapter extends BaseAdapter {
    public final Fragment fragment;
    public final ArrayList<StatusModel> statusModels;
    /**
     * This class's getView calls it on every checkbox change, so it must be non-null there.
     * MyStatusAdapter passes null but overrides getView.
     */
    public final OnCheckboxListener onCheckboxListener;

    public interface OnCheckboxListener {
        /**
         * Receives the toggled box and the full model list, not just the selected models.
         */
        void onCheckboxListener(View view, List<StatusModel> filePaths);
    }

    public RecentAdapter(Fragment fragment, ArrayList<StatusModel> statusModels, OnCheckboxListener onCheckboxListener) {
        this.fragment = fragment;
        this.statusModels = statusModels;
        this.onCheckboxListener = onCheckboxListener;
    }

    @Override
    public int getCount() {
        return statusModels.size();
    }

    @Override
    public Object getItem(int position) {
        return statusModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever the list does.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused instead of inflating a new one.
        View view = convertView != null ? convertView : LayoutInflater.from(parent.getContext()).inflate(R.layout.row_recent, parent, false);
        StatusModel model = statusModels.get(position);
        ImageView imageView = view.findViewById(R.id.gridImage);
        Glide.with(fragment).load(model.getFilePath()).into(imageView);
        imageView.setOnClickListener(new PreviewClickListener(this, position));
        view.findViewById(R.id.gridImageVideo).setVisibility(Utils.isVideoFile(parent.getContext(), model.getFilePath()) ? View.VISIBLE : View.GONE);
        CheckBox checkBox = view.findViewById(R.id.checkbox);
        // The listener is dropped while a recycled box takes this row's state.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(model.isSelected());
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The model is captured from this bind; because the listener is replaced on each bind,
            // it never writes to a model from a row this view showed earlier.
            model.setSelected(isChecked);
            onCheckboxListener.onCheckboxListener(buttonView, statusModels);
        });
        return view;
    }

    /**
     * Not an override, since BaseAdapter receives no results itself; the host must forward
     * onActivityResult here. Other request codes are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Back from the preview (request 10): the rows are drawn again.
        if (requestCode == 10) {
            notifyDataSetChanged();
        }
    }
}
