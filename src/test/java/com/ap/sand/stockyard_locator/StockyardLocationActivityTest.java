/*
 * Robolectric tests of the stockyard locator, with the device fixed at 16.5062, 80.6480. The list
 * tab shows nearby stockyards ordered by distance, and the radius seek bar reloads them. A row or
 * a map marker opens a details dialog whose directions button starts a maps intent. Without
 * location permission the map tab stays empty until the permission is granted. The map is the
 * MapView stub, which lists its markers as text rows; markers reads that list, and tapping a row
 * clicks that marker.
 */
package com.ap.sand.stockyard_locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ap.sand.R;
import com.ap.sand.delivery_location.LocationsTestCase;
import com.google.android.gms.maps.MapView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class StockyardLocationActivityTest extends LocationsTestCase {

    static StockyardLocationActivity open() {
        // The fix is set before the activity is built, so the screen has it from the start.
        setDeviceLocation(16.5062, 80.6480);
        StockyardLocationActivity screen = Robolectric.buildActivity(StockyardLocationActivity.class).setup().get();
        idleFor(100);
        waitForReplies();
        return screen;
    }

    /** The stockyard rows the list shows. */
    static String rows(StockyardLocationActivity screen) {
        RecyclerView list = screen.findViewById(R.id.rvStockyardList);
        waitFor(() -> !list.isComputingLayout());
        // measure(0, 0) passes UNSPECIFIED specs, and a 1000 by 3000 pixel layout then lays out
        // every row as a child, so texts reads all rows and not just those laid out earlier.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return texts(list);
    }

    static void directionsFromTheDetails(StockyardLocationActivity screen, String details, String to) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(details, texts(dialog.findViewById(R.id.tvStockyardName).getRootView()));
        dialog.findViewById(R.id.fabDirections).performClick();
        Intent maps = nextStarted(screen);
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        // saddr is the device's fix as Java prints the doubles, so 80.6480 becomes 80.648; daddr
        // is the stockyard position passed in.
        assertEquals("http://maps.google.com/maps?saddr=16.5062,80.648&daddr=" + to, maps.getDataString());
    }

    @Test
    public void theStockyardsNearTheDeviceAreListedByDistanceAndARowShowsItOnTheMapWithDirections() {
        StockyardLocationActivity screen = open();
        waitFor(() -> rows(screen).length() > 0);
        // Each row holds the name, a type label with a trailing space, and the distance to two
        // decimals; 10.11 km comes before 15.81 km.
        assertEquals("Tallayapalem Stockyard\nReach \n10.11Km(approx)\nIbrahimpatnam Stockyard\nStockyard \n15.81Km(approx)\n", rows(screen));

        // a wider radius takes in the farther one; a small one finds none
        SeekBar radius = screen.findViewById(R.id.seekBar);
        // setProgress alone only reports a progress change, so the test calls onStopTrackingTouch
        // itself to make the screen reload for the new radius.
        SeekBar.OnSeekBarChangeListener slider = shadowOf(radius).getOnSeekBarChangeListener();
        radius.setProgress(40);
        slider.onStopTrackingTouch(radius);
        waitFor(() -> rows(screen).contains("Chevitikallu"));
        assertEquals("Available stockyards (0 - 40Km)", ((TextView) screen.findViewById(R.id.tvAvlStockyards)).getText().toString());
        radius.setProgress(5);
        slider.onStopTrackingTouch(radius);
        // At 5 km nothing is in range, so a toast shows and the list is emptied.
        waitFor(() -> "No stockyards within 5 km".equals(lastToast()));
        assertEquals("", rows(screen));
        radius.setProgress(30);
        slider.onStopTrackingTouch(radius);
        waitFor(() -> rows(screen).length() > 0);
        String within30 = rows(screen);

        // an empty search shows this radius's stockyards again, none from the earlier loads
        RecyclerView list = screen.findViewById(R.id.rvStockyardList);
        ((StockyardsLocationAdapter) list.getAdapter()).filter("");
        assertEquals(within30, rows(screen));
        // Clicking row 1, Ibrahimpatnam, moves the pager to the map page (item 1) with only that
        // stockyard's marker, and opens its details.
        list.getChildAt(1).performClick();
        idleFor(100);
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals("Ibrahimpatnam Stockyard\n", markers(screen));
        directionsFromTheDetails(screen, "Ibrahimpatnam Stockyard\nIbrahimpatnam, Krishna\n15.81\n9440000101\n", "16.5870,80.5260");
    }

    /** The markers the map shows. */
    static String markers(StockyardLocationActivity screen) {
        MapView map = screen.findViewById(R.id.mapView);
        // Child 0 of MapView is its content column; that column's child 2 is the marker list,
        // after the camera text and the controls.
        return texts(((ViewGroup) ((ViewGroup) map.getChildAt(0)).getChildAt(2)));
    }

    @Test
    public void theMapTabMarksTheNearbyStockyardsAndAMarkerGivesDirections() {
        StockyardLocationActivity screen = open();
        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(1);
        idleFor(100);
        waitForReplies();
        assertEquals("Tallayapalem Stockyard\nIbrahimpatnam Stockyard\n", markers(screen));

        MapView map = screen.findViewById(R.id.mapView);
        ViewGroup markerViews = (ViewGroup) ((ViewGroup) map.getChildAt(0)).getChildAt(2);
        // Marker row 0 is Tallayapalem, and clicking it opens that stockyard's details.
        markerViews.getChildAt(0).performClick();
        directionsFromTheDetails(screen, "Tallayapalem Stockyard\nTallayapalem, Guntur\n10.11\n9440000201\n", "16.5400,80.5600");

        // a row shown on the map adds its own marker, whose details are open already
        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(0);
        ((RecyclerView) screen.findViewById(R.id.rvStockyardList)).getChildAt(1).performClick();
        idleFor(100);
        Dialog rowDetails = ShadowDialog.getLatestDialog();
        // Rows 0 and 1 are the two nearby markers, so the marker added for the list row is row 2;
        // clicking it leaves the same dialog on top.
        markerViews.getChildAt(2).performClick();
        assertSame(rowDetails, ShadowDialog.getLatestDialog());
    }

    @Test
    public void theMapTabWaitsForTheLocationPermissionAndThenMarksTheStockyards() {
        Application app = RuntimeEnvironment.getApplication();
        // without the permission the device's location is not known
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        setDeviceLocation(null, null);
        StockyardLocationActivity screen = Robolectric.buildActivity(StockyardLocationActivity.class).setup().get();
        idleFor(100);
        ViewPager pager = screen.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        idleFor(100);
        // With the permission missing, no markers are shown.
        assertEquals("", markers(screen));

        pager.setCurrentItem(0);
        // The fix is set before the grant, so the lookup that follows finds it.
        setDeviceLocation(16.5062, 80.6480);
        // Robolectric records the permission request but never answers it, so the test grants the
        // permissions and passes the result to the screen itself.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        idleFor(100);
        pager.setCurrentItem(1);
        idleFor(100);
        waitForReplies();
        assertEquals("Tallayapalem Stockyard\nIbrahimpatnam Stockyard\n", markers(screen));
    }
}
