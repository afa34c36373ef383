package com.ap.sand;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubs.backend.SandBackend;

/**
 * Starts the app as its users would (README): the replacement backend, then the manifest's launcher
 * under Robolectric, following each screen the app opens and printing what it shows.
 * Run with: mvn -q test -Dtest=AppRun -Dsurefire.failIfNoSpecifiedTests=false
 */
public class AppRun extends AppTestCase {

    @Test
    public void run() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0).get(0);
        Intent intent = launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        System.out.println("Backend: " + backend.url());
        for (int screen = 0; intent != null && screen < 10; screen++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // let the screen's own timers and backend calls run for a few seconds of app time
            for (int i = 0; i < 40; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(25);
            }
            System.out.println("== " + type.getSimpleName());
            System.out.print(texts(activity.getWindow().getDecorView()));
            if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing())
                System.out.print("-- dialog:\n" + texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
            if (ShadowToast.getTextOfLatestToast() != null)
                System.out.println("-- toast: " + ShadowToast.getTextOfLatestToast());
            intent = nextStarted(activity);
            while (intent != null && intent.getComponent() == null) // e.g. the permission request
                intent = nextStarted(activity);
        }
    }
}
