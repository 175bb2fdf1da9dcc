/*
 * Handles a failed Google native ad load by starting the next source for the same container,
 * chosen by type as noted in onAdFailedToLoad. The retry's loaded ad is handed to a
 * NativeAdContainerListener, which draws it into the container. The retry's load events go to a
 * NativeAdStateListener built with 1. A successful load needs no work here beyond the superclass.
 */
package ads;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.normerex.hd.video.player.advertise.AdsManager;
import com.normerex.hd.video.player.advertise.Config;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public final class GoogleNativeLoadListener extends AdListener {

    public final int type;
    public final Activity activity;
    /**
     * The view group the replacement ad is drawn into; NativeAdContainerListener casts it to
     * FrameLayout.
     */
    public final ViewGroup container;

    public GoogleNativeLoadListener(Activity activity, ViewGroup container, int type) {
        this.type = type;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // type 0 retries with the second Google native unit, otherwise falls back to AppLovin
        switch (type) {
            case 0: {
                Log.e("Native Google", "Fail to load");
                AdLoader.Builder builder = new AdLoader.Builder(activity, Config.G_NATIVE_2);

                NativeAd.OnNativeAdLoadedListener listener = new NativeAdContainerListener(activity, container);
                builder.forNativeAd(listener);

                // Video in the retried native ad starts muted.
                VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
                NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
                builder.withNativeAdOptions(adOptions);
                // Calls build and then loadAd with a default AdRequest, so the retry starts within
                // this failure callback.
                builder.withAdListener(new NativeAdStateListener(1)).build().loadAd(new AdRequest.Builder().build());
                break;
            }
            default: {
                Log.e("Native Google", "Fail to load");
                AdsManager.loadApplovinNativeAd(activity, container);
                break;
            }
        }
    }

    @Override
    public void onAdLoaded() {
        // Both branches only call the superclass, so type does not change load-success behaviour.
        switch (type) {
            case 0: {
                super.onAdLoaded();
                break;
            }
            default: {
                super.onAdLoaded();
                break;
            }
        }
    }
}
