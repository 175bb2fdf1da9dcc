/*
 * Full-screen video player screen that acts as the VideoCallback of its VideoPlayer view. Once
 * storage permission is held, initPlayback takes the source from intent extras: an audio hand-off
 * with a resume position, a gallery list with an index, or an ACTION_VIEW URI. Lifecycle methods
 * save the position on pause and restore it on resume, and they pair a noisy-audio receiver and
 * audio-focus request with releasePlayback. The current path and position can be handed to
 * FloatingVideoView or NotificationService before the screen stops. HDorNot needs the retriever
 * made in initPlayback, and the service intents exist only after onPreparing has run.
 */
package com.normerex.hd.video.player.activity;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;

import com.normerex.hd.video.player.R;
import com.normerex.hd.video.player.advertise.AdsManager;
import com.normerex.hd.video.player.playerTool.VideoCallback;
import com.normerex.hd.video.player.playerTool.VideoPlayer;
import com.normerex.hd.video.player.service.FloatingVideoView;
import com.normerex.hd.video.player.service.NotificationService;
import com.normerex.hd.video.player.util.Function;
import com.normerex.hd.video.player.util.RealPathUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import callbacks.ActivityBroadcastReceiver;

public class VideoPlayerActivity extends AppCompatActivity implements VideoCallback, AudioManager.OnAudioFocusChangeListener {
    /**
     * Rebuilt in each onCreate: READ_MEDIA_VIDEO from API 33 onward, otherwise read and write
     * external storage.
     */
    public static String[] PERMISSIONS;
    public final Handler handler = new Handler();
    public String currentPath, videoTitle = "Bulls eye.mp4";
    /**
     * Raw list of maps whose "path" entry changeVideo reads; set only when launched with a "path"
     * extra.
     */
    public ArrayList pathList;
    /**
     * Index into pathList; set only in the gallery launch mode, and the next/previous handlers
     * unbox it.
     */
    public Integer currentIndex;
    /**
     * previousVideo mirrors the preference that startFloatingView writes; isExiting stops onPause
     * from releasing a second time; resumeOnFocus marks playback paused by focus loss.
     */
    public boolean   previousVideo, isExiting = false, resumeOnFocus = false, isLandscape = false, fromViewIntent = false;
    public Uri dataUri;
    /**
     * currentPosition is in player milliseconds and is restored on prepare and resume; errorCount
     * lets only the first error be handled.
     */
    public int currentPosition, errorCount = 0;
    public float videoWidth, videoHeight;
    public MediaMetadataRetriever metadataRetriever;
    public VideoPlayer player;
    public AudioManager audioManager;
    public Intent floatIntent, notificationIntent;
    /**
     * Compared with the clock in onResume to decide whether to resume or stay paused.
     */
    public long pauseTime;
    /**
     * Both run on the shared handler, so every removeCallbacksAndMessages(null) also cancels them.
     */
    public VideoPlayerDelayedTask zoomHideRunnable, preparedRunnable;
    public Button zoomOk;

