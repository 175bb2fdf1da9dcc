/*
 * Routes full-screen ad events from the Google Mobile Ads SDK to one of five targets chosen by
 * type. For type 0 it tracks app open state: showing sets the static AppOpenManager.isShowingAd,
 * and dismissal drops the stored ad, resets that flag and calls fetchAd. For types 1 to 4, most
 * events call the superclass and then the matching method on the SCAR listener's b field. Show,
 * impression, failure and close events are forwarded in the order the SDK reports them.
 */
package ads;

import com.normerex.hd.video.player.advertise.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.unity3d.scar.adapter.v2100.scarads.ScarInterstitialAdListener;
import com.unity3d.scar.adapter.v2100.scarads.ScarRewardedAdListener;

// type 0: app open ad, 1/2: SCAR v2000 interstitial/rewarded, 3/4: SCAR v2100 interstitial/rewarded
public final class FullScreenCallback extends FullScreenContentCallback {

    /**
     * Selects the branch in every event method; see the mapping above the class.
     */
    public final int type;
    /**
     * Held as Object and cast in each event method to the class its type requires.
     */
    public final Object target;

    /**
     * The target must be an AppOpenManager for type 0 and the matching SCAR listener for types 1
     * to 4. Any mismatch throws ClassCastException on the first event that casts.
     */
    public FullScreenCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onAdClicked() {
        // Only types 3 and 4 forward clicks; types 0, 1, 2 and any other value just call the
        // superclass.
        switch (type) {
            case 3: {
                super.onAdClicked();
                ((ScarInterstitialAdListener) target).b.onAdClicked();
                break;
            }
            case 4: {
                super.onAdClicked();
                ((ScarRewardedAdListener) target).b.onAdClicked();
                break;
            }
            default: {
                super.onAdClicked();
                break;
            }
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Types 0 to 3 have their own cases; type 4 and any other value reach default and are cast
        // to the v2100 rewarded listener.
        switch (type) {
            case 0: {
                AppOpenManager manager = (AppOpenManager) target;

                // The used ad is dropped and the showing flag reset before fetchAd starts the next
                // load.
                manager.appOpenAd = null;
                AppOpenManager.isShowingAd = false;
                manager.fetchAd();
                break;
            }
            case 1: {
                super.onAdDismissedFullScreenContent();
                ((com.unity3d.scar.adapter.v2000.scarads.ScarInterstitialAdListener) target).b.onAdClosed();
                break;
            }
            case 2: {
                super.onAdDismissedFullScreenContent();
                ((com.unity3d.scar.adapter.v2000.scarads.ScarRewardedAdListener) target).b.onAdClosed();
                break;
            }
            case 3: {
                super.onAdDismissedFullScreenContent();
                ((ScarInterstitialAdListener) target).b.onAdClosed();
                break;
            }
            default: {
                super.onAdDismissedFullScreenContent();
                ((ScarRewardedAdListener) target).b.onAdClosed();
                break;
            }
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        switch (type) {
            // For an app open ad a show failure is ignored: the stored ad and isShowingAd are left
            // unchanged, and the superclass is not called.
            case 0: {
                return;
            }
            case 1: {
                super.onAdFailedToShowFullScreenContent(error);
                ((com.unity3d.scar.adapter.v2000.scarads.ScarInterstitialAdListener) target).b.onAdFailedToShow(error.getCode(), error.toString());
                break;
            }
            case 2: {
                super.onAdFailedToShowFullScreenContent(error);
                ((com.unity3d.scar.adapter.v2000.scarads.ScarRewardedAdListener) target).b.onAdFailedToShow(error.getCode(), error.toString());
                break;
            }
            case 3: {
                super.onAdFailedToShowFullScreenContent(error);
                ((ScarInterstitialAdListener) target).b.onAdFailedToShow(error.getCode(), error.toString());
                break;
            }
            default: {
                super.onAdFailedToShowFullScreenContent(error);
                ((ScarRewardedAdListener) target).b.onAdFailedToShow(error.getCode(), error.toString());
                break;
            }
        }
    }

    @Override
    public void onAdImpression() {
        // Impressions are forwarded for types 1 to 4; type 0 and other values only call the
        // superclass.
        switch (type) {
            case 1: {
                super.onAdImpression();
                ((com.unity3d.scar.adapter.v2000.scarads.ScarInterstitialAdListener) target).b.onAdImpression();
                break;
            }
            case 2: {
                super.onAdImpression();
                ((com.unity3d.scar.adapter.v2000.scarads.ScarRewardedAdListener) target).b.onAdImpression();
                break;
            }
            case 3: {
                super.onAdImpression();
                ((ScarInterstitialAdListener) target).b.onAdImpression();
                break;
            }
            case 4: {
                super.onAdImpression();
                ((ScarRewardedAdListener) target).b.onAdImpression();
                break;
            }
            default: {
                super.onAdImpression();
                break;
            }
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        switch (type) {
            case 0: {
                // Type 0 only sets the static flag and does not call the superclass; dismissal
                // resets it.
                AppOpenManager.isShowingAd = true;
                break;
            }
            case 1: {
                super.onAdShowedFullScreenContent();
                ((com.unity3d.scar.adapter.v2000.scarads.ScarInterstitialAdListener) target).b.onAdOpened();
                break;
            }
            case 2: {
                super.onAdShowedFullScreenContent();
                ((com.unity3d.scar.adapter.v2000.scarads.ScarRewardedAdListener) target).b.onAdOpened();
                break;
            }
            case 3: {
                super.onAdShowedFullScreenContent();
                ((ScarInterstitialAdListener) target).b.onAdOpened();
                break;
            }
            // As in dismissal, default covers type 4 and casts any other type to the v2100
            // rewarded listener.
            default: {
                super.onAdShowedFullScreenContent();
                ((ScarRewardedAdListener) target).b.onAdOpened();
                break;
            }
        }
    }

}
