package app.status.listeners;

import android.content.Intent;

import com.normerex.hd.video.player.activity.MainActivity;
import com.normerex.hd.video.player.advertise.AdsManager;

/**
 * Runs after the interstitial closes and opens MainActivity.
 */
public final class MainAdCloseListener implements AdsManager.CloseAdInterface {
    public final MainNavClickListener parent;

    public MainAdCloseListener(MainNavClickListener mainNavClickListener) {
        this.parent = mainNavClickListener;
    }

    @Override
    public final void onAdClosed() {
        MainNavClickListener mainNavClickListener = this.parent;
        mainNavClickListener.activity.startActivity(new Intent(mainNavClickListener.activity, MainActivity.class));
    }
}
