/*
 * Plays the video at Utils.mPath full screen in a VideoView with a MediaController, with the back
 * icon handled by BackClickListener. The path is read once in onCreate, so Utils.mPath must be set
 * before launch. onResume sets that same path again and restarts playback.
 */
package com.normerex.hd.video.player.status;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.normerex.hd.video.player.R;

import listeners.BackClickListener;

public class VideoPlayerStatusActivity extends AppCompatActivity {
    public VideoView videoView;
    public String videoPath;
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player_status);
        // Full-screen mode hides the status bar over the player.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ImageView backView = findViewById(R.id.backIV);
        // DEFAULT_FLAG (0) is passed unchanged as BackClickListener's mode.
        backView.setOnClickListener(new BackClickListener(this, DEFAULT_FLAG));
        videoPath = Utils.mPath;
        videoView = findViewById(R.id.displayVV);
        videoView.setVideoPath(videoPath);

        // Create MediaController and attach it to the VideoView
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first launch both onCreate and onResume run, so the path is set and playback started
        // twice; setting the path again restarts the video from the beginning.
        videoView.setVideoPath(videoPath);
        videoView.start();
    }

}
