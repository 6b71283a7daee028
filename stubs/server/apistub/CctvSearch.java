/*
 * Stand-in for the search pages of search.cctv.com (served over TLS by ApiServer): result pages by
 * page number, ten results a page from the data set "cctv", in the markup of the site's result
 * list; and the results' cover image.
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Serves the file cover.png at /cover.png and, at /search.php, builds an HTML result list from a
 * copy of the "cctv" data set's results, ten per page, chosen by the page query parameter (default
 * 1); any other path gets a 404 with no body.
 */
class CctvSearch {

    static final int PAGE_SIZE = 10;

    static void answer(ApiServer server, HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if ("/cover.png".equals(path)) {
            send(exchange, "image/png", Files.readAllBytes(Paths.get("stubs/server/data/cover.png")));
            return;
        }
        if (!"/search.php".equals(path)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        int page = 1;
        String query = exchange.getRequestURI().getQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("page=") && pair.length() > 5) {
                page = Integer.parseInt(pair.substring(5));
            }
        }
        JsonArray results;
        synchronized (server) {
            results = server.data("cctv").getAsJsonArray("results").deepCopy();
        }
        Document doc = Document.createShell("https://search.cctv.com/");
        Element list = doc.body().appendElement("div").addClass("outer").appendElement("ul");
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(results.size(), page * PAGE_SIZE); i++) {
            JsonObject result = results.get(i).getAsJsonObject();
            Element item = list.appendElement("li");
            item.appendElement("h3").addClass("tit").appendElement("span")
                    .attr("lanmu1", result.get("link").getAsString()).text(result.get("title").getAsString());
            Element brief = item.appendElement("p").addClass("bre");
            if (result.has("cover")) {
                brief.appendElement("img").attr("src", result.get("cover").getAsString());
            }
            brief.appendText(result.get("text").getAsString());
            item.appendElement("span").addClass("tim").text(result.get("time").getAsString());
        }
        send(exchange, "text/html; charset=utf-8", doc.outerHtml().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
