// Stands in for the backend's chat-mate endpoints, seeded from chatmate.json: the hot cities, answering
// chat-mate invitations (1 accept, 2 reject, once, by the invited user), the finder's cards (users not
// liked or passed over yet, filtered by sex, age, level, keyword, city or distance) with liking (a
// follow and a greeting) and passing, the chat-mate records (applying, editing one's own, hot and
// recommended lists, a record by user, the courses a user studies with those bought), bookings and
// the school list.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

final class ChatmateHandlers implements BackendServer.Extension {

    private static final Gson GSON = new Gson();
    private final BackendServer server;
    private final JsonObject seed;
    private final Map<String, JsonObject> invitations = new LinkedHashMap<>();
    /** Chat-mate records by user id. */
    private final Map<String, JsonObject> chatmates = new ConcurrentHashMap<>();
    private final List<JsonObject> bookings = new CopyOnWriteArrayList<>();
    /** "me>other" for each card liked or passed over, and when each card was last handed out. */
    private final Set<String> decided = ConcurrentHashMap.newKeySet();
    private final Map<String, Long> served = new ConcurrentHashMap<>();
    /** Each user's last condition; a new one deals the cards afresh. */
    private final Map<String, String> lastCondition = new ConcurrentHashMap<>();
    private int nextId = 905;

