/*
 * Feeds the folder RecyclerView from a list where entries named "ads" mark native ad slots and
 * every other entry is a folder. getItemViewType returns 1 for those slots and 0 otherwise.
 * onCreateViewHolder turns that type into an AdViewHolder or a FolderViewHolder. onBindViewHolder
 * then either shows a native ad or fills the name and count and attaches a FolderClickListener.
 * The adapter keeps the caller's list reference rather than a copy, so later changes to that list
 * show here.
 */
package com.normerex.hd.video.player.activity;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normerex.hd.video.player.R;
import com.normerex.hd.video.player.advertise.NativeAdManager;
import com.normerex.hd.video.player.models.Folder;

import java.util.List;

public final class FolderListAdapter extends RecyclerView.Adapter {
    public final MainActivity mainActivity;
    public final Activity activity;
    public final List folders;

    /**
     * Both mainActivity and activity come in as MainActivity. activity is the one used for
     * inflating rows and showing ads.
     */
    public FolderListAdapter(MainActivity mainActivity, MainActivity activity, List folders) {
        this.mainActivity = mainActivity;
        this.activity = activity;
        this.folders = folders;
    }

    public final int getItemCount() {
        return this.folders.size();
    }

    public final int getItemViewType(int position) {
        // The match is exact and case-sensitive, so a real folder named "ads" is also treated as
        // an ad slot.
        if (((Folder) this.folders.get(position)).getName().equals("ads")) {
            return 1;
        }
        return 0;
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof AdViewHolder) {
            AdViewHolder adViewHolder = (AdViewHolder) viewHolder;
            try {
                NativeAdManager.showNativeAd(this.activity, adViewHolder.adContainer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Folder folder = (Folder) this.folders.get(position);
            try {
                FolderViewHolder folderViewHolder = (FolderViewHolder) viewHolder;
                ImageView imageView = folderViewHolder.thumbnail;
                TextView titleText = folderViewHolder.titleText;
                TextView countText = folderViewHolder.countText;
                imageView.setId(position);
                countText.setId(position);
                titleText.setId(position);
                if (folder.getName().equals("0")) {
                    titleText.setText("Internal Storage");
                } else {
                    titleText.setText(folder.getName());
                }
                // Counts of 0 and 1 both take the singular: 0 gives "0 Video", while 5 gives "5
                // Videos".
                if (folder.getTotalVideos() <= 1) {
                    countText.setText(folder.getTotalVideos() + " Video");
                } else {
                    countText.setText(folder.getTotalVideos() + " Videos");
                }
                // A new listener is set on every bind with this position and folder, so a recycled
                // row opens the folder it now shows.
                viewHolder.itemView.setOnClickListener(new FolderClickListener(this, position, folder));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 1) {
            return new AdViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_ad_folders, viewGroup, false));
        }
        return new FolderViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_folders, viewGroup, false));
    }
}
