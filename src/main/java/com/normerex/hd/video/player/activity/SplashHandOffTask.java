package com.normerex.hd.video.player.activity;

/**
 * The splash screen's delayed hand-off: runs SplashActivity.openHomeScreen() once the delay ends.
 */
public final class SplashHandOffTask implements Runnable {

    public final SplashActivity activity;

    public SplashHandOffTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.openHomeScreen();
    }
}
