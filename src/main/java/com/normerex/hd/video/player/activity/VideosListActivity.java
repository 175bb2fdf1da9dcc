/*
 * Shows the videos of one folder in a grid that LoadVideosTask fills. It supports swipe refresh,
 * multi-select through an action mode, and batch deletion behind a progress dialog. Helper classes
 * built with this activity read and change its public lists, adapter and flags. imageList is what
 * the grid shows; multiSelectItems holds the same map objects while selecting. When the static
 * isBack flag is set, the next resume asks for an in-app review once.
 */
package com.normerex.hd.video.player.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.normerex.hd.video.player.R;
import com.normerex.hd.video.player.advertise.AdsManager;
import com.normerex.hd.video.player.advertise.Config;
import com.normerex.hd.video.player.util.Function;
import com.normerex.hd.video.player.util.VideoConstants;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import listeners.BackClickListener;

public class VideosListActivity extends AppCompatActivity {

    /**
     * Set elsewhere; onResume checks it and clears it.
     */
    public static boolean isBack;
    /**
     * Half the screen width in pixels, computed in onCreate.
     */
    public float px;
    public String albumName = "", folderName;
    public GridView galleryGridView;
    /**
     * Each map describes one video. data is pointed back at imageList after edits, and removal
     * matches maps by equals.
     */
    public ArrayList<HashMap<String, String>> data, imageList = new ArrayList<HashMap<String, String>>(), multiSelectItems, originalVideoDetailsList = new ArrayList<>();
    public SwipeRefreshLayout swipeRefreshLayout;
    public Activity activity;
    public boolean isMultiSelect = false, removeMultiSelect = true, shouldHideInfo;
    public Menu contextMenu;
    public final Handler progressHandler = new Handler();
    public ActionMode actionMode;
    public VideoListAdapter adapter;
    public AppBarLayout appBarLayout;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    /**
     * Divides by 1024 per unit, picks the largest unit whose value is above 1, and keeps one
     * decimal. For example, 1572864 bytes gives m = 1.5, so "1.5 MB". Exactly 1024 bytes gives k =
     * 1, which is not above 1, so "1024.0 Bytes". The decimal mark follows the default locale.
     */
    public static String formatFileSize(long size) {
        String hrSize;

        double b = size;
        double k = size / 1024.0;
        double m = ((size / 1024.0) / 1024.0);
        double g = (((size / 1024.0) / 1024.0) / 1024.0);
        double t = ((((size / 1024.0) / 1024.0) / 1024.0) / 1024.0);

        DecimalFormat dec = new DecimalFormat("0.0");

        if (t > 1) {
            hrSize = dec.format(t).concat(" TB");
        } else if (g > 1) {
            hrSize = dec.format(g).concat(" GB");
        } else if (m > 1) {
            hrSize = dec.format(m).concat(" MB");
        } else if (k > 1) {
            hrSize = dec.format(k).concat(" KB");
        } else {
            hrSize = dec.format(b).concat(" Bytes");
        }
        return hrSize;
    }

