/*
 * Robolectric tests of the sand order booking screen, opened from the home card. They cover the
 * service gate, the OTP check of the delivery mobile, the order form, nearby stockyards and their
 * prices, the cart and payment, a newly picked address, and the quota and distance branches. Each
 * test logs in on a simulated phone, then chains private step helpers. openFromHome,
 * verifyAlternateMobile, fillOrder and confirmAddress come in that order, each waiting for the
 * backend before the next. All helpers act on the booking field, which each openFromHome replaces
 * with a fresh screen. Backend data is changed by text replacement in its JSON files through
 * restartBackend.
 */
package com.ap.sand.activities.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.sand.R;
import com.ap.sand.delivery_location.AddLocationActivity;
import com.ap.sand.delivery_location.AddLocationActivityTest;
import com.ap.sand.delivery_location.DeliveryLocationsActivityTest;
import com.ap.sand.delivery_location.LocationsTestCase;
import com.ap.sand.models.requests.GeoAddressSaveRequest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class GcSandOrderBookingTest extends GcTestCase {

    /** Vijayawada: 16 to 26 km from the three stockyards of Krishna and Guntur in nearby.json. */
    private static final String[] DELIVERY = {"16.5062", "80.6480"};
    /**
     * The alternate delivery mobile; its OTP is read back with otpSentTo.
     */
    private static final String ALTERNATE = "9123456780";

    /**
     * The booking screen opened last by openFromHome; every helper reads and drives this one.
     */
    private GcSandOrderBooking booking;

    @Before
    public void loggedInOnAPhone() throws Exception {
        // Permissions are granted and a device id set before login, so the screens start without a
        // runtime prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c21d7e04b68");
        login();
    }

    // ---- a. the service gate

    @Test
    public void homeCardOpensTheBookingWhichShowsTheOrderFormWhileTheServiceIsOpen() throws Exception {
        openFromHome();
        assertEquals(View.VISIBLE, booking.llValidate.getVisibility());
        // The registered mobile shows masked, all but its last four digits.
        assertTrue(booking.tvValidateOnlineOrder.getText().toString().endsWith("(XXXXXX3210)"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // No dialog, or one already dismissed, means no alert stands over the form.
        assertTrue(dialog == null || !dialog.isShowing());
    }

    @Test
    public void aClosedServiceShowsItsMessageAndGoesBackToTheDashboard() throws Exception {
        // Setting nearby.json's mobactive flag from Y to N makes the backend report the service as
        // closed.
        restartBackend("nearby.json", data -> data.replace("\"mobactive\": \"Y\"", "\"mobactive\": \"N\""));
        // This logs in afresh against the restarted backend.
        login();
        openFromHome();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.findViewById(R.id.tv_Alert)).contains("closed now"));
        dialog.findViewById(R.id.btnOk).performClick();
        assertEquals(GCDashboardActivity.class.getName(), nextStarted(booking).getComponent().getClassName());
        assertTrue(booking.isFinishing());
    }

    // ---- b. the delivery mobile

    @Test
    public void anAlternateDeliveryMobileIsVerifiedByOtp() throws Exception {
        openFromHome();
        verifyAlternateMobile();
        assertEquals(View.VISIBLE, booking.llDeliveryDetails.getVisibility());
        assertEquals(View.GONE, booking.llValidate.getVisibility());
    }

    @Test
    public void aWrongOtpKeepsTheDeliveryFormClosed() throws Exception {
        openFromHome();
        // rbYes uses the registered mobile, which the screen fills in itself.
        booking.rgRegister.check(R.id.rbYes);
        assertEquals(GC_USER, booking.etUserMobile.getText().toString());
        click(booking.btnSendOtp);
        waitFor(() -> booking.llOtp.getVisibility() == View.VISIBLE);
        String otp = otpSentTo(GC_USER);
        // Whichever code was sent, this types a different six digits.
        booking.etOtp.setText(otp.equals("000000") ? "111111" : "000000");
        click(booking.btnVerifyOtp);
        waitFor(() -> "Invalid OTP".equals(lastToast()));
        assertEquals(View.GONE, booking.llDeliveryDetails.getVisibility());
    }

    // ---- c. the order form

    @Test
    public void theOrderFormFillsFromTheBackend() throws Exception {
        openFromHome();
        verifyAlternateMobile();
        fillOrder(0, DELIVERY);
        // Quantity index 0 is a 5 MT tractor load.
        assertEquals("5 Mt", booking.tvSandQuantity.getText().toString());
        assertEquals("Tractor", booking.tvVehicleType.getText().toString());
        assertEquals("Vijayawada Urban", booking.tvDelMandal.getText().toString());
        assertEquals("Ward 2", booking.tvDelGpOrWard.getText().toString());
        assertEquals("Governorpet, Vijayawada", booking.tvGeoAddress.getText().toString());
        assertEquals("Tractor - 5 Mt", booking.tvRequiredSandQuantity.getText().toString());
        // the cheapest stockyard of Krishna sells at 350 per MT, loading included
        waitFor(() -> booking.tvTotalCost.getText().length() > 0);
        // 5 MT at 350 a MT gives 1750.0, with no other charge yet.
        assertEquals("1750.0", booking.tvSandCost.getText().toString());
        assertEquals("1750.0", booking.tvTotalCost.getText().toString());
    }

    // ---- d. nearby stockyards and the chosen one's price

    @Test
    public void confirmingTheAddressListsNearbyStockyardsAndPricesTheChosenOne() throws Exception {
        openFromHome();
        verifyAlternateMobile();
        fillOrder(0, DELIVERY);
        confirmAddress();
        // The three nearby sources come back in this order: two stockyards and a reach.
        assertEquals(3, booking.recyclerView.getAdapter().getItemCount());
        assertEquals("Stockyard  -  Kesarapalli Stockyard", rowName(booking.recyclerView, 0));
        assertEquals("Reach  -  Ibrahimpatnam Reach", rowName(booking.recyclerView, 1));
        assertEquals("Stockyard  -  Lam Stockyard", rowName(booking.recyclerView, 2));

        Dialog slot = chooseStockyard(booking.recyclerView, 0);
        assertEquals("Type: Stockyard", text(slot, R.id.tvType));
        assertEquals("Sand price per MT: 400.00", text(slot, R.id.tvSandPrice));
        click(slot.findViewById(R.id.btnYes));
        waitFor(() -> booking.tvFinalGetDistance.getText().length() > 0);
        // Transport at 5 a km a MT is 5 x 15.84 x 5 = 396, so 2000 + 396 + 25 = 2421.00.
        assertEquals("15.84", booking.tvFinalGetDistance.getText().toString());
        assertEquals("Kesarapalli Stockyard", booking.tvFinalGetStockyardName.getText().toString());
        // 2000 sand + 5 per km per MT over 15.84 km for 5 MT + 25 online processing
        assertEquals("2421.00", booking.tvNetAmount.getText().toString());
        assertEquals(View.VISIBLE, booking.llpaymentdetails.getVisibility());
    }

    @Test
    public void stockyardsOfAnotherDistrictAreListedOnRequest() throws Exception {
        openFromHome();
        verifyAlternateMobile();
        fillOrder(0, DELIVERY);
        confirmAddress();
        // The district picker lists other districts; index 2 has a single stockyard, Anandapuram.
        click(booking.cvDistrictNearBy);
        pick(2);
        waitFor(() -> booking.extraRecyclerView.getAdapter() != null);
        assertEquals(1, booking.extraRecyclerView.getAdapter().getItemCount());
        assertEquals("Stockyard  -  Anandapuram Stockyard", rowName(booking.extraRecyclerView, 0));
    }

    // ---- e. cart and payment

    @Test
    public void anOrderAddedToTheCartIsPaidFromTheCartAndStaysUnpaid() throws Exception {
        openFromHome();
        verifyAlternateMobile();
        fillOrder(0, DELIVERY);
        confirmAddress();
        chooseFirstStockyardAndDeclare();
        addToCart();
        assertEquals("2421.00", booking.tvSuccessTotalPrice.getText().toString());
        assertEquals("Added to cart, not paid", booking.tvSuccessPaymentStatus.getText().toString());
        // The order id is kept to find the same order in My bookings and in the cart later.
        String orderId = booking.tvSuccessOrderId.getText().toString();

        // My bookings lists it first
        GCDashboardActivity dashboard = dashboard();
        dashboard.findViewById(R.id.cvMyBookings).performClick();
        waitForReplies();
        // Matching the id followed by a line break keeps a longer id that merely starts with it
        // from passing.
        assertTrue(texts(row(dashboard.findViewById(R.id.rvMyBookings), 0)).contains(orderId + "\n"));

        // later, from the home card again: the cart holds the order; paying opens the gateway
        openFromHome();
        // With an order in the cart, the screen opens on the cart panel instead of the form.
        waitFor(() -> booking.llBtnADDEDTOCART.getVisibility() == View.VISIBLE);
        assertEquals(orderId, booking.tvSuccessOrderId.getText().toString());
        click(booking.btnMakePaymentAddedToCart);
        waitFor(() -> shadowOf(booking).peekNextStartedActivity() != null);
        String page = paymentPage(nextStarted(booking));
        assertTrue(page.contains("Order " + orderId));
        // 2000.00 equals the 5 MT at 400 a MT priced when the stockyard was chosen.
        assertTrue(page.contains("<li>2000.00</li>"));
        assertTrue(page.contains("this order stays unpaid"));

        openFromHome();
        waitFor(() -> booking.llBtnADDEDTOCART.getVisibility() == View.VISIBLE);
        assertEquals(orderId, booking.tvSuccessOrderId.getText().toString());
        // After the gateway visit left it unpaid, the cart shows the order as payment not
        // completed.
        assertEquals("Payment not completed", booking.tvSuccessPaymentStatus.getText().toString());
    }

    @Test
    public void payingNowOpensTheGatewayAndAnOrderRemovedFromTheCartFreesTheForm() throws Exception {
        openFromHome();
        verifyAlternateMobile();
        fillOrder(0, DELIVERY);
        confirmAddress();
        chooseFirstStockyardAndDeclare();
        // Paying at once goes through the same terms dialog as adding to the cart.
        click(booking.btnMakePayment);
        acceptTerms();
        waitFor(() -> shadowOf(booking).peekNextStartedActivity() != null);
        assertTrue(paymentPage(nextStarted(booking)).contains("this order stays unpaid"));

        openFromHome();
        waitFor(() -> booking.llBtnADDEDTOCART.getVisibility() == View.VISIBLE);
        // Removing asks the backend first; the confirmation text appears only after its reply.
        click(booking.btnRemoveFromCart);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Removed From Cart"));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirming the removal finishes the booking screen.
        assertTrue(booking.isFinishing());

        openFromHome();
        assertEquals(View.VISIBLE, booking.llValidate.getVisibility());
        // A fresh screen opens on the verification panel with no order id carried over.
        assertEquals("", booking.tvSuccessOrderId.getText().toString());
    }

    // ---- f. a new delivery address picked on the location screen

    @Test
    public void aConsumerWithTwoSavedLocationsBooksForANewAddressPickedOnTheBookingAndStillHasTwo() throws Exception {
        // The replacement appends a second saved location in district 2 right after the existing
        // entry whose CAPTURED_DATE it matches.
        restartBackend("doordelivery.json", data -> data.replace("\"CAPTURED_DATE\": \"2026-11-02 10:15:00\"}",
                "\"CAPTURED_DATE\": \"2026-11-02 10:15:00\"}, {\"DISTRICT\": \"2\", \"CAP_LAT\": \"16.3\", \"CAP_LONG\": \"80.4\"}"));
        login();
        // AddLocationActivity reads this device location when it picks the address.
        LocationsTestCase.setDeviceLocation(16.4990, 80.6560);
        openFromHome();
        verifyAlternateMobile();
        // A null point sends fillOrder through the real location screen instead of a made-up
        // result.
        fillOrder(0, null);
        assertEquals("Benz Circle, Vijayawada, Andhra Pradesh 520010", booking.tvGeoAddress.getText().toString());
        confirmAddress();
        chooseFirstStockyardAndDeclare();
        addToCart();

        RecyclerView saved = DeliveryLocationsActivityTest.open().findViewById(R.id.rvSavedLocation);
        // Two rows remain: the address picked for this booking is not among the saved locations.
        assertEquals(2, saved.getChildCount());
    }

    // ---- branches of the jobs

    @Test
    public void aStockyardShortOfStockIsListedAsQuotaReachedAndCannotBeChosen() throws Exception {
        openFromHome();
        verifyAlternateMobile();
        fillOrder(1, DELIVERY);
        confirmAddress();
        // 10 MT: the reach holds 8
        assertEquals(2, booking.recyclerView.getAdapter().getItemCount());
        // The quota-reached view lists only the sources short of stock: here the one reach.
        click(booking.cvQuotaReached);
        assertEquals(1, booking.recyclerView.getAdapter().getItemCount());
        Dialog slot = chooseStockyard(booking.recyclerView, 0);
        assertEquals("Stockyard: Ibrahimpatnam Reach", text(slot, R.id.tvName));
        assertEquals("Status: Stock not sufficient: 8.00 MT left", text(slot, R.id.tvStatus));
        // A source short of stock offers only OK; the panel to choose it stays hidden.
        assertEquals(View.VISIBLE, slot.findViewById(R.id.btnOk).getVisibility());
        assertEquals(View.GONE, slot.findViewById(R.id.llActive).getVisibility());
    }

    @Test
    public void aDeliveryPointAtTheStockyardGetsNoDistanceAndNoPrice() throws Exception {
        openFromHome();
        verifyAlternateMobile();
        // This point lies at the stockyard itself, so no route distance comes back.
        fillOrder(0, new String[]{"16.545", "80.791"});
        confirmAddress();
        click(chooseStockyard(booking.recyclerView, 0).findViewById(R.id.btnYes));
        waitFor(() -> "Distance Not Captured".equals(lastToast()));
        // With no distance captured, the distance field stays empty and no price is set.
        assertEquals("", booking.tvFinalGetDistance.getText().toString());
    }

    // ---- the user's steps

    /** The GC home's "Sand order" card, then the booking screen it opens, with its first answers in. */
    private void openFromHome() throws Exception {
        GCDashboardActivity dashboard = dashboard();
        // This is the dashboard's sand order card.
        dashboard.findViewById(R.id.cvSandOrder).performClick();
        Intent intent = nextStarted(dashboard);
        assertEquals(GcSandOrderBooking.class.getName(), intent.getComponent().getClassName());
        booking = Robolectric.buildActivity(GcSandOrderBooking.class, intent).setup().get();
        // The screen can open on the verification panel, on the cart panel, or on a location
        // dialog; the wait ends at whichever comes first.
        waitFor(() -> booking.llValidate.getVisibility() == View.VISIBLE || booking.llBtnADDEDTOCART.getVisibility() == View.VISIBLE
                || ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.imgLocation) != null);
    }

    private void verifyAlternateMobile() throws Exception {
        // rbNo means the order goes to an alternate mobile, which needs its own OTP.
        booking.rgRegister.check(R.id.rbNo);
        booking.etDelMobile.setText(ALTERNATE);
        click(booking.btnSendOtp);
        waitFor(() -> booking.llOtp.getVisibility() == View.VISIBLE);
        booking.etOtp.setText(otpSentTo(ALTERNATE));
        click(booking.btnVerifyOtp);
        waitFor(() -> booking.llDeliveryDetails.getVisibility() == View.VISIBLE);
    }

    /**
     * Krishna, urban, Vijayawada Urban, Ward 2; the sand quantity and required quantity at index quantity;
     * the delivery point given, or without one picked on the location screen.
     */
    private void fillOrder(int quantity, String[] point) {
        // Each pick is by index into the list dialog; picking the quantity sets the vehicle type,
        // which is awaited next.
        click(booking.cvSandQuantity);
        pick(quantity);
        waitFor(() -> booking.tvVehicleType.getText().length() > 0);
        click(booking.cvDistrict);
        pick(0);
        click(booking.cvRuralOrUrban);
        // Index 1 of rural or urban is Urban, and index 1 of the wards is Ward 2, as the confirmed
        // address later shows.
        pick(1);
        click(booking.cvMandal);
        pick(0);
        click(booking.cvGpOrWard);
        pick(1);
        booking.etDelLandMark.setText("Near the bus stand");
        booking.etDelPincode.setText("520002");
        booking.etStreetName.setText("Main Road");
        booking.etAddress.setText("12-4-56");
        click(booking.cvConstructionType);
        pick(0);
        booking.etSizeOfConstruction.setText("1200");

        click(booking.cvGeoAddress);
        assertEquals(AddLocationActivity.class.getName(), nextStarted(booking).getComponent().getClassName());
        // The address screen is started for a result with request code 1001, which the result
        // below must match.
        ShadowActivity.IntentForResult pickLocation = shadowOf(booking).getNextStartedActivityForResult();
        assertEquals(1001, pickLocation.requestCode);
        if (point == null) {
            // picked on that screen: the device's location, the form filled and confirmed
            AddLocationActivity screen = AddLocationActivityTest.open(pickLocation.intent);
            // The calling activity is set so the screen's result is addressed back to booking.
            shadowOf(screen).setCallingActivity(booking.getComponentName());
            AddLocationActivityTest.fill(screen, ALTERNATE);
            AddLocationActivityTest.saveAndConfirm(screen);
            assertTrue(screen.isFinishing());
            // The result code and intent the address screen finished with are handed to booking as
            // its activity result.
            shadowOf(booking).receiveResult(pickLocation.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        } else {
            // what AddLocationActivity hands back for the point
            GeoAddressSaveRequest saved = new GeoAddressSaveRequest();
            saved.setPGEOADDRESS("Governorpet, Vijayawada");
            saved.setPCAPLAT(point[0]);
            saved.setPCAPLONG(point[1]);
            // The result carries a GeoAddressSaveRequest under the "result" extra, with RESULT_OK.
            shadowOf(booking).receiveResult(pickLocation.intent, Activity.RESULT_OK, new Intent().putExtra("result", saved));
        }

        click(booking.cvRequiredSandQuantity);
        // The required quantity is picked at the same index as the sand quantity.
        pick(quantity);
    }

    /** Confirms the address dialog; the nearby stockyards come back. */
    private void confirmAddress() {
        click(booking.btnCnfmAddress);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The confirmation text begins with district, mandal, area type and ward, joined by
        // commas.
        assertTrue(text(dialog, R.id.tvcnfmAddress).startsWith("Krishna,Vijayawada Urban,Urban,Ward 2,"));
        // Confirming the project sends the lookup of nearby stockyards; the wait ends when its
        // adapter is set.
        click(dialog.findViewById(R.id.btnProject));
        waitFor(() -> booking.recyclerView.getAdapter() != null);
    }

    private Dialog chooseStockyard(RecyclerView list, int row) {
        click(row(list, row).findViewById(R.id.cvOrder));
        return ShadowDialog.getLatestDialog();
    }

    /** Takes the first nearby stockyard; once its route is measured, ticks the declarations. */
    private void chooseFirstStockyardAndDeclare() {
        click(chooseStockyard(booking.recyclerView, 0).findViewById(R.id.btnYes));
        // The route is measured asynchronously; a non-empty distance means the price is ready.
        waitFor(() -> booking.tvFinalGetDistance.getText().length() > 0);
        declare();
    }

    private void addToCart() {
        click(booking.btnAddToCart);
        acceptTerms();
        // The cart panel appears once the backend has accepted the order.
        waitFor(() -> booking.llBtnADDEDTOCART.getVisibility() == View.VISIBLE);
    }

    private void declare() {
        // The declarations are set directly instead of clicked.
        booking.cbselfdeclaration.setChecked(true);
        booking.cbselfdeclarationone.setChecked(true);
        booking.cbselfdeclarationThree.setChecked(true);
    }

    /** The terms dialog that follows the route lookup: ticking it submits. */
    private void acceptTerms() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.cbAccept) != null);
        ((CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.cbAccept)).setChecked(true);
    }

    /** Picks a row of the list dialog showing now. */
    private void pick(int position) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.list_selection) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.list_selection);
        // performItemClick is passed a null view, so the list's listener acts on the position
        // alone.
        list.performItemClick(null, position, position);
        idle();
        // A completed pick closes the list dialog.
        assertFalse(dialog.isShowing());
    }

    /** The WebView's page, fetched as a browser would (it drops the line breaks of the Base64). */
    private String paymentPage(Intent gateway) throws Exception {
        assertEquals(GcPaymentGatewayActivity.class.getName(), gateway.getComponent().getClassName());
        GcPaymentGatewayActivity page = Robolectric.buildActivity(GcPaymentGatewayActivity.class, gateway).setup().get();
        String url = shadowOf(page.gatewayWebView).getLastLoadedUrl();
        assertTrue(url.startsWith(backend.url() + "payment/paymentconfirm?id="));
        // All whitespace is stripped, not only the line breaks.
        try (InputStream in = new URL(url.replaceAll("\\s", "")).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for rows not laid out, so the list is
        // first laid out 4000 pixels tall.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowName(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tvName)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void click(View view) {
        // A missing view fails here as an assertion rather than as a NullPointerException.
        assertNotNull(view);
        view.performClick();
        // Unlike the base class's click, this idles only after the click.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
