package com.ap.sand;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ap.sand.utils.CustomProgressDialog;
import com.ap.sand.utils.Preferences;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.function.BooleanSupplier;
import java.util.function.UnaryOperator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import butterknife.internal.DebouncingOnClickListener;

import stubs.backend.SandBackend;

/** Runs each test against a fresh replacement backend on a free loopback port. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /** The seeded general and bulk consumers (stubs/backend-data/users.json). */
    public static final String GC_USER = "9876543210", GC_PASSWORD = "Sand@1234";
    public static final String BC_USER = "BC8765432109", BC_PASSWORD = "Bulk@1234", BC_MOBILE = "8765432109";
    /** LoginActivity's login types: a general consumer, a bulk consumer. */
    public static final String GENERAL = "103", BULK = "105";

    /** What the backend writes to its log (stdout) during the test: the OTPs it sends go there. */
    private static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();

    protected SandBackend backend;
    private PrintStream out;

    @Before
    public void startBackend() throws Exception {
        backend = SandBackend.start(0);
        System.setProperty("sand.backend.url", backend.url());
        System.setProperty("sand.outside.url", backend.url());
        // Preferences keeps the first test's application in a static; each test has its own.
        Field pref = Preferences.class.getDeclaredField("pref");
        pref.setAccessible(true);
        pref.set(null, null);
        // The snackbar queue is a static too: a snackbar of an earlier test, whose timeout the reset
        // looper dropped, would hold back every later one.
        Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        snackbars.setAccessible(true);
        snackbars.set(null, null);
        armClicks();
        LOG.reset();
        out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                LOG.write(b);
            }
        }, true));
    }

    @After
    public void stopBackend() {
        // a reply still on its way would reach the next test, on this test's screens
        waitFor(() -> !repliesPending());
        System.setOut(out);
        backend.stop();
    }

    /**
     * ButterKnife's click debouncing is a static flag re-armed by a posted task; a test that ends
     * before that task runs would leave every later test's bound clicks ignored.
     */
    public static void armClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A change to the backend's data files, made in the folder the restarted backend reads. */
    public interface DataChange {
        void apply(Path folder) throws Exception;
    }

    /** Restarts the backend on a copy of its seed data, changed first. */
    public void restartBackend(DataChange change) throws Exception {
        backend.stop();
        Path data = Files.createTempDirectory("backend-data");
        for (Path f : Files.newDirectoryStream(Paths.get("stubs/backend-data")))
            Files.copy(f, data.resolve(f.getFileName()));
        change.apply(data);
        backend = SandBackend.start(0, data);
        System.setProperty("sand.backend.url", backend.url());
        System.setProperty("sand.outside.url", backend.url());
    }

    /** Restarts the backend with one of its data files edited. */
    public void restartBackend(String file, UnaryOperator<String> edit) throws Exception {
        restartBackend(data -> Files.writeString(data.resolve(file), edit.apply(Files.readString(data.resolve(file)))));
    }

    /**
     * Logs the user in on the test's backend (version check, captcha, login of the type, as
     * LoginActivity sends them) and stores the session in Preferences as LoginActivity does on success.
     */
    public static void login(String type, String userId, String password) throws Exception {
        String url = System.getProperty("sand.backend.url");
        JsonObject pre = call(url, "_mobversion02092021", "YOUR_DEFAULT_HSK", null, "version", "1.9", "appname", "SandBooking");
        String token = pre.get("token").getAsString(), hsk = pre.get("hsk").getAsString();
        String captcha = call(url, "_mobcaptcha02092021", hsk, token, "typeid", "101").get("Capchid").getAsString();
        JsonObject r = call(url, "_moblogin02092021", hsk, token, "typeid", type, "input01", userId,
                "input02", password, "input03", captcha, "input04", captcha);
        if (!"100".equals(r.get("code").getAsString()))
            throw new AssertionError("login failed: " + r);
        Preferences p = Preferences.getIns();
        p.setAccessToken(r.get("_tocid").getAsString());
        p.setHskValue(r.get("hsk").getAsString());
        p.setEncUser(r.get("encuser").getAsString());
        p.setUserID(r.get("USER_ID").getAsString());
        p.setUserDistrict(r.get("DISTRICT_ID").getAsString());
        p.setUserMobile(r.get("USER_MOBILE").getAsString());
        p.setConsumerName(r.get("USER_NAME").getAsString());
        p.setLogTime(r.get("logtime").getAsString());
        p.setEmail(r.get("MAILID").getAsString());
        p.setMaskedUserId(r.get("USER_MOBILE_MASK").getAsString());
        p.setRole(r.get("USER_ROLE").getAsString());
        p.setConsumerDesignation(r.get("USER_DESIGNATION").getAsString());
    }

    private static JsonObject call(String url, String path, String key, String token, String... fields) throws Exception {
        JsonObject plain = new JsonObject();
        for (int i = 0; i < fields.length; i += 2)
            plain.addProperty(fields[i], fields[i + 1]);
        JsonObject body = new JsonObject();
        body.addProperty("_Client_key_web_s3a2", Base64.getEncoder().encodeToString(
                cipher(Cipher.ENCRYPT_MODE, key).doFinal(plain.toString().getBytes(StandardCharsets.UTF_8))));
        HttpURLConnection c = (HttpURLConnection) new URL(url + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null)
            c.setRequestProperty("Authorization", "Bearer " + token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        String data = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().get("data").getAsString();
        return JsonParser.parseString(new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.getMimeDecoder().decode(data)),
                StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The app's envelope: AES/CBC/PKCS5Padding, key = IV = the key's first 16 bytes. */
    private static Cipher cipher(int mode, String key) throws Exception {
        byte[] k = new byte[16];
        byte[] b = key.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(b, 0, k, 0, Math.min(16, b.length));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(k, "AES"), new IvParameterSpec(k));
        return cipher;
    }

    /**
     * The last OTP the backend sent to the mobile number or e-mail id, once the screen's requests
     * are answered (it has no SMS or mail gateway: it writes each OTP to its log).
     */
    public static String otpSentTo(String to) {
        waitForReplies();
        Matcher m = Pattern.compile("OTP for " + Pattern.quote(to) + ": (\\d+)").matcher(LOG.toString());
        String otp = null;
        while (m.find())
            otp = m.group(1);
        return otp;
    }

    /**
     * Whether a request is on its way or its reply is not yet handled: OkHttp names its thread after
     * the call's URL until the callback is posted to the main looper.
     */
    private static boolean repliesPending() {
        Thread[] threads = new Thread[Thread.activeCount() + 16];
        for (int i = Thread.enumerate(threads) - 1; i >= 0; i--)
            if (threads[i].getName().startsWith("OkHttp http"))
                return true;
        return !shadowOf(Looper.getMainLooper()).isIdle();
    }

    /**
     * Waits until no request of the screen is outstanding and its replies are handled. The progress
     * dialog is one shared slot, which any reply closes, so it alone does not tell.
     */
    public static void waitForReplies() {
        waitFor(() -> {
            if (repliesPending())
                return false;
            for (Dialog d : ShadowDialog.getShownDialogs())
                if (d instanceof CustomProgressDialog && d.isShowing())
                    return false;
            return true;
        });
    }

    /** A tap; ButterKnife's listeners take the next tap only once the main looper has run. */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the backend answers on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline)
                throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The activity the given one started last, or null. */
    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Every text the view tree shows, one per line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), out);
    }
}
