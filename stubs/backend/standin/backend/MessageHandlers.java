// Stands in for the backend's notification lists (@me, likes, visitors), seeded from messages.json.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class MessageHandlers implements BackendServer.Extension {

    private final BackendServer server;
    private final JsonObject seed;

    MessageHandlers(BackendServer server) throws IOException {
        this.server = server;
        this.seed = server.readJson("messages.json").getAsJsonObject();
    }

    @Override
    public JsonObject route(String method, String path, Map<String, String> p, String me) {
        switch (path) {
            case "/api/message/at":
                return server.ok(page(me, "at", p));
            case "/api/message/like":
                return server.ok(page(me, "like", p));
            case "/api/message/view":
                return server.ok(page(me, "view", p));
            default:
                return null;
        }
    }

    /** My notifications of one kind, newest first; page counts from 1. */
    private JsonArray page(String me, String kind, Map<String, String> p) {
        int page = Math.max(1, Integer.parseInt(p.getOrDefault("page", "1")));
        int size = Integer.parseInt(p.getOrDefault("size", "10"));
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(kind)) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("to").getAsString().equals(me) && server.users.containsKey(m.get("from").getAsString())) {
                mine.add(m);
            }
        }
        mine.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
            JsonObject row = mine.get(i).deepCopy();
            String from = row.remove("from").getAsString();
            row.remove("to");
            JsonObject user = server.userView(me, server.users.get(from));
            user.addProperty("id", from);
            row.add("userSimpleResponse", user);
            list.add(row);
        }
        return list;
    }
}
