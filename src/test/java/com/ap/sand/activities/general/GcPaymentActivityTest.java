/*
 * A Robolectric test of the payment step and its gateway screen. The payment screen is started
 * with the intent the order screens send. It shows the transaction id and amount, then starts the
 * gateway screen. The gateway's WebView loads a page from the test backend, and that page is
 * fetched over HTTP to check its text. Going back asks for confirmation, then returns to a cleared
 * dashboard task.
 */
package com.ap.sand.activities.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;

public class GcPaymentActivityTest extends GcOrderTestCase {

    @Test
    public void aBookedOrderGoesToTheGatewayPageWhichLeavesItUnpaidAndBackReturnsToTheDashboard() throws Exception {
        // The unpaid order's transaction id is "TR" plus its id, TRGC1001, which matches the extra
        // sent below.
        useData(d -> order(d, "GC1001", 0, 4.5, false));
        login();
        // what the order screens send once the order is booked
        Intent booked = new Intent(RuntimeEnvironment.getApplication(), GcPaymentActivity.class)
                .putExtra("TRANSACTION_ID", "TRGC1001").putExtra("TRANSACTION_AMOUNT", "1687.50");
        // 1687.50 is 4.5 MT at 375, the amount order() stores for this order.
        GcPaymentActivity payment = Robolectric.buildActivity(GcPaymentActivity.class, booked).setup().get();
        assertEquals("TRGC1001", payment.tvTransactionID.getText().toString());
        assertEquals("Rs. 1687.50", payment.tvAmount.getText().toString());
        // This moves the main looper's clock on by one second and runs any work posted for that
        // time, before the started gateway is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

        GcPaymentGatewayActivity gateway = follow(payment, GcPaymentGatewayActivity.class);
        String url = shadowOf(gateway.gatewayWebView).getLastLoadedUrl();
        // The gateway URL is the backend base, then SMPay.htm, then the transaction id as the
        // query.
        assertEquals(backend.url() + "SMPay.htm?TRGC1001", url);
        // The WebView does not render under Robolectric, so the page is read with a real HTTP
        // request to the test backend.
        String page = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url)).build(),
                HttpResponse.BodyHandlers.ofString()).body();
        assertTrue(page, page.contains("Order TRGC1001") && page.contains("stays unpaid"));

        gateway.onBackPressed();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Back brings up a confirmation dialog, and its positive button leaves the gateway.
        click(((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE));
        Intent dashboard = nextStarted(gateway);
        assertEquals(GCDashboardActivity.class.getName(), dashboard.getComponent().getClassName());
        // The dashboard is started with FLAG_ACTIVITY_CLEAR_TASK, so no screen of the order
        // remains behind it.
        assertTrue((dashboard.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(gateway.isFinishing());
    }
}
