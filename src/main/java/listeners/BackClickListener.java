/*
 * onClick picks its work from action and casts owner to the activity that action belongs to, so
 * owner must be of that type or the cast throws ClassCastException. For action 6 the listener
 * hands itself to AdsManager as the close-ad callback and then shows the interstitial. onAdClosed
 * later carries the flow on from that same owner.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;

import com.normerex.hd.video.player.activity.HomeActivity;
import com.normerex.hd.video.player.activity.MainActivity;
import com.normerex.hd.video.player.activity.StartActivity;
import com.normerex.hd.video.player.advertise.AdsManager;
import com.normerex.hd.video.player.status.Utils;

/**
 * Shared click listener of several screens. Action 3 is HomeActivity's status card, 4 opens
 * MainActivity's drawer, 6 is StartActivity's start card (HomeActivity opens once the ad closes);
 * any other action (0, 5, 7) goes back.
 */
public final class BackClickListener implements View.OnClickListener, AdsManager.CloseAdInterface {

    public final int action;
    public final Object owner;

    public BackClickListener(Object owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 3:
                HomeActivity homeActivity = (HomeActivity) this.owner;
                // Utils.hasPermissions is true while a permission is still missing.
                if (Utils.hasPermissions(homeActivity, homeActivity.storagePermissions)) {
                    // Asks the system for the missing storage permissions; EntryScreensTest
                    // expects request code 21 from this call.
                    ActivityCompat.requestPermissions(homeActivity, homeActivity.storagePermissions, Utils.perRequest);
                } else {
                    // Reached when every storage permission is held; in EntryScreensTest this path
                    // ends in RecentStatusActivity.
                    homeActivity.requestStoragePermission();
                }
                return;
            case 4:
                ((MainActivity) this.owner).drawerLayout.openDrawer(GravityCompat.START);
                return;
            case 6:
                // Registered before the ad is shown so that closing it calls this listener's
                // onAdClosed.
                AdsManager.setOnAdCloseListener(this);
                AdsManager.dialogInterstitialAd((StartActivity) this.owner);
                return;
            default:
                ((Activity) this.owner).onBackPressed();
                return;
        }
    }

    @Override
    public void onAdClosed() {
        // Only action 6 registers this listener with AdsManager, so the owner here is a
        // StartActivity.
        StartActivity activity = (StartActivity) this.owner;
        activity.startActivity(new Intent(activity, HomeActivity.class));
    }
}
