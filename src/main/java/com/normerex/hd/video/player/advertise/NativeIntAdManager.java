package com.normerex.hd.video.player.advertise;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.normerex.hd.video.player.R;

import ads.GoogleNativeIntAdManagerListener;
import ads.NativeAdStateListener;
import ads.TickingCountDownTimer;

/**
 * The native interstitial: a preloaded Google native ad shown in a dialog whose close button
 * appears after a countdown. Closing it loads the next ad and calls closeListener.
 */
public final class NativeIntAdManager {

    public interface CloseAdInterface {
        void onAdClosed();
    }

    /** Seconds before the dialog can be closed. */
    private static final int COUNTDOWN_SECONDS = 5;

    public static CloseAdInterface closeListener;
    public static NativeAd nativeAd;
    public static boolean isGoogleNativeLoaded;
    public static boolean isGoogleNativeInProgress;

    public static void loadGoogleNativeAd(Activity activity) {
        if (isGoogleNativeInProgress || isGoogleNativeLoaded) {
            return;
        }
        isGoogleNativeInProgress = true;
        new AdLoader.Builder(activity, Config.G_NATIVE_INTERSTITIAL)
                .forNativeAd(new GoogleNativeIntAdManagerListener())
                .withAdListener(new NativeAdStateListener(3))
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /** Shows the loaded ad and returns true, or returns false when none is loaded (and starts a load). */
    static boolean showNativeIntAd(Activity activity) {
        if (!isGoogleNativeLoaded) {
            loadGoogleNativeAd(activity);
            return false;
        }
        isGoogleNativeLoaded = false;
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.ad_dialog);
        dialog.setCancelable(false);

        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_interstitial_ad_google, null);
        AdShower.populateNativeAdView(nativeAd, adView);
        ViewGroup holder = dialog.findViewById(R.id.fl_adplaceholder);
        holder.addView(adView);

        TextView timer = dialog.findViewById(R.id.tvTime);
        ImageView close = dialog.findViewById(R.id.ivClose);
        close.setVisibility(View.GONE);
        close.setOnClickListener(new NativeAdDialogClickListener(activity, dialog));
        new TickingCountDownTimer(COUNTDOWN_SECONDS * 1000L, timer, new int[]{COUNTDOWN_SECONDS}, close).start();
        dialog.show();
        return true;
    }
}
