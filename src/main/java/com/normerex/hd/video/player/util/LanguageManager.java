package com.normerex.hd.video.player.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.normerex.hd.video.player.status.Utils;

import java.util.Locale;

/**
 * Keeps the app language under "appLanguage" in the "APP_PREFERENCES" prefs, which SplashActivity
 * reads, and applies it as the locale of the given context and of the application.
 */
public class LanguageManager {

    private final Context context;
    private final SharedPreferences prefs;

    public LanguageManager(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE);
    }

    /**
     * The saved language code, or "en" before any has been chosen.
     */
    public String getLangCode() {
        return prefs.getString("appLanguage", "en");
    }

    public void updateLanguage(String code) {
        prefs.edit().putString("appLanguage", code).apply();
        Locale.setDefault(new Locale(code));
        Utils.setLanguage(context, code);
        Utils.setLanguage(context.getApplicationContext(), code);
    }
}
