/*
 * Stand-in for bilibili's web api (api.bilibili.com over https), the part the course screen uses:
 * a video's cid by its bvid (/x/web-interface/view), and the play address of a bvid and cid
 * (/x/player/playurl), both from the data file bilibili.json ({bvid: {cid, url}}).
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

class BilibiliApi {

    static void handle(ApiServer server, HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        Map<String, String> params = ApiServer.parseForm(query == null ? "" : query);
        // Only bvid names a video in this stub, and nothing else in the query is read. The real
        // view and playurl endpoints also accept the numeric aid, and playurl also reads quality
        // and format parameters such as qn and fnval.
        JsonObject video = server.data("bilibili").getAsJsonObject(String.valueOf(params.get("bvid")));
        JsonObject reply = new JsonObject();
        JsonObject data = new JsonObject();
        switch (exchange.getRequestURI().getPath()) {
            case "/x/web-interface/view":
                if (video != null) {
                    data.addProperty("bvid", params.get("bvid"));
                    data.add("cid", video.get("cid"));
                }
                break;
            case "/x/player/playurl":
                if (video != null && video.get("cid").getAsString().equals(params.get("cid"))) {
                    JsonObject durl = new JsonObject();
                    durl.add("url", video.get("url"));
                    JsonArray durls = new JsonArray();
                    durls.add(durl);
                    data.add("durl", durls);
                }
                break;
            default:
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
        }
        reply.addProperty("code", data.size() > 0 ? 0 : -404);
        reply.addProperty("message", data.size() > 0 ? "0" : "nothing found");
        if (data.size() > 0) {
            reply.add("data", data);
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
