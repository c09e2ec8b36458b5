// The server replacement (stubs/server): a small HTTP server on loopback (JDK HttpServer + gson)
// answering the framework's API under /api/, serving small files under /files/ and documents under /doc/.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AppServer {

    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGPo3/ECAAQJAjDEaeQ2AAAAAElFTkSuQmCC");

    private final HttpServer http;
    private final Api api = new Api();
    private final Map<String, Object[]> answers = new ConcurrentHashMap<>();
    private final Map<String, Integer> answered = new ConcurrentHashMap<>();

    private AppServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on the given loopback port (0 = a free one). */
    public static AppServer start(int port) {
        try {
            return new AppServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("服务启动失败: " + e.getMessage(), e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Test hook: the user with this phone (made if new) becomes VIP until endDate (yyyy-MM-dd HH:mm:ss). */
    public void makeVip(String phone, String endDate) {
        api.makeVip(phone, endDate);
    }

    /** Test hook: adds an unused redeem code. */
    public void addCoupon(String code) {
        api.addCoupon(code);
    }

    /**
     * Test hook: later requests to this path (such as "api/video/list") get this status and body in place
     * of the API's answer; status 0 gives the path back to the API.
     */
    public void answer(String path, int status, String body) {
        if (status == 0) {
            answers.remove(path);
        } else {
            answers.put(path, new Object[]{status, body});
        }
    }

    /** Test hook: how many fixed answers this path has been given. */
    public int answered(String path) {
        return answered.getOrDefault(path, 0);
    }

    public static void main(String[] args) throws InterruptedException {
        AppServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8686);
        System.out.println("AppServer on http://127.0.0.1:" + server.port() + "/");
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            String base = "http://127.0.0.1:" + port() + "/";
            Object[] fixed = answers.get(path);
            if (fixed != null) {
                send(ex, (int) fixed[0], "text/plain; charset=utf-8", ((String) fixed[1]).getBytes(StandardCharsets.UTF_8));
                answered.merge(path, 1, Integer::sum);
                return;
            }
            if (path.startsWith("files/") && api.files.contains(path.substring(6))) {
                String name = path.substring(6);
                byte[] body = name.endsWith(".png") ? PNG
                        : ("pptcourse " + name + "\n").repeat(200).getBytes(StandardCharsets.UTF_8);
                send(ex, 200, name.endsWith(".png") ? "image/png" : "application/octet-stream", body);
                return;
            }
            if (path.startsWith("doc/") && path.endsWith(".html")
                    && api.seed.getAsJsonObject("docs").has(path.substring(4, path.length() - 5))) {
                String text = api.seed.getAsJsonObject("docs").get(path.substring(4, path.length() - 5)).getAsString();
                String html = "<html><head><meta charset=\"utf-8\"></head><body><p>" + text + "</p></body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject req = "POST".equals(ex.getRequestMethod())
                    ? new Gson().fromJson(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), JsonObject.class)
                    : query(ex.getRequestURI().getRawQuery());
            JsonObject answer = api.handle(path, req == null ? new JsonObject() : req);
            if (answer == null) {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8",
                        answer.toString().replace("{base}", base).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 400, "text/plain; charset=utf-8", ("bad request: " + e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JsonObject query(String raw) {
        JsonObject req = new JsonObject();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                req.addProperty(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return req;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
