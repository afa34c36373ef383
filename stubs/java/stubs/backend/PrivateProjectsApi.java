/*
 * Replacement backend: stands in for the app's own server, which can't be had here.
 * The bulk consumer's private (RERA) projects and the sand orders placed for them
 * (PrivateProjectsSandOrderActvity): the service gate, the projects a consumer adds, the private
 * order with its work order and documents, and the booking of one order: quantity, vehicle and
 * trips, the order itself, the stockyards near the project, the price, the cart and the hand-off
 * to the payment page. Seeded from privateprojects.json; projects and orders live in memory.
 * Everything here answers bulk consumers' sessions only; other requests on the same paths and
 * typeids go on to the next handler.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubs.backend.BackendState.Otp;
import stubs.backend.BackendState.Session;
import stubs.backend.BackendState.User;
import stubs.backend.SandApi.HttpError;
import stubs.backend.SandApi.Request;

import static stubs.backend.BackendState.str;
import static stubs.backend.SandApi.code;

final class PrivateProjectsApi {

    static final String START_STOP = "_mobstartstop02092021";
    static final String DETAILS = "_mobgetdetails02092021";
    static final String ORDER = "_mobsandorder02092021";
    static final String ORDER_CONFIRM = "_mobsandorderdetailsconfirm02092021";
    static final String PRIVATE_ORDER = "PrivateBulkINSERTVlZjd05XUnRSWGxpUw";


    /** A project a bulk consumer added; its codes are those of the masters (district, mandal, village). */
    static final class Project {
        String id, userId, rera, name, size, district, ruralUrban, mandal, village, street, landmark, pincode,
                address, latLong, geoAddress, inserted;
        int quantity;
    }

    /** One sand order for a project: created, then priced for a stockyard, then in the cart or sent to payment. */
    static final class Order {
        String id, userId, projectId, name, mobile, deliveryMobile, vehicleType, yardId, date, expDate;
        int weight, trips, quantity;
        double km;
        long sandPrice, transportPrice, fee;
        boolean inCart, paymentStarted;
    }

    private final SandApi api;
    private final BackendState state;
    private final JsonObject service;
    private final int openHour, closeHour;
    private final List<String> approvedUsers = new ArrayList<>();
    private final String notApprovedText;
    private final JsonArray sandQuantities, vehicles, trips, stockyards;
    private final double nearbyKm, transportPerMtKm;
    private final long onlineFee;
    private final Map<String, Project> projects = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final List<JsonObject> privateOrders = new ArrayList<>();
    private int lastOrder;

    PrivateProjectsApi(SandApi api, BackendState state) {
        this.api = api;
        this.state = state;
        JsonObject data = state.data("privateprojects.json");
        service = data.getAsJsonObject("service");
        openHour = data.getAsJsonObject("booking_hours").get("from").getAsInt();
        closeHour = data.getAsJsonObject("booking_hours").get("to").getAsInt();
        for (JsonElement e : data.getAsJsonArray("approved_users"))
            approvedUsers.add(e.getAsString());
        notApprovedText = str(data, "not_approved_text");
        sandQuantities = data.getAsJsonArray("sand_quantities");
        vehicles = data.getAsJsonArray("vehicles");
        trips = data.getAsJsonArray("trips");
        stockyards = data.getAsJsonArray("stockyards");
        nearbyKm = data.get("nearby_km").getAsDouble();
        transportPerMtKm = data.get("transport_per_mt_km").getAsDouble();
        onlineFee = data.get("online_process_fee").getAsLong();

        api.on(START_STOP, this::startStop);
        api.on(SandApi.DROPDOWN, this::dropdown);
        api.on(SandApi.PASSWORD, this::submitProject);
        api.on(DETAILS, this::details);
        api.on(ORDER, this::createOrder);
        api.on(ORDER_CONFIRM, this::orderConfirm);
        api.on(PRIVATE_ORDER, this::privateOrder);
    }

    /** The bulk consumer whose session sent the request; anything else is for another handler. */
    private User bulkUser(Request r) {
        if (!r.encrypted)
            throw SandApi.unsupported("plain request");
        Session s = api.liveSession(r);
        User u = s.userId == null ? null : state.users.get(s.userId);
        if (u == null || !u.designation.equals("Bulk"))
            throw SandApi.unsupported("not a bulk consumer's session");
        return u;
    }

    private boolean bookingOpen() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        return hour >= openHour && hour < closeHour;
    }

    // ---- _mobstartstop02092021

    /** "3rdpage": is the booking service on. Closed answers 101 with the notice the app shows. */
    private JsonObject startStop(Request r) {
        bulkUser(r);
        boolean on = str(service, "mobactive").equals("Y");
        JsonObject o = code(on ? "100" : "101", str(service, on ? "message" : "closed_message"));
        o.addProperty("mobactive", str(service, "mobactive"));
        o.addProperty("commonmessage", str(service, "commonmessage"));
        o.addProperty("imgurl", str(service, "imgurl"));
        return o;
    }

    // ---- _mobdropdown02092021

    /** 108 the consumer's projects, 112 one project to book for, 115 loads per trip, 105 vehicles for a load, 119 trips. */
    private JsonObject dropdown(Request r) {
        String typeid = r.s("typeid");
        if (!typeid.equals("108") && !typeid.equals("112") && !typeid.equals("115") && !typeid.equals("105") && !typeid.equals("119"))
            throw SandApi.unsupported("dropdown typeid " + typeid);
        User u = bulkUser(r);
        JsonArray list = new JsonArray();
        switch (typeid) {
            case "108":
                for (Project p : projectsOf(u.userId)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("WORK_PROJECT_ID", p.id);
                    o.addProperty("PROJECT_NAME", p.name);
                    o.addProperty("SIZE_OF_CONSTRUCTION", p.size);
                    o.addProperty("TOT_SAND_QTY", p.quantity);
                    o.addProperty("STATUS", 1);
                    o.addProperty("STATUS_TEXT", "Available " + available(p) + " MT");
                    list.add(o);
                }
                if (list.size() == 0)
                    return code("101", "No projects added yet");
                return withDetails(code("100", "Projects"), list);
            case "112": {
                Project p = projectOf(u, r.s("input02"));
                if (p == null)
                    return code("101", "Project not found");
                if (available(p) <= 0)
                    return code("102", "The sand quantity of this project is fully booked");
                list.add(projectDetail(p));
                return withDetails(code("100", "Project details"), list);
            }
            case "115":
                if (projectsOf(u.userId).isEmpty())
                    return code("101", "No projects found");
                return withDetails(code("100", "Sand quantities"), sandQuantities.deepCopy());
            case "105":
                for (JsonElement e : vehicles)
                    if (str(e.getAsJsonObject(), "vehicle_weight").equals(r.s("input01")))
                        list.add(e.deepCopy());
                if (list.size() == 0)
                    return code("101", "No vehicles for this quantity");
                return withDetails(code("100", "Vehicles"), list);
            default:
                for (JsonElement e : trips) {
                    JsonObject o = new JsonObject();
                    o.addProperty("BULK_TRIP_DD", e.getAsString());
                    list.add(o);
                }
                JsonObject o = code("100", "Trips");
                o.add("Mandalli", list);
                return o;
        }
    }

    // ---- _mobupdatepassword30092021

    /**
     * 112, add a project: input02 name, 03 size (sft), 04 sand quantity (MT), 06 RERA number, 07-10
     * district, R/U, mandal and village codes, 11-14 street, landmark, pincode, address, 15
     * "lat,lng", 16 the geo address. Answers carry Details[0].STATUS_TEXT, which the app shows (and
     * the message after it when the project is not added).
     */
    private JsonObject submitProject(Request r) {
        if (!r.s("typeid").equals("112"))
            throw SandApi.unsupported("password typeid " + r.s("typeid"));
        User u = bulkUser(r);
        String rera = r.s("input06").trim();
        for (Project p : projects.values())
            if (p.rera.equalsIgnoreCase(rera))
                return status(code("101", "RERA number " + rera + " is already registered"), "Project not added");
        int size = number(r.s("input03")), quantity = number(r.s("input04"));
        if (rera.isEmpty() || r.s("input02").trim().isEmpty() || size <= 0 || quantity <= 0)
            return status(code("102", "Enter the RERA number, project name, size and sand quantity"), "Project not added");
        if (state.mandal(r.s("input07"), r.s("input08"), r.s("input09")) == null || state.villageName(r.s("input07"), r.s("input08"), r.s("input09"), r.s("input10")).isEmpty())
            return status(code("103", "Select the district, mandal and village of the project"), "Project not added");
        if (OutsideServices.point(r.s("input15")) == null)
            return status(code("104", "Capture the geo location of the project"), "Project not added");

        Project p = new Project();
        p.id = "WP" + (1001 + projects.size());
        p.userId = u.userId;
        p.rera = rera;
        p.name = r.s("input02").trim();
        p.size = String.valueOf(size);
        p.quantity = quantity;
        p.district = r.s("input07");
        p.ruralUrban = r.s("input08").toUpperCase(Locale.ROOT);
        p.mandal = r.s("input09");
        p.village = r.s("input10");
        p.street = r.s("input11");
        p.landmark = r.s("input12");
        p.pincode = r.s("input13");
        p.address = r.s("input14");
        p.latLong = r.s("input15");
        p.geoAddress = r.s("input16");
        p.inserted = today(0);
        projects.put(p.id, p);
        return status(code("100", "Project added"), "Project " + p.name + " added successfully");
    }

    // ---- _mobgetdetails02092021

    /** 127 the consumer's booking state, 120 a project's address, 126 remove an order from the cart. */
    private JsonObject details(Request r) {
        String typeid = r.s("typeid");
        if (typeid.equals("126") && !orders.containsKey(r.s("input02")))
            throw SandApi.unsupported("order " + r.s("input02"));
        if (!typeid.equals("127") && !typeid.equals("120") && !typeid.equals("126"))
            throw SandApi.unsupported("details typeid " + typeid);
        User u = bulkUser(r);
        if (typeid.equals("120")) {
            Project p = projectOf(u, r.s("input02"));
            if (p == null)
                return code("101", "Project not found");
            JsonArray list = new JsonArray();
            list.add(projectDetail(p));
            return withDetails(code("100", "Project details"), list);
        }
        if (typeid.equals("126")) {
            Order o = orders.get(r.s("input02"));
            if (!o.userId.equals(u.userId) || !o.inCart)
                return code("101", "This order is not in your cart");
            orders.remove(o.id);
            return code("100", "Your Sand Order is Removed From Cart");
        }
        return bookingState(u);
    }

    /**
     * The flags the screen reads: booking hours (ORDER_TIME_STATUS), an order sent to payment
     * outside the cart (STATUS_FOR_PROCESS "0", else "1"; it stays unpaid, as the payment page
     * answers unpaid), the department's approval of the consumer, and the order in the cart (else
     * the one sent to payment) with its details.
     */
    private JsonObject bookingState(User u) {
        Order cart = null, sent = null;
        for (Order o : orders.values())
            if (o.userId.equals(u.userId) && o.inCart)
                cart = o;
            else if (o.userId.equals(u.userId) && o.paymentStarted)
                sent = o;
        boolean approved = approvedUsers.contains(u.userId);
        JsonObject d = new JsonObject();
        d.addProperty("ORDER_TIME_STATUS", bookingOpen() ? "1" : "0");
        d.addProperty("STATUS_FOR_PROCESS", cart == null && sent != null ? "0" : "1");
        d.addProperty("APPROVE_BY_DEPT", approved ? "1" : "0");
        d.addProperty("APPROVE_BY_DEPT_TEXT", approved ? "Approved" : notApprovedText);
        d.addProperty("IS_ADDED_TO_CART", cart == null ? "0" : "1");
        d.addProperty("USER_ID", u.userId);
        d.addProperty("USER_NAME", u.name);
        d.addProperty("MOBILE_NUMBER", u.mobile);
        Order shown = cart != null ? cart : sent;
        if (shown != null) {
            Project p = projects.get(shown.projectId);
            JsonObject yard = yard(shown.yardId);
            d.addProperty("ORDER_ID", shown.id);
            d.addProperty("ORDER_DATE", shown.date);
            d.addProperty("ADDRESS", p.address + ", " + p.street + ", " + p.landmark + ", " + p.pincode);
            d.addProperty("LAT_LONG", p.latLong);
            d.addProperty("STOCKYARD_NAME", str(yard, "NAME"));
            d.addProperty("STOCKYARD_ADDRESS", str(yard, "ADDRESS"));
            d.addProperty("SAND_QUANTITY", String.valueOf(shown.quantity));
            d.addProperty("BULK_NO_OF_TRIPS", String.valueOf(shown.trips));
            d.addProperty("VEHICLE_TYPE", shown.vehicleType);
            d.addProperty("DISTANCE", km(shown.km));
            d.addProperty("SAND_PRICE", String.valueOf(shown.sandPrice));
            d.addProperty("TRANSPORT_PRICE", String.valueOf(shown.transportPrice));
            d.addProperty("TOTAL_PRICE", String.valueOf(shown.sandPrice + shown.transportPrice + shown.fee));
            d.addProperty("PAYMENT_TRANSACTION_ID", "");
            d.addProperty("PAYMENT_STATUS", "0");
            d.addProperty("PAYMENT_STATUS_MESSAGE", "Payment pending");
            d.addProperty("ORDER_CHEK_MESSAGE", cart != null ? "Pay for the order in your cart to book it" : "The next order can be booked once this one is paid");
        }
        JsonArray list = new JsonArray();
        list.add(d);
        return withDetails(code("100", "Order details"), list);
    }

    // ---- _mobsandorder02092021

    /**
     * 104, the order: input01 name, 02 the consumer's mobile, 03 the delivery mobile (empty when it
     * is the consumer's own), 06 vehicle id, 07 load per trip (MT), 20 trips, 21 project, 25 order
     * quantity. The mobile must have been verified by OTP; the quantity must fit what is left of
     * the project's quantity.
     */
    private JsonObject createOrder(Request r) {
        if (!r.s("typeid").equals("104"))
            throw SandApi.unsupported("order typeid " + r.s("typeid"));
        User u = bulkUser(r);
        if (!approvedUsers.contains(u.userId))
            return code("101", notApprovedText);
        if (!bookingOpen())
            return code("101", "Bookings are closed now");
        Project p = projectOf(u, r.s("input21"));
        if (p == null)
            return code("102", "Select a project");
        String mobile = r.s("input03").isEmpty() ? r.s("input02") : r.s("input03");
        Otp otp = state.verifiedOtp(mobile, r.s("input03").isEmpty() ? "104" : "1041", null);
        if (otp == null)
            return code("103", "Verify the delivery mobile number by OTP");
        int weight = number(r.s("input07")), tripCount = number(r.s("input20")), quantity = number(r.s("input25"));
        JsonObject vehicle = null;
        for (JsonElement e : vehicles)
            if (str(e.getAsJsonObject(), "vehicle_id").equals(r.s("input06")) && str(e.getAsJsonObject(), "vehicle_weight").equals(String.valueOf(weight)))
                vehicle = e.getAsJsonObject();
        if (vehicle == null || tripCount <= 0 || quantity != weight * tripCount)
            return code("104", "Select the sand quantity, vehicle and number of trips");
        if (quantity > available(p))
            return code("105", "Only " + available(p) + " MT of sand is left for this project");
        otp.used = true;

        Order o = new Order();
        o.id = "PVT" + (100000 + ++lastOrder);
        o.userId = u.userId;
        o.projectId = p.id;
        o.name = r.s("input01");
        o.mobile = r.s("input02");
        o.deliveryMobile = mobile;
        o.vehicleType = str(vehicle, "vehicle_type");
        o.weight = weight;
        o.trips = tripCount;
        o.quantity = quantity;
        o.date = today(0);
        orders.put(o.id, o);
        JsonObject id = new JsonObject();
        id.addProperty("ORDER_ID", o.id);
        JsonArray list = new JsonArray();
        list.add(id);
        return withDetails(code("100", "Order created"), list);
    }

    // ---- _mobsandorderdetailsconfirm02092021

    /**
     * 104 stockyards near a point (input01/02), 121 those of another district (input04) other than
     * the ones listed (input05), 116 price the order (input02) for a stockyard (input03) at a road
     * distance (input01, m), 115 send the order (input06) to payment (input11 "0") or to the cart
     * ("1"), 120 pay for the order in the cart (input01).
     */
    private JsonObject orderConfirm(Request r) {
        String typeid = r.s("typeid");
        if (typeid.equals("120") && !orders.containsKey(r.s("input01")))
            throw SandApi.unsupported("order " + r.s("input01"));
        if (!typeid.equals("104") && !typeid.equals("121") && !typeid.equals("116") && !typeid.equals("115") && !typeid.equals("120"))
            throw SandApi.unsupported("order confirmation typeid " + typeid);
        User u = bulkUser(r);
        switch (typeid) {
            case "104":
            case "121":
                return nearby(r, u, typeid.equals("121"));
            case "116":
                return price(r, u);
            case "115": {
                Order o = orders.get(r.s("input06"));
                if (o == null || !o.userId.equals(u.userId) || o.yardId == null || !o.yardId.equals(r.s("input02")))
                    return code("101", "Choose a stockyard for the order first");
                if (r.s("input11").equals("1")) {
                    o.inCart = true;
                    return code("100", "Your sand order is added to the cart");
                }
                o.paymentStarted = true;
                return code("100", "Proceed to payment");
            }
            default: {
                Order o = orders.get(r.s("input01"));
                if (!o.userId.equals(u.userId) || !o.inCart)
                    return code("101", "This order is not in your cart");
                o.paymentStarted = true;
                return code("100", "Proceed to payment");
            }
        }
    }

    /** Stockyards by distance from the point; "1" where the stock covers the consumer's latest order. */
    private JsonObject nearby(Request r, User u, boolean otherDistrict) {
        Order last = null;
        for (Order o : orders.values())
            if (o.userId.equals(u.userId))
                last = o;
        double[] at = OutsideServices.point(r.s("input01") + "," + r.s("input02"));
        if (at == null && last != null)
            at = OutsideServices.point(projects.get(last.projectId).latLong);
        if (at == null)
            return code("101", "Location of the project not known");
        List<String> shown = List.of(r.s("input05").split(","));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : stockyards) {
            JsonObject y = e.getAsJsonObject();
            double km = OutsideServices.distance(at, OutsideServices.point(str(y, "lat") + "," + str(y, "lng"))) / 1000;
            boolean listed = otherDistrict
                    ? str(y, "district_code").equals(r.s("input04")) && !shown.contains(str(y, "STOCK_YARD_ID"))
                    : km <= nearbyKm;
            if (!listed)
                continue;
            boolean enough = last == null || y.get("stock_mt").getAsInt() >= last.quantity;
            JsonObject d = new JsonObject();
            d.addProperty("STOCK_YARD_ID", str(y, "STOCK_YARD_ID"));
            d.addProperty("NAME", str(y, "NAME"));
            d.addProperty("TYPE", str(y, "TYPE"));
            d.addProperty("PRICE", str(y, "price_per_mt"));
            d.addProperty("STOCKYARD_LAT_LONG", str(y, "lat") + "," + str(y, "lng"));
            d.addProperty("DISTANCE_IN_KM", km(km));
            d.addProperty("EXP_DATE", today(y.get("delivery_days").getAsInt()));
            d.addProperty("REACH_DISPLAY_STATUS", enough ? "1" : "0");
            d.addProperty("REACH_DISTANCE_STATUS", enough ? "Available" : "Stock is less than the order quantity");
            d.addProperty("KM_BELOW_20_STATUS", "0");
            d.addProperty("KM_BELOW_20_STATUS_TEXT", "");
            d.addProperty("STATUS", "1");
            d.addProperty("STATUS_TEXT", "");
            d.addProperty("distance", km);
            found.add(d);
        }
        found.sort((a, b) -> Double.compare(a.get("distance").getAsDouble(), b.get("distance").getAsDouble()));
        JsonArray list = new JsonArray();
        for (JsonObject d : found) {
            d.remove("distance");
            list.add(d);
        }
        if (list.size() == 0)
            return code("101", "No stockyards found");
        return withDetails(code("100", "Stockyards"), list);
    }

    /** Sand at the stockyard's price, transport by road distance and quantity, and the online fee. */
    private JsonObject price(Request r, User u) {
        Order o = orders.get(r.s("input02"));
        JsonObject y = yard(r.s("input03"));
        if (o == null || !o.userId.equals(u.userId) || y.size() == 0)
            return code("101", "Order or stockyard not found");
        if (o.paymentStarted || o.inCart)
            return code("102", "This order is already booked");
        if (y.get("stock_mt").getAsInt() < o.quantity)
            return code("103", "The stockyard has less sand than the order quantity");
        o.yardId = str(y, "STOCK_YARD_ID");
        o.km = number(r.s("input01")) / 1000.0;
        o.expDate = today(y.get("delivery_days").getAsInt());
        o.sandPrice = Math.round(y.get("price_per_mt").getAsDouble() * o.quantity);
        o.transportPrice = Math.round(transportPerMtKm * o.quantity * o.km);
        o.fee = onlineFee;
        JsonObject d = new JsonObject();
        d.addProperty("GOOGLE_DISTANCE", km(o.km));
        d.addProperty("DISTANCE", km(o.km));
        d.addProperty("QUANTITY", String.valueOf(o.quantity));
        d.addProperty("SAND_PRICE", String.valueOf(o.sandPrice));
        d.addProperty("SAND_PRICE_TEXT", "Sand price (" + o.quantity + " MT)");
        d.addProperty("TRANSPORT_PRICE", String.valueOf(o.transportPrice));
        d.addProperty("TRANSPORT_PRICE_TEXT", "Transport (" + km(o.km) + " km)");
        d.addProperty("ONLINE_PROCESS_PRICE", String.valueOf(o.fee));
        d.addProperty("NET_PRICE", String.valueOf(o.sandPrice + o.transportPrice + o.fee));
        JsonArray list = new JsonArray();
        list.add(d);
        return withDetails(code("100", "Order priced"), list);
    }

    // ---- PrivateBulkINSERTVlZjd05XUnRSWGxpUw (plain)

    /**
     * The private order (PrivateOrderRequest): work order number, type of work, size, the address
     * codes and the two documents (Base64 PDFs), sent in the logged-in consumer's session.
     */
    private JsonObject privateOrder(Request r) {
        Session s = r.bearer == null ? null : state.sessions.get(r.bearer);
        if (s == null || s.userId == null || !state.isLive(s))
            throw new HttpError(401, "Session expired");
        s.lastSeen = System.currentTimeMillis();
        if (!r.s("E_Captuerby").equals(s.userId))
            return code("101", "The order does not belong to the logged-in user");
        String workOrder = r.s("E_WORK_ORDER").trim();
        if (workOrder.isEmpty())
            return code("102", "Enter the work order number");
        for (JsonObject o : privateOrders)
            if (str(o, "E_Captuerby").equals(s.userId) && str(o, "E_WORK_ORDER").equalsIgnoreCase(workOrder))
                return code("103", "Work order " + workOrder + " is already submitted");
        if (!isPdf(r.s("E_CERTIFICATE_UPLOAD")) || !isPdf(r.s("E_UPLOAD_SUPPORTING_DOC")))
            return code("104", "Upload the work order and the supporting document as PDF files");
        if (number(r.s("E_SIZE_OF_CONSTRUCTION")) < 2000)
            return code("105", "Size of construction must be at least 2000 sft");
        if (state.villageName(r.s("E_DISTRICT_ID"), r.s("E_RURAL_URBAN"), r.s("E_MANDAL_ID"), r.s("E_GP_WARD_ID")).isEmpty())
            return code("106", "Select the district, mandal and village");
        JsonObject o = r.in.deepCopy();
        o.addProperty("received", today(0));
        privateOrders.add(o);
        return code("100", "Sand order submitted for the department's approval");
    }

    // ---- helpers

    private List<Project> projectsOf(String userId) {
        List<Project> list = new ArrayList<>();
        for (Project p : projects.values())
            if (p.userId.equals(userId))
                list.add(p);
        return list;
    }

    private Project projectOf(User u, String id) {
        Project p = projects.get(id);
        return p != null && p.userId.equals(u.userId) ? p : null;
    }

    /** The project's quantity less the orders in the cart. */
    private int available(Project p) {
        int booked = 0;
        for (Order o : orders.values())
            if (o.projectId.equals(p.id) && o.inCart)
                booked += o.quantity;
        return p.quantity - booked;
    }

    private JsonObject projectDetail(Project p) {
        JsonObject d = new JsonObject();
        d.addProperty("WORK_PROJECT_ID", p.id);
        d.addProperty("PROJECT_NAME", p.name);
        d.addProperty("RERA_NO", p.rera);
        d.addProperty("BULK_USERID", p.userId);
        d.addProperty("SIZE_OF_CONSTRUCTION", p.size);
        d.addProperty("TOT_SAND_QTY", p.quantity);
        d.addProperty("DISTRICT_ID", Integer.parseInt(p.district));
        d.addProperty("DISTRICT", str(state.district(p.district), "district_name"));
        d.addProperty("RURAL_URBAN_FLAG", p.ruralUrban);
        d.addProperty("RURAL_URBAN", p.ruralUrban.equals("U") ? "Urban" : "Rural");
        d.addProperty("MANDAL_ID", Integer.parseInt(p.mandal));
        d.addProperty("MANDAL_NAME", str(state.mandal(p.district, p.ruralUrban, p.mandal), "MANDAL_NAME"));
        d.addProperty("GP_WARD_ID", Integer.parseInt(p.village));
        d.addProperty("PANCHAYAT_NAME", state.villageName(p.district, p.ruralUrban, p.mandal, p.village));
        d.addProperty("STREET_NAME", p.street);
        d.addProperty("LANDMARK", p.landmark);
        d.addProperty("PINCODE", p.pincode);
        d.addProperty("ADDRESS", p.address);
        d.addProperty("GEO_ADDRESS", p.geoAddress);
        d.addProperty("LAT_LONG", p.latLong);
        d.addProperty("INSERTED_DATE", p.inserted);
        d.addProperty("ACTIVE_STATUS", "1");
        d.addProperty("STATUS", 1);
        d.addProperty("STATUS_TEXT", "Available " + available(p) + " MT");
        return d;
    }

    private JsonObject yard(String id) {
        for (JsonElement e : stockyards)
            if (str(e.getAsJsonObject(), "STOCK_YARD_ID").equals(id))
                return e.getAsJsonObject();
        return new JsonObject();
    }

    private static JsonObject withDetails(JsonObject o, JsonArray details) {
        o.add("Details", details);
        return o;
    }

    private static JsonObject status(JsonObject o, String text) {
        JsonObject d = new JsonObject();
        d.addProperty("STATUS_TEXT", text);
        JsonArray list = new JsonArray();
        list.add(d);
        return withDetails(o, list);
    }

    private static boolean isPdf(String base64) {
        try {
            byte[] bytes = Base64.getMimeDecoder().decode(base64);
            return bytes.length > 4 && new String(bytes, 0, 5, StandardCharsets.US_ASCII).equals("%PDF-");
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** A whole number, or -1. */
    private static int number(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String km(double km) {
        return String.format(Locale.ROOT, "%.1f", km);
    }

    private static String today(int plusDays) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, plusDays);
        return new SimpleDateFormat("dd-MM-yyyy", Locale.ROOT).format(c.getTime());
    }
}
