/*
 * Passes an AdShower close event on to the close listener held in AdsManager.
 */
package com.normerex.hd.video.player.advertise;

public final class AdShowerCloseForwarder implements AdShower.CloseAdInterface {
    @Override
    public void onAdClosed() {
        AdsManager.closeListener.onAdClosed();
    }
}
