/*
 * Handles a click on a dialog. It starts a Google native ad load through NativeIntAdManager for
 * the activity, dismisses the dialog, and then notifies NativeIntAdManager's close listener.
 */
package com.normerex.hd.video.player.advertise;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public final class NativeAdDialogClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;

    public NativeAdDialogClickListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        NativeIntAdManager.loadGoogleNativeAd(activity);
        dialog.dismiss();
        NativeIntAdManager.closeListener.onAdClosed();
    }
}
