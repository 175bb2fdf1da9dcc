package com.normerex.hd.video.player.advertise;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import ads.AppOpenLoadCallback;
import ads.FullScreenCallback;

/**
 * Keeps one app open ad loaded and shows it when the app returns to the foreground (its first
 * activity is started after all were stopped, not for a configuration change).
 */
public final class AppOpenManager implements Application.ActivityLifecycleCallbacks {

    public static boolean isShowingAd = false;

    public AppOpenAd appOpenAd;
    private final Application application;
    private Activity currentActivity;
    private int startedActivities;
    /** The last stop was a configuration change (rotation), so the next start is no return. */
    private boolean changingConfigurations;

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        fetchAd();
    }

    /** Loads an ad unless one is held; AppOpenLoadCallback stores it. */
    public void fetchAd() {
        if (appOpenAd != null) {
            return;
        }
        AppOpenAd.load(application, Config.G_OPEN_AD, new AdRequest.Builder().build(), new AppOpenLoadCallback(this));
    }

    private void showAdIfAvailable() {
        if (!Config.IS_SHOW_AD || isShowingAd) {
            return;
        }
        if (appOpenAd == null) {
            fetchAd();
            return;
        }
        // FullScreenCallback(type 0) sets isShowingAd, and on dismissal clears the ad and fetches the next.
        appOpenAd.setFullScreenContentCallback(new FullScreenCallback(this, 0));
        appOpenAd.show(currentActivity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
        if (startedActivities++ == 0 && !changingConfigurations) {
            showAdIfAvailable();
        }
        changingConfigurations = false;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        changingConfigurations = activity.isChangingConfigurations();
        startedActivities--;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
