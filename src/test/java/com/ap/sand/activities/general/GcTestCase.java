package com.ap.sand.activities.general;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ap.sand.AppTestCase;
import com.ap.sand.R;
import com.ap.sand.utils.Preferences;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Base64;
import java.util.Map;
import java.util.function.UnaryOperator;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import butterknife.internal.DebouncingOnClickListener;

import stubs.backend.SandBackend;

/** Tests of the general consumer's screens: a logged-in session, the dashboard, the backend's state. */
public abstract class GcTestCase extends AppTestCase {
    public static final String USER = "9876543210", PASSWORD = "Sand@1234";

    /**
     * ButterKnife's click debouncing is a static flag re-armed by a posted task; a test that ends
     * before that task runs would leave every later test's bound clicks ignored.
     */
    @Before
    public void clicksArmed() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * Logs the user in on the test's backend (version check, captcha, login, as LoginActivity
     * sends them) and stores the session in Preferences as LoginActivity does on success.
     */
    public void login() throws Exception {
        login(backend.url(), USER, PASSWORD);
    }

    public static void login(String url, String userId, String password) throws Exception {
        JsonObject pre = call(url, "_mobversion02092021", "1234567891234567", null, "version", "1.9", "appname", "SandBooking");
        String token = pre.get("token").getAsString(), hsk = pre.get("hsk").getAsString();
        String captcha = call(url, "_mobcaptcha02092021", hsk, token, "typeid", "101").get("Capchid").getAsString();
        JsonObject r = call(url, "_moblogin02092021", hsk, token, "typeid", "103", "input01", userId,
                "input02", password, "input03", captcha, "input04", captcha);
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

    /** The dashboard as the login opens it, its terms pop-up closed. */
    public GCDashboardActivity dashboard() {
        GCDashboardActivity dashboard = Robolectric.buildActivity(GCDashboardActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvContent) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.ivClose).performClick();
        return dashboard;
    }

    /** Runs the main looper for this much app time (timers, animations). */
    public static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Restarts the backend with one of its data files edited. */
    public void restartBackend(String file, UnaryOperator<String> edit) throws Exception {
        backend.stop();
        Path data = Files.createTempDirectory("backend-data");
        for (Path f : Files.newDirectoryStream(Paths.get("stubs/backend-data")))
            Files.copy(f, data.resolve(f.getFileName()));
        Files.writeString(data.resolve(file), edit.apply(Files.readString(data.resolve(file))));
        backend = SandBackend.start(0, data);
        System.setProperty("sand.backend.url", backend.url());
        System.setProperty("sand.outside.url", backend.url());
    }

    /** The last OTP the backend sent to the mobile (it has no SMS gateway; the code is in its state). */
    public String otpSentTo(String mobile) throws Exception {
        Object last = null;
        for (Object otp : ((Map<?, ?>) field(field(backend, "state"), "otps")).values())
            if (mobile.equals(field(otp, "mobile")) && (last == null || (long) field(otp, "issuedAt") >= (long) field(last, "issuedAt")))
                last = otp;
        return (String) field(last, "code");
    }

    private static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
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

    private static Cipher cipher(int mode, String key) throws Exception {
        byte[] k = new byte[16];
        byte[] b = key.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(b, 0, k, 0, Math.min(16, b.length));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(k, "AES"), new IvParameterSpec(k));
        return cipher;
    }
}
