/*
 * Writes interstitial load results into SplashActivity's static slots with slots 0 and 1 mapped
 * the opposite way to PrimaryInterstitialLoader: 0 targets interstitialAdG2 and 1 targets
 * interstitialAdG. Any other value uses interstitialAdG. A failure stores null and a success
 * stores the ad.
 */
package ads;

import com.normerex.hd.video.player.activity.SplashActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class SecondaryInterstitialLoader extends InterstitialAdLoadCallback {

    public final int slot;

    public SecondaryInterstitialLoader(int slot) {
        super();
        this.slot = slot;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (slot) {
            case 0:
                SplashActivity.interstitialAdG2 = null;
                return;
            case 1:
                SplashActivity.interstitialAdG = null;
                return;
        }
        // Values other than 0 and 1, for example 2, come here and clear interstitialAdG.
        SplashActivity.interstitialAdG = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        switch (slot) {
            case 0:
                SplashActivity.interstitialAdG2 = interstitialAd;
                return;
            case 1:
                SplashActivity.interstitialAdG = interstitialAd;
                return;
        }
        SplashActivity.interstitialAdG = interstitialAd;
    }
}
