/*
 * Routes Google Mobile Ads AdListener callbacks by type. For type 0, a failed native load is
 * retried against the target Activity. For types 1 and 2, target is cast to the matching SCAR
 * adapter ScarInterstitialAdListener and each event goes to that listener's field a. The cast
 * happens on every call, so a target of the wrong class throws ClassCastException when such a
 * callback runs.
 */
package ads;

import android.app.Activity;
import android.util.Log;

import com.normerex.hd.video.player.advertise.Config;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.unity3d.scar.adapter.common.scarads.IScarLoadListener;

/**
 * Type 0: target is an Activity that gets a fallback native ad on failure.
 * Type 1: target is a SCAR v1920 interstitial listener.
 * Type 2: target is a SCAR v1950 interstitial listener.
 */
public final class SwitchingAdListener extends AdListener {

    /**
     * Held as Object so one class can serve an Activity or either adapter version; type decides
     * its real class.
     */
    public final Object target;
    public final int type;

    public SwitchingAdListener(Object target, int type) {
        super();
        this.type = type;
        this.target = target;
    }

    /**
     * Types 1 and 2 forward the click; type 0 and any other value reach the base AdListener.
     */
    public void onAdClicked() {
        switch (type) {
            case 1:
                ((com.unity3d.scar.adapter.v1920.scarads.ScarInterstitialAdListener)target).a.onAdClicked();
                return;
            case 2:
                ((com.unity3d.scar.adapter.v1950.scarads.ScarInterstitialAdListener)target).a.onAdClicked();
                return;
        }
        super.onAdClicked();
    }

    /**
     * Same dispatch as onAdClicked, for the closed event.
     */
    public void onAdClosed() {
        switch (type) {
            case 1:
                ((com.unity3d.scar.adapter.v1920.scarads.ScarInterstitialAdListener)target).a.onAdClosed();
                return;
            case 2:
                ((com.unity3d.scar.adapter.v1950.scarads.ScarInterstitialAdListener)target).a.onAdClosed();
                return;
        }
        super.onAdClosed();
    }

    /**
     * Type 0 retries once with the second native unit, starting muted. Its
     * NativeAdStateListener(0) only logs, so a second failure ends the chain. Types 1 and 2 forward
     * the error code and text.
     */
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (type) {
            case 0:
                Log.e("Native Google", "Fail to load");
                // The target must be an Activity here, since it is both the loader's context and
                // the host that PlaceholderNativeAdListener draws into.
                AdLoader.Builder builder = new AdLoader.Builder((Activity)target, Config.G_NATIVE_2).forNativeAd(new PlaceholderNativeAdListener((Activity)target));
                VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
                builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build()).withAdListener(new NativeAdStateListener(0)).build().loadAd(new AdRequest.Builder().build());
                return;
            // The adapter gets the numeric code plus the whole LoadAdError as text through
            // toString.
            case 1:
                ((com.unity3d.scar.adapter.v1920.scarads.ScarInterstitialAdListener)target).a.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
                return;
            case 2:
                ((com.unity3d.scar.adapter.v1950.scarads.ScarInterstitialAdListener)target).a.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
                return;
        }
        // Only types other than 0, 1 and 2 reach the base handler.
        super.onAdFailedToLoad(loadAdError);
    }

    public void onAdLoaded() {
        // Here the default branch takes type 2 and any other value except 0 and 1, treating target
        // as a v1950 listener.
        switch (type) {
            case 0:
                super.onAdLoaded();
                return;
            case 1:
                com.unity3d.scar.adapter.v1920.scarads.ScarInterstitialAdListener listener1920 = (com.unity3d.scar.adapter.v1920.scarads.ScarInterstitialAdListener)target;
                listener1920.a.onAdLoaded();
                IScarLoadListener loadListener = listener1920.b;
                // Field b may be null, so it is called only when present, and after a.
                if (loadListener != null) {
                    loadListener.onAdLoaded();
                }
                return;
            default:
                com.unity3d.scar.adapter.v1950.scarads.ScarInterstitialAdListener listener1950 = (com.unity3d.scar.adapter.v1950.scarads.ScarInterstitialAdListener)target;
                listener1950.a.onAdLoaded();
                // This reuses the loadListener variable declared in the type 1 branch, because the
                // cases of one switch share a single scope.
                loadListener = listener1950.b;
                if (loadListener != null) {
                    loadListener.onAdLoaded();
                }
                return;
        }
    }

    public void onAdOpened() {
        switch (type) {
            case 1:
                ((com.unity3d.scar.adapter.v1920.scarads.ScarInterstitialAdListener)target).a.onAdOpened();
                return;
            case 2:
                ((com.unity3d.scar.adapter.v1950.scarads.ScarInterstitialAdListener)target).a.onAdOpened();
                return;
        }
        super.onAdOpened();
    }
}
