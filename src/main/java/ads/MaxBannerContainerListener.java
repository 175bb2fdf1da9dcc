/*
 * AppLovin banner listener that AdViewFallbackListener creates after the Google banner fails. When
 * the MaxAdView loads, it replaces whatever is in the owner activity's native_banner_ad_container
 * with that banner. Every other event, including a load failure, is ignored, so no further
 * fallback follows.
 */
package ads;

import android.view.ViewGroup;

import com.normerex.hd.video.player.R;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

public final class MaxBannerContainerListener implements MaxAdViewAdListener {

    /**
     * Only its activity is used, to find the banner container.
     */
    public final AdViewFallbackListener owner;
    public final MaxAdView bannerView;

    public MaxBannerContainerListener(AdViewFallbackListener owner, MaxAdView bannerView) {
        this.owner = owner;
        this.bannerView = bannerView;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        ViewGroup container = owner.activity.findViewById(R.id.native_banner_ad_container);
        container.removeAllViews();
        container.addView(bannerView);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdExpanded(MaxAd ad) {

    }

    @Override
    public void onAdCollapsed(MaxAd ad) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }
}
