package app.status.listeners;

import android.content.Intent;

import com.normerex.hd.video.player.advertise.AdsManager;
import com.normerex.hd.video.player.status.MyStatusActivity;

/**
 * Runs after the interstitial closes and opens MyStatusActivity.
 */
public final class MyStatusAdCloseListener implements AdsManager.CloseAdInterface {
    public final MyStatusClickListener parent;

    public MyStatusAdCloseListener(MyStatusClickListener myStatusClickListener) {
        this.parent = myStatusClickListener;
    }

    @Override
    public final void onAdClosed() {
        MyStatusClickListener myStatusClickListener = this.parent;
        myStatusClickListener.activity.startActivity(new Intent(myStatusClickListener.activity, MyStatusActivity.class));
    }
}
