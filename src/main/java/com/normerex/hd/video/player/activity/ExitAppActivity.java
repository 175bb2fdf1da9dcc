package com.normerex.hd.video.player.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.normerex.hd.video.player.R;
import com.normerex.hd.video.player.advertise.NativeAdManager;

/**
 * Opened by Back on StartActivity: asks whether to leave, with a native ad. Yes closes the app,
 * No returns to the start screen.
 */
public class ExitAppActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        try {
            NativeAdManager.showNativeAd(this, (ViewGroup) findViewById(R.id.fl_adplaceholder));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void exitYes(View v) {
        finishAffinity();
    }

    public void exitNo(View v) {
        finish();
    }
}
