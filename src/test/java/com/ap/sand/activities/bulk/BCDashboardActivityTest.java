/*
 * Robolectric tests of the bulk consumer dashboard, each starting from a login as the seeded bulk
 * consumer and a freshly built BCDashboardActivity. Home cards and drawer items are judged by what
 * they leave behind: either an intent the activity started, read with nextStarted, or the fragment
 * now in the content area. Other tests drive the dialogs the dashboard shows, such as terms,
 * logout, OTP password change, language, session and version checks. Some of them first edit the
 * stub backend through restartBackend or BulkSession to steer what the dashboard is told.
 */
package com.ap.sand.activities.bulk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.ap.sand.AppTestCase;
import com.ap.sand.R;
import com.ap.sand.activities.bulk.private_orders.PrivateProjectsSandOrderActvity;
import com.ap.sand.activities.common.LoginActivity;
import com.ap.sand.fragments.bulkconsumer.BCGovtOrdersFragment;
import com.ap.sand.fragments.bulkconsumer.BCHomeFragmentDashboard;
import com.ap.sand.fragments.bulkconsumer.BCMyordersFragment;
import com.ap.sand.fragments.bulkconsumer.BCSandOrderRequestFragment;
import com.ap.sand.fragments.bulkconsumer.BulkOrderPaymentsFragment;
import com.ap.sand.fragments.bulkconsumer.CaptureWorksiteFragment;
import com.ap.sand.fragments.bulkconsumer.GovtOrderPaymentsFragment;
import com.ap.sand.fragments.bulkconsumer.PrivateOrderPaymentsFragment;
import com.ap.sand.fragments.common.GCPaymentStatusFragment;
import com.ap.sand.fragments.common.GCSpandanaGrievanceFragment;
import com.ap.sand.fragments.generalconsumer.GCFaqsFragment;
import com.ap.sand.fragments.generalconsumer.GCFeedBackFragment;
import com.ap.sand.stockyard_locator.StockyardLocationActivity;
import com.ap.sand.utils.Preferences;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubs.backend.BulkSession;

public class BCDashboardActivityTest extends AppTestCase {

    /**
     * setup() takes the activity through create, start and resume, and waitForReplies is called
     * before returning so every test starts from the same point.
     */
    private BCDashboardActivity open() throws Exception {
        login(BULK, BC_USER, BC_PASSWORD);
        BCDashboardActivity a = Robolectric.buildActivity(BCDashboardActivity.class).setup().get();
        waitForReplies();
        return a;
    }

