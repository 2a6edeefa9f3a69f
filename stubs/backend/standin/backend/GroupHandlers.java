// Stands in for the backend's chat-group management endpoints and the people to add to a group: create, edit, dismiss, exit, mute, kick, owner transfer, chat backgrounds (seeded from group_backgrounds.json).
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.hyphenate.chat.HostSide;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

final class GroupHandlers implements BackendServer.Extension {

    private final BackendServer server;
    private final JsonArray backgrounds;
    private final AtomicLong nextId = new AtomicLong(9000);

    GroupHandlers(BackendServer server) throws IOException {
        this.server = server;
        this.backgrounds = server.readJson("group_backgrounds.json").getAsJsonArray();
    }

    @Override
    public JsonObject route(String method, String path, Map<String, String> p, String me) {
        switch (path) {
            case "/api/user/relations":
                return server.ok(relations(me));
            case "/api/group/create":
                return server.ok(server.groupView(me, create(me, p)));
            case "/api/group/edit":
                return server.ok(server.groupView(me, edit(me, p)));
            case "/api/group/backgrounds":
                return server.ok(page(p));
            case "/api/group/dismiss":
                JsonObject dismissed = server.groups.remove(owned(me, BackendServer.need(p, "groupId")).get("id").getAsString());
                HostSide.dropGroup(dismissed.get("rongYunGroupId").getAsString());
                return server.ok(new JsonPrimitive("OK"));
            case "/api/group/exit":
                return server.ok(new JsonPrimitive(exit(me, group(BackendServer.need(p, "groupId")))));
            case "/api/group/gag":
                return server.ok(new JsonPrimitive(gag(me, p)));
            case "/api/group/kick":
                return server.ok(new JsonPrimitive(kick(me, BackendServer.need(p, "groupId"), BackendServer.need(p, "userId"))));
            case "/api/group/transfer":
                return server.ok(server.groupView(me, transfer(me, BackendServer.need(p, "groupId"), BackendServer.need(p, "userId"))));
            default:
                return null;
        }
    }

    /** The people I may add to a group: friends (mutual follows), users I follow and my fans, as relation rows. */
    private JsonObject relations(String me) {
        JsonArray friends = new JsonArray();
        JsonArray following = new JsonArray();
        JsonArray fans = new JsonArray();
        List<String> ids = new ArrayList<>(server.users.keySet());
        ids.sort(null);
        for (String id : ids) {
            boolean follow = server.follows.contains(me + ">" + id);
            boolean fan = server.follows.contains(id + ">" + me);
            if (id.equals(me) || !(follow || fan)) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", me + "-" + id);
            JsonObject other = server.userView(me, server.users.get(id));
            other.addProperty("id", id);
            row.add("otherUser", other);
            if (follow && fan) {
                friends.add(row);
            }
            if (follow) {
                following.add(row);
            }
            if (fan) {
                fans.add(row);
            }
        }
        JsonObject all = new JsonObject();
        all.add("recentContactsResponses", new JsonArray());
        all.add("friendsResponses", friends);
        all.add("followersResponses", following);
        all.add("fansResponses", fans);
        return all;
    }

    /** Marks each member row with its mute status in the group ("GAG" or "NORMAL"). */
    static JsonArray withStatus(JsonObject g, JsonArray members) {
        JsonArray gagged = g.has("gagged") ? g.getAsJsonArray("gagged") : new JsonArray();
        for (JsonElement m : members) {
            JsonObject o = m.getAsJsonObject();
            o.addProperty("status", gagged.contains(o.get("userId")) ? "GAG" : "NORMAL");
        }
        return members;
    }

    private JsonObject group(String id) {
        JsonObject g = server.groups.get(id);
        if (g == null) {
            throw new BackendServer.ApiError(404, "群不存在或已解散");
        }
        return g;
    }

    private JsonObject owned(String me, String id) {
        JsonObject g = group(id);
        if (!me.equals(g.get("adminUserId").getAsString())) {
            throw new BackendServer.ApiError(403, "只有群主可以操作");
        }
        return g;
    }

    private static boolean isMember(JsonObject g, String userId) {
        return g.getAsJsonArray("members").contains(new JsonPrimitive(userId));
    }

