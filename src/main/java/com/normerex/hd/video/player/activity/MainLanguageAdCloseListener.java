/*
 * Ad-close callback that starts LanguageActivity from the held MainActivity once the
 * interstitial's close callback fires.
 */
package com.normerex.hd.video.player.activity;

import android.content.Intent;

import com.normerex.hd.video.player.advertise.AdsManager;

public final class MainLanguageAdCloseListener implements AdsManager.CloseAdInterface {
    public final MainActivity activity;

    public MainLanguageAdCloseListener(final MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onAdClosed() {
        this.activity.startActivity(new Intent(this.activity, LanguageActivity.class));
    }
}