    ChatmateHandlers(BackendServer server) throws IOException {
        this.server = server;
        seed = server.readJson("chatmate.json").getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("invitations")) {
            invitations.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("chatmates")) {
            chatmates.put(e.getAsJsonObject().get("userId").getAsString(), e.getAsJsonObject().deepCopy());
        }
        for (JsonElement e : seed.getAsJsonArray("bookings")) {
            bookings.add(e.getAsJsonObject().deepCopy());
        }
    }

    @Override
    public JsonObject route(String method, String path, Map<String, String> p, String me) {
        switch (path) {
            case "/api/chatmate/hot-cities":
                return server.ok(seed.getAsJsonArray("hotCities").deepCopy());
            case "/api/chatmate/invitation/handle":
                return server.ok(new JsonPrimitive(answerInvitation(me, BackendServer.need(p, "id"), BackendServer.need(p, "status"))));
            case "/api/chatmate/match":
                return server.ok(cards(me, new JsonObject(), size(p)));
            case "/api/chatmate/match/condition": {
                JsonObject c = JsonParser.parseString(GSON.toJson(p)).getAsJsonObject();
                c.remove("size");
                if (!c.toString().equals(lastCondition.put(me, c.toString()))) {
                    served.keySet().removeIf(k -> k.startsWith(me + ">"));
                }
                return server.ok(cards(me, c, size(p)));
            }
            case "/api/chatmate/unlike":
                decided.add(me + ">" + BackendServer.need(p, "userId"));
                return server.ok(new JsonPrimitive("ok"));
            case "/api/chatmate/like":
                return server.ok(like(me, BackendServer.need(p, "userId"), Boolean.parseBoolean(p.get("useGreeting"))));
            case "/api/chatmate/studying-courses": {
                JsonObject studying = seed.getAsJsonObject("studying");
                String userId = BackendServer.need(p, "userId");
                JsonArray list = studying.has(userId) ? studying.getAsJsonArray(userId).deepCopy() : new JsonArray();
                CourseHandlers courses = server.extension(CourseHandlers.class);
                for (String id : courses.bought.getOrDefault(userId, Set.of())) {
                    if (courses.courses.containsKey(id)) {
                        list.add(courses.courses.get(id).deepCopy());
                    }
                }
                return server.ok(list);
            }
            case "/api/chatmate/labels":
                return server.ok(seed.getAsJsonArray("labels").deepCopy());
            case "/api/dict/schools":
                return server.ok(schools(p.getOrDefault("keyword", "")));
            case "/api/chatmate/apply":
                return server.ok(new JsonPrimitive(apply(me, p)));
            case "/api/chatmate/edit":
                return server.ok(new JsonPrimitive(edit(me, p)));
            case "/api/chatmate/mine":
                return server.ok(chatmates.containsKey(me) ? view(me, chatmates.get(me)) : new JsonObject());
            case "/api/chatmate/info": {
                JsonObject c = chatmates.get(BackendServer.need(p, "userId"));
                if (c == null || c.get("auditStatus").getAsInt() != 1) {
                    throw new BackendServer.ApiError(BackendServer.NOT_FOUND, "该用户还不是陪练");
                }
                return server.ok(view(me, c));
            }
            case "/api/chatmate/hot":
                return server.ok(passed(me, true, ""));
            case "/api/chatmate/recommended":
                return server.ok(page(passed(me, false, p.getOrDefault("sort", "")), p));
            case "/api/chatmate/bookings":
                return server.ok(page(myBookings(me), p));
            case "/api/chatmate/book":
                return server.ok(book(me, BackendServer.need(p, "id")));
            case "/api/chatmate/moments/city":
                return server.ok(page(moments(me, BackendServer.need(p, "city")), p));
            case "/api/chatmate/moments/timeline":
                return server.ok(page(moments(me, null), p));
            default:
                return null;
        }
    }

    private static int size(Map<String, String> p) {
        return Integer.parseInt(p.getOrDefault("size", "10"));
    }

    private static JsonArray page(JsonArray all, Map<String, String> p) {
        int page = Integer.parseInt(p.getOrDefault("page", "0"));
        JsonArray out = new JsonArray();
        for (int i = page * size(p); i < Math.min(all.size(), (page + 1) * size(p)); i++) {
            out.add(all.get(i));
        }
        return out;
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

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** A list (a JSON list, one sent as a string, or a comma list) as its items. */
    private static List<String> list(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        String raw = o.has(key) && o.get(key).isJsonArray() ? o.get(key).toString() : text(o, key);
        if (raw.startsWith("[")) {
            for (JsonElement e : JsonParser.parseString(raw).getAsJsonArray()) {
                out.add(e.isJsonPrimitive() ? e.getAsString() : e.toString());
            }
        } else if (!raw.isEmpty()) {
            out.addAll(List.of(raw.split(",")));
        }
        return out;
    }

    /**
     * Cards for me: other users not decided yet, nor handed out within the last minute (so a page
     * asked for while cards are still shown brings new ones), who pass the condition; with voice.
     */
    private JsonArray cards(String me, JsonObject c, int size) {
        List<String> ids = new ArrayList<>(server.users.keySet());
        ids.sort(null);
        JsonArray out = new JsonArray();
        for (String id : ids) {
            JsonObject u = server.users.get(id);
            if (id.equals(me) || decided.contains(me + ">" + id) || !passes(u, c) || out.size() >= size
                    || served.getOrDefault(me + ">" + id, 0L) > System.currentTimeMillis() - 60_000) {
                continue;
            }
            served.put(me + ">" + id, System.currentTimeMillis());
            JsonObject v = server.userView(me, u);
            v.addProperty("id", id);
            v.addProperty("age", age(u));
            v.addProperty("voice", text(seed.getAsJsonObject("voices"), id));
            out.add(v);
        }
        return out;
    }

    private static int age(JsonObject u) {
        if (!u.has("birthday")) {
            return 0;
        }
        LocalDate born = java.time.Instant.ofEpochMilli(u.get("birthday").getAsLong()).atZone(ZoneOffset.UTC).toLocalDate();
        return java.time.Period.between(born, LocalDate.now(ZoneOffset.UTC)).getYears();
    }

    private boolean passes(JsonObject u, JsonObject c) {
        String sex = text(c, "sex");
        if (!sex.isEmpty() && !sex.equals(text(u, "sex"))) {
            return false;
        }
        double endAge = text(c, "endAge").isEmpty() ? 0 : Double.parseDouble(text(c, "endAge"));
        if (endAge > 0 && age(u) > endAge) {
            return false;
        }
        String keyword = text(c, "keyword");
        if (!keyword.isEmpty() && !text(u, "name").toLowerCase().contains(keyword.toLowerCase())) {
            return false;
        }
        List<String> levels = list(c, "languageLevelIds");
        if (!levels.isEmpty() && !(u.has("languageLevel") && levels.contains(u.getAsJsonObject("languageLevel").get("id").getAsString()))) {
            return false;
        }
        JsonArray place = seed.getAsJsonObject("places").getAsJsonArray(u.get("userId").getAsString());
        String city = text(c, "city");
        if ("LOCAL".equals(text(c, "position")) && !city.isEmpty()) {
            return place != null && city.startsWith(place.get(0).getAsString());
        }
        double lat = c.has("latitude") ? Double.parseDouble(text(c, "latitude")) : 0;
        double lng = c.has("longitude") ? Double.parseDouble(text(c, "longitude")) : 0;
        if ("NEAR".equals(text(c, "position")) && (lat != 0 || lng != 0)) {
            if (place == null) {
                return false;
            }
            // within 50 km, on a flat approximation that is close enough at these distances
            double dy = (place.get(1).getAsDouble() - lat) * 111;
            double dx = (place.get(2).getAsDouble() - lng) * 111 * Math.cos(Math.toRadians(lat));
            return Math.sqrt(dx * dx + dy * dy) <= 50;
        }
        return true;
    }

    /** Liking follows the user; the answer carries a greeting to open the chat with. */
    private JsonObject like(String me, String userId, boolean useGreeting) {
        JsonObject u = server.users.get(userId);
        if (u == null || userId.equals(me)) {
            throw new BackendServer.ApiError(BackendServer.NOT_FOUND, "用户不存在");
        }
        decided.add(me + ">" + userId);
        server.follows.add(me + ">" + userId);
        JsonObject v = server.userView(me, u);
        v.addProperty("id", userId);
        v.addProperty("greeting", useGreeting ? server.greeting(me, userId) : "");
        return v;
    }

    private JsonArray schools(String keyword) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("schools")) {
            if (text(e.getAsJsonObject(), "name").contains(keyword)) {
                out.add(e.deepCopy());
            }
        }
        return out;
    }

    /** A record as the app reads it: the user, the record's fields, its labels and my booking. */
    private JsonObject view(String me, JsonObject c) {
        String userId = c.get("userId").getAsString();
        JsonObject v = server.userView(me, server.users.get(userId));
        for (Map.Entry<String, JsonElement> e : c.entrySet()) {
            if (!e.getKey().equals("labelIds")) {
                v.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        JsonArray labels = new JsonArray();
        for (JsonElement l : seed.getAsJsonArray("labels")) {
            if (list(c, "labelIds").contains(text(l.getAsJsonObject(), "id"))) {
                labels.add(l.deepCopy());
            }
        }
        v.add("labels", labels);
        v.addProperty("studentCount", c.has("applyCount") ? c.get("applyCount").getAsInt() : 0);
        for (JsonObject b : bookings) {
            if (b.get("userId").getAsString().equals(me) && b.get("chatmateId").getAsString().equals(text(c, "id"))) {
                v.add("bookingStatus", b.get("bookingStatus"));
            }
        }
        return v;
    }

    /** Chat-mates who passed, others than me: the hot ones, or all ordered by the sort key. */
    private JsonArray passed(String me, boolean hotOnly, String sort) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : chatmates.values()) {
            if (c.get("auditStatus").getAsInt() == 1 && !c.get("userId").getAsString().equals(me)
                    && (!hotOnly || (c.has("hot") && c.get("hot").getAsBoolean()))) {
                found.add(c);
            }
        }
        String key = "TEACHER_AGE".equals(sort) ? "teachAge" : "APPLY_COUNT".equals(sort) ? "applyCount"
                : "COMMENT_COUNT".equals(sort) ? "commentCount" : null;
        found.sort(key == null ? Comparator.comparing((JsonObject c) -> text(c, "id"))
                : Comparator.comparingInt((JsonObject c) -> c.has(key) ? c.get(key).getAsInt() : 0).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject c : found) {
            out.add(view(me, c));
        }
        return out;
    }

    private JsonArray myBookings(String me) {
        JsonArray out = new JsonArray();
        for (JsonObject b : bookings) {
            if (b.get("userId").getAsString().equals(me)) {
                for (JsonObject c : chatmates.values()) {
                    if (text(c, "id").equals(b.get("chatmateId").getAsString())) {
                        JsonObject row = new JsonObject();
                        row.add("chatmate", view(me, c));
                        row.add("bookingStatus", b.get("bookingStatus"));
                        out.add(row);
                    }
                }
            }
        }
        return out;
    }

    /** Books a chat-mate once (status 0, waiting for the chat-mate); not oneself. */
    private synchronized JsonObject book(String me, String chatmateId) {
        for (JsonObject c : chatmates.values()) {
            if (text(c, "id").equals(chatmateId) && c.get("auditStatus").getAsInt() == 1) {
                if (c.get("userId").getAsString().equals(me)) {
                    throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "不能预约自己");
                }
                if (!view(me, c).has("bookingStatus")) {
                    JsonObject b = new JsonObject();
                    b.addProperty("userId", me);
                    b.addProperty("chatmateId", chatmateId);
                    b.addProperty("bookingStatus", 0);
                    bookings.add(b);
                    c.addProperty("applyCount", (c.has("applyCount") ? c.get("applyCount").getAsInt() : 0) + 1);
                }
                return view(me, c);
            }
        }
        throw new BackendServer.ApiError(BackendServer.NOT_FOUND, "陪练不存在");
    }

    /**
     * Moments I may see (the seeded ones of search.json and those published since), newest first:
     * in a city (the moment's place, else its author's), or for the timeline mine and those of the
     * users I follow.
     */
    private JsonArray moments(String me, String city) {
        List<JsonObject> all = new ArrayList<>();
        try {
            for (JsonElement e : server.readJson("search.json").getAsJsonObject().getAsJsonArray("moments")) {
                JsonObject m = e.getAsJsonObject().getAsJsonObject("moment").deepCopy();
                m.add("createTime", e.getAsJsonObject().get("createTime"));
                all.add(m);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (JsonObject m : server.extension(PublishHandlers.class).moments()) {
            JsonObject copy = m.deepCopy();
            copy.addProperty("mediaType", text(m, "type").replace("MOMENT_", ""));
            copy.addProperty("createTime", m.get("createdAt").getAsLong());
            all.add(copy);
        }
        List<JsonObject> seen = new ArrayList<>();
        for (JsonObject m : all) {
            String author = text(m, "userId");
            boolean friend = server.follows.contains(me + ">" + author) && server.follows.contains(author + ">" + me);
            String privacy = m.has("showWith") ? text(m, "showWith") : "OPEN";
            if (!author.equals(me) && ("PRIVATE".equals(privacy) || ("FRIEND".equals(privacy) && !friend))) {
                continue;
            }
            JsonArray place = seed.getAsJsonObject("places").getAsJsonArray(author);
            String where = m.has("location") && m.get("location").isJsonObject() ? text(m.getAsJsonObject("location"), "city")
                    : place != null ? place.get(0).getAsString() : "";
            boolean wanted = city != null ? !where.isEmpty() && city.startsWith(where.replace("市", ""))
                    : author.equals(me) || server.follows.contains(me + ">" + author);
            if (wanted) {
                JsonObject moment = m.deepCopy();
                moment.add("user", server.userView(me, server.users.get(author)));
                JsonObject location = new JsonObject();
                location.addProperty("city", where);
                moment.add("location", location);
                seen.add(moment);
            }
        }
        seen.sort(Comparator.comparingLong((JsonObject m) -> m.has("createTime") ? m.get("createTime").getAsLong() : 0).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject m : seen) {
            JsonObject row = new JsonObject();
            row.addProperty("id", text(m, "id"));
            row.addProperty("subject", "MOMENT");
            row.add("moment", m);
            out.add(row);
        }
        return out;
    }

    /** The uploaded files of a request list as media rows: uri and, for a video, its cover. */
    private static JsonArray media(JsonObject r, String key) {
        JsonArray out = new JsonArray();
        for (String item : list(r, key)) {
            JsonObject a = JsonParser.parseString(item).getAsJsonObject();
            JsonObject m = new JsonObject();
            m.addProperty("uri", text(a, "tempKey"));
            m.addProperty("contentType", text(a, "contentType"));
            if (a.has("cover") && a.get("cover").isJsonObject()) {
                m.addProperty("cover", text(a.getAsJsonObject("cover"), "tempKey"));
            }
            out.add(m);
        }
        return out;
    }

    /** An application (or one sent again after a refusal) waits for review. */
    private synchronized String apply(String me, Map<String, String> p) {
        JsonObject r = JsonParser.parseString(GSON.toJson(p)).getAsJsonObject();
        for (String key : new String[]{"avatar", "realName", "school", "summary", "teachAge"}) {
            BackendServer.need(p, key);
        }
        if (text(r, "idCard").length() != 18 || list(r, "labelIds").isEmpty() || list(r, "qualification").isEmpty()) {
            throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "申请资料不完整");
        }
        JsonObject old = chatmates.get(me);
        if (old != null && old.get("auditStatus").getAsInt() != 2) {
            throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "已提交过申请");
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", old != null ? text(old, "id") : String.valueOf(nextId++));
        c.addProperty("userId", me);
        for (String key : new String[]{"name", "realName", "avatar", "idCard", "school", "summary"}) {
            c.addProperty(key, text(r, key));
        }
        c.addProperty("teachAge", Integer.parseInt(text(r, "teachAge")));
        c.addProperty("level", 0);
        c.addProperty("auditStatus", 0);
        c.add("labelIds", GSON.toJsonTree(list(r, "labelIds")));
        JsonArray description = media(r, "description");
        JsonArray albums = new JsonArray();
        JsonArray videos = new JsonArray();
        for (JsonElement m : description) {
            ("VIDEO".equals(text(m.getAsJsonObject(), "contentType")) ? videos : albums).add(m);
        }
        c.add("albums", albums);
        c.add("videos", videos);
        c.add("qualification", media(r, "qualification"));
        chatmates.put(me, c);
        return "申请已提交";
    }

    /** Edits one part of my own record. */
    private synchronized String edit(String me, Map<String, String> p) {
        JsonObject c = chatmates.get(me);
        if (c == null || !text(c, "id").equals(BackendServer.need(p, "id"))) {
            throw new BackendServer.ApiError(BackendServer.NOT_FOUND, "陪练不存在");
        }
        JsonObject r = JsonParser.parseString(GSON.toJson(p)).getAsJsonObject();
        switch (BackendServer.need(p, "editType")) {
            case "BASE_INFO_SET":
                c.addProperty("name", BackendServer.need(p, "name"));
                c.addProperty("summary", BackendServer.need(p, "summary"));
                c.add("labelIds", GSON.toJsonTree(list(r, "labelIds")));
                break;
            case "AVATAR_SET":
                c.addProperty("avatar", BackendServer.need(p, "avatar"));
                break;
            case "VIDEO_SET":
                c.add("videos", media(r, "videos"));
                break;
            case "ALBUM_SET":
                c.add("albums", media(r, "albums"));
                break;
            case "VOICE_SET":
                c.addProperty("voice", BackendServer.need(p, "voice"));
                c.addProperty("voiceDuration", Integer.parseInt(BackendServer.need(p, "voiceDuration")));
                break;
            default:
                throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "无效的操作");
        }
        return "修改成功";
    }
}
