// Stand-in of the game's server for this SDK: serves, on this machine, the paths the SDK calls.
package com.quavitro.stubserver;

import com.google.gson.JsonObject;
import com.quavitro.base.util.OnstarStrings;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;
import javax.net.ssl.SSLContext;

/**
 * Stand-in of the game's server (not the real service): plain HTTP on 127.0.0.1 at a free port,
 * for the tests and the example host, which start and stop it. Each path is a Route in the table
 * `routes`; answers are built from the settings below and from the requests. The same routes
 * are served over TLS too (tlsHost), with the key of the JVM's javax.net.ssl.keyStore; the
 * tests' JVM also trusts that key (sdk/pom.xml makes it).
 */
public class GameServer {
    /** Answers one request on its path. */
    public interface Route {
        void handle(HttpExchange exchange) throws IOException;
    }

    public final Map<String, Route> routes = new ConcurrentHashMap<>();
    public final AccountRoutes accounts = new AccountRoutes(routes);
    public final ShopRoutes shop = new ShopRoutes(routes);
    public final HttpServer server;
    public final HttpsServer tlsServer;

    // The web-ad config: which page and icon, seconds before the interstitial can close, refusal.
    public volatile String adUrl;
    public volatile String iconUrl;
    public volatile int interClose = 5;
    public volatile boolean refuse = false;
    // The SDK's init request answers whether the player is in the EU.
    public volatile boolean european = false;

    private GameServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        HttpHandler handler = exchange -> {
            try {
                Route route = routes.get(exchange.getRequestURI().getPath());
                if (route == null) {
                    reply(exchange, 404, "text/plain", "no route");
                } else {
                    route.handle(exchange);
                }
            } finally {
                exchange.close();
            }
        };
        server.createContext("/", handler);
        tlsServer = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        try {
            tlsServer.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        tlsServer.createContext("/", handler);
        // The init request: the path of the address the SDK builds; answers is_european and the
        // caller's address.
        routes.put(URI.create(String.format(OnstarStrings.https_format, "127.0.0.1", OnstarStrings.api_init)).getPath(), exchange -> {
            JsonObject data = new JsonObject();
            data.addProperty(OnstarStrings.is_european, european);
            data.addProperty(OnstarStrings.ip, exchange.getRemoteAddress().getAddress().getHostAddress());
            JsonObject answer = new JsonObject();
            answer.add(OnstarStrings.data, data);
            reply(exchange, 200, "application/json", answer.toString());
        });
        adUrl = url("/webad/page");
        iconUrl = url("/webad/icon.png");
        routes.put("/webad/config", exchange -> {
            if (refuse) {
                reply(exchange, 503, "text/plain", "refused");
            } else {
                reply(exchange, 200, "application/json", String.format(
                        "{\"enabled\":true,\"icon\":\"%s\",\"ads\":[{\"url\":\"%s\",\"interClose\":%d}]}",
                        iconUrl, adUrl, interClose));
            }
        });
        routes.put("/webad/page", exchange -> reply(exchange, 200, "text/html",
                "<html><body><h1>Ad</h1></body></html>"));
        routes.put("/webad/icon.png", exchange -> {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", png);
            reply(exchange, 200, "image/png", png.toByteArray());
        });
    }

    /** Starts a server on a free port of 127.0.0.1. */
    public static GameServer start() throws IOException {
        GameServer gameServer = new GameServer();
        gameServer.server.start();
        gameServer.tlsServer.start();
        return gameServer;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** host:port of the TLS side, for the config's gameUrl. */
    public String tlsHost() {
        return "127.0.0.1:" + tlsServer.getAddress().getPort();
    }

    /** The address of a path on this server. */
    public String url(String path) {
        return String.format("http://127.0.0.1:%d%s", port(), path);
    }

    public void stop() {
        server.stop(0);
        tlsServer.stop(0);
    }

    public static void reply(HttpExchange exchange, int code, String type, String text) throws IOException {
        reply(exchange, code, type, text.getBytes(StandardCharsets.UTF_8));
    }

    public static void reply(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
