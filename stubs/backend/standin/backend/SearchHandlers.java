// Stands in for the backend's search endpoints: hot topics and dramas, topic search and recommended topics, seeded from search.json.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class SearchHandlers implements BackendServer.Extension {

    private final BackendServer server;
    private final List<JsonObject> topics = new ArrayList<>();
    private final List<JsonObject> dramas = new ArrayList<>();

    SearchHandlers(BackendServer server) throws IOException {
        this.server = server;
        JsonObject data = server.readJson("search.json").getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("topics")) {
            topics.add(e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("dramas")) {
            dramas.add(e.getAsJsonObject());
        }
    }

    @Override
    public JsonObject route(String method, String path, Map<String, String> p, String me) {
        switch (path) {
            case "/api/search/hot-topics":
                return server.ok(top(topics, "heat", size(p), null));
            case "/api/search/hot-dramas":
                return server.ok(top(dramas, "playCount", size(p), null));
            case "/api/search/labels":
                return server.ok(searchLabels(BackendServer.need(p, "keyword"), page(p), size(p)));
            case "/api/search/recommended-topics":
                return server.ok(top(topics, "heat", size(p), p.getOrDefault("keyword", "")));
            default:
                return null;
        }
    }

    private static int size(Map<String, String> p) {
        return Integer.parseInt(p.getOrDefault("size", "20"));
    }

    private static int page(Map<String, String> p) {
        return Integer.parseInt(p.getOrDefault("page", "0"));
    }

    private static boolean matches(JsonObject o, String keyword) {
        return o.get("name").getAsString().toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT));
    }

    /** The first size rows by the given count, highest first; with a keyword, those not matching it. */
    private static JsonArray top(List<JsonObject> rows, String by, int size, String exceptKeyword) {
        List<JsonObject> sorted = new ArrayList<>();
        for (JsonObject o : rows) {
            if (exceptKeyword == null || exceptKeyword.isEmpty() || !matches(o, exceptKeyword)) {
                sorted.add(o);
            }
        }
        sorted.sort(Comparator.comparingLong((JsonObject o) -> o.get(by).getAsLong()).reversed());
        JsonArray out = new JsonArray();
        for (int i = 0; i < sorted.size() && i < size; i++) {
            out.add(sorted.get(i).deepCopy());
        }
        return out;
    }

    /** Topics whose name holds the keyword, hottest first, one page; each row tells the keyword. */
    private JsonArray searchLabels(String keyword, int page, int size) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : topics) {
            if (matches(o, keyword)) {
                found.add(o);
            }
        }
        found.sort(Comparator.comparingLong((JsonObject o) -> o.get("heat").getAsLong()).reversed());
        JsonArray out = new JsonArray();
        for (int i = page * size; i < found.size() && i < (page + 1) * size; i++) {
            JsonObject row = found.get(i).deepCopy();
            row.addProperty("searchKeyword", keyword);
            out.add(row);
        }
        return out;
    }
}
