/*
 * Holds at most one preloaded Google native ad and one preloaded AppLovin native view, each
 * tracked by a loaded flag and an in-progress flag, and places them in a screen's container.
 * showNativeAd shows the Google ad unless IS_APPLOVIN_AD is set and an AppLovin view is ready.
 * Once an ad is shown, its loaded flag is cleared and a replacement load starts at once. When
 * nothing is preloaded, it loads an ad straight into the container. Within this class the
 * in-progress flags are only set to true and the loaded flags only set to false, and a load call
 * does nothing while either flag for its network is true.
 */
package com.normerex.hd.video.player.advertise;

import android.app.Activity;
import android.view.ViewGroup;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.normerex.hd.video.player.R;

import ads.GoogleNativeAdManagerListener;
import ads.GoogleNativeLoadListener;
import ads.MaxNativeAdManagerListener;
import ads.NativeAdShowListener;
import ads.NativeAdStateListener;

/**
 * Native ads for the screens' fl_adplaceholder: one Google and one AppLovin ad are preloaded (from
 * the splash) and handed out once each; without a preloaded ad, one is loaded for the container.
 */
public final class NativeAdManager {

    /**
     * The preloaded Google ad; showNativeAd reads it only while isGoogleNativeLoaded is true.
     */
    public static NativeAd nativeAd;
    public static MaxNativeAdView maxNativeAdView;
    public static boolean isGoogleNativeLoaded;
    public static boolean isGoogleNativeInProgress;
    public static boolean isMaxNativeLoaded;
    public static boolean isMaxNativeInProgress;

    public static void loadGoogleNativeAd(Activity activity) {
        // A second call during a load, or while a loaded ad is still unshown, starts no new
        // request, so repeated calls from several screens make at most one load.
        if (isGoogleNativeInProgress || isGoogleNativeLoaded) {
            return;
        }
        // Set before the request is built, so a call made while this load runs returns at the
        // guard above.
        isGoogleNativeInProgress = true;
        new AdLoader.Builder(activity, Config.G_NATIVE)
                .forNativeAd(new GoogleNativeAdManagerListener())
                .withAdListener(new NativeAdStateListener(2))
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    public static void loadMaxNativeAd(Activity activity) {
        if (isMaxNativeInProgress || isMaxNativeLoaded) {
            return;
        }
        isMaxNativeInProgress = true;
        MaxNativeAdLoader loader = new MaxNativeAdLoader(Config.APP_NATIVE, activity);
        loader.setNativeAdListener(new MaxNativeAdManagerListener());
        // The AppLovin ad is rendered into the template view built by createMaxNativeAdView, which
        // uses the same layout and view ids as the direct AppLovin load in AdsManager.
        loader.loadAd(AdsManager.createMaxNativeAdView(activity));
    }

    public static void showNativeAd(Activity activity, ViewGroup container) {
        if (!Config.IS_SHOW_AD) {
            return;
        }
        // Example: with IS_APPLOVIN_AD true and both ads loaded, the AppLovin view is shown; with
        // IS_APPLOVIN_AD false, the Google ad goes first whenever it is loaded.
        boolean preferMax = Config.IS_APPLOVIN_AD && isMaxNativeLoaded;
        if (isGoogleNativeLoaded && !preferMax) {
            NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_ad_google, null);
            AdShower.populateNativeAdView(nativeAd, adView);
            container.removeAllViews();
            container.addView(adView);
            // Cleared before loadGoogleNativeAd so its guard does not stop the replacement load;
            // the same order holds for the AppLovin flag below.
            isGoogleNativeLoaded = false;
            loadGoogleNativeAd(activity);
        } else if (isMaxNativeLoaded) {
            // The same view may still sit in a previous screen's container, and Android refuses to
            // add a view that already has a parent.
            if (maxNativeAdView.getParent() != null) {
                ((ViewGroup) maxNativeAdView.getParent()).removeView(maxNativeAdView);
            }
            container.removeAllViews();
            container.addView(maxNativeAdView);
            isMaxNativeLoaded = false;
            loadMaxNativeAd(activity);
        } else if (Config.IS_APPLOVIN_AD) {
            // Nothing is preloaded, so one ad is loaded directly for this container.
            AdsManager.loadApplovinNativeAd(activity, container);
        } else {
            // GoogleNativeLoadListener: type 0 retries the second Google unit, type 1 tries AppLovin.
            new AdLoader.Builder(activity, Config.G_NATIVE)
                    .forNativeAd(new NativeAdShowListener(activity, container))
                    .withAdListener(new GoogleNativeLoadListener(activity, container, Config.IS_GOOGLE_APPLOVIN_AD ? 1 : 0))
                    .build()
                    .loadAd(new AdRequest.Builder().build());
        }
    }
}
