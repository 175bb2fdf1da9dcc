package com.normerex.hd.video.player.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normerex.stubs.documents.ExternalStorageDocumentsProvider;
import com.normerex.stubs.media.MediaStoreProvider;
import com.normerex.stubs.server.VideoApiServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start: launches the app's launcher activity on Robolectric (the Android host of this build)
 * with the stand-ins of stubs/ in place (the servers on loopback, the media database, the documents provider), lets the
 * splash hand off, and prints each screen reached with its visible text. It does the host's part
 * only and is no test: JUnit is just how Robolectric's sandbox is entered.
 * Run: mvn -q test-compile exec:exec@start
 */
public class StartApp {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Launch.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Launch {

        @Test
        public void launch() throws Exception {
            VideoApiServer server = VideoApiServer.start();
            VideoApiServer.routeAppHosts(server);
            Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
            Robolectric.setupContentProvider(ExternalStorageDocumentsProvider.class, ExternalStorageDocumentsProvider.AUTHORITY);

            Application app = RuntimeEnvironment.getApplication();
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // Each screen the app opens by itself is followed: the splash hands off after 4 s.
            for (int screen = 0; intent != null && screen < 5; screen++) {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                settle(Duration.ofSeconds(5));
                print(activity);
                intent = shadowOf(app).getNextStartedActivity();
            }
            server.stop();
        }

        /** Runs the main looper while real time passes, so network answers arrive, then the delay. */
        private static void settle(Duration delay) throws InterruptedException {
            for (int i = 0; i < 20; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            shadowOf(Looper.getMainLooper()).idleFor(delay);
        }

        private static void print(Activity activity) {
            System.out.println("== " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finished)" : ""));
            StringBuilder text = new StringBuilder();
            collect(activity.getWindow().getDecorView(), text);
            System.out.print(text);
        }

        private static void collect(View view, StringBuilder text) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                text.append("   ").append(((TextView) view).getText()).append('\n');
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    collect(((ViewGroup) view).getChildAt(i), text);
                }
            }
        }
    }
}
