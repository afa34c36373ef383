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
import com.ap.sand.ShadowLocationServices;
import com.ap.sand.ShadowRetrofitBuilder;
import com.ap.sand.utils.CustomProgressDialog;
import com.ap.sand.utils.Preferences;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Base64;
import java.util.function.Consumer;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import stubs.backend.SandBackend;

/** A general consumer logged in on the test's backend, whose data the test can set first. */
@Config(shadows = {ShadowLocationServices.class, ShadowRetrofitBuilder.class}, instrumentedPackages = "retrofit2")
public abstract class GcOrderTestCase extends AppTestCase {

    static final String USER = "9876543210";

    /** The backend's data a test sets: doordelivery.json and gc.json (stockyards, booking hours, orders). */
    static final class Data {
        JsonObject doorDelivery, gc;
    }

    /** Restarts the backend on a copy of its data, without orders and with the test's changes. */
    void useData(Consumer<Data> change) throws Exception {
        backend.stop();
        Path dir = Files.createTempDirectory("backend-data");
        for (Path file : Files.newDirectoryStream(Paths.get("stubs/backend-data")))
            Files.copy(file, dir.resolve(file.getFileName()));
        Data data = new Data();
        data.doorDelivery = JsonParser.parseString(Files.readString(dir.resolve("doordelivery.json"))).getAsJsonObject();
        data.gc = JsonParser.parseString(Files.readString(dir.resolve("gc.json"))).getAsJsonObject();
        data.gc.add("orders", new JsonArray());
        change.accept(data);
        Files.writeString(dir.resolve("doordelivery.json"), data.doorDelivery.toString());
        Files.writeString(dir.resolve("gc.json"), data.gc.toString());
        backend = SandBackend.start(0, dir);
        System.setProperty("sand.backend.url", backend.url());
        System.setProperty("sand.outside.url", backend.url());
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
        JsonObject o = JsonParser.parseString("{\"USER_ID\":\"" + USER + "\",\"TYPE_OF_WORK\":\"1\",\"TYPE_OF_CONSTRUCTION\":\"1\","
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

    /** Logs the user in on the backend and stores the session as LoginActivity does on success. */
    void login() throws Exception {
        String preKey = "1234567891234567";
        JsonObject version = call("_mobversion02092021", "{\"version\":\"1.9\",\"appname\":\"SandBooking\"}", preKey, null);
        String token = version.get("token").getAsString(), hsk = version.get("hsk").getAsString();
        String captcha = call("_mobcaptcha02092021", "{}", hsk, token).get("Capchid").getAsString();
        JsonObject in = call("_moblogin02092021", "{\"typeid\":\"103\",\"input01\":\"" + USER + "\",\"input02\":\"Sand@1234\","
                + "\"input03\":\"" + captcha + "\",\"input04\":\"" + captcha + "\"}", hsk, token);
        Preferences p = Preferences.getIns();
        p.setAccessToken(in.get("_tocid").getAsString());
        p.setHskValue(in.get("hsk").getAsString());
        p.setEncUser(in.get("encuser").getAsString());
        p.setUserID(in.get("USER_ID").getAsString());
        p.setUserDistrict(in.get("DISTRICT_ID").getAsString());
        p.setUserMobile(in.get("USER_MOBILE").getAsString());
        p.setConsumerName(in.get("USER_NAME").getAsString());
        p.setLogTime(in.get("logtime").getAsString());
        p.setEmail(in.get("MAILID").getAsString());
        p.setMaskedUserId(in.get("USER_MOBILE_MASK").getAsString());
        p.setRole(in.get("USER_ROLE").getAsString());
        p.setConsumerDesignation(in.get("USER_DESIGNATION").getAsString());
        // the phone: permissions granted, a device id, a GPS fix at the user's saved home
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

    private JsonObject call(String path, String plain, String key, String token) throws Exception {
        String body = "{\"_Client_key_web_s3a2\":\"" + aes(Cipher.ENCRYPT_MODE, key, plain.getBytes(StandardCharsets.UTF_8)) + "\"}";
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(backend.url() + path))
                .POST(HttpRequest.BodyPublishers.ofString(body)).header("Content-Type", "application/json");
        if (token != null)
            request.header("Authorization", "Bearer " + token);
        String reply = HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString()).body();
        byte[] data = Base64.getDecoder().decode(JsonParser.parseString(reply).getAsJsonObject().get("data").getAsString());
        return JsonParser.parseString(aes(Cipher.DECRYPT_MODE, key, data)).getAsJsonObject();
    }

    /** The app's envelope: AES/CBC/PKCS5, key and IV the key's first 16 bytes; Base64 out on encrypt. */
    private static String aes(int mode, String key, byte[] in) throws Exception {
        byte[] k = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16);
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(k, "AES"), new IvParameterSpec(k));
        byte[] out = c.doFinal(in);
        return mode == Cipher.ENCRYPT_MODE ? Base64.getEncoder().encodeToString(out) : new String(out, StandardCharsets.UTF_8);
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

    /** Waits until no progress dialog shows: the screen's requests are answered. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs())
                if (d instanceof CustomProgressDialog && d.isShowing())
                    return false;
            return true;
        });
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
