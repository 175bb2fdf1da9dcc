/*
 * Click handler for one item of a RecentAdapter: it keeps the item's position, registers a
 * PreviewAdCloseListener and shows an interstitial ad, and closing that ad opens the preview at
 * that position.
 */
package app.status.listeners;

import android.view.View;

import com.normerex.hd.video.player.advertise.AdsManager;
import com.normerex.hd.video.player.status.RecentAdapter;

public final class PreviewClickListener implements View.OnClickListener {
    public final RecentAdapter adapter;
    public final int position;

    public PreviewClickListener(RecentAdapter adapter, int position) {
        this.adapter = adapter;
        // Fixed when the listener is built, so it names the item the listener was attached to.
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        AdsManager.setOnAdCloseListener(new PreviewAdCloseListener(this));
        AdsManager.dialogInterstitialAd(this.adapter.fragment.getActivity());
    }
}
