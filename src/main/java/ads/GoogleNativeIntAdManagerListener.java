/*
 * Records a loaded Google native ad in NativeIntAdManager's static state: the in-progress flag
 * goes false, the loaded flag goes true, and nativeAd holds the ad.
 */
package ads;

import com.normerex.hd.video.player.advertise.NativeIntAdManager;
import com.google.android.gms.ads.nativead.NativeAd;

public final class GoogleNativeIntAdManagerListener implements NativeAd.OnNativeAdLoadedListener {

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeIntAdManager.isGoogleNativeInProgress = false;
        NativeIntAdManager.isGoogleNativeLoaded = true;
        NativeIntAdManager.nativeAd = nativeAd;
    }

}
