/*
 * Draws a loaded Google native ad into a container, keeping AdShower.nativeAd as the single live
 * ad. An ad that arrives after the activity is destroyed is destroyed at once. Otherwise the
 * previous ad is destroyed, and the new one is inflated from native_ad_google and filled in by
 * AdShower.populateNativeAdView.
 */
package ads;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.normerex.hd.video.player.R;
import com.normerex.hd.video.player.advertise.AdShower;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdContainerListener implements NativeAd.OnNativeAdLoadedListener {

    public final Activity activity;
    public final ViewGroup container;

    public NativeAdContainerListener(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        if (activity.isDestroyed()) {
            nativeAd.destroy();
            return;
        }

        if (AdShower.nativeAd != null) {
            AdShower.nativeAd.destroy();
        }

        AdShower.nativeAd = nativeAd;
        // The container must be a FrameLayout or this cast throws ClassCastException.
        FrameLayout currentNativeAdContainer = (FrameLayout) container;

        NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_ad_google, null);
        AdShower.populateNativeAdView(nativeAd, nativeAdView);

        currentNativeAdContainer.removeAllViews();
        currentNativeAdContainer.addView(nativeAdView);
    }
}
