package com.normerex.hd.video.player.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class VideosListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final VideosListActivity activity;

    public VideosListRefreshListener(final VideosListActivity activity) {
        this.activity = activity;

    }
    @Override
    public void onRefresh() {
        // A new LoadVideosTask is started on every pull, with an empty argument array.
        new LoadVideosTask(this.activity).execute(new String[0]);
    }
}
