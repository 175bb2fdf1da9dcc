/*
 * When the notification service's player finishes and looping is off, marks playback as paused and
 * completed and redraws the notification; a looping player is left alone.
 */
package app.norlalio;

import android.media.MediaPlayer;

import com.normerex.hd.video.player.service.NotificationService;

public final class NotificationCompletionListener implements MediaPlayer.OnCompletionListener {
    public final NotificationService service;

    public NotificationCompletionListener(NotificationService notificationService) {
        this.service = notificationService;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        if (!this.service.mediaPlayer.isLooping()) {
            this.service.isPaused = true;
            this.service.isCompleted = true;
            this.service.showNotification();
        }
    }
}
