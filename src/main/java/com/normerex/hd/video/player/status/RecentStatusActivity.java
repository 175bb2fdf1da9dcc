/*
 * Hosts a two-page ViewPager, WhatsApp statuses at 0 and WhatsApp Business at 1, paired with a
 * TabLayout that uses custom tab views. Page swipes select tabs through
 * TabLayoutOnPageChangeListener, and tab selections go to StatusTabSelectedListener, which
 * receives this activity. The popup dialog is built once here; its two buttons and the toolbar's
 * WhatsApp icon all use WhatsAppInstallClickListener, with kinds 1, 2 and 0.
 */
package com.normerex.hd.video.player.status;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.normerex.hd.video.player.R;

import app.status.listeners.MainNavClickListener;
import app.status.listeners.MyStatusClickListener;
import app.status.listeners.StatusTabSelectedListener;
import app.status.listeners.WhatsAppInstallClickListener;

/**
 * Recent statuses in two tabs, WhatsApp (RecentWapp) and WhatsApp Business (RecentWappBus), with a
 * popup to open either app and links to the saved statuses and to MainActivity.
 */
public class RecentStatusActivity extends AppCompatActivity {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public Dialog popupDialog;
    public boolean isLocalOpened;
    public boolean isStatusOpened;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_status);
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.viewPager);
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", which
        // StatusTabSelectedListener looks up.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls this only for a page it has not created yet, so each
                // call returns a fresh instance.
                return position == 0 ? new RecentWapp() : new RecentWappBus();
            }

            @Override
            public int getCount() {
                // Fixed at two; the tabs added below follow the same count and order.
                return 2;
            }
        });
        // Tab 0 starts with the pressed background and tab 1 with the unpressed one, matching the
        // pager's first page, 0.
        tabLayout.addTab(tabLayout.newTab().setCustomView(getTabView(0)));
        tabLayout.addTab(tabLayout.newTab().setCustomView(getTabViewUn(1)));
        // This only carries pager changes to the tabs, not tab taps to the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new StatusTabSelectedListener(this));

        // Created once with its content; this class never shows it.
        popupDialog = new Dialog(this);
        popupDialog.setContentView(R.layout.popup_lay);
        popupDialog.findViewById(R.id.btn_wapp).setOnClickListener(new WhatsAppInstallClickListener(this, 1));
        popupDialog.findViewById(R.id.btn_wapp_bus).setOnClickListener(new WhatsAppInstallClickListener(this, 2));
        findViewById(R.id.whatsIV).setOnClickListener(new WhatsAppInstallClickListener(this, 0));
        findViewById(R.id.llStatus).setOnClickListener(new MyStatusClickListener(this));
        findViewById(R.id.imgBack).setOnClickListener(new MainNavClickListener(this));
    }

    /** The selected form of tab position's view. */
    public View getTabView(int position) {
        return tabView(position, R.drawable.press_tab);
    }

    /** The unselected form of tab position's view. */
    public View getTabViewUn(int position) {
        return tabView(position, R.drawable.unpress_tab);
    }

    /**
     * Positions other than 0 get the Business text and icon.
     */
    private View tabView(int position, int background) {
        // Inflated with no parent, so the root's layout_* attributes are dropped.
        View view = LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        ((TextView) view.findViewById(R.id.tab)).setText(position == 0 ? R.string.wapp : R.string.whatsapp_business);
        ((ImageView) view.findViewById(R.id.imageView)).setImageResource(position == 0 ? R.drawable.whatsapp : R.drawable.wa_business);
        view.setBackgroundResource(background);
        return view;
    }
}
