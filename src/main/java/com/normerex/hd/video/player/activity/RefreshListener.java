package com.normerex.hd.video.player.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.normerex.hd.video.player.status.RecentWapp;

/**
 * onComplete: VideosListActivity's review flow has ended, and "review" is stored so it is not
 * asked again. onRefresh: RecentWapp's pull to refresh reloads its grid.
 */
public final class RefreshListener implements OnCompleteListener, SwipeRefreshLayout.OnRefreshListener {
    public final Object owner;

    public RefreshListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(Task task) {
        ((VideosListActivity) owner).prefsEditor.putBoolean("review", true).apply();
    }

    @Override
    public void onRefresh() {
        ((RecentWapp) owner).populateGrid();
    }
}
