/*
 * Replacement backend: stands in for two outside services the app calls at fixed hosts, which can't
 * be had here (the app reaches them on this server through RestAdapter.outside, keeping the path):
 * - Google Directions (GET /maps/api/directions/json?origin=lat,lng&destination=lat,lng&mode=…): the
 *   route's distance is the great-circle distance between the two points and its duration that
 *   distance at an average road speed;
 * - the payment gateway's pages (/payment/paymentconfirm, /SMPay.htm, /MobileBulkPay.htm): a billing
 *   service is not rebuilt; the page shows the order and amount it is given and answers that the
 *   payment was not made, so the order stays unpaid.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

final class OutsideServices {

    private static final double EARTH_RADIUS_M = 6371000;
    private static final double AVERAGE_SPEED_M_PER_S = 40 * 1000 / 3600.0;

    OutsideServices(SandApi api) {
        api.page("/maps/api/directions/json", this::directions);
        api.page("/payment/", this::payment);
        api.page("/SMPay.htm", this::payment);
        api.page("/MobileBulkPay.htm", this::payment);
    }

    private void directions(HttpExchange exchange) throws IOException {
        Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
        double[] from = point(q.get("origin"));
        double[] to = point(q.get("destination"));
        JsonObject reply = new JsonObject();
        JsonArray routes = new JsonArray();
        if (from == null || to == null) {
            reply.addProperty("status", "NOT_FOUND");
        } else {
            long meters = Math.round(distance(from, to));
            long seconds = Math.round(meters / AVERAGE_SPEED_M_PER_S);
            JsonObject leg = new JsonObject();
            leg.add("distance", valueText(meters, String.format("%.1f km", meters / 1000.0)));
            leg.add("duration", valueText(seconds, (seconds / 3600 > 0 ? seconds / 3600 + " hours " : "") + (seconds % 3600 + 59) / 60 + " mins"));
            JsonArray legs = new JsonArray();
            legs.add(leg);
            JsonObject route = new JsonObject();
            route.add("legs", legs);
            routes.add(route);
            reply.addProperty("status", "OK");
        }
        reply.add("routes", routes);
        send(exchange, "application/json; charset=utf-8", reply.toString());
    }

    private static JsonObject valueText(long value, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("text", text);
        o.addProperty("value", value);
        return o;
    }

    /** "lat,lng" as degrees, or null. */
    static double[] point(String text) {
        if (text == null)
            return null;
        String[] parts = text.split(",");
        try {
            return parts.length == 2 ? new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static double distance(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.sqrt(h));
    }

    /**
     * The gateway's page. paymentconfirm carries the order encrypted with the session key (id, id1);
     * the other pages carry the order's fields joined by "^" as the whole query.
     */
    private void payment(HttpExchange exchange) throws IOException {
        String raw = exchange.getRequestURI().getRawQuery();
        String order = "";
        if (raw != null && raw.startsWith("id=")) {
            Map<String, String> q = query(raw);
            try {
                order = EnvelopeCipher.decrypt(q.getOrDefault("id", ""), q.getOrDefault("id1", ""));
            } catch (RuntimeException e) {
                order = q.getOrDefault("id", "");
            }
        } else if (raw != null) {
            order = decode(raw);
        }
        String[] fields = order.split("\\^");
        StringBuilder page = new StringBuilder("<html><head><title>Payment</title></head><body>");
        page.append("<h3>Order ").append(escape(fields[0])).append("</h3><ul>");
        for (int i = 1; i < fields.length; i++)
            page.append("<li>").append(escape(fields[i])).append("</li>");
        page.append("</ul><p id=\"status\">Payment not completed: this order stays unpaid.</p></body></html>");
        send(exchange, "text/html; charset=utf-8", page.toString());
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw != null)
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0)
                    q.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        return q;
    }

    /** The app doesn't encode its queries: a "+" is a "+" (Base64), not a space. */
    private static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