    /**
     * The bar's maximum is the number of selected items, so multiSelectItems must be non-null. The
     * dialog cannot be dismissed by the user while DeleteVideosTask runs.
     */
    public void deleteProgressBar() {
        final ProgressDialog asyncDialog = new ProgressDialog(this);
        asyncDialog.setMax(multiSelectItems.size());
        asyncDialog.setMessage("Deleting...");
        // set cancelable to false
        asyncDialog.setCancelable(false);
        asyncDialog.setCanceledOnTouchOutside(false);
        // set Horizontal
        asyncDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        asyncDialog.setProgress(0);

        // show the progress bar
        asyncDialog.show();

        DeleteVideosTask progressRunnable = new DeleteVideosTask(this, asyncDialog);
        // Starts the runnable at once on progressHandler.
        progressHandler.postDelayed(progressRunnable, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here, since a result set once finishing is not delivered.
        setResult(RESULT_OK);
        setContentView(R.layout.activity_videos_list);  //set layout for this activity
        //Banner
        try {
            AdsManager.showBannerAd(VideosListActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        prefs = getSharedPreferences("review", MODE_PRIVATE);
        prefsEditor = prefs.edit();

        folderName = getIntent().getStringExtra("name");
        // The "name" extra is required, and "0" denotes the internal storage root.
        if (folderName.equals("0")) {
            albumName = "Internal Storage";
        } else {
            albumName = folderName;
        }

        // Published in a static field for code outside this activity.
        VideoConstants.folderName = folderName;

        ImageView back = (ImageView) findViewById(R.id.back1);  //Finding back button
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.slRefresh);  //Finding refresh layout
        appBarLayout = (AppBarLayout) findViewById(R.id.llToolBar); //Toolbar

        back.setOnClickListener(new BackClickListener(this, 7)); //back button

        TextView folderNameText = (TextView) findViewById(R.id.folder_name); //Finding textview for folder name
        folderNameText.setText(albumName); //set name of folder for titlebar
        setTitle(albumName); //setTitle

        galleryGridView = (GridView) findViewById(R.id.galleryGridView); //Finding gallery gridview

        final float density = getApplicationContext().getResources().getDisplayMetrics().densityDpi;
        // Converts the screen width to dp; for example, 1080 px at 480 dpi gives 1080 / 3 = 360
        // dp, and half of that, 180 dp, is converted back below.
        final float dp = getResources().getDisplayMetrics().widthPixels / (density / 160f);

        //Half of the screen width, in pixels
        px = Function.convertDpToPixel(dp / 2, getApplicationContext());

        // Loads the folder's videos off the main thread.
        new LoadVideosTask(VideosListActivity.this).execute(new String[0]);

        if (getSupportActionBar() != null) {
            //To enable left arrow on toolbar.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        swipeRefreshLayout.setOnRefreshListener(new VideosListRefreshListener(this));

        CardView cvOnline = findViewById(R.id.cvOnline);

        // Hidden unless the config flag is set, but the click listener is attached either way.
        if(!Config.IS_XXVI_VIDEO){
            cvOnline.setVisibility(View.GONE);
        }

        cvOnline.setOnClickListener(new VideosListAdClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Works only while the action mode is active. It toggles the tapped item and titles the mode
     * with the count. When the count reaches 0, it ends the mode and shows the app bar again.
     */
    public void onMultiSelect(int position) {
        if (actionMode != null) {

            if (multiSelectItems.contains(imageList.get(position))) {
                multiSelectItems.remove(imageList.get(position));
            } else {
                multiSelectItems.add(imageList.get(position));
            }
            if (multiSelectItems.size() > 1) {
                actionMode.setTitle("" + multiSelectItems.size() + "  items");
            } else if (multiSelectItems.size() == 1) {
                actionMode.setTitle("" + multiSelectItems.size() + "  item");
            } else if (multiSelectItems.size() == 0) {
                actionMode.finish();
                appBarLayout.setVisibility(View.VISIBLE);
            }
            data = imageList;
        }
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {

        // Returning false stops panel menus from opening.
        return false;
    }

    public final ActionMode.Callback mActionModeCallback = new VideosListActionModeCallback(this);

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        // Home acts as back, and false is returned for every item.
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (isBack) {
            isBack = false;
            // The review flow is requested only until something writes the "review" key.
            if (!prefs.contains("review")) {
                try {
                    ReviewManager reviewManager = ReviewManagerFactory.create(VideosListActivity.this);
                    reviewManager.requestReviewFlow().addOnCompleteListener(new ReviewCompleteListener(VideosListActivity.this, reviewManager, 1));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Removes each selected map from both lists, using equals, so the first equal entry goes. It
     * then resets selection state and redraws the grid.
     */
    public void updateGrid() {
        for (int i = 0; i < multiSelectItems.size(); i++) {
            imageList.remove(multiSelectItems.get(i));
            originalVideoDetailsList.remove(multiSelectItems.get(i));
            data = imageList;
        }
        isMultiSelect = false;
        multiSelectItems = new ArrayList<>();
        adapter.notifyDataSetChanged();
        removeMultiSelect = true;
    }
}
