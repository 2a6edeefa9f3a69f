// Stands in for the backend's notification lists (@me, likes, visitors, comments) and comment replies and likes, seeded from messages.json.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

final class MessageHandlers implements BackendServer.Extension {

    private final BackendServer server;
    private final Map<String, List<JsonObject>> messages = new HashMap<>();
    private final Set<String> likedComments = ConcurrentHashMap.newKeySet();
    private final AtomicInteger nextId = new AtomicInteger(1);

    MessageHandlers(BackendServer server) throws IOException {
        this.server = server;
        JsonObject seed = server.readJson("messages.json").getAsJsonObject();
        for (String kind : new String[]{"at", "like", "view", "comment"}) {
            List<JsonObject> list = new CopyOnWriteArrayList<>();
            for (JsonElement e : seed.getAsJsonArray(kind)) {
                list.add(e.getAsJsonObject());
            }
            messages.put(kind, list);
        }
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
            case "/api/message/comment":
                return server.ok(page(me, "comment", p));
            case "/api/message/comment/delete":
                for (String id : BackendServer.need(p, "ids").split(",")) {
                    messages.get("comment").removeIf(m -> m.get("id").getAsString().equals(id) && m.get("to").getAsString().equals(me));
                }
                return server.ok(JsonNull.INSTANCE);
            case "/api/comment/reply":
                return reply(me, p);
            case "/api/comment/like": {
                String key = me + ">" + BackendServer.need(p, "commentId");
                if (Boolean.parseBoolean(BackendServer.need(p, "like"))) {
                    likedComments.add(key);
                } else {
                    likedComments.remove(key);
                }
                return server.ok(JsonNull.INSTANCE);
            }
            default:
                return null;
        }
    }

    /** My notifications of one kind, newest first; page counts from 1. */
    private JsonArray page(String me, String kind, Map<String, String> p) {
        int page = Math.max(1, Integer.parseInt(p.getOrDefault("page", "1")));
        int size = Integer.parseInt(p.getOrDefault("size", "10"));
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject m : messages.get(kind)) {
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
            if (row.has("commentId")) {
                row.addProperty("like", likedComments.contains(me + ">" + row.get("commentId").getAsString()));
            }
            list.add(row);
        }
        return list;
    }

    /** A reply to a comment: the comment's author gets a comment notification whose parent is that comment. */
    private JsonObject reply(String me, Map<String, String> p) {
        String content = BackendServer.need(p, "content");
        String commentId = BackendServer.need(p, "commentId");
        String to = BackendServer.need(p, "userId");
        if (!server.users.containsKey(to)) {
            throw new BackendServer.ApiError(BackendServer.NOT_FOUND, "用户不存在");
        }
        JsonObject replied = null;
        for (JsonObject m : messages.get("comment")) {
            if (m.get("commentId").getAsString().equals(commentId)) {
                replied = m;
            }
        }
        if (replied == null || replied.has("deleted") && replied.get("deleted").getAsBoolean()) {
            throw new BackendServer.ApiError(BackendServer.NOT_FOUND, "该评论已被删除");
        }
        int n = nextId.getAndIncrement();
        JsonObject row = new JsonObject();
        row.addProperty("id", "r" + n);
        row.addProperty("to", to);
        row.addProperty("from", me);
        row.addProperty("commentId", "rc" + n);
        row.addProperty("title", content);
        for (String key : new String[]{"subject", "subjectId", "subjectTitle", "cover", "likeCount", "commentCount"}) {
            if (replied.has(key)) {
                row.add(key, replied.get(key));
            }
        }
        row.addProperty("contentType", "COMMENT");
        JsonObject parent = new JsonObject();
        parent.addProperty("id", commentId);
        parent.addProperty("content", replied.get("title").getAsString());
        row.add("parent", parent);
        row.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
        messages.get("comment").add(row);
        return server.ok(JsonNull.INSTANCE);
    }
}
