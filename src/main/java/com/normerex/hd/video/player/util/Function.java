/*
 * Static helpers: one checks that every given permission is granted, the other converts dp to
 * pixels.
 */
package com.normerex.hd.video.player.util;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class Function {

    /**
     * True when every one of the permissions is granted.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        // Returns false at the first permission not granted; an empty list yields true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static float convertDpToPixel(float dp, Context context) {
        // The scale is densityDpi / 160; for example, 10 dp at 480 dpi gives 10 × 3 = 30 px.
        return dp * (context.getResources().getDisplayMetrics().densityDpi / 160f);
    }
}
