/*
 * Stands in for the app's backend API server, which can't be had: a small working replacement on the JDK's
 * HTTP server, speaking the app's live protocol (see Protocol) and answering from its state (see Backend)
 * and its catalogue (catalogue.json), and serving its media (media/, html/) and uploaded photos as static
 * files. It also answers WeChat's sign-in code exchange (sns/oauth2/access_token) for codes it issued, and
 * the version check (app/data/api/update, plain JSON with code 0 as the Retrofit dialect reads it).
 *
 * Start: scripts/server.sh [port], or mvn -q exec:java -Dexec.mainClass=twinuni.server.ApiServer
 * [-Dexec.args=port]; tests: ApiServer.start(port) ... stop(). Port: argument, else -Dtwinuni.server.port,
 * else 8321. It listens on the loopback address only.
 */
package twinuni.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ApiServer {
    public static final int DEFAULT_PORT = 8321;

    private final HttpServer http;
    private final ExecutorService executor;
    private final Backend backend;
    private final Path dir;

    private ApiServer(HttpServer http, ExecutorService executor, Backend backend, Path dir) {
        this.http = http;
        this.executor = executor;
        this.backend = backend;
        this.dir = dir;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("twinuni.server.port", DEFAULT_PORT);
        ApiServer server = start(port);
        System.out.println("Twinuni API server on " + server.baseUrl() + " (catalogue " + server.dir.resolve("catalogue.json") + ")");
    }

    /** Starts a server on the loopback address (port 0 picks a free one). */
    public static ApiServer start(int port) throws IOException {
        Path dir = dataDir();
        Backend backend = new Backend(Catalogue.load(dir.resolve("catalogue.json")));
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        ExecutorService executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "twinuni-api");
            t.setDaemon(true);
            return t;
        });
        ApiServer server = new ApiServer(http, executor, backend, dir);
        http.createContext("/", server::serve);
        http.setExecutor(executor);
        http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The address the app's base URL setting (twinuni.api) should hold, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** The folder of catalogue.json, media/ and html/: -Dtwinuni.server.dir, else stubs/twinuni/server. */
    private static Path dataDir() {
        String set = System.getProperty("twinuni.server.dir");
        if (set != null) {
            return Paths.get(set);
        }
        Path p = Paths.get(System.getProperty("user.dir")).toAbsolutePath();
        for (; p != null; p = p.getParent()) {
            Path candidate = p.resolve("stubs/twinuni/server");
            if (Files.isRegularFile(candidate.resolve("catalogue.json"))) {
                return candidate;
            }
        }
        throw new IllegalStateException("stubs/twinuni/server/catalogue.json not found; set -Dtwinuni.server.dir");
    }

    // ---------------------------------------------------------------------------------------------
    // Test hooks: the outside services' side, which the app can't reach through any endpoint.

    /**
     * Confirms the payment of an order, as the payment provider's notice would (Alipay / WeChat Pay):
     * grants the membership, the pack's task or the add-on styles. False when there is no such order.
     */
    public boolean confirmPayment(String orderNo) {
        synchronized (backend) {
            Backend.Order o = backend.orders.get(orderNo);
            return o != null && backend.confirm(o);
        }
    }

    /** The order numbers of a user's orders (by token), newest last. */
    public List<String> orderNumbers(String token) {
        synchronized (backend) {
            Backend.Session s = backend.session(token);
            List<String> out = new java.util.ArrayList<>();
            backend.orders.values().forEach(o -> {
                if (s != null && o.userId.equals(s.userId)) {
                    out.add(o.no);
                }
            });
            return out;
        }
    }

    /** The price an order is billed at, or null when there is no such order. */
    public String orderPrice(String orderNo) {
        synchronized (backend) {
            Backend.Order o = backend.orders.get(orderNo);
            return o == null ? null : o.price;
        }
    }

    /** Publishes a new latest version of the app, as the version check (app/data/api/update) answers it. */
    public void setLatestVersion(String version, int versionCode) {
        synchronized (backend) {
            JsonObject latest = backend.cat.settings().getAsJsonObject("latest_version");
            latest.addProperty("version", version);
            latest.addProperty("version_code", versionCode);
        }
    }

    /** Whether the packs' price list offers the hot pack as its luxury package (false: among the others). */
    public void setLuxuryOffered(boolean offered) {
        synchronized (backend) {
            backend.cat.list("packs").stream().filter(p -> p.has("hot")).forEach(p -> p.addProperty("hot", offered));
        }
    }

    /** A purchase made in the Google Play stand-in: its original JSON, with a purchase token Play knows. */
    public String playPurchase(String productId) {
        return backend.playPurchase(productId);
    }

    /** A WeChat sign-in code for an openid, as the WeChat app would hand it to the app (single use). */
    public String issueWechatCode(String openid) {
        return backend.issueWechatCode(openid);
    }

    /** A Google ID token for a Google account id, as Google sign-in would hand it to the app. */
    public String googleIdToken(String subject) {
        return backend.googleIdToken(subject);
    }

    /** How long the renderer takes for a task, in milliseconds (0: done at the next request). */
    public void setRenderMillis(long millis) {
        backend.renderMillis = millis;
    }

    /** Makes a task's rendering fail (status 6), as a failed render would. False when there is no such task. */
    public boolean failTask(String taskId) {
        synchronized (backend) {
            Backend.Task t = backend.tasks.get(taskId);
            if (t == null) {
                return false;
            }
            t.status = 6;
            return true;
        }
    }

    /** The status of a task (1 to 6), or 0 when there is none. */
    public int taskStatus(String taskId) {
        synchronized (backend) {
            Backend.Task t = backend.tasks.get(taskId);
            return t == null ? 0 : t.status;
        }
    }

    /** The number of photos stored with a task. */
    public int photoCount(String taskId) {
        synchronized (backend) {
            Backend.Task t = backend.tasks.get(taskId);
            return t == null ? 0 : t.photoIds.size();
        }
    }

    /** The number of free trials created and not deleted yet. */
    public int openTrials() {
        synchronized (backend) {
            return backend.trials.size();
        }
    }

    /** The analytics events received so far (path, user_id, time, body), oldest first. */
    public List<JsonObject> events() {
        synchronized (backend) {
            return new java.util.ArrayList<>(backend.events);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            path = path.startsWith("/") ? path.substring(1) : path;
            if (path.startsWith("media/") || path.startsWith("html/")) {
                serveFile(ex, path);
            } else if (path.startsWith("upload/")) {
                byte[] photo;
                synchronized (backend) {
                    photo = backend.uploads.get(path.substring(7));
                }
                send(ex, photo == null ? 404 : 200, type(path), photo == null ? new byte[0] : photo);
            } else if (path.equals("sns/oauth2/access_token")) {
                Map<String, String> query = new HashMap<>();
                Protocol.parseQuery(ex.getRequestURI().getRawQuery(), query);
                JsonObject reply = backend.wechatAccessToken(query.get("code"));
                send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("app/data/api/update")) {
                // The version check of the Retrofit dialect (ApiService.getUpdate): plain JSON, success code 0.
                // data carries the fields UpdateBean reads, and only when the caller's version_code is
                // older than the latest one; else null (this is the latest version).
                Map<String, String> query = new HashMap<>();
                Protocol.parseQuery(ex.getRequestURI().getRawQuery(), query);
                JsonObject latest = backend.cat.settings().getAsJsonObject("latest_version");
                int callerCode;
                try {
                    callerCode = Integer.parseInt(query.getOrDefault("version_code", "0"));
                } catch (NumberFormatException e) {
                    callerCode = 0;
                }
                JsonObject update = null;
                if (callerCode < latest.get("version_code").getAsInt()) {
                    String apk = latest.get("url").getAsString();
                    String host = ex.getRequestHeaders().getFirst("Host");
                    String base = System.getProperty("twinuni.server.publicUrl", "http://" + host + "/");
                    update = new JsonObject();
                    update.addProperty("version", latest.get("version").getAsString());
                    update.addProperty("url", apk.isEmpty() ? "" : base + apk);
                    update.addProperty("explain", latest.get("content").getAsString());
                    update.addProperty("type", latest.get("force").getAsBoolean() ? 1 : 0);
                    update.addProperty("jump_type", apk.isEmpty() ? 0 : 1);
                }
                JsonObject reply = new JsonObject();
                reply.addProperty("code", 0);
                reply.addProperty("msg", "ok");
                reply.add("data", update);
                send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
            } else {
                serveApi(ex, path);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(ex, Protocol.envelope(500, "server error", null, false));
        } finally {
            ex.close();
        }
    }

    private void serveApi(HttpExchange ex, String path) throws IOException {
        byte[] raw;
        try {
            raw = Protocol.readAll(ex.getRequestBody());
        } catch (IOException e) {
            sendJson(ex, Protocol.envelope(Backend.BAD_REQUEST, e.getMessage(), null, false));
            return;
        }
        Protocol.Form form = Protocol.parseForm(ex.getRequestHeaders().getFirst("Content-Type"), raw);
        Backend.Call call = new Backend.Call();
        call.path = path;
        ex.getRequestHeaders().forEach((k, v) -> call.headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
        call.fields.putAll(form.fields);
        call.files.addAll(form.files);
        String publicUrl = System.getProperty("twinuni.server.publicUrl");
        String host = ex.getRequestHeaders().getFirst("Host");
        call.base = publicUrl != null ? publicUrl : "http://" + (host != null ? host : "127.0.0.1:" + getPort()) + "/";

        String bodyText = "{}";
        String body = form.fields.get("body");
        if (body != null && !body.isEmpty()) {
            bodyText = Protocol.decryptBody(body.replace(' ', '+'));
            JsonObject parsed = bodyText == null ? null : Protocol.parseObject(bodyText);
            if (parsed == null) {
                sendJson(ex, Protocol.envelope(Backend.BAD_REQUEST, "the body does not decrypt to a JSON object", null, false));
                return;
            }
            call.body = parsed;
        }

        String token = call.header("X-Token");
        Backend.Session session = backend.session(token);
        boolean needsUser = Backend.needsUser(path);
        if (!path.equals("app/data/api/setting")) {
            String sign = call.header("X-Sign");
            String time = call.header("X-Time");
            if (session != null) {
                if (!sign.equalsIgnoreCase(Protocol.sign(bodyText, token, time, session.secret))) {
                    sendJson(ex, Protocol.envelope(Backend.LOG_IN, "bad sign", null, false));
                    return;
                }
            } else if (needsUser) {
                sendJson(ex, Protocol.envelope(Backend.LOG_IN, "please log in", null, false));
                return;
            } else if (token.isEmpty() && !sign.equalsIgnoreCase(Protocol.sign(bodyText, "", time, ""))) {
                sendJson(ex, Protocol.envelope(Backend.LOG_IN, "bad sign", null, false));
                return;
            }
            // A public path with a token this server no longer knows (its secret unknown) is served as a guest.
        }
        call.user = session == null ? null : backend.user(session.userId);
        if (needsUser && call.user == null) {
            sendJson(ex, Protocol.envelope(Backend.LOG_IN, "please log in", null, false));
            return;
        }
        Backend.Reply reply = backend.handle(call);
        sendJson(ex, Protocol.envelope(reply.code, reply.msg, reply.code == Backend.OK ? reply.data : null, reply.plain));
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        Path file = dir.resolve(path).normalize();
        if (!file.startsWith(dir.resolve(path.substring(0, path.indexOf('/'))).normalize()) || !Files.isRegularFile(file)) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, type(path), Files.readAllBytes(file));
    }

    private static String type(String path) {
        if (path.endsWith(".png")) {
            return "image/png";
        }
        if (path.endsWith(".jpg")) {
            return "image/jpeg";
        }
        if (path.endsWith(".gif")) {
            return "image/gif";
        }
        if (path.endsWith(".webp")) {
            return "image/webp";
        }
        if (path.endsWith(".mp4")) {
            return "video/mp4";
        }
        return path.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
    }

    private static void sendJson(HttpExchange ex, String json) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        if (head) {
            // A HEAD reply names the length a GET would send (downloaders such as okdownload read it).
            ex.getResponseHeaders().set("Content-Length", String.valueOf(data.length));
        }
        ex.sendResponseHeaders(status, head ? -1 : data.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(data);
            }
        }
    }
}
