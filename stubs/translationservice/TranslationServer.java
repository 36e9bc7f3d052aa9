// Stand-in for the web translation service: a local HTTP server answering tr.json/translate requests.
package translationservice;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Answers GET .../tr.json/translate?key=..&text=..&lang=from-to with the service's JSON: code 200,
 * lang and the text list, or code 501 with a message for a direction it can't serve.
 */
public class TranslationServer {
    private final HttpServer server;

    public TranslationServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/v1.5/tr.json/translate", this::handle);
    }

    /**
     * Starts serving and returns the address to use as Constant.ServerUrl.BASE_URL.
     */
    public String start() {
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/v1.5/tr.json/translate?key=";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        // Only lang and text are read here and the key parameter is never checked, so a request
        // with any key, or none, gets a translation, whereas the web service refuses a request
        // whose key is invalid.
        String lang = query.getOrDefault("lang", "");
        String text = query.getOrDefault("text", "");
        String[] direction = lang.split("-", 2);
        Map<String, Object> answer = new LinkedHashMap<>();
        int status;
        if (direction.length == 2 && WordTable.supports(direction[0], direction[1])) {
            status = 200;
            answer.put("code", 200);
            answer.put("lang", lang);
            answer.put("text", Collections.singletonList(WordTable.translate(text, direction[0], direction[1])));
        } else {
            status = 400;
            answer.put("code", 501);
            answer.put("message", "The specified translation direction is not supported");
        }
        byte[] body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