    private synchronized JsonObject create(String me, Map<String, String> p) {
        String name = BackendServer.need(p, "name").trim();
        if (name.length() > 30) {
            throw new BackendServer.ApiError(400, "群名称不能超过30个字符");
        }
        JsonArray members = new JsonArray();
        members.add(me);
        for (String id : p.getOrDefault("memberIds", "").split(",")) {
            if (!id.isEmpty() && !id.equals(me) && server.users.containsKey(id)) {
                members.add(id);
            }
        }
        String id = String.valueOf(nextId.incrementAndGet());
        JsonObject g = new JsonObject();
        g.addProperty("id", id);
        g.addProperty("rongYunGroupId", "im-group-" + id);
        g.addProperty("name", name);
        g.addProperty("summary", p.getOrDefault("summary", ""));
        g.addProperty("announcement", "");
        g.addProperty("showWith", "PRIVATE".equals(p.get("showWith")) ? "PRIVATE" : "PUBLIC");
        g.addProperty("maxMemberNum", 500);
        g.addProperty("adminUserId", me);
        g.add("members", members);
        server.groups.put(id, g);
        server.imGroup(g);
        return g;
    }

    private synchronized JsonObject edit(String me, Map<String, String> p) {
        JsonObject g = owned(me, BackendServer.need(p, "id"));
        String type = BackendServer.need(p, "editType");
        switch (type) {
            case "NAME_SET":
                g.addProperty("name", BackendServer.need(p, "name"));
                break;
            case "SUMMARY_SET":
                g.addProperty("summary", p.getOrDefault("summary", ""));
                break;
            case "ANNOUNCEMENT_SET":
                g.addProperty("announcement", p.getOrDefault("announcement", ""));
                break;
            case "BACKGROUND_SET":
                g.addProperty("background", BackendServer.need(p, "background"));
                break;
            case "SHOW_WITH_SET":
                String showWith = BackendServer.need(p, "showWith");
                if (!"PUBLIC".equals(showWith) && !"PRIVATE".equals(showWith)) {
                    throw new BackendServer.ApiError(400, "showWith 只能是 PUBLIC 或 PRIVATE");
                }
                g.addProperty("showWith", showWith);
                break;
            default:
                throw new BackendServer.ApiError(400, "不支持的编辑类型 " + type);
        }
        server.imGroup(g);
        return g;
    }

    private JsonArray page(Map<String, String> p) {
        int page = Integer.parseInt(p.getOrDefault("page", "0"));
        int size = Integer.parseInt(p.getOrDefault("size", "20"));
        JsonArray list = new JsonArray();
        for (int i = page * size; i < Math.min(backgrounds.size(), (page + 1) * size); i++) {
            list.add(backgrounds.get(i));
        }
        return list;
    }

    private synchronized String exit(String me, JsonObject g) {
        if (me.equals(g.get("adminUserId").getAsString())) {
            throw new BackendServer.ApiError(403, "群主不能退群，请先转让群主或解散群");
        }
        if (!g.getAsJsonArray("members").remove(new JsonPrimitive(me))) {
            throw new BackendServer.ApiError(400, "你不在该群中");
        }
        server.imGroup(g);
        return "OK";
    }

    private synchronized String gag(String me, Map<String, String> p) {
        JsonObject g = owned(me, BackendServer.need(p, "groupId"));
        String userId = BackendServer.need(p, "userId");
        if (!isMember(g, userId) || userId.equals(me)) {
            throw new BackendServer.ApiError(400, "不能禁言该成员");
        }
        if (!g.has("gagged")) {
            g.add("gagged", new JsonArray());
        }
        JsonArray gagged = g.getAsJsonArray("gagged");
        gagged.remove(new JsonPrimitive(userId));
        if (!Boolean.parseBoolean(p.getOrDefault("cancel", "false"))) {
            gagged.add(userId);
        }
        return "OK";
    }

    private synchronized String kick(String me, String groupId, String userId) {
        JsonObject g = owned(me, groupId);
        if (userId.equals(me)) {
            throw new BackendServer.ApiError(400, "不能移出群主");
        }
        if (!g.getAsJsonArray("members").remove(new JsonPrimitive(userId))) {
            throw new BackendServer.ApiError(400, "该用户不在群中");
        }
        server.imGroup(g);
        return "OK";
    }

    private synchronized JsonObject transfer(String me, String groupId, String userId) {
        JsonObject g = owned(me, groupId);
        if (userId.equals(me) || !isMember(g, userId)) {
            throw new BackendServer.ApiError(400, "只能转让给群成员");
        }
        g.addProperty("adminUserId", userId);
        return g;
    }
}
