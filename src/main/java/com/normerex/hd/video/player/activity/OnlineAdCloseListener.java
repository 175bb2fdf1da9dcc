/*
 * Runs when the interstitial from OnlineAdClickListener is closed. It starts MainActivity from the
 * online video screen without finishing that screen here.
 */
package com.normerex.hd.video.player.activity;

import android.content.Intent;

import com.normerex.hd.video.player.advertise.AdsManager;

public final class OnlineAdCloseListener implements AdsManager.CloseAdInterface {
    public final OnlineAdClickListener clickListener;

    public OnlineAdCloseListener(OnlineAdClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onAdClosed() {
        this.clickListener.activity.startActivity(new Intent(this.clickListener.activity, MainActivity.class));
    }
}
