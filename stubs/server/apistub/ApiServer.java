// Stand-in for the app's server (http://api.example/service/...), which cannot be had here. The app
// reaches it through the JVM's HTTP proxy setting, so its URLs stay as written.
package apistub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves the version check, the more-apps list and the app icons from a data file: one app a
 * line, tab-separated: id, name, store link, icon file, latest version, forced (1) or not (0).
 * Icons are read from the folder icons/ beside the data file.
 */
public class ApiServer {
    public static final String AUTHORIZATION =
            "Basic " + Base64.getEncoder().encodeToString("USERNAME:PASSWORD".getBytes(StandardCharsets.UTF_8));
    public static final String ICON_URL = "http://api.example/icons/";

    public final HttpServer server;
    public final File iconDir;
    public final List<String[]> apps = new ArrayList<>();

    /** Starts the server on 127.0.0.1 at a free port and points the JVM's HTTP proxy at it. */
    public ApiServer(File dataFile) throws IOException {
        for (String line : Files.readAllLines(dataFile.toPath(), StandardCharsets.UTF_8)) {
            if (!line.isEmpty() && !line.startsWith("#")) {
                apps.add(line.split("\t"));
            }
        }
        iconDir = new File(dataFile.getParentFile(), "icons");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        System.setProperty("http.nonProxyHosts", "");
    }

    public void stop() {
        server.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/icons/")) {
            File icon = new File(iconDir, path.substring("/icons/".length()));
            if (icon.isFile()) {
                send(exchange, 200, "image/png", Files.readAllBytes(icon.toPath()));
            } else {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
            return;
        }
        if (!AUTHORIZATION.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            sendJson(exchange, 401, "{\"status\":false,\"message\":\"Unauthorized\"}");
            return;
        }
        Map<String, String> form = readForm(exchange);
        String[] app = find(form.get("app_id"));
        if (path.equals("/service/version/format/json") && app != null) {
            if (compareVersions(app[4], form.getOrDefault("version", "")) > 0) {
                sendJson(exchange, 200, "{\"status\":false,\"message\":\"Update\",\"link\":" + quote(app[2])
                        + ",\"forceUpdate\":" + quote(app[5]) + "}");
            } else {
                sendJson(exchange, 200, "{\"status\":true,\"message\":\"Latest\"}");
            }
        } else if (path.equals("/service/appList/format/json") && form.containsKey("screen_id")) {
            StringBuilder result = new StringBuilder();
            for (String[] other : apps) {
                if (other != app) {
                    result.append(result.length() == 0 ? "" : ",")
                            .append("{\"application_name\":").append(quote(other[1]))
                            .append(",\"application_link\":").append(quote(other[2]))
                            .append(",\"icon\":").append(quote(other[3])).append('}');
                }
            }
            sendJson(exchange, 200, "{\"status\":true,\"APP_ICON_URL\":" + quote(ICON_URL)
                    + ",\"result\":[" + result + "]}");
        } else {
            sendJson(exchange, 404, "{\"status\":false,\"message\":\"Not found\"}");
        }
    }

    public String[] find(String id) {
        for (String[] app : apps) {
            if (app[0].equals(id)) {
                return app;
            }
        }
        return null;
    }

    /** Compares dotted version numbers part by part; a missing part counts as 0. */
    public static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = Integer.compare(part(x, i), part(y, i));
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    public static int part(String[] parts, int i) {
        return i < parts.length && parts[i].matches("\\d+") ? Integer.parseInt(parts[i]) : 0;
    }

    public static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    public static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    public static void sendJson(HttpExchange exchange, int code, String json) throws IOException {
        send(exchange, code, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    public static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
