package stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the shipping API server and the courier's shipment page, on loopback.
 * /api/cost prices each service from origin, destination and weight; /api/waybill answers from
 * waybills.json (stubs/data); /jne redirects once to /jne/home, a page with a title.
 * Run alone: java stub.ApiServer [port], with the test class path.
 */
public class ApiServer {
    private static final String[][] SERVICES = {{"OKE", "Ongkos Kirim Ekonomis", "85", "3-4"},
            {"REG", "Layanan Reguler", "100", "2-3"}, {"YES", "Yakin Esok Sampai", "180", "1-1"}};
    private final HttpServer server;
    private final JsonObject waybills;

    public ApiServer(int port) throws IOException {
        waybills = JsonParser.parseReader(new InputStreamReader(
                ApiServer.class.getResourceAsStream("/waybills.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/cost", exchange -> cost(exchange, query(exchange)));
        server.createContext("/api/waybill", exchange -> waybill(exchange, query(exchange)));
        server.createContext("/jne", exchange -> {
            if (exchange.getRequestURI().getPath().equals("/jne")) {
                exchange.getResponseHeaders().add("Location", "/jne/home");
                send(exchange, 302, "text/html", "");
            } else {
                send(exchange, 200, "text/html", "<html><head><title>Lacak Kiriman JNE</title></head><body>OK</body></html>");
            }
        });
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public void stop() {
        server.stop(0);
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return params;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return params;
    }

    private static JsonObject answer(int code, String description, Map<String, String> query) {
        JsonObject status = new JsonObject();
        status.addProperty("code", code);
        status.addProperty("description", description);
        JsonObject rajaongkir = new JsonObject();
        rajaongkir.add("query", new Gson().toJsonTree(query));
        rajaongkir.add("status", status);
        JsonObject root = new JsonObject();
        root.add("rajaongkir", rajaongkir);
        return root;
    }

    /** Per kg: 4000 plus 150 for each step between the city ids, times the service's factor, rounded to 500. */
    private void cost(HttpExchange exchange, Map<String, String> query) throws IOException {
        int origin, destination, grams;
        try {
            origin = Integer.parseInt(query.get("origin"));
            destination = Integer.parseInt(query.get("destination"));
            grams = Integer.parseInt(query.get("weight"));
        } catch (NumberFormatException e) {
            send(exchange, 400, answer(400, "Bad request. Origin, destination and weight are required.", query));
            return;
        }
        if (grams <= 0 || grams > 30000) {
            send(exchange, 400, answer(400, "Bad request. Weight must be 1 to 30000 grams.", query));
            return;
        }
        int kilos = (grams + 999) / 1000;
        // Unlike the real service, which prices from the courier's tariffs, the price here depends
        // only on the gap between the two numeric city ids and the rounded-up kilos. For example,
        // ids 23 and 444 give 4000 + 150 * 421 = 67150 per kilo.
        int perKilo = 4000 + 150 * Math.abs(origin - destination);
        StringBuilder costs = new StringBuilder();
        for (String[] service : SERVICES) {
            int value = (perKilo * kilos * Integer.parseInt(service[2]) / 100 + 250) / 500 * 500;
            costs.append(costs.length() == 0 ? "" : ",").append(String.format(
                    "{\"service\":\"%s\",\"description\":\"%s\",\"cost\":[{\"value\":%d,\"etd\":\"%s\",\"note\":\"\"}]}",
                    service[0], service[1], value, service[3]));
        }
        JsonObject root = answer(200, "OK", query);
        root.getAsJsonObject("rajaongkir").add("results", JsonParser.parseString(
                "[{\"code\":\"jne\",\"name\":\"Jalur Nugraha Ekakurir (JNE)\",\"costs\":[" + costs + "]}]"));
        send(exchange, 200, root);
    }

    private void waybill(HttpExchange exchange, Map<String, String> query) throws IOException {
        JsonElement result = waybills.get(String.valueOf(query.get("waybill")).toUpperCase());
        if (result == null) {
            send(exchange, 400, answer(400, "Invalid waybill. Nomor resi tidak ditemukan.", query));
            return;
        }
        JsonObject root = answer(200, "OK", query);
        root.getAsJsonObject("rajaongkir").add("result", result);
        send(exchange, 200, root);
    }

    private static void send(HttpExchange exchange, int code, JsonObject body) throws IOException {
        send(exchange, code, "application/json", body.toString());
    }

    private static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", type);
        boolean head = exchange.getRequestMethod().equals("HEAD");
        exchange.sendResponseHeaders(code, bytes.length == 0 || head ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!head) out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("cost: " + server.url("/api/cost"));
        System.out.println("waybill: " + server.url("/api/waybill"));
        System.out.println("shipment page: " + server.url("/jne"));
    }
}
