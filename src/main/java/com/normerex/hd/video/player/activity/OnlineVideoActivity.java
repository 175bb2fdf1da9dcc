/*
 * Lists online videos in a vertical RecyclerView through TemplateAdapter. When
 * Config.storedVideoList already has items, they are shuffled and copied into videoList with "ads"
 * placeholder entries inserted, and the progress bar is hidden. Otherwise the list starts empty
 * and a Volley GET for the video list is queued, with the response and error listeners receiving
 * this activity.
 */
package com.normerex.hd.video.player.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.normerex.hd.video.player.R;
import com.normerex.hd.video.player.adapter.TemplateAdapter;
import com.normerex.hd.video.player.advertise.AdsManager;
import com.normerex.hd.video.player.advertise.Config;
import com.normerex.hd.video.player.models.Online;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.Collections;

public class OnlineVideoActivity extends AppCompatActivity {

    public RecyclerView videoRecyclerView;
    public ProgressBar progressBar;
    public TemplateAdapter adapter;
    public SwipeRefreshLayout refreshLayout;

    /**
     * Raw list shared with the adapter; it holds Online items, including the "ads" placeholders.
     */
    public final ArrayList videoList = new ArrayList();

    /**
     * Takes a View so it matches the signature of an android:onClick handler.
     */
    public void back(View v) {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_video);
        try {
            AdsManager.showBannerAd(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        videoRecyclerView = findViewById(R.id.rvVideo);
        progressBar = findViewById(R.id.progressBar);
        refreshLayout = findViewById(R.id.slRefresh);


        if (Config.storedVideoList.size() != 0) {
            progressBar.setVisibility(View.GONE);
            // Collections.shuffle reorders the shared Config.storedVideoList itself, not a copy,
            // so other readers see the new order too.
            Collections.shuffle(Config.storedVideoList);
            videoList.addAll(Config.storedVideoList);

            // Each check uses the size left by any earlier insert. With 9 stored videos, a
            // placeholder goes in at index 2, giving 10, which is not above 10, so only one is
            // added. With 10 stored, the size becomes 11 and a second placeholder lands at index
            // 9.
            if (videoList.size() > 2) {
                Online online = new Online();
                online.name = "ads";
                videoList.add(2, online);
            }

            if (videoList.size() > 10) {
                Online online = new Online();
                online.name = "ads";
                videoList.add(9, online);
            }

        }

        videoRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new TemplateAdapter(this, videoList);
        videoRecyclerView.setAdapter(adapter);

        findViewById(R.id.cvLocal).setOnClickListener(new OnlineAdClickListener(this));

        refreshLayout.setOnRefreshListener(new OnlineRefreshListener(this));

        if (Config.storedVideoList.size() == 0) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, "https://videoapi.example/cric/mobile-api/playervideo/videolist.php", null, new OnlineVideoResponseListener(this), new OnlineVideoErrorListener(this));
            Volley.newRequestQueue(this).add(jsonObjectRequest);
        }
    }
}
