/*
 * Entry screen that asks OneSignal for push-notification permission and shows banner and native
 * ads. fabStart, which takes a View, registers WelcomeAdCloseListener and then shows an
 * interstitial. If starting the ad throws, it goes straight to StartActivity and closes this
 * screen.
 */
package com.normerex.hd.video.player.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.normerex.hd.video.player.R;
import com.normerex.hd.video.player.advertise.AdsManager;
import com.normerex.hd.video.player.advertise.NativeAdManager;
import com.onesignal.OneSignal;

public class WelcomeActivity extends AppCompatActivity {

    /**
     * The (View) signature matches what a layout android:onClick attribute requires.
     */
    public void fabStart(View view) {

        try {
            // Registered before the ad is shown so its close can continue the flow.
            AdsManager.setOnAdCloseListener(new WelcomeAdCloseListener(this));
            AdsManager.dialogInterstitialAdFirst(WelcomeActivity.this); //Interstitial Ad

        }catch (Exception e){
            e.printStackTrace();
            // Fallback that still reaches the next screen when the ad call throws.
            startActivity(new Intent(WelcomeActivity.this, StartActivity.class));
            finish();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        
        OneSignal.promptForPushNotifications();

        //Ad Manager
        try {
            AdsManager.showBannerAd(this);
            // Fills the fl_adplaceholder container; failures are logged and the screen stays
            // usable.
            NativeAdManager.showNativeAd(WelcomeActivity.this, (ViewGroup) findViewById(R.id.fl_adplaceholder));
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
