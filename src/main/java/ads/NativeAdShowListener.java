/*
 * Shows a loaded Google native ad in the given container. If the activity is already destroyed,
 * the ad is destroyed and nothing is shown. Otherwise the ad held in AdShower.nativeAd is
 * destroyed and the new one takes its place. A native_ad_google view filled by
 * AdShower.populateNativeAdView then replaces the container's children.
 */
package ads;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.normerex.hd.video.player.R;
import com.normerex.hd.video.player.advertise.AdShower;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdShowListener implements NativeAd.OnNativeAdLoadedListener {

    public final Activity activity;
    public final ViewGroup container;

    public NativeAdShowListener(Activity activity, ViewGroup container) {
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

        // The ad is stored before its view is built, so the next ad passed through this path
        // destroys this one.
        AdShower.nativeAd = nativeAd;
        FrameLayout currentNativeAdContainer = (FrameLayout) container;

        NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_ad_google, null);
        AdShower.populateNativeAdView(nativeAd, nativeAdView);

        currentNativeAdContainer.removeAllViews();
        currentNativeAdContainer.addView(nativeAdView);
    }
}
