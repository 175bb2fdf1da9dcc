/*
 * Full-screen player for one online video. onCreate decodes the "video" intent extra from JSON
 * into an Online. It then gives the VideoPlayer view the video's URL and title, enables swipe
 * gestures, sets the loading style and makes this activity the callback. onResume and onPause
 * start and pause playback as the activity is shown and hidden. Of the VideoCallback methods, only
 * onVFloatBtnClick acts, by going back; the others are empty.
 */
package com.normerex.hd.video.player.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.normerex.hd.video.player.R;
import com.normerex.hd.video.player.models.Online;
import com.normerex.hd.video.player.playerTool.VideoCallback;
import com.normerex.hd.video.player.playerTool.VideoPlayer;
import com.google.gson.Gson;

import listeners.BackClickListener;

public class OnlinePlayerActivity extends AppCompatActivity implements VideoCallback {

    public VideoPlayer player;
    /**
     * Decoded from the intent in onCreate; its video field is the playback URL and its name field
     * the title.
     */
    public Online video;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_player);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The screen stays awake while this activity is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        String json = getIntent().getStringExtra("video");
        // The intent must carry a "video" extra holding an Online as JSON. Gson returns null for a
        // missing extra, and the next use of video would then throw.
        video = new Gson().fromJson(json, Online.class);

        player = findViewById(R.id.player);
        player.getToolbar().setNavigationIcon(getResources().getDrawable(R.drawable.ic_back_));
        player.enableSwipeGestures(getWindow());
        player.setCallback(this);
        player.setLoadingStyle(9);
        player.setSource(Uri.parse(video.video));
        player.setTitle(video.name);

        player.getToolbar().setNavigationOnClickListener(new BackClickListener(this, 5));
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so playback starts as soon as the activity is
        // first shown.
        player.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // onResume starts it again.
        player.pause();
    }

    /**
     * This and the following callbacks are required by VideoCallback; all but onVFloatBtnClick are
     * left empty.
     */
    @Override
    public void onPreparing(VideoPlayer player) {

    }

    @Override
    public void onPrepared(VideoPlayer player) {

    }

    @Override
    public void onBuffering(int percent) {

    }

    @Override
    public void videoSize(VideoPlayer player, float videoWidth, float videoHeight, float viewWidth, float viewHeight, float aspectRatio) {

    }

    @Override
    public void onError(VideoPlayer player, Exception e) {

    }

    @Override
    public void onStarted(VideoPlayer player) {

    }

    @Override
    public void onPaused(VideoPlayer player) {

    }

    @Override
    public void onCompletion(VideoPlayer player) {

    }

    @Override
    public void onToggleControls(VideoPlayer player, boolean isShowing) {

    }

    @Override
    public void onPlayPrevClick(VideoPlayer player) {

    }

    @Override
    public void onPlayNextClick(VideoPlayer player) {

    }

    @Override
    public void onPauseBtnClick(VideoPlayer player, boolean isPaused) {

    }

    /**
     * The float button closes the player through the normal back handling instead of floating it.
     */
    @Override
    public void onVFloatBtnClick(VideoPlayer player, boolean isFloating) {
        onBackPressed();
    }

    @Override
    public void onAudioOnlyBtnClick(VideoPlayer player, boolean isAudioOnly) {

    }

    @Override
    public void onRotLockBtnClick(VideoPlayer player, boolean isRotBtnLocked) {

    }

    @Override
    public void onZoom(VideoPlayer player, boolean isZoom) {

    }
}
