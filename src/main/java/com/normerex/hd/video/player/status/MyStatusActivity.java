/*
 * Sets the saved-status layout, wires the back button and puts a MyPhotos fragment into
 * root_container.
 */
package com.normerex.hd.video.player.status;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.normerex.hd.video.player.R;

import listeners.BackClickListener;

/**
 * The saved statuses: hosts MyPhotos.
 */
public class MyStatusActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_status);
        findViewById(R.id.backIV).setOnClickListener(new BackClickListener(this, 0));
        // This runs only on first creation; after a recreate the fragment manager restores the
        // existing fragment, and adding again would stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.root_container, new MyPhotos()).commit();
        }
    }
}
