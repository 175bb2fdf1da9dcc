package com.normerex.hd.video.player.advertise;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.normerex.hd.video.player.R;
import com.normerex.hd.video.player.activity.SplashActivity;

import ads.AdViewFallbackListener;
import ads.MaxBannerFallbackListener;
import ads.MaxNativeFallbackListener;
import ads.PrimaryInterstitialLoader;

/**
 * The first shower: banners, and the interstitials that gate a step from one screen to the next.
 * A caller sets the step with setOnAdCloseListener, then calls dialogInterstitialAd; the step runs
 * when the ad closes, or at once when ads are off, the step is not counted for an ad, or none is
 * loaded.
 */
public final class AdsManager {

    public interface CloseAdInterface {
        void onAdClosed();
    }

    /** How long the "loading ad" dialog stays before the interstitial shows. */
    private static final long LOADING_DIALOG_MILLIS = 1000;

    public static CloseAdInterface closeListener;
    public static MaxAd appLovinAd;
    public static MaxNativeAdLoader nativeAdLoader;
    private static int stepCount;

    public static void setOnAdCloseListener(CloseAdInterface listener) {
        closeListener = listener;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Fills native_banner_ad_container: AppLovin, Google then AppLovin, or Google then Google, by the Config flags. */
    public static void showBannerAd(Activity activity) {
        if (!Config.IS_SHOW_AD) {
            return;
        }
        if (Config.IS_APPLOVIN_AD) {
            MaxAdView bannerView = new MaxAdView(Config.APP_BANNER, activity);
            int height = activity.getResources().getDimensionPixelSize(R.dimen.banner_height);
            bannerView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            bannerView.setListener(new MaxBannerFallbackListener(activity, bannerView));
            bannerView.loadAd();
        } else if (Config.IS_GOOGLE_APPLOVIN_AD) {
            AdView adView = new AdView(activity);
            adView.setAdUnitId(Config.G_BANNER);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdListener(new AdViewFallbackListener(activity, adView));
            adView.loadAd(new AdRequest.Builder().build());
        } else {
            AdShower.showBannerAd(activity);
        }
    }

    /** A gated step: an interstitial on every Config.AD_COUNTER-th call. */
    public static void dialogInterstitialAd(Activity activity) {
        if (Config.IS_SHOW_AD && ++stepCount >= Config.AD_COUNTER) {
            stepCount = 0;
            showInterstitial(activity, false);
        } else {
            adClosed();
        }
    }

    /** The first gated step (welcome screen): an interstitial whatever the count. */
    public static void dialogInterstitialAdFirst(Activity activity) {
        if (Config.IS_SHOW_AD) {
            showInterstitial(activity, true);
        } else {
            adClosed();
        }
    }

    /** AppLovin native ad into the container; MaxNativeFallbackListener falls back to AdShower. */
    public static void loadApplovinNativeAd(Activity activity, ViewGroup container) {
        nativeAdLoader = new MaxNativeAdLoader(Config.APP_NATIVE, activity);
        nativeAdLoader.setNativeAdListener(new MaxNativeFallbackListener(activity, container));
        nativeAdLoader.loadAd(createMaxNativeAdView(activity));
    }

    static MaxNativeAdView createMaxNativeAdView(Activity activity) {
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.native_ad_applovin_2)
                .setTitleTextViewId(R.id.title_text_view)
                .setBodyTextViewId(R.id.body_text_view)
                .setAdvertiserTextViewId(R.id.advertiser_textView)
                .setIconImageViewId(R.id.icon_image_view)
                .setMediaContentViewGroupId(R.id.media_view_container)
                .setOptionsContentViewGroupId(R.id.ad_options_view)
                .setCallToActionButtonId(R.id.cta_button)
                .build();
        return new MaxNativeAdView(binder, activity);
    }

    private static void adClosed() {
        closeListener.onAdClosed();
    }

    /**
     * Shows the native interstitial, or the interstitial SplashActivity loaded (AppLovin first when
     * IS_APPLOVIN_AD, after Google when IS_GOOGLE_APPLOVIN_AD) after a short "loading ad" dialog.
     * The variant of each close relay differs between the first and the counted steps only in name.
     */
    private static void showInterstitial(Activity activity, boolean first) {
        if (Config.IS_NATIVE_INTERSTITIAL) {
            NativeIntAdManager.closeListener = first ? new NativeCloseForwarderAlt() : new NativeCloseForwarder();
            if (!NativeIntAdManager.showNativeIntAd(activity)) {
                adClosed();
            }
            return;
        }
        MaxInterstitialAd maxAd = SplashActivity.appLovinInterstitialAd;
        boolean appLovinReady = maxAd != null && maxAd.isReady();
        boolean googleReady = SplashActivity.interstitialAdG != null || SplashActivity.interstitialAdG2 != null;
        boolean useAppLovin = appLovinReady && (Config.IS_APPLOVIN_AD || (!googleReady && Config.IS_GOOGLE_APPLOVIN_AD));
        if (!useAppLovin && !googleReady) {
            // Nothing to show: the step goes on, and the Google slots load for the next one.
            AdRequest request = new AdRequest.Builder().build();
            InterstitialAd.load(activity, Config.G_INTERSTITIAL, request, new PrimaryInterstitialLoader(0));
            InterstitialAd.load(activity, Config.G_INTERSTITIAL_2, request, new PrimaryInterstitialLoader(1));
            adClosed();
            return;
        }
        Dialog loading = new Dialog(activity);
        loading.setContentView(R.layout.dialog_ad_loading);
        loading.setCancelable(false);
        loading.show();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            loading.dismiss();
            if (useAppLovin) {
                maxAd.setListener(first ? new AppLovinReloadListenerAlt(Config.APP_INTERSTITIAL_1, activity) : new AppLovinReloadListener(Config.APP_INTERSTITIAL_1, activity));
                maxAd.showAd();
            } else {
                showGoogleInterstitial(activity, first);
            }
        }, LOADING_DIALOG_MILLIS);
    }

    /** A shown ad is taken from its slot; its reload callback loads the next one into the slot and closes. */
    private static void showGoogleInterstitial(Activity activity, boolean first) {
        InterstitialAd ad = SplashActivity.interstitialAdG;
        if (ad != null) {
            SplashActivity.interstitialAdG = null;
            if (first) {
                AdShower.closeListener = new AdShowerCloseForwarder();
                ad.setFullScreenContentCallback(new SecondInterstitialReloadCallback(activity, Config.G_INTERSTITIAL));
            } else {
                ad.setFullScreenContentCallback(new ConfigInterstitialReloadCallback(activity));
            }
            ad.show(activity);
        } else if ((ad = SplashActivity.interstitialAdG2) != null) {
            SplashActivity.interstitialAdG2 = null;
            AdShower.closeListener = first ? new AdShowerCloseForwarderAlt() : new AdsCloseForwarder();
            ad.setFullScreenContentCallback(new FirstInterstitialReloadCallback(activity, Config.G_INTERSTITIAL_2));
            ad.show(activity);
        } else {
            adClosed();
        }
    }
}
