// Stand-in for the game platform's server: answers game-info, ad-config and qapptoken from platform-data.properties.
// Run from the project root: java stubs/server/PlatformServer.java PORT
package com.norvarel.platform.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Properties;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PlatformServer {

    public static final Path DATA = Path.of("stubs/server/platform-data.properties");

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), DATA);
        System.out.println("platform stand-in on 127.0.0.1:" + args[0]);
    }

    public static HttpServer start(int port, Path dataFile) throws IOException {
        Properties data = new Properties();
        try (Reader reader = Files.newBufferedReader(dataFile)) {
            data.load(reader);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> answer(exchange, data));
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, Properties data) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String appId = field(body, "app_id");
        String token = field(body, "token");
        String game = "game." + appId + ".";
        String url = data.getProperty(game + "url");
        String adConfig = "{\"ad_config\":{\"gdt_appid\":\"" + data.getProperty(game + "gdt_appid")
                + "\",\"screen_ad_slot\":\"" + data.getProperty(game + "screen_ad_slot") + "\"}}";
        String json;
        switch (exchange.getRequestURI().getPath()) {
            case "/game/info":
                boolean expired = "true".equals(field(body, "is_login"))
                        && !Arrays.asList(data.getProperty("tokens").split(",")).contains(token);
                json = expired ? reply(10001, null)
                        : reply(0, url == null ? "{}" : "{\"config\":" + adConfig + ",\"info\":{\"url\":\"" + url + "\"}}");
                break;
            case "/ad/config":
                json = reply(url == null ? 404 : 0, url == null ? null : adConfig);
                break;
            case "/qapptoken":
                boolean valid = url != null && token != null && !token.isEmpty();
                json = reply(valid ? 0 : 401, valid ? "{\"access_token\":\""
                        + UUID.nameUUIDFromBytes((appId + ":" + token).getBytes()) + "\"}" : null);
                break;
            default:
                json = reply(404, null);
        }
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    // a string, number or boolean field of a flat JSON object
    private static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"?([^\",}]*)").matcher(json);
        return m.find() ? m.group(1) : null;
    }

    private static String reply(int code, String data) {
        return "{\"code\":" + code + ",\"message\":\"" + (code == 0 ? "ok" : "error " + code) + "\""
                + (data == null ? "" : ",\"data\":" + data) + "}";
    }
}
