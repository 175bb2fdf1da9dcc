/*
 * On a click, registers a MainAdCloseListener with AdsManager and then asks AdsManager to show an
 * interstitial ad; going to MainActivity happens in that close callback.
 */
package app.status.listeners;

import android.view.View;

import com.normerex.hd.video.player.advertise.AdsManager;
import com.normerex.hd.video.player.status.RecentStatusActivity;

public final class MainNavClickListener implements View.OnClickListener {
    public final RecentStatusActivity activity;

    public MainNavClickListener(RecentStatusActivity rStatusActivity) {
        this.activity = rStatusActivity;
    }

    @Override
    public final void onClick(View view) {
        // Registered before the ad is requested, so the close event reaches this listener.
        AdsManager.setOnAdCloseListener(new MainAdCloseListener(this));
        AdsManager.dialogInterstitialAd(this.activity);
    }
}
