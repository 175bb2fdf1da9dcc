/*
 * Static getters and setters over one private prefs file, with one key per app, storing each
 * granted tree as a URI string.
 */
package com.normerex.hd.video.player.status;

import android.content.Context;

/**
 * Keeps the storage-access tree URIs granted for the WhatsApp and WhatsApp Business status folders;
 * "" while none has been granted.
 */
public class SharedPrefs {
    private static final String PREFS_NAME = "status_prefs";
    private static final String WA_TREE = "wa_tree";
    private static final String WB_TREE = "wb_tree";

    public static String getWATree(Context context) {
        // The getters never return null: a missing key, including one cleared by storing null,
        // yields "".
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(WA_TREE, "");
    }

    public static void setWATree(Context context, String treeUri) {
        // apply writes to disk in the background, but a get right afterwards already sees the new
        // value in memory.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(WA_TREE, treeUri).apply();
    }

    public static String getWBTree(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(WB_TREE, "");
    }

    public static void setWBTree(Context context, String treeUri) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(WB_TREE, treeUri).apply();
    }
}
