package com.normerex.hd.video.player.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.normerex.hd.video.player.R;
import com.normerex.hd.video.player.models.AppLanguage;
import com.normerex.hd.video.player.util.LanguageManager;

/**
 * The language screen's Done click: applies the chosen language and goes on to WelcomeActivity.
 * With no row chosen it asks for one and stays.
 */
public final class LanguageDoneClickListener implements View.OnClickListener {

    public final LanguageActivity activity;
    public final LanguageManager languageManager;

    public LanguageDoneClickListener(LanguageActivity activity, LanguageManager languageManager) {
        this.activity = activity;
        this.languageManager = languageManager;
    }

    @Override
    public void onClick(View view) {
        if (activity.selectedIndex == -1) {
            Toast.makeText(activity, R.string.set_language, Toast.LENGTH_SHORT).show();
            return;
        }
        AppLanguage language = (AppLanguage) activity.languages.get(activity.selectedIndex);
        languageManager.updateLanguage(language.getLanguageCode());
        activity.startActivity(new Intent(activity, WelcomeActivity.class));
        activity.finish();
    }
}
