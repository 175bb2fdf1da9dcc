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
 * Volley listener that fills OnlineVideoActivity's list from the "data.videolist" JSON array.
 */
public final class OnlineVideoResponseListener implements Response.Listener {
    public final OnlineVideoActivity activity;

    public OnlineVideoResponseListener(OnlineVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject result = (JSONObject) obj;
        OnlineVideoActivity fragment = activity;
        // Loading indicators stop before parsing, so they also stop on a failed response.
        fragment.progressBar.setVisibility(View.GONE);
        fragment.refreshLayout.setRefreshing(false);
        List<Online> dataList = null;
        Log.e("response json", obj.toString());
        try {
            boolean success = result.getBoolean("success");
            // When success is false or parsing fails, the current list stays as it is.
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
        List<Online> list1 = fragment.videoList;

        try {
            if (dataList != null) {
                // The list is replaced, but Config.storedVideoList is only appended to.
                list1.clear();
                Config.storedVideoList.addAll(dataList);
                list1.addAll(dataList);
                // Adds "ads" placeholder rows, one at index 2 once there are more than 2 items. A
                // second goes at index 9 once there are more than 10 entries, counting the first
                // placeholder: 10 videos give 11 entries, then 12.
                if (list1.size() > 2) {
                    Online temp = new Online();
                    temp.name = "ads";
                    list1.add(2, temp);
                }
                if (list1.size() > 10) {
                    Online temp = new Online();
                    temp.name = "ads";
                    list1.add(9, temp);
                }
            }
            Log.e("AdsActivity", "Size dataList: " + list1.size());
            fragment.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
