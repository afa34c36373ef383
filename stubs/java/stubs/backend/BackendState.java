/*
 * Replacement backend: stands in for the app's own server, which can't be had here.
 * Its state, in memory: seeded from the JSON files under stubs/backend-data, then changed by the
 * requests (sessions, captchas, OTPs, registrations, passwords). Callers hold the lock
 * (SandBackend runs one request at a time).
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class BackendState {

    static final class User {
        String userId, mobile, password, name, designation, role, districtId, mail, gender, encuser, gstNo;
    }

    /**
     * A pre-session (userId null) from the version check, or a user's session from login. A
     * pre-session keeps the Aadhaar number and the GSTIN checked free to register through it.
     */
    static final class Session {
        String token, hsk, userId, captcha, appVersion, checkedAadhaar, checkedGstin, source, requestIp;
        long lastSeen, loginAt;
        boolean ended;
    }

    static final class Otp {
        String dbRef, internalRef, mobile, purpose, code;
        long issuedAt, verifiedAt;
        boolean verified, used;
    }

    /** A request body opened with one of the keys the server knows. */
    static final class Opened {
        final JsonObject plain;
        final String key;
        final Session session;

        Opened(JsonObject plain, String key, Session session) {
            this.plain = plain;
            this.key = key;
            this.session = session;
        }
    }

    private static final String KEY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    /** Not final: the server can be given a new app version while users are logged in. */
    String appVersion;
    final String appName, logtime;
    final List<String> preSessionKeys = new ArrayList<>();
    final long preSessionIdleMs, otpValidMs;
    final JsonArray districts;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, JsonObject> gstins = new HashMap<>();
    final Set<String> registeredAadhaar = new HashSet<>();
    final Map<String, Session> sessions = new LinkedHashMap<>();
    final Map<String, Otp> otps = new HashMap<>();
    /** General consumers' orders, oldest first, keyed as the app's order rows: placed by the booking screens, listed by My bookings (seeded from gc.json). */
    final List<JsonObject> gcOrders = new ArrayList<>();
    /** Consumers' saved delivery locations by user id, keyed as the app's rows: listed by DoorDeliveryApi (seeded from doordelivery.json), added to by LocationsApi. */
    final Map<String, JsonArray> savedLocations = new LinkedHashMap<>();
    /**
     * Bulk consumers' orders, keyed as the app's order rows (bulkorders.TblBulkOrderli, plus the
     * server's own lower-case keys): listed by My orders, payments and geo tagging (seeded from bulk.json).
     */
    final List<JsonObject> bulkOrders = new ArrayList<>();
    final SecureRandom random = new SecureRandom();

    private final Path dir;
    private final Map<String, JsonObject> dataFiles = new HashMap<>();

    private BackendState(Path dir) throws IOException {
        this.dir = dir;
        JsonObject config = read(dir, "config.json");
        appVersion = config.get("app_version").getAsString();
        appName = config.get("app_name").getAsString();
        logtime = config.get("logtime").getAsString();
        for (JsonElement key : config.getAsJsonArray("presession_keys"))
            preSessionKeys.add(key.getAsString());
        preSessionIdleMs = config.get("presession_idle_ms").getAsLong();
        otpValidMs = config.get("otp_valid_ms").getAsLong();

        districts = read(dir, "masters.json").getAsJsonArray("districts");

        for (JsonElement e : read(dir, "users.json").getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.userId = str(o, "USER_ID");
            u.mobile = str(o, "USER_MOBILE");
            u.password = str(o, "password");
            u.name = str(o, "USER_NAME");
            u.designation = str(o, "USER_DESIGNATION");
            u.role = str(o, "USER_ROLE");
            u.districtId = str(o, "DISTRICT_ID");
            u.mail = str(o, "MAILID");
            u.gstNo = str(o, "GST_NO");
            u.encuser = newKey(24);
            users.put(u.userId, u);
            if (!str(o, "aadhaar").isEmpty())
                registeredAadhaar.add(str(o, "aadhaar"));
        }

        for (JsonElement e : read(dir, "gst.json").getAsJsonArray("gstins"))
            gstins.put(str(e.getAsJsonObject(), "GSTIN_ID"), e.getAsJsonObject());
    }

    static BackendState load(Path dir) throws IOException {
        return new BackendState(dir);
    }

    /**
     * A data file of the backend-data folder (each area of the app seeds its state from its own),
     * read once: areas that read the same file share its state (e.g. the stockyards' stock).
     */
    JsonObject data(String name) {
        return dataFiles.computeIfAbsent(name, file -> {
            try {
                return read(dir, file);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    private static JsonObject read(Path dir, String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(dir.resolve(name)), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** A member as text; "" when it is missing or null, as the app leaves out unset fields. */
    static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    String newKey(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++)
            sb.append(KEY_CHARS.charAt(random.nextInt(KEY_CHARS.length())));
        return sb.toString();
    }

    String digits(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++)
            sb.append(random.nextInt(10));
        return sb.toString();
    }

    // ---- sessions

    Session newSession(String userId) {
        Session s = new Session();
        s.token = newKey(32);
        s.hsk = newKey(16);
        s.userId = userId;
        s.lastSeen = s.loginAt = System.currentTimeMillis();
        sessions.put(s.token, s);
        return s;
    }

    boolean isLive(Session s) {
        long idle = s.userId == null ? preSessionIdleMs : Long.parseLong(logtime);
        return !s.ended && System.currentTimeMillis() - s.lastSeen <= idle;
    }

    /** The user's live sessions other than the given one. */
    boolean hasLiveSession(String userId, Session except) {
        for (Session s : sessions.values())
            if (s != except && userId.equals(s.userId) && isLive(s))
                return true;
        return false;
    }

    void endSessionsOf(String userId) {
        for (Session s : sessions.values())
            if (userId.equals(s.userId))
                s.ended = true;
    }

    /**
     * Finds the key that opens the cipher text: the session named by the bearer token first,
     * then (only where a session is being opened) the pre-session keys, then every other session,
     * newest first. A key fits when the padding checks out and the text is a JSON object.
     */
    Opened open(String cipherText, String bearerToken, boolean withPreSessionKeys) {
        Session byToken = bearerToken == null ? null : sessions.get(bearerToken);
        if (byToken != null) {
            Opened o = tryKey(cipherText, byToken.hsk, byToken);
            if (o != null)
                return o;
        }
        if (withPreSessionKeys) {
            for (String key : preSessionKeys) {
                Opened o = tryKey(cipherText, key, null);
                if (o != null)
                    return o;
            }
        }
        List<Session> newestFirst = new ArrayList<>(sessions.values());
        Collections.reverse(newestFirst);
        for (Session s : newestFirst) {
            Opened o = s == byToken ? null : tryKey(cipherText, s.hsk, s);
            if (o != null)
                return o;
        }
        return null;
    }

    private static Opened tryKey(String cipherText, String key, Session session) {
        String text = EnvelopeCipher.decrypt(cipherText, key);
        if (text == null)
            return null;
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? new Opened(e.getAsJsonObject(), key, session) : null;
        } catch (RuntimeException notJson) {
            return null;
        }
    }

    // ---- users

    /** By user id, else by mobile number (the login field takes either). */
    User findUser(String idOrMobile) {
        User u = users.get(idOrMobile);
        return u != null ? u : userByMobile(idOrMobile);
    }

    User userByMobile(String mobile) {
        if (mobile.isEmpty())
            return null;
        for (User u : users.values())
            if (u.mobile.equals(mobile))
                return u;
        return null;
    }

    // ---- OTPs

    /** A verified, unused OTP of this purpose for the mobile, still in time; code checked when given. */
    Otp verifiedOtp(String mobile, String purpose, String code) {
        long now = System.currentTimeMillis();
        for (Otp o : otps.values())
            if (o.verified && !o.used && o.mobile.equals(mobile) && o.purpose.equals(purpose)
                    && now - o.verifiedAt <= otpValidMs && (code == null || o.code.equals(code)))
                return o;
        return null;
    }

    // ---- masters

    JsonObject district(String code) {
        for (JsonElement e : districts)
            if (str(e.getAsJsonObject(), "district_code").equals(code))
                return e.getAsJsonObject();
        return null;
    }

    JsonObject mandal(String districtCode, String ruralUrban, String mandalCode) {
        JsonObject d = district(districtCode);
        if (d == null)
            return null;
        for (JsonElement e : d.getAsJsonArray("mandals")) {
            JsonObject m = e.getAsJsonObject();
            if (str(m, "MANDAL_CODE").equals(mandalCode) && str(m, "rural_urban").equalsIgnoreCase(ruralUrban))
                return m;
        }
        return null;
    }

    /** The name of the GP/ward of the mandal, or "" where either is unknown. */
    String villageName(String districtCode, String ruralUrban, String mandalCode, String villageCode) {
        JsonObject m = mandal(districtCode, ruralUrban, mandalCode);
        if (m != null)
            for (JsonElement e : m.getAsJsonArray("villages"))
                if (str(e.getAsJsonObject(), "PANCHAYATH_CODE").equals(villageCode))
                    return str(e.getAsJsonObject(), "PANCHAYAT_NAME");
        return "";
    }
}
