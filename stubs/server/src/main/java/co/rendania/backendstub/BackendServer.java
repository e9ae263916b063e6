/*
 * Stand-in for the app's backend (the real one can't be had; see README.md, "Backend stand-in").
 * Carries Backend over HTTP on this machine (JDK com.sun.net.httpserver) and answers in the app's
 * envelope, BaseResponse: {success, code, desc, message, reasonCode, reason, data}, with code 200 on
 * success and 500 with a reason code on failure. It can't check the RSA-encrypted e-mail login
 * password (see Backend).
 */
package co.rendania.backendstub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

/** The backend stand-in's HTTP server. */
public final class BackendServer implements AutoCloseable {
    static final int SUCCESS = 200, ERROR = 500;
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final Backend backend;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();

    /**
     * Starts at once. Options (all optional): host (default 127.0.0.1), port (0: a free one),
     * redeem (CODE=MINUTES[:CARDTYPE],...; card type 18 when left out), qr (QR login ids, comma-separated),
     * engine-host / engine-port (where the engine routes point; 127.0.0.1 and 5050), free-minutes (new-user
     * free duration, 30), latest-version (1.0.0), token-ttl (access token seconds, 7200),
     * refresh-ttl (refresh token seconds, 30 days),
     * feedback-interval (seconds between one user's feedbacks, 60), storage-mb (1024),
     * fish-recharge (true), coins (fish coins in a new account's wallet, 0), switches (e.g. log=true,opus=false,speechTranslation=true,streamingTts=true).
     */
    public BackendServer(Map<String, String> options, PrintStream out) throws IOException {
        backend = new Backend(options, out);
        http = HttpServer.create(new InetSocketAddress(options.getOrDefault("host", "127.0.0.1"),
                Integer.parseInt(options.getOrDefault("port", "0"))), 0);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL to give the app (ends with "/"). */
    public String url() {
        return "http://" + http.getAddress().getHostString() + ":" + port() + "/";
    }

    @Override
    public void close() {
        http.stop(0);
        pool.shutdownNow();
    }

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            // "//lvtrans/..." (base URL + "/..." joined by the app; read raw, as URI would take "lvtrans" for a
            // host) and a leading lvtrans/ or markov/ map alike.
            String[] target = ex.getRequestURI().toString().split("\\?", 2);
            String path = URLDecoder.decode(target[0], StandardCharsets.UTF_8).replaceAll("/+", "/")
                    .replaceAll("^/|/$", "").replaceFirst("^(lvtrans|markov)/", "");
            Function<Backend.Req, Object> handler = backend.route(ex.getRequestMethod(), path);
            if (handler == null) {
                reply(ex, 404, Map.of(), "{\"success\":false,\"code\":404,\"reason\":\"No such path\"}");
                return;
            }
            Map<String, Object> env = new LinkedHashMap<>();
            Backend.Req req = null;
            try {
                String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                JsonElement body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text);
                req = new Backend.Req(ex.getRequestMethod(), path, query(target.length > 1 ? target[1] : null),
                        ex.getRequestHeaders()::getFirst, body.isJsonObject() ? body.getAsJsonObject() : new JsonObject());
                Object data;
                synchronized (backend) {
                    data = handler.apply(req);
                }
                env.put("success", true);
                env.put("code", SUCCESS);
                env.put("desc", "success");
                env.put("message", "success");
                env.put("reasonCode", null);
                env.put("reason", null);
                env.put("data", data);
            } catch (RuntimeException e) {
                Reason r = e instanceof Reason.Fail ? ((Reason.Fail) e).reason : Reason.JsonOptError;
                env.put("success", false);
                env.put("code", ERROR);
                env.put("desc", r.text);
                env.put("message", r.text);
                env.put("reasonCode", r.code);
                env.put("reason", r.text);
                env.put("data", null);
            }
            reply(ex, 200, req == null ? Map.of() : req.outHeaders, GSON.toJson(env));
        }
    }

    private static void reply(HttpExchange ex, int status, Map<String, String> headers, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        headers.forEach(ex.getResponseHeaders()::set);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String kv : raw.split("&")) {
                int eq = kv.indexOf('=');
                if (eq > 0) {
                    q.put(URLDecoder.decode(kv.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return q;
    }

    /** Arguments: --option value ... (see the constructor). Runs until the process is stopped. */
    public static void main(String[] args) throws IOException {
        Map<String, String> options = new HashMap<>();
        for (int i = 0; i + 1 < args.length; i += 2) options.put(args[i].replaceFirst("^--", ""), args[i + 1]);
        BackendServer server = new BackendServer(options, System.out);
        Backend b = server.backend;
        System.out.println("Backend stand-in listening on " + server.url());
        System.out.println("  engine routes point at " + b.engineHost + ":" + b.enginePort);
        System.out.println("  redeem codes: " + (b.redeemCodes.isEmpty() ? "(none; --redeem CODE=MINUTES[:CARDTYPE],...)" : ""));
        b.redeemCodes.forEach((code, d) -> System.out.println("    " + code + ": " + Backend.num(d.minutes) + " min, card type " + d.type));
        System.out.println("  QR login codes: " + (b.qrIds.isEmpty() ? "(none; --qr ID,...)" : String.join(", ", b.qrIds.keySet().stream().map(id -> "scan/" + id).toList())));
        System.out.println("  verify codes are printed here when the app asks for one");
    }
}
