package com.normerex.hd.video.player.advertise;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.normerex.hd.video.player.R;

import ads.AdaptiveBannerListener;
import ads.GoogleNativeLoadListener;
import ads.NativeAdShowListener;

/**
 * The second shower: Google banners and native ads that the AppLovin listeners fall back to, and
 * the close listener of the Google interstitials' reload callbacks.
 */
public final class AdShower {

    public interface CloseAdInterface {
        void onAdClosed();
    }

    public static CloseAdInterface closeListener;
    /** The native ad shown in a caller's container (NativeAdShowListener, NativeAdContainerListener). */
    public static NativeAd nativeAd;
    /** The native ad shown in the activity's fl_adplaceholder (ActivityNativeAdListener, PlaceholderNativeAdListener). */
    public static NativeAd currentNativeAd;

    /** A Google adaptive banner; AdaptiveBannerListener falls back to the second banner unit. */
    public static void showBannerAd(Activity activity) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(Config.G_BANNER);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (metrics.widthPixels / metrics.density)));
        adView.setAdListener(new AdaptiveBannerListener(activity, adView));
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** A Google native ad in the caller's container; GoogleNativeLoadListener retries once with the second native unit there. */
    public static void showNativeAd(Activity activity, ViewGroup container) {
        new AdLoader.Builder(activity, Config.G_NATIVE)
                .forNativeAd(new NativeAdShowListener(activity, container))
                .withAdListener(new GoogleNativeLoadListener(activity, container, 0))
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /** Binds the ad's assets to the views of a native_ad_google-like layout; absent assets are hidden. */
    public static void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        setText(adView.getHeadlineView(), nativeAd.getHeadline());
        setText(adView.getBodyView(), nativeAd.getBody());
        setText(adView.getCallToActionView(), nativeAd.getCallToAction());
        setText(adView.getAdvertiserView(), nativeAd.getAdvertiser());
        View icon = adView.getIconView();
        if (icon != null) {
            if (nativeAd.getIcon() == null) {
                icon.setVisibility(View.GONE);
            } else {
                ((ImageView) icon).setImageDrawable(nativeAd.getIcon().getDrawable());
                icon.setVisibility(View.VISIBLE);
            }
        }
        adView.setNativeAd(nativeAd);
    }

    private static void setText(View view, String text) {
        if (view == null) {
            return;
        }
        if (text == null) {
            view.setVisibility(View.INVISIBLE);
        } else {
            ((TextView) view).setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }
}
