/*
 * Shows a newly loaded native ad in the Activity's fl_adplaceholder frame, built from the
 * native_ad_google layout and filled by AdShower.populateNativeAdView, and keeps it as the one ad
 * in the shared AdShower.currentNativeAd slot.
 */
package ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.normerex.hd.video.player.R;
import com.normerex.hd.video.player.advertise.AdShower;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class ActivityNativeAdListener implements NativeAd.OnNativeAdLoadedListener {

    public final Activity activity;

    public ActivityNativeAdListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // A destroyed Activity has nowhere to show the ad, so the ad is released at once.
        if (activity.isDestroyed()) {
            nativeAd.destroy();
        } else {
            // The ad already in the shared slot is destroyed before it is replaced.
            if (AdShower.currentNativeAd != null) {
                AdShower.currentNativeAd.destroy();
            }

            AdShower.currentNativeAd = nativeAd;
            FrameLayout group = activity.findViewById(R.id.fl_adplaceholder);
            NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_ad_google, null);
            AdShower.populateNativeAdView(nativeAd, adView);
            group.removeAllViews();
            group.addView(adView);
        }
    }
}
