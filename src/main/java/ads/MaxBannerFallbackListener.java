/*
 * AppLovin banner listener that shows its MaxAdView in the activity's native_banner_ad_container
 * when it loads. On a load failure it hands the activity to AdShower.showBannerAd. The remaining
 * events are ignored.
 */
package ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.normerex.hd.video.player.R;
import com.normerex.hd.video.player.advertise.AdShower;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

public final class MaxBannerFallbackListener implements MaxAdViewAdListener {

    public final Activity activity;
    public final MaxAdView bannerView;

    public MaxBannerFallbackListener(Activity activity, MaxAdView bannerView) {
        this.activity = activity;
        this.bannerView = bannerView;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        ViewGroup container = activity.findViewById(R.id.native_banner_ad_container);
        // Removing the existing children first leaves the banner as the container's only child.
        container.removeAllViews();
        container.addView(bannerView);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // The failure's unit id and error are not used; only the activity is passed on.
        AdShower.showBannerAd(activity);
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
