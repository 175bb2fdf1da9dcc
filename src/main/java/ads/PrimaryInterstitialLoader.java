/*
 * Stores the result of an interstitial load in one of SplashActivity's two static slots, chosen by
 * slot: 0 fills interstitialAdG, 1 fills interstitialAdG2, and any other value falls back to
 * interstitialAdG. A failure writes null and a success writes the ad.
 */
package ads;

import com.normerex.hd.video.player.activity.SplashActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class PrimaryInterstitialLoader extends InterstitialAdLoadCallback {

    public final int slot;

    public PrimaryInterstitialLoader(int slot) {
        super();
        this.slot = slot;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (slot) {
            case 0:
                // Writing null on failure drops any ad already held in that slot.
                SplashActivity.interstitialAdG = null;
                return;
            case 1:
                SplashActivity.interstitialAdG2 = null;
                return;
        }
        SplashActivity.interstitialAdG = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        switch (slot) {
            case 0:
                SplashActivity.interstitialAdG = interstitialAd;
                return;
            case 1:
                SplashActivity.interstitialAdG2 = interstitialAd;
                return;
        }
        SplashActivity.interstitialAdG = interstitialAd;
    }
}
