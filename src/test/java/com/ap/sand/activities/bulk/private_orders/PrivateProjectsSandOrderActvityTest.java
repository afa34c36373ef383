/*
 * Robolectric tests of the private project sand order screen, walked through as a consumer would.
 * The steps cover the service gate, adding a project, verifying the order's mobile by OTP,
 * choosing the project, quantity and trips, picking a stockyard and paying, the cart, and a
 * private order with work order PDFs. Each test starts from device(); then open() or openFrom()
 * builds the screen into the shared pp field, which every step helper reads and drives, so no step
 * works before a screen is open. restartBackend edits the privateprojects.json fixture to reach
 * the closed, out-of-hours and unapproved cases.
 */
package com.ap.sand.activities.bulk.private_orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.sand.AppTestCase;
import com.ap.sand.BulkScreens;
import com.ap.sand.R;
import com.ap.sand.activities.bulk.BCDashboardActivity;
import com.ap.sand.activities.bulk.BcPaymentGateway;
import com.ap.sand.delivery_location.AddLocationActivity;
import com.ap.sand.models.requests.GeoAddressSaveRequest;
import com.ap.sand.utils.Preferences;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** The bulk consumer's private (RERA) project screen, opened from the BC home's promoters card. */
public class PrivateProjectsSandOrderActvityTest extends AppTestCase {

    /**
     * The screen under test; open and openFrom replace it, so a test that opens twice drives only
     * the newest screen.
     */
    private PrivateProjectsSandOrderActvity pp;

    /** A device with the app's permissions, an id and a GPS fix. */
    @Before
    public void device() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
        // A fixed Android id gives the screen a device id to read.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "3f9c2a7d61e0b845");
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(16.5062);
        here.setLongitude(80.6480);
        // The fix is stored as the GPS provider's last known location, which the screen can read
        // at once without waiting for location updates.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    @Test
    public void theServiceGateLetsAnApprovedConsumerValidateAnOrder() throws Exception {
        open();
        waitFor(() -> pp.llValidate.getVisibility() == View.VISIBLE);
        // The validate prompt ends with the consumer's masked user id in brackets, read from
        // Preferences so that the test follows whatever masking is applied.
        assertEquals("Validate the mobile number for this order (" + Preferences.getIns().getMaskedUserId() + ")",
                pp.tvValidateOnlineOrder.getText().toString());
        assertEquals(View.GONE, pp.llSuccessDetails.getVisibility());
    }

    @Test
    public void aClosedServiceSendsTheConsumerBackToTheDashboard() throws Exception {
        // Switching mobactive to N in the fixture closes the service, so the screen shows its
        // closed notice instead of the validate section.
        restartBackend("\"mobactive\": \"Y\"", "\"mobactive\": \"N\"");
        open();
        waitFor(() -> showing(R.id.tv_Alert) != null);
        Dialog closed = showing(R.id.tv_Alert);
        assertEquals("Sand booking for private projects is closed now. Please try again later.",
                ((TextView) closed.findViewById(R.id.tv_Alert)).getText().toString());
        closed.findViewById(R.id.btnOk).performClick();
        assertEquals(BCDashboardActivity.class.getName(), nextStarted(pp).getComponent().getClassName());

        // outside the booking hours the same notice shows the service's common message
        restartBackend("\"from\": 0, \"to\": 24", "\"from\": 0, \"to\": 0");
        open();
        // The dialog from the first opening is excluded, so the wait ends only on the notice of
        // the second screen.
        waitFor(() -> showing(R.id.tv_Alert) != null && showing(R.id.tv_Alert) != closed);
        assertEquals("Sand booking for private projects is open from 6 AM to 6 PM",
                ((TextView) showing(R.id.tv_Alert).findViewById(R.id.tv_Alert)).getText().toString());
        assertEquals(View.GONE, pp.llValidate.getVisibility());
    }