    public SharedPreferences prefs;
    /**
     * Registered in each onResume and unregistered in releasePlayback.
     */
    public final ActivityBroadcastReceiver audioNoisyReceiver = new ActivityBroadcastReceiver(this);
    public boolean is1080p = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PERMISSIONS = new String[]{Manifest.permission.READ_MEDIA_VIDEO};
        }else {
            PERMISSIONS = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,};
        }

        player = findViewById(R.id.player);
        zoomOk = findViewById(R.id.zoom_btn);
        player.getToolbar().setNavigationIcon(getResources().getDrawable(R.drawable.ic_back_));
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // True when the last video sent to the floating view was HD; onError uses this.
        previousVideo = prefs.getBoolean("previousVideo", false);

        player.enableSwipeGestures(getWindow());

        // Posted 50 ms after each prepare.
        preparedRunnable = new VideoPlayerDelayedTask(this, 0);

        // Posted 2000 ms after a zoom starts.
        zoomHideRunnable = new VideoPlayerDelayedTask(this, 1);

        zoomOk.setOnClickListener(new VideoPlayerClickListener(this, 0));

        player.getToolbar().setNavigationOnClickListener(new VideoPlayerClickListener(this, 1));

        // Without permission, playback waits for request code 10 in onRequestPermissionsResult.
        if (Function.hasPermissions(this, PERMISSIONS)) {
            initPlayback();
        } else {
            ActivityCompat.requestPermissions(VideoPlayerActivity.this, PERMISSIONS, 10);
        }
    }

    /**
     * Moves to the entry at currentIndex, so callers must keep that index inside pathList. The new
     * file plays from the start, HD detection is redone, and the edge buttons are refreshed.
     */
    public void changeVideo() {
        player.reset();
        currentPath = (String) ((HashMap<?, ?>) pathList.get(currentIndex)).get("path");
        player.setSource(Uri.fromFile(new File(currentPath)));
        videoTitle = Uri.parse(currentPath).getLastPathSegment();
        player.setTitle(videoTitle);
        // Zeroed so onPrepared does not seek the new video to the old one's offset.
        currentPosition = 0;
        player.start();
        HDorNot();
        prevNxtBtnvisib();
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                // resume playback
                player.setVolume(1.0f, 1.0f);
                // resumeOnFocus ensures only playback paused by a focus loss is restarted, and the
                // volume returns to full after a duck to 0.1.
                if (!player.isPlaying() && resumeOnFocus) {
                    player.start();
                    resumeOnFocus = false;
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                // Lost focus for an unbounded amount of time.
                // Pause playback and resume it if focus comes back
                if (player.isPlaying()) {
                    player.pause();
                    resumeOnFocus = true;
                }
                break;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                // Lost focus for a short time, but we have to stop
                // playback until focus comes back
                if (player.isPlaying()) {
                    player.pause();
                    resumeOnFocus = true;
                }
                break;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                // Lost focus for a short time, but it's ok to keep playing
                // at an attenuated level
                if (player.isPlaying()) player.setVolume(0.1f, 0.1f);
                break;
        }
    }

    @Override
    public void onError(VideoPlayer player, Exception exception) {
        // Only the first error is acted on; later errors while the dialog or exit is pending are
        // ignored.
        errorCount++;
        if (1 == errorCount) {
            final ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            boolean isServiceRunning = false;
            if (manager != null) {
                // Scans running services for FloatingVideoView to tell whether a floating player
                // is active.
                for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                    if (FloatingVideoView.class.getName().equals(service.service.getClassName())) {
                        isServiceRunning = true;
                        break;
                    }
                }
            }
            // With the floating service running and either this video or the last floated one HD,
            // the service is stopped and the screen exits. HD alone gets an unsupported message.
            // Every other case gets a blocking dialog.
            if (isServiceRunning && (is1080p || previousVideo)) {
                stopService(floatIntent);
                Toast.makeText(this, "Try again !!", Toast.LENGTH_SHORT).show();
                exit();
            } else if (is1080p) {
                Toast.makeText(this, "Your device won't support HD videos !!", Toast.LENGTH_SHORT).show();
                exit();
            } else {
                if (fromViewIntent) {
                    // For a video opened from another app, this clears the package's
                    // default-handler choices.
                    getPackageManager().clearPackagePreferredActivities(getPackageName());
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("Sorry !! This video can't be played");
                builder.setPositiveButton("OK", new VideoPlayerDialogClickListener(this,1));
                builder.setCancelable(false);
                AlertDialog errorDialog = builder.create();
                errorDialog.show();
                errorDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
            }
        }
    }

    @Override
    public void onPause() {
        // Skipped when exit or startFloatingView already released and stopped playback.
        if (!isExiting) {
            currentPosition = player.getCurrentPosition();
            player.pause();
            releasePlayback();
            pauseTime = System.currentTimeMillis();
        }
        super.onPause();
    }

    @Override
    public void onPlayNextClick(VideoPlayer player) {
        // No bounds check is made here; the end-of-list state is passed to the player by
        // prevNxtBtnvisib.
        currentIndex = currentIndex + 1;
        changeVideo();
    }

    @Override
    public void onPlayPrevClick(VideoPlayer player) {
        currentIndex = currentIndex - 1;
        changeVideo();
    }

    @Override
    public void onPrepared(VideoPlayer player) {
        // A nonzero position comes from an audio hand-off's "duration" extra or from a pause.
        handler.postDelayed(preparedRunnable, 50);
        if (0 != currentPosition) player.seekTo(currentPosition);
        player.setTitle(videoTitle);
    }

    @Override
    public void onPreparing(VideoPlayer player) {
        // Built here, so startFloatingView and the audio-only handler work only after preparation
        // has begun.
        floatIntent = new Intent(this, FloatingVideoView.class);
        notificationIntent = new Intent(this, NotificationService.class);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 10:
                // Only the first result is checked, which is the first entry of PERMISSIONS.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initPlayback();
                } else {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
                        builder.setTitle("Storage permission");
                        builder.setMessage("This permission is needed to play videos");
                        builder.setPositiveButton("Grant", new VideoPlayerDialogClickListener(this,2));
                        builder.setCancelable(false);
                        android.app.AlertDialog rationaleDialog = builder.create();
                        rationaleDialog.show();
                        rationaleDialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
                    } else {
                        Toast.makeText(getBaseContext(), "Permission not granted. Kindly grant permission from settings.", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        player.seekTo(currentPosition);
        if (System.currentTimeMillis() - pauseTime > 1000) {
            player.pause();
            player.showControls();
        } else {
            player.start();
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        // Registered on every resume to pair with the unregister in releasePlayback during
        // onPause.
        registerReceiver(audioNoisyReceiver, intentFilter);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (null != audioManager) audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        isExiting = false;
    }

    @Override
    public void onRotLockBtnClick(VideoPlayer player, boolean isRotLocked) {
        if (isRotLocked) {
            if (isLandscape) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            }
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }

    @Override
    public void onToggleControls(VideoPlayer player, boolean isShown) {
        // Visible controls show the system bars, while the layout flags keep content from
        // shifting; hidden controls use immersive mode to hide both bars.
        if (isShown) {
            this.player.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            this.player.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }

    @Override
    public void onVFloatBtnClick(VideoPlayer player, boolean fromFloat) {
        if (fromFloat) {
            // With overlay permission, an interstitial is shown and its close listener continues.
            // Otherwise a dialog offers the setting, and onActivityResult handles request code
            // 5469.
            if (Settings.canDrawOverlays(getApplicationContext()) ) {
                AdsManager.setOnAdCloseListener(new VideoPlayerAdCloseListener(this));
                AdsManager.dialogInterstitialAd(VideoPlayerActivity.this); //Interstitial Ad
            }  else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Overlay permission needed");
                builder.setMessage("Enable overlay permission to enjoy the float view feature");
                builder.setPositiveButton("OK", new VideoPlayerDialogClickListener(this,3));
                builder.setNegativeButton("CANCEL", new VideoPlayerDialogClickListener(this,4));
                builder.setCancelable(false);
                AlertDialog rationaleDialog = builder.create();
                rationaleDialog.show();
                rationaleDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
                rationaleDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
            }
        }
    }

    @Override
    public void onZoom(VideoPlayer player, boolean isZooming) {
        // Clears every pending task on the shared handler, including preparedRunnable, before a
        // new zoom-hide timer is started.
        handler.removeCallbacksAndMessages(null);
        if (isZooming) {
            zoomOk.setVisibility(View.VISIBLE);
            handler.postDelayed(zoomHideRunnable, 2000);
        } else {
            zoomOk.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // initPlayback makes the retriever only once the permissions are held.
        if (metadataRetriever != null) {
            try {
                metadataRetriever.release();
            } catch (IOException ignored) {}
        }
    }

    @Override
    public void videoSize(VideoPlayer player, float vWidth, float vHeight, float sWidth, float sHeight, float pxRatio) {
        videoWidth = vWidth;
        videoHeight = vHeight;
        // isLandscape comes from the surface size, not the video size; the video size is later
        // passed to the floating view.
        isLandscape = (sWidth > sHeight);
    }

    @Override
    public void onAudioOnlyBtnClick(VideoPlayer player, boolean isAudioOnly) {
        // The path and position go to NotificationService with action "action.startforeground",
        // and then this screen exits. If notifications are blocked, a dialog is shown instead.
        if (isAudioOnly) {
            if (NotificationManagerCompat.from(this).areNotificationsEnabled()){
                currentPosition = player.getCurrentPosition();
                notificationIntent.setAction("action.startforeground");
                notificationIntent.putExtra("audioPath", currentPath);
                notificationIntent.putExtra("Duration", currentPosition);
                startService(notificationIntent);
                exit();
            }
            else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Unblock notifications");
                builder.setMessage("Please unblock notifications to enjoy this feature");
                builder.setPositiveButton("OK", new VideoPlayerDialogClickListener(this,5));
                builder.setNegativeButton("CANCEL", new VideoPlayerDialogClickListener(this,0));
                builder.setCancelable(false);
                AlertDialog rationaleDialog = builder.create();
                rationaleDialog.show();
                rationaleDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
                rationaleDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
            }
        }
    }

    @Override
    public void onPauseBtnClick(VideoPlayer player, boolean isPaused) {}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 5469) {
            // The floating view starts only if the overlay permission is present on return.
            if (Settings.canDrawOverlays(this)) {
                startFloatingView();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Picks the launch mode by which extra is present. "AudioPath" restores a position from
     * "duration". "path" brings "position" and "pathList". With neither, the intent's data URI is
     * used.
     */
    public final void initPlayback() {
        String audioPath = getIntent().getStringExtra("AudioPath");
        String path = getIntent().getStringExtra("path");
        Uri source = null;

        if (audioPath != null) {
            currentPosition = getIntent().getIntExtra("duration", 0);
            currentPath = audioPath;
        } else if (path != null) {
            currentIndex = getIntent().getIntExtra("position", 0);
            pathList = (ArrayList) getIntent().getSerializableExtra("pathList");
            currentPath = path;
            prevNxtBtnvisib();
        } else {
            fromViewIntent = true;
            if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                dataUri = getIntent().getData();
                // Tries to resolve the view URI to a file path so the retriever and title can use
                // it.
                currentPath = RealPathUtils.getRealPathFromURI_API19(this, dataUri);
            }
            // If no real path can be resolved, the URI itself is played, named by its own path.
            if (null == currentPath) {
                currentPath = dataUri.getPath();
                source = dataUri;
            }
        }

        // Each timestamp is written only while it is still absent or 0, so the first playback
        // fixes it.
        if (prefs.getLong("adDelayFullScreen", 0) == 0) {
            prefs.edit().putLong("adDelayFullScreen", System.currentTimeMillis()).apply();
        }
        if (prefs.getLong("adDelayOnPaused", 0) == 0) {
            prefs.edit().putLong("adDelayOnPaused", System.currentTimeMillis()).apply();
        }

        player.setCallback(this);
        player.setLoadingStyle(9);
        // A URI source is used only when no file path was resolved; otherwise the file at
        // currentPath is played.
        player.setSource(source != null ? source : Uri.fromFile(new File(currentPath)));
        videoTitle = Uri.parse(currentPath).getLastPathSegment();
        // Created here rather than in onCreate, so HDorNot and onDestroy depend on initPlayback
        // having run.
        metadataRetriever = new MediaMetadataRetriever();
        HDorNot();
    }

    /**
     * Marks a video as HD when a frame is wider than 1800 px; for example, 1920 gives true and
     * 1280 gives false. Any failure is caught and leaves is1080p at its previous value, including
     * a value carried over from the prior video in changeVideo.
     */
    public void HDorNot() { //AutoChecking For HD Videos
        try {
            metadataRetriever.setDataSource(currentPath);
            is1080p = metadataRetriever.getFrameAtTime().getWidth() > 1800;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void exit() {
        // Set first so the onPause caused by leaving does not release or pause again.
        isExiting = true;
        releasePlayback();
        player.stop();
        onBackPressed();
    }

    /**
     * Unregistering throws when the receiver is not registered, so it is guarded. audioManager is
     * set in onResume, so this needs onResume to have run.
     */
    public final void releasePlayback() {
        try {
            unregisterReceiver(audioNoisyReceiver);
        }catch (Exception ignored){}
        audioManager.abandonAudioFocus(this);
        handler.removeCallbacksAndMessages(null);
    }

    public final void startFloatingView() {

        // Stores whether the floated video is HD so that a later onError can read it as
        // previousVideo.
        if (is1080p){
            prefs.edit().putBoolean("previousVideo", true).apply();
        }
        else {
            prefs.edit().putBoolean("previousVideo", false).apply();
        }

        currentPosition = player.getCurrentPosition();
        floatIntent.putExtra("audioPath", currentPath);
        floatIntent.putExtra("Width", videoWidth);
        floatIntent.putExtra("Height", videoHeight);
        floatIntent.putExtra("Duration", currentPosition);
        floatIntent.putExtra("is1080p", is1080p);
        startService(floatIntent);
        // Marks the screen as exiting and releases playback, but does not close the screen itself.
        isExiting = true;
        releasePlayback();
        player.stop();
    }

    public void prevNxtBtnvisib() {
        // A single-entry list hits both checks and disables both directions.
        if (currentIndex == 0) {
            player.onNoPrevVideo();
        }
        if (currentIndex == pathList.size() - 1) {
            player.onNoNextVideo();
        }
        // Tells the player the video came from the gallery list.
        player.fromOurGallery(true);
    }

    @Override
    public void onBuffering(int percent) {
    }

    @Override
    public void onCompletion(VideoPlayer player) {
    }

    @Override
    public void onPaused(VideoPlayer player) {
    }

    @Override
    public void onStarted(VideoPlayer player) {
    }
}
