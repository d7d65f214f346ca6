package templateserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Stand-in for the template server behind ApiService (the real one can't be had here): an HTTP
 * server on 127.0.0.1 that keeps the corps' print templates in memory, seeded from templates.json
 * beside this file, and answers the app's four POST calls with BaseResponse JSON (status 10000):
 * /v1/corp/printer (a corp's templates), /v1/corp/printer/add/update (add without templateId,
 * replace with one), /v1/corp/printer/default (the corp's default for a service type) and
 * /v1/corp/printer/delete (data: how many were removed).
 * Run alone: mvn -q compile exec:java -Dexec.mainClass=templateserver.TemplateServer -Dexec.args=PORT
 */
public class TemplateServer {
    private final List<JsonObject> templates = new ArrayList<>();
    private final HttpServer server;
    private long nextId;

    /**
     * Starts serving on the port, or on a free one for 0.
     */
    public TemplateServer(int port) throws IOException {
        try (Reader reader = new InputStreamReader(TemplateServer.class.getResourceAsStream("templates.json"), StandardCharsets.UTF_8)) {
            for (JsonElement template : new JsonParser().parse(reader).getAsJsonArray()) {
                templates.add(template.getAsJsonObject());
                nextId = Math.max(nextId, template.getAsJsonObject().get("templateId").getAsLong());
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/v1/corp/printer", this::handle);
        server.start();
    }

    public String getAddress() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        JsonObject request = new JsonParser().parse(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonElement data;
        switch (exchange.getRequestURI().getPath()) {
            case "/v1/corp/printer":
                data = list(request);
                break;
            case "/v1/corp/printer/add/update":
                data = addUpdate(request);
                break;
            case "/v1/corp/printer/default":
                data = defaultTemplate(request);
                break;
            case "/v1/corp/printer/delete":
                data = delete(request);
                break;
            default:
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 10000);
        reply.addProperty("msg", "ok");
        reply.add("data", data);
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(bytes);
        }
    }

    private JsonArray list(JsonObject request) {
        JsonArray corpTemplates = new JsonArray();
        for (JsonObject template : templates) {
            if (Objects.equals(template.get("corpId"), request.get("corpId"))) {
                corpTemplates.add(template);
            }
        }
        return corpTemplates;
    }

    /**
     * A template without templateId gets a new one, and so do its fields; one with an id replaces
     * the template of that id.
     */
    private JsonElement addUpdate(JsonObject template) {
        JsonElement id = template.get("templateId");
        if (id == null || id.isJsonNull()) {
            template.addProperty("templateId", ++nextId);
            for (String region : new String[]{"head", "body", "foot"}) {
                if (template.has(region)) {
                    for (JsonElement field : template.getAsJsonArray(region)) {
                        field.getAsJsonObject().addProperty("templateId", nextId);
                    }
                }
            }
            templates.add(template);
        } else {
            templates.replaceAll(held -> held.get("templateId").equals(id) ? template : held);
        }
        return new JsonPrimitive(true);
    }

    private JsonElement defaultTemplate(JsonObject request) {
        for (JsonElement corpTemplate : list(request)) {
            JsonObject template = corpTemplate.getAsJsonObject();
            if (template.get("isDefault").getAsBoolean() && Objects.equals(template.get("serviceType"), request.get("serviceType"))) {
                return template;
            }
        }
        return JsonNull.INSTANCE;
    }

    private JsonElement delete(JsonObject request) {
        int before = templates.size();
        templates.removeIf(template -> template.get("templateId").equals(request.get("templateId")));
        return new JsonPrimitive(before - templates.size());
    }

    public static void main(String[] args) throws IOException {
        TemplateServer server = new TemplateServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Template server on " + server.getAddress());
    }
}
