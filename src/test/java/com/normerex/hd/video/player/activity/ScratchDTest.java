package com.normerex.hd.video.player.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;
import com.normerex.hd.video.player.R;
import com.normerex.hd.video.player.advertise.Config;
import com.normerex.stubs.media.MediaStoreProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ScratchDTest {
    @Test
    public void scratch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        File f = new File(Environment.getExternalStorageDirectory(), "A/x.mp4");
        f.getParentFile().mkdirs(); f.createNewFile();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("DBG folders " + a.folderList.size());
        File g = new File(Environment.getExternalStorageDirectory(), "B/y.mp4");
        g.getParentFile().mkdirs(); g.createNewFile();
        java.lang.reflect.Field fl = SwipeRefreshLayout.class.getDeclaredField("mListener");
        fl.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) fl.get(a.refreshLayout)).onRefresh();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("DBG after refresh " + a.folderList.size() + " refreshing=" + a.refreshLayout.isRefreshing());
        NavigationView nav = a.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_privacy, 0);
        Intent i = shadowOf(a).getNextStartedActivity();
        System.out.println("DBG privacy " + i);
        PrivacyWebActivity p = Robolectric.buildActivity(PrivacyWebActivity.class, i).setup().get();
        System.out.println("DBG url " + shadowOf((WebView) p.findViewById(R.id.web)).getLastLoadedUrl());
        for (int id : new int[]{R.id.nav_status, R.id.nav_language, R.id.nav_share, R.id.nav_more, R.id.nav_xxvi}) {
            nav.getMenu().performIdentifierAction(id, 0);
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("DBG nav " + shadowOf(a).getNextStartedActivity());
        }
        Config.IS_XXVI_VIDEO = false;
        MainActivity b = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView nav2 = b.findViewById(R.id.nav_view);
        System.out.println("DBG xxvi " + nav2.getMenu().findItem(R.id.nav_xxvi).isVisible() + " " + (b.findViewById(R.id.llXxvi).getVisibility() == View.GONE));
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        b.onRequestPermissionsResult(1, new String[]{"x"}, new int[]{-1});
        System.out.println("DBG dialog " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        b.findViewById(R.id.imgMenu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("DBG drawer open " + b.drawerLayout.isDrawerOpen(nav2));
    }
}
