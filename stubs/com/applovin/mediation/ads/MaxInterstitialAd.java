// Stand-in for the AppLovin MAX SDK class com.applovin.mediation.ads.MaxInterstitialAd.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/** An interstitial: loadAd answers through the listener; showAd runs displayed, then hidden. */
public final class MaxInterstitialAd {

    private final String adUnitId;
    private final MaxAd ad = new MaxAd() {
    };
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    /** Answers on the main looper: an empty ad-unit id fails, any other id loads. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = !TextUtils.isEmpty(adUnitId);
            if (listener == null) {
                return;
            }
            if (ready) {
                listener.onAdLoaded(ad);
            } else {
                listener.onAdLoadFailed(adUnitId, new MaxError() {
                });
            }
        });
    }

    /** Shows a loaded ad once (displayed, then hidden); an ad that is not ready fails to display. */
    public void showAd() {
        Handler handler = new Handler(Looper.getMainLooper());
        if (!ready) {
            handler.post(() -> {
                if (listener != null) {
                    listener.onAdDisplayFailed(ad, new MaxError() {
                    });
                }
            });
            return;
        }
        ready = false;
        handler.post(() -> {
            if (listener != null) {
                listener.onAdDisplayed(ad);
            }
        });
        handler.post(() -> {
            if (listener != null) {
                listener.onAdHidden(ad);
            }
        });
    }
}
