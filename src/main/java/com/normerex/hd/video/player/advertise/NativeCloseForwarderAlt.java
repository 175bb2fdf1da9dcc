package com.normerex.hd.video.player.advertise;

/**
 * Passes a NativeIntAdManager close event straight to AdsManager's shared close listener.
 */
public final class NativeCloseForwarderAlt implements NativeIntAdManager.CloseAdInterface {
    @Override
    public void onAdClosed() {
        AdsManager.closeListener.onAdClosed();
    }
}
