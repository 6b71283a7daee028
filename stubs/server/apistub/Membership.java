/*
 * The api stand-in's membership part: products, sign-in, user info, orders (never paid here) and
 * the recent success orders. Users are kept by token in the "users" data set.
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;
import java.util.UUID;

/**
 * Answers membership api paths from the server's data sets: the product and success-order lists
 * are returned as stored, login stores a new user under a random token, user info and order
 * creation look up that token, and each new order is appended to the "orders" list; an unknown
 * path gives null.
 */
class Membership {

    static JsonObject answer(ApiServer server, String path, Map<String, String> form) {
        switch (path) {
            case "product/list":
                return ApiServer.ok(server.data("products").getAsJsonArray("list"));
            case "order/success":
                return ApiServer.ok(server.data("succ_orders").getAsJsonArray("list"));
            case "user/login":
                return login(server, form);
            case "user/info": {
                JsonElement user = server.data("users").get(String.valueOf(form.get("token")));
                return user == null ? ApiServer.fail("请先登录") : ApiServer.ok(user);
            }
            case "order/create":
                return order(server, form);
            default:
                return null;
        }
    }

    /** A phone number (platform "1") or a QQ / WeChat id gets a new token for its user. */
    private static JsonObject login(ApiServer server, Map<String, String> form) {
        String account = "1".equals(form.get("platform")) ? form.get("phone") : form.get("openId");
        if (account == null || account.isEmpty()) {
            return ApiServer.fail("账号不能为空");
        }
        JsonObject user = new JsonObject();
        user.addProperty("userName", "1".equals(form.get("platform"))
                ? account.replaceAll("(\\d{3})\\d{4}(\\d+)", "$1****$2") : form.get("nickName"));
        user.addProperty("avatar", form.getOrDefault("avatar", ""));
        user.addProperty("userType", "0");
        user.addProperty("endDate", "");
        String token = UUID.randomUUID().toString();
        server.data("users").add(token, user);
        return ApiServer.ok(new JsonPrimitive(token));
    }

    /** An unpaid order for the product; WeChat pays on an H5 page where the pay data says so. */
    private static JsonObject order(ApiServer server, Map<String, String> form) {
        if (!server.data("users").has(String.valueOf(form.get("token")))) {
            return ApiServer.fail("请先登录");
        }
        JsonObject product = null;
        for (JsonElement item : server.data("products").getAsJsonArray("list")) {
            if (item.getAsJsonObject().get("productId").getAsString().equals(form.get("productId"))) {
                product = item.getAsJsonObject();
            }
        }
        if (product == null) {
            return ApiServer.fail("产品不存在");
        }
        String tradeNo = UUID.randomUUID().toString().replace("-", "");
        JsonObject order = new JsonObject();
        order.addProperty("outTradeNo", tradeNo);
        order.addProperty("prepayid", "pre" + tradeNo);
        order.addProperty("payDomain", "http://api.example:8088");
        if ("1".equals(form.get("payType")) && server.data("pay").get("wxH5").getAsBoolean()) {
            order.addProperty("mwebUrl", "http://api.example:8088/pay/h5/" + tradeNo);
        }
        JsonObject kept = order.deepCopy();
        kept.addProperty("token", form.get("token"));
        kept.add("product", product.get("productId"));
        kept.addProperty("paid", false);
        JsonArray orders = server.data("orders").has("list") ? server.data("orders").getAsJsonArray("list") : new JsonArray();
        orders.add(kept);
        server.data("orders").add("list", orders);
        return ApiServer.ok(order);
    }
}
