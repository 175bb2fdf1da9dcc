/*
 * Handles pull-to-refresh on the main screen by hiding the empty-state layout and starting a new
 * LoadFoldersTask for the activity on each pull.
 */
package com.normerex.hd.video.player.activity;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class MainRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MainActivity activity;

    public MainRefreshListener(final MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onRefresh() {
        // Hidden before the reload starts, so a stale empty message is not shown while the folders
        // load.
        this.activity.emptyLayout.setVisibility(View.GONE);
        new LoadFoldersTask(this.activity).execute(new Void[0]);
    }
}
