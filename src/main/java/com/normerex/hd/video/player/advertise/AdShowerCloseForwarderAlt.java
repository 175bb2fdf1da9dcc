/*
 * Passes an AdShower close event straight to AdsManager's shared close listener.
 */
package com.normerex.hd.video.player.advertise;

public final class AdShowerCloseForwarderAlt implements AdShower.CloseAdInterface {
    @Override
    public void onAdClosed() {
        AdsManager.closeListener.onAdClosed();
    }
}
