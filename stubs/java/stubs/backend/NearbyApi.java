/*
 * Replacement backend: stands in for the app's own server, which can't be had here.
 * A general consumer's sand order from a nearby stockyard (GcSandOrderBooking): the service
 * switch, the sand quantities and vehicles, the required quantities, the stockyard prices, the
 * order (101), the stockyards near the delivery point (122) or in another district (123), its
 * price from the road distance (118), adding it to the cart or starting its payment (117, 120),
 * the user's current order (125) and removing it from the cart (126). Seeded from nearby.json.
 * An order added to the cart or sent to payment joins the general consumer's orders
 * (BackendState.gcOrders, which My bookings lists). Orders stay unpaid: the payment gateway is not
 * rebuilt (its stand-in page answers unpaid).
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubs.backend.SandApi.HttpError;
import stubs.backend.SandApi.Request;

import static stubs.backend.BackendState.str;
import static stubs.backend.SandApi.code;

final class NearbyApi {

    static final String START_STOP = "_mobstartstop02092021";
    static final String GET_DETAILS = "_mobgetdetails02092021";
    static final String ORDER = "_mobsandorder02092021";
    static final String ORDER_CONFIRM = "_mobsandorderdetailsconfirm02092021";
    static final String QUANTITY_LOADS = "QuantityLoadWithDistanceVlZjd05XUnRSWGxpUw";
    static final String STOCKYARD_PRICE = "StockyardpriceVlZjd05XUnRSWGxpUw";
    static final String TRANSPORT_PRICE = "GeoAddressTransportDistanceVlZjd05XUnRSWGxpUw";

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy", Locale.ENGLISH);
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm", Locale.ENGLISH);

    /** CREATED by 101, PRICED by 118, IN_CART / PAYMENT_PENDING by 117 and 120, REMOVED by 126. */
    enum Status { CREATED, PRICED, IN_CART, PAYMENT_PENDING, REMOVED }

    static final class Order {
        String id, userId, userName, userMobile, deliveryMobile, vehicleType, date, address;
        double lat, lng, quantity;
        Status status = Status.CREATED;
        JsonObject yard;
        double roadKm, sandPrice, transportPrice, fee;
        String expDate = "";
        /** Its row among the general consumer's orders, once it is in the cart or in payment. */
        JsonObject row;
    }

    private final SandApi api;
    private final BackendState state;
    private final JsonObject service, pricing;
    private final JsonArray sandQuantities, vehicles, quantityLoads, stockyards;
    private final Map<String, Order> orders = new LinkedHashMap<>();

    NearbyApi(SandApi api, BackendState state) {
        this.api = api;
        this.state = state;
        JsonObject data = state.data("nearby.json");
        service = data.getAsJsonObject("service");
        pricing = data.getAsJsonObject("pricing");
        sandQuantities = data.getAsJsonArray("sand_quantities");
        vehicles = data.getAsJsonArray("vehicles");
        quantityLoads = data.getAsJsonArray("quantity_loads");
        stockyards = data.getAsJsonArray("stockyards");
        api.on(START_STOP, this::startStop);
        api.on(SandApi.DROPDOWN, this::dropdown);
        api.on(GET_DETAILS, this::orderedDetails);
        api.on(ORDER, this::createOrder);
        api.on(ORDER_CONFIRM, this::confirm);
        api.on(QUANTITY_LOADS, this::quantityLoads);
        api.on(STOCKYARD_PRICE, this::stockyardPrice);
        api.on(TRANSPORT_PRICE, this::transportPrice);
    }

    /**
     * The logged-in general consumer of an encrypted request; a pre-session (no user) is sent back
     * to log in, a bulk consumer's request goes on to the next handler of the path.
     */
    private String user(Request r) {
        BackendState.Session s = api.liveSession(r);
        if (s.userId == null)
            throw new HttpError(401, "Please login again");
        if (!"General".equals(state.users.get(s.userId).designation))
            throw SandApi.unsupported("not a general consumer's session");
        return s.userId;
    }

    private boolean open() {
        return str(service, "mobactive").equalsIgnoreCase("Y");
    }

    // ---- _mobstartstop02092021

    /** Whether booking from the app is open: mobactive Y, or N with the message and image to show. */
    private JsonObject startStop(Request r) {
        user(r);
        JsonObject o = code("100", open() ? "Service is active" : str(service, "message"));
        o.addProperty("mobactive", open() ? "Y" : "N");
        o.addProperty("commonmessage", str(service, "commonmessage"));
        o.addProperty("imgurl", str(service, "imgurl"));
        return o;
    }

    // ---- _mobdropdown02092021: 115 sand quantities, 105 vehicles of a quantity (input01)

    private JsonObject dropdown(Request r) {
        String typeid = r.s("typeid");
        if (!r.encrypted || !typeid.equals("115") && !typeid.equals("105"))
            throw SandApi.unsupported("dropdown typeid " + typeid);
        user(r);
        JsonArray list = new JsonArray();
        for (JsonElement e : typeid.equals("115") ? sandQuantities : vehicles) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            if (typeid.equals("105") && !str(o, "vehicle_weight").equals(r.s("input01")))
                continue;
            o.addProperty("STATUS", 1);
            o.addProperty("STATUS_TEXT", "Active");
            list.add(o);
        }
        if (list.size() == 0)
            return code("101", typeid.equals("115") ? "No sand quantities found" : "No vehicles found for " + r.s("input01") + " MT");
        JsonObject o = code("100", "Success");
        o.add("Details", list);
        return o;
    }

    // ---- _mobgetdetails02092021: 125 the user's current order, 126 remove it from the cart

    private JsonObject orderedDetails(Request r) {
        String typeid = r.s("typeid");
        if (!r.encrypted || !typeid.equals("125") && !typeid.equals("126"))
            throw SandApi.unsupported("details typeid " + typeid);
        String userId = user(r);
        if (!userId.equals(r.s("input01")))
            return code("101", "Invalid user");
        Order current = null;
        for (Order o : orders.values())
            if (o.userId.equals(userId) && (o.status == Status.IN_CART || o.status == Status.PAYMENT_PENDING))
                current = o;

        if (typeid.equals("126")) {
            if (current == null || !current.id.equals(r.s("input02")))
                return code("102", "No order in the cart");
            current.status = Status.REMOVED;
            state.gcOrders.remove(current.row);
            return code("100", "Your sand order is removed from the cart");
        }

        JsonObject d = new JsonObject();
        d.addProperty("ORDER_TIME_STATUS", open() ? "1" : "0");
        d.addProperty("STATUS_FOR_PROCESS", "1");
        // An unpaid order (added to the cart, or its payment not completed) waits in the cart
        // to be paid or removed; without one a new order can be booked.
        d.addProperty("IS_ADDED_TO_CART", current == null ? "0" : "1");
        if (current != null) {
            d.addProperty("ORDER_ID", current.id);
            d.addProperty("USER_ID", current.userId);
            d.addProperty("USER_NAME", current.userName);
            d.addProperty("MOBILE_NUMBER", current.deliveryMobile);
            d.addProperty("ADDRESS", current.address);
            d.addProperty("LAT_LONG", current.lat + "," + current.lng);
            d.addProperty("STOCKYARD_NAME", str(current.yard, "NAME"));
            d.addProperty("STOCKYARD_ADDRESS", str(current.yard, "ADDRESS"));
            d.addProperty("PAYMENT_TRANSACTION_ID", "");
            d.addProperty("ORDER_DATE", current.date);
            d.addProperty("SAND_QUANTITY", amount(current.quantity));
            d.addProperty("VEHICLE_TYPE", current.vehicleType);
            d.addProperty("SAND_PRICE", amount(current.sandPrice));
            d.addProperty("TRANSPORT_PRICE", amount(current.transportPrice));
            d.addProperty("TOTAL_PRICE", amount(total(current)));
            d.addProperty("DISTANCE", amount(current.roadKm));
            d.addProperty("PAYMENT_STATUS", "0");
            d.addProperty("PAYMENT_STATUS_MESSAGE", current.status == Status.IN_CART ? "Added to cart, not paid" : "Payment not completed");
            d.addProperty("ORDER_CHEK_MESSAGE", "Pay for this order or remove it from the cart to book another");
        }
        JsonArray details = new JsonArray();
        details.add(d);
        JsonObject o = code("100", "Success");
        o.add("Details", details);
        return o;
    }

    // ---- _mobsandorder02092021: 101 a new order

    /**
     * input01 name, 02 user mobile, 03 delivery mobile, 04 user id, 06 vehicle id, 07 sand
     * quantity (MT), 08 district, 09 R/U, 10 mandal, 11 village, 12 address, 13 street,
     * 14 pincode, 15 landmark, 16 the delivery point "lat,lng".
     */
    private JsonObject createOrder(Request r) {
        if (!r.encrypted || !r.s("typeid").equals("101"))
            throw SandApi.unsupported("order typeid " + r.s("typeid"));
        String userId = user(r);
        if (!userId.equals(r.s("input04")))
            return code("101", "Invalid user");
        for (Order o : orders.values())
            if (o.userId.equals(userId) && (o.status == Status.IN_CART || o.status == Status.PAYMENT_PENDING))
                return code("102", "Your order " + o.id + " is not paid yet: pay for it or remove it from the cart");

        JsonObject vehicle = null;
        for (JsonElement e : vehicles)
            if (str(e.getAsJsonObject(), "vehicle_id").equals(r.s("input06")))
                vehicle = e.getAsJsonObject();
        if (vehicle == null || !str(vehicle, "vehicle_weight").equals(r.s("input07")))
            return code("103", "Select the sand quantity and vehicle");
        JsonObject district = state.district(r.s("input08"));
        JsonObject mandal = state.mandal(r.s("input08"), r.s("input09"), r.s("input10"));
        JsonObject village = null;
        if (mandal != null)
            for (JsonElement e : mandal.getAsJsonArray("villages"))
                if (str(e.getAsJsonObject(), "PANCHAYATH_CODE").equals(r.s("input11")))
                    village = e.getAsJsonObject();
        if (district == null || village == null)
            return code("104", "Select the district, mandal and GP/ward of the delivery address");
        if (!r.s("input14").matches("5\\d{5}"))
            return code("105", "Enter a valid pincode");
        double[] point = OutsideServices.point(r.s("input16"));
        if (point == null)
            return code("106", "Delivery location not captured");

        Order o = new Order();
        o.id = "GC" + (100001 + orders.size());
        o.userId = userId;
        o.userName = r.s("input01");
        o.userMobile = r.s("input02");
        o.deliveryMobile = r.s("input03");
        o.vehicleType = str(vehicle, "vehicle_type");
        o.quantity = Double.parseDouble(r.s("input07"));
        o.lat = point[0];
        o.lng = point[1];
        o.date = LocalDateTime.now().format(DATE_TIME);
        o.address = String.join(", ", r.s("input12"), r.s("input13"), r.s("input15"), str(village, "PANCHAYAT_NAME"),
                str(mandal, "MANDAL_NAME"), str(district, "district_name"), r.s("input14"));
        orders.put(o.id, o);

        JsonObject detail = new JsonObject();
        detail.addProperty("ORDER_ID", o.id);
        JsonArray details = new JsonArray();
        details.add(detail);
        JsonObject reply = code("100", "Order created");
        reply.add("Details", details);
        return reply;
    }

    // ---- _mobsandorderdetailsconfirm02092021

    private JsonObject confirm(Request r) {
        switch (r.encrypted ? r.s("typeid") : "") {
            case "122":
            case "123":
                return nearBy(r);
            case "118":
                return price(r);
            case "117":
                return submit(r);
            case "120":
                return payCartOrder(r);
            default:
                throw SandApi.unsupported("order confirmation typeid " + r.s("typeid"));
        }
    }

    /**
     * 122: the stockyards within reach of the delivery point (input01, input02) for the order
     * (input10, else the user's latest); 123: those of district input04 not yet shown (input05,
     * comma separated ids). REACH_DISPLAY_STATUS "1" where the stock covers the order.
     */
    private JsonObject nearBy(Request r) {
        String userId = user(r);
        Order order = r.s("input10").isEmpty() ? latestOpen(userId) : orders.get(r.s("input10"));
        if (order == null || !order.userId.equals(userId))
            return code("101", "Confirm the delivery address first");
        double[] point = OutsideServices.point(r.s("input01") + "," + r.s("input02"));
        if (point == null)
            return code("102", "Delivery location not captured");
        boolean other = r.s("typeid").equals("123");
        List<String> shown = Arrays.asList(r.s("input05").split(","));

        List<JsonObject> yards = new ArrayList<>();
        for (JsonElement e : stockyards) {
            JsonObject y = e.getAsJsonObject();
            double km = OutsideServices.distance(point, new double[]{y.get("lat").getAsDouble(), y.get("lng").getAsDouble()}) / 1000;
            if (other ? str(y, "district_code").equals(r.s("input04")) && !shown.contains(str(y, "STOCK_YARD_ID"))
                    : km <= pricing.get("nearby_km").getAsDouble())
                yards.add(nearByDetail(y, km, order.quantity));
        }
        yards.sort((a, b) -> Double.compare(a.get("DISTANCE_IN_KM").getAsDouble(), b.get("DISTANCE_IN_KM").getAsDouble()));
        if (yards.isEmpty())
            return code("103", other ? "No other stockyards in the district" : "No stockyards within "
                    + str(pricing, "nearby_km") + " km of the delivery location");
        JsonArray details = new JsonArray();
        yards.forEach(details::add);
        JsonObject o = code("100", "Success");
        o.add("Details", details);
        return o;
    }

    private JsonObject nearByDetail(JsonObject y, double km, double quantity) {
        double available = available(y);
        boolean enough = available >= quantity;
        JsonObject d = new JsonObject();
        d.addProperty("STOCK_YARD_ID", str(y, "STOCK_YARD_ID"));
        d.addProperty("NAME", str(y, "NAME"));
        d.addProperty("TYPE", str(y, "TYPE"));
        d.addProperty("PRICE", amount(sandPrice(y, 1)));
        d.addProperty("TRANSPORT_PRICE", amount(transport(km, quantity)));
        d.addProperty("SERVICE_CHARGE", amount(pricing.get("online_process_fee").getAsDouble()));
        d.addProperty("STOCKYARD_LAT_LONG", str(y, "lat") + "," + str(y, "lng"));
        d.addProperty("DISTANCE_IN_KM", amount(km));
        d.addProperty("EXP_DATE", LocalDate.now().plusDays(pricing.get("delivery_days").getAsLong()).format(DATE));
        d.addProperty("REACH_DISPLAY_STATUS", enough ? "1" : "0");
        d.addProperty("REACH_DISTANCE_STATUS", enough ? "Available" : "Stock not sufficient: " + amount(available) + " MT left");
        d.addProperty("KM_BELOW_20_STATUS", "0");
        d.addProperty("KM_BELOW_20_STATUS_TEXT", "");
        d.addProperty("STATUS", enough ? "1" : "0");
        d.addProperty("STATUS_TEXT", enough ? "Available" : "Quota reached");
        return d;
    }

    /** 118: input01 road distance (m), 02 order, 03 stockyard, 07 duration (s): the order's price. */
    private JsonObject price(Request r) {
        Order order = own(r, r.s("input02"));
        if (order == null || order.status != Status.CREATED && order.status != Status.PRICED)
            return code("101", "Order not found");
        JsonObject yard = yard(r.s("input03"));
        if (yard == null)
            return code("102", "Stockyard not found");
        double meters = number(r.s("input01"));
        if (meters <= 0)
            return code("103", "Distance not captured");
        if (available(yard) < order.quantity)
            return code("104", "Stock not available at " + str(yard, "NAME") + " for " + amount(order.quantity) + " MT");
        order.yard = yard;
        order.roadKm = meters / 1000;
        order.sandPrice = sandPrice(yard, order.quantity);
        order.transportPrice = transport(order.roadKm, order.quantity);
        order.fee = pricing.get("online_process_fee").getAsDouble();
        order.expDate = LocalDate.now().plusDays(pricing.get("delivery_days").getAsLong()).format(DATE);
        order.status = Status.PRICED;

        JsonObject d = new JsonObject();
        d.addProperty("GOOGLE_DISTANCE", amount(order.roadKm));
        d.addProperty("DISTANCE", amount(order.roadKm));
        d.addProperty("QUANTITY", amount(order.quantity));
        d.addProperty("SAND_PRICE", amount(order.sandPrice));
        d.addProperty("SAND_PRICE_TEXT", "Sand price (" + amount(order.quantity) + " MT)");
        d.addProperty("TRANSPORT_PRICE", amount(order.transportPrice));
        d.addProperty("TRANSPORT_PRICE_TEXT", "Transport (" + amount(order.roadKm) + " km)");
        d.addProperty("ONLINE_PROCESS_PRICE", amount(order.fee));
        d.addProperty("NET_PRICE", amount(total(order)));
        d.addProperty("STATUS", "1");
        d.addProperty("STATUS_TEXT", "Priced");
        JsonArray details = new JsonArray();
        details.add(d);
        JsonObject o = code("100", "Success");
        o.add("Details", details);
        return o;
    }

    /** 117: input06 the priced order, 02 its stockyard; input11 "1" adds it to the cart, "0" starts its payment. */
    private JsonObject submit(Request r) {
        Order order = own(r, r.s("input06"));
        if (order == null || order.status != Status.PRICED || !str(order.yard, "STOCK_YARD_ID").equals(r.s("input02")))
            return code("101", "Select a stockyard for the order first");
        if (available(order.yard) < order.quantity)
            return code("102", "Stock not available at " + str(order.yard, "NAME") + " for " + amount(order.quantity) + " MT");
        book(order, r.s("input11").equals("1") ? Status.IN_CART : Status.PAYMENT_PENDING);
        return code("100", order.status == Status.IN_CART ? "Your sand order is added to the cart" : "Proceed to payment");
    }

    /** 120: input01 the order in the cart, whose payment starts. */
    private JsonObject payCartOrder(Request r) {
        Order order = own(r, r.s("input01"));
        if (order == null || order.status != Status.IN_CART && order.status != Status.PAYMENT_PENDING)
            return code("101", "No order in the cart");
        book(order, Status.PAYMENT_PENDING);
        return code("100", "Proceed to payment");
    }

    /** The order in the cart or in payment, as a row of the user's orders (keys as gc.json's). */
    private void book(Order order, Status status) {
        order.status = status;
        if (order.row == null) {
            order.row = new JsonObject();
            state.gcOrders.add(order.row);
        }
        JsonObject row = order.row;
        row.addProperty("ORDER_ID", order.id);
        row.addProperty("USER_ID", order.userId);
        row.addProperty("ORDER_DATE", order.date);
        row.addProperty("EXPECTED_DOD", order.expDate);
        row.addProperty("SAND_QUANTITY", amount(order.quantity));
        row.addProperty("VEHICLE_TYPE", order.vehicleType);
        row.addProperty("SAND_PRICE", amount(order.sandPrice));
        row.addProperty("TRANSPORT_PRICE", amount(order.transportPrice));
        row.addProperty("CONVEYANCE_FEE", amount(order.fee));
        row.addProperty("NET_PRICE", amount(total(order)));
        row.addProperty("PAYMENT_STATUS", "Pending");
        row.addProperty("PAYMENT_DATE", "");
        row.addProperty("STATUS_TEXT", status == Status.IN_CART ? "In cart" : "Payment pending");
        row.addProperty("STOCKYARD_ID", str(order.yard, "STOCK_YARD_ID"));
        row.addProperty("REACH_NAME", str(order.yard, "NAME"));
        row.addProperty("STOCKYARD_ADDRESS", str(order.yard, "ADDRESS"));
        row.addProperty("DELIVERY_ADDRESS", order.address);
    }

    private Order own(Request r, String orderId) {
        String userId = user(r);
        Order o = orders.get(orderId);
        return o != null && o.userId.equals(userId) ? o : null;
    }

    private Order latestOpen(String userId) {
        Order latest = null;
        for (Order o : orders.values())
            if (o.userId.equals(userId) && (o.status == Status.CREATED || o.status == Status.PRICED))
                latest = o;
        return latest;
    }

    // ---- QuantityLoadWithDistanceVlZjd05XUnRSWGxpUw (plain): FTYPE 5

    /** The required quantities offered for a road distance (DIstance, m; 0 before one is known). */
    private JsonObject quantityLoads(Request r) {
        if (!r.s("FTYPE").equals("5"))
            throw SandApi.unsupported("quantity loads FTYPE " + r.s("FTYPE"));
        double km = number(r.s("DIstance")) / 1000;
        JsonArray list = new JsonArray();
        for (JsonElement e : quantityLoads) {
            JsonObject q = e.getAsJsonObject().deepCopy();
            double max = q.remove("max_km").getAsDouble();
            if (max == 0 || km <= max)
                list.add(q);
        }
        JsonObject o = code(list.size() > 0 ? "100" : "101", list.size() > 0 ? "Success" : "No quantities for this distance");
        o.add("quantities", list);
        return o;
    }

    // ---- StockyardpriceVlZjd05XUnRSWGxpUw (plain): FTYPE 1

    /** The lowest price and loading charge per MT in district FDISTRICT (or of stockyard FSTOCKYARDID). */
    private JsonObject stockyardPrice(Request r) {
        if (!r.s("FTYPE").equals("1"))
            throw SandApi.unsupported("stockyard price FTYPE " + r.s("FTYPE"));
        JsonObject best = null;
        for (JsonElement e : stockyards) {
            JsonObject y = e.getAsJsonObject();
            boolean match = r.s("FSTOCKYARDID").isEmpty() ? str(y, "district_code").equals(r.s("FDISTRICT"))
                    : str(y, "STOCK_YARD_ID").equals(r.s("FSTOCKYARDID"));
            if (match && (best == null || y.get("price_per_mt").getAsDouble() < best.get("price_per_mt").getAsDouble()))
                best = y;
        }
        if (best == null)
            return code("101", "No stockyards in the district");
        JsonObject p = new JsonObject();
        p.addProperty("E_STOCKYARD_ID", str(best, "STOCK_YARD_ID"));
        p.addProperty("E_Stockyard_Name", str(best, "NAME"));
        p.addProperty("SAND_PRICE", best.get("price_per_mt").getAsDouble());
        p.addProperty("DEPO_TRANSPORT", best.get("handling_per_mt").getAsDouble());
        p.addProperty("SELLING_BAL", available(best));
        JsonArray list = new JsonArray();
        list.add(p);
        JsonObject o = code("100", "Success");
        o.add("tbl_Stockyard_Master_priceli", list);
        return o;
    }

    // ---- GeoAddressTransportDistanceVlZjd05XUnRSWGxpUw (plain): P_TYPE 5

    /** The transport price for P_QUANTITY MT over P_DISTANCE metres. */
    private JsonObject transportPrice(Request r) {
        if (!r.s("P_TYPE").equals("5"))
            throw SandApi.unsupported("transport price P_TYPE " + r.s("P_TYPE"));
        JsonObject o = code("100", "Success");
        o.addProperty("price", amount(transport(number(r.s("P_DISTANCE")) / 1000, number(r.s("P_QUANTITY")))));
        return o;
    }

    // ---- stock and prices

    private JsonObject yard(String id) {
        for (JsonElement e : stockyards)
            if (str(e.getAsJsonObject(), "STOCK_YARD_ID").equals(id))
                return e.getAsJsonObject();
        return null;
    }

    /** Stock less what unpaid orders in the cart or in payment hold. */
    private double available(JsonObject yard) {
        double held = 0;
        for (Order o : orders.values())
            if (o.yard == yard && (o.status == Status.IN_CART || o.status == Status.PAYMENT_PENDING))
                held += o.quantity;
        return yard.get("stock_mt").getAsDouble() - held;
    }

    private static double sandPrice(JsonObject yard, double quantity) {
        return (yard.get("price_per_mt").getAsDouble() + yard.get("handling_per_mt").getAsDouble()) * quantity;
    }

    private double transport(double km, double quantity) {
        return Math.round(pricing.get("transport_per_km_per_mt").getAsDouble() * km * quantity);
    }

    private static double total(Order o) {
        return o.sandPrice + o.transportPrice + o.fee;
    }

    private static String amount(double v) {
        return String.format(Locale.ENGLISH, "%.2f", v);
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
