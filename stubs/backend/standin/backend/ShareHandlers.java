// Stands in for the backend's share endpoints: friends and groups to share to, share records and moment deletion, seeded from share.json.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class ShareHandlers implements BackendServer.Extension {

    private final BackendServer server;
    private final Map<String, String> momentOwners = new ConcurrentHashMap<>();
    private final Map<String, Long> shareCounts = new ConcurrentHashMap<>();

    ShareHandlers(BackendServer server) throws IOException {
        this.server = server;
        JsonObject seed = server.readJson("share.json").getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("moments")) {
            JsonObject m = e.getAsJsonObject();
            momentOwners.put(m.get("id").getAsString(), m.get("userId").getAsString());
        }
    }

    @Override
    public JsonObject route(String method, String path, Map<String, String> p, String me) {
        switch (path) {
            case "/api/user/friends":
                return server.ok(friends(me, p.getOrDefault("keyword", "")));
            case "/api/group/mine":
                return server.ok(myGroups(me, p.getOrDefault("keyword", "")));
            case "/api/share/record":
                return server.ok(record(BackendServer.need(p, "subject"), BackendServer.need(p, "subjectId")));
            case "/api/moment/delete":
                return deleteMoment(me, BackendServer.need(p, "momentId"));
            default:
                return null;
        }
    }

    private static boolean matches(JsonObject o, String key, String keyword) {
        return keyword.isEmpty() || (o.has(key) && o.get(key).getAsString().toLowerCase().contains(keyword.toLowerCase()));
    }

    /** The users I follow, as relation rows, filtered by name. */
    private JsonArray friends(String me, String keyword) {
        List<String> ids = new ArrayList<>();
        for (String f : server.follows) {
            String[] ab = f.split(">");
            if (ab[0].equals(me)) {
                ids.add(ab[1]);
            }
        }
        ids.sort(null);
        JsonArray list = new JsonArray();
        for (String id : ids) {
            JsonObject u = server.users.get(id);
            if (u != null && matches(u, "name", keyword)) {
                JsonObject row = new JsonObject();
                row.addProperty("id", me + "-" + id);
                row.add("otherUser", server.userView(me, u));
                list.add(row);
            }
        }
        return list;
    }

    /** The groups I am a member of, filtered by name. */
    private JsonArray myGroups(String me, String keyword) {
        List<String> ids = new ArrayList<>(server.groups.keySet());
        ids.sort(null);
        JsonArray list = new JsonArray();
        for (String id : ids) {
            JsonObject g = server.groups.get(id);
            boolean member = false;
            for (JsonElement m : g.getAsJsonArray("members")) {
                member |= m.getAsString().equals(me);
            }
            if (member && matches(g, "name", keyword)) {
                list.add(server.groupView(me, g));
            }
        }
        return list;
    }

    private JsonObject record(String subject, String subjectId) {
        long count = shareCounts.merge(subject + ":" + subjectId, 1L, Long::sum);
        JsonObject o = new JsonObject();
        o.addProperty("subject", subject);
        o.addProperty("subjectId", subjectId);
        o.addProperty("shareCount", count);
        return o;
    }

    private JsonObject deleteMoment(String me, String momentId) {
        String owner = momentOwners.get(momentId);
        if (owner == null) {
            throw new BackendServer.ApiError(BackendServer.NOT_FOUND, "动态不存在或已删除");
        }
        if (!owner.equals(me)) {
            throw new BackendServer.ApiError(403, "只能删除自己的动态");
        }
        momentOwners.remove(momentId);
        return server.ok(JsonNull.INSTANCE);
    }
}
