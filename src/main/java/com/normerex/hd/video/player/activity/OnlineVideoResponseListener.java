/*
 * Handles the JSON reply of a Volley request for the online video list. It first hides the
 * activity's progress and refresh indicators, then checks the "success" flag and parses
 * data.videolist with Gson into Online models. It then refills the activity's videoList, inserting
 * "ads" placeholder entries, and notifies the adapter. State is shared with OnlineVideoActivity
 * through its progressBar, refreshLayout, videoList and adapter fields, and parsed items are also
 * appended to Config.storedVideoList.
 */
package com.normerex.hd.video.player.activity;

import android.util.Log;
import android.view.View;

import com.normerex.hd.video.player.advertise.Config;
import com.normerex.hd.video.player.models.Online;
import com.android.volley.Response;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The raw Response.Listener type makes onResponse take Object, which is cast to JSONObject outside
 * any try block.
 */
public final class OnlineVideoResponseListener implements Response.Listener {
    public final OnlineVideoActivity activity;

    public OnlineVideoResponseListener(OnlineVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject result = (JSONObject) obj;
        // Both indicators stop before parsing, so they end even when the reply is a failure or
        // malformed.
        activity.progressBar.setVisibility(View.GONE);
        activity.refreshLayout.setRefreshing(false);
        List<Online> dataList = null;
        Log.e("response json", obj.toString());
        try {
            // A false flag, or a missing key (which throws and is caught below), returns early and
            // leaves the current list and adapter unchanged.
            boolean success = result.getBoolean("success");
            if (!success) {
                return;
            }
            JSONObject data = result.getJSONObject("data");
            JSONArray results = data.getJSONArray("videolist");
            Gson gson = new Gson();
            Type type = new OnlineVideoListType().getType();
            dataList = gson.fromJson(results.toString(), type);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        List<Online> videoList = activity.videoList;

        try {
            if (dataList != null) {
                // Clearing first makes a refresh replace the shown list; Config.storedVideoList is
                // never cleared here, so it accumulates across responses.
                videoList.clear();
                Config.storedVideoList.addAll(dataList);
                videoList.addAll(dataList);
                // The second check sees the size after the first insert. With 10 items, the first
                // placeholder makes 11, which is more than 10, so a second goes at index 9. With 9
                // items the list reaches only 10 and gets one placeholder.
                if (videoList.size() > 2) {
                    Online temp = new Online();
                    temp.name = "ads";
                    videoList.add(2, temp);
                }
                if (videoList.size() > 10) {
                    Online temp = new Online();
                    temp.name = "ads";
                    videoList.add(9, temp);
                }
            }
            Log.e("AdsActivity", "Size dataList: " + videoList.size());
            activity.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
