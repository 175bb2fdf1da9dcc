package android.support.v4.media;

import com.normerex.hd.video.player.activity.SplashActivity;

/**
 * The splash screen's delayed hand-off: runs SplashActivity.HomeScreen() once the delay ends.
 */
public final class p_2 implements Runnable {

    public final int action;
    public final SplashActivity activity;

    public p_2(SplashActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.HomeScreen();
    }
}
