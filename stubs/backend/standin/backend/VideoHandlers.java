// Stands in for the backend's drama endpoints: the snippets of a drama gather, seeded from video.json.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class VideoHandlers implements BackendServer.Extension {

    private final BackendServer server;
    private final List<JsonObject> snippets = new ArrayList<>();
    private final Map<String, Set<String>> likes = new HashMap<>();

    VideoHandlers(BackendServer server) throws IOException {
        this.server = server;
        JsonObject data = server.readJson("video.json").getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("snippets")) {
            snippets.add(e.getAsJsonObject());
        }
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("likes").entrySet()) {
            Set<String> users = new HashSet<>();
            e.getValue().getAsJsonArray().forEach(u -> users.add(u.getAsString()));
            likes.put(e.getKey(), users);
        }
    }

    @Override
    public JsonObject route(String method, String path, Map<String, String> p, String me) {
        if ("/api/snippet/gather".equals(path)) {
            return server.ok(gather(BackendServer.need(p, "name"), me));
        }
        return null;
    }

    /** The snippets of the named gather by episode, each as {snippet}, liked as seen by the caller. */
    private JsonArray gather(String name, String me) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : snippets) {
            if (o.get("gatherName").getAsString().equals(name)) {
                found.add(o);
            }
        }
        found.sort(Comparator.comparingInt(o -> o.get("episode").getAsInt()));
        JsonArray out = new JsonArray();
        for (JsonObject o : found) {
            JsonObject snippet = o.deepCopy();
            Set<String> users = likes.getOrDefault(o.get("id").getAsString(), new HashSet<>());
            snippet.addProperty("like", me != null && users.contains(me));
            JsonObject statistic = new JsonObject();
            statistic.addProperty("likeCount", o.get("likeCount").getAsInt() + users.size());
            snippet.add("snippetStatistic", statistic);
            snippet.remove("likeCount");
            JsonObject row = new JsonObject();
            row.add("snippet", snippet);
            out.add(row);
        }
        return out;
    }
}
