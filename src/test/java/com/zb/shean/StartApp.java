package com.zb.shean;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * The app's start, as README's start command runs it (not part of the test run): the server
 * stand-in, then the manifest's launcher activity through the real Application; the splash runs out
 * and each screen that shows is printed and saved as a PNG under target/screenshots.
 */
public class StartApp extends ShopTestBase {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull("the manifest names a launcher activity", launch);
        // a device's first countdown tick comes a moment after the timer starts; Robolectric's clock stands still
        new Handler(Looper.getMainLooper()).post(() -> ShadowSystemClock.advanceBy(Duration.ofMillis(10)));
        Activity splash = open(launch);
        show(splash, "1-splash.png");
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            System.out.println(splash.isFinishing() ? "[screen] the splash ran out and opens: " + shadowOf(splash).peekNextStartedActivity().getComponent().getShortClassName()
                    : "[screen] splash counts: " + text(splash, R.id.tv_count));
        }
        Activity login = open(shadowOf(splash).getNextStartedActivity());
        show(login, "2-login.png");
        if (latestDialog() != null && latestDialog().isShowing()) {
            show(latestDialog().getWindow().getDecorView(), "3-login-privacy-dialog.png");
        }
    }

    private static Activity open(Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
        idle();
        return activity;
    }

    private static void show(Activity activity, String png) throws Exception {
        show(activity.getWindow().getDecorView(), png);
    }

    private static void show(android.view.View view, String png) throws Exception {
        System.out.println("[screen] " + png + ": " + texts(view));
        System.out.println("[screen] saved " + render(view, png).getAbsolutePath());
    }
}
