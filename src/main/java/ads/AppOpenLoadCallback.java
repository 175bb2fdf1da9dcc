/*
 * Load callback for an app open ad that stores the loaded ad in the AppOpenManager's appOpenAd
 * field; a load failure leaves that field as it was.
 */
package ads;

import com.normerex.hd.video.player.advertise.AppOpenManager;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final AppOpenManager manager;

    public AppOpenLoadCallback(AppOpenManager appOpenManager) {
        manager = appOpenManager;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        manager.appOpenAd = ad;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
