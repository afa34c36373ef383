/*
 * Replacement backend: stands in for the app's own server, which can't be had here.
 * A small HTTP server on this machine's loopback that speaks the app's protocol (see SandApi),
 * with its state in memory, seeded from stubs/backend-data (or the folder named by the system
 * property "sand.backend.data").
 *
 * Run:   java stubs.backend.SandBackend [port]        (default 8080; prints its URL)
 * Tests: SandBackend b = SandBackend.start(0);        (a free port)
 *        System.setProperty("sand.backend.url", b.url());  ...  b.stop();
 */
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SandBackend {

    public static final String DATA_DIR_PROPERTY = "sand.backend.data";

    private final HttpServer server;
    private final ExecutorService executor;
    private final BackendState state;
    private final SandApi api;

    private SandBackend(int port, Path dataDir) throws IOException {
        state = BackendState.load(dataDir);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        api = new SandApi(state, server);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on the port (0 = any free one) with the data under stubs/backend-data. */
    public static SandBackend start(int port) throws IOException {
        return start(port, dataDir());
    }

    /** The data folder: the one named by the system property sand.backend.data, else stubs/backend-data. */
    public static Path dataDir() {
        return Paths.get(System.getProperty(DATA_DIR_PROPERTY, "stubs/backend-data"));
    }

    public static SandBackend start(int port, Path dataDir) throws IOException {
        return new SandBackend(port, dataDir);
    }

    /** The base URL the app's RestAdapter takes (system property sand.backend.url), ending in "/". */
    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        SandBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Sand backend listening on " + backend.url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        SandApi.Reply reply;
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            String text;
            try (InputStream in = exchange.getRequestBody()) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            JsonElement body = text.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(text);
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String bearer = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
            if (!body.isJsonObject()) {
                reply = SandApi.error(400, "Body must be a JSON object");
            } else {
                synchronized (state) {
                    reply = api.serve(path, body.getAsJsonObject(), bearer);
                }
            }
        } catch (RuntimeException e) {
            reply = SandApi.error(e instanceof com.google.gson.JsonParseException ? 400 : 500, String.valueOf(e.getMessage()));
        }
        byte[] bytes = reply.body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
