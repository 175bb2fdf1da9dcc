/*
 * Plays a file's audio through a MediaPlayer as a foreground service, driven by start-command
 * intents. ACTION_START builds the player from a path and a position. The play, repeat and close
 * actions arrive from PendingIntents on the notification's buttons. Each command ends in
 * showNotification, which rebuilds both custom layouts from the current isPaused and looping
 * state, reposts the foreground notification and, while playing, schedules itself again one second
 * later through refresher. The mediaPlayer field is the shared state: null means nothing is
 * loaded, and any later non-start command then stops the service. Losing audio focus pauses
 * playback; onDestroy cancels the refresher, abandons focus and releases the player.
 */
package com.normerex.hd.video.player.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.normerex.hd.video.player.R;
import com.normerex.hd.video.player.activity.VideoPlayerActivity;

import java.io.File;
import java.io.IOException;

import app.norlalio.NotificationCompletionListener;

/**
 * Plays the sound of a video in the foreground with a notification. Started with the action
 * "action.startforeground" and the extras "audioPath" and "Duration" (the position in ms); the
 * notification's buttons come back here with the other actions.
 */
public class NotificationService extends Service implements AudioManager.OnAudioFocusChangeListener {
    /**
     * onStartCommand compares incoming actions with equals, so these strings must match exactly
     * what action() puts on the button intents.
     */
    public static final String ACTION_START = "action.startforeground";
    public static final String ACTION_PLAY = "action.playpause";
    public static final String ACTION_REPEAT = "action.repeat";
    public static final String ACTION_CLOSE = "action.close";
    public static final String CHANNEL_ID = "video_player_music";
    /**
     * Every startForeground call reuses this id, so each redraw replaces the one notification
     * instead of adding another.
     */
    public static final int NOTIFICATION_ID = 101;

