// Stand-in of the game's server for this SDK: serves, on this machine, the paths the SDK calls.
package com.quavitro.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.quavitro.base.util.OnstarStrings;
import com.quavitro.base.util.OnstarStringsNext;
import com.quavitro.onstaruserpayment.ApiPaths;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in of the game server's account service (not the real service): the accounts it holds,
 * each reached by its logins (a login type with its login info), session tokens and transfer
 * codes, and GameServer routes for the account paths of ApiPaths acting on them. Every answer is
 * the envelope of OnstarStrings' code_key, msg_key and data_key; code 0 is success.
 */
public class AccountRoutes {
    public static class Account {
        public long gameAccountId;
        public String saveGameId;
        public long saveId;
        public String gameId;
        public String transferCode;
        /** Login key (type and info) to login type. */
        public final Map<String, String> logins = new HashMap<>();
        public final List<JsonObject> roles = new ArrayList<>();
    }

    private static class Session {
        final Account account;
        final String loginType;

        Session(Account account, String loginType) {
            this.account = account;
            this.loginType = loginType;
        }
    }

    public final Map<Long, Account> accounts = new HashMap<>();
    private final Map<String, Account> byLogin = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Account> byCode = new HashMap<>();
    private long lastId = 1000;

    public AccountRoutes(Map<String, GameServer.Route> routes) {
        routes.put(path(ApiPaths.loginPath), exchange -> {
            JsonObject body = body(exchange);
            String type = body.get("loginType").getAsString();
            String key = key(type, body.get("loginInfo"));
            synchronized (this) {
                Account account = byLogin.get(key);
                boolean isNew = account == null;
                if (isNew) {
                    account = new Account();
                    account.gameAccountId = ++lastId;
                    account.saveGameId = "save-" + lastId;
                    account.saveId = lastId * 10;
                    account.gameId = body.has("gameId") ? body.get("gameId").getAsString() : null;
                    account.logins.put(key, type);
                    accounts.put(account.gameAccountId, account);
                    byLogin.put(key, account);
                }
                String token = UUID.randomUUID().toString();
                sessions.put(token, new Session(account, type));
                JsonObject data = ids(account, type);
                data.addProperty("sessionToken", token);
                data.addProperty("isNew", isNew);
                reply(exchange, 0, "", data);
            }
        });
        routes.put(path(ApiPaths.authPath), exchange -> {
            synchronized (this) {
                Session session = session(exchange);
                if (session != null) {
                    JsonObject data = ids(session.account, session.loginType);
                    data.addProperty("gameId", session.account.gameId);
                    reply(exchange, 0, "", data);
                }
            }
        });
        routes.put(path(ApiPaths.infoPath), exchange -> {
            synchronized (this) {
                Session session = session(exchange);
                if (session != null) {
                    reply(exchange, 0, "", info(session.account));
                }
            }
        });
        routes.put(path(ApiPaths.bindPath), exchange -> {
            JsonObject body = body(exchange);
            String type = body.get("loginType").getAsString();
            String key = key(type, body.get("loginInfo"));
            synchronized (this) {
                Session session = session(exchange);
                if (session == null) {
                    return;
                }
                Account owner = byLogin.get(key);
                if (owner != null && owner != session.account) {
                    reply(exchange, 2003, "login is bound to another account", null);
                    return;
                }
                session.account.logins.put(key, type);
                byLogin.put(key, session.account);
                reply(exchange, 0, "", info(session.account));
            }
        });
        routes.put(path(ApiPaths.unbindPath), exchange -> {
            String type = body(exchange).get("loginType").getAsString();
            synchronized (this) {
                Session session = session(exchange);
                if (session == null) {
                    return;
                }
                if (!session.account.logins.containsValue(type)) {
                    reply(exchange, 2004, "login type is not bound", null);
                    return;
                }
                session.account.logins.entrySet().removeIf(login -> {
                    boolean remove = login.getValue().equals(type);
                    if (remove) {
                        byLogin.remove(login.getKey());
                    }
                    return remove;
                });
                reply(exchange, 0, "", info(session.account));
            }
        });
        routes.put(path(ApiPaths.generateTransferCodePath), exchange -> {
            synchronized (this) {
                Session session = session(exchange);
                if (session != null) {
                    byCode.remove(session.account.transferCode);
                    session.account.transferCode = UUID.randomUUID().toString().substring(0, 8).toUpperCase();
                    byCode.put(session.account.transferCode, session.account);
                    reply(exchange, 0, "", new JsonPrimitive(session.account.transferCode));
                }
            }
        });
        routes.put(path(ApiPaths.getBindTransferCodePath), exchange -> {
            synchronized (this) {
                Session session = session(exchange);
                if (session != null) {
                    JsonObject data = new JsonObject();
                    data.addProperty("transferCode", session.account.transferCode);
                    reply(exchange, 0, "", data);
                }
            }
        });
        // Moves the requesting device's login to the account that holds the code.
        routes.put(path(ApiPaths.bindTransferCodePath), exchange -> {
            String code = body(exchange).get("transferCode").getAsString();
            synchronized (this) {
                if (session(exchange) == null) {
                    return;
                }
                Account target = byCode.get(code);
                if (target == null) {
                    reply(exchange, 2005, "unknown transfer code", null);
                    return;
                }
                JsonObject info = new JsonObject();
                info.addProperty(OnstarStrings.device_id, query(exchange, OnstarStrings.device_id_key));
                String key = key(OnstarStrings.DEVICE, info);
                Account owner = byLogin.get(key);
                if (owner != null) {
                    owner.logins.remove(key);
                }
                target.logins.put(key, OnstarStrings.DEVICE);
                byLogin.put(key, target);
                JsonObject data = new JsonObject();
                data.addProperty("gameAccountId", target.gameAccountId);
                reply(exchange, 0, "", data);
            }
        });
        routes.put(path(ApiPaths.roleLoginPath), exchange -> {
            JsonObject body = body(exchange);
            synchronized (this) {
                Session session = session(exchange);
                if (session != null) {
                    session.account.roles.add(body);
                    reply(exchange, 0, "", new JsonObject());
                }
            }
        });
        // Deletes the account with its logins, sessions and code.
        routes.put(path(ApiPaths.deletePath), exchange -> {
            synchronized (this) {
                Session session = session(exchange);
                if (session != null) {
                    Account account = session.account;
                    accounts.remove(account.gameAccountId);
                    byLogin.values().removeIf(a -> a == account);
                    sessions.values().removeIf(s -> s.account == account);
                    byCode.values().removeIf(a -> a == account);
                    reply(exchange, 0, "", new JsonObject());
                }
            }
        });
    }

