/*
 * Replacement backend: stands in for the app's own server, which can't be had here.
 * The public landing page's services (SandDashboardActivity, SandDashboardActivityNew) and the
 * consumer's quantities on the home screen (GcHomeFragment), seeded from landing.json (the
 * stockyards and booking hours are gc.json's and the booking-hours notice doordelivery.json's,
 * shared with the booking areas):
 * - _mobnotification02092021 (encrypted, the public page's session, no user signed in): input01
 *   "1page" the scrolling notification, "6page" the index page (contacts, registration text, terms);
 * - NotificationGetVlZjd05XUnRSWGxpUw (plain): FTYPE 1 the booking-hours notice for the public
 *   page, FTYPE 3 the latest updates;
 * - indexdashquantiyVlZjd05XUnRSWGxpUw (plain, FTYPE 1): the sand sold from the stockyards in all
 *   and from how many;
 * - indexdashquantiyuserVlZjd05XUnRSWGxpUw (plain, the user's session): the quantities of the
 *   consumers listed here;
 * - StockyardloadNEWVlZjd05XUnRSWGxpUw (plain, FTYPE 5, SampleActivity): the stock of a district's
 *   stockyards.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Map;

import stubs.backend.BackendState.Session;

import static stubs.backend.BackendState.str;

final class LandingApi {

    static final String NOTIFICATION = "_mobnotification02092021";
    static final String NOTICES = "NotificationGetVlZjd05XUnRSWGxpUw";
    static final String DISPATCHED = "indexdashquantiyVlZjd05XUnRSWGxpUw";
    static final String USER_QUANTITIES = "indexdashquantiyuserVlZjd05XUnRSWGxpUw";
    static final String STOCK = "StockyardloadNEWVlZjd05XUnRSWGxpUw";

    private final SandApi api;
    private final BackendState state;
    private final JsonObject data;
    private final JsonArray stockyards, bookingNotices;
    private final String opens, closes;

    LandingApi(SandApi api, BackendState state) {
        this.api = api;
        this.state = state;
        this.data = state.data("landing.json");
        JsonObject gc = state.data("gc.json");
        this.stockyards = gc.getAsJsonArray("stockyards");
        this.opens = str(gc, "booking_opens");
        this.closes = str(gc, "booking_closes");
        this.bookingNotices = state.data("doordelivery.json").getAsJsonArray("notifications");
        api.on(NOTIFICATION, this::notification);
        api.on(NOTICES, this::notices);
        api.on(DISPATCHED, this::dispatched);
        api.on(USER_QUANTITIES, this::userQuantities);
        api.on(STOCK, this::districtStock);
    }

    private JsonObject notification(SandApi.Request r) {
        String page = r.s("input01");
        if (!page.equals("1page") && !page.equals("6page"))
            throw SandApi.unsupported("notification page " + page);
        // the dashboards' own (signed-in) index requests are served by their areas
        if (api.liveSession(r).userId != null)
            throw SandApi.unsupported("notification page " + page + " of a signed-in user");
        JsonObject o = SandApi.code("100", "Success");
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject(page.equals("1page") ? "notification" : "index").entrySet())
            o.add(e.getKey(), e.getValue());
        return o;
    }

    /**
     * FTYPE 3 the latest updates; FTYPE 1, whoever holds the token, the booking-hours notice the
     * booking screens show (doordelivery.json's, with gc.json's hours).
     */
    private JsonObject notices(SandApi.Request r) {
        String type = r.s("FTYPE");
        JsonArray list = new JsonArray();
        if (type.equals("1")) {
            for (JsonElement e : bookingNotices)
                if (str(e.getAsJsonObject(), "FTYPE").equals("1")) {
                    JsonObject row = SandApi.pick(e.getAsJsonObject(), "E_Sno", "E_NOTIFICATION_NAME", "E_NOTIFICATION_TYPE");
                    row.addProperty("E_NOTIFICATION_NAME", str(row, "E_NOTIFICATION_NAME").replace("{opens}", opens).replace("{closes}", closes));
                    list.add(row);
                }
        } else if (type.equals("3")) {
            for (JsonElement e : data.getAsJsonArray("notices"))
                list.add(e);
        } else {
            throw SandApi.unsupported("notices FTYPE " + type);
        }
        if (list.size() == 0)
            return SandApi.code("101", "No notifications found");
        JsonObject o = SandApi.code("100", "Success");
        o.add("tblNotificationli", list);
        return o;
    }

    /** TOTAL_QUANTITY the sand sold from the stockyards so far (MT); message the number of stockyards it left. */
    private JsonObject dispatched(SandApi.Request r) {
        if (!r.s("FTYPE").equals("1"))
            throw SandApi.unsupported("dispatched quantity FTYPE " + r.s("FTYPE"));
        BigDecimal total = BigDecimal.ZERO;
        int count = 0;
        for (JsonElement e : stockyards) {
            BigDecimal quantity = e.getAsJsonObject().get("SAND_SOLD").getAsBigDecimal();
            if (quantity.signum() > 0) {
                total = total.add(quantity);
                count++;
            }
        }
        JsonObject o = SandApi.code("100", String.valueOf(count));
        o.addProperty("TOTAL_QUANTITY", total.toPlainString());
        return o;
    }

    /** A consumer's required, consumed, dispatched and so still available quantities (MT). */
    private JsonObject userQuantities(SandApi.Request r) {
        JsonObject q = null;
        for (JsonElement e : data.getAsJsonArray("consumer_quantities"))
            if (str(e.getAsJsonObject(), "username").equals(r.s("username")))
                q = e.getAsJsonObject();
        if (q == null)
            throw SandApi.unsupported("quantities of " + r.s("username"));
        Session s = r.bearer == null ? null : state.sessions.get(r.bearer);
        if (s == null || !r.s("username").equals(s.userId) || !state.isLive(s))
            throw new SandApi.HttpError(401, "Session expired");
        s.lastSeen = System.currentTimeMillis();
        double required = q.get("REQUIRED_QUANTITY").getAsDouble();
        double consumed = q.get("CONSUMED_QUANTITY").getAsDouble();
        JsonObject o = SandApi.code("100", "Success");
        o.addProperty("REQUIRED_QUANTITY", required);
        o.addProperty("CONSUMED_QUANTITY", consumed);
        o.addProperty("AVAILABLE_QUANTITY", required - consumed);
        o.addProperty("DISPATCH_QUANTITY", q.get("DISPATCH_QUANTITY").getAsDouble());
        return o;
    }

    /** FTYPE 5: the stockyards of FDISTRICT with their price and stock (MT). */
    private JsonObject districtStock(SandApi.Request r) {
        if (!r.s("FTYPE").equals("5"))
            throw SandApi.unsupported("stockyards FTYPE " + r.s("FTYPE"));
        JsonArray list = new JsonArray();
        for (JsonElement e : stockyards) {
            JsonObject y = e.getAsJsonObject();
            if (!str(y, "district").equals(r.s("FDISTRICT")))
                continue;
            JsonObject row = SandApi.pick(y, "E_STOCKYARD_ID", "E_Stockyard_Name");
            for (String name : new String[]{"SAND_PRICE", "STOCKYARD_EXTENT", "SAND_SOLD"})
                row.add(name, y.get(name));
            row.add("SELLING_BAL", y.get("STOCKYARD_EXTENT"));
            list.add(row);
        }
        if (list.size() == 0)
            return SandApi.code("101", "Stockyards not available in the district");
        JsonObject o = SandApi.code("100", "Success");
        o.add("tbl_Stockyard_Master_priceli", list);
        return o;
    }
}
