/*
 * Drives the older general-consumer order screens against the test backend. Each test first fixes
 * the backend's current hour through useData, then logs in before building its screen. The first
 * test walks the guidelines dialog into the first-order screen and its door-delivery sheet. The
 * second picks a district and continues to the same door-delivery order. The third moves the hour
 * out of booking time and checks the notice the district screen raises on its own.
 */
package com.ap.sand.activities.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.ap.sand.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The order screens the manifest makes startable besides the drawer's: the guidelines gate, the district choice, the first order. */
public class OlderOrderFlowsTest extends GcOrderTestCase {

    @Test
    public void theGuidelinesLeadInBookingHoursToTheFirstOrderWhichOffersDoorDelivery() throws Exception {
        // Hour 14 is used as a time inside booking hours, while the last test uses 20 to fall
        // outside them.
        useData(d -> hourNow(d, 14));
        login();
        GcBookingGatewayActivity gateway = Robolectric.buildActivity(GcBookingGatewayActivity.class).setup().get();
        Dialog guidelines = dialogWith(R.id.btnContinue);
        assertEquals(3, ((ListView) guidelines.findViewById(R.id.list_selection)).getAdapter().getCount());
        click(guidelines.findViewById(R.id.btnContinue));
        settle();
        GcFirstOrderActivity first = follow(gateway, GcFirstOrderActivity.class);
        settle();
        // delivery to the registered address, in Krishna district
        click(first.findViewById(R.id.rbYes));
        Dialog sheet = dialogWith(R.id.btn_dialog_bottom_sheet_ok);
        assertTrue(texts(sheet.findViewById(R.id.tvDoorDeliveryAlert)).contains("Door Delivery for Krishna District"));
        click(sheet.findViewById(R.id.btn_dialog_bottom_sheet_ok));
        follow(first, GcDoorDeliveryOrder_Old.class);
    }

    @Test
    public void theDistrictChoiceOpensTheDoorDeliveryOrder() throws Exception {
        useData(d -> hourNow(d, 14));
        login();
        GCDeliveryDistrictSelectionActivity choice = Robolectric.buildActivity(GCDeliveryDistrictSelectionActivity.class).setup().get();
        settle();
        click(choice.etDistrict);
        pick("Visakhapatnam");
        settle();
        click(choice.btnContinue);
        follow(choice, GcDoorDeliveryOrder_Old.class);
    }

    @Test
    public void outOfHoursTheDistrictChoiceShowsABookingNoticeEndingInAStar() throws Exception {
        useData(d -> {
            hourNow(d, 20);
            // Appends a star to the first notification's text; the assertion below expects the
            // alert to show it without the star and followed by a newline.
            d.doorDelivery.getAsJsonArray("notifications").get(0).getAsJsonObject().addProperty("E_NOTIFICATION_NAME", "Sand booking is closed now.*");
        });
        login();
        Robolectric.buildActivity(GCDeliveryDistrictSelectionActivity.class).setup().get();
        settle();
        Dialog alert = dialogWith(R.id.tv_Alert);
        assertEquals("Sand booking is closed now.\n", ((TextView) alert.findViewById(R.id.tv_Alert)).getText().toString());
    }
}
