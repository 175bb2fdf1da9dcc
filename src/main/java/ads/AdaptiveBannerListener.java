/*
 * Watches a primary banner AdView. On success it puts that view into the Activity's
 * native_banner_ad_container. On failure it builds and loads a second banner from the G_BANNER_2
 * unit and gives it a FallbackBannerListener, which holds a reference back to this listener to
 * reach the Activity and the primary view.
 */
package ads;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.RelativeLayout;

import com.normerex.hd.video.player.R;
import com.normerex.hd.video.player.advertise.Config;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public final class AdaptiveBannerListener extends AdListener {

    public final Activity activity;
    public final AdView adView;

    public AdaptiveBannerListener(Activity activity, AdView adView) {
        super();
        this.activity = activity;
        this.adView = adView;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        // The fallback banner is an anchored adaptive banner for the current orientation, sized to
        // the screen width in dp.
        AdView fallbackAdView = new AdView(activity);
        fallbackAdView.setAdUnitId(Config.G_BANNER_2);
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // Width in dp is pixels divided by density, truncated to an int: for example, 1080 px at
        // density 2.75 gives 392.7, so 392.
        fallbackAdView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (metrics.widthPixels / metrics.density)));
        fallbackAdView.loadAd(new AdRequest.Builder().build());
        fallbackAdView.setAdListener(new FallbackBannerListener(this, fallbackAdView));
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        ((RelativeLayout) activity.findViewById(R.id.native_banner_ad_container)).removeAllViews();
        ((RelativeLayout) activity.findViewById(R.id.native_banner_ad_container)).addView(adView);
    }
}
