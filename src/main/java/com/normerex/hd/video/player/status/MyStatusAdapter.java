/*
 * Reuses RecentAdapter's list and fragment but draws rows from row_my_status. A tap opens
 * PreviewActivity directly with the whole list, the tapped position and a non-empty
 * "statusdownload", so the preview hides its save button.
 */
package com.normerex.hd.video.player.status;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.normerex.hd.video.player.R;

import java.util.ArrayList;

/**
 * Grid of saved statuses; a tap opens the preview, which then offers no save.
 */
public class MyStatusAdapter extends RecentAdapter {

    /** Nothing acts on a selection of saved statuses, so StatusCheckListener only marks the model. */
    public MyStatusAdapter(Fragment fragment, ArrayList<StatusModel> statusModels) {
        super(fragment, statusModels, null);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(parent.getContext()).inflate(R.layout.row_my_status, parent, false);
        StatusModel model = statusModels.get(position);
        ImageView imageView = view.findViewById(R.id.gridImage);
        // Glide is tied to the fragment's lifecycle, so loads stop when the fragment goes away.
        Glide.with(fragment).load(model.getFilePath()).into(imageView);
        imageView.setOnClickListener(v -> {
            Intent intent = new Intent(fragment.getActivity(), PreviewActivity.class);
            // The whole list is parceled, so the preview can page through every status starting
            // from the tapped one.
            intent.putParcelableArrayListExtra("images", statusModels);
            intent.putExtra("position", position);
            intent.putExtra("statusdownload", "download");
            fragment.startActivity(intent);
        });
        view.findViewById(R.id.gridImageVideo).setVisibility(Utils.isVideoFile(parent.getContext(), model.getFilePath()) ? View.VISIBLE : View.GONE);
        CheckBox checkBox = view.findViewById(R.id.checkbox);
        // The listener is cleared before setChecked, so a recycled box does not fire its previous
        // row's listener with this row's state.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(model.isSelected());
        // A new listener is set on each bind, so it always refers to the row currently shown.
        checkBox.setOnCheckedChangeListener(new StatusCheckListener(this, position));
        return view;
    }
}
