/*
 * Click handler for the WhatsApp popup of RecentStatusActivity. Option 0 shows popupDialog, option
 * 1 launches WhatsApp and any other value launches WhatsApp Business. Each launch marks the
 * activity so the matching tab refreshes when it is next selected.
 */
package app.status.listeners;

import android.view.View;
import android.widget.Toast;

import com.normerex.hd.video.player.status.RecentStatusActivity;

public final class WhatsAppInstallClickListener implements View.OnClickListener {
    public final int option;
    public final RecentStatusActivity activity;

    public WhatsAppInstallClickListener(RecentStatusActivity activity, int option) {
        this.option = option;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (option) {
            case 0:
                activity.popupDialog.show();
                return;
            case 1:
                {
                    try {
                        // Set before launching, so it stays true even if the launch fails;
                        // StatusTabSelectedListener clears it when tab 0 is next selected.
                        activity.isLocalOpened = true;
                        // getLaunchIntentForPackage returns null when the package is not
                        // installed, and startActivity then throws, so control lands in the catch
                        // and its toast.
                        activity.startActivity(activity.getPackageManager().getLaunchIntentForPackage("com.whatsapp"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(activity, "Please Install WhatsApp For Download Status!!!!!", Toast.LENGTH_SHORT).show();
                    }
                    // Runs after both success and failure, so the popup always closes.
                    activity.popupDialog.dismiss();
                    return;
                }
            default:
                {
                    try {
                        // Read and cleared by StatusTabSelectedListener when tab 1 is next
                        // selected.
                        activity.isStatusOpened = true;
                        activity.startActivity(activity.getPackageManager().getLaunchIntentForPackage("com.whatsapp.w4b"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(activity, "Please Install WhatsApp Business For Download Status!!!!!", Toast.LENGTH_SHORT).show();
                    }
                    activity.popupDialog.dismiss();
                    return;
                }
        }
    }
}
