package com.ap.sand.activities.general;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ap.sand.AppTestCase;
import com.ap.sand.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Tests of the general consumer's screens: the seeded consumer logged in, the dashboard. */
public abstract class GcTestCase extends AppTestCase {

    /** Logs the seeded general consumer in on the test's backend. */
    public void login() throws Exception {
        login(GENERAL, GC_USER, GC_PASSWORD);
    }

    /** The dashboard as the login opens it, its terms pop-up closed. */
    public GCDashboardActivity dashboard() {
        GCDashboardActivity dashboard = Robolectric.buildActivity(GCDashboardActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvContent) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.ivClose).performClick();
        return dashboard;
    }

    /** Runs the main looper for this much app time (timers, animations). */
    public static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
