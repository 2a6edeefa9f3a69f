// Stands in for the backend's chat-mate endpoints: the hot cities and answering chat-mate invitations
// (1 accept, 2 reject, once, by the invited user), seeded from chatmate.json.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

final class ChatmateHandlers implements BackendServer.Extension {

    private final BackendServer server;
    private final JsonArray hotCities;
    private final Map<String, JsonObject> invitations = new LinkedHashMap<>();

    ChatmateHandlers(BackendServer server) throws IOException {
        this.server = server;
        JsonObject seed = server.readJson("chatmate.json").getAsJsonObject();
        hotCities = seed.getAsJsonArray("hotCities");
        for (JsonElement e : seed.getAsJsonArray("invitations")) {
            invitations.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
        }
    }

    @Override
    public JsonObject route(String method, String path, Map<String, String> p, String me) {
        if ("/api/chatmate/hot-cities".equals(path)) {
            return server.ok(hotCities.deepCopy());
        }
        if ("/api/chatmate/invitation/handle".equals(path)) {
            return server.ok(new JsonPrimitive(answerInvitation(me, BackendServer.need(p, "id"), BackendServer.need(p, "status"))));
        }
        return null;
    }

    private synchronized String answerInvitation(String me, String id, String status) {
        JsonObject invitation = invitations.get(id);
        if (invitation == null || !me.equals(invitation.get("toUserId").getAsString())) {
            throw new BackendServer.ApiError(BackendServer.NOT_FOUND, "邀请不存在");
        }
        if (!"1".equals(status) && !"2".equals(status)) {
            throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "无效的操作");
        }
        if (invitation.get("status").getAsInt() != 0) {
            throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "邀请已处理");
        }
        invitation.addProperty("status", Integer.parseInt(status));
        return "1".equals(status) ? "已接受邀请" : "已拒绝邀请";
    }
}
