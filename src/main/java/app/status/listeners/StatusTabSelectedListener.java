/*
 * Keeps the tab strip and view pager of RecentStatusActivity in step. A selected tab moves the
 * pager and gets the custom view from getTabView, while an unselected tab gets the one from
 * getTabViewUn. If WhatsAppInstallClickListener launched the matching app, the next selection of
 * that tab clears the flag it set and has the tab's fragment repopulate its grid once.
 */
package app.status.listeners;

import android.view.View;

import com.normerex.hd.video.player.status.RecentStatusActivity;
import com.normerex.hd.video.player.status.RecentWapp;
import com.normerex.hd.video.player.status.RecentWappBus;
import com.normerex.hd.video.player.status.SharedPrefs;
import com.google.android.material.tabs.TabLayout;

public final class StatusTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final RecentStatusActivity activity;

    public StatusTabSelectedListener(RecentStatusActivity rStatusActivity) {
        this.activity = rStatusActivity;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        TabLayout.Tab tabAt = this.activity.tabLayout.getTabAt(tab.getPosition());
        tabAt.setCustomView((View)null);
        tabAt.setCustomView(this.activity.getTabViewUn(tab.getPosition()));
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        this.activity.viewPager.setCurrentItem(tab.getPosition());
        TabLayout.Tab tabAt = this.activity.tabLayout.getTabAt(tab.getPosition());
        tabAt.setCustomView((View) null);
        tabAt.setCustomView(this.activity.getTabView(tab.getPosition()));
        // Tab 0 refreshes only once per launch of WhatsApp, and only when getWATree returns
        // something other than the empty string.
        if (tab.getPosition() == 0 && this.activity.isLocalOpened) {
            this.activity.isLocalOpened = false;
            // The fragment is looked up by the tag form used by FragmentPagerAdapter,
            // android:switcher:<pager id>:<position>, and is cast to RecentWapp for tab 0.
            if (!SharedPrefs.getWATree(this.activity).equals("")) {
                ((RecentWapp) this.activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + this.activity.viewPager.getId() + ":" + tab.getPosition())).populateGrid();
            }
        }
        // Same for tab 1, driven by isStatusOpened and the WB tree, with the fragment cast to
        // RecentWappBus.
        if (tab.getPosition() == 1 && this.activity.isStatusOpened) {
            this.activity.isStatusOpened = false;
            if (!SharedPrefs.getWBTree(this.activity).equals("")) {
                ((RecentWappBus) this.activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + this.activity.viewPager.getId() + ":" + tab.getPosition())).populateGrid();
            }
        }
    }
}
