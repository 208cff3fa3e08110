package com.quavitro.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * Stand-in of the game's server (not the real service): plain HTTP on 127.0.0.1 at a free port,
 * for the tests and the example host, which start and stop it. Each path is a Route in the table
 * `routes`; answers are built from the settings below and from the requests.
 */
public class GameServer {
    /** Answers one request on its path. */
    public interface Route {
        void handle(HttpExchange exchange) throws IOException;
    }

    public final Map<String, Route> routes = new ConcurrentHashMap<>();
    public final AccountRoutes accounts = new AccountRoutes(routes);
    public final HttpServer server;

    // The web-ad config: which page and icon, seconds before the interstitial can close, refusal.
    public volatile String adUrl;
    public volatile String iconUrl;
    public volatile int interClose = 5;
    public volatile boolean refuse = false;

    private GameServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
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
        return gameServer;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The address of a path on this server. */
    public String url(String path) {
        return String.format("http://127.0.0.1:%d%s", port(), path);
    }

    public void stop() {
        server.stop(0);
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
