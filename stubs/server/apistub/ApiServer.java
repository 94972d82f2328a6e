// Stand-in for the app's server (http://api.example/service/...), which cannot be had here. The app
// reaches it through the JVM's HTTP proxy setting, so its URLs stay as written.
package apistub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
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

    public final HttpServer server;
    public final File iconDir;
    public final List<String[]> apps = new ArrayList<>();

    /** Starts the server on 127.0.0.1 at a free port and points the JVM's HTTP proxy at it. */
    public ApiServer(File dataFile) throws IOException {
        for (String line : Files.readAllLines(dataFile.toPath())) {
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
            send(exchange, icon.isFile() ? 200 : 404, icon.isFile() ? Files.readAllBytes(icon.toPath()) : new byte[0]);
            return;
        }
        if (!AUTHORIZATION.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            send(exchange, 401, "{\"status\":false,\"message\":\"Unauthorized\"}");
            return;
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] field = pair.split("=", 2);
            if (field.length == 2) {
                form.put(URLDecoder.decode(field[0], StandardCharsets.UTF_8), URLDecoder.decode(field[1], StandardCharsets.UTF_8));
            }
        }
        String[] app = null;
        StringBuilder others = new StringBuilder();
        for (String[] each : apps) {
            if (each[0].equals(form.get("app_id"))) {
                app = each;
            } else {
                others.append(others.length() == 0 ? "" : ",").append("{\"application_name\":").append(quote(each[1]))
                        .append(",\"application_link\":").append(quote(each[2])).append(",\"icon\":").append(quote(each[3])).append('}');
            }
        }
        if (path.equals("/service/version/format/json") && app != null) {
            send(exchange, 200, compareVersions(app[4], form.getOrDefault("version", "0")) > 0
                    ? "{\"status\":false,\"message\":\"Update\",\"link\":" + quote(app[2]) + ",\"forceUpdate\":" + quote(app[5]) + "}"
                    : "{\"status\":true,\"message\":\"Latest\"}");
        } else if (path.equals("/service/appList/format/json") && form.containsKey("screen_id")) {
            send(exchange, 200, "{\"status\":true,\"APP_ICON_URL\":\"http://api.example/icons/\",\"result\":[" + others + "]}");
        } else {
            send(exchange, 404, "{\"status\":false,\"message\":\"Not found\"}");
        }
    }

    /** Compares dotted version numbers part by part; a missing part counts as 0. */
    public static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    public static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    public static void send(HttpExchange exchange, int code, String json) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        send(exchange, code, json.getBytes(StandardCharsets.UTF_8));
    }

    public static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
