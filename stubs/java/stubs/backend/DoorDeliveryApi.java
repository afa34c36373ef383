/*
 * Replacement backend: stands in for the app's own server, which can't be had here.
 * The general consumer's door-delivery order and repeat order (plain JSON on the legacy paths,
 * the session told by the bearer token): the current time against the booking hours, notices,
 * order check, saved delivery locations, the order form's masters, stockyards (where they lie,
 * price, stock, declaration), vehicles by distance, delivery hours, transport price, booking with
 * its rules, the consumer's latest order, an order's dispatches and the consumer as registered
 * (the first order's "registered address"). Seeded from doordelivery.json; the booking hours, the
 * stockyards and their stock are gc.json's (shared with GcApi) and the orders are
 * BackendState.gcOrders, where the orders booked here are kept (My bookings lists them) and
 * reserve their stockyard's stock.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.backend.BackendState.Session;
import stubs.backend.BackendState.User;
import stubs.backend.SandApi.HttpError;
import stubs.backend.SandApi.Request;

import static stubs.backend.BackendState.str;
import static stubs.backend.SandApi.code;
import static stubs.backend.SandApi.pick;
import static stubs.backend.SandApi.unsupported;

final class DoorDeliveryApi {

    /** Order dates as gc.json's orders have them. */
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm");

    private final BackendState state;
    private final ZoneId zone;
    private final String opens, closes;
    private final JsonObject sites, transport, limits, doorDelivery;
    private final JsonArray stockyards, notifications, vehicles, deliveryHours;
    private final Map<String, JsonArray> masters = new LinkedHashMap<>();
    private final List<JsonObject> orders;

    DoorDeliveryApi(SandApi api, BackendState state) {
        this.state = state;
        JsonObject data = state.data("doordelivery.json"), gc = state.data("gc.json");
        zone = ZoneId.of(str(data, "booking_zone"));
        opens = str(gc, "booking_opens");
        closes = str(gc, "booking_closes");
        stockyards = gc.getAsJsonArray("stockyards");
        orders = state.gcOrders;
        sites = data.getAsJsonObject("stockyard_sites");
        transport = data.getAsJsonObject("transport");
        limits = data.getAsJsonObject("limits");
        doorDelivery = data.getAsJsonObject("door_delivery");
        notifications = data.getAsJsonArray("notifications");
        vehicles = data.getAsJsonArray("vehicles");
        deliveryHours = data.getAsJsonArray("delivery_hours");
        masters.put("100", data.getAsJsonArray("type_of_work"));
        masters.put("101", data.getAsJsonArray("type_of_construction"));
        masters.put("102", data.getAsJsonArray("size_of_construction"));
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("saved_locations").entrySet())
            state.savedLocations.put(e.getKey(), e.getValue().getAsJsonArray());

        api.on("UMV0DXJUSG91CG", this::currentTime);
        api.on("NotificationGetVlZjd05XUnRSWGxpUw", this::notices);
        api.on("ordercheckVlZjd05XUnRSWGxpUw", this::orderCheck);
        api.on("geoadderessaddVlZjd05XUnRSWGxpUw", this::savedLocations);
        api.on("getmasterVlZjd05XUnRSWGxpUw", this::master);
        api.on("StockyardloadNEWVlZjd05XUnRSWGxpUw", this::stockyardsNew);
        api.on("StockyardloadVlZjd05XUnRSWGxpUw", this::stockyardDetails);
        api.on("stockyardalertVlZjd05XUnRSWGxpUw", this::stockyardAlert);
        api.on("StockQuantityloadVlZjd05XUnRSWGxpUw", this::requiredQuantities);
        api.on("QuantityLoadWithDistanceVlZjd05XUnRSWGxpUw", this::quantityLoads);
        api.on("fourdotfivedoorVlZjd05XUnRSWGxpUw", this::doorDeliveryQuantity);
        api.on("ESTIMATE_HOURS_LOADVlZjd05XUnRSWGxpUw", this::deliveryHours);
        api.on("GeoAddressTransportDistanceVlZjd05XUnRSWGxpUw", this::estimatedPrice);
        api.on("TM44A0JKVUTKAZFBEVBVZ084VlZjd05XUnRSWGxpUw", r -> book(r, true));
        api.on("TM44A0JKVUTKAZFBEVBVZ082VlZjd05XUnRSWGxpUw", r -> book(r, false));
        api.on("dataloadsecondorderVlZjd05XUnRSWGxpUw", this::latestOrder);
        api.on("orderdispatchVlZjd05XUnRSWGxpUw", this::dispatches);
        api.on("_mobgetdetails02092021", this::registeredConsumer);
    }

    /** The user of the live session the bearer token names; 401 sends the app back to login. */
    private User user(Request r) {
        Session s = r.bearer == null ? null : state.sessions.get(r.bearer);
        if (s == null || s.userId == null || !state.isLive(s) || !state.users.containsKey(s.userId))
            throw new HttpError(401, "Session expired");
        s.lastSeen = System.currentTimeMillis();
        return state.users.get(s.userId);
    }

    private ZonedDateTime now() {
        return ZonedDateTime.now(zone);
    }

    /** Between the booking hours (HH:mm; closing may be 24:00) on the server's clock. */
    private boolean bookingOpen() {
        String now = now().toLocalTime().toString().substring(0, 5);
        return now.compareTo(opens) >= 0 && now.compareTo(closes) < 0;
    }

    private static JsonObject list(String key, JsonArray rows) {
        if (rows.size() == 0)
            return code("101", "No records found");
        JsonObject o = code("100", "Success");
        o.add(key, rows);
        return o;
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    // ---- UMV0DXJUSG91CG: "1" while booking is open; the message is the hour of the day

    private JsonObject currentTime(Request r) {
        if (!r.s("FTYPE").equals("1"))
            throw unsupported("current time FTYPE " + r.s("FTYPE"));
        user(r);
        return code(bookingOpen() ? "1" : "0", String.valueOf(now().getHour()));
    }

    // ---- NotificationGet, a signed-in general consumer's: FTYPE 2 the booking guidelines (1 is LandingApi's)

    private JsonObject notices(Request r) {
        String ftype = r.s("FTYPE");
        if (!ftype.equals("2"))
            throw unsupported("notifications FTYPE " + ftype);
        if (!"General".equals(user(r).designation))
            throw unsupported("notifications FTYPE " + ftype + " of a bulk consumer");
        JsonArray rows = new JsonArray();
        for (JsonElement e : notifications)
            if (str(e.getAsJsonObject(), "FTYPE").equals(ftype)) {
                JsonObject row = pick(e.getAsJsonObject(), "E_Sno", "E_NOTIFICATION_NAME", "E_NOTIFICATION_TYPE");
                row.addProperty("E_NOTIFICATION_NAME", str(row, "E_NOTIFICATION_NAME").replace("{opens}", opens).replace("{closes}", closes));
                rows.add(row);
            }
        return list("tblNotificationli", rows);
    }

    // ---- ordercheck FTYPE 7: id 1 = a paid order before, check 1 = an order waiting for payment

    private JsonObject orderCheck(Request r) {
        if (!r.s("FTYPE").equals("7"))
            throw unsupported("order check FTYPE " + r.s("FTYPE"));
        User u = user(r);
        boolean paid = false, pending = false;
        for (JsonObject o : ordersOf(u.userId)) {
            paid |= str(o, "PAYMENT_STATUS").equals("Success");
            pending |= str(o, "PAYMENT_STATUS").equals("Pending");
        }
        JsonObject reply = code("100", "Success");
        reply.addProperty("id", paid ? "1" : "0");
        reply.addProperty("check", pending ? "1" : "0");
        return reply;
    }

    private List<JsonObject> ordersOf(String userId) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : orders)
            if (str(o, "USER_ID").equals(userId))
                mine.add(o);
        return mine;
    }

    // ---- geoadderessadd P_TYPE 3: the consumer's saved delivery locations

    private JsonObject savedLocations(Request r) {
        if (!r.s("P_TYPE").equals("3"))
            throw unsupported("saved locations P_TYPE " + r.s("P_TYPE"));
        User u = user(r);
        JsonArray rows = state.savedLocations.get(u.userId);
        if (rows == null || rows.size() == 0)
            return code("101", "No delivery locations saved");
        return list("DatesStockyardsli", rows);
    }

    // ---- getmaster FTYPE 1: FCODE 100 type of work, 101 type of construction, 102 size

    private JsonObject master(Request r) {
        JsonArray rows = masters.get(r.s("FCODE"));
        if (!r.s("FTYPE").equals("1") || rows == null)
            throw unsupported("master FTYPE " + r.s("FTYPE") + " FCODE " + r.s("FCODE"));
        user(r);
        JsonArray out = new JsonArray();
        for (JsonElement e : rows)
            out.add(pick(e.getAsJsonObject(), "ID", "CODE", "NAME"));
        return list("masterli", out);
    }

    // ---- stockyards: gc.json's, with where they lie and their declaration (stockyard_sites)

    private JsonObject stockyard(String id) {
        for (JsonElement e : stockyards)
            if (str(e.getAsJsonObject(), "E_STOCKYARD_ID").equals(id) && sites.has(id))
                return e.getAsJsonObject();
        return null;
    }

    private static JsonObject stockRow(JsonObject yard) {
        JsonObject row = pick(yard, "E_STOCKYARD_ID", "E_Stockyard_Name", "SAND_PRICE", "STOCKYARD_EXTENT", "SAND_SOLD");
        row.addProperty("SELLING_BAL", str(yard, "STOCKYARD_EXTENT"));
        return row;
    }

    /**
     * FTYPE 1: the district's (FDISTRICT) stockyards; 4: where the stockyard RDISTRICT (its id)
     * lies. (FTYPE 3, the district's stockyards with their stock, is GcApi's.)
     */
    private JsonObject stockyardsNew(Request r) {
        String ftype = r.s("FTYPE");
        if (!ftype.equals("1") && !ftype.equals("4"))
            throw unsupported("stockyards FTYPE " + ftype);
        user(r);
        if (ftype.equals("4")) {
            JsonObject yard = stockyard(r.s("RDISTRICT"));
            if (yard == null)
                return code("101", "Stockyard not found");
            JsonObject o = code("100", "Success");
            o.add("STOCKYARD_LAT", sites.getAsJsonObject(r.s("RDISTRICT")).get("lat"));
            o.add("STOCKYARD_LONG", sites.getAsJsonObject(r.s("RDISTRICT")).get("lng"));
            o.addProperty("SAND_PRICE", str(yard, "SAND_PRICE"));
            o.addProperty("STOCKYARD_EXTENT", str(yard, "STOCKYARD_EXTENT"));
            return o;
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : stockyards)
            if (str(e.getAsJsonObject(), "district").equals(r.s("FDISTRICT")) && stockyard(str(e.getAsJsonObject(), "E_STOCKYARD_ID")) != null)
                rows.add(stockRow(e.getAsJsonObject()));
        return list("tbl_Stockyard_Master_priceli", rows);
    }

    /** Stockyardload FTYPE 4: the stockyard FSTOCKYARDID's price and stock. */
    private JsonObject stockyardDetails(Request r) {
        if (!r.s("FTYPE").equals("4"))
            throw unsupported("stockyard details FTYPE " + r.s("FTYPE"));
        user(r);
        JsonObject yard = stockyard(r.s("FSTOCKYARDID"));
        if (yard == null)
            return code("101", "Stockyard not found");
        JsonArray rows = new JsonArray();
        rows.add(stockRow(yard));
        return list("tbl_Stockyard_Master_priceli", rows);
    }

    /** stockyardalert FTYPE 3: type "D" when the stockyard asks for a declaration (the message). */
    private JsonObject stockyardAlert(Request r) {
        if (!r.s("FTYPE").equals("3"))
            throw unsupported("stockyard alert FTYPE " + r.s("FTYPE"));
        user(r);
        if (stockyard(r.s("FSTOCKYARDID")) == null)
            return code("101", "Stockyard not found");
        JsonObject alert = sites.getAsJsonObject(r.s("FSTOCKYARDID")).getAsJsonObject("alert");
        JsonObject o = code("100", "Success");
        o.add("type", alert.get("type"));
        o.add("message", alert.get("message"));
        return o;
    }

    /** The vehicles the stockyard loads (from its MIN to its MAX MT). */
    private List<JsonObject> vehiclesOf(JsonObject yard) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : vehicles) {
            double mt = number(str(e.getAsJsonObject(), "QUANTITY"));
            if (mt >= number(str(yard, "MIN")) && mt <= number(str(yard, "MAX")))
                out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** StockQuantityload FTYPE 3: the quantities the stockyard FCODE gives out. */
    private JsonObject requiredQuantities(Request r) {
        if (!r.s("FTYPE").equals("3"))
            throw unsupported("quantities FTYPE " + r.s("FTYPE"));
        user(r);
        JsonObject yard = stockyard(r.s("FCODE"));
        if (yard == null)
            return code("101", "Stockyard not found");
        JsonArray rows = new JsonArray();
        for (JsonObject v : vehiclesOf(yard)) {
            JsonObject row = new JsonObject();
            row.addProperty("SandQuantity_CODE", str(v, "QUANTITY_CODE"));
            row.addProperty("SandQuantity_NAME", str(v, "QUANTITY"));
            row.addProperty("SandQuantity_Type", str(v, "QUANTITY_TYPE"));
            rows.add(row);
        }
        return list("sandQuantityli", rows);
    }

    /**
     * QuantityLoadWithDistance FTYPE 3: the stockyard FCODE's vehicles that go DIstance metres (a
     * vehicle without a limit of its own goes as far as the stockyard's DISTANCE in km).
     */
    private JsonObject quantityLoads(Request r) {
        if (!r.s("FTYPE").equals("3"))
            throw unsupported("quantity loads FTYPE " + r.s("FTYPE"));
        user(r);
        JsonObject yard = stockyard(r.s("FCODE"));
        if (yard == null)
            return code("101", "Stockyard not found");
        double km = number(r.s("DIstance")) / 1000;
        JsonArray rows = new JsonArray();
        for (JsonObject v : vehiclesOf(yard))
            if (km >= 0 && km <= number(v.has("max_km") ? str(v, "max_km") : str(yard, "DISTANCE")))
                rows.add(pick(v, "SNO", "DESCRIPTION", "QUANTITY", "QUANTITY_CODE", "QUANTITY_TYPE"));
        if (rows.size() == 0)
            return code("101", "No vehicle goes that far from this stockyard");
        return list("quantities", rows);
    }

    /** fourdotfivedoor: 100 when the district FDISTRICT has door delivery for QUANTY MT. */
    private JsonObject doorDeliveryQuantity(Request r) {
        user(r);
        boolean district = false, quantity = false;
        for (JsonElement d : doorDelivery.getAsJsonArray("districts"))
            district |= d.getAsString().equals(r.s("FDISTRICT"));
        for (JsonElement q : doorDelivery.getAsJsonArray("quantities"))
            quantity |= number(q.getAsString()) == number(r.s("QUANTY"));
        return district && quantity ? code("100", "Door delivery available")
                : code("101", "Door delivery is not available for this quantity here");
    }

    /** ESTIMATE_HOURS_LOAD P_TYPE 1: the delivery hours a consumer can ask for. */
    private JsonObject deliveryHours(Request r) {
        if (!r.s("P_TYPE").equals("1"))
            throw unsupported("hours P_TYPE " + r.s("P_TYPE"));
        user(r);
        return list("price", deliveryHours.deepCopy());
    }

    private double transportCost(double meters, double mt) {
        double km = Math.ceil(meters / 1000);
        return Math.max(transport.get("minimum").getAsDouble(), km * mt * transport.get("rate_per_km_per_mt").getAsDouble());
    }

    private static String money(double amount) {
        return String.format("%.2f", amount);
    }

    /**
     * GeoAddressTransportDistance: P_TYPE 2 the driving distance of P_DISTANCE metres in km; 1 the
     * transport of P_QUANTITY MT over it.
     */
    private JsonObject estimatedPrice(Request r) {
        String type = r.s("P_TYPE");
        if (!type.equals("1") && !type.equals("2"))
            throw unsupported("estimated price P_TYPE " + type);
        user(r);
        double meters = number(r.s("P_DISTANCE")), mt = number(r.s("P_QUANTITY"));
        if (meters <= 0 || (type.equals("1") && mt <= 0))
            return code("101", "Distance or quantity not valid");
        JsonObject o = code("100", "Success");
        o.addProperty("price", type.equals("2") ? String.format("%.1f", meters / 1000) : money(transportCost(meters, mt)));
        return o;
    }

    // ---- booking (084 door delivery, 082 first or repeat order)

    /**
     * Books P_REPORT_TYPE 2 (a new order; on the door-delivery path with the transport to the
     * given point) or 3 (a repeat of the consumer's order P_ORDER_ID). 105: the month's orders and
     * this one go over the monthly limit; 102: an order in the last days or one paid and not yet
     * delivered; 103: the stockyard has less than the quantity left; 101: a repeat order over what
     * is left of its permit. Reserves the quantity at the stockyard.
     */
    private JsonObject book(Request r, boolean doorDelivered) {
        User u = user(r);
        JsonObject yard = stockyard(r.s("E_Sand_Stockyard_ID"));
        double mt = number(r.s("E_Sand_Quantity"));
        String type = r.s("P_REPORT_TYPE");
        JsonObject permit = null;
        if (type.equals("3")) {
            for (JsonObject o : ordersOf(u.userId))
                if (str(o, "ORDER_ID").equals(r.s("P_ORDER_ID")))
                    permit = permitOf(o);
            if (permit == null)
                return code("101", "Previous order not found");
        } else if (!type.equals("2")) {
            return code("101", "Report type not valid");
        }
        if (yard == null || mt <= 0)
            return code("101", "Stockyard or quantity not valid");
        if (permit != null && mt > available(ordersOf(u.userId), permit))
            return code("101", "More than the quantity left of the permit");

        LocalDateTime now = now().toLocalDateTime();
        double month = 0;
        boolean recent = false;
        for (JsonObject o : ordersOf(u.userId)) {
            LocalDateTime at = LocalDateTime.parse(str(o, "ORDER_DATE"), DATE);
            if (at.getYear() == now.getYear() && at.getMonth() == now.getMonth())
                month += number(str(o, "SAND_QUANTITY"));
            recent |= at.isAfter(now.minusDays(limits.get("repeat_days").getAsLong()))
                    || (str(o, "PAYMENT_STATUS").equals("Success") && !str(o, "STATUS_TEXT").equals("Delivered"));
        }
        if (month + mt > limits.get("monthly_mt").getAsDouble())
            return code("105", "More than " + limits.get("monthly_mt").getAsString() + "MT already booked in the current month");
        if (recent)
            return code("102", "Already ordered within " + limits.get("repeat_days").getAsString() + " days or an order is awaiting dispatch");
        if (number(str(yard, "STOCKYARD_EXTENT")) < mt)
            return code("103", "Stockyard stock not available");

        double sand = number(str(yard, "SAND_PRICE")) * mt;
        double haul = doorDelivered ? transportCost(number(r.s("Distance")), mt) : 0;
        String id = "GC" + now.format(DateTimeFormatter.ofPattern("yyyyMMdd")) + String.format("%03d", orders.size() + 1);
        JsonObject order = new JsonObject();
        order.addProperty("ORDER_ID", id);
        order.addProperty("USER_ID", u.userId);
        order.addProperty("ORDER_DATE", now.format(DATE));
        order.addProperty("EXPECTED_DOD", "");
        order.addProperty("SAND_QUANTITY", r.s("E_Sand_Quantity"));
        order.addProperty("VEHICLE_TYPE", vehicleOf(mt));
        order.addProperty("SAND_PRICE", money(sand));
        order.addProperty("TRANSPORT_PRICE", money(haul));
        order.addProperty("CONVEYANCE_FEE", "0");
        order.addProperty("NET_PRICE", money(sand + haul));
        order.addProperty("PAYMENT_STATUS", "Pending");
        order.addProperty("PAYMENT_DATE", "");
        order.addProperty("STATUS_TEXT", "Payment pending");
        order.addProperty("STOCKYARD_ID", str(yard, "E_STOCKYARD_ID"));
        order.addProperty("DELIVERY_ADDRESS", r.s("ADDRESS"));
        order.addProperty("TRANSACTION_ID", "TR" + id);
        order.addProperty("PERMIT_ORDER_ID", permit == null ? id : str(permit, "ORDER_ID"));
        for (String key : new String[]{"TYPE_OF_WORK", "TYPE_OF_CONSTRUCTION", "SIZE_OF_CONSTRUCTION", "PERMIT_QUANTITY", "DISTRICT_ID"})
            order.addProperty(key, permit == null ? r.s(key) : str(permit, key));
        order.addProperty("DELIVERY_LAT_LNG", r.s("E_Delivery_Latitude") + "," + r.s("E_Delivery_Longitude"));
        order.addProperty("DISTANCE", r.s("Distance"));
        order.addProperty("DELIVERY_HOURS", r.s("delverytime"));
        order.add("DISPATCHES", new JsonArray());
        orders.add(order);
        yard.addProperty("STOCKYARD_EXTENT", number(str(yard, "STOCKYARD_EXTENT")) - mt);
        yard.addProperty("SAND_SOLD", number(str(yard, "SAND_SOLD")) + mt);

        JsonObject o = code("100", "Order booked");
        o.addProperty("trid", str(order, "TRANSACTION_ID"));
        o.addProperty("tramount", str(order, "NET_PRICE"));
        o.addProperty("trdate", str(order, "ORDER_DATE"));
        return o;
    }

    private String vehicleOf(double mt) {
        for (JsonElement e : vehicles)
            if (number(str(e.getAsJsonObject(), "QUANTITY")) == mt)
                return str(e.getAsJsonObject(), "QUANTITY_TYPE");
        return "";
    }

    /** The first order of the consumer's permit, which holds its type of work and size. */
    private JsonObject permitOf(JsonObject order) {
        for (JsonObject o : orders)
            if (str(o, "ORDER_ID").equals(str(order, "PERMIT_ORDER_ID")))
                return o;
        return order;
    }

    /** The MT the consumer's orders on the permit booked of it. */
    private double used(List<JsonObject> mine, JsonObject permit) {
        double used = 0;
        for (JsonObject o : mine)
            if (permitOf(o) == permit)
                used += number(str(o, "SAND_QUANTITY"));
        return used;
    }

    /** The MT left of the permit (GCDetailsOnlyActivity's available quantity). */
    private double available(List<JsonObject> mine, JsonObject permit) {
        return Math.max(0, number(str(permit, "PERMIT_QUANTITY")) - used(mine, permit));
    }

    private String masterName(String fcode, String id) {
        for (JsonElement e : masters.get(fcode))
            if (str(e.getAsJsonObject(), "CODE").equals(id) || str(e.getAsJsonObject(), "ID").equals(id))
                return str(e.getAsJsonObject(), "NAME");
        return "";
    }

    // ---- dataloadsecondorder FTYPE 3: the consumer and their latest order, with its permit

    private JsonObject latestOrder(Request r) {
        if (!r.s("FTYPE").equals("3"))
            throw unsupported("consumer details FTYPE " + r.s("FTYPE"));
        User u = user(r);
        List<JsonObject> mine = ordersOf(u.userId);
        if (mine.isEmpty())
            return code("101", "No sand orders found");
        JsonObject last = mine.get(mine.size() - 1);
        JsonObject permit = permitOf(last);
        JsonObject yard = stockyard(str(last, "STOCKYARD_ID"));
        JsonObject district = state.district(str(permit, "DISTRICT_ID"));
        // the mandal and GP/ward of the saved delivery location the permit's order went to
        JsonObject place = new JsonObject();
        for (JsonElement e : state.savedLocations.getOrDefault(u.userId, new JsonArray()))
            if ((str(e.getAsJsonObject(), "CAP_LAT") + "," + str(e.getAsJsonObject(), "CAP_LONG")).equals(str(permit, "DELIVERY_LAT_LNG")))
                place = e.getAsJsonObject();
        JsonObject mandal = state.mandal(str(place, "DISTRICT"), str(place, "RURAL_URBAN"), str(place, "MANDAL_CODE"));
        String village = state.villageName(str(place, "DISTRICT"), str(place, "RURAL_URBAN"), str(place, "MANDAL_CODE"), str(place, "PANCHAYATH_CODE"));

        JsonObject row = new JsonObject();
        row.addProperty("CUSTOMER_ID", u.userId);
        row.addProperty("CUSTOMER_NAME", u.name);
        row.addProperty("CUSTOMER_MOBILE", u.mobile);
        row.addProperty("order_id", str(permit, "ORDER_ID"));
        row.addProperty("TYPE_OF_WORK", masterName("100", str(permit, "TYPE_OF_WORK")));
        row.addProperty("TYPE_OF_CONSTRUCTION", masterName("101", str(permit, "TYPE_OF_CONSTRUCTION")));
        row.addProperty("SIZE_OF_CONSTRUCTION", masterName("102", str(permit, "SIZE_OF_CONSTRUCTION")));
        row.addProperty("MAX_PERMITED_QUANTITY", str(permit, "PERMIT_QUANTITY"));
        row.addProperty("PERMIT_QUANTITY", String.valueOf(used(mine, permit)));
        row.addProperty("AVAILABLE_QUANTITY", String.valueOf(available(mine, permit)));
        row.addProperty("TRANSACTION_ID", str(last, "TRANSACTION_ID"));
        row.addProperty("CAPTURE_DATETIME", str(last, "ORDER_DATE"));
        row.addProperty("TOTAL_PRICE", str(last, "NET_PRICE"));
        row.addProperty("PAYMENT_STATUS", str(last, "PAYMENT_STATUS"));
        row.addProperty("STATUS", str(last, "STATUS_TEXT"));
        row.addProperty("STOCKYARD_ID", str(last, "STOCKYARD_ID"));
        row.addProperty("STOCKYARD_NAME", yard == null ? "" : str(yard, "E_Stockyard_Name"));
        row.addProperty("DISTRICTID", str(permit, "DISTRICT_ID"));
        row.addProperty("DISTRICT", district == null ? "" : str(district, "district_name"));
        row.addProperty("MANDAL_NAME", mandal == null ? "" : str(mandal, "MANDAL_NAME"));
        row.addProperty("PANCHAYAT_NAME", village);
        JsonArray rows = new JsonArray();
        rows.add(row);
        return list("secondorderli", rows);
    }

    // ---- _mobgetdetails plain FTYPE 1: the consumer as registered (the first order's own address)

    private JsonObject registeredConsumer(Request r) {
        if (r.encrypted || !r.s("FTYPE").equals("1"))
            throw unsupported("details FTYPE " + r.s("FTYPE"));
        User u = user(r);
        JsonObject district = state.district(u.districtId);
        JsonObject row = new JsonObject();
        row.addProperty("E_CUSTOMER_ID", u.userId);
        row.addProperty("E_CUSTOMER_NAME", u.name);
        row.addProperty("E_CUSTOMER_MOBILE", u.mobile);
        row.addProperty("E_CUSTOMER_MAIL_ID", u.mail);
        row.addProperty("E_CUSTOMER_DISTRICT_ID", u.districtId);
        row.addProperty("E_CUSTOMER_DISTRICT_NAME", district == null ? "" : str(district, "district_name"));
        JsonArray rows = new JsonArray();
        rows.add(row);
        return list("tblCUSTOMERREGli", rows);
    }

    // ---- orderdispatch FTYPE 3: the dispatches of the consumer's order (username = its id)

    private JsonObject dispatches(Request r) {
        if (!r.s("FTYPE").equals("3"))
            throw unsupported("dispatches FTYPE " + r.s("FTYPE"));
        User u = user(r);
        for (JsonObject o : ordersOf(u.userId)) {
            if (!str(o, "ORDER_ID").equals(r.s("username")) && !str(o, "TRANSACTION_ID").equals(r.s("username")))
                continue;
            JsonObject yard = stockyard(str(o, "STOCKYARD_ID"));
            JsonArray rows = new JsonArray();
            if (o.has("DISPATCHES"))
                for (JsonElement e : o.getAsJsonArray("DISPATCHES")) {
                    JsonObject row = e.getAsJsonObject().deepCopy();
                    row.addProperty("ORDER_ID", str(o, "ORDER_ID"));
                    row.addProperty("TRANSACTION_ID", str(o, "TRANSACTION_ID"));
                    row.addProperty("STOCKYARD_ID", str(o, "STOCKYARD_ID"));
                    row.addProperty("STOCKYARD_NAME", yard == null ? "" : str(yard, "E_Stockyard_Name"));
                    row.addProperty("CUSTOMER_NAME", u.name);
                    row.addProperty("CUSTOMER_MOBILE", u.mobile);
                    rows.add(row);
                }
            return rows.size() == 0 ? code("101", "Not dispatched yet") : list("tblStockyardDispatchli", rows);
        }
        throw unsupported("dispatches of " + r.s("username"));
    }
}
