/*
 * Replacement backend: stands in for the app's own server, which can't be had here.
 * The general consumer's dashboard, home, bookings and profile: stock availability, the orders
 * list and one order's details, receipt/invoice PDFs, the profile and its update, the
 * occupations list, the password change and the dashboard's terms. Seeded from gc.json; profiles
 * are kept here, the orders in BackendState.gcOrders (where the booking screens add theirs).
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.LinkedHashMap;

import stubs.backend.BackendState.Otp;
import stubs.backend.BackendState.Session;
import stubs.backend.BackendState.User;
import stubs.backend.SandApi.HttpError;
import stubs.backend.SandApi.Request;

import static stubs.backend.BackendState.str;
import static stubs.backend.SandApi.code;

final class GcApi {

    static final String STOCK = "StockyardloadNEWVlZjd05XUnRSWGxpUw";
    static final String DETAILS = "_mobgetdetails02092021";
    static final String RECEIPT = "_mobdownloadrecipt30092021";
    static final String NOTIFICATION = "_mobnotification02092021";

    private static final DateTimeFormatter LOG_TIME = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss").withZone(ZoneId.of("Asia/Kolkata"));

    private final BackendState state;
    private final JsonArray stockyards, occupations;
    private final JsonObject terms;
    private final Map<String, JsonObject> profiles = new LinkedHashMap<>();
    private final List<JsonObject> orders;

    GcApi(SandApi api, BackendState state) {
        this.state = state;
        JsonObject data = state.data("gc.json");
        stockyards = data.getAsJsonArray("stockyards");
        occupations = data.getAsJsonArray("occupations");
        terms = data.getAsJsonObject("terms");
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("profiles").entrySet())
            profiles.put(e.getKey(), e.getValue().getAsJsonObject());
        orders = state.gcOrders;
        for (JsonElement e : data.getAsJsonArray("orders"))
            orders.add(e.getAsJsonObject());

        api.on(STOCK, this::stockAvailability);
        api.on(DETAILS, this::details);
        api.on(RECEIPT, this::receipt);
        api.on(SandApi.DROPDOWN, this::occupations);
        api.on(SandApi.PASSWORD, this::password);
        api.on(NOTIFICATION, this::terms);
    }

    /** The logged-in user of the request: the session that opened it, or (plain bodies) the bearer token's. */
    private User user(Request r) {
        Session s = r.session;
        if (s == null && r.bearer != null)
            s = state.sessions.get(r.bearer);
        if (s == null || s.userId == null || !state.isLive(s))
            throw new HttpError(401, "Session expired");
        s.lastSeen = System.currentTimeMillis();
        return state.users.get(s.userId);
    }

    /** A general consumer's request; a bulk consumer's is left to the next handler of the path. */
    private User general(Request r, String what) {
        User u = user(r);
        if (!"General".equals(u.designation))
            throw SandApi.unsupported(what + " for a bulk consumer");
        return u;
    }

    // ---- StockyardloadNEWVlZjd05XUnRSWGxpUw (plain)

    /** FTYPE 3: the stockyards of FDISTRICT with their stock. */
    private JsonObject stockAvailability(Request r) {
        if (!r.s("FTYPE").equals("3"))
            throw SandApi.unsupported("stockyards FTYPE " + r.s("FTYPE"));
        user(r);
        String district = r.s("FDISTRICT").isEmpty() ? r.s("RDISTRICT") : r.s("FDISTRICT");
        JsonArray list = new JsonArray();
        for (JsonElement e : stockyards) {
            JsonObject y = e.getAsJsonObject();
            if (!str(y, "district").equals(district))
                continue;
            JsonObject row = SandApi.pick(y, "E_STOCKYARD_ID", "E_Stockyard_Name", "MIN", "MAX", "DISTANCE");
            for (String name : new String[]{"STOCKYARD_EXTENT", "SAND_SOLD", "SAND_PRICE"})
                row.addProperty(name, y.get(name).getAsDouble());
            row.addProperty("SELLING_BAL", y.get("STOCKYARD_EXTENT").getAsDouble());
            list.add(row);
        }
        if (list.size() == 0)
            return code("101", "Stockyards not available in your district");
        JsonObject o = code("100", "Success");
        o.add("tbl_Stockyard_Master_priceli", list);
        return o;
    }

    // ---- _mobgetdetails02092021

    /**
     * typeid 117 the user's orders, 129 one order's details (input01 order id), 105 the profile,
     * 119 the user's logins, latest first.
     */
    private JsonObject details(Request r) {
        String typeid = r.s("typeid");
        if (!r.encrypted || !typeid.equals("117") && !typeid.equals("129") && !typeid.equals("105") && !typeid.equals("119"))
            throw SandApi.unsupported("details typeid " + typeid);
        User u = general(r, "details typeid " + typeid);
        if (typeid.equals("105"))
            return profile(u);
        if (typeid.equals("119"))
            return logins(u);
        if (typeid.equals("129")) {
            JsonObject order = order(u, r.s("input01"));
            if (order == null)
                return code("101", "Order not found");
            JsonObject row = orderRow(u, order);
            row.addProperty("ADDRESS", str(order, "DELIVERY_ADDRESS"));
            return withDetails(code("100", "Success"), row);
        }
        JsonArray list = new JsonArray();
        for (int i = orders.size() - 1; i >= 0; i--)
            if (str(orders.get(i), "USER_ID").equals(u.userId))
                list.add(orderRow(u, orders.get(i)));
        if (list.size() == 0)
            return code("101", "No bookings found");
        JsonObject o = code("100", "Success");
        o.add("Details", list);
        return o;
    }

    private JsonObject logins(User u) {
        List<JsonObject> rows = new ArrayList<>();
        for (Session s : state.sessions.values())
            if (u.userId.equals(s.userId)) {
                JsonObject row = new JsonObject();
                row.addProperty("USER_ID", u.userId);
                row.addProperty("LAST_LOG_TIME", LOG_TIME.format(Instant.ofEpochMilli(s.loginAt)));
                row.addProperty("CALL_SOURCE", s.source);
                row.addProperty("CALL_IMEI_MAC_IP", s.requestIp);
                row.addProperty("CALL_APP_BRO_VER", s.appVersion);
                row.addProperty("STATUS_TEXT", "Login Successful");
                rows.add(row);
            }
        JsonArray list = new JsonArray();
        for (int i = rows.size() - 1; i >= 0; i--)
            list.add(rows.get(i));
        JsonObject o = code("100", "Success");
        o.add("Details", list);
        return o;
    }

    private JsonObject order(User u, String orderId) {
        for (JsonObject o : orders)
            if (str(o, "ORDER_ID").equals(orderId) && str(o, "USER_ID").equals(u.userId))
                return o;
        return null;
    }

    private JsonObject orderRow(User u, JsonObject order) {
        JsonObject row = order.deepCopy();
        row.addProperty("USER_NAME", u.name);
        row.addProperty("MOBILE_NUMBER", u.mobile);
        JsonObject yard = stockyard(str(order, "STOCKYARD_ID"));
        if (yard != null) {
            row.addProperty("REACH_NAME", str(yard, "E_Stockyard_Name"));
            row.addProperty("STOCKYARD_ADDRESS", str(yard, "ADDRESS"));
        }
        return row;
    }

    private JsonObject stockyard(String id) {
        for (JsonElement e : stockyards)
            if (str(e.getAsJsonObject(), "E_STOCKYARD_ID").equals(id))
                return e.getAsJsonObject();
        return null;
    }

    private static JsonObject withDetails(JsonObject reply, JsonObject row) {
        JsonArray list = new JsonArray();
        list.add(row);
        reply.add("Details", list);
        return reply;
    }

    private JsonObject profileOf(User u) {
        return profiles.computeIfAbsent(u.userId, id -> {
            JsonObject p = new JsonObject();
            p.addProperty("GENDER", u.gender == null ? "" : u.gender);
            p.addProperty("PROFILE_UPDATED", "0");
            return p;
        });
    }

    private JsonObject profile(User u) {
        JsonObject row = profileOf(u).deepCopy();
        row.addProperty("USERID", u.userId);
        row.addProperty("USER_NAME", u.name);
        row.addProperty("MOBILE_NUMBER", u.mobile);
        row.addProperty("EMAIL", u.mail);
        row.addProperty("USER_ROLE", u.role);
        row.addProperty("USER_TYPE", u.designation);
        JsonArray list = new JsonArray();
        list.add(row);
        JsonObject o = code("100", "Success");
        o.add("tblCUSTOMERREGli", list);
        return o;
    }

    // ---- _mobdownloadrecipt30092021

    /** typeid 101 the payment receipt, 102 the invoice of a paid order (input01), as a PDF. */
    private JsonObject receipt(Request r) {
        String typeid = r.s("typeid");
        if (!typeid.equals("101") && !typeid.equals("102"))
            throw SandApi.unsupported("receipt typeid " + typeid);
        User u = general(r, "receipt");
        JsonObject order = order(u, r.s("input01"));
        if (order == null)
            return code("101", "Order not found");
        if (!str(order, "PAYMENT_STATUS").equalsIgnoreCase("Success"))
            return code("102", "Payment not completed for this order");
        JsonObject row = orderRow(u, order);
        List<String> lines = new ArrayList<>();
        lines.add("Order ID: " + str(row, "ORDER_ID"));
        lines.add("Order date: " + str(row, "ORDER_DATE"));
        lines.add("Customer: " + u.name + ", mobile " + u.mobile);
        lines.add("Stockyard: " + str(row, "REACH_NAME"));
        lines.add("Quantity: " + str(row, "SAND_QUANTITY") + " MT, " + str(row, "VEHICLE_TYPE"));
        if (typeid.equals("101")) {
            lines.add("Amount paid: Rs. " + str(row, "NET_PRICE"));
            lines.add("Paid on: " + str(row, "PAYMENT_DATE"));
        } else {
            lines.add("Delivery address: " + str(row, "DELIVERY_ADDRESS"));
            lines.add("Sand cost: Rs. " + str(row, "SAND_PRICE"));
            lines.add("Transport charges: Rs. " + str(row, "TRANSPORT_PRICE"));
            lines.add("Convenience fee: Rs. " + str(row, "CONVEYANCE_FEE"));
            lines.add("Total: Rs. " + str(row, "NET_PRICE"));
        }
        JsonObject o = code("100", typeid.equals("101") ? "Receipt generated" : "Invoice generated");
        o.addProperty("pdf", Base64.getEncoder().encodeToString(pdf(typeid.equals("101") ? "Sand Order Receipt" : "Sand Order Invoice", lines)));
        return o;
    }

    /** A one-page PDF (Helvetica text lines) written out by hand: objects, cross-reference table, trailer. */
    static byte[] pdf(String title, List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 16 Tf 50 790 Td (" + pdfText(title) + ") Tj /F1 11 Tf");
        for (String line : lines)
            text.append(" 0 -22 Td (").append(pdfText(line)).append(") Tj");
        text.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets)
            pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** A PDF string's text: ASCII only (one byte a character, so the offsets hold), with ( ) \ escaped. */
    private static String pdfText(String s) {
        StringBuilder out = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c == '(' || c == ')' || c == '\\')
                out.append('\\').append(c);
            else
                out.append(c >= 32 && c < 127 ? c : '?');
        }
        return out.toString();
    }

    // ---- _mobdropdown02092021

    /** typeid 107: the occupations a general consumer can choose. */
    private JsonObject occupations(Request r) {
        if (!r.encrypted || !r.s("typeid").equals("107"))
            throw SandApi.unsupported("dropdown typeid " + r.s("typeid"));
        user(r);
        JsonObject o = code("100", "Success");
        o.add("Details", occupations.deepCopy());
        return o;
    }

    // ---- _mobupdatepassword30092021

    /**
     * typeid 106, change password while logged in: input01 user id, input03 old and input04 new
     * password, after an OTP (104) to the user's mobile was verified. typeid 111, the general
     * consumer's profile: input02 date of birth, input05 e-mail, input06 alternate mobile.
     */
    private JsonObject password(Request r) {
        String typeid = r.s("typeid");
        if (typeid.equals("106")) {
            User u = user(r);
            if (!u.userId.equals(r.s("input01")))
                return code("103", "Invalid user");
            if (!u.password.equals(r.s("input03")))
                return code("101", "Old password is incorrect");
            Otp otp = state.verifiedOtp(u.mobile, "104", null);
            if (otp == null)
                return code("102", "Please verify the OTP sent to your mobile");
            otp.used = true;
            u.password = r.s("input04");
            return code("100", "Password changed successfully");
        }
        if (!typeid.equals("111"))
            throw SandApi.unsupported("password typeid " + typeid);
        User u = general(r, "profile update");
        if (!u.userId.equals(r.s("input01")))
            return code("103", "Invalid user");
        JsonObject p = profileOf(u);
        p.addProperty("DOB", r.s("input02"));
        p.addProperty("ALT_MOBILE", r.s("input06"));
        p.addProperty("PROFILE_UPDATED", "1");
        u.mail = r.s("input05");
        return code("100", "Profile updated successfully");
    }

    // ---- _mobnotification02092021

    /** input01 "6page": the terms the general consumer's dashboard shows (content..content5). */
    private JsonObject terms(Request r) {
        if (!r.s("input01").equals("6page"))
            throw SandApi.unsupported("notification page " + r.s("input01"));
        user(r);
        JsonObject o = code("100", "Success");
        for (Map.Entry<String, JsonElement> e : terms.entrySet())
            o.add(e.getKey(), e.getValue());
        return o;
    }
}
