/*
 * Dialog button handler whose behavior is picked by action: 0 asks for permission to read external
 * storage, and any other value only dismisses the dialog.
 */
package com.normerex.hd.video.player.activity;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {

    public final int action;
    /**
     * Only action 0 reads this field, and in that case it must be a MainActivity or the cast
     * throws.
     */
    public final Object owner;

    public PermissionDialogClickListener(Object owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 0:
                dialogInterface.cancel();
                MainActivity mainActivity = (MainActivity) this.owner;
                String[] permissions = new String[1];
                permissions[0] = Manifest.permission.READ_EXTERNAL_STORAGE;
                // Request code 1 identifies this request when the result reaches the activity's
                // permission callback.
                ActivityCompat.requestPermissions(mainActivity, permissions, 1);
                return;
            case 1:
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
