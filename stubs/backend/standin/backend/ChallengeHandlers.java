// Stands in for the backend's study challenge endpoints: each user's challenges, seeded from challenge.json.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;

final class ChallengeHandlers implements BackendServer.Extension {

    private final BackendServer server;
    private final JsonObject records;

    ChallengeHandlers(BackendServer server) throws IOException {
        this.server = server;
        records = server.readJson("challenge.json").getAsJsonObject().getAsJsonObject("records");
    }

    @Override
    public JsonObject route(String method, String path, Map<String, String> p, String me) {
        if ("/api/study/challenge/records".equals(path)) {
            return server.ok(records(me, "1".equals(BackendServer.need(p, "type"))));
        }
        return null;
    }

    /** Type 0 lists the challenges still running, type 1 the finished ones. */
    private JsonArray records(String me, boolean finished) {
        JsonArray out = new JsonArray();
        if (me != null && records.has(me)) {
            for (JsonElement e : records.getAsJsonArray(me)) {
                if (e.getAsJsonObject().get("finished").getAsBoolean() == finished) {
                    out.add(e.deepCopy());
                }
            }
        }
        return out;
    }
}
