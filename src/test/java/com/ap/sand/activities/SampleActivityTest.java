/*
 * Robolectric tests of the sample screen. Each test restarts the stub backend with one stockyard
 * file edited so that district 510 has stockyards. It then builds SampleActivity, waits for its
 * stockyard dialog and reads the list in it. The first test also gives the app a simulated
 * location and follows that location into the address service. The second test types a search and
 * checks the filtered list.
 */
package com.ap.sand.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.sand.AppTestCase;
import com.ap.sand.R;
import com.ap.sand.delivery_location.FetchAddressIntentService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

public class SampleActivityTest extends AppTestCase {

    @Test
    public void itFindsTheDeviceAddressAndListsTheDistrictsStock() throws Exception {
        // the screen asks for district 510's stockyards: here one lies there
        restartBackend("gc.json", stockyards -> stockyards.replace("\"district\": \"2\"", "\"district\": \"510\""));

        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted and the fix is simulated before the activity is
        // built, so both are in place when the screen first asks for a location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(16.5062);
        here.setLongitude(80.6480);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);

        SampleActivity sample = Robolectric.buildActivity(SampleActivity.class).setup().get();
        // The wait ends only when the latest dialog holds the stockyard list, not as soon as any
        // dialog appears.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rvStockyardList) != null);
        Dialog stock = ShadowDialog.getLatestDialog();
        waitFor(() -> texts(stock.findViewById(R.id.rvStockyardList)).length() > 0);
        assertTrue(texts(stock.findViewById(R.id.rvStockyardList)).startsWith("Tallayapalem Stockyard\n"));

        // the device's location goes to the address service, which the system runs
        Intent address = shadowOf(app).getNextStartedService();
        assertEquals(FetchAddressIntentService.class.getName(), address.getComponent().getClassName());
        // The screen keeps the latitude as a string, so the simulated 16.5062 reads back as
        // "16.5062".
        assertEquals("16.5062", sample.latitude);
        // The started service is not run on its own here. It is built from the same intent and
        // handed that intent directly, and the main looper is idled so that anything it posts back
        // is delivered before the log is read.
        FetchAddressIntentService service = Robolectric.buildIntentService(FetchAddressIntentService.class, address).create().get();
        service.onHandleIntent(address);
        shadowOf(Looper.getMainLooper()).idle();
        // there is no geocoder backend here: the service answers that no address was found
        assertEquals(app.getString(R.string.no_address_found), ShadowLog.getLogsForTag("Geo_Address").get(0).msg);
    }

    @Test
    public void theStockyardSearchNarrowsTheList() throws Exception {
        restartBackend("gc.json", stockyards -> stockyards.replace("\"district\": \"1\"", "\"district\": \"510\""));
        Robolectric.buildActivity(SampleActivity.class).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rvStockyardList) != null);
        Dialog stock = ShadowDialog.getLatestDialog();
        RecyclerView list = stock.findViewById(R.id.rvStockyardList);
        // Turning district 1 into 510 leaves two stockyards in that district, and searching
        // "chevi" must cut them to one.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        ((Toolbar) stock.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_search, 0);
        ((EditText) stock.findViewById(R.id.search)).setText("chevi");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
        // A RecyclerView makes its row views only during layout, so without this 480 by 4000 pixel
        // measure and layout texts(list) would find no rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        assertTrue(texts(list).startsWith("Chevitikallu Stockyard\n"));
    }
}
