package com.ap.sand.activities.bulk.private_orders;

import com.ap.sand.utils.Preferences;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Logs the seeded bulk consumer in on the test's backend (version check, captcha, login 105) and
 * stores the session in Preferences as LoginActivity does on a bulk login success.
 */
final class BulkLogin {

    static final String USER = "BC8765432109", PASSWORD = "Bulk@1234", MOBILE = "8765432109";

    static void login(String backendUrl) throws Exception {
        JsonObject version = new JsonObject();
        version.addProperty("version", "1.9");
        version.addProperty("appname", "SandBooking");
        JsonObject pre = call(backendUrl, "_mobversion02092021", version, "YOUR_DEFAULT_HSK", null);
        String token = pre.get("token").getAsString(), hsk = pre.get("hsk").getAsString();
        String captcha = call(backendUrl, "_mobcaptcha02092021", new JsonObject(), hsk, token).get("Capchid").getAsString();

        JsonObject login = new JsonObject();
        login.addProperty("typeid", "105");
        login.addProperty("input01", USER);
        login.addProperty("input02", PASSWORD);
        login.addProperty("input03", captcha);
        login.addProperty("input04", captcha);
        JsonObject r = call(backendUrl, "_moblogin02092021", login, hsk, token);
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
        p.setEmail(r.get("MAILID").getAsString());
        p.setLogTime(r.get("logtime").getAsString());
        p.setMaskedUserId(r.get("USER_MOBILE_MASK").getAsString());
        p.setRole(r.get("USER_ROLE").getAsString());
        p.setConsumerDesignation(r.get("USER_DESIGNATION").getAsString());
    }

    private static JsonObject call(String base, String path, JsonObject plain, String key, String token) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("_Client_key_web_s3a2", Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, key)
                .doFinal(plain.toString().getBytes(StandardCharsets.UTF_8))));
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null)
            c.setRequestProperty("Authorization", "Bearer " + token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        String reply;
        try (InputStream in = c.getInputStream()) {
            reply = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String data = JsonParser.parseString(reply).getAsJsonObject().get("data").getAsString();
        return JsonParser.parseString(new String(aes(Cipher.DECRYPT_MODE, key)
                .doFinal(Base64.getMimeDecoder().decode(data)), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static Cipher aes(int mode, String key) throws Exception {
        byte[] k = new byte[16];
        byte[] b = key.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(b, 0, k, 0, Math.min(16, b.length));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(k, "AES"), new IvParameterSpec(k));
        return cipher;
    }
}
