/*
 * Handles a swipe-to-refresh on the online video screen. It shows the progress bar, empties both
 * the stored and the displayed video lists, and redraws the now-empty adapter. It then sends a GET
 * for the video list, whose result goes to OnlineVideoResponseListener or
 * OnlineVideoErrorListener.
 */
package com.normerex.hd.video.player.activity;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.normerex.hd.video.player.advertise.Config;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

public final class OnlineRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final OnlineVideoActivity activity;

    public OnlineRefreshListener(OnlineVideoActivity activity) {
        this.activity = activity;
    }

    public final void onRefresh() {
        activity.progressBar.setVisibility(View.VISIBLE);
        // Both lists are cleared up front, before any response arrives.
        Config.storedVideoList.clear();
        activity.videoList.clear();
        activity.adapter.notifyDataSetChanged();
        // The GET has no body, and each refresh creates a new request queue.
        Volley.newRequestQueue(activity).add(new JsonObjectRequest(Request.Method.GET, "https://videos.example/cric/mobile-api/playervideo/videolist.php", null, new OnlineVideoResponseListener(activity), new OnlineVideoErrorListener(activity)));
    }
}
