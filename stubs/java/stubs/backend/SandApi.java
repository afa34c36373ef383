/*
 * Replacement backend: stands in for the app's own server, which can't be had here.
 * The services the app calls, by path (as in com.ap.sand.webservices.ApiCall) and, inside the
 * decrypted request, by "typeid". A body holding "_Client_key_web_s3a2" is opened with the keys
 * the server knows and answered {"data": "<AES of the reply, same key>"}; any other body is
 * answered with plain JSON.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.util.HashMap;
import java.util.Map;

import stubs.backend.BackendState.Opened;
import stubs.backend.BackendState.Otp;
import stubs.backend.BackendState.Session;
import stubs.backend.BackendState.User;

import static stubs.backend.BackendState.str;

final class SandApi {

    static final String CLIENT_KEY = "_Client_key_web_s3a2";

    static final String VERSION = "_mobversion02092021";
    static final String CAPTCHA = "_mobcaptcha02092021";
    static final String LOGIN = "_moblogin02092021";
    static final String SOCKET = "_mobsocket20102021";
    static final String OTP = "_mobsandotp02092021";
    static final String REGISTER = "_mobsandregistration02092021";
    static final String PASSWORD = "_mobupdatepassword30092021";
    static final String DROPDOWN = "_mobdropdown02092021";
    static final String AADHAAR = "AadhaarcheckVlZjd05XUnRSWGxpUw";
    static final String GST = "GSTGETVlZjd05XUnRSWGxpUw";

    /** An HTTP status and its JSON body. */
    static final class Reply {
        final int status;
        final JsonObject body;

        Reply(int status, JsonObject body) {
            this.status = status;
            this.body = body;
        }
    }

    /** Ends a request with an HTTP error; the app reads {"error":{"message":…}} and treats 401 as "session gone". */
    static class HttpError extends RuntimeException {
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One request: its (decrypted) fields, the session whose key opened it, and the bearer token. */
    static final class Request {
        final JsonObject in;
        final Session session;
        final boolean encrypted;
        final String bearer;

        Request(JsonObject in, Session session, boolean encrypted, String bearer) {
            this.in = in;
            this.session = session;
            this.encrypted = encrypted;
            this.bearer = bearer;
        }

        String s(String name) {
            return str(in, name);
        }
    }

    interface Endpoint {
        JsonObject handle(Request r);
    }

    /** A typeid/FTYPE this path's handler does not serve: the next handler of the path is tried. */
    static final class Unsupported extends HttpError {
        Unsupported(String what) {
            super(404, "Not available on this server: " + what);
        }
    }

    final BackendState state;
    private final Map<String, Endpoint> endpoints = new HashMap<>();

    private final HttpServer server;

    SandApi(BackendState state, HttpServer server) {
        this.state = state;
        this.server = server;
        endpoints.put(VERSION, this::versionCheck);
        endpoints.put(CAPTCHA, this::captcha);
        endpoints.put(LOGIN, this::login);
        endpoints.put(SOCKET, this::socket);
        endpoints.put(OTP, this::otp);
        endpoints.put(REGISTER, this::register);
        endpoints.put(PASSWORD, this::password);
        endpoints.put(DROPDOWN, this::dropdown);
        endpoints.put(AADHAAR, this::aadhaarCheck);
        endpoints.put(GST, this::gstDetails);
        // the services of each area of the app, each in its own class
        new OutsideServices(this);
        // first: the public landing page's requests (no user signed in) on paths the areas share
        new LandingApi(this, state);
        new DoorDeliveryApi(this, state);
        new GcApi(this, state);
        new NearbyApi(this, state);
        new PrivateProjectsApi(this, state);
        new GrievanceApi(this, state);
        new LocationsApi(this, state);
        new BulkApi(this, state);
        new BulkOrdersApi(this, state);
    }

    /**
     * Serves the pages and outside services that stand in for other hosts (RestAdapter.outside maps
     * their fixed URLs onto this server, keeping the path), under a path prefix, one request at a time.
     */
    void page(String prefix, HttpHandler handler) {
        server.createContext(prefix, exchange -> {
            synchronized (state) {
                handler.handle(exchange);
            }
        });
    }

    /** Adds a handler for a path; where the path has one already, the new one serves what the old doesn't. */
    void on(String path, Endpoint endpoint) {
        endpoints.merge(path, endpoint, (first, next) -> r -> {
            try {
                return first.handle(r);
            } catch (Unsupported e) {
                return next.handle(r);
            }
        });
    }

    Reply serve(String path, JsonObject body, String bearer) {
        Endpoint endpoint = endpoints.get(path);
        if (endpoint == null)
            return error(404, "Service not found: " + path);
        try {
            if (!body.has(CLIENT_KEY))
                return reply(endpoint.handle(new Request(body, null, false, bearer)), null);
            Opened opened = state.open(str(body, CLIENT_KEY), bearer, path.equals(VERSION));
            if (opened == null) {
                // The session path answers a key it no longer knows with an empty reply: no session is left to check or end.
                if (path.equals(SOCKET))
                    return data("");
                return error(401, "Session expired");
            }
            return reply(endpoint.handle(new Request(opened.plain, opened.session, true, bearer)), opened.key);
        } catch (HttpError e) {
            return error(e.status, e.getMessage());
        }
    }

    private static Reply reply(JsonObject reply, String key) {
        if (reply == null)
            return data("");
        return key == null ? new Reply(200, reply) : data(EnvelopeCipher.encrypt(reply.toString(), key));
    }

    private static Reply data(String data) {
        JsonObject o = new JsonObject();
        o.addProperty("data", data);
        return new Reply(200, o);
    }

    static Reply error(int status, String message) {
        JsonObject inner = new JsonObject();
        inner.addProperty("message", message);
        JsonObject o = new JsonObject();
        o.add("error", inner);
        return new Reply(status, o);
    }

    static JsonObject code(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    static HttpError unsupported(String what) {
        return new Unsupported(what);
    }

    /** The live session that opened the request; 401 sends the app back to its version check. */
    Session liveSession(Request r) {
        if (r.session == null || !state.isLive(r.session))
            throw new HttpError(401, "Session expired");
        r.session.lastSeen = System.currentTimeMillis();
        return r.session;
    }

    // ---- _mobversion02092021

    /**
     * Encrypted: checks the app's version and name and opens a pre-session (token + key).
     * Plain (the bulk home screen's empty body): tells by the bearer token whether the user's
     * session still stands (100) or not (98), and whether the app version the session was opened
     * with is still the server's (else 99).
     */
    private JsonObject versionCheck(Request r) {
        if (!r.encrypted) {
            Session s = r.bearer == null ? null : state.sessions.get(r.bearer);
            if (s == null || s.userId == null || !state.isLive(s))
                return code("98", "Duplicate Session Found, Please login again");
            if (!state.appVersion.equals(s.appVersion))
                return code("99", "Please update the app to version " + state.appVersion);
            s.lastSeen = System.currentTimeMillis();
            return code("100", "Session active");
        }
        if (!state.appVersion.equals(r.s("version")) || !state.appName.equals(r.s("appname")))
            return code("99", "Please update the app to version " + state.appVersion);
        Session s = state.newSession(null);
        s.appVersion = r.s("version");
        JsonObject o = code("100", "Valid version");
        o.addProperty("token", s.token);
        o.addProperty("hsk", s.hsk);
        return o;
    }

    // ---- _mobcaptcha02092021

    private JsonObject captcha(Request r) {
        Session s = liveSession(r);
        s.captcha = CaptchaImage.newText(state.random);
        JsonObject o = code("100", "Captcha generated");
        o.addProperty("Capchid", s.captcha);
        o.addProperty("imgurl", CaptchaImage.pngBase64(s.captcha, state.random));
        return o;
    }

    // ---- _moblogin02092021

    /** typeid 103 general consumer, 105 bulk consumer. */
    private JsonObject login(Request r) {
        Session pre = liveSession(r);
        String designation;
        if (r.s("typeid").equals("103"))
            designation = "General";
        else if (r.s("typeid").equals("105"))
            designation = "Bulk";
        else
            throw unsupported("login typeid " + r.s("typeid"));

        if (pre.captcha == null || !pre.captcha.equals(r.s("input03")) || !pre.captcha.equals(r.s("input04")))
            return code("103", "Invalid Captcha");
        User u = state.findUser(r.s("input01"));
        if (u == null || !u.password.equals(r.s("input02")) || !u.designation.equals(designation))
            return code("102", "Invalid User ID or Password");
        if (state.hasLiveSession(u.userId, pre))
            return code("101", "Previous login session is not expired");

        pre.captcha = null;
        pre.ended = true;
        Session s = state.newSession(u.userId);
        s.appVersion = pre.appVersion;
        s.source = r.s("SOURCE");
        s.requestIp = r.s("requestip");
        JsonObject o = code("100", "Login Successful");
        o.addProperty("_tocid", s.token);
        o.addProperty("hsk", s.hsk);
        o.addProperty("encuser", u.encuser);
        o.addProperty("USER_ID", u.userId);
        o.addProperty("DISTRICT_ID", u.districtId);
        o.addProperty("USER_MOBILE", u.mobile);
        o.addProperty("USER_NAME", u.name);
        o.addProperty("logtime", state.logtime);
        o.addProperty("MAILID", u.mail);
        o.addProperty("USER_MOBILE_MASK", mask(u.mobile));
        o.addProperty("USER_ROLE", u.role);
        o.addProperty("USER_DESIGNATION", u.designation);
        return o;
    }

    private static String mask(String mobile) {
        int keep = Math.min(4, mobile.length());
        return "XXXXXX".substring(0, Math.max(0, Math.min(6, mobile.length() - keep))) + mobile.substring(mobile.length() - keep);
    }

    // ---- _mobsocket20102021

    /**
     * typeid 110: is the caller's session (input01 = user id) still standing; 108: logout, ending
     * every session of input01 and the caller's own. Works with an ended session's key too, so a
     * stale app can still log out.
     */
    private JsonObject socket(Request r) {
        if (r.session == null)
            return null;
        String userId = r.s("input01");
        switch (r.s("typeid")) {
            case "110":
                if (userId.equals(r.session.userId) && state.isLive(r.session)) {
                    r.session.lastSeen = System.currentTimeMillis();
                    return code("100", "Session active");
                }
                return code("101", "Session expired, please login again");
            case "108":
                r.session.ended = true;
                if (userId.isEmpty() || !state.users.containsKey(userId))
                    return code("101", "Logout fail");
                state.endSessionsOf(userId);
                return code("100", "Logout success");
            default:
                throw unsupported("session typeid " + r.s("typeid"));
        }
    }

    // ---- _mobsandotp02092021

    /**
     * typeid 101: OTP to a mobile being registered; 104: to a registered user's mobile; 1041: to
     * any mobile or e-mail id (a bulk consumer's, when registering); 102: verify. No SMS or mail
     * gateway here: the code goes to the server log.
     */
    private JsonObject otp(Request r) {
        liveSession(r);
        String typeid = r.s("typeid");
        if (typeid.equals("102"))
            return verifyOtp(r);
        if (!typeid.equals("101") && !typeid.equals("104") && !typeid.equals("1041"))
            throw unsupported("otp typeid " + typeid);

        String mobile = r.s("input05").isEmpty() ? r.s("username") : r.s("input05");
        if (typeid.equals("101") && state.userByMobile(mobile) != null)
            return code("101", "Mobile number already registered");
        if (typeid.equals("104") && state.userByMobile(mobile) == null)
            return code("102", "Mobile number not registered");

        Otp o = null;
        if (r.s("input01").equals("Resend")) {
            Otp old = state.otps.get(r.s("input14"));
            if (old != null && old.internalRef.equals(r.s("input13")) && old.mobile.equals(mobile) && old.purpose.equals(typeid))
                o = old;
        }
        if (o == null) {
            o = new Otp();
            o.dbRef = state.digits(12);
            o.internalRef = state.newKey(16);
            o.mobile = mobile;
            o.purpose = typeid;
            state.otps.put(o.dbRef, o);
        }
        o.code = state.digits(6);
        o.issuedAt = System.currentTimeMillis();
        o.verified = false;
        System.out.println("[SandBackend] OTP for " + mobile + ": " + o.code + " (dbreferenceid " + o.dbRef + ")");

        JsonObject reply = code("100", "OTP sent to " + (mobile.contains("@") ? mobile : mask(mobile)));
        reply.addProperty("dbreferenceid", o.dbRef);
        reply.addProperty("internalreference", o.internalRef);
        return reply;
    }

    /** input01 dbreferenceid, input02 internalreference, input03 mobile, input04 the OTP. */
    private JsonObject verifyOtp(Request r) {
        Otp o = state.otps.get(r.s("input01"));
        if (o == null || !o.internalRef.equals(r.s("input02")) || !o.mobile.equals(r.s("input03")))
            return code("101", "Invalid OTP");
        if (System.currentTimeMillis() - o.issuedAt > state.otpValidMs)
            return code("102", "OTP expired, please resend");
        if (!o.code.equals(r.s("input04")))
            return code("101", "Invalid OTP");
        o.verified = true;
        o.verifiedAt = System.currentTimeMillis();
        return code("100", "OTP verified successfully");
    }

    // ---- _mobsandregistration02092021

    /**
     * typeid 101 (makeRegister and registerBulkConsumer): input01 the mobile, input02 name,
     * input03 user id, input04 password, input06 role, input07 the mobile's OTP. A general
     * consumer ("activity" General, input09 gender) shows a mobile verified by OTP, or else an
     * Aadhaar number checked through the same session. A bulk consumer ("activity" Bulk) shows
     * its e-mail id (E_CUSTOMER_MAIL_ID) verified by OTP (input09), and a GSTIN of the GST
     * registry (E_CUSTOMER_GST_ID) not yet registered, with the mobile verified by OTP or the
     * GSTIN checked through the same session.
     */
    private JsonObject register(Request r) {
        Session session = liveSession(r);
        if (!r.s("typeid").equals("101"))
            throw unsupported("registration typeid " + r.s("typeid"));
        boolean bulk = r.s("activity").equals("Bulk");
        String mobile = r.s("input01");
        String userId = r.s("input03").isEmpty() ? r.s("username") : r.s("input03");
        if (state.userByMobile(mobile) != null)
            return code("101", "Mobile number already registered");
        if (userId.isEmpty() || state.findUser(userId) != null)
            return code("103", "User ID already exists");
        Otp mobileOtp = state.verifiedOtp(mobile, "101", r.s("input07"));

        String gstin = r.s("E_CUSTOMER_GST_ID").toUpperCase();
        if (bulk) {
            if (!state.gstins.containsKey(gstin))
                return code("104", "Invalid GSTIN");
            if (gstinRegistered(gstin))
                return code("101", "GSTIN already registered");
            if (mobileOtp == null && !gstin.equals(session.checkedGstin))
                return code("102", "Mobile number not verified");
            Otp mailOtp = state.verifiedOtp(r.s("E_CUSTOMER_MAIL_ID"), "1041", r.s("input09"));
            if (mailOtp == null)
                return code("102", "E-mail id not verified");
            mailOtp.used = true;
        } else if (mobileOtp == null && session.checkedAadhaar == null) {
            return code("102", "Mobile number not verified");
        }

        User u = new User();
        u.userId = userId;
        // a mobile number no OTP verified is not kept
        u.mobile = mobileOtp != null ? mobile : "";
        u.name = r.s("input02");
        u.password = r.s("input04");
        u.designation = bulk ? "Bulk" : "General";
        u.role = r.s("input06");
        u.gender = bulk ? "" : r.s("input09");
        u.districtId = r.s("E_CUSTOMER_DISTRICT_ID");
        u.mail = bulk ? r.s("E_CUSTOMER_MAIL_ID") : "";
        u.gstNo = bulk ? gstin : "";
        u.encuser = state.newKey(24);
        if (mobileOtp != null)
            mobileOtp.used = true;
        else if (!bulk)
            state.registeredAadhaar.add(session.checkedAadhaar);
        session.checkedAadhaar = null;
        session.checkedGstin = null;
        state.users.put(userId, u);
        return code("100", "Registered successfully");
    }

    private boolean gstinRegistered(String gstin) {
        for (User u : state.users.values())
            if (gstin.equalsIgnoreCase(u.gstNo))
                return true;
        return false;
    }

    // ---- _mobupdatepassword30092021

    /** typeid 108, forgot password: input15 the mobile verified by OTP (104), input04 the new password. */
    private JsonObject password(Request r) {
        liveSession(r);
        if (!r.s("typeid").equals("108"))
            throw unsupported("password typeid " + r.s("typeid"));
        User u = state.userByMobile(r.s("input15"));
        if (u == null)
            return code("101", "Mobile number not registered");
        Otp otp = state.verifiedOtp(u.mobile, "104", null);
        if (otp == null)
            return code("102", "Please verify the OTP sent to your mobile");
        otp.used = true;
        u.password = r.s("input04");
        return code("100", "Password changed successfully");
    }

    // ---- _mobdropdown02092021

    /**
     * Districts, mandals, villages. Plain: FTYPE absent (districts), "3" (mandals of FDISTRICT and
     * FRURAL_URBAN), "5" (villages of FMANDAL). Encrypted: typeid 500 or 101 (districts), 102
     * (input01 district, input02 R/U), 103 (+ input03 mandal).
     */
    private JsonObject dropdown(Request r) {
        String what, district, ruralUrban, mandal;
        if (r.encrypted) {
            liveSession(r);
            String typeid = r.s("typeid");
            what = typeid.equals("500") || typeid.equals("101") ? "districts"
                    : typeid.equals("102") ? "mandals" : typeid.equals("103") ? "villages" : null;
            if (what == null)
                throw unsupported("dropdown typeid " + typeid);
            district = r.s("input01");
            ruralUrban = r.s("input02");
            mandal = r.s("input03");
        } else {
            String ftype = r.s("FTYPE");
            what = ftype.isEmpty() ? "districts" : ftype.equals("3") ? "mandals" : ftype.equals("5") ? "villages" : null;
            if (what == null)
                throw unsupported("dropdown FTYPE " + ftype);
            district = r.s("FDISTRICT");
            ruralUrban = r.s("FRURAL_URBAN");
            mandal = r.s("FMANDAL");
        }

        JsonArray list = new JsonArray();
        String key;
        if (what.equals("districts")) {
            key = "masterlist";
            for (JsonElement e : state.districts) {
                JsonObject d = pick(e.getAsJsonObject(), "district_code", "district_name");
                // the lists show DISTRICT; some screens keep the LGD code
                d.addProperty("DISTRICT", str(d, "district_name"));
                d.addProperty("LGD_DISTRICT_CODE", str(d, "district_code"));
                list.add(d);
            }
        } else if (what.equals("mandals")) {
            key = "Mandalli";
            JsonObject d = state.district(district);
            if (d != null)
                for (JsonElement e : d.getAsJsonArray("mandals"))
                    if (str(e.getAsJsonObject(), "rural_urban").equalsIgnoreCase(ruralUrban))
                        list.add(withLgdCode(pick(e.getAsJsonObject(), "MANDAL_CODE", "MANDAL_NAME"), "MANDAL_CODE", "LGD_MANDAL_CODE"));
        } else {
            key = "panchyatli";
            JsonObject m = state.mandal(district, ruralUrban, mandal);
            if (m != null)
                for (JsonElement e : m.getAsJsonArray("villages"))
                    list.add(withLgdCode(pick(e.getAsJsonObject(), "PANCHAYATH_CODE", "PANCHAYAT_NAME"), "PANCHAYATH_CODE", "LGD_PANCHAYAT_CODE"));
        }
        if (list.size() == 0)
            return code("101", "No " + what + " found");
        JsonObject o = code("100", "Success");
        o.add(key, list);
        return o;
    }

    private static JsonObject withLgdCode(JsonObject o, String code, String lgdCode) {
        o.addProperty(lgdCode, str(o, code));
        return o;
    }

    static JsonObject pick(JsonObject from, String... names) {
        JsonObject o = new JsonObject();
        for (String name : names)
            o.addProperty(name, str(from, name));
        return o;
    }

    // ---- AadhaarcheckVlZjd05XUnRSWGxpUw (plain)

    /**
     * E_OPT_MOBILE_NUMBER carries the Aadhaar number: 100 free to register, 101 already
     * registered. A free number is kept on the session of the bearer token, which may register it.
     */
    private JsonObject aadhaarCheck(Request r) {
        String aadhaar = r.s("E_OPT_MOBILE_NUMBER");
        if (state.registeredAadhaar.contains(aadhaar))
            return code("101", "Aadhaar already registered");
        Session s = bearerSession(r);
        if (s != null)
            s.checkedAadhaar = aadhaar;
        return code("100", "Aadhaar not registered");
    }

    // ---- GSTGETVlZjd05XUnRSWGxpUw (plain)

    /**
     * E_OPT_MOBILE_NUMBER carries the GSTIN, looked up in the GST registry; one found and not yet
     * registered is kept on the session of the bearer token.
     */
    private JsonObject gstDetails(Request r) {
        String gstin = r.s("E_OPT_MOBILE_NUMBER").toUpperCase();
        if (gstinRegistered(gstin))
            return code("101", "GSTIN already registered");
        JsonObject g = state.gstins.get(gstin);
        if (g == null)
            return code("102", "Invalid GSTIN");
        Session s = bearerSession(r);
        if (s != null)
            s.checkedGstin = gstin;
        JsonObject o = code("100", "GSTIN verified");
        for (String name : new String[]{"GSTIN_ID", "LEGAL_NAME", "ADDRESS", "EMAIL", "MOBILE_NUM"})
            o.addProperty(name, str(g, name));
        return o;
    }

    /** The live pre-session named by the bearer token of a plain request, or null. */
    private Session bearerSession(Request r) {
        Session s = r.bearer == null ? null : state.sessions.get(r.bearer);
        return s != null && s.userId == null && state.isLive(s) ? s : null;
    }
}
