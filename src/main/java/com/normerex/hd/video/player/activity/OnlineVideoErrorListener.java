/*
 * On any network error for the online video request, it stops both loading indicators; the error
 * itself is neither shown nor logged.
 */
package com.normerex.hd.video.player.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class OnlineVideoErrorListener implements Response.ErrorListener {
    public final OnlineVideoActivity activity;

    public OnlineVideoErrorListener(final OnlineVideoActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onErrorResponse(final VolleyError volleyError) {
        this.activity.progressBar.setVisibility(View.GONE);
        // Without this call, the swipe spinner keeps turning after a failed pull.
        this.activity.refreshLayout.setRefreshing(false);
    }
}
