/*
 * Long-press handler for the list row at index that switches the video list into multi-select. The
 * first press vibrates briefly, sets isMultiSelect and starts the action mode if none is running.
 * Every press then hides the app bar, refreshes the list and passes index to onMultiSelect.
 */
package com.normerex.hd.video.player.activity;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;

public final class VideosListLongClickListener implements View.OnLongClickListener {
    public final VideoListAdapter adapter;
    public final int index;

    public VideosListLongClickListener(final VideoListAdapter adapter, final int index) {


        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public boolean onLongClick(View view) {
        if (!this.adapter.activity.isMultiSelect) {
            final Vibrator vibrator = (Vibrator)this.adapter.activity.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                // The null check skips vibration when the service lookup returns nothing; 100L is
                // the duration in milliseconds.
                vibrator.vibrate(100L);
            }
            this.adapter.activity.isMultiSelect = true;
            if (this.adapter.activity.actionMode == null) {
                this.adapter.activity.actionMode = this.adapter.activity.startActionMode(this.adapter.activity.mActionModeCallback);
            }
        }
        this.adapter.activity.appBarLayout.setVisibility(View.GONE);
        this.adapter.activity.adapter.notifyDataSetChanged();
        this.adapter.activity.onMultiSelect(this.index);
        return true;
    }
}
