/*
 * Records the position picked in the language list in LanguageActivity.selectedIndex; nothing else
 * is applied at selection time.
 */
package com.normerex.hd.video.player.activity;

import com.normerex.hd.video.player.adapter.AppLanguageAdapter;

public final class LanguageSelectListener implements AppLanguageAdapter.SelectedLanguageInterface {
    public final LanguageActivity activity;

    public LanguageSelectListener(final LanguageActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onSelect(int pos) {
        this.activity.selectedIndex = pos;
    }
}
