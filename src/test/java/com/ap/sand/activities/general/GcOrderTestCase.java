package com.ap.sand.activities.general;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;

import com.ap.sand.AppTestCase;
import com.ap.sand.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.function.Consumer;

/** A general consumer logged in on the test's backend, whose data the test can set first. */
public abstract class GcOrderTestCase extends AppTestCase {

    /** The backend's data a test sets: doordelivery.json and gc.json (stockyards, booking hours, orders). */
    static final class Data {
        JsonObject doorDelivery, gc;
    }

    /** Restarts the backend on a copy of its data, without orders and with the test's changes. */
    void useData(Consumer<Data> change) throws Exception {
        restartBackend(dir -> {
            Data data = new Data();
            data.doorDelivery = JsonParser.parseString(Files.readString(dir.resolve("doordelivery.json"))).getAsJsonObject();
            data.gc = JsonParser.parseString(Files.readString(dir.resolve("gc.json"))).getAsJsonObject();
            data.gc.add("orders", new JsonArray());
            change.accept(data);
            Files.writeString(dir.resolve("doordelivery.json"), data.doorDelivery.toString());
            Files.writeString(dir.resolve("gc.json"), data.gc.toString());
        });
    }

    /** Booking open from 12:00 to 18:00 on a server clock whose zone makes it now the given hour. */
    static void hourNow(Data data, int hour) {
        int offset = Math.floorMod(hour - ZonedDateTime.now(ZoneOffset.UTC).getHour() + 11, 24) - 11;
        data.doorDelivery.addProperty("booking_zone", ZoneOffset.ofHours(offset).getId());
        data.gc.addProperty("booking_opens", "12:00");
        data.gc.addProperty("booking_closes", "18:00");
    }

    /** An order of the user placed the given days ago: paid and delivered, or waiting for payment. */
    static void order(Data data, String id, int daysAgo, double mt, boolean paid) {
        ZoneId zone = ZoneId.of(data.doorDelivery.get("booking_zone").getAsString());
        JsonObject o = JsonParser.parseString("{\"USER_ID\":\"" + GC_USER + "\",\"TYPE_OF_WORK\":\"1\",\"TYPE_OF_CONSTRUCTION\":\"1\","
                + "\"SIZE_OF_CONSTRUCTION\":\"12\",\"PERMIT_QUANTITY\":\"60\",\"DISTRICT_ID\":\"1\",\"STOCKYARD_ID\":\"101\","
                + "\"VEHICLE_TYPE\":\"TRACTOR\",\"DISPATCHES\":[]}").getAsJsonObject();
        o.addProperty("ORDER_ID", id);
        o.addProperty("PERMIT_ORDER_ID", id);
        o.addProperty("TRANSACTION_ID", "TR" + id);
        o.addProperty("SAND_QUANTITY", String.valueOf(mt));
        o.addProperty("NET_PRICE", String.format("%.2f", mt * 375));
        o.addProperty("PAYMENT_STATUS", paid ? "Success" : "Pending");
        o.addProperty("STATUS_TEXT", paid ? "Delivered" : "Payment pending");
        o.addProperty("ORDER_DATE", ZonedDateTime.now(zone).minusDays(daysAgo).format(DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm")));
        if (paid)
            o.getAsJsonArray("DISPATCHES").add(JsonParser.parseString("{\"TRANSIT_ID\":\"TP" + id + "\",\"VEHICLE_NO\":\"AP16TX1234\","
                    + "\"VEHICLE_TYPE\":\"TRACTOR\",\"DRIVER_NAME\":\"SURESH\",\"DRIVER_MOBILENUMBER\":\"9000000011\",\"OUT_QUANTITY\":\""
                    + mt + "\",\"OTP\":\"4821\",\"CAPTUERDATETIME\":\"" + o.get("ORDER_DATE").getAsString() + "\"}"));
        data.gc.getAsJsonArray("orders").add(o);
    }

    /** Logs the seeded general consumer in, on a phone: permissions granted, a device id, a GPS fix at the user's saved home. */
    void login() throws Exception {
        login(GENERAL, GC_USER, GC_PASSWORD);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f1c2a9e0b7d4c33");
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(16.5062);
        here.setLongitude(80.6480);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
    }

    /** Starts the screen the activity opened last, of the expected type. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = nextStarted(from);
        while (next != null && next.getComponent() == null)
            next = nextStarted(from);
        if (next == null || !next.getComponent().getClassName().equals(type.getName()))
            throw new AssertionError("expected " + type.getSimpleName() + " but got " + next);
        return Robolectric.buildActivity(type, next).setup().get();
    }

    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the row that shows the text in the list dialog showing now. */
    static void pick(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.list_selection);
        if (list == null)
            throw new AssertionError("no list to pick " + text + " from; last toast: " + lastToast());
        for (int i = 0; i < list.getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (texts(row).toLowerCase().contains(text.toLowerCase())) {
                list.performItemClick(row, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in\n" + texts(list));
    }

    /** Lets the main looper run, then waits until the screen's requests are answered. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        waitForReplies();
    }

    /** Waits for a dialog holding the view to show, and returns it. */
    static Dialog dialogWith(int viewId) {
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(viewId) != null;
        });
        return ShadowDialog.getLatestDialog();
    }
}
