/*
 * Home screen that shows a banner and a native ad, then wires three cards to their click
 * listeners, hiding the xxvi card when Config.IS_XXVI_VIDEO is false. Storage permission follows a
 * separate path. requestStoragePermission checks storagePermissions through Utils.hasPermissions
 * and, in one branch, registers an ad-close listener before showing an interstitial dialog.
 * onRequestPermissionsResult calls that method again for Utils.perRequest.
 */
package com.normerex.hd.video.player.activity;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.normerex.hd.video.player.R;
import com.normerex.hd.video.player.advertise.AdsManager;
import com.normerex.hd.video.player.advertise.Config;
import com.normerex.hd.video.player.advertise.NativeAdManager;
import com.normerex.hd.video.player.status.Utils;

import listeners.BackClickListener;

public class HomeActivity extends AppCompatActivity {

    public CardView startCard, statusCard, xxviCard;
    /**
     * Read and write external storage; the permission callback and requestStoragePermission both
     * test this same array.
     */
    public final String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // Both ads share one try block, so a banner failure also skips the native ad. Either
        // failure is only logged, and the cards below are still bound.
        try {
            AdsManager.showBannerAd(this);
            NativeAdManager.showNativeAd(HomeActivity.this, (ViewGroup) findViewById(R.id.fl_adplaceholder));
        } catch (Exception e) {
            e.printStackTrace();
        }

        startCard = findViewById(R.id.cvStart);
        xxviCard = findViewById(R.id.cvXxvi);
        statusCard = findViewById(R.id.cvStatus);

        // Hiding only changes visibility; the card still gets its listener below.
        if (!Config.IS_XXVI_VIDEO) {
            xxviCard.setVisibility(View.GONE);
        }

        startCard.setOnClickListener(new HomeInterstitialClickListener(this));
        statusCard.setOnClickListener(new BackClickListener(this, 3));
        xxviCard.setOnClickListener(new HomeOnlineClickListener(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only Utils.perRequest, the status card's request, is handled here; other codes go to
        // the superclass alone.
        if (requestCode == Utils.perRequest) {
            if (Utils.hasPermissions(this, storagePermissions)) {
                Toast.makeText(this, "Allow permission to storage access", Toast.LENGTH_SHORT).show();
            } else {
                requestStoragePermission();
            }
        }
    }

    public final void requestStoragePermission() {
        if (!Utils.hasPermissions(this, storagePermissions)) {
            // The listener is registered before the dialog is shown, so it is in place when the ad
            // closes.
            AdsManager.setOnAdCloseListener(new HomeRecentStatusAdCloseListener(this));
            AdsManager.dialogInterstitialAd(this);
        } else {
            Toast.makeText(this, "Please allow permission", Toast.LENGTH_SHORT).show();
        }
    }
}
