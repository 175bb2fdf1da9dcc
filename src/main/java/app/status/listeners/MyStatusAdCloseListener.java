/*
 * Opens MyStatusActivity from the activity held by the parent MyStatusClickListener once the
 * interstitial ad that listener requested has been closed.
 */
package app.status.listeners;

import android.content.Intent;

import com.normerex.hd.video.player.advertise.AdsManager;
import com.normerex.hd.video.player.status.MyStatusActivity;

public final class MyStatusAdCloseListener implements AdsManager.CloseAdInterface {
    public final MyStatusClickListener parent;

    public MyStatusAdCloseListener(MyStatusClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onAdClosed() {
        this.parent.activity.startActivity(new Intent(this.parent.activity, MyStatusActivity.class));
    }
}
