package com.normerex.hd.video.player;

import android.app.Application;

import com.normerex.hd.video.player.advertise.AppOpenManager;

/**
 * The application: starts the app open ad manager, which shows an ad when the app comes back to
 * the foreground.
 */
public class VideoPlayerApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // The manager registers itself for the activities' lifecycle, which keeps it.
        new AppOpenManager(this);
    }
}
