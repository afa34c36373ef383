/*
 * Replacement backend: stands in for the app's own server, which can't be had here.
 * Bulk consumers' orders (plain JSON services; the caller's user is the session named by the
 * bearer token, or the user id the request carries):
 * - government work orders assigned to the consumer and their sand schedules (GSTContractorAssign,
 *   OrderScheduleGET FTYPE 5, GovtProjectSandOrderSchRequest);
 * - private bulk orders, their sand order requests and schedules (bulkorderget FTYPE 13,
 *   OrderScheduleGET FTYPE 6, BulkAprReqPkg: FTYPE 1 vehicle classes, 2 stockyards, 5 trip counts,
 *   4 a request, 3 the requests/schedules of an order, 6 a cancellation);
 * - the trips dispatched on an order or schedule (orderdispatch FTYPE 3);
 * - the QR code of a schedule or order (QrcodeBase64: a QR image made here with ZXing);
 * - the transport price of a schedule (geoadderessmydatapricebulk);
 * - a new bulk order on a verified work order: the building-plan lookup with an OTP to the
 *   owner's mobile (BUILDINGPLAN, Otpcheck OTYPE 10) and the booking, answered with the bare
 *   text 100 (YNVSA29YZGVYAW5NB2I…);
 * - the bulk home's quantities and notices (indexdashquantiyuser, NotificationGet FTYPE 2).
 * Orders, schedules and stockyards are seeded from bulkorders.json and kept in memory.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import stubs.backend.BackendState.Session;
import stubs.backend.SandApi.HttpError;
import stubs.backend.SandApi.Request;

import static stubs.backend.BackendState.str;
import static stubs.backend.SandApi.code;
import static stubs.backend.SandApi.pick;

/**
 * Serves the bulk consumer's order endpoints from in-memory lists that the constructor fills once;
 * each handler is registered on the SandApi under its endpoint name, and the booking is served as
 * a bare page. Schedules are tied to government and private orders only through ORDER_ID, so the
 * quantity totals, the views, the dispatch list and the QR text all walk the same schedule list,
 * and each handler checks ownership by looking the order up with the session's user. A new order
 * must go through the building-plan lookup, then the OTP check, then the booking, each step keyed
 * by user in planChecks, and a successful booking clears that entry. One counter numbers both new
 * schedules and new orders, so neither sequence runs without gaps.
 */
final class BulkOrdersApi {

    static final String GOVT_ORDERS = "GSTContractorAssignVlZjd05XUnRSWGxpUw";
    static final String ORDER_SCHEDULES = "OrderScheduleGETVlZjd05XUnRSWGxpUw";
    static final String PRIVATE_ORDERS = "bulkordergetVlZjd05XUnRSWGxpUw";
    static final String REQUESTS = "BulkAprReqPkg";
    static final String GOVT_REQUEST = "GovtProjectSandOrderSchRequestVlZjd05XUnRSWGxpUw";
    static final String QR_CODE = "QrcodeBase64VlZjd05XUnRSWGxpUw";
    static final String PRICE = "geoadderessmydatapricebulk";
    static final String WORK_ORDER = "BUILDINGPLAN";
    static final String WORK_ORDER_OTP = "Otpcheck";
    static final String BOOKING = "YNVSA29YZGVYAW5NB2IVlZjd05XUnRSWGxpUw";
    static final String DASHBOARD = "indexdashquantiyuserVlZjd05XUnRSWGxpUw";
    static final String NOTICES = "NotificationGetVlZjd05XUnRSWGxpUw";
    static final String DISPATCHES = "orderdispatchVlZjd05XUnRSWGxpUw";

    static final String PENDING = "Pending", PAID = "Payment_success", CANCELLED = "Cancelled";

    private static final String[] WORK_ORDER_KEYS = {"ORDER_ID", "WORK_ID", "WORK_ORDER_ID", "WORK_NAME", "DEPARTMENT",
            "REQUIRED_QTY", "PERMIT_QUANTITY", "CUSTOMER_NAME", "CUSTOMER_MOBILE", "CREATED_DATE"};

    /** A work order's building plan looked up by a user, with the OTP sent to its owner. */
    private static final class PlanCheck {
        String fileNo, otp;
        boolean verified;
    }

    private final BackendState state;
    private final List<JsonObject> govtOrders = new ArrayList<>();
    private final List<JsonObject> privateOrders = new ArrayList<>();
    private final List<JsonObject> schedules = new ArrayList<>();
    private final List<JsonObject> stockyards = new ArrayList<>();
    private final List<JsonObject> dispatches = new ArrayList<>();
    private final Map<String, JsonObject> buildingPlans = new HashMap<>();
    private final Map<String, PlanCheck> planChecks = new HashMap<>();
    private final JsonObject data;
    private int nextNumber = 1;

