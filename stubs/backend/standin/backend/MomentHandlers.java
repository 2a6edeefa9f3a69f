// Stands in for the backend's moments feed: the square, a topic's or a place's moments, a moment with its comments, likes, deleting one's own, a user's moments and likes; seeded from moments.json, with the moments PublishHandlers keeps.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

final class MomentHandlers implements BackendServer.Extension {

    private final BackendServer server;
    private final List<JsonObject> seeded = new ArrayList<>();
    private final Map<String, String> labelNames = new ConcurrentHashMap<>();
    /** "userId>momentId" of each like. */
    private final Set<String> likes = ConcurrentHashMap.newKeySet();
    private final List<JsonObject> comments = new CopyOnWriteArrayList<>();
    private final Set<String> deleted = ConcurrentHashMap.newKeySet();
    private final AtomicInteger nextCommentId = new AtomicInteger(1);

    MomentHandlers(BackendServer server) throws IOException {
        this.server = server;
        JsonObject seed = server.readJson("moments.json").getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("moments")) {
            seeded.add(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("likes")) {
            likes.add(e.getAsJsonObject().get("userId").getAsString() + ">" + e.getAsJsonObject().get("momentId").getAsString());
        }
        for (JsonElement e : seed.getAsJsonArray("comments")) {
            comments.add(e.getAsJsonObject());
        }
        for (JsonElement e : server.readJson("app.json").getAsJsonObject().getAsJsonArray("labels")) {
            labelNames.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject().get("name").getAsString());
        }
    }

    @Override
    public JsonObject route(String method, String path, Map<String, String> p, String me) {
        switch (path) {
            case "/api/moment/square":
                return server.ok(page(me, p, m -> passed(m), true));
            case "/api/moment/topic": {
                String topicId = p.getOrDefault("topicId", "");
                String place = p.getOrDefault("addressName", "");
                return server.ok(page(me, p, m -> passed(m) && (!topicId.isEmpty() ? hasLabel(m, topicId) : place.equals(placeOf(m))), true));
            }
            case "/api/label/info":
                return server.ok(labelInfo(me, BackendServer.need(p, "id")));
            case "/api/moment/detail":
                return server.ok(feedRow(me, visible(me, BackendServer.need(p, "momentId"))));
            case "/api/moment/comments":
                return server.ok(comments(me, visible(me, BackendServer.need(p, "momentId")), p));
            case "/api/moment/comment":
                return server.ok(comment(me, visible(me, BackendServer.need(p, "momentId")), p.getOrDefault("content", "").trim()));
            case "/api/like":
                return "MOMENT".equals(p.get("subject")) ? server.ok(like(me, BackendServer.need(p, "subjectId"), p)) : null;
            case "/api/moment/user":
                return server.ok(userMoments(me, BackendServer.need(p, "userId"), p));
            case "/api/moment/delete":
                return delete(me, BackendServer.need(p, "momentId"));
            default:
                return null;
        }
    }

    /** Every moment kept, seeded and published, deleted ones left out. */
    private List<JsonObject> all() {
        List<JsonObject> list = new ArrayList<>(seeded);
        list.addAll(server.extension(PublishHandlers.class).moments());
        list.removeIf(m -> deleted.contains(id(m)) || !server.users.containsKey(m.get("userId").getAsString()));
        return list;
    }

    /** The author of a kept moment, or null. */
    String author(String momentId) {
        for (JsonObject m : all()) {
            if (id(m).equals(momentId)) {
                return m.get("userId").getAsString();
            }
        }
        return null;
    }

    private static String id(JsonObject m) {
        return m.get("id").getAsString();
    }

    private static int audit(JsonObject m) {
        return m.has("auditStatus") ? m.get("auditStatus").getAsInt() : 1;
    }

    private static boolean passed(JsonObject m) {
        return audit(m) == 1;
    }

    private static boolean hasLabel(JsonObject m, String labelId) {
        for (JsonElement e : m.getAsJsonArray("labelIds")) {
            if (e.getAsString().equals(labelId)) {
                return true;
            }
        }
        return false;
    }

    private static String placeOf(JsonObject m) {
        JsonElement l = m.get("location");
        return l == null || !l.isJsonObject() || !l.getAsJsonObject().has("name") ? "" : l.getAsJsonObject().get("name").getAsString();
    }

    /** Whether me may see it: my own, an open one that passed review, or a friends-only one of a mutual follow. */
    private boolean canSee(String me, JsonObject m) {
        String author = m.get("userId").getAsString();
        if (author.equals(me)) {
            return true;
        }
        String privacy = m.has("showWith") ? m.get("showWith").getAsString() : "OPEN";
        boolean friends = server.follows.contains(me + ">" + author) && server.follows.contains(author + ">" + me);
        return passed(m) && ("OPEN".equals(privacy) || "FRIEND".equals(privacy) && friends);
    }

    private JsonObject visible(String me, String momentId) {
        for (JsonObject m : all()) {
            if (id(m).equals(momentId) && canSee(me, m)) {
                return m;
            }
        }
        throw new BackendServer.ApiError(BackendServer.NOT_FOUND, "动态不存在或已删除");
    }

    private static int number(Map<String, String> p, String key, int fallback) {
        return Integer.parseInt(p.getOrDefault(key, String.valueOf(fallback)));
    }

    /** The moments me may see that the filter keeps, newest first, one page (pages from 1). */
    private JsonArray page(String me, Map<String, String> p, Predicate<JsonObject> filter, boolean feedRows) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject m : all()) {
            if (canSee(me, m) && filter.test(m)) {
                hits.add(m);
            }
        }
        hits.sort(Comparator.comparingLong((JsonObject m) -> m.get("createdAt").getAsLong()).reversed());
        int page = Math.max(1, number(p, "page", 1));
        int size = number(p, "size", 10);
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(hits.size(), page * size); i++) {
            out.add(feedRows ? feedRow(me, hits.get(i)) : userRow(me, hits.get(i)));
        }
        return out;
    }

    private int likeCount(String momentId) {
        int n = 0;
        for (String like : likes) {
            n += like.endsWith(">" + momentId) ? 1 : 0;
        }
        return n;
    }

    private int commentCount(String momentId) {
        int n = 0;
        for (JsonObject c : comments) {
            n += c.get("momentId").getAsString().equals(momentId) ? 1 : 0;
        }
        return n;
    }

    /** The moment's fields both row shapes share: text, topics, place, counts, my like and follow, review state. */
    private JsonObject momentBody(String me, JsonObject m, String author) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id(m));
        o.addProperty("summary", m.get("summary").getAsString());
        o.addProperty("cover", m.has("cover") && !m.get("cover").isJsonNull() ? m.get("cover").getAsString() : null);
        JsonArray labels = new JsonArray();
        for (JsonElement e : m.getAsJsonArray("labelIds")) {
            JsonObject label = new JsonObject();
            label.addProperty("id", e.getAsString());
            label.addProperty("name", labelNames.getOrDefault(e.getAsString(), ""));
            labels.add(label);
        }
        o.add("labels", labels);
        o.add("location", m.has("location") ? m.get("location") : JsonNull.INSTANCE);
        JsonObject statistic = new JsonObject();
        statistic.addProperty("likeCount", likeCount(id(m)));
        statistic.addProperty("commentCount", commentCount(id(m)));
        statistic.addProperty("shareCount", 0);
        o.add("momentStatistic", statistic);
        o.addProperty("like", likes.contains(me + ">" + id(m)));
        o.addProperty("follow", server.follows.contains(me + ">" + author));
        o.addProperty("auditStatus", audit(m));
        if (m.has("failureReason")) {
            o.add("failureReason", m.get("failureReason"));
        }
        o.addProperty("openType", m.has("showWith") ? m.get("showWith").getAsString() : "OPEN");
        return o;
    }

    /** A square row: the moment as the feed list reads it (media type MOMENT_*, pictures as media, author id a number). */
    private JsonObject feedRow(String me, JsonObject m) {
        String author = m.get("userId").getAsString();
        String type = m.get("type").getAsString();
        JsonObject moment = momentBody(me, m, author);
        moment.addProperty("mediaType", type);
        moment.addProperty("userId", Long.parseLong(author));
        moment.addProperty("createTime", m.get("createdAt").getAsString());
        JsonArray media = new JsonArray();
        for (JsonElement url : m.getAsJsonArray("cosUrls")) {
            JsonObject medium = new JsonObject();
            medium.addProperty("uri", url.getAsString());
            medium.addProperty("contentType", type.equals("MOMENT_VIDEO") ? "video/mp4" : "image/jpeg");
            media.add(medium);
        }
        moment.add("media", media);
        JsonObject user = server.userView(me, server.users.get(author));
        user.addProperty("id", Long.parseLong(author));
        moment.add("user", user);
        JsonObject row = new JsonObject();
        row.addProperty("id", id(m));
        row.addProperty("subject", "MOMENT");
        row.addProperty("dynamicType", type);
        row.addProperty("createTime", m.get("createdAt").getAsString());
        row.addProperty("updateTime", m.get("createdAt").getAsString());
        row.addProperty("userID", Long.parseLong(author));
        row.add("moment", moment);
        return row;
    }

    /** A user page row: the moment as the user's list reads it (media type TEXT, IMAGE or VIDEO). */
    private JsonObject userRow(String me, JsonObject m) {
        String author = m.get("userId").getAsString();
        String type = m.get("type").getAsString().replace("MOMENT_", "");
        JsonObject moment = momentBody(me, m, author);
        moment.addProperty("mediaType", type);
        moment.addProperty("userId", author);
        moment.addProperty("createTime", m.get("createdAt").getAsLong());
        JsonArray images = new JsonArray();
        for (JsonElement url : m.getAsJsonArray("cosUrls")) {
            if (type.equals("VIDEO")) {
                JsonObject video = new JsonObject();
                video.addProperty("id", id(m));
                video.addProperty("videoUrl", url.getAsString());
                video.add("cover", moment.get("cover"));
                moment.add("videoMedia", video);
            } else {
                JsonObject image = new JsonObject();
                image.addProperty("uri", url.getAsString());
                image.addProperty("contentType", "image/jpeg");
                images.add(image);
            }
        }
        moment.add("imageMedias", images);
        moment.add("user", server.userView(me, server.users.get(author)));
        JsonObject row = new JsonObject();
        row.addProperty("id", id(m));
        row.addProperty("subject", "MOMENT");
        row.add("moment", moment);
        return row;
    }

    /** A topic with how many moments me may see carry it. */
    private JsonObject labelInfo(String me, String labelId) {
        String name = labelNames.get(labelId);
        if (name == null) {
            throw new BackendServer.ApiError(BackendServer.NOT_FOUND, "话题不存在");
        }
        int count = 0;
        for (JsonObject m : all()) {
            count += canSee(me, m) && passed(m) && hasLabel(m, labelId) ? 1 : 0;
        }
        JsonObject label = new JsonObject();
        label.addProperty("id", labelId);
        label.addProperty("name", name);
        label.addProperty("momentCount", count);
        return label;
    }

    private JsonObject commentRow(String me, JsonObject c) {
        JsonObject row = c.deepCopy();
        row.remove("momentId");
        row.add("user", server.userView(me, server.users.get(row.remove("userId").getAsString())));
        return row;
    }

    /** The moment's comments, newest first, one page. */
    private JsonArray comments(String me, JsonObject m, Map<String, String> p) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : comments) {
            if (c.get("momentId").getAsString().equals(id(m))) {
                list.add(c);
            }
        }
        list.sort(Comparator.comparingLong((JsonObject c) -> c.get("createTime").getAsLong()).reversed());
        int page = Math.max(1, number(p, "page", 1));
        int size = number(p, "size", 10);
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) {
            out.add(commentRow(me, list.get(i)));
        }
        return out;
    }

    private JsonObject comment(String me, JsonObject m, String content) {
        if (content.isEmpty()) {
            throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "评论不能为空");
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", "mc" + nextCommentId.getAndIncrement());
        c.addProperty("momentId", id(m));
        c.addProperty("userId", me);
        c.addProperty("content", content);
        c.addProperty("createTime", System.currentTimeMillis());
        comments.add(c);
        return commentRow(me, c);
    }

    /** Likes or unlikes a moment me may see; the answer is the like state now. */
    private JsonElement like(String me, String momentId, Map<String, String> p) {
        visible(me, momentId);
        boolean like = Boolean.parseBoolean(BackendServer.need(p, "like"));
        if (like) {
            likes.add(me + ">" + momentId);
        } else {
            likes.remove(me + ">" + momentId);
        }
        return new JsonPrimitive(like);
    }

    /** A user's moments (type 1: all of them to the user, those passed to others) or the moments they liked (type 2). */
    private JsonArray userMoments(String me, String userId, Map<String, String> p) {
        if (number(p, "type", 1) == 2) {
            return page(me, p, m -> likes.contains(userId + ">" + id(m)), false);
        }
        return page(me, p, m -> m.get("userId").getAsString().equals(userId), false);
    }

    /** Deletes one of my moments; a moment this store does not hold is left to the next handler. */
    private JsonObject delete(String me, String momentId) {
        for (JsonObject m : all()) {
            if (id(m).equals(momentId)) {
                if (!m.get("userId").getAsString().equals(me)) {
                    throw new BackendServer.ApiError(403, "只能删除自己的动态");
                }
                deleted.add(momentId);
                return server.ok(JsonNull.INSTANCE);
            }
        }
        return null;
    }
}
