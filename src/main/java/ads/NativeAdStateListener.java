/*
 * Reacts to native ad load results according to type. On failure, types 0 and 1 only log. Type 2
 * clears NativeAdManager's in-progress and loaded flags, and every other type clears the same two
 * flags on NativeIntAdManager.
 */
package ads;

import android.util.Log;

import com.normerex.hd.video.player.advertise.NativeAdManager;
import com.normerex.hd.video.player.advertise.NativeIntAdManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class NativeAdStateListener extends AdListener {

    public final int type;

    public NativeAdStateListener(int type) {
        super();
        this.type = type;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (type) {
            case 0:
                Log.e("Native Google", "Fail to load");
                return;
            case 1:
                Log.e("Native Google", "Fail to load");
                return;
            case 2:
                Log.e("Native Google", "Fail to load");
                // Both flags go false together, marking the request as no longer running and with
                // no ad.
                NativeAdManager.isGoogleNativeInProgress = false;
                NativeAdManager.isGoogleNativeLoaded = false;
                return;
        }
        // Reached for any type other than 0, 1 or 2, for example 3.
        Log.e("Native Google", "Fail to load");
        NativeIntAdManager.isGoogleNativeInProgress = false;
        NativeIntAdManager.isGoogleNativeLoaded = false;
    }

    @Override
    public void onAdLoaded() {
        // Every branch, including the fall-through for other types, only calls the base
        // AdListener, so a successful load changes no state here.
        switch (type) {
            case 0:
                super.onAdLoaded();
                return;
            case 1:
                super.onAdLoaded();
                return;
            case 2:
                super.onAdLoaded();
                return;
        }
        super.onAdLoaded();
    }
}
