// Stands in for the backend's publishing endpoints: hot topics to pick for a moment, over the labels of app.json.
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

final class PublishHandlers implements BackendServer.Extension {

    private final BackendServer server;
    private final List<JsonObject> labels = new ArrayList<>();

    PublishHandlers(BackendServer server) throws IOException {
        this.server = server;
        for (JsonElement e : server.readJson("app.json").getAsJsonObject().getAsJsonArray("labels")) {
            labels.add(e.getAsJsonObject());
        }
    }

    @Override
    public JsonObject route(String method, String path, Map<String, String> p, String me) {
        switch (path) {
            case "/api/labels/hot":
                JsonObject wrapper = new JsonObject();
                wrapper.add("labels", hotLabels(p.getOrDefault("keyword", ""),
                        Integer.parseInt(p.getOrDefault("page", "0")), Integer.parseInt(p.getOrDefault("size", "6"))));
                return server.ok(wrapper);
            default:
                return null;
        }
    }

    private static long heat(JsonObject label) {
        return label.get("momentCount").getAsLong() + label.get("snippetCount").getAsLong();
    }

    /** Labels holding the keyword, most content first, one page; past the last page the list is empty. */
    private JsonArray hotLabels(String keyword, int page, int size) {
        String key = keyword.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject o : labels) {
            if (o.get("name").getAsString().toLowerCase(Locale.ROOT).contains(key)) {
                hits.add(o);
            }
        }
        hits.sort(Comparator.comparingLong(PublishHandlers::heat).reversed());
        JsonArray out = new JsonArray();
        for (int i = page * size; i < Math.min(hits.size(), (page + 1) * size); i++) {
            out.add(hits.get(i).deepCopy());
        }
        return out;
    }
}
