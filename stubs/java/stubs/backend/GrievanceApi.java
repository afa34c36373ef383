/*
 * Replacement backend: stands in for the app's own server, which can't be had here.
 * Grievances (categories, registering one, the user's list with each one's status) and the payment
 * status of an order, seeded from stubs/backend-data/grievances.json; general consumers' orders are
 * those of BackendState.gcOrders.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.backend.BackendState.Session;

import static stubs.backend.BackendState.str;

final class GrievanceApi {

    static final String PAYMENT = "_mobsandpayment02092021";
    static final String CATEGORIES = "grivancecategorygetVlZjd05XUnRSWGxpUw";
    static final String LIST = "grivancegetVlZjd05XUnRSWGxpUw";
    static final String REGISTER = "sandgrievanceregistrationMobVlZjd05XUnRSWGxpUw";

    private final SandApi api;
    private final BackendState state;
    private final Map<String, String> categories = new LinkedHashMap<>();
    private final List<JsonObject> grievances = new ArrayList<>();
    /** Order id -> {USER_ID, STATUS_TEXT}: orders no other area shares yet (bulk consumers'). */
    private final Map<String, JsonObject> payments = new LinkedHashMap<>();

    GrievanceApi(SandApi api, BackendState state) {
        this.api = api;
        this.state = state;
        JsonObject data = state.data("grievances.json");
        for (JsonElement e : data.getAsJsonArray("categories"))
            categories.put(str(e.getAsJsonObject(), "GRIEVANCEID"), str(e.getAsJsonObject(), "GRIEVANCENAME"));
        for (JsonElement e : data.getAsJsonArray("grievances"))
            grievances.add(e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("payments"))
            payments.put(str(e.getAsJsonObject(), "ORDER_ID"), e.getAsJsonObject());
        api.on(PAYMENT, this::paymentStatus);
        api.on(CATEGORIES, this::categories);
        api.on(LIST, this::list);
        api.on(REGISTER, this::register);
    }

    // ---- _mobsandpayment02092021

    /**
     * typeid 101: input01 the order id, input02 the user id (the session's), answered in
     * Details[0].STATUS_TEXT: a general consumer's order from BackendState.gcOrders (its
     * PAYMENT_STATUS), else one of the registry here.
     */
    private JsonObject paymentStatus(SandApi.Request r) {
        Session s = api.liveSession(r);
        if (!r.s("typeid").equals("101"))
            throw SandApi.unsupported("payment typeid " + r.s("typeid"));
        JsonObject order = payments.get(r.s("input01"));
        for (JsonObject o : state.gcOrders)
            if (str(o, "ORDER_ID").equals(r.s("input01"))) {
                order = new JsonObject();
                order.addProperty("USER_ID", str(o, "USER_ID"));
                order.addProperty("STATUS_TEXT", str(o, "PAYMENT_STATUS"));
            }
        if (order == null || !str(order, "USER_ID").equals(s.userId) || !r.s("input02").equals(s.userId))
            return SandApi.code("101", "No payment details found for this order");
        JsonArray details = new JsonArray();
        details.add(SandApi.pick(order, "STATUS_TEXT"));
        JsonObject o = SandApi.code("100", "Success");
        o.add("Details", details);
        return o;
    }

    // ---- grievances (plain bodies; the user's session by its bearer token)

    private Session userSession(SandApi.Request r) {
        Session s = r.bearer == null ? null : state.sessions.get(r.bearer);
        if (s == null || s.userId == null || !state.isLive(s))
            throw new SandApi.HttpError(401, "Session expired");
        s.lastSeen = System.currentTimeMillis();
        return s;
    }

    /** FTYPE 1. */
    private JsonObject categories(SandApi.Request r) {
        userSession(r);
        if (!r.s("FTYPE").equals("1"))
            throw SandApi.unsupported("grievance categories FTYPE " + r.s("FTYPE"));
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String> c : categories.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("GRIEVANCEID", c.getKey());
            o.addProperty("GRIEVANCENAME", c.getValue());
            list.add(o);
        }
        JsonObject o = SandApi.code("100", "Success");
        o.add("Grivacegetli", list);
        return o;
    }

    /** FTYPE 1: the grievances of username (the session's user), with their status. */
    private JsonObject list(SandApi.Request r) {
        Session s = userSession(r);
        if (!r.s("FTYPE").equals("1"))
            throw SandApi.unsupported("grievances FTYPE " + r.s("FTYPE"));
        JsonArray list = new JsonArray();
        for (JsonObject g : grievances) {
            if (!str(g, "USER_ID").equals(s.userId) || !str(g, "USER_ID").equals(r.s("username")))
                continue;
            JsonObject o = SandApi.pick(g, "GRIEVANCEID", "GRIEVANCEREASON", "GRIEVANCEDATE", "STATUS");
            o.addProperty("GRIEVANCENAME", categories.get(str(g, "GRIEVANCECODE")));
            list.add(o);
        }
        if (list.size() == 0)
            return SandApi.code("101", "No grievances found");
        JsonObject o = SandApi.code("100", "Success");
        o.add("Grivacegetli", list);
        return o;
    }

    /** A grievance of P_CAPTURE_BY (the session's user) in category P_GRIEVANCE_CODE; it starts Pending. */
    private JsonObject register(SandApi.Request r) {
        Session s = userSession(r);
        if (!r.s("P_CAPTURE_BY").equals(s.userId))
            return SandApi.code("103", "Invalid user");
        if (!categories.containsKey(r.s("P_GRIEVANCE_CODE")))
            return SandApi.code("101", "Please select a valid grievance category");
        if (r.s("P_GRIEVANCE_REASON").trim().isEmpty())
            return SandApi.code("102", "Please enter the grievance");
        JsonObject g = new JsonObject();
        g.addProperty("GRIEVANCEID", "GRV" + (1001 + grievances.size()));
        g.addProperty("USER_ID", s.userId);
        g.addProperty("GRIEVANCECODE", r.s("P_GRIEVANCE_CODE"));
        g.addProperty("GRIEVANCEREASON", r.s("P_GRIEVANCE_REASON").trim());
        g.addProperty("GRIEVANCEDATE", r.s("P_GRIEVANCE_DATE"));
        g.addProperty("STATUS", "Pending");
        grievances.add(g);
        return SandApi.code("100", "Grievance registered successfully, ID " + str(g, "GRIEVANCEID"));
    }
}
