// Stand-in for the app's two config servers, which can't be had here: an HTTP server on 127.0.0.1 at a
// free port that answers from stubs/data. The app-config endpoint takes the posted {"version": n} and
// answers appStatus "000" below the data's minVersion, else "1", with the data's placementId and
// privacyUrl. The ad-config endpoint, whose address the splash hides, is reached through the JVM's
// HTTP proxy settings and answers the pkg query with that package's 50 values, or 404.
package stubs;

import android.os.Looper;

import app.vpn.main.config.RequestConfig;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;

import static org.robolectric.Shadows.shadowOf;

public class ConfigServer {

    private static HttpServer server;

    // Starts the server once and points the app at it.
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        final Properties app = load("stubs/data/app_config.properties");
        final Properties ads = load("stubs/data/ad_config.properties");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try {
                String pkg = query(exchange, "pkg");
                if (pkg != null) {
                    String values = ads.getProperty(pkg);
                    reply(exchange, values == null ? 404 : 200,
                            values == null ? "unknown package" : new JSONArray(Arrays.asList(values.split(",", -1))).toString());
                } else {
                    int version = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getInt("version");
                    JSONObject config = new JSONObject()
                            .put("appStatus", version < Integer.parseInt(app.getProperty("minVersion")) ? "000" : "1")
                            .put("placementId", app.getProperty("placementId"))
                            .put("privacyUrl", app.getProperty("privacyUrl"));
                    reply(exchange, 200, config.toString());
                }
            } catch (Exception e) {
                reply(exchange, 400, String.valueOf(e));
            }
        });
        server.start();
        String port = String.valueOf(server.getAddress().getPort());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
        RequestConfig.url = "http://127.0.0.1:" + port + "/api/index_v1.php?p=app_config";
    }

    // Runs the main looper, where Volley delivers replies, until done holds or about 10 s have passed.
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static Properties load(String file) throws IOException {
        Properties properties = new Properties();
        try (FileReader reader = new FileReader(file)) {
            properties.load(reader);
        }
        return properties;
    }

    private static String query(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith(name + "=")) {
                return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

}
