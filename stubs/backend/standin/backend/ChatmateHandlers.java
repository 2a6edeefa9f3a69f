// Stands in for the backend's chat-mate endpoints: the hot cities, seeded from chatmate.json.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;

final class ChatmateHandlers implements BackendServer.Extension {

    private final BackendServer server;
    private final JsonArray hotCities;

    ChatmateHandlers(BackendServer server) throws IOException {
        this.server = server;
        hotCities = server.readJson("chatmate.json").getAsJsonObject().getAsJsonArray("hotCities");
    }

    @Override
    public JsonObject route(String method, String path, Map<String, String> p, String me) {
        if ("/api/chatmate/hot-cities".equals(path)) {
            return server.ok(hotCities.deepCopy());
        }
        return null;
    }
}
