/*
 * Button handler shared by the player's dialogs, with behavior picked by action: close only (0 and
 * 4), exit the player (1), request VideoPlayerActivity.PERMISSIONS (2), or open the
 * overlay-permission screen (3). Any other value opens this app's details settings. Request codes
 * 10, 5469 and 101 return to the activity's permission and activity-result callbacks.
 */
package com.normerex.hd.video.player.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

public final class VideoPlayerDialogClickListener implements DialogInterface.OnClickListener {

    public final int action;
    public final VideoPlayerActivity activity;

    public VideoPlayerDialogClickListener(VideoPlayerActivity videoPlayerActivity, int action) {
        this.action =action;
        this.activity = videoPlayerActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 0:
                // cancel, unlike dismiss, also fires the dialog's cancel listener if one is set.
                dialogInterface.cancel();
                return;
            case 1:
                dialogInterface.dismiss();
                this.activity.exit();
                return;
            case 2: {
                dialogInterface.dismiss();
                ActivityCompat.requestPermissions(this.activity, VideoPlayerActivity.PERMISSIONS, 10);
                return;
            }
            case 3: {
                dialogInterface.dismiss();
                // The "package:" URI points the overlay settings screen at this app.
                this.activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + this.activity.getPackageName())), 5469);
                return;
            }
            case 4:
                dialogInterface.cancel();
                return;
            default:
                dialogInterface.dismiss();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", this.activity.getPackageName(), null));
                this.activity.startActivityForResult(intent, 101);
                return;
        }
    }
}
