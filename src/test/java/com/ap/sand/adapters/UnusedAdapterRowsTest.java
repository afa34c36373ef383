/*
 * Binds one row of each adapter inside a plain AppCompatActivity and checks what the row shows and
 * starts. row turns lenient JSON into a model with Gson. bind creates a holder of view type 0
 * under a bare FrameLayout parent and binds position 0. Each test then reads the row's texts, or
 * clicks a button and reads the next intent the activity started. Schedule rows cover a pending
 * and a paid order; consumer rows cover bookings, delivery locations, dispatches, logins and the
 * gallery.
 */
package com.ap.sand.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.sand.AppTestCase;
import com.ap.sand.R;
import com.ap.sand.activities.bulk.BCDispatchesListActivity;
import com.ap.sand.activities.bulk.BcPaymentActivity;
import com.ap.sand.activities.common.SandDashboardActivity;
import com.ap.sand.activities.newdesign.adapter.DispatchesAdapter;
import com.ap.sand.models.responses.bulkorderschedules.TblOrderSChedule;
import com.ap.sand.models.responses.gcbookingdetails.TblStockyardMasterPriceli;
import com.ap.sand.models.responses.gcbookingsstatus.TblStockyardDispatchli;
import com.ap.sand.models.responses.general.logindetails.Detail;
import com.ap.sand.models.responses.savedlocations.DatesStockyardsli;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/** The adapters no screen uses yet: each binds its row layout's views. */
public class UnusedAdapterRowsTest extends AppTestCase {

    /**
     * JUnit makes a fresh test instance per test, so each test gets its own activity, used as
     * context and as the source nextStarted reads.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    /**
     * Gson's fromJson reads leniently, so the single-quoted, unquoted-key JSON here parses; fields
     * left out stay at their defaults.
     */
    private static <T> T row(Class<T> type, String json) {
        return new Gson().fromJson(json, type);
    }

    /**
     * The raw adapter type lets any adapter be bound without naming its holder type, hence the
     * suppressed warnings.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private View bind(RecyclerView.Adapter adapter) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        // Position 0 is the only item, since each test adds exactly one.
        adapter.onBindViewHolder(holder, 0);
        return holder.itemView;
    }

    @Test
    public void bulkScheduleRowsShowTheirLabelsAndOfferPaymentUntilPaid() {
        TblOrderSChedule pending = row(TblOrderSChedule.class, "{p_ORDERID:'BO1', p_STOCKYARD_ID:'7', p_STOCKYARD_NAME:'Tadepalli',"
                + " p_SCHEDULE_SAND_QTY:'40', p_STATUS:'Pending'}");
        // The Payment_success status is the paid case, whose row hides the payment button.
        TblOrderSChedule paid = row(TblOrderSChedule.class, "{p_ORDERID:'BO2', P_SCHEDULE_NUMBER:'S9', p_STATUS:'Payment_success'}");

        BcSchedulesAdapter schedules = new BcSchedulesAdapter(activity);
        schedules.addAll(List.of(pending));
        View row = bind(schedules);
        String texts = texts(row);
        assertTrue(texts, texts.contains("Order ID : BO1\nStockyard ID : 7\nStockyard : Tadepalli\n"));
        assertTrue(texts, texts.contains("Scheduled quantity (MT) : 40\n"));
        row.findViewById(R.id.tvMakePayment).performClick();
        assertEquals(BcPaymentActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        BcPvtOrderPaymentsAdapter payments = new BcPvtOrderPaymentsAdapter(activity);
        payments.addAll(List.of(paid));
        row = bind(payments);
        assertEquals(View.GONE, row.findViewById(R.id.tvMakePayment).getVisibility());
        assertTrue(texts(row).contains("Transaction ID : BO2\n"));
        row.findViewById(R.id.tvDispatches).performClick();
        assertEquals(BCDispatchesListActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void consumerRowsShowTheirValues() {
        GcBookingsAdapter bookings = new GcBookingsAdapter(activity);
        bookings.addAll(List.of(row(TblStockyardMasterPriceli.class, "{ORDER_ID:'GC5', DISPATCH_STATUS:'Dispatched'}")));
        assertEquals("Order ID : GC5\nStatus : Dispatched\nDispatches\nQR code\n", texts(bind(bookings)));

        DeliveryLocationAdapter locations = new DeliveryLocationAdapter(activity);
        locations.addAll(List.of(row(DatesStockyardsli.class, "{DISTRICT_NAME:'krishna', GEO_ADDRESS:'Vijayawada', LANDMARK:'Bus stand'}")));
        // The lower-case district comes back capitalised with " District" appended, and the
        // landmark follows "Landmark: ".
        assertEquals("District : Krishna District\nVijayawada\nLandmark: Bus stand\nView location\n", texts(bind(locations)));

        DispatchesAdapter dispatches = new DispatchesAdapter(activity);
        dispatches.addAll(List.of(row(TblStockyardDispatchli.class, "{TRANSACTION_ID:'T1', VEHICLE_NO:'ap16 ab 1234', OUT_QUANTITY:'10'}")));
        String d = texts(bind(dispatches));
        // Vehicle number "ap16 ab 1234" appears with each word capitalised, and the second line
        // reads Not Available.
        assertTrue(d, d.startsWith("T1\nNot Available\nAp16 Ab 1234\n"));

        LastLoginAdapter logins = new LastLoginAdapter(activity, List.of(row(Detail.class, "{CALL_SOURCE:'mob', LAST_LOG_TIME:'10:00'}")));
        assertTrue(texts(bind(logins)).startsWith("mob\n"));

        // The gallery adapter takes the landing screen itself, built but not set up, with one
        // empty index-page detail; only the image view's presence is checked.
        SandDashboardActivity landing = Robolectric.buildActivity(SandDashboardActivity.class).get();
        HomeGalleryAdapter gallery = new HomeGalleryAdapter(landing, List.of(new com.ap.sand.models.responses.general.indexpage.Detail()));
        assertTrue(bind(gallery).findViewById(R.id.imageView) != null);
    }
}
