/*
 * Tests the saved-locations list screen. open() builds the screen and waits until the list has its
 * adapter or the empty view shows. It then lays the list out so its rows exist as children. The
 * tests read a row's text, tap its view-location link to start a maps intent built from the
 * address, and check that with nothing saved the screen shows its empty view and opens the add
 * screen.
 */
package com.ap.sand.delivery_location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.sand.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class DeliveryLocationsActivityTest extends LocationsTestCase {

    public static DeliveryLocationsActivity open() {
        DeliveryLocationsActivity screen = Robolectric.buildActivity(DeliveryLocationsActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvSavedLocation);
        // Either condition ends the wait: rows arrived and the adapter was set, or the empty view
        // appeared; waiting on only one would not end in the other case.
        waitFor(() -> list.getAdapter() == screen.adapter || screen.llNoDataFound.getVisibility() == View.VISIBLE);
        // Nothing draws views in the test, so the list is measured and laid out by hand; without
        // it getChildCount stays zero.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return screen;
    }

    @Test
    public void theSavedLocationsAreListedAndOneOpensInAMapsApp() {
        DeliveryLocationsActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.rvSavedLocation);
        assertEquals(1, list.getChildCount());
        assertEquals("KRISHNA District\n12-4-5, GANDHI NAGAR, VIJAYAWADA, ANDHRA PRADESH 520003\nLandmark: NEAR RAMALAYAM\nView location\n",
                texts(list.getChildAt(0)));
        // With only one saved location the add button is shown.
        assertEquals(View.VISIBLE, screen.btnAddLocation.getVisibility());

        list.getChildAt(0).findViewById(R.id.tvViewLocation).performClick();
        Intent maps = nextStarted(screen);
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        assertEquals("com.google.android.apps.maps", maps.getComponent().getPackageName());
        // The address follows q= as it stands, spaces included.
        assertEquals("http://maps.google.co.in/maps?q=12-4-5, GANDHI NAGAR, VIJAYAWADA, ANDHRA PRADESH 520003", maps.getDataString());

        // without a maps app the screen says so
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        list.getChildAt(0).findViewById(R.id.tvViewLocation).performClick();
        assertTrue(lastToast().startsWith("No application can handle this request."));
    }

    @Test
    public void anAddressWithAHashSignOpensWholeInTheMapsApp() throws Exception {
        // The address gains # and &; getQueryParameter must still return it whole, so both
        // characters have to stay inside q and not be read as a fragment start or a parameter
        // separator.
        restartBackend("doordelivery.json", data -> data.replace("12-4-5, GANDHI NAGAR", "12-4-5 #2 & 3, GANDHI NAGAR"));
        login();
        RecyclerView list = open().findViewById(R.id.rvSavedLocation);
        list.getChildAt(0).findViewById(R.id.tvViewLocation).performClick();
        assertEquals("12-4-5 #2 & 3, GANDHI NAGAR, VIJAYAWADA, ANDHRA PRADESH 520003",
                nextStarted((DeliveryLocationsActivity) list.getContext()).getData().getQueryParameter("q"));
    }

    @Test
    public void withNoSavedLocationsTheScreenSaysSoAndOffersToAddOne() throws Exception {
        // The pattern empties the array under the user's number; [^\]]* stops at the first closing
        // bracket, so only that user's list is cleared.
        restartBackend("doordelivery.json", data -> data.replaceFirst("\"9876543210\": \\[[^\\]]*\\]", "\"9876543210\": []"));
        login();
        DeliveryLocationsActivity screen = open();
        assertEquals(View.VISIBLE, screen.llNoDataFound.getVisibility());
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rvSavedLocation)).getChildCount());

        screen.btnAddLocation.performClick();
        assertEquals(AddLocationActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }
}
