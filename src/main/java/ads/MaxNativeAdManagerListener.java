/*
 * Keeps NativeAdManager's static AppLovin native state in step with a preload. A load stores the
 * MaxNativeAdView and sets the loaded flag, and a failure records that nothing is loaded. Both
 * clear the in-progress flag.
 */
package ads;

import com.normerex.hd.video.player.advertise.NativeAdManager;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

public final class MaxNativeAdManagerListener extends MaxNativeAdListener {

    @Override
    public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd maxAd) {
        NativeAdManager.isMaxNativeInProgress = false;
        NativeAdManager.isMaxNativeLoaded = true;
        NativeAdManager.maxNativeAdView = nativeAdView;
    }

    @Override
    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        NativeAdManager.isMaxNativeInProgress = false;
        NativeAdManager.isMaxNativeLoaded = false;
    }

    @Override
    public void onNativeAdClicked(MaxAd ad) {

    }

}