    public MediaPlayer mediaPlayer;
    /**
     * Boxed flags that both start false and are read through auto-unboxing. isPaused drives the
     * play icon, the ongoing flag and the refresher. isCompleted is reset to false whenever
     * playback starts or resumes.
     */
    public Boolean isPaused = false, isCompleted = false;
    public String audioPath;
    public AudioManager audioManager;
    /**
     * Bound to the main looper, so the refresher always runs showNotification on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Redraws the notification every second while playing, so a tap opens the current position. */
    public final Runnable refresher = new Runnable() {
        @Override
        public void run() {
            showNotification();
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound; returning null refuses binding.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent counts as having no action, so with no player it falls into the stop
        // branch below.
        String action = intent == null ? null : intent.getAction();
        if (ACTION_START.equals(action)) {
            // On failure, start has already shown the toast and called stopSelf, so no
            // notification is posted.
            if (!start(intent.getStringExtra("audioPath"), intent.getIntExtra("Duration", 0))) {
                return START_NOT_STICKY;
            }
        } else if (mediaPlayer == null || ACTION_CLOSE.equals(action)) {
            // Passing true also removes the notification along with the foreground state.
            stopForeground(true);
            stopSelf();
            return START_NOT_STICKY;
        } else if (ACTION_PLAY.equals(action)) {
            // The toggle reads isPaused rather than mediaPlayer.isPlaying(), so every place that
            // pauses the player must also set the flag, as onAudioFocusChange does.
            if (isPaused) {
                mediaPlayer.start();
                isPaused = false;
                isCompleted = false;
            } else {
                mediaPlayer.pause();
                isPaused = true;
            }
        } else if (ACTION_REPEAT.equals(action)) {
            // Only the MediaPlayer's looping state changes here; buildViews reads isLooping back
            // for the icon, so no separate flag is kept.
            mediaPlayer.setLooping(!mediaPlayer.isLooping());
        }
        // Every command that keeps the service alive redraws, so the icons show the change just
        // made.
        showNotification();
        // With NOT_STICKY the system does not recreate the service after its process is killed
        // unless start intents are still pending.
        return START_NOT_STICKY;
    }

    /**
     * Replaces any current player with a new one on path, seeks to position (in ms) and plays.
     * Returns false if the source cannot be set or prepared.
     */
    private boolean start(String path, int position) {
        if (mediaPlayer != null) {
            // The old player is released before the field is overwritten, so switching tracks
            // never leaves two players holding resources.
            mediaPlayer.release();
        }
        audioPath = path;
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            // prepare() is synchronous, so seekTo and start below act on a ready player. A missing
            // or unsupported file lands in the catch.
            mediaPlayer.prepare();
        } catch (IOException | RuntimeException e) {
            // Clearing the field lets a later play, repeat or close intent take the stop branch
            // instead of touching an unprepared player.
            mediaPlayer = null;
            Toast.makeText(this, "Sorry !! This video can't be played", Toast.LENGTH_SHORT).show();
            stopSelf();
            return false;
        }
        mediaPlayer.setOnCompletionListener(new NotificationCompletionListener(this));
        // Seeking before start resumes where the caller left off; for example, Duration 65000
        // begins playback at 1:05.
        mediaPlayer.seekTo(position);
        mediaPlayer.start();
        isPaused = false;
        isCompleted = false;
        // The manager is kept in a field so onDestroy can abandon the same focus request with this
        // listener.
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (audioManager != null) {
            // Registering this service as the listener routes focus changes to onAudioFocusChange.
            audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
        return true;
    }

    /** Posts the notification with the track name, play/pause, repeat and close. */
    public void showNotification() {
        // The pending redraw is removed first, so commands and the timer together never leave more
        // than one scheduled refresh.
        handler.removeCallbacks(refresher);
        // Notification channels exist only from Android O. Creating a channel whose id already
        // exists does not add a second one, so this can safely run on every redraw.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, getString(R.string.video_player_music),
                    NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
        // The collapsed and expanded layouts get the same text, icons and buttons from buildViews.
        RemoteViews small = buildViews(R.layout.notification_bar);
        RemoteViews big = buildViews(R.layout.notification_bar_expanded);

        // A tap resumes in the full player where the sound is now.
        Intent open = new Intent(this, VideoPlayerActivity.class);
        open.putExtra("AudioPath", audioPath);
        // The position is read when the notification is built; with the one-second refresh, a tap
        // lags the sound by about a second at most.
        open.putExtra("duration", mediaPlayer.getCurrentPosition());
        // NEW_TASK is required to start an activity from a service context.
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with UPDATE_CURRENT replaces the extras of the existing PendingIntent, so
        // a tap delivers the newest position.
        PendingIntent content = PendingIntent.getActivity(this, 0, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(new File(audioPath).getName())
                .setCustomContentView(small)
                .setCustomBigContentView(big)
                .setContentIntent(content)
                .setOnlyAlertOnce(true)
                .setOngoing(!isPaused)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        // Each call both keeps the service in the foreground and replaces the notification posted
        // under NOTIFICATION_ID.
        startForeground(NOTIFICATION_ID, builder.build());
        if (!isPaused) {
            // The next redraw is scheduled only while playing; once paused, the timer stays off
            // until a command or focus change redraws.
            handler.postDelayed(refresher, 1000);
        }
    }

    /**
     * Fills one layout from audioPath, isPaused and the looping state. audioPath and mediaPlayer
     * must be non-null here, which is the case after a successful start.
     */
    private RemoteViews buildViews(int layout) {
        RemoteViews views = new RemoteViews(getPackageName(), layout);
        views.setTextViewText(R.id.status_bar_track_name, new File(audioPath).getName());
        // The icon shows what a tap will do: play when paused, pause while playing.
        views.setImageViewResource(R.id.status_bar_play, isPaused ? R.drawable.svg_float_play : R.drawable.svg_float_pause);
        views.setImageViewResource(R.id.status_bar_repeat,
                mediaPlayer.isLooping() ? R.drawable.float_repeat_on : R.drawable.float_repeat_off);
        // Each button sends its action back to onStartCommand of this service.
        views.setOnClickPendingIntent(R.id.status_bar_play, action(ACTION_PLAY, 1));
        views.setOnClickPendingIntent(R.id.status_bar_repeat, action(ACTION_REPEAT, 2));
        views.setOnClickPendingIntent(R.id.status_bar_collapse, action(ACTION_CLOSE, 3));
        return views;
    }

    /**
     * Builds a service PendingIntent that carries only the action name; IMMUTABLE keeps the system
     * from filling in or changing the intent.
     */
    private PendingIntent action(String name, int requestCode) {
        Intent intent = new Intent(this, NotificationService.class).setAction(name);
        return PendingIntent.getService(this, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Another player (the full player too) took the sound: pause and say so.
        if ((focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
                && mediaPlayer != null && mediaPlayer.isPlaying()) {
            // Setting isPaused makes the play button resume playback and stops the refresher after
            // this redraw. Regaining focus is not handled, so playback stays paused until play is
            // pressed.
            mediaPlayer.pause();
            isPaused = true;
            showNotification();
        }
    }

    @Override
    public void onDestroy() {
        // The timer is removed first, so no refresher runs against the released player.
        handler.removeCallbacks(refresher);
        if (audioManager != null) {
            audioManager.abandonAudioFocus(this);
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // The field is cleared so that nothing left over treats the released player as live.
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
