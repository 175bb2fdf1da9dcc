/*
 * Shows an interstitial from the home screen and, through HomeToMainAdCloseListener, opens
 * MainActivity once the ad is closed.
 */
package com.normerex.hd.video.player.activity;

import android.view.View;

import com.normerex.hd.video.player.advertise.AdsManager;

public final class HomeInterstitialClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeInterstitialClickListener(final HomeActivity activity) {
        this.activity = activity;

    }
    @Override
    public void onClick(View view) {
        // Set before dialogInterstitialAd so the close listener is already in place by the time
        // the ad can close.
        AdsManager.setOnAdCloseListener(new HomeToMainAdCloseListener(this));
        AdsManager.dialogInterstitialAd(this.activity);
    }
}
