// Stand-in for the game backend (https://backend.example/json.php): the login check and the order,
// answered from the posted form on 127.0.0.1. start() gives the base URL that replaces https://backend.example/.
package example.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class GameBackend implements HttpHandler {
    private final AtomicInteger orders = new AtomicInteger();

    public static String start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/json.php", new GameBackend());
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        Map<String, String> form = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String action = query.get("_c") + "/" + query.get("_f");
        JSONObject answer = new JSONObject();
        try {
            if ("login/check".equals(action)) {
                answer = login(form);
            } else if ("pay/order".equals(action)) {
                answer = order(form);
            } else {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private JSONObject login(Map<String, String> form) throws JSONException {
        if (isEmpty(form.get("uid")) || isEmpty(form.get("playerSSign"))) {
            return new JSONObject().put("ret", 1);
        }
        JSONObject data = new JSONObject().put("uni_user_id", form.get("channel_id") + "_" + form.get("uid"));
        return new JSONObject().put("ret", 0).put("data", data);
    }

    private JSONObject order(Map<String, String> form) throws JSONException {
        if (isEmpty(form.get("amount")) || isEmpty(form.get("product_id"))) {
            return new JSONObject().put("ret", 1);
        }
        String orderId = form.get("game_id") + "_" + System.currentTimeMillis() + "_" + orders.incrementAndGet();
        JSONObject channelPay = new JSONObject()
                .put("productName", form.get("product_name"))
                .put("productDesc", form.get("product_name"))
                .put("amount", form.get("amount"))
                .put("applicationID", form.get("game_id"))
                .put("requestId", orderId)
                .put("merchantId", "merchant_" + form.get("game_id"))
                .put("merchantName", "game " + form.get("game_id"))
                .put("sdkChannel", 1)
                .put("serviceCatalog", "game")
                .put("sign", Integer.toHexString((orderId + form.get("amount") + form.get("product_id")).hashCode()));
        JSONObject data = new JSONObject().put("order_id", orderId).put("channelPay", channelPay);
        return new JSONObject().put("ret", 0).put("data", data);
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> values = new HashMap<String, String>();
        if (encoded == null || encoded.isEmpty()) {
            return values;
        }
        for (String pair : encoded.split("&")) {
            String[] keyValue = pair.split("=", 2);
            values.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
                    keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
        }
        return values;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
