// Stands in for the app's backend HTTP API: users, codes, tokens, relations and app info in memory, seeded from stubs/backend/*.json.
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.chat.HostSide;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class BackendServer {

    public static final int OK = 200;
    public static final int BAD_REQUEST = 400;
    public static final int TOKEN_EXPIRED = 401;
    public static final int DEVICE_KICKOUT = 402;
    public static final int NOT_FOUND = 404;
    public static final int WRONG_CODE = 1001;
    public static final int INVALID_INVITE_CODE = 1002;
    public static final int USER_UNREGISTER = 3001;

    private static final long CODE_TTL_MS = 5 * 60 * 1000L;

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final File dataDir;
    private final long tokenTtlMs;
    private HttpServer server;

    final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    private final Map<String, String> userIdByMobile = new ConcurrentHashMap<>();
    private final Map<String, String[]> codes = new ConcurrentHashMap<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<String, Session> sessionsByRefresh = new ConcurrentHashMap<>();
    final Set<String> follows = ConcurrentHashMap.newKeySet();
    final Set<String> blacklist = ConcurrentHashMap.newKeySet();
    final Map<String, JsonObject> groups = new ConcurrentHashMap<>();
    /** Applications to join a group: id, groupId, userId (the applicant), applyMessage, status, updateTime. */
    final List<JsonObject> groupNotices = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final List<Extension> extensions = new ArrayList<>();
    final Map<String, JsonObject> filmRooms = new ConcurrentHashMap<>();
    final Map<String, JsonObject> news = new ConcurrentHashMap<>();
    private JsonObject appSettings;
    private JsonObject promotions;
    private final Set<String> promotionsTaken = ConcurrentHashMap.newKeySet();
    private final Map<String, JsonObject> unread = new ConcurrentHashMap<>();
    private JsonObject appVersion;
    private JsonArray languageLevels;
    private JsonArray studyTargets;
    private JsonArray labels;
    private int nextUserId = 20001;

    static final class Session {
        final String userId;
        final String token;
        final String refreshToken;
        volatile long expiresAt;
        volatile boolean kickedOut;

        Session(String userId, String token, String refreshToken, long expiresAt) {
            this.userId = userId;
            this.token = token;
            this.refreshToken = refreshToken;
            this.expiresAt = expiresAt;
        }
    }

    public BackendServer(File dataDir, long tokenTtlMs) throws IOException {
        this.dataDir = dataDir;
        this.tokenTtlMs = tokenTtlMs;
        for (JsonElement e : readJson("users.json").getAsJsonArray()) {
            JsonObject u = e.getAsJsonObject();
            users.put(u.get("userId").getAsString(), u);
            userIdByMobile.put(u.get("mobile").getAsString(), u.get("userId").getAsString());
            if (u.has("follows")) {
                for (JsonElement f : u.getAsJsonArray("follows")) {
                    follows.add(u.get("userId").getAsString() + ">" + f.getAsString());
                }
            }
        }
        for (JsonElement e : readJson("groups.json").getAsJsonArray()) {
            JsonObject g = e.getAsJsonObject();
            groups.put(g.get("id").getAsString(), g);
            imGroup(g);
        }
        for (JsonElement e : readJson("film_rooms.json").getAsJsonArray()) {
            JsonObject room = e.getAsJsonObject();
            filmRooms.put(room.get("roomId").getAsString(), room);
        }
        for (JsonElement e : readJson("news.json").getAsJsonArray()) {
            JsonObject n = e.getAsJsonObject();
            news.put(n.get("id").getAsString(), n);
        }
        JsonObject app = readJson("app.json").getAsJsonObject();
        appSettings = app.getAsJsonObject("settings");
        appVersion = app.getAsJsonObject("version");
        promotions = app.has("promotions") ? app.getAsJsonObject("promotions") : new JsonObject();
        languageLevels = app.getAsJsonArray("languageLevels");
        studyTargets = app.getAsJsonArray("studyTargets");
        labels = app.getAsJsonArray("labels");
        extensions.add(new MomentHandlers(this));
        extensions.add(new StudyHomeHandlers(this));
        extensions.add(new ShareHandlers(this));
        extensions.add(new SearchHandlers(this));
        extensions.add(new ChatmateHandlers(this));
        extensions.add(new PublishHandlers(this));
        extensions.add(new StudyHandlers(this));
        extensions.add(new MeHandlers(this));
        extensions.add(new PointsHandlers(this));
        extensions.add(new VideoHandlers(this));
        extensions.add(new MessageHandlers(this));
        extensions.add(new ChallengeHandlers(this));
        extensions.add(new GroupHandlers(this));
        extensions.add(new WordHandlers(this));
        extensions.add(new EnglishCornerHandlers(this));
        extensions.add(new FriendHandlers(this));
        extensions.add(new CourseHandlers(this));
        extensions.add(new CouponHandlers(this));
        extensions.add(new SettingsHandlers(this));
        extensions.add(new GptHandlers(this));
    }

    /** The registered extension of the type, for endpoints that work over another's state. */
    <T extends Extension> T extension(Class<T> type) {
        for (Extension x : extensions) {
            if (type.isInstance(x)) {
                return type.cast(x);
            }
        }
        throw new IllegalStateException(type.getName());
    }

    JsonElement readJson(String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8));
    }

    /** Starts on the loopback address; port 0 takes a free port. */
    public BackendServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The code last sent to the phone, as the user would read it from the message. */
    public String latestCode(String mobile) {
        String[] c = codes.get(mobile);
        return c == null ? null : c[0];
    }

    /** Lets a token run out now, as if its lifetime had passed. */
    public void expireToken(String token) {
        Session s = sessions.get(token);
        if (s != null) {
            s.expiresAt = 0;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/standin/media/") || path.startsWith("/standin/vod/")) {
            // every seeded video (by address or by the video host's file id) is the placeholder clip
            byte[] clip = Files.readAllBytes(new File(dataDir, "media/placeholder.mp4").toPath());
            ex.getResponseHeaders().set("Content-Type", "video/mp4");
            ex.sendResponseHeaders(200, clip.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(clip);
            }
            return;
        }
        if (path.startsWith("/standin/files/") || path.startsWith("/info/") || path.startsWith("/agreement/") || path.startsWith("/static/chat-bg/")) {
            serveFile(ex);
            return;
        }
        if (path.startsWith("/voice/") || path.startsWith("/video/") || path.startsWith("/image/")) {
            // the seeds' relative media paths: a placeholder file of each kind
            sendFile(ex, new File(dataDir, "media/placeholder." + (path.startsWith("/voice/") ? "wav" : path.startsWith("/video/") ? "mp4" : "png")));
            return;
        }
        Map<String, String> p = new HashMap<>();
        parseParams(ex.getRequestURI().getRawQuery(), p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8);
            if (contentType != null && contentType.contains("json")) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                    p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            } else {
                parseParams(text, p);
            }
        }
        JsonObject answer;
        try {
            answer = route(ex.getRequestMethod(), ex.getRequestURI().getPath(), p, ex.getRequestHeaders().getFirst("Authorization"));
        } catch (ApiError e) {
            answer = envelope(e.code, e.getMessage(), JsonNull.INSTANCE);
        }
        byte[] out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** A file of the data folder's files/ (pictures the seeded data points at). */
    private void serveFile(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        // The H5 pages' site: one page, which shows the part its address's #route asks for; the
        // agreements: one plain page, showing the one its address names.
        String name = path.startsWith("/info/") ? "h5.html" : path.startsWith("/agreement/") ? "agreement.html" : new File(path).getName();
        sendFile(ex, new File(new File(dataDir, "files"), name));
    }

    private void sendFile(HttpExchange ex, File file) throws IOException {
        if (!file.isFile()) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        byte[] bytes = Files.readAllBytes(file.toPath());
        String name = file.getName();
        ex.getResponseHeaders().set("Content-Type", name.endsWith(".png") ? "image/png" : name.endsWith(".html") ? "text/html; charset=utf-8"
                : name.endsWith(".wav") ? "audio/wav" : name.endsWith(".mp4") ? "video/mp4" : "application/octet-stream");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** The answer of the extensions registered after from, so that one may add to another's. */
    JsonObject answerAfter(Extension from, String method, String path, Map<String, String> p, String userId) {
        for (int i = extensions.indexOf(from) + 1; i < extensions.size(); i++) {
            JsonObject answer = extensions.get(i).route(method, path, p, userId);
            if (answer != null) {
                return answer;
            }
        }
        return null;
    }

    /** Endpoints a part answers in a class of its own; null when the path is not its. */
    interface Extension {
        JsonObject route(String method, String path, Map<String, String> p, String userId);
    }

    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static void parseParams(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
            into.put(k, v);
        }
    }

    private JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    JsonObject ok(JsonElement data) {
        return envelope(OK, "success", data);
    }

    static String need(Map<String, String> p, String key) {
        String v = p.get(key);
        if (v == null || v.isEmpty()) {
            throw new ApiError(BAD_REQUEST, "缺少参数 " + key);
        }
        return v;
    }

    private JsonObject route(String method, String path, Map<String, String> p, String auth) {
        switch (path) {
            case "/standin/sms-code":
                return ok(gson.toJsonTree(latestCode(need(p, "mobile"))));
            case "/api/sms/code":
                return sendCode(need(p, "mobile"));
            case "/api/auth/login":
                return login(need(p, "mobile"), need(p, "code"));
            case "/api/auth/refresh":
                return refresh(need(p, "refreshToken"));
            case "/api/app/settings":
                return ok(appSettings);
            case "/api/app/version":
                return ok(appVersion);
            case "/api/labels":
                return ok(labelPage(p));
            case "/api/news/list":
                return ok(newsPage(p));
            case "/api/news/detail":
                return ok(newsView(newsItem(need(p, "id"))));
            case "/api/news/view":
                return ok(viewNews(need(p, "id")));
            case "/api/dict/language-levels":
                return ok(languageLevels);
            case "/api/dict/study-targets":
                return ok(studyTargets);
            default:
                break;
        }
        Session s = session(auth);
        switch (path) {
            case "/api/auth/check":
                return ok(gson.toJsonTree(s.userId));
            case "/api/sms/verify":
                return verifyCode(s.userId, need(p, "mobile"), need(p, "code"));
            case "/api/auth/logout":
                sessions.remove(s.token);
                sessionsByRefresh.remove(s.refreshToken);
                return ok(JsonNull.INSTANCE);
            case "/api/user/profile":
                if ("POST".equals(method)) {
                    updateProfile(s.userId, p);
                }
                return ok(profileWrapper(s.userId));
            case "/api/promotion/zero-course-coupon":
                return ok(takePromotion(s.userId, "zeroCourseCoupon"));
            case "/api/promotion/browse-coupon":
                return ok(takePromotion(s.userId, "browseCoupon"));
            case "/api/promotion/gift-package":
                return ok(takePromotion(s.userId, "giftPackage"));
            case "/api/message/summary": {
                JsonObject o = new JsonObject();
                o.add("unread", unreadOf(s.userId));
                return ok(o);
            }
            case "/api/message/read": {
                String kind = need(p, "type").toLowerCase();
                if (unreadOf(s.userId).has(kind)) {
                    unreadOf(s.userId).addProperty(kind, 0);
                }
                return ok(JsonNull.INSTANCE);
            }
            case "/api/course/cart": {
                JsonObject cart = new JsonObject();
                JsonObject u = user(s.userId);
                cart.add("courseEntityList", u.has("cart") ? u.get("cart") : new JsonArray());
                return ok(cart);
            }
            case "/api/user/invite-code":
                return inviteCode(s.userId, need(p, "code"));
            case "/api/user/info":
                return ok(userView(s.userId, user(need(p, "userId"))));
            case "/api/im/user":
                return ok(userView(s.userId, userByImId(need(p, "imId"))));
            case "/api/im/can-send":
                return ok(gson.toJsonTree(canSendImMessage(s.userId, need(p, "targetUserId"))));
            case "/api/group/members":
                return ok(GroupHandlers.withStatus(group(need(p, "groupId"), p.get("groupId")), members(s.userId, group(need(p, "groupId"), p.get("groupId")).getAsJsonArray("members"))));
            case "/api/film-room/members":
                return ok(members(s.userId, filmRoom(need(p, "roomId")).getAsJsonArray("members")));
            case "/api/im/max-message-count":
                return ok(gson.toJsonTree(maxImMessageCount(s.userId, need(p, "targetUserId"))));
            case "/api/im/online-state":
                return ok(onlineState(need(p, "imIds")));
            case "/api/user/relation":
                return ok(relation(s.userId, need(p, "userId")));
            case "/api/user/follow":
                return follow(s.userId, need(p, "userId"), true);
            case "/api/user/unfollow":
                return follow(s.userId, need(p, "userId"), false);
            case "/api/user/followings":
                return ok(page(s.userId, need(p, "userId"), true, p));
            case "/api/user/fans":
                return ok(page(s.userId, need(p, "userId"), false, p));
            case "/api/share/meta":
                return ok(shareMeta(s.userId, need(p, "type"), p.getOrDefault("id", "")));
            case "/api/news/delete":
                return ok(deleteNews(s.userId, need(p, "id")));
            case "/api/group/info":
                return ok(groupView(s.userId, group(p.get("groupId"), p.get("imGroupId"))));
            case "/api/group/join":
                return joinGroup(s.userId, group(need(p, "groupId"), null));
            case "/api/user/blacklist/add":
                blacklist.add(s.userId + ">" + user(need(p, "userId")).get("userId").getAsString());
                return ok(JsonNull.INSTANCE);
            case "/api/user/blacklist/remove":
                blacklist.remove(s.userId + ">" + need(p, "userId"));
                return ok(JsonNull.INSTANCE);
            default:
                for (Extension x : extensions) {
                    JsonObject answer = x.route(method, path, p, s.userId);
                    if (answer != null) {
                        return answer;
                    }
                }
                throw new ApiError(NOT_FOUND, "no such endpoint " + path);
        }
    }

    private Session session(String auth) {
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
        Session s = token == null ? null : sessions.get(token);
        if (s == null || s.expiresAt < System.currentTimeMillis()) {
            throw new ApiError(TOKEN_EXPIRED, "登录已过期，请重新登录");
        }
        if (s.kickedOut) {
            throw new ApiError(DEVICE_KICKOUT, "您的帐号已在其他设备登录");
        }
        return s;
    }

    private JsonObject user(String userId) {
        JsonObject u = users.get(userId);
        if (u == null || u.has("unregistered")) {
            throw new ApiError(USER_UNREGISTER, "该用户已注销");
        }
        return u;
    }

    private JsonObject userByImId(String imId) {
        if (!imId.startsWith("im")) {
            throw new ApiError(NOT_FOUND, "没有此用户");
        }
        return user(imId.substring(2));
    }

    /** A user who has put me on their blacklist takes no messages from me. */
    private boolean canSendImMessage(String me, String targetUserId) {
        user(targetUserId);
        return !blacklist.contains(targetUserId + ">" + me);
    }

    private JsonObject filmRoom(String roomId) {
        JsonObject room = filmRooms.get(roomId);
        if (room == null) {
            throw new ApiError(NOT_FOUND, "放映室不存在");
        }
        return room;
    }

    /** Members as seen by me, each with its IM id. */
    private JsonArray members(String me, JsonArray userIds) {
        JsonArray members = new JsonArray();
        for (JsonElement id : userIds) {
            JsonObject u = users.get(id.getAsString());
            if (u != null) {
                members.add(userView(me, u));
            }
        }
        return members;
    }

    /** Messages I may send before the target answers: no limit once the target follows me, else 3. */
    private int maxImMessageCount(String me, String targetUserId) {
        user(targetUserId);
        return follows.contains(targetUserId + ">" + me) ? Integer.MAX_VALUE : 3;
    }

    /** An IM user is online while one of its sessions is valid. */
    private JsonObject onlineState(String imIds) {
        JsonObject states = new JsonObject();
        long now = System.currentTimeMillis();
        for (String imId : imIds.split(",")) {
            boolean online = false;
            for (Session s : sessions.values()) {
                online |= imId.equals("im" + s.userId) && s.expiresAt > now;
            }
            states.addProperty(imId, online);
        }
        return states;
    }

    private synchronized JsonObject sendCode(String mobile) {
        if (!mobile.matches("1\\d{10}")) {
            throw new ApiError(BAD_REQUEST, "手机号格式不正确");
        }
        // No text message is sent here: the code is only stored with an expiry five minutes on, so
        // the client can read it only through latestCode or /standin/sms-code.
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_TTL_MS)});
        return envelope(OK, "验证码已发送", JsonNull.INSTANCE);
    }

    /** A code sent to the user's own mobile proves the user holds the phone; it is spent. */
    private synchronized JsonObject verifyCode(String me, String mobile, String code) {
        String[] sent = codes.get(mobile);
        if (!me.equals(userIdByMobile.get(mobile)) || sent == null || !sent[0].equals(code)
                || Long.parseLong(sent[1]) < System.currentTimeMillis()) {
            throw new ApiError(WRONG_CODE, "验证码错误或已过期");
        }
        codes.remove(mobile);
        return ok(JsonNull.INSTANCE);
    }

    private synchronized JsonObject login(String mobile, String code) {
        String[] sent = codes.get(mobile);
        if (sent == null || !sent[0].equals(code) || Long.parseLong(sent[1]) < System.currentTimeMillis()) {
            throw new ApiError(WRONG_CODE, "验证码错误或已过期");
        }
        codes.remove(mobile);
        String userId = userIdByMobile.get(mobile);
        boolean isNew = userId == null;
        if (isNew) {
            userId = String.valueOf(nextUserId++);
            JsonObject u = new JsonObject();
            u.addProperty("userId", userId);
            u.addProperty("userType", 1);
            u.addProperty("mobile", mobile);
            u.addProperty("name", "user" + mobile.substring(7));
            users.put(userId, u);
            userIdByMobile.put(mobile, userId);
        }
        for (Session old : sessions.values()) {
            if (old.userId.equals(userId)) {
                old.kickedOut = true;
                sessionsByRefresh.remove(old.refreshToken);
            }
        }
        JsonObject data = newSession(userId);
        data.addProperty("isNewUser", isNew);
        return ok(data);
    }

    /** Each promotion in app.json is offered to a user once; null when there is none left. */
    private JsonElement takePromotion(String userId, String kind) {
        JsonElement offer = promotions.get(kind);
        if (offer == null || offer.isJsonNull() || !promotionsTaken.add(userId + ">" + kind)) {
            return JsonNull.INSTANCE;
        }
        return offer;
    }

    private JsonObject unreadOf(String userId) {
        return unread.computeIfAbsent(userId, id -> {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"at", "comment", "follow", "like", "view"}) {
                o.addProperty(k, 0);
            }
            return o;
        });
    }

    /** "000" skips the step; any other code must be another user's invite code, taken once. */
    private synchronized JsonObject inviteCode(String userId, String code) {
        if ("000".equals(code)) {
            return ok(JsonNull.INSTANCE);
        }
        JsonObject me = users.get(userId);
        if (me.has("invitedBy")) {
            throw new ApiError(INVALID_INVITE_CODE, "已填写过邀请码");
        }
        for (JsonObject u : users.values()) {
            if (u.has("inviteCode") && u.get("inviteCode").getAsString().equalsIgnoreCase(code)
                    && !userId.equals(u.get("userId").getAsString())) {
                me.addProperty("invitedBy", u.get("userId").getAsString());
                return ok(JsonNull.INSTANCE);
            }
        }
        throw new ApiError(INVALID_INVITE_CODE, "邀请码无效");
    }

    private synchronized JsonObject refresh(String refreshToken) {
        Session old = sessionsByRefresh.remove(refreshToken);
        if (old == null) {
            throw new ApiError(TOKEN_EXPIRED, "登录已过期，请重新登录");
        }
        sessions.remove(old.token);
        return ok(newSession(old.userId));
    }

    private JsonObject newSession(String userId) {
        Session s = new Session(userId, newToken(), newToken(), System.currentTimeMillis() + tokenTtlMs);
        sessions.put(s.token, s);
        sessionsByRefresh.put(s.refreshToken, s);
        JsonObject o = new JsonObject();
        o.addProperty("token", s.token);
        o.addProperty("refreshToken", s.refreshToken);
        o.addProperty("userId", userId);
        o.addProperty("imId", "im" + userId);
        return o;
    }

    private String newToken() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    private static final String[] EDITABLE = {"name", "avatar", "sex", "signature", "city", "birthday", "backgroundImage", "voice", "voiceDuration"};

    private void updateProfile(String userId, Map<String, String> p) {
        JsonObject u = users.get(userId);
        JsonElement level = p.containsKey("languageLevelId") ? dictItem(languageLevels, p.get("languageLevelId")) : null;
        JsonArray targets = null;
        if (p.containsKey("studyTargetIds")) {
            targets = new JsonArray();
            for (String id : p.get("studyTargetIds").split(",")) {
                if (!id.isEmpty()) {
                    targets.add(dictItem(studyTargets, id));
                }
            }
        }
        if (p.containsKey("momentLabelIds")) {
            JsonArray picked = new JsonArray();
            for (String id : p.get("momentLabelIds").split(",")) {
                if (!id.isEmpty()) {
                    picked.add(dictItem(labels, id));
                }
            }
            u.add("momentLabels", picked);
        }
        if (level != null) {
            u.add("languageLevel", level);
        }
        if (targets != null) {
            u.add("studyTargetLabels", targets);
        }
        for (String key : EDITABLE) {
            if (p.containsKey(key)) {
                if ("birthday".equals(key)) {
                    u.addProperty(key, Long.parseLong(p.get(key)));
                } else {
                    u.addProperty(key, p.get(key));
                }
            }
        }
    }

    /** The study archive's levels and targets are picked from app.json's lists. */
    private static JsonElement dictItem(JsonArray dict, String id) {
        for (JsonElement e : dict) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.deepCopy();
            }
        }
        throw new ApiError(BAD_REQUEST, "没有这一项: " + id);
    }

    private int count(String userId, boolean followings) {
        int n = 0;
        for (String f : follows) {
            String[] ab = f.split(">");
            if ((followings ? ab[0] : ab[1]).equals(userId)) {
                n++;
            }
        }
        return n;
    }

    /** A user as seen by me: profile fields, relation flags and counts. */
    JsonObject userView(String me, JsonObject u) {
        JsonObject v = u.deepCopy();
        v.remove("mobile");
        String id = u.get("userId").getAsString();
        boolean follow = follows.contains(me + ">" + id);
        boolean fan = follows.contains(id + ">" + me);
        v.addProperty("id", id);
        v.addProperty("rongYunId", "im" + id);
        v.addProperty("follow", follow);
        v.addProperty("fan", fan);
        v.addProperty("mutual", follow && fan);
        v.addProperty("friend", follow && fan);
        v.addProperty("blacklist", blacklist.contains(me + ">" + id));
        JsonObject statistic = new JsonObject();
        statistic.addProperty("followCount", count(id, true));
        statistic.addProperty("fanCount", count(id, false));
        int friends = 0;
        for (String f : follows) {
            String[] ab = f.split(">");
            if (ab[0].equals(id) && follows.contains(ab[1] + ">" + id)) {
                friends++;
            }
        }
        statistic.addProperty("friendCount", friends);
        statistic.addProperty("likeCount", u.has("likeCount") ? u.get("likeCount").getAsInt() : 0);
        v.add("userStatistic", statistic);
        return v;
    }

    private JsonObject profileWrapper(String userId) {
        JsonObject u = users.get(userId);
        JsonObject w = new JsonObject();
        JsonObject view = userView(userId, u);
        view.addProperty("mobile", u.get("mobile").getAsString());
        w.add("userEntity", view);
        w.addProperty("mobile", u.get("mobile").getAsString());
        w.addProperty("imId", "im" + userId);
        return w;
    }

    private JsonObject shareMeta(String me, String type, String id) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("url", getBaseUrl() + "share/" + type.toLowerCase() + (id.isEmpty() ? "" : "/" + id) + "?inviter=" + me);
        o.addProperty("title", users.get(me).get("name").getAsString());
        return o;
    }

    /** Chat screens ask by IM id, others by user id. */
    private JsonObject relation(String me, String otherIdOrImId) {
        String other = users.containsKey(otherIdOrImId) ? otherIdOrImId
                : userByImId(otherIdOrImId).get("userId").getAsString();
        JsonObject r = new JsonObject();
        r.addProperty("follow", follows.contains(me + ">" + other));
        r.addProperty("fan", follows.contains(other + ">" + me));
        r.addProperty("blacklist", blacklist.contains(me + ">" + other));
        return r;
    }

    private JsonObject follow(String me, String other, boolean on) {
        if (me.equals(other)) {
            throw new ApiError(BAD_REQUEST, "不能关注自己");
        }
        JsonObject target = user(other);
        if (on) {
            if (follows.add(me + ">" + other)) {
                JsonObject counts = unreadOf(other);
                counts.addProperty("follow", counts.get("follow").getAsInt() + 1);
            }
        } else {
            follows.remove(me + ">" + other);
        }
        JsonObject row = userView(me, target);
        JsonObject otherUser = userView(me, target);
        otherUser.addProperty("id", other);
        row.add("otherUser", otherUser);
        if (on && follows.contains(other + ">" + me)) {
            row.addProperty("greeting", greeting(me, other));
        }
        return ok(row);
    }

    /** What me says first to a user followed back or liked as a chat mate. */
    String greeting(String me, String other) {
        return "Hi " + users.get(other).get("name").getAsString() + ", I'm " + users.get(me).get("name").getAsString() + ". Nice to meet you!";
    }

    private JsonObject group(String id, String imGroupId) {
        JsonObject g = id == null || id.isEmpty() ? null : groups.get(id);
        if (g == null && imGroupId != null) {
            for (JsonObject x : groups.values()) {
                if (imGroupId.equals(x.get("rongYunGroupId").getAsString())) {
                    g = x;
                }
            }
        }
        if (g == null) {
            throw new ApiError(NOT_FOUND, "群不存在或已解散");
        }
        return g;
    }

    /** The IM server keeps each group, its name and members as this server has them (the two servers talk to each other). */
    void imGroup(JsonObject g) {
        List<String> members = new ArrayList<>();
        for (JsonElement id : g.getAsJsonArray("members")) {
            members.add("im" + id.getAsString());
        }
        HostSide.keepGroup(g.get("rongYunGroupId").getAsString(), g.get("name").getAsString(), "im" + g.get("adminUserId").getAsString(), members);
    }

    /** A group as seen by me: whether I am in it, member count and members. */
    JsonObject groupView(String me, JsonObject g) {
        JsonObject v = g.deepCopy();
        JsonArray ids = g.getAsJsonArray("members");
        JsonArray members = new JsonArray();
        boolean join = false;
        for (JsonElement id : ids) {
            join |= id.getAsString().equals(me);
            JsonObject u = users.get(id.getAsString());
            if (u != null) {
                members.add(userView(me, u));
            }
        }
        v.add("members", members);
        v.addProperty("memberNum", ids.size());
        v.addProperty("join", join);
        if (!v.has("status")) {
            v.addProperty("status", "NORMAL");
        }
        return v;
    }

    private synchronized JsonObject joinGroup(String me, JsonObject g) {
        JsonArray ids = g.getAsJsonArray("members");
        for (JsonElement id : ids) {
            if (id.getAsString().equals(me)) {
                return envelope(OK, "已在群中", JsonNull.INSTANCE);
            }
        }
        if (!"PUBLIC".equals(g.get("showWith").getAsString())) {
            throw new ApiError(403, "该群不是公开群，请申请加入");
        }
        if (ids.size() >= g.get("maxMemberNum").getAsInt()) {
            throw new ApiError(403, "群人员已满");
        }
        ids.add(me);
        imGroup(g);
        return envelope(OK, "加入成功", JsonNull.INSTANCE);
    }

    /** Labels whose name holds the keyword (any when blank); page counts from 0. */
    private JsonArray labelPage(Map<String, String> p) {
        int page = Integer.parseInt(p.getOrDefault("page", "0"));
        int size = Integer.parseInt(p.getOrDefault("size", "20"));
        String keyword = p.getOrDefault("keyword", "").trim().toLowerCase();
        List<JsonElement> hits = new ArrayList<>();
        for (JsonElement e : labels) {
            if (e.getAsJsonObject().get("name").getAsString().toLowerCase().contains(keyword)) {
                hits.add(e);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = page * size; i < Math.min(hits.size(), (page + 1) * size); i++) {
            list.add(hits.get(i));
        }
        return list;
    }

    /** Published news, newest first; page counts from 0. */
    private JsonArray newsPage(Map<String, String> p) {
        int page = Integer.parseInt(p.getOrDefault("page", "0"));
        int size = Integer.parseInt(p.getOrDefault("size", "10"));
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject n : news.values()) {
            if (n.get("auditStatus").getAsInt() == 1 && n.get("status").getAsInt() == 1) {
                all.add(n);
            }
        }
        all.sort((a, b) -> Long.compare(b.get("publishTime").getAsLong(), a.get("publishTime").getAsLong()));
        JsonArray list = new JsonArray();
        for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++) {
            JsonObject entry = newsView(all.get(i));
            entry.remove("sections");
            list.add(entry);
        }
        return list;
    }

    private JsonObject newsItem(String id) {
        JsonObject n = news.get(id);
        if (n == null || n.get("status").getAsInt() != 1) {
            throw new ApiError(NOT_FOUND, "文章不存在或已删除");
        }
        return n;
    }

    /** The article with its author's user (id, name, avatar) as the users have them now. */
    private JsonObject newsView(JsonObject n) {
        JsonObject v = n.deepCopy();
        JsonObject author = users.get(n.get("authorId").getAsString());
        JsonObject user = new JsonObject();
        user.add("id", author.get("userId"));
        user.add("name", author.get("name"));
        user.add("avatar", author.get("avatar"));
        v.add("user", user);
        return v;
    }

    /** One more view of an article (its statistic's viewCount). */
    private JsonObject viewNews(String id) {
        JsonObject n = newsItem(id);
        if (!n.has("articleStatistic")) {
            n.add("articleStatistic", new JsonObject());
        }
        JsonObject stat = n.getAsJsonObject("articleStatistic");
        stat.addProperty("viewCount", (stat.has("viewCount") ? stat.get("viewCount").getAsInt() : 0) + 1);
        return n;
    }

    private JsonObject deleteNews(String me, String id) {
        JsonObject n = newsItem(id);
        if (!me.equals(n.get("authorId").getAsString())) {
            throw new ApiError(403, "只能删除自己的文章");
        }
        n.addProperty("status", 0);
        return n;
    }

    /** One page of followings or fans of userId, page from 1, newest users last. */
    private JsonObject page(String me, String userId, boolean followings, Map<String, String> p) {
        int page = Integer.parseInt(p.getOrDefault("page", "1"));
        int size = Integer.parseInt(p.getOrDefault("size", "20"));
        List<String> ids = new ArrayList<>();
        for (String f : follows) {
            String[] ab = f.split(">");
            if ((followings ? ab[0] : ab[1]).equals(userId)) {
                ids.add(followings ? ab[1] : ab[0]);
            }
        }
        ids.sort(null);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(ids.size(), page * size); i++) {
            list.add(userView(me, users.get(ids.get(i))));
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("total", ids.size());
        o.addProperty("page", page);
        o.addProperty("hasMore", page * size < ids.size());
        return o;
    }

    /** Usage: BackendServer [port] [dataDir]; port 0 takes a free port. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        File dir = new File(args.length > 1 ? args[1] : "stubs/backend");
        BackendServer s = new BackendServer(dir, 2 * 60 * 60 * 1000L).start(port);
        System.out.println("backend stand-in on " + s.getBaseUrl());
    }
}
