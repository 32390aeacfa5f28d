// Stand-in for the HTTP servers behind the app's Retrofit services (content, weather, offers), which these
// machines cannot reach: answers GET requests on localhost from the JSON files in stubs/server/data.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Merges the top-level entries of each .json file in the data folder into one map, then answers
 * each request on localhost: the key path?query is tried first, then the bare path, and a miss
 * gives 404 with an error JSON.
 */
public final class StubServer {
    private final HttpServer server;
    private final Map<String, JsonElement> responses = new HashMap<>();

    private StubServer(int port, File dataDir) throws IOException {
        File[] files = dataDir.listFiles((dir, name) -> name.endsWith(".json"));
        if (files != null) {
            for (File file : files) {
                try (Reader reader = new FileReader(file, StandardCharsets.UTF_8)) {
                    JsonObject entries = new JsonParser().parse(reader).getAsJsonObject();
                    for (Map.Entry<String, JsonElement> entry : entries.entrySet()) {
                        responses.put(entry.getKey(), entry.getValue());
                    }
                }
            }
        }
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    /** Serves the data files under stubs/server/data of the working directory. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port, new File("stubs/server/data"));
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        JsonElement body = query == null ? null : responses.get(path + "?" + query);
        if (body == null) {
            body = responses.get(path);
        }
        byte[] bytes = (body == null ? "{\"error\":\"not found\"}" : body.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
