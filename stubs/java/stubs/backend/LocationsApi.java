/*
 * Replacement backend: stands in for the app's server, which can't be had here.
 * Delivery locations and the stockyard locator: saving a consumer's delivery location (into
 * BackendState.savedLocations, which DoorDeliveryApi lists), and the stockyards within a radius of
 * a point. Seeded from locations.json (the limit of saved locations, each stockyard's type and
 * contact), gc.json (the stockyards) and doordelivery.json (where they lie).
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import stubs.backend.BackendState.Session;
import stubs.backend.BackendState.User;
import stubs.backend.SandApi.HttpError;
import stubs.backend.SandApi.Request;

import static stubs.backend.BackendState.str;
import static stubs.backend.SandApi.code;

final class LocationsApi {

    static final String ADD = "geoadderessadd_newVlZjd05XUnRSWGxpUw";
    static final String STOCKYARDS = "_mobstockyardmaster02092021";

    private final SandApi api;
    private final BackendState state;
    private final int savedLimit;
    private final JsonObject sites, contacts;
    private final JsonArray stockyards;

    LocationsApi(SandApi api, BackendState state) {
        this.api = api;
        this.state = state;
        JsonObject data = state.data("locations.json");
        savedLimit = data.get("saved_locations_limit").getAsInt();
        contacts = data.getAsJsonObject("stockyards");
        sites = state.data("doordelivery.json").getAsJsonObject("stockyard_sites");
        stockyards = state.data("gc.json").getAsJsonArray("stockyards");

        api.on(ADD, this::addLocation);
        api.on(STOCKYARDS, this::stockyards);
    }

    /** The logged-in user of a plain request, by its bearer token. */
    private User user(Request r) {
        Session s = r.bearer == null ? null : state.sessions.get(r.bearer);
        if (s == null || s.userId == null || !state.isLive(s))
            throw new HttpError(401, "Session expired");
        s.lastSeen = System.currentTimeMillis();
        return state.users.get(s.userId);
    }

    // ---- geoadderessadd_new (plain)

    /**
     * P_TYPE 1: saves a delivery location of the logged-in consumer: the point, its address and
     * landmark, and the district, rural/urban, mandal and village (P_village) it lies in, which
     * must be of the masters. At most saved_locations_limit each.
     */
    private JsonObject addLocation(Request r) {
        if (!r.s("P_TYPE").equals("1"))
            throw SandApi.unsupported("add location P_TYPE " + r.s("P_TYPE"));
        User u = user(r);
        if (!r.s("P_CONSUMER_MOBILE").equals(u.userId))
            return code("102", "Consumer does not match the login");
        double[] point = point(r.s("P_CAP_LAT"), r.s("P_CAP_LONG"));
        if (point == null)
            return code("101", "Location not captured, please try again");
        if (r.s("P_GEO_ADDRESS").isEmpty())
            return code("101", "Address not captured, please try again");
        JsonObject district = state.district(r.s("P_DISTRICT"));
        JsonObject mandal = state.mandal(r.s("P_DISTRICT"), r.s("P_Ruralurban"), r.s("P_mandal"));
        if (district == null || mandal == null || !hasVillage(mandal, r.s("P_village")))
            return code("101", "Invalid district, mandal or GP/ward");
        JsonArray rows = state.savedLocations.computeIfAbsent(u.userId, k -> new JsonArray());
        if (rows.size() >= savedLimit)
            return code("103", "Only " + savedLimit + " delivery locations can be saved");

        JsonObject row = new JsonObject();
        row.addProperty("ADDRESS_NAME", "LOCATION " + (rows.size() + 1));
        row.addProperty("DISTRICT", r.s("P_DISTRICT"));
        row.addProperty("DISTRICT_NAME", str(district, "district_name").toUpperCase(Locale.ROOT));
        row.addProperty("CAP_LAT", r.s("P_CAP_LAT"));
        row.addProperty("CAP_LONG", r.s("P_CAP_LONG"));
        row.addProperty("GEO_ADDRESS", r.s("P_GEO_ADDRESS"));
        row.addProperty("LANDMARK", r.s("P_LANDMARK"));
        row.addProperty("CAPTURED_DATE", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        row.addProperty("RURAL_URBAN", r.s("P_Ruralurban"));
        row.addProperty("MANDAL_CODE", r.s("P_mandal"));
        row.addProperty("PANCHAYATH_CODE", r.s("P_village"));
        row.addProperty("PINCODE", r.s("P_pincode"));
        row.addProperty("ALT_MOBILE", r.s("P_alt_mob"));
        rows.add(row);

        JsonObject status = new JsonObject();
        status.addProperty("STATUS", 1);
        JsonArray statuses = new JsonArray();
        statuses.add(status);
        JsonObject o = code("100", "Delivery location saved successfully");
        o.add("DatesStockyardsli", statuses);
        return o;
    }

    private static boolean hasVillage(JsonObject mandal, String code) {
        for (JsonElement e : mandal.getAsJsonArray("villages"))
            if (str(e.getAsJsonObject(), "PANCHAYATH_CODE").equals(code))
                return true;
        return false;
    }

    // ---- _mobstockyardmaster02092021 (encrypted)

    /** typeid 111: the stockyards within input03 km of the point input01, input02, nearest first. */
    private JsonObject stockyards(Request r) {
        if (!r.s("typeid").equals("111"))
            throw SandApi.unsupported("stockyard master typeid " + r.s("typeid"));
        api.liveSession(r);
        double[] from = point(r.s("input01"), r.s("input02"));
        double radiusKm;
        try {
            radiusKm = Double.parseDouble(r.s("input03"));
        } catch (NumberFormatException e) {
            radiusKm = -1;
        }
        if (from == null || radiusKm < 0)
            return code("101", "Location not captured, please try again");

        List<JsonObject> near = new ArrayList<>();
        for (JsonElement e : stockyards) {
            JsonObject y = e.getAsJsonObject();
            JsonObject site = sites.getAsJsonObject(str(y, "E_STOCKYARD_ID"));
            JsonObject contact = contacts.getAsJsonObject(str(y, "E_STOCKYARD_ID"));
            if (site == null || contact == null)
                continue;
            double km = OutsideServices.distance(from, point(str(site, "lat"), str(site, "lng"))) / 1000;
            if (km > radiusKm)
                continue;
            JsonObject row = new JsonObject();
            row.addProperty("STOCKYARD_ID", Integer.parseInt(str(y, "E_STOCKYARD_ID")));
            row.addProperty("STOCKYARD_NAME", str(y, "E_Stockyard_Name"));
            row.addProperty("NAME", str(y, "E_Stockyard_Name"));
            row.addProperty("TYPE", str(contact, "TYPE"));
            row.addProperty("ADDRESS", str(y, "ADDRESS"));
            JsonObject district = state.district(str(y, "district"));
            row.addProperty("DISTRICT", district == null ? "" : str(district, "district_name"));
            row.addProperty("LATITUDE", str(site, "lat"));
            row.addProperty("LONGITUDE", str(site, "lng"));
            row.addProperty("MOBILE_NUMBER", str(contact, "MOBILE_NUMBER"));
            row.addProperty("SAND_PRICE", str(y, "SAND_PRICE"));
            row.addProperty("DISTANCE_IN_KM", String.format(Locale.ROOT, "%.2f", km));
            near.add(row);
        }
        if (near.isEmpty())
            return code("101", "No stockyards within " + r.s("input03") + " km");
        near.sort(Comparator.comparingDouble(o -> Double.parseDouble(str(o, "DISTANCE_IN_KM"))));
        JsonArray list = new JsonArray();
        near.forEach(list::add);
        JsonObject o = code("100", "Success");
        o.add("sylist", list);
        return o;
    }

    /** Degrees from text, or null. */
    private static double[] point(String latitude, String longitude) {
        try {
            return new double[]{Double.parseDouble(latitude), Double.parseDouble(longitude)};
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