    /** The path of the address the SDK builds for an ApiPaths path (OnstarUserPaymentSDK.init). */
    public static String path(String apiPath) {
        return URI.create(String.format(OnstarStringsNext.https_format_1, "127.0.0.1") + apiPath).getPath();
    }

    private static String key(String type, JsonElement info) {
        return type + "|" + info;
    }

    private static JsonObject ids(Account account, String loginType) {
        JsonObject data = new JsonObject();
        data.addProperty("gameAccountId", account.gameAccountId);
        data.addProperty("saveGameId", account.saveGameId);
        data.addProperty("saveId", account.saveId);
        data.addProperty("loginType", loginType);
        return data;
    }

    private static JsonObject info(Account account) {
        JsonObject data = new JsonObject();
        data.addProperty("gameAccountId", account.gameAccountId);
        JsonArray types = new JsonArray();
        account.logins.values().stream().distinct().sorted().forEach(types::add);
        data.add("loginTypes", types);
        return data;
    }

    /** The session of the request's token; without one, answers the failure and gives null. */
    private Session session(HttpExchange exchange) throws IOException {
        Session session = sessions.get(query(exchange, OnstarStrings.session_token_query));
        if (session == null) {
            reply(exchange, 2001, "invalid session token", null);
        }
        return session;
    }

    static JsonObject body(HttpExchange exchange) throws IOException {
        return JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static String query(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] parts = pair.split("=", 2);
                if (URLDecoder.decode(parts[0], StandardCharsets.UTF_8).equals(name) && parts.length == 2) {
                    return URLDecoder.decode(parts[1], StandardCharsets.UTF_8);
                }
            }
        }
        return null;
    }

    static void reply(HttpExchange exchange, int code, String msg, JsonElement data) throws IOException {
        JsonObject envelope = new JsonObject();
        envelope.addProperty(OnstarStrings.code_key, code);
        envelope.addProperty(OnstarStrings.msg_key, msg);
        envelope.add(OnstarStrings.data_key, data);
        GameServer.reply(exchange, 200, "application/json", envelope.toString());
    }
}
