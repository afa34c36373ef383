/*
 * Robolectric tests of geo tagging a bulk order's work site. awaitingGeoTagging reaches the
 * pending list through the dashboard drawer, as a user would. The first test fakes granted
 * permissions, a GPS fix and a camera reply, submits the photo and checks that the order leaves
 * the list. The second test submits with no photo and checks that the order stays. Both tests read
 * the same pending order, so the drawer list is the shared state that shows whether a submission
 * went through.
 */
package com.ap.sand.activities.bulk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ap.sand.AppTestCase;
import com.ap.sand.BulkScreens;
import com.ap.sand.R;
import com.ap.sand.fragments.bulkconsumer.CaptureWorksiteFragment;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * Native graphics mode gives the Bitmap returned as the camera's photo real pixel storage, so
 * createBitmap and eraseColor work as they would on a device.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BCGeoTaggingActivityTest extends AppTestCase {

    /** The drawer's geo tagging list, once it has come. */
    private static CaptureWorksiteFragment awaitingGeoTagging() {
        BCDashboardActivity a = Robolectric.buildActivity(BCDashboardActivity.class).setup().get();
        DrawerLayout drawer = a.findViewById(R.id.drawer_layout);
        // The drawer opens and closes with animation off, so the menu action and the close take
        // effect at once rather than over later frames.
        drawer.openDrawer(GravityCompat.START, false);
        ((NavigationView) a.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_bc_geo_tagging, 0);
        drawer.closeDrawer(GravityCompat.START, false);
        // Idling the main looper runs the fragment transaction that the menu item started, so
        // findFragmentById below gets the fragment instead of null.
        shadowOf(Looper.getMainLooper()).idle();
        CaptureWorksiteFragment f = (CaptureWorksiteFragment) a.getSupportFragmentManager().findFragmentById(R.id.content_area);
        waitFor(() -> f.adapter.getItemCount() > 0 || f.llNoDataFound.getVisibility() == View.VISIBLE);
        return f;
    }

    @Test
    public void aWorkSitePhotoIsCapturedAndTheOrderLeavesTheList() throws Exception {
        login(BULK, BC_USER, BC_PASSWORD);
        CaptureWorksiteFragment list = awaitingGeoTagging();
        assertEquals(1, list.adapter.getItemCount());
        View row = BulkScreens.row(list.rvBulkOrders, 0);
        assertEquals("Order ID: BO2100002\nProject: Sri Towers\nWork project ID: WP1002\nType Of Project: Sri Towers\n"
                + "No. of trips: 1\nSand quantity (MT): 18\nStatus: Awaiting dispatch\nOrder date: 20-04-2021\nCapture images\n", texts(row));

        // the device: permissions given, GPS on with a fix at the work site, a camera answering with a photo
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // GPS is switched on before the fix is simulated, so the screen sees an enabled provider
        // with 16.3067, 80.4365 as its position.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(16.3067);
        here.setLongitude(80.4365);
        shadowOf(lm).simulateLocation(here);

        row.findViewById(R.id.tvCaptureImages).performClick();
        Intent start = nextStarted(list.activity);
        assertEquals("BO2100002", start.getStringExtra("TransactionId"));
        BCGeoTaggingActivity a = Robolectric.buildActivity(BCGeoTaggingActivity.class, start).setup().get();
        // Waiting for latitudeText to fill makes sure the screen holds a position before the photo
        // is taken and submitted.
        waitFor(() -> !a.latitudeText.isEmpty());
        a.imgFirst.performClick();
        ShadowActivity.IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Bitmap photo = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GRAY);
        // The reply carries a 160 by 120 gray bitmap under the data extra, which is the
        // small-photo form that ACTION_IMAGE_CAPTURE returns when no output file is given.
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        a.captureSubmitButton.performClick();
        waitFor(() -> "Geo Tagging Completed Successfully".equals(lastToast()));
        assertEquals(BCDashboardActivity.class.getName(), nextStarted(a).getComponent().getClassName());

        // A fresh trip through the drawer reloads the list, and the no-data view showing proves
        // that the tagged order is gone.
        assertEquals(View.VISIBLE, awaitingGeoTagging().llNoDataFound.getVisibility());
    }

    @Test
    public void withoutAPhotoNothingIsSent() throws Exception {
        login(BULK, BC_USER, BC_PASSWORD);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), BCGeoTaggingActivity.class).putExtra("TransactionId", "BO2100002");
        BCGeoTaggingActivity a = Robolectric.buildActivity(BCGeoTaggingActivity.class, start).setup().get();
        a.captureSubmitButton.performClick();
        assertEquals("Please Capture The Image", lastToast());
        // The submit was refused on the screen itself, so the pending list still holds its one
        // order.
        assertEquals(1, awaitingGeoTagging().adapter.getItemCount());
    }
}
