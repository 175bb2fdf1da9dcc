package com.normerex.hd.video.player;

import android.app.Application;

import com.normerex.hd.video.player.advertise.AppOpenManager;

/**
 * The application: starts the app open ad manager, which shows an ad when the app comes back to
 * the foreground.
 */
public class VideoPlayerApp extends Application {

    public AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenManager = new AppOpenManager(this);
    }
}
