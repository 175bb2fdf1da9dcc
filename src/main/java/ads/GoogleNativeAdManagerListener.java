/*
 * When a Google native ad loads, it clears NativeAdManager's static in-progress flag, sets its
 * loaded flag and stores the ad there.
 */
package ads;

import com.normerex.hd.video.player.advertise.NativeAdManager;
import com.google.android.gms.ads.nativead.NativeAd;

public final class GoogleNativeAdManagerListener implements NativeAd.OnNativeAdLoadedListener {
    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdManager.isGoogleNativeInProgress = false;
        NativeAdManager.isGoogleNativeLoaded = true;
        NativeAdManager.nativeAd = nativeAd;
    }
}
