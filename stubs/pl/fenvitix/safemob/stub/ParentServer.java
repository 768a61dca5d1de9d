/*
 * STAND-IN: not the parent side's REST server. A plain local server that lets the app's
 * EndpointService, EndpointChatService and ClientCredentialService calls run on this machine. It
 * keeps in memory only what the app has sent it (push id, PIN hash, configuration with the
 * profile, apps, statistics, alerts, alert localizations, locations) and answers from that. Its
 * licence call always answers that there is no valid licence. One child device; device ids in
 * paths are not told apart.
 */
package pl.fenvitix.safemob.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ParentServer {

    /** The system properties AppModule reads the REST and chat-file base URLs from. */
    public static final String[] URL_PROPERTIES = {"safemob.api.url", "safemob.chat.api.url"};

    private final HttpServer server;
    /** The chat server whose rooms the history call answers from. */
    private ChatServer chat;
    /** What the app has sent, by name. */
    private final JsonObject sent = new JsonObject();

    private ParentServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
    }

    /** Starts on a free localhost port and points the app's base URLs at it. */
    public static ParentServer start() throws IOException {
        ParentServer parentServer = new ParentServer();
        parentServer.server.start();
        parentServer.chat = ChatServer.start();
        for (String property : URL_PROPERTIES) {
            System.setProperty(property, parentServer.url());
        }
        return parentServer;
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public ChatServer chat() {
        return chat;
    }

    public void stop() {
        server.stop(0);
        try {
            chat.stop();
        } catch (IOException e) {
            // its sockets are closed either way
        }
    }

    /** A copy of what the app has sent so far. */
    public synchronized JsonObject sent() {
        return sent.deepCopy();
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
        String id = path.length > 2 ? exchange.getRequestURI().getRawPath().substring(1).split("/")[1] : null;
        if (path.length > 2) {
            // the device or conversation id
            path[1] = "*";
        }
        String call = method + " " + String.join("/", path);
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        JsonObject answer = new JsonObject();
        switch (call) {
            case "GET device/pin":
                if (sent.has("pinHash")) {
                    answer.addProperty("status", "SUCCESS");
                    answer.add("pinHashed", sent.get("pinHash"));
                } else {
                    answer.addProperty("status", "NO_PIN");
                }
                break;
            case "POST device/pin":
                sent.addProperty("pinHash", form(body).get("pinHash"));
                sent.addProperty("pinDate", form(body).get("date"));
                answer.addProperty("status", "SUCCESS");
                break;
            case "POST device/*/gcm":
                sent.addProperty("registrationId", form(body).get("registrationId"));
                answer.addProperty("status", "SUCCESS");
                break;
            case "GET device/*/license":
                answer.addProperty("status", "NO_LICENSE");
                break;
            case "GET device/*/validatePhoneNumber":
                // A number the parent side already holds for this device counts as registered.
                answer.addProperty("status", "NOT_REGISTERED");
                for (JsonElement msisdn : list("alertMsisdn")) {
                    if (new JsonPrimitive(query.get("number")).equals(msisdn.getAsJsonObject().get("value"))) {
                        answer.addProperty("status", "SUCCESS");
                    }
                }
                break;
            case "GET device/*/configuration":
                answer.addProperty("status", sent.has("configuration") ? "SUCCESS" : "NO_CONFIGURATION");
                answer.add("configuration", sent.get("configuration"));
                break;
            case "POST device/*/configuration":
                sent.add("configuration", JsonParser.parseString(body));
                answer.addProperty("status", "SUCCESS");
                break;
            case "GET device/*/emails":
                answer.addProperty("status", "SUCCESS");
                answer.add("email", list("alertEmail"));
                break;
            case "GET device/*/msisdns":
                answer.addProperty("status", "SUCCESS");
                answer.add("msisdn", list("alertMsisdn"));
                break;
            case "POST device/*/application":
                JsonObject application = JsonParser.parseString(body).getAsJsonObject();
                if (!sent.has("applications")) {
                    sent.add("applications", new JsonObject());
                }
                sent.getAsJsonObject("applications").add(application.get("name").getAsString(), application);
                break;
            case "POST device/*/applications":
                JsonObject applications = new JsonObject();
                for (JsonElement each : JsonParser.parseString(body).getAsJsonArray()) {
                    applications.add(each.getAsJsonObject().get("name").getAsString(), each);
                }
                sent.add("applications", applications);
                answer.addProperty("status", "SUCCESS");
                break;
            case "POST device/*/appStatistics":
            case "POST device/*/alerts":
            case "POST device/*/alertLocalizations":
            case "POST device/*/localizations":
                if (!sent.has(path[2])) {
                    sent.add(path[2], new JsonArray());
                }
                sent.getAsJsonArray(path[2]).addAll(JsonParser.parseString(body).getAsJsonArray());
                answer.addProperty("status", "SUCCESS");
                break;
            case "GET device/*/chat/session":
                if (!sent.has("chatToken")) {
                    sent.addProperty("chatToken", UUID.randomUUID().toString());
                }
                answer.add("token", sent.get("chatToken"));
                answer.addProperty("sourcePrefix", "/topic");
                answer.addProperty("destinationPrefix", "/app");
                break;
            case "GET chat/*/history":
                answer.add("chatHistories", chat.history(id, query.get("before"), Integer.parseInt(query.get("limit"))));
                break;
            // Any request gets a fresh token in this stub, since client credentials and grant type
            // are never read, unlike an OAuth 2 token endpoint, which answers invalid_client for
            // unknown credentials.
            case "POST token":
                answer.addProperty("access_token", UUID.randomUUID().toString());
                answer.addProperty("token_type", "Bearer");
                break;
            default:
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The account's alert list of the configuration the app sent, or an empty one. */
    private JsonArray list(String name) {
        JsonElement configuration = sent.get("configuration");
        if (configuration != null && configuration.getAsJsonObject().has("account")
                && configuration.getAsJsonObject().getAsJsonObject("account").has(name)) {
            return configuration.getAsJsonObject().getAsJsonObject("account").getAsJsonArray(name);
        }
        return new JsonArray();
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> values = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                String[] nameAndValue = pair.split("=", 2);
                values.put(URLDecoder.decode(nameAndValue[0], StandardCharsets.UTF_8),
                        nameAndValue.length > 1 ? URLDecoder.decode(nameAndValue[1], StandardCharsets.UTF_8) : "");
            }
        }
        return values;
    }

    /** Runs the stand-in alone until the process is stopped. */
    public static void main(String[] args) throws IOException {
        System.out.println(start().url());
    }
}