    BulkOrdersApi(SandApi api, BackendState state) {
        this.state = state;
        data = state.data("bulkorders.json");
        for (JsonElement e : data.getAsJsonArray("govt_orders"))
            govtOrders.add(e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("private_orders"))
            privateOrders.add(e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("schedules"))
            schedules.add(e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("stockyards"))
            stockyards.add(e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("dispatches"))
            dispatches.add(e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("building_plans"))
            buildingPlans.put(str(e.getAsJsonObject(), "FileNo").toUpperCase(), e.getAsJsonObject());

        api.on(GOVT_ORDERS, this::govtOrders);
        api.on(ORDER_SCHEDULES, this::orderSchedules);
        api.on(PRIVATE_ORDERS, this::privateOrders);
        api.on(REQUESTS, this::requests);
        api.on(GOVT_REQUEST, this::govtRequest);
        api.on(QR_CODE, this::qrCode);
        api.on(PRICE, this::price);
        api.on(WORK_ORDER, this::workOrder);
        api.on(WORK_ORDER_OTP, this::workOrderOtp);
        api.on(DASHBOARD, this::dashboard);
        api.on(NOTICES, this::notices);
        api.on(DISPATCHES, this::dispatches);
        api.page("/" + BOOKING, this::booking);
    }

    /** The user of the live session the bearer token names; 401 sends the app to its login. */
    private String user(String bearer) {
        Session s = bearer == null ? null : state.sessions.get(bearer);
        if (s == null || s.userId == null || !state.isLive(s))
            throw new HttpError(401, "Session expired");
        s.lastSeen = System.currentTimeMillis();
        return s.userId;
    }

    private static JsonObject list(String key, JsonArray items, String none) {
        if (items.size() == 0)
            return code("101", none);
        JsonObject o = code("100", "Success");
        o.add(key, items);
        return o;
    }

    // ---- orders and schedules

    private JsonObject govtOrder(String orderId, String userId) {
        for (JsonObject o : govtOrders)
            if (str(o, "ORDER_ID").equals(orderId) && str(o, "assigned_to").equals(userId))
                return o;
        return null;
    }

    private JsonObject privateOrder(String orderId, String userId) {
        for (JsonObject o : privateOrders)
            if (str(o, "E_TRANSACTION_ID").equals(orderId) && str(o, "E_Captuerby").equals(userId))
                return o;
        return null;
    }

