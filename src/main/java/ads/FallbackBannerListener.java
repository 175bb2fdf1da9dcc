/*
 * Handles the fallback banner's result. On failure it destroys the fallback view and leaves the
 * container alone. On success it swaps the fallback in for the owner's primary banner.
 */
package ads;

import android.widget.RelativeLayout;

import com.normerex.hd.video.player.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public final class FallbackBannerListener extends AdListener {

    public final AdaptiveBannerListener owner;
    public final AdView adView;

    public FallbackBannerListener(AdaptiveBannerListener owner, AdView adView) {
        this.owner = owner;
        this.adView = adView;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        adView.destroy();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // The primary view is destroyed before the container is cleared and the fallback is added.
        owner.adView.destroy();
        ((RelativeLayout) owner.activity.findViewById(R.id.native_banner_ad_container)).removeAllViews();
        ((RelativeLayout) owner.activity.findViewById(R.id.native_banner_ad_container)).addView(adView);
    }
}
