/*
 * Stand-in for the app's outside servers, reached through stubs/hosts: the api server
 * (api.example:8088) on the JDK's HTTP server, and the https hosts on port 443 with the key the
 * build makes (target/stub-tls.jks). Its data starts from the JSON files in stubs/server/data and
 * runs may change it through data(); every request's form is kept and can be read back.
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ApiServer {

    public static final int PORT = 8088;

    private static ApiServer running;

    private final Map<String, JsonObject> data = new HashMap<>();
    private final Map<String, List<Map<String, String>>> received = new HashMap<>();

    /** Starts the server once; later calls return the one already running. */
    public static synchronized ApiServer start() throws IOException {
        if (running == null) {
            running = new ApiServer();
        }
        return running;
    }

    private ApiServer() throws IOException {
        File[] files = new File("stubs/server/data").listFiles((dir, name) -> name.endsWith(".json"));
        for (File file : files) {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            data.put(file.getName().replace(".json", ""), JsonParser.parseString(text).getAsJsonObject());
        }
        Executor executor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "server-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        http.createContext("/api/", this::handle);
        http.setExecutor(executor);
        http.start();
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tlsContext()));
        https.createContext("/", this::handleTls);
        https.setExecutor(executor);
        https.start();
        OssServer.start(executor);
    }

    private static SSLContext tlsContext() throws IOException {
        try (FileInputStream in = new FileInputStream("target/stub-tls.jks")) {
            KeyStore keys = KeyStore.getInstance("JKS");
            keys.load(in, "changeit".toCharArray());
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            factory.init(keys, "changeit".toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(factory.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** The https hosts, told apart by the name the request was sent to. */
    private void handleTls(HttpExchange exchange) throws IOException {
        String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
        switch (host) {
            case "search.cctv.com":
                CctvSearch.answer(this, exchange);
                break;
            case "api.bilibili.com":
                BilibiliApi.handle(this, exchange);
                break;
            default:
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
        }
    }

    /** The data set of that name (a data file's contents), which a run may change. */
    public synchronized JsonObject data(String name) {
        return data.computeIfAbsent(name, key -> new JsonObject());
    }

    /** The forms posted to that path (after /api/), oldest first. */
    public synchronized List<Map<String, String>> received(String path) {
        return new ArrayList<>(received.getOrDefault(path, new ArrayList<>()));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        JsonObject reply;
        synchronized (this) {
            received.computeIfAbsent(path, key -> new ArrayList<>()).add(form);
            reply = answer(path, form);
        }
        byte[] body = (reply == null ? "" : reply.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply == null ? 404 : 200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject answer(String path, Map<String, String> form) {
        if (data("down").has(path)) {
            return null; // a path a run took down, as if the server were out of reach
        }
        switch (path) {
            case "config": {
                JsonArray rows = new JsonArray();
                JsonElement row = data("config").get(String.valueOf(form.get("keyword")));
                if (row != null) {
                    JsonObject copy = row.deepCopy().getAsJsonObject();
                    copy.addProperty("keyword", form.get("keyword"));
                    rows.add(copy);
                }
                return ok(rows);
            }
            case "adsense": {
                // the slot's configuration for its code, with the position the app asked for
                JsonElement slot = data("ads").get(String.valueOf(form.get("adsenseCode")));
                if (slot == null) {
                    return fail("no ad slot for this code");
                }
                if (slot.isJsonNull()) {
                    return ok(null); // a slot with no ad set up
                }
                JsonObject copy = slot.deepCopy().getAsJsonObject();
                if (form.containsKey("adPosition")) {
                    copy.addProperty("adPosition", form.get("adPosition"));
                }
                return ok(copy);
            }
            case "videos": {
                // one page of the category's videos (page 1 when none is asked), and their total; an
                // unknown category fails
                JsonObject categories = data("videos");
                String category = String.valueOf(form.get("categoryId"));
                if (!categories.has(category)) {
                    return fail("no such category");
                }
                JsonArray all = categories.getAsJsonArray(category);
                int size = Integer.parseInt(form.getOrDefault("pageSize", "10"));
                int index = Integer.parseInt(form.getOrDefault("pageIndex", "1"));
                JsonArray rows = new JsonArray();
                for (int i = (index - 1) * size; i < Math.min(all.size(), index * size); i++) {
                    rows.add(all.get(i));
                }
                JsonObject reply = ok(null);
                reply.addProperty("total", all.size());
                reply.add("rows", rows);
                return reply;
            }
            case "feedback":
                if (isBlank(form.get("feed_back")) || isBlank(form.get("phone_num"))) {
                    return fail("feedback and contact are required");
                }
                return ok(null);
            case "user/func/info": {
                // a user without a row yet is given the free uses
                if (isBlank(form.get("token"))) {
                    return fail("not logged in");
                }
                JsonObject users = data("function").getAsJsonObject("users");
                if (!users.has(form.get("token"))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", users.size() + 1);
                    row.addProperty("maxNum", data("function").get("freeUses").getAsLong());
                    row.addProperty("useNum", 0);
                    users.add(form.get("token"), row);
                }
                return ok(users.get(form.get("token")));
            }
            case "user/func/editUseNum":
                for (Map.Entry<String, JsonElement> user : data("function").getAsJsonObject("users").entrySet()) {
                    JsonObject row = user.getValue().getAsJsonObject();
                    if (row.get("id").getAsString().equals(form.get("func_id"))) {
                        row.addProperty("useNum", row.get("useNum").getAsLong() + Long.parseLong(form.get("use_num")));
                        return ok(null);
                    }
                }
                return fail("no such function");
            case "upload/saveLog": {
                JsonObject saved = new JsonObject();
                saved.addProperty("url", form.get("url"));
                saved.addProperty("requestNo", String.valueOf(received(path).size()));
                return ok(saved);
            }
            default:
                return Membership.answer(this, path, form);
        }
    }

    static JsonObject ok(JsonElement payload) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.addProperty("msg", "success");
        if (payload != null) {
            reply.add("data", payload);
        }
        return reply;
    }

    static JsonObject fail(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 1);
        reply.addProperty("msg", message);
        return reply;
    }

    private static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    static Map<String, String> parseForm(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }
}
