/*
 * Listens to a Google banner AdView. On a successful load it puts that view into the activity's
 * native_banner_ad_container. On a failed load it builds an AppLovin MaxAdView banner and hands it
 * to a MaxBannerContainerListener, which places it in the same container once it loads.
 */
package ads;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.normerex.hd.video.player.R;
import com.normerex.hd.video.player.advertise.Config;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public final class AdViewFallbackListener extends AdListener {

    public final Activity activity;
    public final AdView adView;

    public AdViewFallbackListener(Activity activity, AdView adView) {
        this.activity = activity;
        this.adView = adView;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        super.onAdFailedToLoad(error);

        MaxAdView bannerView = new MaxAdView(Config.APP_BANNER, activity);
        // The banner height comes from the banner_height dimension, converted to whole pixels, and
        // the width fills the parent.
        int height = activity.getResources().getDimensionPixelSize(R.dimen.banner_height);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        bannerView.setLayoutParams(layoutParams);

        MaxAdViewAdListener listener = new MaxBannerContainerListener(this, bannerView);
        bannerView.loadAd();
        bannerView.setListener(listener);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();

        RelativeLayout container = activity.findViewById(R.id.native_banner_ad_container);
        // Removing the existing children first leaves the Google banner as the container's only
        // child.
        container.removeAllViews();
        container.addView(adView);
    }

}
