/*
 * Once the interstitial is closed, starts StartActivity and finishes the welcome screen, so
 * pressing back does not return to it.
 */
package com.normerex.hd.video.player.activity;

import android.content.Intent;

import com.normerex.hd.video.player.advertise.AdsManager;

public final class WelcomeAdCloseListener implements AdsManager.CloseAdInterface {
    public final WelcomeActivity activity;
    public WelcomeAdCloseListener(WelcomeActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onAdClosed() {
        this.activity.startActivity(new Intent(this.activity, StartActivity.class));
        this.activity.finish();
    }
}
