// Stands in for the backend's search endpoints: hot topics, dramas and vlogs, the vlog tab (video moments page by page, one vlog, liking it), the recommended feed, the mixed and per-kind results (users, groups, moments, snippets, films, rooms), topic search, recommended topics and group applications, seeded from search.json.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class SearchHandlers implements BackendServer.Extension {

    private final BackendServer server;
    private final List<JsonObject> topics = new ArrayList<>();
    private final List<JsonObject> dramas = new ArrayList<>();
    private final List<JsonObject> moments = new ArrayList<>();
    private final List<JsonObject> snippets = new ArrayList<>();
    private final List<JsonObject> films = new ArrayList<>();
    private final List<JsonObject> rooms = new ArrayList<>();

    SearchHandlers(BackendServer server) throws IOException {
        this.server = server;
        JsonObject data = server.readJson("search.json").getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("topics")) {
            topics.add(e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("dramas")) {
            dramas.add(e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("moments")) {
            moments.add(e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("snippets")) {
            snippets.add(e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("films")) {
            films.add(e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("rooms")) {
            rooms.add(e.getAsJsonObject());
        }
    }

    @Override
    public JsonObject route(String method, String path, Map<String, String> p, String me) {
        switch (path) {
            case "/api/search/hot-topics":
                return server.ok(top(topics, "heat", size(p), null));
            case "/api/search/hot-dramas":
                return server.ok(top(dramas, "playCount", size(p), null));
            case "/api/search/labels":
                return server.ok(searchLabels(BackendServer.need(p, "keyword"), page(p), size(p)));
            case "/api/search/hot-vlogs":
                return server.ok(hotVlogs(me, size(p)));
            case "/api/search/recommend":
                return server.ok(recommend(me, page(p), size(p)));
            case "/api/search/all":
                return server.ok(all(me, BackendServer.need(p, "keyword"), size(p)));
            case "/api/search/users":
                return server.ok(page(users(me, BackendServer.need(p, "keyword")), page(p), size(p)));
            case "/api/search/groups":
                return server.ok(page(groups(me, BackendServer.need(p, "keyword")), page(p), size(p)));
            case "/api/search/moments":
                return server.ok(page(moments(me, BackendServer.need(p, "keyword")), page(p), size(p)));
            case "/api/search/snippets":
                return server.ok(page(named(snippets, BackendServer.need(p, "keyword")), page(p), size(p)));
            case "/api/search/films":
                return server.ok(page(named(films, BackendServer.need(p, "keyword")), page(p), size(p)));
            case "/api/search/rooms":
                return server.ok(page(rooms(me, BackendServer.need(p, "keyword")), page(p), size(p)));
            case "/api/group/apply":
                return apply(me, BackendServer.need(p, "groupId"), BackendServer.need(p, "message"));
            case "/api/vlog/list":
                return server.ok(vlogs(me, page(p), size(p)));
            case "/api/vlog/detail":
                return server.ok(vlog(me, BackendServer.need(p, "id")));
            case "/api/vlog/like":
                return server.ok(likeVlog(me, BackendServer.need(p, "id"), Boolean.parseBoolean(BackendServer.need(p, "like"))));
            case "/api/search/recommended-topics":
                return server.ok(top(topics, "heat", size(p), p.getOrDefault("keyword", "")));
            default:
                return null;
        }
    }

    private static int size(Map<String, String> p) {
        return Integer.parseInt(p.getOrDefault("size", "20"));
    }

    private static int page(Map<String, String> p) {
        return Integer.parseInt(p.getOrDefault("page", "0"));
    }

    private static boolean matches(JsonObject o, String keyword) {
        return o.get("name").getAsString().toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT));
    }

    /** The first size rows by the given count, highest first; with a keyword, those not matching it. */
    private static JsonArray top(List<JsonObject> rows, String by, int size, String exceptKeyword) {
        List<JsonObject> sorted = new ArrayList<>();
        for (JsonObject o : rows) {
            if (exceptKeyword == null || exceptKeyword.isEmpty() || !matches(o, exceptKeyword)) {
                sorted.add(o);
            }
        }
        sorted.sort(Comparator.comparingLong((JsonObject o) -> o.get(by).getAsLong()).reversed());
        JsonArray out = new JsonArray();
        for (int i = 0; i < sorted.size() && i < size; i++) {
            out.add(sorted.get(i).deepCopy());
        }
        return out;
    }

    /** Topics whose name holds the keyword, hottest first, one page; each row tells the keyword. */
    private JsonArray searchLabels(String keyword, int page, int size) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : topics) {
            if (matches(o, keyword)) {
                found.add(o);
            }
        }
        found.sort(Comparator.comparingLong((JsonObject o) -> o.get("heat").getAsLong()).reversed());
        JsonArray out = new JsonArray();
        for (int i = page * size; i < found.size() && i < (page + 1) * size; i++) {
            JsonObject row = found.get(i).deepCopy();
            row.addProperty("searchKeyword", keyword);
            out.add(row);
        }
        return out;
    }

    /** A feed item as the app reads it, with its author as this user sees them (follow state). */
    private JsonObject feedItem(String me, JsonObject item) {
        JsonObject row = item.deepCopy();
        JsonObject moment = row.getAsJsonObject("moment");
        JsonObject author = server.users.get(moment.get("userId").getAsString());
        if (author != null) {
            JsonObject user = server.userView(me, author);
            user.addProperty("id", moment.get("userId").getAsString());
            moment.add("user", user);
        }
        String id = moment.get("id").getAsString();
        Set<String> likers = vlogLikes.getOrDefault(id, Collections.emptySet());
        moment.addProperty("like", likers.contains(me));
        JsonObject statistic = moment.getAsJsonObject("momentStatistic");
        if (statistic != null) {
            statistic.addProperty("likeCount", statistic.get("likeCount").getAsLong() + likers.size());
        }
        return row;
    }

    /** moment id -> users who liked it here (the seed's count comes on top). */
    private final Map<String, Set<String>> vlogLikes = new ConcurrentHashMap<>();

    private List<JsonObject> videoMoments() {
        List<JsonObject> videos = new ArrayList<>();
        for (JsonObject o : moments) {
            if ("VIDEO".equals(o.getAsJsonObject("moment").get("mediaType").getAsString())) {
                videos.add(o);
            }
        }
        return videos;
    }

    /** The vlog tab: video moments, newest first, page by page. */
    private JsonArray vlogs(String me, int page, int size) {
        List<JsonObject> videos = videoMoments();
        videos.sort(Comparator.comparingLong((JsonObject o) -> o.get("createTime").getAsLong()).reversed());
        JsonArray out = new JsonArray();
        for (int i = page * size; i < videos.size() && i < (page + 1) * size; i++) {
            out.add(feedItem(me, videos.get(i)));
        }
        return out;
    }

    /** One vlog by its moment id; none (null data) once it is gone. */
    private JsonElement vlog(String me, String id) {
        for (JsonObject o : videoMoments()) {
            if (o.getAsJsonObject("moment").get("id").getAsString().equals(id)) {
                return feedItem(me, o);
            }
        }
        return JsonNull.INSTANCE;
    }

    private JsonElement likeVlog(String me, String id, boolean like) {
        JsonElement vlog = vlog(me, id);
        if (vlog.isJsonNull()) {
            throw new BackendServer.ApiError(BackendServer.NOT_FOUND, "该动态已删除");
        }
        Set<String> likers = vlogLikes.computeIfAbsent(id, k -> ConcurrentHashMap.newKeySet());
        if (like) {
            likers.add(me);
        } else {
            likers.remove(me);
        }
        return vlog(me, id).getAsJsonObject().getAsJsonObject("moment").get("momentStatistic");
    }

    private static long played(JsonObject item) {
        return item.getAsJsonObject("moment").getAsJsonObject("momentStatistic").get("playCount").getAsLong();
    }

    /** Video moments, most played first. */
    private JsonArray hotVlogs(String me, int size) {
        List<JsonObject> videos = new ArrayList<>();
        for (JsonObject o : moments) {
            if ("VIDEO".equals(o.getAsJsonObject("moment").get("mediaType").getAsString())) {
                videos.add(o);
            }
        }
        videos.sort(Comparator.comparingLong(SearchHandlers::played).reversed());
        JsonArray out = new JsonArray();
        for (int i = 0; i < videos.size() && i < size; i++) {
            out.add(feedItem(me, videos.get(i)));
        }
        return out;
    }

    /** The recommended feed: every moment, newest first, one page. */
    private JsonArray recommend(String me, int page, int size) {
        List<JsonObject> sorted = new ArrayList<>(moments);
        sorted.sort(Comparator.comparingLong((JsonObject o) -> o.get("createTime").getAsLong()).reversed());
        JsonArray out = new JsonArray();
        for (int i = page * size; i < sorted.size() && i < (page + 1) * size; i++) {
            // a feed row's moment reads its media type as MOMENT_* and ids as numbers
            JsonObject row = feedItem(me, sorted.get(i));
            JsonObject moment = row.getAsJsonObject("moment");
            moment.addProperty("mediaType", "MOMENT_" + moment.get("mediaType").getAsString());
            moment.addProperty("userId", moment.get("userId").getAsLong());
            if (moment.has("user")) {
                moment.getAsJsonObject("user").addProperty("id", moment.get("userId").getAsLong());
            }
            out.add(row);
        }
        return out;
    }

    private static boolean contains(JsonObject o, String key, String keyword) {
        return o.has(key) && o.get(key).getAsString().toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT));
    }

    private static JsonArray page(List<JsonObject> rows, int page, int size) {
        JsonArray out = new JsonArray();
        for (int i = page * size; i < rows.size() && i < (page + 1) * size; i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    private List<JsonObject> users(String me, String keyword) {
        List<String> ids = new ArrayList<>(server.users.keySet());
        ids.sort(null);
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids) {
            JsonObject u = server.users.get(id);
            if (!id.equals(me) && !u.has("unregistered") && contains(u, "name", keyword)) {
                out.add(server.userView(me, u));
            }
        }
        return out;
    }

    private List<JsonObject> groups(String me, String keyword) {
        List<String> ids = new ArrayList<>(server.groups.keySet());
        ids.sort(null);
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids) {
            JsonObject g = server.groups.get(id);
            if (contains(g, "name", keyword)) {
                out.add(server.groupView(me, g));
            }
        }
        return out;
    }

    private static int itemType(String mediaType) {
        switch (mediaType) {
            case "IMAGE":
                return 2;
            case "VIDEO":
                return 3;
            default:
                return 1;
        }
    }

    /** Moments whose text holds the keyword, newest first, as result rows: moment with its item type. */
    private List<JsonObject> moments(String me, String keyword) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : moments) {
            if (contains(o.getAsJsonObject("moment"), "summary", keyword)) {
                found.add(o);
            }
        }
        found.sort(Comparator.comparingLong((JsonObject o) -> o.get("createTime").getAsLong()).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : found) {
            JsonObject row = feedItem(me, o);
            JsonObject moment = row.getAsJsonObject("moment");
            String mediaType = moment.get("mediaType").getAsString();
            moment.addProperty("itemType", itemType(mediaType));
            moment.addProperty("mediaType", "MOMENT_" + mediaType);
            moment.addProperty("userId", Long.parseLong(moment.get("userId").getAsString()));
            moment.remove("user");
            out.add(row);
        }
        return out;
    }

    private static List<JsonObject> named(List<JsonObject> rows, String keyword) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows) {
            if (contains(o, "name", keyword)) {
                out.add(o.deepCopy());
            }
        }
        return out;
    }

    private List<JsonObject> rooms(String me, String keyword) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : named(rooms, keyword)) {
            JsonObject owner = server.users.get(o.get("userId").getAsString());
            if (owner != null) {
                o.add("user", server.userView(me, owner));
            }
            out.add(o);
        }
        return out;
    }

    /** The mixed result: up to size of each kind. */
    private JsonObject all(String me, String keyword, int size) {
        JsonObject out = new JsonObject();
        out.add("users", page(users(me, keyword), 0, size));
        out.add("groups", page(groups(me, keyword), 0, size));
        out.add("snippets", page(named(snippets, keyword), 0, size));
        out.add("moments", page(moments(me, keyword), 0, size));
        return out;
    }

    /** Records an application to join a group the user is not in, as a notice its owner answers. */
    private JsonObject apply(String me, String groupId, String message) {
        JsonObject g = server.groups.get(groupId);
        if (g == null) {
            throw new BackendServer.ApiError(404, "群组不存在");
        }
        for (JsonElement id : g.getAsJsonArray("members")) {
            if (id.getAsString().equals(me)) {
                throw new BackendServer.ApiError(400, "已在群中");
            }
        }
        EnglishCornerHandlers.addNotice(server, groupId, me, message);
        return server.ok(new JsonPrimitive("OK"));
    }
}
