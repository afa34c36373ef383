package com.ap.sand.fragments.common;

import android.Manifest;
import android.view.View;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ap.sand.R;
import com.ap.sand.activities.general.GCDashboardActivity;
import com.ap.sand.utils.Preferences;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** A general consumer logged in on the test's backend, as LoginActivity leaves one, on the GC dashboard. */
public final class LoggedIn {

    public static final String GC_USER = "9876543210";

    private LoggedIn() {
    }

    /** Logs GC_USER in (version check, captcha, login 103) and starts the GC dashboard. */
    public static GCDashboardActivity gcDashboard() {
        JsonObject version = call("_mobversion02092021", "YOUR_DEFAULT_HSK", null, "version", "1.9", "appname", "SandBooking");
        String token = version.get("token").getAsString(), hsk = version.get("hsk").getAsString();
        String captcha = call("_mobcaptcha02092021", hsk, token).get("Capchid").getAsString();
        JsonObject login = call("_moblogin02092021", hsk, token, "typeid", "103", "input01", GC_USER,
                "input02", "Sand@1234", "input03", captcha, "input04", captcha);

        // what LoginActivity keeps on a general consumer's login success
        Preferences p = Preferences.getIns();
        p.setAccessToken(login.get("_tocid").getAsString());
        p.setHskValue(login.get("hsk").getAsString());
        p.setEncUser(login.get("encuser").getAsString());
        p.setUserID(login.get("USER_ID").getAsString());
        p.setUserDistrict(login.get("DISTRICT_ID").getAsString());
        p.setUserMobile(login.get("USER_MOBILE").getAsString());
        p.setConsumerName(login.get("USER_NAME").getAsString());
        p.setLogTime(login.get("logtime").getAsString());
        p.setEmail(login.get("MAILID").getAsString());
        p.setMaskedUserId(login.get("USER_MOBILE_MASK").getAsString());
        p.setRole(login.get("USER_ROLE").getAsString());
        p.setConsumerDesignation(login.get("USER_DESIGNATION").getAsString());

        // the splash screen has asked for these
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        return Robolectric.buildActivity(GCDashboardActivity.class).setup().get();
    }

    /** Taps the home screen's card and returns the fragment it puts in the content area. */
    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F open(FragmentActivity dashboard, int card) {
        View v = dashboard.findViewById(card);
        assertNotNull(v);
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return (F) dashboard.getSupportFragmentManager().findFragmentById(R.id.content_area);
    }

    private static JsonObject call(String path, String key, String token, String... fields) {
        JsonObject in = new JsonObject();
        for (int i = 0; i < fields.length; i += 2)
            in.addProperty(fields[i], fields[i + 1]);
        JsonObject body = new JsonObject();
        body.addProperty("_Client_key_web_s3a2", aes(Cipher.ENCRYPT_MODE, key, in.toString().getBytes(StandardCharsets.UTF_8)));
        Request.Builder request = new Request.Builder().url(System.getProperty("sand.backend.url") + path)
                .post(RequestBody.create(body.toString(), MediaType.get("application/json")));
        if (token != null)
            request.header("Authorization", "Bearer " + token);
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            String data = JsonParser.parseString(response.body().string()).getAsJsonObject().get("data").getAsString();
            return JsonParser.parseString(aes(Cipher.DECRYPT_MODE, key, Base64.getMimeDecoder().decode(data))).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app's envelope: AES/CBC/PKCS5Padding, key = IV = the key's first 16 bytes. */
    private static String aes(int mode, String key, byte[] in) {
        try {
            byte[] k = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16);
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(mode, new SecretKeySpec(k, "AES"), new IvParameterSpec(k));
            byte[] out = c.doFinal(in);
            return mode == Cipher.ENCRYPT_MODE ? Base64.getEncoder().encodeToString(out) : new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
