// Stands in for the backend's video endpoints, seeded from video.json and film_rooms.json: drama
// categories and snippets (feed, recommended, detail, episodes, likes), subtitle lines and the
// lines each user liked, key words, comments, films (by category, detail, watched), watch-together
// rooms (open, the user's own, join, leave) and study rooms.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.hyphenate.chat.HostSide;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

final class VideoHandlers implements BackendServer.Extension {

    private final BackendServer server;
    private final JsonObject categories;
    private final List<JsonObject> snippets = new ArrayList<>();
    private final List<JsonObject> films = new ArrayList<>();
    private final Map<String, Set<String>> likes = new ConcurrentHashMap<>();
    /** video id -> its lines. */
    private final Map<String, JsonArray> lines = new LinkedHashMap<>();
    /** user -> ids of the lines they liked, in the order liked. */
    private final Map<String, List<String>> favLines = new ConcurrentHashMap<>();
    /** user -> ids of the films they watched, last watched last. */
    private final Map<String, List<String>> viewedFilms = new ConcurrentHashMap<>();
    private final List<JsonObject> comments = new CopyOnWriteArrayList<>();
    private final AtomicInteger nextId = new AtomicInteger(1);

    VideoHandlers(BackendServer server) throws IOException {
        this.server = server;
        JsonObject data = server.readJson("video.json").getAsJsonObject();
        categories = data.getAsJsonObject("categories");
        data.getAsJsonArray("snippets").forEach(e -> snippets.add(e.getAsJsonObject()));
        data.getAsJsonArray("films").forEach(e -> films.add(e.getAsJsonObject()));
        data.getAsJsonArray("comments").forEach(e -> comments.add(e.getAsJsonObject()));
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("likes").entrySet()) {
            Set<String> users = ConcurrentHashMap.newKeySet();
            e.getValue().getAsJsonArray().forEach(u -> users.add(u.getAsString()));
            likes.put(e.getKey(), users);
        }
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("lines").entrySet()) {
            lines.put(e.getKey(), e.getValue().getAsJsonArray());
        }
        readLists(data.getAsJsonObject("favLines"), favLines);
        readLists(data.getAsJsonObject("viewedFilms"), viewedFilms);
        server.filmRooms.values().forEach(this::openChatRoom);
    }

    private static void readLists(JsonObject from, Map<String, List<String>> into) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            List<String> list = new CopyOnWriteArrayList<>();
            e.getValue().getAsJsonArray().forEach(v -> list.add(v.getAsString()));
            into.put(e.getKey(), list);
        }
    }

    @Override
    public JsonObject route(String method, String path, Map<String, String> p, String me) {
        switch (path) {
            case "/api/snippet/gather":
                return server.ok(gather(BackendServer.need(p, "name"), me));
            case "/api/video/categories":
                return server.ok(categories.get(BackendServer.need(p, "type")));
            case "/api/snippet/list":
                return server.ok(feed(me, s -> has(s, "categoryIds", BackendServer.need(p, "categoryId")),
                        Comparator.comparingLong((JsonObject s) -> s.get("createTime").getAsLong()).reversed(), p));
            case "/api/snippet/recommended":
                return server.ok(feed(me, s -> true, Comparator.comparingInt((JsonObject s) -> likeCount(s)).reversed(), p));
            case "/api/snippet/detail":
                return server.ok(snippetView(me, snippet(BackendServer.need(p, "id"))));
            case "/api/snippet/desc":
                return server.ok(desc(me, snippet(BackendServer.need(p, "id"))));
            case "/api/snippet/like":
                return server.ok(like(me, snippet(BackendServer.need(p, "id")), Boolean.parseBoolean(BackendServer.need(p, "like"))));
            case "/api/video/lines":
                return server.ok(lines.getOrDefault(BackendServer.need(p, "videoId"), new JsonArray()));
            case "/api/video/fav-lines":
                return server.ok(favLines(me, BackendServer.need(p, "videoId")));
            case "/api/video/fav-line":
                return favLine(me, Boolean.parseBoolean(BackendServer.need(p, "add")), BackendServer.need(p, "lineId"));
            case "/api/media/key-words":
                return server.ok(keyWords(BackendServer.need(p, "mediaId")));
            case "/api/collect/lines":
                return server.ok(collections(me, BackendServer.need(p, "subject"), p));
            case "/api/comment/list":
                return server.ok(comments(BackendServer.need(p, "subject"), BackendServer.need(p, "subjectId"), p));
            case "/api/comment/add":
                return server.ok(addComment(me, p));
            case "/api/comment/delete":
                return deleteComment(me, BackendServer.need(p, "commentId"));
            case "/api/film/list":
                return server.ok(filmList(me, p));
            case "/api/film/detail":
                return server.ok(filmView(me, film(BackendServer.need(p, "id"))));
            case "/api/film/view":
                return viewFilm(me, film(BackendServer.need(p, "filmId")));
            case "/api/film/viewed":
                return server.ok(viewed(me, p));
            case "/api/room/recommended":
                return server.ok(openRooms(me, size(p)));
            case "/api/room/study":
                return server.ok(studyRooms(me));
            case "/api/room/create":
                return server.ok(createRoom(me, p));
            case "/api/room/user":
                return server.ok(userRoom(me, BackendServer.need(p, "userId")));
            case "/api/room/detail":
                return server.ok(roomView(me, room(BackendServer.need(p, "roomId"))));
            case "/api/room/join":
                return server.ok(joinRoom(me, room(BackendServer.need(p, "roomId"))));
            case "/api/room/exit":
                return exitRoom(me, room(BackendServer.need(p, "roomId")));
            default:
                return null;
        }
    }

    private static int page(Map<String, String> p) {
        return Integer.parseInt(p.getOrDefault("page", "0"));
    }

    private static int size(Map<String, String> p) {
        return Integer.parseInt(p.getOrDefault("size", "10"));
    }

    private static boolean has(JsonObject o, String key, String value) {
        if (!o.has(key)) {
            return false;
        }
        for (JsonElement e : o.getAsJsonArray(key)) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static <T> List<T> page(List<T> rows, Map<String, String> p) {
        int from = Math.min(rows.size(), page(p) * size(p));
        return rows.subList(from, Math.min(rows.size(), from + size(p)));
    }

    /** The user who put up a snippet, or null. */
    String author(String snippetId) {
        for (JsonObject s : snippets) {
            if (s.get("id").getAsString().equals(snippetId) && s.has("userId")) {
                return s.get("userId").getAsString();
            }
        }
        return null;
    }

    private JsonObject snippet(String id) {
        for (JsonObject s : snippets) {
            if (s.get("id").getAsString().equals(id)) {
                return s;
            }
        }
        throw new BackendServer.ApiError(BackendServer.NOT_FOUND, "该片段已下架");
    }

    private JsonObject film(String id) {
        for (JsonObject f : films) {
            if (f.get("id").getAsString().equals(id)) {
                return f;
            }
        }
        throw new BackendServer.ApiError(BackendServer.NOT_FOUND, "该电影已下架");
    }

    private int likeCount(JsonObject s) {
        return s.get("likeCount").getAsInt() + likes.getOrDefault(s.get("id").getAsString(), Set.of()).size();
    }

    private long commentCount(String subject, String id) {
        return comments.stream().filter(c -> c.get("subject").getAsString().equals(subject) && c.get("subjectId").getAsString().equals(id)).count();
    }

    private JsonObject user(String me, String userId) {
        JsonObject author = server.users.get(userId);
        if (author == null) {
            return null;
        }
        JsonObject user = server.userView(me, author);
        user.addProperty("id", userId);
        return user;
    }

    /** A seeded video's address is relative to this server, which serves the placeholder clip there. */
    private JsonObject withAddress(JsonObject v) {
        JsonObject video = v.getAsJsonObject("video");
        if (video != null && video.has("videoUrl") && !video.get("videoUrl").getAsString().contains("://")) {
            video.addProperty("videoUrl", server.getBaseUrl() + video.get("videoUrl").getAsString());
        }
        return v;
    }

    /** A snippet as the caller sees it: poster, follow and like, counts. */
    private JsonObject snippetView(String me, JsonObject s) {
        JsonObject v = withAddress(s.deepCopy());
        String id = s.get("id").getAsString();
        v.remove("likeCount");
        v.remove("categoryIds");
        v.addProperty("like", me != null && likes.getOrDefault(id, Set.of()).contains(me));
        JsonObject statistic = new JsonObject();
        statistic.addProperty("likeCount", likeCount(s));
        statistic.addProperty("commentCount", commentCount("SNIPPET", id));
        statistic.addProperty("shareCount", 0);
        statistic.addProperty("playCount", 0);
        v.add("snippetStatistic", statistic);
        if (s.has("userId")) {
            JsonObject user = user(me, s.get("userId").getAsString());
            v.remove("userId");
            if (user != null) {
                v.add("user", user);
                v.addProperty("follow", user.get("follow").getAsBoolean());
            }
        }
        return v;
    }

    /** The snippets of the named gather by episode, each as {snippet}, liked as seen by the caller. */
    private JsonArray gather(String name, String me) {
        JsonArray out = new JsonArray();
        for (JsonObject s : byGather(name)) {
            JsonObject row = new JsonObject();
            row.add("snippet", snippetView(me, s));
            out.add(row);
        }
        return out;
    }

    private List<JsonObject> byGather(String name) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : snippets) {
            if (o.get("gatherName").getAsString().equals(name)) {
                found.add(o);
            }
        }
        found.sort(Comparator.comparingInt(o -> o.get("episode").getAsInt()));
        return found;
    }

    /** Feed rows {id, subject, snippet} of the snippets that pass, in the given order, one page. */
    private JsonArray feed(String me, Predicate<JsonObject> filter, Comparator<JsonObject> order, Map<String, String> p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : snippets) {
            if (filter.test(s)) {
                rows.add(s);
            }
        }
        rows.sort(order);
        JsonArray out = new JsonArray();
        for (JsonObject s : page(rows, p)) {
            JsonObject row = new JsonObject();
            row.addProperty("id", "d" + s.get("id").getAsString());
            row.addProperty("subject", "SNIPPET");
            row.add("snippet", snippetView(me, s));
            out.add(row);
        }
        return out;
    }

    private JsonObject desc(String me, JsonObject s) {
        JsonObject d = new JsonObject();
        for (String key : new String[]{"id", "name", "title", "description", "gatherName", "episode", "filmId"}) {
            if (s.has(key)) {
                d.add(key, s.get(key));
            }
        }
        String filmId = s.has("filmId") ? s.get("filmId").getAsString() : "";
        if (!filmId.isEmpty()) {
            d.addProperty("filmName", film(filmId).get("name").getAsString());
        }
        JsonArray episodes = new JsonArray();
        byGather(s.get("gatherName").getAsString()).forEach(e -> episodes.add(snippetView(me, e)));
        d.add("episodes", episodes);
        return d;
    }

    private JsonElement like(String me, JsonObject s, boolean like) {
        Set<String> users = likes.computeIfAbsent(s.get("id").getAsString(), k -> ConcurrentHashMap.newKeySet());
        if (like) {
            users.add(me);
        } else {
            users.remove(me);
        }
        return snippetView(me, s).get("snippetStatistic");
    }

    private JsonObject line(String lineId) {
        for (JsonArray list : lines.values()) {
            for (JsonElement e : list) {
                if (e.getAsJsonObject().get("id").getAsString().equals(lineId)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private String videoOfLine(String lineId) {
        for (Map.Entry<String, JsonArray> e : lines.entrySet()) {
            for (JsonElement l : e.getValue()) {
                if (l.getAsJsonObject().get("id").getAsString().equals(lineId)) {
                    return e.getKey();
                }
            }
        }
        return null;
    }

    private JsonArray favLines(String me, String videoId) {
        JsonArray out = new JsonArray();
        List<String> mine = favLines.getOrDefault(me, List.of());
        for (JsonElement e : lines.getOrDefault(videoId, new JsonArray())) {
            if (mine.contains(e.getAsJsonObject().get("id").getAsString())) {
                out.add(e);
            }
        }
        return out;
    }

    private JsonObject favLine(String me, boolean add, String lineId) {
        if (line(lineId) == null) {
            throw new BackendServer.ApiError(BackendServer.NOT_FOUND, "台词不存在");
        }
        List<String> mine = favLines.computeIfAbsent(me, k -> new CopyOnWriteArrayList<>());
        mine.remove(lineId);
        if (add) {
            mine.add(lineId);
        }
        return server.ok(JsonNull.INSTANCE);
    }

    private JsonObject keyWords(String mediaId) {
        JsonObject source = null;
        for (JsonObject o : snippets) {
            if (o.get("id").getAsString().equals(mediaId)) {
                source = o;
            }
        }
        for (JsonObject o : films) {
            if (o.get("id").getAsString().equals(mediaId)) {
                source = o;
            }
        }
        if (server.news.containsKey(mediaId)) {
            source = server.news.get(mediaId);
        }
        JsonObject out = new JsonObject();
        out.add("keyWords", source != null && source.has("keyWords") ? source.get("keyWords") : new JsonArray());
        out.add("keyPhrases", source != null && source.has("keyPhrases") ? source.get("keyPhrases") : new JsonArray());
        return out;
    }

    /** The snippets (or films) whose lines the user liked, last liked first, as collection rows. */
    private JsonArray collections(String me, String subject, Map<String, String> p) {
        List<String> videoIds = new ArrayList<>();
        List<String> mine = new ArrayList<>(favLines.getOrDefault(me, List.of()));
        for (int i = mine.size() - 1; i >= 0; i--) {
            String videoId = videoOfLine(mine.get(i));
            if (videoId != null && !videoIds.contains(videoId)) {
                videoIds.add(videoId);
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (String videoId : videoIds) {
            boolean film = "FILM".equals(subject);
            for (JsonObject o : film ? films : snippets) {
                if (o.getAsJsonObject("video").get("id").getAsString().equals(videoId)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", "c" + videoId);
                    row.addProperty("subject", subject);
                    row.addProperty("createTime", o.get("createTime").getAsLong());
                    JsonObject document = new JsonObject();
                    document.add(film ? "film" : "snippet", film ? filmView(me, o) : snippetView(me, o));
                    row.add("document", document);
                    rows.add(row);
                }
            }
        }
        JsonArray out = new JsonArray();
        page(rows, p).forEach(out::add);
        return out;
    }

    private JsonArray comments(String subject, String subjectId, Map<String, String> p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : comments) {
            if (c.get("subject").getAsString().equals(subject) && c.get("subjectId").getAsString().equals(subjectId)) {
                rows.add(c);
            }
        }
        rows.sort(Comparator.comparingLong((JsonObject c) -> c.get("createTime").getAsLong()).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject c : page(rows, p)) {
            out.add(commentView(c));
        }
        return out;
    }

    private JsonObject commentView(JsonObject c) {
        JsonObject v = c.deepCopy();
        JsonObject user = user(null, v.remove("userId").getAsString());
        if (user != null) {
            v.add("user", user);
        }
        return v;
    }

    private JsonObject addComment(String me, Map<String, String> p) {
        String content = BackendServer.need(p, "content").trim();
        if (content.isEmpty()) {
            throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "评论内容不能为空");
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", "cn" + nextId.getAndIncrement());
        c.addProperty("subject", BackendServer.need(p, "subject"));
        c.addProperty("subjectId", BackendServer.need(p, "subjectId"));
        c.addProperty("userId", me);
        c.addProperty("content", content);
        c.addProperty("createTime", System.currentTimeMillis());
        comments.add(c);
        return commentView(c);
    }

    private JsonObject deleteComment(String me, String commentId) {
        for (JsonObject c : comments) {
            if (c.get("id").getAsString().equals(commentId)) {
                if (!c.get("userId").getAsString().equals(me)) {
                    throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "只能删除自己的评论");
                }
                comments.remove(c);
                return server.ok(JsonNull.INSTANCE);
            }
        }
        throw new BackendServer.ApiError(BackendServer.NOT_FOUND, "该评论已被删除");
    }

    /** A film as the caller sees it: watched or not, counts. */
    private JsonObject filmView(String me, JsonObject f) {
        JsonObject v = withAddress(f.deepCopy());
        v.remove("categoryIds");
        String id = f.get("id").getAsString();
        v.addProperty("viewed", viewedFilms.getOrDefault(me, List.of()).contains(id));
        JsonObject statistic = new JsonObject();
        statistic.addProperty("commentCount", commentCount("FILM", id));
        v.add("filmStatistic", statistic);
        return v;
    }

    /** Films of a category (or matching a keyword), newest first, as {film, subject} rows. */
    private JsonArray filmList(String me, Map<String, String> p) {
        String category = p.get("categoryId");
        String keyword = p.get("keyword");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : films) {
            if ((category == null || has(f, "categoryIds", category))
                    && (keyword == null || f.get("name").getAsString().contains(keyword) || f.get("title").getAsString().toLowerCase().contains(keyword.toLowerCase()))) {
                rows.add(f);
            }
        }
        rows.sort(Comparator.comparingLong((JsonObject f) -> f.get("createTime").getAsLong()).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject f : page(rows, p)) {
            JsonObject row = new JsonObject();
            row.add("film", filmView(me, f));
            row.addProperty("subject", "FILM");
            out.add(row);
        }
        return out;
    }

    private JsonObject viewFilm(String me, JsonObject f) {
        List<String> mine = viewedFilms.computeIfAbsent(me, k -> new CopyOnWriteArrayList<>());
        mine.remove(f.get("id").getAsString());
        mine.add(f.get("id").getAsString());
        return server.ok(JsonNull.INSTANCE);
    }

    private JsonArray viewed(String me, Map<String, String> p) {
        List<String> ids = new ArrayList<>(viewedFilms.getOrDefault(me, List.of()));
        java.util.Collections.reverse(ids);
        JsonArray out = new JsonArray();
        for (String id : page(ids, p)) {
            out.add(filmView(me, film(id)));
        }
        return out;
    }

    private JsonObject room(String roomId) {
        JsonObject room = server.filmRooms.get(roomId);
        if (room == null || room.has("closed")) {
            throw new BackendServer.ApiError(BackendServer.NOT_FOUND, "房间已关闭");
        }
        return room;
    }

    /** {room, film}: the room's chat room, admin, films and members, and the film it plays. */
    private JsonObject roomView(String me, JsonObject room) {
        JsonObject r = new JsonObject();
        r.addProperty("id", room.get("roomId").getAsString());
        r.addProperty("roomImId", room.get("imId").getAsString());
        r.add("name", room.get("name"));
        r.add("openType", room.get("openType"));
        r.add("capacityType", room.get("capacityType"));
        r.addProperty("adminUserId", Long.parseLong(room.get("adminUserId").getAsString()));
        r.add("filmIds", room.get("filmIds"));
        r.add("memberIds", room.get("members"));
        JsonObject view = new JsonObject();
        view.add("room", r);
        JsonArray filmIds = room.getAsJsonArray("filmIds");
        if (filmIds.size() > 0) {
            JsonObject film = filmView(me, film(filmIds.get(0).getAsString()));
            r.add("playingFilmId", film.get("id"));
            r.add("playingFilmName", film.get("name"));
            view.add("film", film);
        }
        return view;
    }

    private JsonArray openRooms(String me, int size) {
        JsonArray out = new JsonArray();
        for (JsonObject room : server.filmRooms.values()) {
            if (out.size() < size && !room.has("closed") && room.has("imId") && "OPEN".equals(room.get("openType").getAsString())
                    && !isStudyRoom(room)) {
                out.add(roomView(me, room));
            }
        }
        return out;
    }

    private static boolean isStudyRoom(JsonObject room) {
        return room.has("studyRoom") && room.get("studyRoom").getAsBoolean();
    }

    /** The study rooms not closed, most members first. */
    static List<JsonObject> studyRooms(BackendServer server) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject room : server.filmRooms.values()) {
            if (!room.has("closed") && isStudyRoom(room)) {
                rows.add(room);
            }
        }
        rows.sort(Comparator.comparingInt((JsonObject r) -> r.getAsJsonArray("members").size()).reversed());
        return rows;
    }

    /** Each study room with the film it plays and its members. */
    private JsonArray studyRooms(String me) {
        JsonArray out = new JsonArray();
        for (JsonObject room : studyRooms(server)) {
            JsonObject view = roomView(me, room);
            JsonObject r = view.getAsJsonObject("room");
            r.add("roomId", r.get("id"));
            r.addProperty("publicRoom", "OPEN".equals(room.get("openType").getAsString()));
            r.addProperty("studyRoom", true);
            r.add("playingFilm", view.get("film"));
            JsonArray users = new JsonArray();
            room.getAsJsonArray("members").forEach(id -> users.add(user(me, id.getAsString())));
            r.add("roomUsers", users);
            r.addProperty("memberCount", users.size());
            out.add(r);
        }
        return out;
    }

    private JsonObject ownRoom(String userId) {
        for (JsonObject room : server.filmRooms.values()) {
            if (!room.has("closed") && room.has("adminUserId") && room.get("adminUserId").getAsString().equals(userId)) {
                return room;
            }
        }
        return null;
    }

    /** A new room for the films, run by the caller; refused while they run another. */
    private JsonObject createRoom(String me, Map<String, String> p) {
        if (ownRoom(me) != null) {
            throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "已存在房间，请先退出当前房间");
        }
        JsonArray filmIds = new JsonArray();
        for (String id : BackendServer.need(p, "filmIds").split(",")) {
            filmIds.add(film(id).get("id"));
        }
        String roomId = "r" + nextId.getAndIncrement();
        JsonObject room = new JsonObject();
        room.addProperty("roomId", roomId);
        room.addProperty("imId", "room" + roomId);
        room.addProperty("name", server.users.get(me).get("name").getAsString() + "的放映室");
        room.addProperty("adminUserId", me);
        room.addProperty("openType", BackendServer.need(p, "openType"));
        room.addProperty("capacityType", BackendServer.need(p, "capacityType"));
        room.addProperty("studyRoom", Boolean.parseBoolean(p.get("studyRoom")));
        room.add("filmIds", filmIds);
        JsonArray members = new JsonArray();
        members.add(me);
        room.add("members", members);
        server.filmRooms.put(roomId, room);
        openChatRoom(room);
        return roomView(me, room);
    }

    private JsonElement userRoom(String me, String userId) {
        JsonObject room = ownRoom(userId);
        return room == null ? JsonNull.INSTANCE : roomView(me, room);
    }

    private JsonObject joinRoom(String me, JsonObject room) {
        JsonArray members = room.getAsJsonArray("members");
        if (!members.contains(new JsonPrimitive(me))) {
            if (!"OPEN".equals(room.get("openType").getAsString())) {
                throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "这是私密房间，需要房主邀请");
            }
            if ("COUPLE".equals(room.get("capacityType").getAsString()) && members.size() >= 2) {
                throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "房间已满");
            }
            members.add(me);
        }
        openChatRoom(room);
        return roomView(me, room);
    }

    /** Leaving; the room closes when the one who runs it leaves. */
    private JsonObject exitRoom(String me, JsonObject room) {
        room.getAsJsonArray("members").remove(new JsonPrimitive(me));
        if (room.get("adminUserId").getAsString().equals(me)) {
            room.addProperty("closed", true);
        }
        return server.ok(new JsonPrimitive(room.get("roomId").getAsString()));
    }

    /** The IM server keeps a chat room for every open room. */
    private void openChatRoom(JsonObject room) {
        HostSide.keepChatRoom(room.get("imId").getAsString(), room.get("name").getAsString(), "im" + room.get("adminUserId").getAsString());
    }
}
