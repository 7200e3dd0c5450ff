// Stand-in for the SDK's server (a game's server: not rebuilt). A JDK HttpServer bound to the host
// and port of the ServerUrl setting, answering POST /api.php: method=installLog with a gameId is
// recorded per game and uuid and answered with errorCode 0; an unknown method or a missing gameId
// gets a non-zero errorCode and a msg.
package com.ixviza.sdk.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class SdkServer {
    private final HttpServer server;
    private final Set<String> installs = ConcurrentHashMap.newKeySet();

    private SdkServer(URI baseUrl) throws IOException {
        server = HttpServer.create(new InetSocketAddress(baseUrl.getHost(), baseUrl.getPort()), 0);
        server.createContext("/api.php", this::handle);
        server.start();
    }

    public static SdkServer start(String baseUrl) throws IOException {
        return new SdkServer(URI.create(baseUrl));
    }

    public void stop() {
        server.stop(0);
    }

    public boolean hasInstall(String gameId, String uuid) {
        return installs.contains(gameId + "/" + uuid);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue.length == 2) {
                params.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
                        URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8));
            }
        }
        JsonObject answer = new JsonObject();
        String gameId = params.get("gameId");
        if (!"installLog".equals(params.get("method"))) {
            answer.addProperty("errorCode", 1);
            answer.addProperty("msg", "unknown method: " + params.get("method"));
        } else if (gameId == null || gameId.isEmpty()) {
            answer.addProperty("errorCode", 2);
            answer.addProperty("msg", "missing gameId");
        } else {
            boolean first = installs.add(gameId + "/" + params.get("uuid"));
            answer.addProperty("errorCode", 0);
            answer.addProperty("msg", first ? "install recorded" : "install already recorded");
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