    @Test
    public void aConsumerTheDepartmentHasNotApprovedCannotBook() throws Exception {
        // Emptying approved_users leaves the logged-in consumer unapproved, so the department
        // notice appears instead of booking.
        restartBackend("\"approved_users\": [\"BC8765432109\"]", "\"approved_users\": []");
        open();
        waitFor(() -> showing(R.id.tvApproveByDeptext) != null);
        Dialog rejected = showing(R.id.tvApproveByDeptext);
        assertEquals("Your registration documents are not yet approved by the department",
                ((TextView) rejected.findViewById(R.id.tvApproveByDeptext)).getText().toString());
        rejected.findViewById(R.id.btnProject).performClick();
        assertEquals(BCDashboardActivity.class.getName(), nextStarted(pp).getComponent().getClassName());
    }

    @Test
    public void anAddedProjectIsInTheProjectsListWithItsAddress() throws Exception {
        open();
        addProject("P02500012345", "500");
        assertEquals("Project Sri Towers added successfully", lastToast());
        verifyMobile(true);
        chooseProject();
        assertEquals("Krishna", pp.tvLoadDistrict.getText().toString());
        assertEquals("Urban", pp.tvLoadRuralOrUrban.getText().toString());
        assertEquals("Vijayawada Urban", pp.tvLoadMandal.getText().toString());
        assertEquals("Ward 1", pp.tvLoadGpOrWard.getText().toString());
        assertEquals("Near Benz Circle", pp.etDelLandMark.getText().toString());
        assertEquals("MG Road, Vijayawada", pp.tvSubmittedGeoAddress.getText().toString());
        // Choosing the project stores its latitude, the 16.5150 that addProject returned from the
        // map screen, in Preferences.
        assertEquals("16.5150", Preferences.getIns().getConsumerLatitute());
    }

    @Test
    public void aProjectNeedsItsOwnReraNumber() throws Exception {
        open();
        click(pp.btnAddProject);
        Dialog add = showing(R.id.etRera);
        // Submitting the empty dialog is refused with a toast that names the missing RERA number.
        add.findViewById(R.id.btnProject).performClick();
        assertEquals("RERA registration number", lastToast());

        add.findViewById(R.id.btnClose).performClick();
        addProject("P02500012345", "500");
        // A second project with the same RERA number is refused and the dialog stays open, even
        // though the sand quantity differs.
        addProject("P02500012345", "300");
        assertEquals("RERA number P02500012345 is already registered", lastToast());
        assertTrue(showing(R.id.etRera).isShowing());
    }

