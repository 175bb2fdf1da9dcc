/*
 * AppLovin native ad listener that draws a loaded ad view into the given container. If loading
 * fails, it hands the activity and container to AdShower.showNativeAd.
 */
package ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.normerex.hd.video.player.advertise.AdShower;
import com.normerex.hd.video.player.advertise.AdsManager;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

public final class MaxNativeFallbackListener extends MaxNativeAdListener {

    public final ViewGroup container;
    public final Activity activity;

    public MaxNativeFallbackListener(Activity activity, ViewGroup container) {
        super();
        this.container = container;
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
        // The previous AppLovin ad is destroyed through AdsManager's shared nativeAdLoader before
        // it is replaced, so only the newest one stays alive. On the first load appLovinAd is null
        // and nothing is destroyed.
        if (AdsManager.appLovinAd != null) AdsManager.nativeAdLoader.destroy(AdsManager.appLovinAd);

        AdsManager.appLovinAd = ad;
        container.removeAllViews();
        container.addView(nativeAdView);
    }

    @Override
    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        AdShower.showNativeAd(activity, container);
    }

    @Override
    public void onNativeAdClicked(MaxAd ad) {

    }

}
