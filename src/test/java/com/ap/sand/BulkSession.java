package com.ap.sand;

import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.sand.activities.bulk.BCDashboardActivity;
import com.ap.sand.utils.CustomProgressDialog;
import com.ap.sand.utils.Preferences;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Logs the seeded bulk consumer in on the test's backend (version check, captcha, login 105) and
 * stores the session in Preferences as LoginActivity does on a bulk login. Also binds a list's
 * row and reads the OTPs the backend writes to its log.
 */
public final class BulkSession {

    private static final String MOBILE = "8765432109";
    private static final String PASSWORD = "Bulk@1234";

    private BulkSession() {
    }

    /** Logs in and opens the bulk dashboard on its home. */
    public static BCDashboardActivity openHome(String backendUrl) throws Exception {
        login(backendUrl);
        BCDashboardActivity home = Robolectric.buildActivity(BCDashboardActivity.class).setup().get();
        AppTestCase.waitFor(() -> home.findViewById(R.id.cvGovtOrders) != null);
        return home;
    }

    public static void login(String backendUrl) throws Exception {
        // ButterKnife ignores a click until the main looper has run after the last one; a test
        // ending right after a click leaves it ignoring the next test's clicks.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        JsonObject version = new JsonObject();
        version.addProperty("version", "1.9");
        version.addProperty("appname", "SandBooking");
        JsonObject pre = call(backendUrl, "_mobversion02092021", version, "YOUR_DEFAULT_HSK", null);
        String token = pre.get("token").getAsString(), hsk = pre.get("hsk").getAsString();

        String captcha = call(backendUrl, "_mobcaptcha02092021", new JsonObject(), hsk, token).get("Capchid").getAsString();
        JsonObject in = new JsonObject();
        in.addProperty("typeid", "105");
        in.addProperty("input01", MOBILE);
        in.addProperty("input02", PASSWORD);
        in.addProperty("input03", captcha);
        in.addProperty("input04", captcha);
        JsonObject login = call(backendUrl, "_moblogin02092021", in, hsk, token);

        Preferences p = Preferences.getIns();
        p.setAccessToken(login.get("_tocid").getAsString());
        p.setHskValue(login.get("hsk").getAsString());
        p.setEncUser(login.get("encuser").getAsString());
        p.setUserID(login.get("USER_ID").getAsString());
        p.setUserDistrict(login.get("DISTRICT_ID").getAsString());
        p.setUserMobile(login.get("USER_MOBILE").getAsString());
        p.setConsumerName(login.get("USER_NAME").getAsString());
        p.setEmail(login.get("MAILID").getAsString());
        p.setLogTime(login.get("logtime").getAsString());
        p.setMaskedUserId(login.get("USER_MOBILE_MASK").getAsString());
        p.setRole(login.get("USER_ROLE").getAsString());
        p.setConsumerDesignation(login.get("USER_DESIGNATION").getAsString());
    }

    /** Shows the fragment in the dashboard's content area, as its home card does. */
    public static void show(BCDashboardActivity home, Fragment fragment) {
        home.getSupportFragmentManager().beginTransaction().replace(R.id.content_area, fragment).commitNow();
    }

    /** Waits until the progress dialog of the screen's last request is gone. */
    public static void waitLoaded() {
        AppTestCase.waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs())
                if (d instanceof CustomProgressDialog && d.isShowing())
                    return false;
            return true;
        });
    }

    /** Clicks the view and lets the main looper run, as a tap does. */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row at the position of the list dialog shown last; returns how many rows it had. */
    public static int pick(int position) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.list_selection);
        int count = list.getAdapter().getCount();
        if (position < count)
            list.performItemClick(null, position, position);
        return count;
    }

    /** Sets the date picker shown last to the day this many days from today and presses OK. */
    public static void pickDate(int daysFromToday) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, daysFromToday);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of the adapter's row at the position, bound as the list would bind it. */
    @SuppressWarnings("unchecked")
    public static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private static boolean teed;

    /** From now on, what the backend writes to its log is also kept for lastOtp. */
    public static void keepLog() {
        log.reset();
        if (teed)
            return;
        teed = true;
        PrintStream out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                log.write(b);
            }
        }, true));
    }

    /** The last OTP the backend sent to the mobile. */
    public static String lastOtp(String mobile) {
        Matcher m = Pattern.compile("OTP for " + mobile + ": (\\d+)").matcher(log.toString());
        String otp = null;
        while (m.find())
            otp = m.group(1);
        return otp;
    }

    private static JsonObject call(String url, String path, JsonObject plain, String key, String token) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("_Client_key_web_s3a2", Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, key)
                .doFinal(plain.toString().getBytes(StandardCharsets.UTF_8))));
        Request.Builder request = new Request.Builder().url(url + path)
                .post(RequestBody.create(body.toString(), MediaType.get("application/json")));
        if (token != null)
            request.header("Authorization", "Bearer " + token);
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            String data = JsonParser.parseString(response.body().string()).getAsJsonObject().get("data").getAsString();
            byte[] text = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.getMimeDecoder().decode(data));
            return JsonParser.parseString(new String(text, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        byte[] k = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16);
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(k, "AES"), new IvParameterSpec(k));
        return c;
    }
}
