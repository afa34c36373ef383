package com.ap.sand.activities.general;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ap.sand.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class GCDashboardActivityTest extends AppTestCase {

    @Test
    public void smoke() throws Exception {
        GcSession.login(backend.url());
        GCDashboardActivity a = Robolectric.buildActivity(GCDashboardActivity.class).setup().get();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
        System.out.println("TEXTS\n" + texts(a.getWindow().getDecorView()));
    }
}
