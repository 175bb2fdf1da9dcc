/*
 * Shows a video in a small window drawn over other apps and drives it from that window's buttons.
 * Each start command first releases any earlier player and window. It then reads the extras and
 * the saved scale, sizes the window with fitSize, prepares a MediaPlayer, inflates the layout and
 * hides controls for the current scale. Next it wires the listeners, adds the window and posts a
 * start task. The listeners and FloatingVideoTask runnables get this service and work through its
 * public fields. The surface callback connects the player to the screen, and onDestroy runs the
 * same release.
 */
package com.normerex.hd.video.player.service;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.normerex.hd.video.player.R;

import java.io.IOException;

import app.norlalio.FloatingActionListener;
import app.norlalio.FloatingDragListener;
import app.norlalio.FloatingVideoTask;
import app.norlalio.PlayPauseListener;
import app.norlalio.RepeatToggleListener;
import app.norlalio.ScaleButtonListener;

/**
 * Plays a video in a small window over other apps. Started with the extras "audioPath" (the file),
 * "Duration" (the position in ms), "Width" and "Height" (the video size); the window is the video
 * fitted to the screen's shorter side times the saved "ScaleFact" (0.6 to 1.0).
 */
public class FloatingVideoView extends Service implements AudioManager.OnAudioFocusChangeListener, SurfaceHolder.Callback {
    public WindowManager mWindowManager;
    public View mFloatingView, controls, playButton, forward, backward, plusBtn, minusBtn;
    public RelativeLayout mRelativeLayout;
    public ImageView repeat;
    public TextView duration, progress, forwardText, backText;
    public MediaPlayer mediaPlayer;
    public AudioManager mAudioManager;
    public SharedPreferences prefs;
    /**
     * Both handlers run on the main thread, and release clears everything pending on them, so no
     * queued task outlives the window.
     */
    public final Handler toggleHandler = new Handler(Looper.getMainLooper());
    public final Handler timerHandler = new Handler(Looper.getMainLooper());
    /**
     * Each runnable is built once for the service, so the same instance can be posted again or
     * removed by reference.
     */
    public final Runnable toggleRunnable = new FloatingVideoTask(this, 0);
    public final Runnable textRunnable = new FloatingVideoTask(this, 1);
    public final Runnable updater = new FloatingVideoTask(this, 3);
    public String videoPath;
    public int position;
    /**
     * videoWidth and videoHeight are the full-size window in pixels, as set by fitSize; the shown
     * size is each of them times scaleFactor.
     */
    public float videoWidth, videoHeight, scaleFactor;
    public boolean isControlShown;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not offered; the service only works through start commands.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Without an intent there are no extras to play, so nothing is opened.
        if (intent == null) {
            return START_NOT_STICKY;
        }
        // A second start replaces the window that is showing.
        release();
        videoPath = intent.getStringExtra("audioPath");
        // Despite its key, this extra is a start position in milliseconds, not a length; it
        // defaults to 0.
        position = intent.getIntExtra("Duration", 0);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // With no saved scale the factor is 1.0, which gives the full-size layout.
        scaleFactor = prefs.getFloat("ScaleFact", 1.0f);
        // Missing size extras arrive as 0, which fitSize turns into 16:9.
        fitSize(intent.getFloatExtra("Width", 0), intent.getFloatExtra("Height", 0));

        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(videoPath);
            // prepare runs on the main thread and blocks until the file is ready. Runtime errors
            // are caught with IOException, so a bad path or player state shows the toast instead
            // of ending the process.
            mediaPlayer.prepare();
        } catch (IOException | RuntimeException e) {
            Toast.makeText(this, "Sorry !! This video can't be played", Toast.LENGTH_SHORT).show();
            // stopSelf leads to onDestroy, whose release frees this player; no window has been
            // added yet.
            stopSelf();
            return START_NOT_STICKY;
        }

        mFloatingView = LayoutInflater.from(this).inflate(R.layout.floating_video_view, null);
        mRelativeLayout = mFloatingView.findViewById(R.id.relative_lyt);
        controls = mFloatingView.findViewById(R.id.buttons);
        playButton = mFloatingView.findViewById(R.id.play_btn);
        forward = mFloatingView.findViewById(R.id.forward);
        backward = mFloatingView.findViewById(R.id.backward);
        plusBtn = mFloatingView.findViewById(R.id.plus);
        minusBtn = mFloatingView.findViewById(R.id.minus);
        repeat = mFloatingView.findViewById(R.id.repeat);
        duration = mFloatingView.findViewById(R.id.duration);
        progress = mFloatingView.findViewById(R.id.progress);
        forwardText = mFloatingView.findViewById(R.id.forward_text);
        backText = mFloatingView.findViewById(R.id.back_text);
        ((SurfaceView) mFloatingView.findViewById(R.id.surf_view)).getHolder().addCallback(this);

        // Android O and later require the application-overlay type for windows over other apps;
        // older versions use the phone type.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        // WRAP_CONTENT makes the window follow the size set on mRelativeLayout. Not focusable
        // means key input stays with the app underneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, type, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // With top-start gravity, the x and y in params count from the top-left corner; the drag
        // and scale listeners share this params object.
        params.gravity = Gravity.TOP | Gravity.START;

        // The controls match the saved size as the scale buttons leave them.
        mRelativeLayout.getLayoutParams().width = Math.round(videoWidth * scaleFactor);
        mRelativeLayout.getLayoutParams().height = Math.round(videoHeight * scaleFactor);
        // At a factor of 0.8, forward, backward and repeat are hidden while plus and minus stay.
        // At 0.6 or below, minus, duration and progress go as well.
        if (scaleFactor >= 1.0f) {
            plusBtn.setVisibility(View.GONE);
        } else {
            forward.setVisibility(View.GONE);
            backward.setVisibility(View.GONE);
            repeat.setVisibility(View.GONE);
        }
        if (scaleFactor <= 0.6f) {
            minusBtn.setVisibility(View.GONE);
            duration.setVisibility(View.GONE);
            progress.setVisibility(View.GONE);
        }

        playButton.setOnClickListener(new PlayPauseListener(this));
        repeat.setOnClickListener(new RepeatToggleListener(this));
        plusBtn.setOnClickListener(new ScaleButtonListener(this, params, 0));
        minusBtn.setOnClickListener(new ScaleButtonListener(this, params, 1));
        mFloatingView.findViewById(R.id.close_btn).setOnClickListener(new FloatingActionListener(this, 0));
        mFloatingView.findViewById(R.id.full_view).setOnClickListener(new FloatingActionListener(this, 1));
        forward.setOnClickListener(new FloatingActionListener(this, 2));
        backward.setOnClickListener(new FloatingActionListener(this, 3));
        mFloatingView.setOnTouchListener(new FloatingDragListener(this, params));

        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // From here until release removes it, the view belongs to the window manager.
        mWindowManager.addView(mFloatingView, params);
        // The start task shows the controls, so the flag says they are shown.
        isControlShown = true;
        // Posting delays the start task until onStartCommand returns. If release runs first, the
        // task is dropped.
        toggleHandler.post(new FloatingVideoTask(this, 2));
        return START_NOT_STICKY;
    }

    /** Fits the video's shape into the screen's shorter side; an unknown size counts as 16:9. */
    private void fitSize(float width, float height) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The shorter side keeps the window within the screen in either orientation.
        int side = Math.min(metrics.widthPixels, metrics.heightPixels);
        if (width <= 0 || height <= 0) {
            width = 16;
            height = 9;
        }
        // On a 1080x2340 screen, a 1920x1080 video gets 1080 by 607.5; at scale 0.8 the layout
        // becomes 864 by 486. A 1080x1920 video gets 607.5 by 1080.
        if (width >= height) {
            videoWidth = side;
            videoHeight = side * height / width;
        } else {
            videoHeight = side;
            videoWidth = side * width / height;
        }
    }

    public void showControls() {
        controls.setVisibility(View.VISIBLE);
    }

    public void hideControls() {
        controls.setVisibility(View.GONE);
    }

    public void playVideo() {
        mediaPlayer.start();
        // The button image changes together with the player, so the icon always shows the next
        // action.
        playButton.setBackgroundResource(R.drawable.svg_float_pause);
    }

    public void pauseVideo() {
        mediaPlayer.pause();
        playButton.setBackgroundResource(R.drawable.svg_float_play);
    }

    /**
     * Only full and transient losses pause; ducking losses and focus gains change nothing, so
     * playback does not resume by itself.
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
        // Another player took the sound: pause, as the full player does.
        if ((focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
                && mediaPlayer != null && mediaPlayer.isPlaying()) {
            pauseVideo();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The surface can appear after the player has been released, which is why null is checked.
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    /** Ends the player, gives up audio focus and removes the window. */
    private void release() {
        // Pending tasks are cleared first, so none of them can run against a released player or a
        // removed view.
        toggleHandler.removeCallbacksAndMessages(null);
        timerHandler.removeCallbacksAndMessages(null);
        if (mAudioManager != null) {
            mAudioManager.abandonAudioFocus(this);
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Each part is released and then set to null, so a second call, as from onStartCommand and
        // then onDestroy, does nothing more.
        if (mFloatingView != null) {
            mWindowManager.removeView(mFloatingView);
            mFloatingView = null;
        }
    }

    @Override
    public void onDestroy() {
        release();
        super.onDestroy();
    }
}
