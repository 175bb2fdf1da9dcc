/*
 * Start screen that shows banner and native ads, binds the start card, and offers two Custom Tabs
 * links taken from Config. Pressing back opens ExitAppActivity instead of leaving.
 */
package com.normerex.hd.video.player.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;

import com.normerex.hd.video.player.R;
import com.normerex.hd.video.player.advertise.AdsManager;
import com.normerex.hd.video.player.advertise.Config;
import com.normerex.hd.video.player.advertise.NativeAdManager;

import listeners.BackClickListener;

public class StartActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        // One try covers both ads, so a banner failure also skips the native ad, but not the click
        // binding below.
        try {
            AdsManager.showBannerAd(this);
            NativeAdManager.showNativeAd(StartActivity.this, (ViewGroup) findViewById(R.id.fl_adplaceholder));
        } catch (Exception e) {
            e.printStackTrace();
        }

        findViewById(R.id.cvStart).setOnClickListener(new BackClickListener(this, 6));
    }

    /**
     * Without the super call the activity is not finished; ExitAppActivity is pushed on top of it.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, ExitAppActivity.class));
    }

    /**
     * Opens Config.QUREKA_AD_URL in a Custom Tab; the View parameter matches an android:onClick
     * handler's signature. Any exception is logged and reported with a toast.
     */
    public void llPlay(View v) {
        String url = Config.QUREKA_AD_URL;
        try {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            CustomTabsIntent intent = builder.build();
            intent.launchUrl(this, Uri.parse(url));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same as llPlay, but with Config.XCHAT_AD_URL.
     */
    public void llAd2(View v) {
        String url = Config.XCHAT_AD_URL;
        try {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            CustomTabsIntent intent = builder.build();
            intent.launchUrl(this, Uri.parse(url));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT).show();
        }
    }
}
