// Stand-in of the game's server for this SDK: serves, on this machine, the paths the SDK calls.
package com.quavitro.stubserver;

import static com.quavitro.stubserver.AccountRoutes.body;
import static com.quavitro.stubserver.AccountRoutes.path;
import static com.quavitro.stubserver.AccountRoutes.reply;

import com.android.billingclient.api.Purchase;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavitro.base.util.OnstarStrings;
import com.quavitro.onstaruserpayment.ApiPaths;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in of the game server's shop and payment service (not the real service): the shop items of
 * shop-items.json (a method key "google" is the Google Play product), the game orders the
 * payment-params path makes, Google purchases checked against those orders (signature, order,
 * product, one purchase per order), the paid orders not yet consumed, consume, and the checked
 * subscriptions by Google order id. Answers in AccountRoutes' envelope.
 */
public class ShopRoutes {
    public static class Order {
        public final String itemId;
        public final String productId;
        public final String cpOrderId;
        public String purchaseToken;
        public boolean consumed;

        Order(String itemId, String productId, String cpOrderId) {
            this.itemId = itemId;
            this.productId = productId;
            this.cpOrderId = cpOrderId;
        }
    }

    public final JsonObject shop;
    public final Map<Long, Order> orders = new LinkedHashMap<>();
    public final Map<String, JsonObject> subscriptions = new HashMap<>();
    private long lastOrderId = 5000;

    public ShopRoutes(Map<String, GameServer.Route> routes) {
        shop = JsonParser.parseReader(new InputStreamReader(ShopRoutes.class.getResourceAsStream("shop-items.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement item : shop.getAsJsonArray("items")) {
            JsonObject methods = item.getAsJsonObject().getAsJsonObject("methodItemMap");
            methods.add(OnstarStrings.GOOGLE, methods.remove("google"));
        }
        routes.put(path(ApiPaths.shopItemsPath), exchange -> reply(exchange, 0, "", shop));
        routes.put(path(ApiPaths.paymentParamsPath), exchange -> {
            JsonObject body = body(exchange);
            String productId = null;
            for (JsonElement item : shop.getAsJsonArray("items")) {
                if (item.getAsJsonObject().get("itemId").getAsString().equals(body.get("itemId").getAsString())) {
                    JsonElement product = item.getAsJsonObject().getAsJsonObject("methodItemMap").get(body.get("paymentMethod").getAsString());
                    productId = product == null ? null : product.getAsString();
                }
            }
            if (productId == null) {
                reply(exchange, 3001, "no such item or payment method", null);
                return;
            }
            JsonObject data = new JsonObject();
            synchronized (this) {
                orders.put(++lastOrderId, new Order(body.get("itemId").getAsString(), productId, body.get("cpOrderId").getAsString()));
                data.addProperty("gameOrderId", lastOrderId);
            }
            data.add("paymentMethod", body.get("paymentMethod"));
            data.add("actionInfo", new JsonObject());
            reply(exchange, 0, "", data);
        });
        routes.put(path(ApiPaths.googleCheckPath), exchange -> check(exchange, false));
        routes.put(path(ApiPaths.googleSubCheckPath), exchange -> check(exchange, true));
        routes.put(path(ApiPaths.getUnconsumePath), exchange -> {
            JsonArray items = new JsonArray();
            synchronized (this) {
                orders.forEach((id, order) -> {
                    if (order.purchaseToken != null && !order.consumed) {
                        JsonObject item = new JsonObject();
                        item.addProperty("gameOrderId", id);
                        item.addProperty("itemId", order.itemId);
                        items.add(item);
                    }
                });
            }
            JsonObject data = new JsonObject();
            data.add("unconsumeItems", items);
            reply(exchange, 0, "", data);
        });
        routes.put(path(ApiPaths.consumeItemPath), exchange -> {
            long id = body(exchange).get("gameOrderId").getAsLong();
            synchronized (this) {
                Order order = orders.get(id);
                if (order == null || order.purchaseToken == null) {
                    reply(exchange, 3003, "order not paid", null);
                    return;
                }
                JsonObject data = new JsonObject();
                data.addProperty("hasAlreadyConsume", order.consumed);
                order.consumed = true;
                reply(exchange, 0, "", data);
            }
        });
        routes.put(path(ApiPaths.googleQuerySubPath), exchange -> {
            JsonArray items = new JsonArray();
            for (JsonElement id : body(exchange).getAsJsonArray("originalTransactionIds")) {
                synchronized (this) {
                    if (subscriptions.containsKey(id.getAsString())) {
                        items.add(subscriptions.get(id.getAsString()));
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.add("onstarSubscriptionItems", items);
            reply(exchange, 0, "", data);
        });
    }

    /** Verifies a Google purchase against the order in its profile id; then the order is paid. */
    private synchronized void check(HttpExchange exchange, boolean subscription) throws IOException {
        JsonObject body = body(exchange);
        String originalJson = body.get("originalJson").getAsString();
        JsonObject purchase = JsonParser.parseString(originalJson).getAsJsonObject();
        String token = purchase.get("purchaseToken").getAsString();
        Order order = purchase.has("obfuscatedProfileId") ? orders.get(purchase.get("obfuscatedProfileId").getAsLong()) : null;
        if (!Purchase.sign(originalJson).equals(body.get("signature").getAsString()) || order == null
                || !order.productId.equals(purchase.get("productId").getAsString())
                || (order.purchaseToken != null && !order.purchaseToken.equals(token))) {
            reply(exchange, 3002, "purchase not verified", null);
            return;
        }
        order.purchaseToken = token;
        if (subscription) {
            JsonObject item = new JsonObject();
            item.add("productId", purchase.get("productId"));
            item.addProperty("purchaseToken", token);
            item.addProperty("expiryTime", purchase.get("purchaseTime").getAsLong() + 30L * 24 * 3600 * 1000);
            subscriptions.put(purchase.get("orderId").getAsString(), item);
        }
        JsonObject data = new JsonObject();
        data.add("gameOrderId", purchase.get("obfuscatedProfileId"));
        data.add("transactionId", purchase.get("orderId"));
        reply(exchange, 0, "", data);
    }
}
