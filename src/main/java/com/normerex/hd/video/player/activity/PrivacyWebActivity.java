/*
 * Shows a banner ad and loads the bundled policy.html from the app's assets into a WebView;
 * back(View) returns through onBackPressed.
 */
package com.normerex.hd.video.player.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.normerex.hd.video.player.R;
import com.normerex.hd.video.player.advertise.AdsManager;

public class PrivacyWebActivity extends AppCompatActivity {

    public WebView webView;

    public void back(View v) {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_web);
        // An ad failure is only logged, so the policy page still loads.
        try {
            AdsManager.showBannerAd(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        webView = findViewById(R.id.web);
        webView.loadUrl("file:///android_asset/policy.html");
    }
}