    private List<JsonObject> schedulesOf(String orderId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : schedules)
            if (str(s, "ORDER_ID").equals(orderId))
                list.add(s);
        return list;
    }

    private JsonObject stockyard(String id) {
        for (JsonObject y : stockyards)
            if (str(y, "STOCKYARD_ID").equals(id))
                return y;
        return null;
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    private static String amount(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format("%.2f", value);
    }

    /** MT requested on the order so far, cancelled requests left out. */
    private double scheduled(String orderId) {
        double total = 0;
        for (JsonObject s : schedulesOf(orderId))
            if (!str(s, "STATUS").equals(CANCELLED))
                total += number(str(s, "QTY"));
        return total;
    }

    /** MT of the order's schedules in that status. */
    private double summed(String orderId, String status) {
        double total = 0;
        for (JsonObject s : schedulesOf(orderId))
            if (str(s, "STATUS").equals(status))
                total += number(str(s, "QTY"));
        return total;
    }

    /** MT dispatched on the order's schedules. */
    private double dispatched(String orderId) {
        double total = 0;
        for (JsonObject s : schedulesOf(orderId))
            for (JsonObject d : dispatches)
                if (str(d, "SCHEDULE_NUMBER").equals(str(s, "SCHEDULE_NUMBER")))
                    total += number(str(d, "OUT_QUANTITY"));
        return total;
    }

    /** A schedule as the payment screens list it (OrderScheduleGET). */
    private JsonObject paymentView(JsonObject s) {
        JsonObject yard = stockyard(str(s, "STOCKYARD_ID"));
        JsonObject o = new JsonObject();
        o.addProperty("p_ORDERID", str(s, "ORDER_ID"));
        o.addProperty("P_SCHEDULE_NUMBER", str(s, "SCHEDULE_NUMBER"));
        o.addProperty("p_STOCKYARD_ID", str(s, "STOCKYARD_ID"));
        o.addProperty("p_STOCKYARD_NAME", yard == null ? "" : str(yard, "STOCKYARD_NAME"));
        o.addProperty("p_SCHEDULE_SAND_QTY", str(s, "QTY"));
        o.addProperty("p_ACTUAL_SAND_QTY", str(s, "ACTUAL_QTY"));
        o.addProperty("p_SCHEDULE_FROMDATE", str(s, "FROMDATE"));
        o.addProperty("p_SCHEDULE_TODATE", str(s, "TODATE"));
        o.addProperty("p_STATUS", str(s, "STATUS"));
        o.addProperty("P_SAND_PRICE", sandPrice(s, yard));
        o.addProperty("p_TA", "0");
        o.addProperty("p_PAYMETDATE", str(s, "PAYMENT_DATE"));
        o.addProperty("p_CAPTUREDATETIME", str(s, "CAPTUREDATETIME"));
        return o;
    }

    private static String sandPrice(JsonObject s, JsonObject yard) {
        return yard == null ? "" : amount(number(str(s, "QTY")) * yard.get("SAND_PRICE").getAsDouble());
    }

    /** A sand order request as the previous-requests lists show it (BulkAprReqPkg FTYPE 3, FCODE 0). */
    private JsonObject requestView(JsonObject s, JsonObject order) {
        JsonObject o = new JsonObject();
        o.addProperty("TRANSACTION_ID", str(order, "E_TRANSACTION_ID"));
        o.addProperty("ORDER_ID", str(order, "E_TRANSACTION_ID"));
        o.addProperty("CUSTOMER_ID", str(order, "E_CUSTOMER_ID"));
        o.addProperty("FULL_NAME", str(order, "E_FULL_NAME"));
        o.addProperty("WORK_ORDER", str(order, "E_WORK_ORDER"));
        o.addProperty("TYPE_OF_CONSTRUCTION", str(order, "E_TYPE_OF_CONSTRUCTION"));
        o.addProperty("SIZE_OF_CONSTRUCTION", str(order, "E_SIZE_OF_CONSTRUCTION"));
        o.addProperty("MAX_PERMITTED_SAND_QTY", str(order, "E_MAX_PERMITTED_SAND_QTY"));
        o.addProperty("STATUS", str(order, "STATUS"));
        o.addProperty("APPROVED_DATE", str(order, "APPROVED_DATE"));
        o.addProperty("SUMSCHEDULE_SAND_QTY", amount(scheduled(str(order, "E_TRANSACTION_ID"))));
        o.addProperty("SCHEDULE_NUMBER", str(s, "SCHEDULE_NUMBER"));
        o.addProperty("SCHEDULE_SAND_QTY", str(s, "QTY"));
        o.addProperty("SCHEDULE_FROMDATE", str(s, "FROMDATE"));
        o.addProperty("SCHEDULE_TODATE", str(s, "TODATE"));
        o.addProperty("STOCKYARD_PREFER1", str(s, "STOCKYARD_ID"));
        o.addProperty("DENOMINATION_VALUE", str(s, "DENOMINATION_VALUE"));
        o.addProperty("DENOMINATION_MULTIPLE", str(s, "DENOMINATION_MULTIPLE"));
        o.addProperty("APPROVED_STATUS", str(s, "STATUS"));
        o.addProperty("REMARKS", str(s, "REMARKS"));
        o.addProperty("DATETIME", str(s, "CAPTUREDATETIME"));
        o.addProperty("DOOR_DELIVERY", "0");
        return o;
    }

    /** A schedule as the order-schedules screen shows it (BulkAprReqPkg FTYPE 3, FCODE 1). */
    private JsonObject scheduleView(JsonObject s, JsonObject order) {
        JsonObject yard = stockyard(str(s, "STOCKYARD_ID"));
        JsonObject o = new JsonObject();
        o.addProperty("ORDERID", str(s, "ORDER_ID"));
        o.addProperty("BULK_STOCKORDER_ID", str(s, "ORDER_ID"));
        o.addProperty("SCHEDULE_NUMBER", str(s, "SCHEDULE_NUMBER"));
        o.addProperty("STOCKYARD_ID", str(s, "STOCKYARD_ID"));
        o.addProperty("STOCKYARD_NAME", yard == null ? "" : str(yard, "STOCKYARD_NAME"));
        o.addProperty("SCHEDULE_SAND_QTY", str(s, "QTY"));
        o.addProperty("ACTUAL_SAND_QTY", str(s, "ACTUAL_QTY"));
        o.addProperty("SCHEDULE_FROMDATE", str(s, "FROMDATE"));
        o.addProperty("SCHEDULE_TODATE", str(s, "TODATE"));
        o.addProperty("APPROVED_STATUS", str(s, "STATUS"));
        o.addProperty("STATUS", str(s, "STATUS"));
        o.addProperty("DENOMINATION_VALUE", str(s, "DENOMINATION_VALUE"));
        o.addProperty("DENOMINATION_MULTIPLE", str(s, "DENOMINATION_MULTIPLE"));
        o.addProperty("PRICE_PER_TON", yard == null ? "" : amount(yard.get("SAND_PRICE").getAsDouble()));
        o.addProperty("SAND_PRICE", sandPrice(s, yard));
        o.addProperty("SOURCE_LAT", yard == null ? "" : str(yard, "STOCKYARD_LAT"));
        o.addProperty("SOURCE_LONG", yard == null ? "" : str(yard, "STOCKYARD_LONG"));
        o.addProperty("DEST_LAT", str(order, "E_SITELAT"));
        o.addProperty("DEST_LONG", str(order, "E_SITELONG"));
        o.addProperty("GEO_ADDRESS", str(order, "E_CAP_GEOADDRESS"));
        o.addProperty("DISTRICT_ID", str(order, "E_DISTRICT_ID"));
        o.addProperty("REMARKS", str(s, "REMARKS"));
        o.addProperty("CAPTUREDATETIME", str(s, "CAPTUREDATETIME"));
        o.addProperty("DOOR_DELIVERY", "0");
        return o;
    }

    /** P_TYPE 3: the work orders assigned to P_CAPTURED_BY. */
    private JsonObject govtOrders(Request r) {
        if (!r.s("P_TYPE").equals("3"))
            throw SandApi.unsupported("work orders P_TYPE " + r.s("P_TYPE"));
        String userId = user(r.bearer);
        JsonArray list = new JsonArray();
        for (JsonObject o : govtOrders)
            if (str(o, "assigned_to").equals(userId) && r.s("P_CAPTURED_BY").equals(userId))
                list.add(pick(o, WORK_ORDER_KEYS));
        return list("workOrderInfo", list, "No work orders assigned");
    }

    /** FTYPE 5: a work order's schedules; 6: a private order's. */
    private JsonObject orderSchedules(Request r) {
        String ftype = r.s("FTYPE");
        if (!ftype.equals("5") && !ftype.equals("6"))
            throw SandApi.unsupported("order schedules FTYPE " + ftype);
        String userId = user(r.bearer);
        String orderId = r.s("F_ORDERID");
        JsonObject order = ftype.equals("5") ? govtOrder(orderId, userId) : privateOrder(orderId, userId);
        if (order == null)
            return code("102", "No such order");
        JsonArray list = new JsonArray();
        for (JsonObject s : schedulesOf(orderId))
            list.add(paymentView(s));
        return list("tblOrderSChedule", list, "No schedules for this order");
    }

    /** FTYPE 13: the user's private bulk orders, with what has been scheduled and dispatched on each. */
    private JsonObject privateOrders(Request r) {
        if (!r.s("FTYPE").equals("13"))
            throw SandApi.unsupported("bulk orders FTYPE " + r.s("FTYPE"));
        String userId = user(r.bearer);
        if (!r.s("username").equals(userId))
            return code("102", "No such user");
        JsonArray list = new JsonArray();
        for (JsonObject o : privateOrders) {
            if (!str(o, "E_Captuerby").equals(userId))
                continue;
            JsonObject row = o.deepCopy();
            String id = str(o, "E_TRANSACTION_ID");
            int count = 0;
            for (JsonObject s : schedulesOf(id))
                if (!str(s, "STATUS").equals(CANCELLED))
                    count++;
            row.addProperty("NOOFSCHEDULE", String.valueOf(count));
            row.addProperty("SUMSCHEDULE_SAND_QTY", amount(scheduled(id)));
            row.addProperty("DISPATCHSANDQTY", amount(dispatched(id)));
            list.add(row);
        }
        return list("tblBulkOrderli", list, "No bulk orders found");
    }

    // ---- BulkAprReqPkg

    private JsonObject requests(Request r) {
        String ftype = r.s("FTYPE");
        switch (ftype) {
            case "1": {
                user(r.bearer);
                JsonArray list = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("vehicles"))
                    list.add(e);
                return list("vehcileQuantityLoad", list, "No vehicle classes");
            }
            case "2": {
                user(r.bearer);
                JsonArray list = new JsonArray();
                for (JsonObject y : stockyards)
                    if (str(y, "district").equals(r.s("FDISTRICT"))) {
                        JsonObject row = y.deepCopy();
                        row.remove("district");
                        list.add(row);
                    }
                return list("tbl_Stockyard_Master_priceli", list, "No bulk stockyards in this district");
            }
            case "5": {
                user(r.bearer);
                JsonArray list = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("trips")) {
                    JsonObject o = new JsonObject();
                    o.add("NUM", e);
                    list.add(o);
                }
                return list("DenomValue", list, "No trip counts");
            }
            case "4":
                return newRequest(r);
            case "3":
                return orderRequests(r);
            case "6":
                return cancel(r);
            default:
                throw SandApi.unsupported("bulk requests FTYPE " + ftype);
        }
    }

    /**
     * A sand order request on an approved private order: either one stockyard and a vehicle class
     * with a trip count (SY_Pref1, Denomination, Denom_mul), or counts of 10 MT and 18 MT trucks
     * (SY_Pref2 "10,n", SY_Pref3 "18,n") that make up QUANTY.
     */
    private JsonObject newRequest(Request r) {
        String userId = user(r.bearer);
        JsonObject order = privateOrder(r.s("F_ORDERID"), userId);
        if (order == null || !r.s("username").equals(userId))
            return code("102", "No such bulk order");
        if (!str(order, "STATUS").equalsIgnoreCase("Approved"))
            return code("103", "The bulk order is not approved yet");
        double quantity = number(r.s("QUANTY"));
        String stockyardId = r.s("SY_Pref1");
        String value = r.s("Denomination"), multiple = r.s("Denom_mul");
        if (!r.s("SY_Pref2").isEmpty() || !r.s("SY_Pref3").isEmpty()) {
            double tens = trucks(r.s("SY_Pref2"), "10"), eighteens = trucks(r.s("SY_Pref3"), "18");
            if (Double.isNaN(tens) || Double.isNaN(eighteens) || tens * 10 + eighteens * 18 != quantity)
                return code("104", "The truck counts do not make up the quantity");
            value = "10,18";
            multiple = amount(tens) + "," + amount(eighteens);
        } else if (stockyard(stockyardId) == null) {
            return code("104", "Please select a stockyard");
        } else if (number(value) * number(multiple) != quantity) {
            return code("104", "The trips do not make up the quantity");
        }
        JsonObject dates = dates(r.s("FROMDATE"), r.s("TODATE"));
        if (dates != null)
            return dates;
        if (!(quantity > 0))
            return code("104", "Please enter the quantity");
        double balance = number(str(order, "E_MAX_PERMITTED_SAND_QTY")) - scheduled(str(order, "E_TRANSACTION_ID"));
        if (quantity > balance)
            return code("105", "Quantity exceeds the balance of the bulk order (" + amount(balance) + " MT)");
        JsonObject s = addSchedule(str(order, "E_TRANSACTION_ID"), quantity, r.s("FROMDATE"), r.s("TODATE"), r.s("Remarks"));
        s.addProperty("STOCKYARD_ID", stockyardId);
        s.addProperty("DENOMINATION_VALUE", value);
        s.addProperty("DENOMINATION_MULTIPLE", multiple);
        return code("100", "Sand order request " + str(s, "SCHEDULE_NUMBER") + " submitted");
    }

    /** "10,3" with size "10" gives 3; an empty count is 0. */
    private static double trucks(String pref, String size) {
        if (!pref.startsWith(size + ","))
            return Double.NaN;
        String count = pref.substring(size.length() + 1).trim();
        return count.isEmpty() ? 0 : number(count);
    }

    /** dd-MM-yyyy, the from-date not before today and the to-date not before it; null when fine. */
    private static JsonObject dates(String from, String to) {
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
        format.setLenient(false);
        try {
            Date f = format.parse(from), t = format.parse(to);
            if (f.before(format.parse(format.format(new Date()))))
                return code("106", "The schedule from date is in the past");
            if (t.before(f))
                return code("106", "The schedule to date is before the from date");
            return null;
        } catch (ParseException e) {
            return code("106", "Please select the schedule dates");
        }
    }

    private JsonObject addSchedule(String orderId, double quantity, String from, String to, String remarks) {
        JsonObject s = new JsonObject();
        s.addProperty("SCHEDULE_NUMBER", String.format("SCH%06d", 200000 + nextNumber++));
        s.addProperty("ORDER_ID", orderId);
        s.addProperty("STOCKYARD_ID", "");
        s.addProperty("QTY", amount(quantity));
        s.addProperty("ACTUAL_QTY", amount(quantity));
        s.addProperty("FROMDATE", from);
        s.addProperty("TODATE", to);
        s.addProperty("STATUS", PENDING);
        s.addProperty("PAYMENT_DATE", "");
        s.addProperty("CAPTUREDATETIME", new SimpleDateFormat("dd-MM-yyyy HH:mm").format(new Date()));
        s.addProperty("DENOMINATION_VALUE", "");
        s.addProperty("DENOMINATION_MULTIPLE", "");
        s.addProperty("REMARKS", remarks);
        schedules.add(s);
        return s;
    }

    /** FCODE 0: every request on the order; 1: its schedules still standing (not cancelled). */
    private JsonObject orderRequests(Request r) {
        String userId = user(r.bearer);
        JsonObject order = privateOrder(r.s("F_ORDERID"), userId);
        if (order == null || !r.s("username").equals(userId))
            return code("102", "No such bulk order");
        boolean all = r.s("FCODE").equals("0");
        JsonArray list = new JsonArray();
        for (JsonObject s : schedulesOf(str(order, "E_TRANSACTION_ID")))
            if (all)
                list.add(requestView(s, order));
            else if (!str(s, "STATUS").equals(CANCELLED))
                list.add(scheduleView(s, order));
        return list("tblBulkOrderli", list, "No sand order requests on this bulk order");
    }

    /** P_ACT_STA 3: cancels the schedule F_ORDERID of one of the user's orders, unless it is paid. */
    private JsonObject cancel(Request r) {
        String userId = user(r.bearer);
        if (!r.s("P_ACT_STA").equals("3") || !r.s("username").equals(userId))
            return code("102", "Invalid cancellation");
        for (JsonObject s : schedules) {
            if (!str(s, "SCHEDULE_NUMBER").equals(r.s("F_ORDERID")))
                continue;
            String orderId = str(s, "ORDER_ID");
            if (privateOrder(orderId, userId) == null && govtOrder(orderId, userId) == null)
                break;
            if (str(s, "STATUS").equals(CANCELLED))
                return code("103", "The sand order request is already cancelled");
            if (str(s, "STATUS").equals(PAID))
                return code("103", "A paid schedule can't be cancelled");
            s.addProperty("STATUS", CANCELLED);
            return code("100", "Sand order request " + str(s, "SCHEDULE_NUMBER") + " cancelled");
        }
        return code("102", "No such sand order request");
    }

    /** FTYPE 1: a schedule request on a work order assigned to E_OTP_CAPTUERBY. */
    private JsonObject govtRequest(Request r) {
        if (!r.s("FTYPE").equals("1"))
            throw SandApi.unsupported("govt request FTYPE " + r.s("FTYPE"));
        String userId = user(r.bearer);
        JsonObject order = govtOrder(r.s("F_ORDERID"), userId);
        if (order == null || !r.s("E_OTP_CAPTUERBY").equals(userId))
            return code("102", "No such work order");
        double quantity = number(r.s("FSchQUANTY"));
        if (!(quantity > 0))
            return code("104", "Please enter the sand quantity");
        JsonObject dates = dates(r.s("FROMDATE"), r.s("TODATE"));
        if (dates != null)
            return dates;
        double balance = number(str(order, "PERMIT_QUANTITY")) - scheduled(str(order, "ORDER_ID"));
        if (quantity > balance)
            return code("105", "Quantity exceeds the balance of the work order (" + amount(balance) + " MT)");
        JsonObject s = addSchedule(str(order, "ORDER_ID"), quantity, r.s("FROMDATE"), r.s("TODATE"), r.s("Remarks"));
        return code("100", "Sand order request " + str(s, "SCHEDULE_NUMBER") + " submitted");
    }

    /** FTYPE 3: the trips dispatched on the order or schedule named by username. */
    private JsonObject dispatches(Request r) {
        String id = r.s("username");
        List<JsonObject> named = new ArrayList<>();
        for (JsonObject s : schedules)
            if (str(s, "SCHEDULE_NUMBER").equals(id) || str(s, "ORDER_ID").equals(id))
                named.add(s);
        if (!r.s("FTYPE").equals("3") || named.isEmpty())
            throw SandApi.unsupported("dispatches of " + id);
        String userId = user(r.bearer);
        String orderId = str(named.get(0), "ORDER_ID");
        if (govtOrder(orderId, userId) == null && privateOrder(orderId, userId) == null)
            return code("101", "Order not found");
        JsonArray list = new JsonArray();
        for (JsonObject s : named) {
            JsonObject yard = stockyard(str(s, "STOCKYARD_ID"));
            for (JsonObject d : dispatches)
                if (str(d, "SCHEDULE_NUMBER").equals(str(s, "SCHEDULE_NUMBER"))) {
                    JsonObject o = d.deepCopy();
                    o.addProperty("TRANSACTION_ID", str(s, "SCHEDULE_NUMBER"));
                    o.addProperty("ORDER_ID", orderId);
                    o.addProperty("STOCKYARD_ID", str(s, "STOCKYARD_ID"));
                    o.addProperty("STOCKYARD_NAME", yard == null ? "" : str(yard, "STOCKYARD_NAME"));
                    list.add(o);
                }
        }
        return list("tblStockyardDispatchli", list, "No dispatches yet for " + id);
    }

    // ---- QR code

    /** F_ORDERID: a schedule number, or an order id (the order with its paid schedules). */
    private JsonObject qrCode(Request r) {
        String userId = user(r.bearer);
        String id = r.s("F_ORDERID");
        StringBuilder text = null;
        for (JsonObject s : schedules) {
            String orderId = str(s, "ORDER_ID");
            if (str(s, "SCHEDULE_NUMBER").equals(id) && (govtOrder(orderId, userId) != null || privateOrder(orderId, userId) != null)) {
                text = new StringBuilder("SCHEDULE:").append(id).append(";ORDER:").append(orderId);
                appendSchedule(text, s);
            }
        }
        if (text == null && (govtOrder(id, userId) != null || privateOrder(id, userId) != null)) {
            text = new StringBuilder("ORDER:").append(id);
            for (JsonObject s : schedulesOf(id))
                if (str(s, "STATUS").equals(PAID)) {
                    text.append(";SCHEDULE:").append(str(s, "SCHEDULE_NUMBER"));
                    appendSchedule(text, s);
                }
        }
        if (text == null)
            return code("101", "No such order or schedule");
        JsonObject o = code("100", "QR code generated");
        o.addProperty("Base64String", qrPng(text.toString()));
        return o;
    }

    private void appendSchedule(StringBuilder text, JsonObject s) {
        JsonObject yard = stockyard(str(s, "STOCKYARD_ID"));
        text.append(";QTY:").append(str(s, "QTY")).append(" MT;STOCKYARD:").append(yard == null ? "" : str(yard, "STOCKYARD_NAME"))
                .append(";FROM:").append(str(s, "FROMDATE")).append(";TO:").append(str(s, "TODATE"))
                .append(";STATUS:").append(str(s, "STATUS"));
    }

    /** The text as a QR code, 4 pixels a module with the quiet zone, PNG in Base64. */
    static String qrPng(String text) {
        if (System.getProperty("java.awt.headless") == null)
            System.setProperty("java.awt.headless", "true");
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0);
            int scale = 4, size = matrix.getWidth() * scale;
            BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_BYTE_BINARY);
            for (int y = 0; y < size; y++)
                for (int x = 0; x < size; x++)
                    image.setRGB(x, y, matrix.get(x / scale, y / scale) ? 0xFF000000 : 0xFFFFFFFF);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- transport price

    /**
     * FTYPE 3 / P_TYPE 3: transport of a schedule over P_DISTANCE metres, P_QUANTITY MT a trip,
     * P_TRIPS trips: the distance rounded up to the slab, times the rate per km per MT.
     */
    private JsonObject price(Request r) {
        if (!r.s("FTYPE").equals("3") || !r.s("P_TYPE").equals("3"))
            throw SandApi.unsupported("bulk price FTYPE " + r.s("FTYPE"));
        user(r.bearer);
        double meters = number(r.s("P_DISTANCE")), perTrip = number(r.s("P_QUANTITY")), trips = number(r.s("P_TRIPS"));
        if (!(meters > 0) || !(perTrip > 0) || !(trips > 0))
            return code("101", "Distance, quantity and trips are needed");
        JsonObject transport = data.getAsJsonObject("transport");
        int slabKm = transport.get("slab_km").getAsInt();
        long slab = (long) Math.ceil(meters / 1000 / slabKm) * slabKm;
        double tripPrice = slab * transport.get("rate_per_km_per_mt").getAsDouble() * perTrip;
        JsonObject o = code("100", "Success");
        o.addProperty("distance", amount(meters / 1000));
        o.addProperty("slab", String.valueOf(slab));
        o.addProperty("quantity", amount(perTrip * trips));
        o.addProperty("pertrip", amount(tripPrice));
        o.addProperty("price", amount(tripPrice * trips));
        return o;
    }

    // ---- work-order validated bulk order

    /** FTYPE 2: looks FileNo up in the building-plan registry and sends an OTP to the owner's mobile. */
    private JsonObject workOrder(Request r) {
        if (!r.s("FTYPE").equals("2"))
            throw SandApi.unsupported("building plan FTYPE " + r.s("FTYPE"));
        String userId = user(r.bearer);
        String fileNo = r.s("FileNo").trim().toUpperCase();
        JsonObject plan = buildingPlans.get(fileNo);
        if (plan == null)
            return code("101", "Invalid Work Order / Plan Approval Number");
        for (JsonObject o : privateOrders)
            if (str(o, "E_WORK_ORDER").equalsIgnoreCase(fileNo))
                return code("102", "A bulk order is already booked on this Work Order / Plan Approval Number");
        PlanCheck check = new PlanCheck();
        check.fileNo = fileNo;
        check.otp = state.digits(6);
        planChecks.put(userId, check);
        String mobile = str(plan.getAsJsonObject("OwnerDetails"), "Mobile");
        // The OTP is only written to standard output together with the mobile number, and nothing
        // is sent to that mobile. A new lookup by the same user replaces the check that was
        // pending.
        System.out.println("[SandBackend] OTP for " + mobile + ": " + check.otp + " (work order " + fileNo + ")");

        JsonObject details = new JsonObject();
        details.addProperty("RecordCount", "1");
        JsonArray files = new JsonArray();
        files.add(plan);
        details.add("FileDetails", files);
        JsonObject o = code("100", "OTP sent to the owner's mobile");
        o.add("Details", details);
        return o;
    }

    /** OTYPE 10: the OTP of the user's last work-order lookup. */
    private JsonObject workOrderOtp(Request r) {
        if (!r.s("OTYPE").equals("10"))
            throw SandApi.unsupported("OTP check OTYPE " + r.s("OTYPE"));
        String userId = user(r.bearer);
        PlanCheck check = planChecks.get(userId);
        if (check == null || !r.s("E_OPT_MOBILE_NUMBER").equals(userId) || !check.otp.equals(r.s("E_OTP").trim()))
            return code("101", "Invalid OTP");
        check.verified = true;
        return code("100", "OTP verified");
    }

    /**
     * The booking of a bulk order on the work order the user verified: a new private order waiting
     * for approval. Answers the bare text 100, else 101 (not verified) or 102 (incomplete).
     */
    private void booking(HttpExchange exchange) throws IOException {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String text;
        try (InputStream in = exchange.getRequestBody()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        int status = 200;
        String reply;
        try {
            String userId = user(auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null);
            JsonObject in = JsonParser.parseString(text).getAsJsonObject();
            PlanCheck check = planChecks.get(userId);
            if (check == null || !check.verified || !str(in, "E_WORK_ORDER").trim().equalsIgnoreCase(check.fileNo)
                    || !str(in, "E_Captuerby").equals(userId)) {
                reply = "101";
            } else if (str(in, "E_CERTIFICATE_UPLOAD").isEmpty() || str(in, "E_UPLOAD_SUPPORTING_DOC").isEmpty()
                    || !(number(str(in, "E_MAX_PERMITTED_SAND_QTY")) > 0)) {
                reply = "102";
            } else {
                JsonObject order = new JsonObject();
                for (String key : in.keySet())
                    if (!key.equals("E_CERTIFICATE_UPLOAD") && !key.equals("E_UPLOAD_SUPPORTING_DOC"))
                        order.add(key, in.get(key));
                order.addProperty("E_WORK_ORDER", check.fileNo);
                order.addProperty("E_TYPE_OF_CONSTRUCTION", str(data.getAsJsonObject("project_types"), str(in, "E_TYPE_OF_CONSTRUCTION")));
                order.addProperty("E_TRANSACTION_ID", String.format("BO%07d", 2400600 + nextNumber++));
                order.addProperty("E_CUSTOMER_ID", userId);
                order.addProperty("E_SITELAT", str(in, "E_CAP_LAT"));
                order.addProperty("E_SITELONG", str(in, "E_CAP_LONG"));
                order.addProperty("STATUS", PENDING);
                order.addProperty("E_STATUS", PENDING);
                order.addProperty("APPROVED_DATE", "");
                privateOrders.add(order);
                planChecks.remove(userId);
                reply = "100";
            }
        } catch (HttpError e) {
            status = e.status;
            reply = SandApi.error(e.status, e.getMessage()).body.toString();
        } catch (RuntimeException e) {
            status = 400;
            reply = SandApi.error(400, "Invalid request").body.toString();
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", status == 200 ? "text/plain; charset=utf-8" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- bulk home

    /** The user's quantities (MT): permitted on approved orders, paid for, dispatched, and the balance. */
    private JsonObject dashboard(Request r) {
        BackendState.User u = state.users.get(r.s("username"));
        if (u == null || !u.designation.equals("Bulk"))
            throw SandApi.unsupported("dashboard of a non-bulk user");
        String userId = user(r.bearer);
        if (!u.userId.equals(userId))
            return code("102", "No such user");
        double required = 0, consumed = 0, sent = 0;
        List<String> orders = new ArrayList<>();
        for (JsonObject o : govtOrders)
            if (str(o, "assigned_to").equals(userId)) {
                required += number(str(o, "PERMIT_QUANTITY"));
                orders.add(str(o, "ORDER_ID"));
            }
        for (JsonObject o : privateOrders)
            if (str(o, "E_Captuerby").equals(userId) && str(o, "STATUS").equalsIgnoreCase("Approved")) {
                required += number(str(o, "E_MAX_PERMITTED_SAND_QTY"));
                orders.add(str(o, "E_TRANSACTION_ID"));
            }
        for (String id : orders) {
            consumed += summed(id, PAID);
            sent += dispatched(id);
        }
        JsonObject o = code("100", "Success");
        o.addProperty("REQUIRED_QUANTITY", required);
        o.addProperty("CONSUMED_QUANTITY", consumed);
        o.addProperty("DISPATCH_QUANTITY", sent);
        o.addProperty("AVAILABLE_QUANTITY", required - consumed);
        return o;
    }

    /** FTYPE 2: the notices of the bulk home. */
    private JsonObject notices(Request r) {
        if (!r.s("FTYPE").equals("2"))
            throw SandApi.unsupported("notices FTYPE " + r.s("FTYPE"));
        user(r.bearer);
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("notices"))
            list.add(e);
        return list("tblNotificationli", list, "No updates");
    }
}