    private static Fragment shown(BCDashboardActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.content_area);
    }

    /** Clicks a home card and returns what it put in the content area, then goes back home. */
    private static Fragment card(BCDashboardActivity a, int card) {
        // The main looper is idled before the tap so pending fragment work is done, and again
        // after it so the click's transaction has been committed before the content area is read.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(card).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment f = shown(a);
        // The fragment is captured before home is put back. The cards belong to the home fragment,
        // so restoring it lets the next card be found by id.
        a.replaceFragment(R.id.content_area, new BCHomeFragmentDashboard(), false);
        shadowOf(Looper.getMainLooper()).idle();
        return f;
    }

    @Test
    public void homeCardsOpenTheirScreens() throws Exception {
        BCDashboardActivity a = open();
        assertTrue(shown(a) instanceof BCHomeFragmentDashboard);
        // These four cards start activities rather than replacing the fragment. The arrays are
        // paired by index, so card i must open screens[i].
        int[] cards = {R.id.cvProfile, R.id.cvVehicles, R.id.cvPromotersList, R.id.cvStockyardLocator};
        Class<?>[] screens = {BCProfileActivity.class, BCVehiclesActivity.class, PrivateProjectsSandOrderActvity.class, StockyardLocationActivity.class};
        for (int i = 0; i < cards.length; i++) {
            a.findViewById(cards[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens[i].getName(), nextStarted(a).getComponent().getClassName());
        }
        a.findViewById(R.id.cvUserManual).performClick();
        assertTrue(nextStarted(a).getData().toString().endsWith("APSandApplicationManual-Bulk.pdf"));

        // Each card call restores the home fragment afterwards, so these checks can run one after
        // another from the same home.
        assertTrue(card(a, R.id.cvMyBookings) instanceof BCMyordersFragment);
        assertTrue(card(a, R.id.cvBulkOrderPayment) instanceof BulkOrderPaymentsFragment);
        assertTrue(card(a, R.id.cvGovtOrders) instanceof BCGovtOrdersFragment);
        assertTrue(card(a, R.id.cvGovtBulkOrderPayment) instanceof GovtOrderPaymentsFragment);
        assertTrue(card(a, R.id.cvPvtBulkOrderPayment) instanceof PrivateOrderPaymentsFragment);
        assertTrue(card(a, R.id.cvPaymentStatus) instanceof GCPaymentStatusFragment);
        assertTrue(card(a, R.id.cvFaqs) instanceof GCFaqsFragment);
        assertTrue(card(a, R.id.cvGrievances) instanceof GCSpandanaGrievanceFragment);
        assertTrue(card(a, R.id.cvGeoTagging) instanceof GCFeedBackFragment);
    }

    /** Drawn as the window shows it, each home card lies inside the window with its word on it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theHomeCardsShowInTheWindowWithTheirWords() throws Exception {
        BCDashboardActivity a = open();
        View window = a.getWindow().getDecorView();
        Bitmap drawn = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(drawn));
        // The sixteen cards and sixteen strings are paired by index: card i must show words[i].
        int[] cards = {R.id.cvProfile, R.id.cvVehicles, R.id.cvSandOrderRequest, R.id.cvGeoTagging, R.id.cvPaymentStatus,
                R.id.cvMyBookings, R.id.cvFaqs, R.id.cvGrievances, R.id.cvCallSupport, R.id.cvStockyardLocator,
                R.id.cvUserManual, R.id.cvPromotersList, R.id.cvBulkOrderPayment, R.id.cvGovtOrders,
                R.id.cvGovtBulkOrderPayment, R.id.cvPvtBulkOrderPayment};
        int[] words = {R.string.profile, R.string.vehicles, R.string.sand_order_request, R.string.geo_tagging, R.string.payment_status,
                R.string.my_bookings, R.string.faq_s, R.string.grievances, R.string.gc_call_support, R.string.gc_stockyard_locator,
                R.string.gc_user_manual, R.string.private_projects, R.string.bulk_orders_payment, R.string.sand_orders,
                R.string.govt_order_payments, R.string.pvt_order_payments};
        for (int i = 0; i < cards.length; i++) {
            View card = a.findViewById(cards[i]);
            Rect shown = new Rect();
            // A visible rectangle as tall as the card, with its bottom inside the bitmap, means
            // the card's full height is on screen rather than clipped.
            assertTrue(card.getGlobalVisibleRect(shown));
            assertEquals(card.getHeight(), shown.height());
            assertTrue(shown.height() > 0 && shown.bottom <= drawn.getHeight());
            assertEquals(a.getString(words[i]) + "\n", texts(card));
            // the word is drawn: the card's pixels are not all of one colour
            int first = drawn.getPixel(shown.left, shown.top), other = 0;
            for (int y = shown.top; y < shown.bottom; y++)
                for (int x = shown.left; x < shown.right; x++)
                    if (drawn.getPixel(x, y) != first)
                        other++;
            assertTrue(other > 0);
        }
    }

    @Test
    public void theDashboardShowsTheTermsOnce() throws Exception {
        BCDashboardActivity a = open();
        // The terms dialog is reached through getDialogSlot and need not be up at once, so the
        // wait lasts until it exists and is showing.
        waitFor(() -> BCDashboardActivity.getDialogSlot(a) != null && BCDashboardActivity.getDialogSlot(a).isShowing());
        Dialog terms = BCDashboardActivity.getDialogSlot(a);
        assertEquals("Sand is booked for your own construction only and must not be resold.",
                ((TextView) terms.findViewById(R.id.tvContent)).getText().toString());
        terms.findViewById(R.id.ivClose).performClick();
        assertTrue(!terms.isShowing());
    }

    @Test
    public void sandOrderRequestCardPassesTheBulkRestriction() throws Exception {
        BCDashboardActivity a = open();
        a.findViewById(R.id.cvSandOrderRequest).performClick();
        waitFor(() -> shown(a) instanceof BCSandOrderRequestFragment);
    }

    @Test
    public void outsideTheRequestHoursTheSandOrderRequestCardOnlyTellsSo() throws Exception {
        // The hours pair in bulk.json is changed from 00:00–24:00 to 00:00–00:00, a window of no
        // length. The toast must echo those bounds, and the home fragment must stay in place.
        restartBackend("bulk.json", s -> s.replace("[\"00:00\", \"24:00\"]", "[\"00:00\", \"00:00\"]"));
        BCDashboardActivity a = open();
        a.findViewById(R.id.cvSandOrderRequest).performClick();
        waitFor(() -> lastToast() != null);
        assertEquals("Sand order requests are taken between 00:00 and 00:00 only", lastToast());
        assertTrue(shown(a) instanceof BCHomeFragmentDashboard);
    }

    /**
     * Picks a drawer item as the user does: the drawer is open, the item is tapped, the drawer
     * closes (Robolectric draws no frames, so the closing slide is ended at once).
     */
    private static void pick(BCDashboardActivity a, int item) {
        // Passing false to openDrawer and closeDrawer skips the slide, since no frames run to
        // animate it.
        DrawerLayout drawer = a.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        ((NavigationView) a.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        drawer.closeDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void drawerItemsOpenTheirScreens() throws Exception {
        BCDashboardActivity a = open();
        // Items that swap fragments are checked in the content area. nav_home returns to home
        // before the items that start activities, which are read with nextStarted.
        pick(a, R.id.nav_my_orders);
        assertTrue(shown(a) instanceof BCMyordersFragment);
        pick(a, R.id.nav_bo_payment);
        assertTrue(shown(a) instanceof BulkOrderPaymentsFragment);
        pick(a, R.id.nav_bc_geo_tagging);
        assertTrue(shown(a) instanceof CaptureWorksiteFragment);
        pick(a, R.id.nav_home);
        assertTrue(shown(a) instanceof BCHomeFragmentDashboard);
        pick(a, R.id.nav_bo_add_vehicle);
        assertEquals(BCVehiclesActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        pick(a, R.id.nav_stockyard_locator);
        assertEquals(StockyardLocationActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        pick(a, R.id.nav_bc_user_manual);
        assertEquals(Intent.ACTION_VIEW, nextStarted(a).getAction());
    }

    @Test
    public void logoutEndsTheSessionAndOpensLogin() throws Exception {
        BCDashboardActivity a = open();
        // Logout asks for confirmation first. Only the positive button ends the session, after
        // which the activity finishes, login is started and the stored user id is empty.
        pick(a, R.id.nav_logout);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> a.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        assertEquals("", Preferences.getIns().getUserID());
    }

    @Test
    public void thePasswordIsChangedAfterTheOtp() throws Exception {
        // The password dialog works in stages. Sending the OTP reveals the OTP row, verifying the
        // OTP reveals the password fields, and only then is the change sent.
        BCDashboardActivity a = open();
        pick(a, R.id.nav_change_password);
        Dialog d = BCDashboardActivity.getDialogSlot(a);
        d.findViewById(R.id.btnSendOtp).performClick();
        waitFor(() -> d.findViewById(R.id.ChangeLlOtp).getVisibility() == View.VISIBLE);
        ((TextView) d.findViewById(R.id.etOtp)).setText(otpSentTo("8765432109"));
        d.findViewById(R.id.btnVerifyOtp).performClick();
        waitFor(() -> d.findViewById(R.id.changepassword).getVisibility() == View.VISIBLE);
        ((TextView) d.findViewById(R.id.etOld)).setText("Bulk@1234");
        ((TextView) d.findViewById(R.id.etNew)).setText("Sand#2024x");
        ((TextView) d.findViewById(R.id.etCnfm)).setText("Sand#2024x");
        d.findViewById(R.id.btnChangePassword).performClick();
        waitFor(() -> !d.isShowing());
        assertEquals(a.getString(R.string.password_changed_successfully), lastToast());
        // The new password is read back from the stub backend, which shows the change reached it
        // and not just that the toast appeared.
        assertEquals("Sand#2024x", BulkSession.password(backend));
    }

    @Test
    public void theLanguageIsChangedToTelugu() throws Exception {
        BCDashboardActivity a = open();
        pick(a, R.id.nav_settings);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.radioTelugu).performClick();
        d.findViewById(R.id.btnChangeLanguage).performClick();
        // Changing the language restarts the dashboard through an intent. A new activity is built
        // from that intent to check that the menu title now comes from the Telugu strings.
        Intent restart = nextStarted(a);
        assertEquals(BCDashboardActivity.class.getName(), restart.getComponent().getClassName());
        BCDashboardActivity again = Robolectric.buildActivity(BCDashboardActivity.class, restart).setup().get();
        assertEquals("హోమ్", ((NavigationView) again.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_home).getTitle().toString());
    }

    @Test
    public void theSessionTimerTellsWhenTheSessionHasEnded() throws Exception {
        open();
        // Sessions are ended on the backend after login. The clock is then moved forward by the
        // stored log time, read as milliseconds, so the session timer runs its check and shows the
        // expiry toast.
        BulkSession.endSessions(backend);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(Preferences.getIns().getLogTime())));
        waitFor(() -> "Session expired, please login again".equals(lastToast()));
    }

    @Test
    public void aDuplicateSessionGetsTheReLoginDialog() throws Exception {
        login(BULK, BC_USER, BC_PASSWORD);
        // Here the sessions end before the dashboard is built, so it already meets a duplicate
        // session. OK in that dialog starts login and clears the stored access token.
        BulkSession.endSessions(backend);
        BCDashboardActivity a = Robolectric.buildActivity(BCDashboardActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Duplicate Session Found"));
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.btnOk).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        assertEquals("", Preferences.getIns().getAccessToken());
    }

    @Test
    public void anOutdatedAppGetsTheReinstallDialog() throws Exception {
        BCDashboardActivity a = open();
        waitFor(() -> true);
        // Once the first dashboard is up, the backend reports app version 2.0, and a second
        // dashboard built after that must show the reinstall dialog.
        BulkSession.setAppVersion(backend, "2.0");
        Robolectric.buildActivity(BCDashboardActivity.class).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Reinstall"));
    }
}
