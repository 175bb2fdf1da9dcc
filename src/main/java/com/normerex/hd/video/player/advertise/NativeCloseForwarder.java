package com.normerex.hd.video.player.advertise;

/**
 * Passes a NativeIntAdManager close event on to AdsManager's close listener.
 */
public final class NativeCloseForwarder implements NativeIntAdManager.CloseAdInterface {
    @Override
    public void onAdClosed() {
        AdsManager.closeListener.onAdClosed();
    }
}
