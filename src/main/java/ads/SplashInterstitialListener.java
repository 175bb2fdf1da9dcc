/*
 * Publishes an AppLovin interstitial for the splash screen through the static
 * SplashActivity.appLovinInterstitialAd. The ad object is stored there once it loads, and the
 * field is set to null if loading fails. Display, hide, click and display-failure events are
 * ignored.
 */
package ads;

import com.normerex.hd.video.player.activity.SplashActivity;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

public final class SplashInterstitialListener implements MaxAdListener {

    public final int type;
    /**
     * The MaxInterstitialAd this listener was attached to; it is stored rather than the MaxAd
     * passed to onAdLoaded.
     */
    public final MaxInterstitialAd interstitialAd;

    public SplashInterstitialListener(MaxInterstitialAd interstitialAd, int type) {
        this.type = type;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // Both branches store the same ad, so type does not change the outcome; the same holds in
        // onAdLoadFailed.
        switch (type) {
            case 0: {
                SplashActivity.appLovinInterstitialAd = interstitialAd;
                break;
            }
            default: {
                SplashActivity.appLovinInterstitialAd = interstitialAd;
                break;
            }
        }
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {

    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        switch (type) {
            case 0: {
                SplashActivity.appLovinInterstitialAd = null;
                break;
            }
            default: {
                SplashActivity.appLovinInterstitialAd = null;
                break;
            }
        }
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }
}
