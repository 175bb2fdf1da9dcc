package com.normerex.hd.video.player.activity;

import android.content.Intent;

import com.normerex.hd.video.player.advertise.AdsManager;

public final class OnlineAdCloseListener implements AdsManager.CloseAdInterface {
    public final OnlineAdClickListener holder;

    public OnlineAdCloseListener(OnlineAdClickListener holder) {
        this.holder = holder;
    }

    @Override
    public final void onAdClosed() {
        OnlineAdClickListener holder = this.holder;
        holder.activity.startActivity(new Intent(holder.activity, MainActivity.class));
    }
}
