/*
 * Opens MainActivity from the activity held by the parent MainNavClickListener once the
 * interstitial ad that listener requested has been closed.
 */
package app.status.listeners;

import android.content.Intent;

import com.normerex.hd.video.player.activity.MainActivity;
import com.normerex.hd.video.player.advertise.AdsManager;

public final class MainAdCloseListener implements AdsManager.CloseAdInterface {
    public final MainNavClickListener parent;

    public MainAdCloseListener(MainNavClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onAdClosed() {
        this.parent.activity.startActivity(new Intent(this.parent.activity, MainActivity.class));
    }
}
