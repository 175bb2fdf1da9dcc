/*
 * On click, registers an OnlineAdCloseListener and then requests an interstitial from
 * OnlineVideoActivity, so MainActivity is opened from the close callback.
 */
package com.normerex.hd.video.player.activity;

import android.view.View;

import com.normerex.hd.video.player.advertise.AdsManager;

public final class OnlineAdClickListener implements View.OnClickListener {
    public final OnlineVideoActivity activity;
    public OnlineAdClickListener(OnlineVideoActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        AdsManager.setOnAdCloseListener(new OnlineAdCloseListener(this));
        AdsManager.dialogInterstitialAd(activity);
    }
}