    @Test
    public void aPrivateOrderWithItsWorkOrderGoesToTheDepartment() throws Exception {
        BCDashboardActivity home = BulkScreens.openHome();
        // Both openings come from the same home's promoters card, so the order is placed on a
        // fresh screen that lists the project added on the first.
        openFrom(home);
        addProject("P02500012345", "500");
        // a later visit orders for the project added before
        openFrom(home);
        verifyMobile(true);
        // the type of work comes before the address: choosing it clears the address chosen so far
        choose(pp.findViewById(R.id.cvTypeOfWork), "Construction");
        chooseProject();
        fillPrivateOrder();
        // Both documents go through the screen's file chooser as PDF files written by pdf().
        pickDocument(pp.findViewById(R.id.cvWorkOrderDocument), pdf("work-order.pdf"));
        pickDocument(pp.findViewById(R.id.cvSupportDocument), pdf("approved-plan.pdf"));
        assertEquals("approved-plan.pdf", pp.tvSupportDocument.getText().toString());
        pp.cbDeclaration.setChecked(true);
        click(pp.btnSubmit);
        Intent next = started();
        assertEquals(BCDashboardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Sand Ordered Placed Successfully", lastToast());
    }

    @Test
    public void aPrivateOrderNeedsBothDocumentsAsPdfs() throws Exception {
        open();
        verifyMobile(true);
        // the type of work comes before the address: choosing it clears the address chosen so far
        choose(pp.findViewById(R.id.cvTypeOfWork), "Construction");
        addProject("P02500012345", "500");
        chooseProject();
        fillPrivateOrder();
        // The work order is given as a .txt file holding plain text, so it is not a PDF.
        File notPdf = File.createTempFile("plan", ".txt");
        Files.writeString(notPdf.toPath(), "approved building plan");
        pickDocument(pp.findViewById(R.id.cvWorkOrderDocument), notPdf);
        pp.cbDeclaration.setChecked(true);
        click(pp.btnSubmit);
        // Submitting before any supporting document is chosen is refused on the screen with this
        // toast.
        assertEquals("Upload supporting document (PDF)", lastToast());

        pickDocument(pp.findViewById(R.id.cvSupportDocument), pdf("approved-plan.pdf"));
        click(pp.btnSubmit);
        // With a supporting PDF but a text work order, the refusal comes as a later toast and no
        // screen starts.
        waitFor(() -> "Upload the work order and the supporting document as PDF files".equals(lastToast()));
        assertEquals(null, nextStarted(pp));
    }

    @Test
    public void aWrongOtpKeepsTheDeliveryDetailsClosed() throws Exception {
        open();
        verifyMobile(false);
        assertEquals("Invalid OTP", lastToast());
        assertEquals(View.GONE, pp.llDeliveryDetails.getVisibility());
    }

    @Test
    public void anOrderIsBookedFromANearbyStockyardAndPaid() throws Exception {
        open();
        addProject("P02500012345", "500");
        verifyMobile(true);
        chooseProject();
        orderAndPrice("20 MT", "2");
        // Two trips of 20 MT give the 40 MT total, and 40 × 375 = 15000 is the sand price checked
        // below.
        assertEquals("40", pp.tvFinalTotalOrderQuantity.getText().toString());
        assertEquals("Ibrahimpatnam", pp.tvFinalGetStockyardName.getText().toString());
        // sand at the stockyard's 375 per MT, transport and the online fee make the net amount
        assertTrue(pp.tvSandPrice.getText().toString().endsWith(" 15000"));
        // Delivery charges and the convenience fee are read as the last number in their fields, so
        // only their sum with the sand price is fixed, not the two amounts themselves.
        assertEquals(15000 + lastNumber(pp.tvDeliveryCharges) + lastNumber(pp.tvConvenienceFee), lastNumber(pp.tvNetAmount));

        click(pp.btnMakePayment);
        assertEquals("Please accept the declaration", lastToast());
        acceptAndTermsThen(pp.btnMakePayment);
        Intent pay = started();
        assertEquals(BcPaymentGateway.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getStringExtra("URL").startsWith(backend.url() + "payment/paymentconfirm?id="));
        // The gateway URL is the backend's payment confirm page and carries the hsk value from
        // Preferences as id1.
        assertTrue(pay.getStringExtra("URL").contains("&id1=" + Preferences.getIns().getHskValue() + "&id2="));
    }

    @Test
    public void theCartHoldsTheOrderUntilItIsPaidOrRemoved() throws Exception {
        open();
        addProject("P02500012345", "500");
        verifyMobile(true);
        chooseProject();
        orderAndPrice("20 MT", "2");
        acceptAndTermsThen(pp.btnAddToCart);
        waitFor(() -> pp.llSuccessDetails.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, pp.llBtnADDEDTOCART.getVisibility());
        // The order id that the screen stored in Preferences is the one shown in the success
        // section.
        assertEquals(Preferences.getIns().getOrderId(), pp.tvSuccessOrderId.getText().toString());
        assertEquals("Ibrahimpatnam", pp.tvSuccessStockyard.getText().toString());

        // the cart is there on the next visit, and can be paid from there
        open();
        // A new screen opens straight into the success section while the cart holds an order.
        waitFor(() -> pp.llSuccessDetails.getVisibility() == View.VISIBLE);
        click(pp.btnMakePaymentAddedToCart);
        assertEquals(BcPaymentGateway.class.getName(), started().getComponent().getClassName());

        click(pp.btnRemoveFromCart);
        // Removing the cart order takes the screen back to the validate step and hides the success
        // section.
        waitFor(() -> pp.llValidate.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, pp.llSuccessDetails.getVisibility());
    }

    @Test
    public void stockyardsWithoutTheSandForTheOrderAreListedApart() throws Exception {
        open();
        addProject("P02500012345", "500");
        verifyMobile(true);
        chooseProject();
        orderAndSeeStockyards("20 MT", "3");
        // 60 MT: Kesarapalli holds 40, so only the two others are on offer, nearest first
        assertEquals("Stockyard  -  Ibrahimpatnam\nStockyard  -  Tadikonda\n", names(pp.nearByRecyclerView));
        click(pp.findViewById(R.id.cvQuotaReached));
        assertEquals("Reach  -  Kesarapalli\n", names(pp.nearByRecyclerView));
        // The one quota-reached stockyard shows its low-stock status and hides the llActive part
        // of its dialog.
        row(pp.nearByRecyclerView, 0).findViewById(R.id.cvOrder).performClick();
        Dialog yard = showing(R.id.btnOk);
        assertEquals("Status: Stock is less than the order quantity", ((TextView) yard.findViewById(R.id.tvStatus)).getText().toString());
        assertEquals(View.GONE, yard.findViewById(R.id.llActive).getVisibility());
        yard.findViewById(R.id.btnOk).performClick();

        // another district's stockyards, but not those listed already
        click(pp.chipMore);
        choose(pp.findViewById(R.id.cvDistrictNearBy), "Visakhapatnam");
        waitFor(() -> pp.nearByRecyclerViewExtra.getVisibility() == View.VISIBLE);
        assertEquals("Stockyard  -  Anandapuram\n", names(pp.nearByRecyclerViewExtra));
        choose(pp.findViewById(R.id.cvDistrictNearBy), "Guntur");
        waitFor(() -> "No stockyards found".equals(lastToast()));
    }

    @Test
    public void anOrderCannotTakeMoreSandThanIsLeftForTheProject() throws Exception {
        open();
        // The project is registered for only 50 MT of sand.
        addProject("P02500012345", "50");
        verifyMobile(true);
        chooseProject();
        choose(pp.findViewById(R.id.cvSandQuantity), "20 MT");
        waitFor(() -> pp.tvVehicleType.getText().length() > 0);
        choose(pp.findViewById(R.id.cvNoofTrips), "3");
        click(pp.btnCnfmAddress);
        showing(R.id.tvcnfmAddress).findViewById(R.id.btnProject).performClick();
        // Three trips of 20 MT ask for 60 MT, more than the 50 MT the project has left, so the
        // order is refused after the address is confirmed and llaccept stays hidden.
        waitFor(() -> "Only 50 MT of sand is left for this project".equals(lastToast()));
        assertEquals(View.GONE, pp.llaccept.getVisibility());
    }

    // ---- the screen's steps, as a user takes them

    private void open() throws Exception {
        // A login happens only when no access token is stored, so repeated opens share one session
        // and cleared Preferences bring a new login.
        if (Preferences.getIns().getAccessToken().isEmpty())
            login(BULK, BC_USER, BC_PASSWORD);
        pp = Robolectric.buildActivity(PrivateProjectsSandOrderActvity.class).setup().get();
    }

    /** The screen as the home's promoters card opens it. */
    private void openFrom(BCDashboardActivity home) {
        home.findViewById(R.id.cvPromotersList).performClick();
        // The intent that the card started is used to build the screen, so any extras it carries
        // reach the screen as they would in the app.
        pp = Robolectric.buildActivity(PrivateProjectsSandOrderActvity.class, nextStarted(home)).setup().get();
    }

    /** The add-project dialog: names, sizes, the address by its lists and the geo location picked on the map screen. */
    private void addProject(String rera, String sandQuantity) {
        click(pp.btnAddProject);
        Dialog add = showing(R.id.etRera);
        type(add, R.id.etRera, rera);
        type(add, R.id.etProjectName, "Sri Towers");
        type(add, R.id.etSizeOfConstruction, "24000");
        type(add, R.id.etSandQuantity, sandQuantity);
        choose(add.findViewById(R.id.cvDistrict), "Krishna");
        choose(add.findViewById(R.id.cvRuralOrUrban), "Urban");
        choose(add.findViewById(R.id.cvMandal), "Vijayawada Urban");
        choose(add.findViewById(R.id.cvGpOrWard), "Ward 1");
        type(add, R.id.etStreet, "Bandar Road");
        type(add, R.id.etDelLandMark, "Near Benz Circle");
        type(add, R.id.etDelPincode, "520010");
        type(add, R.id.etAddress, "Door 40-1-52, Labbipet");
        add.findViewById(R.id.cvGeoAddress).performClick();
        // The geo address card starts the map screen for a result. Its intent is taken from the
        // for-result queue, and nextStarted takes the same start off the plain queue so that later
        // checks do not see the map screen.
        ShadowActivity.IntentForResult map = shadowOf(pp).getNextStartedActivityForResult();
        nextStarted(pp);
        assertEquals(AddLocationActivity.class.getName(), map.intent.getComponent().getClassName());
        GeoAddressSaveRequest place = new GeoAddressSaveRequest();
        place.setPCAPLAT("16.5150");
        place.setPCAPLONG("80.6300");
        place.setPGEOADDRESS("MG Road, Vijayawada");
        // The map's reply is a GeoAddressSaveRequest under the result extra holding latitude,
        // longitude and address text, the values that chooseProject later shows.
        shadowOf(pp).receiveResult(map.intent, Activity.RESULT_OK, new Intent().putExtra("result", place));
        // The last toast is kept so that the wait below ends only on a different toast, the one
        // that the add request brings.
        String before = lastToast();
        add.findViewById(R.id.btnProject).performClick();
        waitFor(() -> lastToast() != null && !lastToast().equals(before));
    }

    /** The order's mobile: the consumer's own (by 104) and the OTP it got, or a wrong one. */
    private void verifyMobile(boolean rightOtp) {
        waitFor(() -> pp.llValidate.getVisibility() == View.VISIBLE);
        // Choosing rbYes uses the consumer's own mobile, which fills etUserMobile with BC_MOBILE.
        click(pp.findViewById(R.id.rbYes));
        assertEquals(BC_MOBILE, pp.etUserMobile.getText().toString());
        click(pp.btnSendOtp);
        waitFor(() -> pp.llOtp.getVisibility() == View.VISIBLE);
        String otp = otpSentTo(BC_MOBILE);
        assertNotNull(otp);
        // A wrong code always differs from the sent one: 111111 if the sent code is 000000, and
        // 000000 otherwise.
        pp.etOtp.setText(rightOtp ? otp : otp.equals("000000") ? "111111" : "000000");
        String before = lastToast();
        click(pp.btnVerifyOtp);
        // The wait ends when the delivery details open on a right code, or when a new toast
        // appears on a wrong one; String.valueOf lets a null last toast be compared.
        waitFor(() -> pp.llDeliveryDetails.getVisibility() == View.VISIBLE || !String.valueOf(lastToast()).equals(before));
    }

    private void chooseProject() {
        choose(pp.findViewById(R.id.cvTypeofProject), "Sri Towers");
        // The project counts as chosen once its geo address text has been filled in.
        waitFor(() -> pp.tvSubmittedGeoAddress.getText().length() > 0);
    }

    /** Load, trips, the address confirmed, then the nearest stockyard that has the sand, priced by the road distance. */
    private void orderAndPrice(String load, String trips) {
        orderAndSeeStockyards(load, trips);
        row(pp.nearByRecyclerView, 0).findViewById(R.id.cvOrder).performClick();
        // The stockyard's confirm dialog is found by its btnYes, and pressing it leads to the
        // payment details that the wait looks for.
        showing(R.id.btnYes).findViewById(R.id.btnYes).performClick();
        waitFor(() -> pp.llpaymentdetails.getVisibility() == View.VISIBLE);
    }

    private void orderAndSeeStockyards(String load, String trips) {
        choose(pp.findViewById(R.id.cvSandQuantity), load);
        // Trips are chosen only after the vehicle type for the load has been filled in.
        waitFor(() -> pp.tvVehicleType.getText().length() > 0);
        choose(pp.findViewById(R.id.cvNoofTrips), trips);
        click(pp.btnCnfmAddress);
        // The confirm address dialog is found by tvcnfmAddress and accepted with its btnProject
        // button.
        showing(R.id.tvcnfmAddress).findViewById(R.id.btnProject).performClick();
        waitFor(() -> pp.llaccept.getVisibility() == View.VISIBLE);
    }

    /** A row of the list, scrolled to and laid out (layout waits for the next frame). */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor(() -> {
            // Each poll advances the main looper by 20 ms, so posted layout passes run and the
            // scrolled-to row gets a view holder.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String names(RecyclerView list) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            names.append(((TextView) row(list, i).findViewById(R.id.tvName)).getText()).append('\n');
        return names.toString();
    }

    private void fillPrivateOrder() {
        pp.etWorkOrderNumber.setText("WO/2026/118");
        pp.etNameOfProject.setText("Sri Towers");
        pp.etFullName.setText("Sri Constructions");
        pp.etSizeOfConstruction.setText("24000");
        // The required quantity, 1200 for a size of 24000, is derived by the screen rather than
        // typed.
        assertEquals("1200", pp.tvRequiredSandQuantity.getText().toString());
    }

    private void pickDocument(View card, File file) {
        click(card);
        ShadowActivity.IntentForResult chooser = shadowOf(pp).getNextStartedActivityForResult();
        // As with the map screen, the chooser start is also taken off the plain started queue.
        nextStarted(pp);
        shadowOf(pp).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Ticks the three declarations, presses the button and accepts the terms the route brings up. */
    private void acceptAndTermsThen(View button) {
        pp.cbselfdeclaration.setChecked(true);
        pp.cbselfdeclarationone.setChecked(true);
        pp.cbselfdeclarationThree.setChecked(true);
        button.performClick();
        waitFor(() -> showing(R.id.cbAccept) != null);
        ((CheckBox) showing(R.id.cbAccept).findViewById(R.id.cbAccept)).setChecked(true);
    }

    // ---- helpers

    private void restartBackend(String from, String to) throws Exception {
        restartBackend("privateprojects.json", text -> {
            // The fixture must contain the text being replaced, so a changed fixture fails here
            // instead of leaving the backend as it was.
            assertTrue(text.contains(from));
            return text.replace(from, to);
        });
        // Preferences are cleared, so the next open() finds no access token and logs in again
        // against the restarted backend.
        Preferences.getIns().clear();
    }

    private Intent started() {
        Intent[] next = new Intent[1];
        // A one-element array holds the intent because the lambda cannot assign a local variable;
        // polling goes on until pp has started something.
        waitFor(() -> (next[0] = nextStarted(pp)) != null);
        return next[0];
    }

    /**
     * Taps a view. ButterKnife takes a tap only after the main thread has run since the one
     * before (it posts the re-enabling there), which a user's pace always allows.
     */
    private static void click(View view) {
        armClicks();
        view.performClick();
    }

    /** The newest dialog on screen that holds the view. */
    private static Dialog showing(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Dialogs are scanned from the newest, and only one still showing that holds the view
        // counts; null means none, which callers wait on.
        for (int i = dialogs.size() - 1; i >= 0; i--)
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(id) != null)
                return dialogs.get(i);
        return null;
    }

    /** Opens a list with the view and picks the row that shows the text. */
    private static void choose(View opener, String text) {
        click(opener);
        waitFor(() -> showing(R.id.list_selection) != null);
        ListView list = showing(R.id.list_selection).findViewById(R.id.list_selection);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // A row matches when any of its text lines equals the wanted text, so rows that show
            // extra lines still match.
            if (Arrays.asList(texts(row).split("\n")).contains(text)) {
                list.performItemClick(row, i, i);
                return;
            }
            // Rows that do not match are collected for the failure message, which lists what the
            // dialog did show.
            rows.append(texts(row));
        }
        throw new AssertionError(text + " is not in the list:\n" + rows);
    }

    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    private static long lastNumber(TextView view) {
        // Splitting on runs of whitespace and taking the last word skips any label before the
        // amount, so a field ending in " 15000" gives 15000; a last word that is not a whole
        // number throws NumberFormatException.
        String[] words = view.getText().toString().trim().split("\\s+");
        return Long.parseLong(words[words.length - 1]);
    }

    private static File pdf(String name) throws Exception {
        // Each call gets a new temporary directory, so the same file name can be made more than
        // once.
        File file = new File(Files.createTempDirectory("picked").toFile(), name);
        // The file gets a minimal PDF body under the given name, which the screen shows back, as
        // tvSupportDocument does with approved-plan.pdf.
        Files.writeString(file.toPath(), "%PDF-1.4\n1 0 obj <<>> endobj\ntrailer <<>>\n%%EOF\n");
        return file;
    }
}
