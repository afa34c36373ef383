package com.ap.sand.activities.general;

import com.ap.sand.utils.Preferences;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * A general consumer's logged-in session for the booking tests: the version check, captcha and
 * login (typeid 103) on the test's backend, then Preferences set as LoginActivity sets them on a
 * successful login. Also reads the OTPs the backend writes to its log.
 */
final class GcSession {

    static final String USER = "9876543210";
    private static final String PASSWORD = "Sand@1234";

    private static final ByteArrayOutputStream log = new ByteArrayOutputStream();

    private GcSession() {
    }

    static void login(String baseUrl) throws Exception {
        JsonObject version = new JsonObject();
        version.addProperty("version", "1.9");
        version.addProperty("appname", "SandBooking");
        JsonObject pre = call(baseUrl, "_mobversion02092021", version, "YOUR_DEFAULT_HSK");
        String hsk = pre.get("hsk").getAsString();
        String captcha = call(baseUrl, "_mobcaptcha02092021", version, hsk).get("Capchid").getAsString();

        JsonObject login = new JsonObject();
        login.addProperty("typeid", "103");
        login.addProperty("input01", USER);
        login.addProperty("input02", PASSWORD);
        login.addProperty("input03", captcha);
        login.addProperty("input04", captcha);
        JsonObject r = call(baseUrl, "_moblogin02092021", login, hsk);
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

    /** Tees System.out so that otp(...) can read what the backend logs. */
    static void captureLog() {
        PrintStream out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                synchronized (log) {
                    log.write(b);
                }
            }
        }, true));
    }

    /** The last OTP the backend sent to the mobile. */
    static String otp(String mobile) {
        String text;
        synchronized (log) {
            text = log.toString(StandardCharsets.UTF_8);
        }
        Matcher m = Pattern.compile("OTP for " + mobile + ": (\\d+)").matcher(text);
        String code = null;
        while (m.find())
            code = m.group(1);
        if (code == null)
            throw new AssertionError("no OTP sent to " + mobile);
        return code;
    }

    private static JsonObject call(String baseUrl, String path, JsonObject plain, String key) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("_Client_key_web_s3a2", Base64.getEncoder().encodeToString(
                cipher(Cipher.ENCRYPT_MODE, key).doFinal(plain.toString().getBytes(StandardCharsets.UTF_8))));
        HttpURLConnection c = (HttpURLConnection) new URL(baseUrl + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        String data = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().get("data").getAsString();
        byte[] text = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.getMimeDecoder().decode(data));
        return JsonParser.parseString(new String(text, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        byte[] k = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16);
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(k, "AES"), new IvParameterSpec(k));
        return c;
    }
}
