/*
 * After the interstitial closes, opens PreviewActivity from the adapter's fragment, passing the
 * adapter's whole status list, the clicked position and an empty statusdownload extra.
 */
package app.status.listeners;

import android.content.Intent;

import com.normerex.hd.video.player.advertise.AdsManager;
import com.normerex.hd.video.player.status.PreviewActivity;

public final class PreviewAdCloseListener implements AdsManager.CloseAdInterface {
    public final PreviewClickListener parent;

    public PreviewAdCloseListener(PreviewClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onAdClosed() {
        Intent intent = new Intent(this.parent.adapter.fragment.getActivity(), PreviewActivity.class);
        intent.putParcelableArrayListExtra("images", this.parent.adapter.statusModels);
        intent.putExtra("position", this.parent.position);
        intent.putExtra("statusdownload", "");
        // Started from the fragment rather than the activity, so the result for request code 10
        // comes back to the fragment's onActivityResult.
        this.parent.adapter.fragment.startActivityForResult(intent, 10);
    }
}
