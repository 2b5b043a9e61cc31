// Stand-in for the radio's backend: a small HTTP server (JDK com.sun.net.httpserver) answering every
// path the app calls under /v2.1/, plus /generate_204 for the connectivity probe.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.format.DateTimeParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Start: {@code java -cp <classes>:gson-2.10.1.jar backend.BackendServer [port]} from the project
 * directory (default port 8089), or {@link #start(int)} from a test. It reads
 * stubs/backend/data.json and serves stubs/backend/files/ (another directory through the System
 * property vaughanradio.backend.dir). State lives in memory only.
 * <p>
 * Status rules: 204 when there is nothing to send; 401 only for an Authorization header that is
 * present and not a valid, unexpired Bearer JWT; no token on an authenticated path gives 403
 * (questions/feedback then answers the public list); 410 only after retireApi().
 */
public class BackendServer {

    public static final int DEFAULT_PORT = 8089;
    public static final String API_PREFIX = "/v2.1/";
    private static final String DATA_DIR_PROPERTY = "vaughanradio.backend.dir";
    private static final String DEFAULT_DATA_DIR = "stubs/backend";

    private final Gson mGson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer mServer;
    private final ExecutorService mExecutor;
    private final BackendStore mStore;
    private final Path mFilesDir;

    private BackendServer(int port, Path dataDir) throws IOException {
        mStore = new BackendStore(dataDir.resolve("data.json"));
        mFilesDir = dataDir.resolve("files").toAbsolutePath().normalize();
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mExecutor = Executors.newCachedThreadPool();
        mServer.setExecutor(mExecutor);
        mServer.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        BackendServer server = start(port);
        System.out.println("Backend stand-in listening on " + server.getBaseUrl());
    }

    /**
     * Port 0 picks any free port.
     */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port, Paths.get(System.getProperty(DATA_DIR_PROPERTY, DEFAULT_DATA_DIR)));
        server.mServer.start();
        return server;
    }

    public int getPort() {
        return mServer.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + API_PREFIX;
    }

    public void stop() {
        mServer.stop(0);
        mExecutor.shutdownNow();
    }

    private volatile boolean mApiRetired;

    /**
     * Retires this API version: from now on every path under /v2.1/ answers 410 Gone, as the
     * radio's server does for app versions too old to keep working.
     */
    public void retireApi() {
        mApiRetired = true;
    }

    // Live state, for tests.

    /** Registered users, with their favourites, devices and migrated flag. */
    public List<BackendStore.User> getUsers() {
        return mStore.getUsers();
    }

    public List<BackendStore.Answer> getAnswers() {
        return mStore.getAnswers();
    }

    /** Push subscriptions by device id. */
    public Map<String, BackendStore.Subscription> getSubscriptions() {
        return mStore.getSubscriptions();
    }

    public List<BackendStore.AnalyticsLog> getAnalyticsLogs() {
        return mStore.getAnalyticsLogs();
    }

    /** Live refresh tokens and the user id each belongs to. */
    public Map<String, String> getRefreshTokens() {
        return mStore.getRefreshTokens();
    }

    public List<BackendStore.Program> getPrograms() {
        return mStore.getPrograms();
    }

    public List<BackendStore.Question> getQuestions() {
        return mStore.getQuestions();
    }

    // ---------------------------------------------------------------------------------------------

    private void handle(HttpExchange exchange) throws IOException {
        try {
            route(exchange);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, BackendStore.error(500, BackendStore.ERROR_UNKNOWN, "Error interno", null));
        } finally {
            exchange.close();
        }
    }

    private void route(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
        String path = exchange.getRequestURI().getRawPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());

        if (path.equals("/generate_204")) {
            // As the real probe does: the app counts only a 204 with Content-Length 0 as online.
            exchange.getResponseHeaders().set("Content-Length", "0");
            exchange.sendResponseHeaders(204, -1);
            return;
        }
        if (!path.startsWith(API_PREFIX)) {
            send(exchange, notFound());
            return;
        }
        if (mApiRetired) {
            send(exchange, BackendStore.error(410, 410, "Esta versión de la app ya no funciona: actualízala", null));
            return;
        }
        String[] segments = path.substring(API_PREFIX.length()).split("/", -1);
        for (int i = 0; i < segments.length; i++) {
            segments[i] = URLDecoder.decode(segments[i], StandardCharsets.UTF_8);
        }
        String route = routeKey(segments);
        String audioBaseUrl = selfBaseUrl(exchange) + "getAudio?url=";

        switch (method + " " + route) {
            // Public (No-Authorization) paths
            case "GET programs/current":
                send(exchange, mStore.currentProgram(query.get("timezone")));
                return;
            case "GET programs":
                send(exchange, mStore.allPrograms(query.get("timezone")));
                return;
            case "GET questions/activeQuestion":
                send(exchange, mStore.activeQuestion());
                return;
            case "GET users/*/migrated":
                send(exchange, mStore.migrated(segments[1]));
                return;
            case "POST users/register": {
                JsonObject body = readBody(exchange);
                if (body == null) break;
                send(exchange, mStore.register(body, "true".equals(query.get("completeRegister")), query.get("userId")));
                return;
            }
            case "POST login": {
                JsonObject body = readBody(exchange);
                if (body == null) break;
                send(exchange, mStore.login(body));
                return;
            }
            case "POST auth/refresh": {
                // Checked by its refresh token only: the Bearer it carries may have expired.
                JsonObject body = readBody(exchange);
                if (body == null) break;
                send(exchange, mStore.refresh(body));
                return;
            }
            case "GET settings":
                send(exchange, mStore.settings(timestamp(query)));
                return;
            case "GET streaming/android":
                send(exchange, mStore.streaming(timestamp(query), audioBaseUrl));
                return;
            case "POST push/subscribe": {
                JsonObject body = readBody(exchange);
                if (body == null) break;
                send(exchange, mStore.subscribe(body));
                return;
            }
            case "POST push/unSubscribe": {
                JsonObject body = readBody(exchange);
                if (body == null) break;
                send(exchange, mStore.unsubscribe(body));
                return;
            }
            case "GET advertising/news":
                send(exchange, mStore.promotions(timestamp(query)));
                return;
            case "GET advertising/externalAdsEvents":
                send(exchange, mStore.externalAdsEvents(timestamp(query)));
                return;
            case "GET advertising/vaughanAdsSlots":
                send(exchange, mStore.vaughanAdsSlots(timestamp(query)));
                return;
            case "GET getPhoto":
            case "GET getAudio":
                sendFile(exchange, query.get("url"));
                return;

            // Paths with an optional token
            case "GET questions/feedback": {
                Auth auth = authenticate(exchange);
                if (auth.invalid) break;
                send(exchange, mStore.feedbackQuestions(auth.userId, timestamp(query)));
                return;
            }
            case "POST user_analytics": {
                Auth auth = authenticate(exchange);
                if (auth.invalid) break;
                JsonObject body = readBody(exchange);
                if (body == null) break;
                send(exchange, mStore.analytics(auth.userId, body));
                return;
            }

            // Authenticated paths
            case "GET programs/*/podcast": {
                if (requireUser(exchange, null) == null) break;
                send(exchange, mStore.podcast(segments[1], audioBaseUrl));
                return;
            }
            case "GET me": {
                String userId = requireUser(exchange, null);
                if (userId == null) break;
                send(exchange, mStore.me(userId));
                return;
            }
            case "POST users/*/device": {
                String userId = requireUser(exchange, segments[1]);
                if (userId == null) break;
                JsonObject body = readBody(exchange);
                if (body == null) break;
                send(exchange, mStore.assignDevice(userId, body));
                return;
            }
            case "GET users/*/favorites": {
                String userId = requireUser(exchange, segments[1]);
                if (userId == null) break;
                send(exchange, mStore.favourites(userId));
                return;
            }
            case "POST users/*/favorites/*":
            case "DELETE users/*/favorites/*": {
                String userId = requireUser(exchange, segments[1]);
                if (userId == null) break;
                send(exchange, mStore.setFavourite(userId, segments[3], method.equals("POST")));
                return;
            }
            case "POST questions/*/answer": {
                String userId = requireUser(exchange, null);
                if (userId == null) break;
                JsonObject body = readBody(exchange);
                if (body == null) break;
                send(exchange, mStore.answer(userId, segments[1], body));
                return;
            }
            case "GET questions/mine": {
                String userId = requireUser(exchange, null);
                if (userId == null) break;
                send(exchange, mStore.myQuestions(userId));
                return;
            }
            case "GET ranking": {
                String userId = requireUser(exchange, null);
                if (userId == null) break;
                send(exchange, mStore.ranking(userId, query.get("programId"), query.get("time")));
                return;
            }
            default:
                send(exchange, notFound());
                return;
        }
        // A helper above has already answered (bad token, no token, bad body).
    }

    /**
     * Path segments with the variable parts (user, program, question ids) replaced by "*".
     */
    private static String routeKey(String[] s) {
        if (s.length == 3 && s[0].equals("programs") && s[2].equals("podcast")) return "programs/*/podcast";
        if (s.length == 3 && s[0].equals("users") && !s[1].equals("register")) return "users/*/" + s[2];
        if (s.length == 4 && s[0].equals("users") && s[2].equals("favorites")) return "users/*/favorites/*";
        if (s.length == 3 && s[0].equals("questions") && s[2].equals("answer")) return "questions/*/answer";
        return String.join("/", s);
    }

    private static class Auth {
        final String userId;
        final boolean invalid;

        Auth(String userId, boolean invalid) {
            this.userId = userId;
            this.invalid = invalid;
        }
    }

    /**
     * No (or an empty) Authorization header is anonymous. Anything else must be a valid Bearer
     * JWT; if not, 401 has been sent and invalid is true.
     */
    private Auth authenticate(HttpExchange exchange) throws IOException {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || header.trim().isEmpty()) return new Auth(null, false);
        String userId = null;
        if (header.regionMatches(true, 0, "Bearer ", 0, 7)) {
            userId = mStore.userIdFromJwt(header.substring(7).trim());
        }
        if (userId == null) {
            send(exchange, BackendStore.error(401, 401, "La sesión no es válida o ha caducado", null));
            return new Auth(null, true);
        }
        return new Auth(userId, false);
    }

    /**
     * The authenticated user's id, or null after answering 401 (bad token) or 403 (no token, or a
     * path naming another user than pathUserId).
     */
    private String requireUser(HttpExchange exchange, String pathUserId) throws IOException {
        Auth auth = authenticate(exchange);
        if (auth.invalid) return null;
        if (auth.userId == null) {
            send(exchange, BackendStore.error(403, 403, "Tienes que iniciar sesión", null));
            return null;
        }
        if (pathUserId != null && !pathUserId.equals(auth.userId)) {
            send(exchange, BackendStore.error(403, 403, "No tienes permiso para este usuario", null));
            return null;
        }
        return auth.userId;
    }

    /**
     * The body as a JSON object (an empty body is an empty object), or null after answering 400.
     */
    private JsonObject readBody(HttpExchange exchange) throws IOException {
        String text;
        try (InputStream in = exchange.getRequestBody()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        if (text.trim().isEmpty()) return new JsonObject();
        try {
            JsonElement element = JsonParser.parseString(text);
            if (element.isJsonObject()) return element.getAsJsonObject();
        } catch (JsonParseException e) {
            // answered below
        }
        send(exchange, BackendStore.error(400, BackendStore.ERROR_UNKNOWN, "El cuerpo de la petición no es JSON válido", null));
        return null;
    }

    private static Instant timestamp(Map<String, String> query) {
        String value = query.get("timestamp");
        if (value == null || value.isEmpty()) return null;
        try {
            return Instant.parse(value);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) return query;
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) continue;
            int equals = pair.indexOf('=');
            String key = URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), StandardCharsets.UTF_8);
            String value = equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8);
            query.putIfAbsent(key, value);
        }
        return query;
    }

    /**
     * This server's API base as the client reached it (its Host header), so URLs handed out work
     * from wherever the app runs.
     */
    private String selfBaseUrl(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null || host.isEmpty()) host = "127.0.0.1:" + getPort();
        return "http://" + host + API_PREFIX;
    }

    private static BackendStore.Reply notFound() {
        return BackendStore.error(404, 404, "No encontrado", null);
    }

    private void send(HttpExchange exchange, BackendStore.Reply reply) throws IOException {
        if (reply.body == null) {
            exchange.sendResponseHeaders(reply.status, -1);
            return;
        }
        byte[] bytes = mGson.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Serves files/&lt;relativePath&gt;; 404 for anything else.
     */
    private void sendFile(HttpExchange exchange, String relativePath) throws IOException {
        Path file = relativePath == null || relativePath.isEmpty() ? null : mFilesDir.resolve(relativePath).normalize();
        if (file == null || !file.startsWith(mFilesDir) || !Files.isRegularFile(file)) {
            send(exchange, notFound());
            return;
        }
        String name = file.getFileName().toString().toLowerCase(Locale.ROOT);
        String type = name.endsWith(".png") ? "image/png"
                : name.endsWith(".wav") ? "audio/wav"
                : "application/octet-stream";
        byte[] bytes = Files.readAllBytes(file);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
