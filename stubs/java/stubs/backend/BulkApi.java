/*
 * Replacement backend: stands in for the app's own server, which can't be had here.
 * The bulk consumer's services: the sand order request hours (BulkRestriction), the registered
 * details and address (103, 114), vehicles (BulkVehicleAdd FTYPE 1/2/3, the transport department's
 * records VehicleInfo and GetGPSVehicleInfo), bulk orders (117, FTYPE 2 payments due, FTYPE 6
 * awaiting geo tagging), an order's details (129) and receipt (downloadReceipt 101), work site
 * photos (CaptureImages) and the dispatches of an order (orderdispatch FTYPE 3).
 * State is seeded from backend-data/bulk.json and kept in memory (the orders in BackendState.bulkOrders).
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import stubs.backend.BackendState.Session;
import stubs.backend.BackendState.User;
import stubs.backend.SandApi.Request;

import static stubs.backend.BackendState.str;
import static stubs.backend.SandApi.code;

final class BulkApi {

    /**
     * Request names that the constructor registers these handlers under with SandApi. GPS_INFO
     * keeps its leading slash because it goes through api.page and writes its own reply to the
     * exchange. The others go through api.on, which turns the returned JsonObject into the answer.
     */
    static final String RESTRICTION = "BulkRestriction";
    static final String DETAILS = "_mobgetdetails02092021";
    static final String UPDATE = "_mobupdatepassword30092021";
    static final String RECEIPT = "_mobdownloadrecipt30092021";
    static final String VEHICLES = "BulkVehicleAddVlZjd05XUnRSWGxpUw";
    static final String VEHICLE_INFO = "VehicleInfoVlZjd05XUnRSWGxpUw";
    static final String GPS_INFO = "/GetGPSVehicleInfoVlZjd05XUnRSWGxpUw";
    static final String CAPTURE = "CaptureImagesVlZjd05XUnRSWGxpUw";
    static final String DISPATCHES = "orderdispatchVlZjd05XUnRSWGxpUw";

    private static final ZoneId ZONE = ZoneId.of("Asia/Kolkata");

    private final SandApi api;
    private final BackendState state;
    /**
     * The bulk.json object shared through state.data. Vehicles added here and addresses changed
     * here are written into this object itself, so any other area that reads bulk.json sees them.
     */
    private final JsonObject data;

    BulkApi(SandApi api, BackendState state) {
        this.api = api;
        this.state = state;
        this.data = state.data("bulk.json");
        // The seeded orders go into state.bulkOrders as the same objects held in bulk.json's
        // orders array, so photos and geo tags added later show up in both. A second construction
        // on the same state would append every seeded order again.
        for (JsonElement e : data.getAsJsonArray("orders"))
            state.bulkOrders.add(e.getAsJsonObject());
        // Registration must happen once per SandApi. Every handler except vehicleInfo and gpsInfo
        // later ties the request to a live user session.
        api.on(RESTRICTION, this::restriction);
        api.on(DETAILS, this::details);
        api.on(UPDATE, this::updateAddress);
        api.on(RECEIPT, this::receipt);
        api.on(VEHICLES, this::vehicles);
        api.on(VEHICLE_INFO, this::vehicleInfo);
        api.page(GPS_INFO, this::gpsInfo);
        api.on(CAPTURE, this::capture);
        api.on(DISPATCHES, this::dispatches);
    }

    /** The logged-in user's session: the one whose key opened the body, else the bearer token's. */
    private Session userSession(Request r) {
        // For an encrypted body, the session is the one whose key opened it. That is null when a
        // pre-session key opened it, which gives 401. A plain body falls back to the bearer token.
        // Pre-sessions (userId null), ended sessions and sessions idle longer than logtime all
        // give 401.
        Session s = r.encrypted ? r.session : r.bearer == null ? null : state.sessions.get(r.bearer);
        if (s == null || s.userId == null || !state.isLive(s))
            throw new SandApi.HttpError(401, "Session expired");
        // Each successful call moves lastSeen forward, so any request from the user restarts the
        // idle window that isLive measures.
        s.lastSeen = System.currentTimeMillis();
        return s;
    }

    private User user(Request r) {
        // This relies on the session's userId being present in state.users. Sessions opened by
        // login carry the id of a user who exists.
        return state.users.get(userSession(r).userId);
    }

    // ---- BulkRestriction (no body)

    /** Sand order requests are taken within the configured hours (server time): 100, else 101. */
    private JsonObject restriction(Request r) {
        // This call only checks the session. Its result is not needed here.
        userSession(r);
        JsonArray hours = data.getAsJsonArray("order_request_hours");
        // Minutes since midnight in India time, whatever zone the JVM runs in. For example, 14:30
        // gives 14*60+30 = 870.
        int now = LocalDateTime.now(ZONE).getHour() * 60 + LocalDateTime.now(ZONE).getMinute();
        // The window is half-open. With hours "09:00" and "18:00" the bounds are 540 and 1080, so
        // 09:00 is open and 18:00 is already closed.
        if (now < minutes(hours.get(0).getAsString()) || now >= minutes(hours.get(1).getAsString()))
            return code("101", "Sand order requests are taken between " + hours.get(0).getAsString()
                    + " and " + hours.get(1).getAsString() + " only");
        JsonObject o = code("100", "Sand order requests are open");
        // Tag "0" is added only to the open (100) answer.
        o.addProperty("Tag", "0");
        return o;
    }

    /**
     * This expects "HH:mm". "09:30" gives 570. Text without a colon or with non-digits throws.
     */
    private static int minutes(String hhmm) {
        String[] p = hhmm.split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
    }

    // ---- _mobgetdetails02092021

    /**
     * Encrypted: 103 the bulk consumer's registered details, 117 their orders (input02 "Bulk"),
     * 129 one bulk order (input01). Plain: FTYPE 2 orders awaiting payment, FTYPE 6 paid orders
     * whose work site is not geo tagged yet.
     */
    private JsonObject details(Request r) {
        if (!r.encrypted) {
            // Plain requests carry only FTYPE. Any value other than 2 or 6 is reported through
            // SandApi.unsupported.
            String ftype = r.s("FTYPE");
            if (!ftype.equals("2") && !ftype.equals("6"))
                throw SandApi.unsupported("details FTYPE " + ftype);
            String userId = userSession(r).userId;
            JsonArray list = new JsonArray();
            // FTYPE 2 keeps the user's unpaid orders. FTYPE 6 keeps the user's paid orders whose
            // geo_tagged is not "true". capture stores a boolean true there, which str reads as
            // "true", so a captured order drops out of the FTYPE 6 list.
            for (JsonObject order : orders())
                if (str(order, "USER_ID").equals(userId) && (ftype.equals("2") ? !paid(order)
                        : paid(order) && !str(order, "geo_tagged").equals("true")))
                    list.add(orderRow(order));
            return orderList(list);
        }
        switch (r.s("typeid")) {
            case "103":
                return registeredDetails(user(r));
            case "117": {
                // 117 answers only for bulk consumers. The input02 check ignores case, so "BULK"
                // passes too.
                if (!r.s("input02").equalsIgnoreCase("Bulk"))
                    throw SandApi.unsupported("details 117 for " + r.s("input02"));
                String userId = userSession(r).userId;
                JsonArray list = new JsonArray();
                for (JsonObject order : orders())
                    if (str(order, "USER_ID").equals(userId))
                        list.add(orderRow(order));
                return orderList(list);
            }
            case "129": {
                // An unknown order id is reported as unsupported before any session check. A known
                // order of another user gets a 101.
                JsonObject order = order(r.s("input01"));
                if (order == null)
                    throw SandApi.unsupported("details 129 of order " + r.s("input01"));
                User u = user(r);
                if (!str(order, "USER_ID").equals(u.userId))
                    return code("101", "Order not found");
                JsonArray details = new JsonArray();
                details.add(orderDetail(order, u));
                JsonObject o = code("100", "Success");
                o.add("Details", details);
                return o;
            }
            default:
                throw SandApi.unsupported("details typeid " + r.s("typeid"));
        }
    }

    /**
     * An empty list gives 101 "No orders found" instead of a 100 with an empty array.
     */
    private static JsonObject orderList(JsonArray list) {
        if (list.size() == 0)
            return code("101", "No orders found");
        JsonObject o = code("100", "Success");
        o.add("tblBulkOrderli", list);
        return o;
    }

    private JsonObject registeredDetails(User u) {
        // Registration details are kept under customers by user id. A user without an entry gets
        // 101.
        JsonObject c = data.getAsJsonObject("customers").getAsJsonObject(u.userId);
        if (c == null)
            return code("101", "Registration details not found");
        JsonObject row = new JsonObject();
        row.addProperty("USERID", u.userId);
        row.addProperty("USER_NAME", u.name);
        row.addProperty("MOBILE_NUMBER", u.mobile);
        row.addProperty("EMAIL", u.mail);
        row.addProperty("GST_NO", u.gstNo);
        row.addProperty("USER_TYPE", u.designation);
        // These keys are copied from the customer entry. A missing key comes out as "".
        for (String key : new String[]{"REG_DATE", "ALT_MOBILE", "PAN_NO", "COMPANY_INDIVIDUAL_NAME", "BUILDING_ADDRESS", "CANCEL_CHEQUE_URL"})
            row.addProperty(key, str(c, key));
        row.addProperty("ADDRESS", address(c));
        JsonArray list = new JsonArray();
        list.add(row);
        JsonObject o = code("100", "Success");
        o.add("tblCUSTOMERREGli", list);
        return o;
    }

    /** The registered address as one line: address, street, landmark, village, mandal, district - pincode. */
    private String address(JsonObject c) {
        JsonObject district = state.district(str(c, "district"));
        JsonObject mandal = state.mandal(str(c, "district"), str(c, "rural_urban"), str(c, "mandal"));
        String village = state.villageName(str(c, "district"), str(c, "rural_urban"), str(c, "mandal"), str(c, "village"));
        // Separators are always written. If the mandal or district code is unknown, or a field is
        // empty, the line keeps the empty slot, as in "12, , Near school, , , - 520001".
        return str(c, "address") + ", " + str(c, "street") + ", " + str(c, "landmark") + ", " + village + ", "
                + (mandal == null ? "" : str(mandal, "MANDAL_NAME")) + ", "
                + (district == null ? "" : str(district, "district_name")) + " - " + str(c, "pincode");
    }

    private List<JsonObject> orders() {
        // This is the shared, live list, so changes to its orders persist for later requests.
        return state.bulkOrders;
    }

    private JsonObject order(String orderId) {
        // The first order with a matching ORDER_ID wins. null means no order has that id.
        for (JsonObject order : orders())
            if (str(order, "ORDER_ID").equals(orderId))
                return order;
        return null;
    }

    private static boolean paid(JsonObject order) {
        // Only PAYMENT_STATUS "1" counts as paid. A missing status counts as unpaid.
        return str(order, "PAYMENT_STATUS").equals("1");
    }

    /** An order as the app's list rows have it (the server's own keys are lower case). */
    private static JsonObject orderRow(JsonObject order) {
        JsonObject row = new JsonObject();
        // Only keys with an upper-case letter are kept. For example, ORDER_ID stays, while
        // geo_tagged and photos are left out of the row.
        for (Map.Entry<String, JsonElement> e : order.entrySet())
            if (!e.getKey().equals(e.getKey().toLowerCase()))
                row.add(e.getKey(), e.getValue());
        return row;
    }

    private static JsonObject orderDetail(JsonObject order, User u) {
        JsonObject d = new JsonObject();
        // Every kept value is turned into a string, so a number in the seed reaches the app as
        // text.
        for (Map.Entry<String, JsonElement> e : orderRow(order).entrySet())
            d.addProperty(e.getKey(), e.getValue().getAsString());
        // These three are added after the copy, so they replace any keys of the same name taken
        // from the order.
        d.addProperty("ADDRESS", str(order, "DELIVERY_ADDRESS"));
        d.addProperty("USER_NAME", u.name);
        d.addProperty("MOBILE_NUMBER", u.mobile);
        return d;
    }

    // ---- _mobupdatepassword30092021

    /**
     * typeid 114: the bulk consumer's registered address (input07 district, 08 R/U, 09 mandal,
     * 10 village, 11 landmark, 12 street, 13 address, 14 pincode).
     */
    private JsonObject updateAddress(Request r) {
        // Only encrypted typeid 114 is served here.
        if (!r.encrypted || !r.s("typeid").equals("114"))
            throw SandApi.unsupported("update typeid " + r.s("typeid"));
        User u = user(r);
        JsonObject c = data.getAsJsonObject("customers").getAsJsonObject(u.userId);
        // input01 must be the logged-in user's own id. Otherwise the answer is the same 101 as for
        // a customer without details.
        if (c == null || !u.userId.equals(r.s("input01")))
            return code("101", "Registration details not found");
        // The district, R/U and mandal codes must name a known mandal, and input10 must be one of
        // that mandal's villages. Otherwise the user is asked to pick them again.
        JsonObject mandal = state.mandal(r.s("input07"), r.s("input08"), r.s("input09"));
        boolean village = false;
        if (mandal != null)
            for (JsonElement e : mandal.getAsJsonArray("villages"))
                village |= str(e.getAsJsonObject(), "PANCHAYATH_CODE").equals(r.s("input10"));
        if (!village)
            return code("101", "Please select the district, mandal and village again");
        // The whole value must be six digits starting with 5. "520001" passes; "420001" and
        // "52001" fail.
        if (!r.s("input14").matches("5\\d{5}"))
            return code("101", "Enter a valid pincode");
        String[][] fields = {{"district", "input07"}, {"rural_urban", "input08"}, {"mandal", "input09"}, {"village", "input10"},
                {"landmark", "input11"}, {"street", "input12"}, {"address", "input13"}, {"pincode", "input14"}};
        // The new values are written straight into the customer entry, so the next 103 request
        // shows the new address.
        for (String[] f : fields)
            c.addProperty(f[0], r.s(f[1]));
        return code("100", "Profile updated successfully");
    }

    // ---- _mobdownloadrecipt30092021

    /** typeid 101 with input07 "Bulk": the receipt of the user's paid order input01, as a PDF. */
    private JsonObject receipt(Request r) {
        // Only encrypted typeid 101 for bulk orders is served here.
        if (!r.encrypted || !r.s("typeid").equals("101") || !r.s("input07").equalsIgnoreCase("Bulk"))
            throw SandApi.unsupported("receipt typeid " + r.s("typeid") + " for " + r.s("input07"));
        User u = user(r);
        JsonObject order = order(r.s("input01"));
        // Another user's order gets the same answer as an unknown id.
        if (order == null || !str(order, "USER_ID").equals(u.userId))
            return code("101", "Order not found");
        if (!paid(order))
            return code("101", "The receipt is available once the order is paid");
        // A missing order field shows as an empty value in its line, because str gives "".
        List<String> lines = new ArrayList<>();
        lines.add("Order ID: " + str(order, "ORDER_ID"));
        lines.add("Order date: " + str(order, "ORDER_DATE"));
        lines.add("Consumer: " + u.name + " (" + u.userId + "), " + u.mobile);
        lines.add("GSTIN: " + u.gstNo);
        lines.add("Project: " + str(order, "PROJECT_NAME") + " (" + str(order, "WORK_PROJECT_ID") + ")");
        lines.add("Sand quantity: " + str(order, "SAND_QUANTITY") + " MT in " + str(order, "BULK_NO_OF_TRIPS") + " trip(s), " + str(order, "VEHICLE_TYPE"));
        lines.add("Stockyard: " + str(order, "STOCKYARD_ADDRESS"));
        lines.add("Delivery address: " + str(order, "DELIVERY_ADDRESS"));
        lines.add("Sand price: Rs. " + str(order, "SAND_PRICE"));
        lines.add("Transport charges: Rs. " + str(order, "TRANSPORT_PRICE"));
        lines.add("Conveyance fee: Rs. " + str(order, "CONVEYANCE_FEE"));
        lines.add("Total amount paid: Rs. " + str(order, "NET_PRICE"));
        lines.add("Paid on: " + str(order, "PAYMENT_DATE"));
        JsonObject o = code("100", "Receipt generated");
        // The PDF built by GcApi.pdf is sent Base64-encoded under "pdf".
        o.addProperty("pdf", Base64.getEncoder().encodeToString(GcApi.pdf("Bulk Sand Order Receipt", lines)));
        return o;
    }

    // ---- BulkVehicleAddVlZjd05XUnRSWGxpUw (plain)

    /** FTYPE 1 adds a vehicle, 2 lists the user's vehicles, 3 lists the vehicle classes. */
    private JsonObject vehicles(Request r) {
        // The session is checked first, for every FTYPE, including the vehicle class list.
        String userId = userSession(r).userId;
        JsonArray list = new JsonArray();
        switch (r.s("FTYPE")) {
            case "3":
                // Deep copies are sent, so the answer never shares elements with the stored data.
                list = data.getAsJsonArray("vehicle_classes").deepCopy();
                break;
            case "2":
                for (JsonElement e : data.getAsJsonArray("vehicles"))
                    if (str(e.getAsJsonObject(), "USER_ID").equals(userId))
                        list.add(e.deepCopy());
                break;
            case "1":
                return addVehicle(r, userId);
            default:
                throw SandApi.unsupported("vehicles FTYPE " + r.s("FTYPE"));
        }
        // An empty list gives 101, whether it is the user's vehicles or the vehicle classes.
        if (list.size() == 0)
            return code("101", "No vehicles found");
        JsonObject o = code("100", "Success");
        o.add("vehData", list);
        return o;
    }

    private JsonObject addVehicle(Request r, String userId) {
        // The checks run in this order: transport record, GPS, already registered, vehicle class.
        // The first one that fails decides the 101 message.
        String number = vehicleNo(r.s("Vehicleno"));
        JsonObject record = transportRecord(number);
        if (record == null)
            return code("101", "Vehicle number not found in transport department records");
        if (!record.get("gps").getAsBoolean())
            return code("101", "Vehicles should have GPS enabled");
        // The duplicate check covers every user's vehicles, not just this user's.
        for (JsonElement e : data.getAsJsonArray("vehicles"))
            if (str(e.getAsJsonObject(), "VEHICLE_NO").equals(number))
                return code("101", "Vehicle " + number + " is already registered");
        JsonObject vehicleClass = null;
        // Vehicletype must equal a VEHICLE_CLASS. If several entries match, the last one is used.
        for (JsonElement e : data.getAsJsonArray("vehicle_classes"))
            if (str(e.getAsJsonObject(), "VEHICLE_CLASS").equals(r.s("Vehicletype")))
                vehicleClass = e.getAsJsonObject();
        if (vehicleClass == null)
            return code("101", "Please select the vehicle type");
        JsonObject v = new JsonObject();
        v.addProperty("USER_ID", userId);
        v.addProperty("VEHICLE_NO", number);
        v.addProperty("TYPE_OF_VEHICLE", r.s("Vehicletype"));
        v.addProperty("VEHICLE_CLASS", r.s("Vehicletype"));
        v.addProperty("vehicle_type", r.s("Vehicletype"));
        // The weight comes from the class entry's VEHICLE_CLASS_WAIT.
        v.addProperty("vehicle_weight", str(vehicleClass, "VEHICLE_CLASS_WAIT"));
        v.addProperty("GPS_STATUS", r.s("Gps_Status"));
        v.addProperty("CAP_LAT", r.s("flat"));
        v.addProperty("CAP_LONG", r.s("flong"));
        v.addProperty("GEO_ADDRESS", r.s("fgeoaddres"));
        v.addProperty("IMENO_IP", r.s("REQUESTIP"));
        v.addProperty("SOURCE", r.s("SOURCE"));
        v.addProperty("CUSTOMER_MOBILE", state.users.get(userId).mobile);
        // The vehicle is appended to the shared vehicles array, so the next FTYPE 2 list includes
        // it.
        data.getAsJsonArray("vehicles").add(v);
        return code("100", "Vehicle " + number + " added successfully");
    }

    private static String vehicleNo(String typed) {
        // Spaces and hyphens are removed and the text is upper-cased. "ap 16-ab 1234" becomes
        // "AP16AB1234". Transport records must be stored in this form to match.
        return typed.replaceAll("[\\s-]", "").toUpperCase();
    }

    private JsonObject transportRecord(String number) {
        for (JsonElement e : data.getAsJsonArray("transport_records"))
            if (str(e.getAsJsonObject(), "VEHICLE_NO").equals(number))
                return e.getAsJsonObject();
        return null;
    }

    // ---- VehicleInfoVlZjd05XUnRSWGxpUw (plain {VehicleNo})

    private JsonObject vehicleInfo(Request r) {
        // This request needs no session. The class is given only inside the message text.
        JsonObject record = transportRecord(vehicleNo(r.s("VehicleNo")));
        if (record == null)
            return code("101", "Vehicle number not found in transport department records");
        return code("100", "Vehicle class: " + str(record, "VEHICLE_CLASS"));
    }

    // ---- GET GetGPSVehicleInfoVlZjd05XUnRSWGxpUw?Vehicleno=

    /** 100 "GPS Enabled"; 101 with id 1 when the vehicle has no working GPS device; 102 unknown. */
    private void gpsInfo(HttpExchange exchange) throws IOException {
        // Only the case-sensitive Vehicleno pair is read. If it repeats, the last one wins.
        // Without it the number stays "", which usually gives 102.
        String number = "";
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null)
            for (String pair : query.split("&"))
                if (pair.startsWith("Vehicleno="))
                    number = vehicleNo(URLDecoder.decode(pair.substring(10), StandardCharsets.UTF_8));
        JsonObject record = transportRecord(number);
        JsonObject reply;
        if (record == null) {
            reply = code("102", "Vehicle number not found in transport department records");
        } else if (record.get("gps").getAsBoolean()) {
            reply = code("100", "GPS Enabled");
        } else {
            reply = code("101", "GPS Not Enabled");
            reply.addProperty("id", "1");
        }
        // The HTTP status is always 200, with the outcome in the JSON code. The length given is
        // the byte count of the UTF-8 text.
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        // Closing the body stream ends the exchange.
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- CaptureImagesVlZjd05XUnRSWGxpUw (plain)

    /**
     * A photo of the work site of the user's paid order P_ORDER_ID (ImagePath: Base64 PNG or JPEG)
     * with where it was taken (flat, flong); the order is then geo tagged. The photos are kept.
     */
    private JsonObject capture(Request r) {
        String userId = userSession(r).userId;
        JsonObject order = order(r.s("P_ORDER_ID"));
        // P_CAPTURE_BY must also be the logged-in user. A mismatch gets the same 101 as an unknown
        // or foreign order.
        if (order == null || !str(order, "USER_ID").equals(userId) || !userId.equals(r.s("P_CAPTURE_BY")))
            return code("101", "Order not found");
        if (!paid(order))
            return code("101", "The order is not paid yet");
        try {
            // Both coordinates must parse as numbers, but they are stored as the text that was
            // sent.
            Double.parseDouble(r.s("flat"));
            Double.parseDouble(r.s("flong"));
        } catch (NumberFormatException e) {
            return code("101", "Geo coordinates not captured");
        }
        byte[] image;
        try {
            // The MIME decoder accepts line breaks in the Base64. Bad Base64 throws
            // IllegalArgumentException, and ImageIO gives null for bytes it cannot read as an
            // image. Both give 101.
            image = Base64.getMimeDecoder().decode(r.s("ImagePath"));
            if (ImageIO.read(new ByteArrayInputStream(image)) == null)
                return code("101", "The photo could not be read");
        } catch (IllegalArgumentException | IOException e) {
            return code("101", "The photo could not be read");
        }
        JsonObject photo = new JsonObject();
        // The photo is stored again with the basic encoder, so the stored text has no line breaks.
        photo.addProperty("image", Base64.getEncoder().encodeToString(image));
        photo.addProperty("lat", r.s("flat"));
        photo.addProperty("long", r.s("flong"));
        photo.addProperty("captured_by", userId);
        photo.addProperty("captured_at", LocalDateTime.now(ZONE).format(DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss")));
        // The photos array is created on the first capture. Later captures append to it, so the
        // photos accumulate.
        if (!order.has("photos"))
            order.add("photos", new JsonArray());
        order.getAsJsonArray("photos").add(photo);
        // Both this key and photos are lower case, so orderRow keeps them out of the rows sent to
        // the app.
        order.addProperty("geo_tagged", true);
        return code("100", "Work site captured");
    }

    // ---- orderdispatchVlZjd05XUnRSWGxpUw (plain {FTYPE 3, username: order id})

    private JsonObject dispatches(Request r) {
        // username carries the order id. A FTYPE other than 3, or an unknown order, is reported as
        // unsupported before the session is checked.
        JsonObject order = order(r.s("username"));
        if (!r.s("FTYPE").equals("3") || order == null)
            throw SandApi.unsupported("dispatches of " + r.s("username"));
        if (!str(order, "USER_ID").equals(userSession(r).userId))
            return code("101", "Order not found");
        JsonArray list = new JsonArray();
        // Dispatches belong to an order when their TRANSACTION_ID equals its ORDER_ID. They are
        // sent as deep copies.
        for (JsonElement e : data.getAsJsonArray("dispatches"))
            if (str(e.getAsJsonObject(), "TRANSACTION_ID").equals(str(order, "ORDER_ID")))
                list.add(e.deepCopy());
        // An order with no dispatches gets 101 naming the order.
        if (list.size() == 0)
            return code("101", "No dispatches yet for " + str(order, "ORDER_ID"));
        JsonObject o = code("100", "Success");
        o.add("tblStockyardDispatchli", list);
        return o;
    }
}
