/*
 * Passes each AdShower close event to the close listener stored in AdsManager.
 */
package com.normerex.hd.video.player.advertise;

public final class AdsCloseForwarder implements AdShower.CloseAdInterface {
    @Override
    public void onAdClosed() {
        AdsManager.closeListener.onAdClosed();
    }
}
