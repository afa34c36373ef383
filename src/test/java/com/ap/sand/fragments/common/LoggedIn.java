package com.ap.sand.fragments.common;

import android.Manifest;
import android.view.View;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ap.sand.AppTestCase;
import com.ap.sand.R;
import com.ap.sand.activities.general.GCDashboardActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A general consumer logged in on the test's backend, as LoginActivity leaves one, on the GC dashboard. */
public final class LoggedIn {

    private LoggedIn() {
    }

    /** Logs the seeded general consumer in and starts the GC dashboard. */
    public static GCDashboardActivity gcDashboard() throws Exception {
        AppTestCase.login(AppTestCase.GENERAL, AppTestCase.GC_USER, AppTestCase.GC_PASSWORD);
        // the splash screen has asked for these
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        return Robolectric.buildActivity(GCDashboardActivity.class).setup().get();
    }

    /** Taps the home screen's card and returns the fragment it puts in the content area. */
    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F open(FragmentActivity dashboard, int card) {
        View v = dashboard.findViewById(card);
        assertNotNull(v);
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return (F) dashboard.getSupportFragmentManager().findFragmentById(R.id.content_area);
    }
}
