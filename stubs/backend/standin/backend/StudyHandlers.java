// Stands in for the backend's study assistant endpoints: the assistant's questions and the course plan of a study target, seeded from study.json.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;

final class StudyHandlers implements BackendServer.Extension {

    private final BackendServer server;
    private final JsonObject qa;
    private final JsonObject plans;

    StudyHandlers(BackendServer server) throws IOException {
        this.server = server;
        JsonObject data = server.readJson("study.json").getAsJsonObject();
        qa = data.getAsJsonObject("qa");
        plans = data.getAsJsonObject("plans");
    }

    @Override
    public JsonObject route(String method, String path, Map<String, String> p, String me) {
        switch (path) {
            case "/api/study/qa":
                return server.ok(qa);
            case "/api/study/target/plan":
                return server.ok(plan(BackendServer.need(p, "targetLabelId")));
            default:
                return null;
        }
    }

    /** A target with no plan answers with no stages. */
    private JsonObject plan(String labelId) {
        JsonObject o = new JsonObject();
        o.addProperty("studyTargetLabelId", labelId);
        o.add("courseStudyPlanStages", plans.has(labelId) ? plans.getAsJsonArray(labelId).deepCopy() : new JsonArray());
        return o;
    }
}
