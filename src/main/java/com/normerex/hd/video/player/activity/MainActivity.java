/*
 * Main video-folder screen with a navigation drawer. onCreate binds views and picks the permission
 * set for the running Android version. It then either requests that set with code 1 or starts
 * LoadFoldersTask, and the permission and activity-result callbacks lead back to the same loader.
 * Several drawer items register an AdsManager close listener and then show the interstitial
 * dialog. Static fields (videos, prefs, FOLDER_PATH, folderfb) are shared by every instance and
 * outlive any single activity.
 */
package com.normerex.hd.video.player.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.normerex.hd.video.player.R;
import com.normerex.hd.video.player.advertise.AdsManager;
import com.normerex.hd.video.player.advertise.Config;
import com.normerex.hd.video.player.models.Folder;
import com.normerex.hd.video.player.models.Video;
import com.normerex.hd.video.player.util.Function;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.util.ArrayList;
import java.util.List;

import listeners.BackClickListener;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Static, so the list lives for the whole process and other classes can reach it without a
     * reference to this activity.
     */
    public static List<Video> videos = new ArrayList();
    public static boolean folderfb;
    public List<Folder> folderList = new ArrayList();
    public DrawerLayout drawerLayout;
    public FolderListAdapter folderListAdapter;
    public ImageView menuButton;
    public RecyclerView galleryGridView;
    public RelativeLayout emptyLayout;
    /**
     * Tested before the loader runs, both in onCreate and in onActivityResult.
     */
    public boolean folderOpened = false;
    /** The permissions that video access needs on this Android version, chosen in onCreate. */
    public String[] permission;
    public SwipeRefreshLayout refreshLayout;
    public int selectedPos = 0;
    public static String FOLDER_PATH;
    /**
     * Assigned in onCreate, so it stays null until the first MainActivity has been created.
     */
    public static SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        try {
            AdsManager.showBannerAd(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        emptyLayout = findViewById(R.id.emptyLay);
        menuButton = findViewById(R.id.imgMenu);
        refreshLayout = findViewById(R.id.slRefresh);
        drawerLayout = findViewById(R.id.drawer_layout);

        menuButton.setOnClickListener(new BackClickListener(this, 4));

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Only hides the drawer item; the nav_xxvi branch in onNavigationItemSelected stays in
        // place.
        if (!Config.IS_XXVI_VIDEO) {
            navigationView.getMenu().findItem(R.id.nav_xxvi).setVisible(false);
        }

        galleryGridView = findViewById(R.id.galleryFolderGridView);
        // A span count of one lays the folders out in a single column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        galleryGridView.setLayoutManager(gridLayoutManager);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // From API 33, video access is granted through READ_MEDIA_VIDEO; older versions use the
        // external storage pair.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = new String[]{android.Manifest.permission.READ_MEDIA_VIDEO};
        } else {
            permission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        if (!Function.hasPermissions(this, permission)) {
            // Request code 1 is the one onRequestPermissionsResult handles; on this path, folders
            // load only after the grant.
            ActivityCompat.requestPermissions(this, permission, 1);
        } else {
            if (!folderOpened) {
                // The empty array passes no parameters to execute.
                new LoadFoldersTask(this).execute(new Void[0]);
            }
        }
        refreshLayout.setOnRefreshListener(new MainRefreshListener(this));
        findViewById(R.id.llStatus).setOnClickListener(new MainRecentStatusClickListener(this));
        LinearLayout llXxvi = findViewById(R.id.llXxvi);

        // llXxvi is hidden under the same flag as the drawer item but still gets its click
        // listener.
        if (!Config.IS_XXVI_VIDEO) {
            llXxvi.setVisibility(View.GONE);
        }
        llXxvi.setOnClickListener(new MainOnlineClickListener(this));
    }

    /**
     * Opens this app's store listing, trying the market: URI first and the web URL if no activity
     * handles it. Any other failure, including one from the web fallback, is only logged.
     */
    public final void openPlayStore() {
        try {
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                Uri uri1 = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(new Intent(Intent.ACTION_VIEW, uri1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches by item id; nav_home does nothing but close the drawer. Branches that finish
     * normally all close the drawer and return true, marking the item as handled.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        if (id == R.id.nav_home) {

        } else if (id == R.id.nav_xxvi) {
            // Each ad-gated item sets its close listener before calling dialogInterstitialAd, so
            // the listener is in place when the ad is dismissed.
            AdsManager.setOnAdCloseListener(new MainDirectOnlineAdCloseListener(this));
            AdsManager.dialogInterstitialAd(this);
        } else if (id == R.id.nav_status) {
            AdsManager.setOnAdCloseListener(new MainDirectRecentStatusAdCloseListener(this));
            AdsManager.dialogInterstitialAd(this);
        } else if (id == R.id.nav_language) {
            AdsManager.setOnAdCloseListener(new MainLanguageAdCloseListener(this));
            AdsManager.dialogInterstitialAd(this);
        } else if (id == R.id.nav_rate) {
            try {
                // Only a synchronous exception from creating the manager or starting the request
                // falls back to openPlayStore; the completed task goes to ReviewCompleteListener.
                ReviewManager reviewManager = ReviewManagerFactory.create(this);
                reviewManager.requestReviewFlow()
                        .addOnCompleteListener(new ReviewCompleteListener(this, reviewManager, 0));
            } catch (Exception e) {
                e.printStackTrace();
                openPlayStore();
            }
        } else if (id == R.id.nav_share) {
            try {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                // The share text is the app_share string, a blank line, then this package's web
                // store link.
                String shareBody = getString(R.string.app_share) + "\n" + "\n" + "https://play.google.com/store/apps/details?id=" + getPackageName();
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                // Only ActivityNotFoundException is caught here, and it ends in a toast.
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }

        } else if (id == R.id.nav_more) {
            Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=SampleStudio");
            startActivity(new Intent(Intent.ACTION_VIEW, uri));

        } else if (id == R.id.nav_privacy) {
            startActivity(new Intent(this, PrivacyWebActivity.class));
        }
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 200 is handled here. Without the permission it asks again with code 1, so
        // the answer arrives in onRequestPermissionsResult.
        if (requestCode == 200) {
            if (!Function.hasPermissions(this, permission)) {
                ActivityCompat.requestPermissions(this, permission, 1);
            } else if (folderOpened) {
                new LoadFoldersTask(this).execute(new Void[0]);
            }
        }
        // super runs after the local handling, for every request code.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // Only the first result is checked.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Granted, so the folder list loads as it does in onCreate.
                new LoadFoldersTask(this).execute(new Void[0]);
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialog);
                builder.setTitle("Storage permission");
                builder.setMessage("This permission is needed to play videos");
                builder.setPositiveButton("Grant", new PermissionDialogClickListener(this, 0));
                // The dialog cannot be cancelled, so it closes only through Grant.
                builder.setCancelable(false);
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                // The Grant button gets 18sp text. This has to follow show(), because the buttons
                // exist only after the dialog is shown.
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
            } else {
                // Denied with no rationale to show: the app does not ask again and only points to
                // settings.
                Toast.makeText(getBaseContext(), "Permission not granted. Kindly grant permission from settings.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
