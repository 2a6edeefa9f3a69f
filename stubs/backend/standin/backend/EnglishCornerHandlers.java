// Stands in for the backend's English corner endpoints: recommended groups (a cursor per user that wraps around), the user's created, joined and applied groups, applications to join a group and the owner's answer to them (seeded from english_corner.json), and face-to-face groups by a 4-digit code near each other.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

final class EnglishCornerHandlers implements BackendServer.Extension {

    /** Face-to-face codes entered within this many meters and milliseconds of each other meet. */
    static final double FACE_TO_FACE_METERS = 1000;
    static final long FACE_TO_FACE_MS = 10 * 60 * 1000L;

    private static final AtomicLong nextId = new AtomicLong(1);

    private final BackendServer server;
    private final Map<String, Integer> recommendCursor = new ConcurrentHashMap<>();
    /** code, latitude, longitude, createdAt, groupId of each face-to-face group. */
    private final List<JsonObject> faceToFace = new CopyOnWriteArrayList<>();
    private final AtomicLong nextGroupId = new AtomicLong(7000);

    EnglishCornerHandlers(BackendServer server) throws IOException {
        this.server = server;
        for (JsonElement e : server.readJson("english_corner.json").getAsJsonObject().getAsJsonArray("notices")) {
            server.groupNotices.add(e.getAsJsonObject());
        }
    }

    /** A pending application of userId to the group, as the stand-in records one. */
    static void addNotice(BackendServer server, String groupId, String userId, String message) {
        JsonObject n = new JsonObject();
        n.addProperty("id", "apply-" + nextId.getAndIncrement());
        n.addProperty("groupId", groupId);
        n.addProperty("userId", userId);
        n.addProperty("applyMessage", message);
        n.addProperty("status", "PENDING");
        n.addProperty("updateTime", String.valueOf(System.currentTimeMillis()));
        server.groupNotices.add(n);
    }

    @Override
    public JsonObject route(String method, String path, Map<String, String> p, String me) {
        switch (path) {
            case "/api/group/recommended":
                return server.ok(recommended(me, Boolean.parseBoolean(p.getOrDefault("first", "true")), size(p, 10)));
            case "/api/group/my":
                return server.ok(page(myGroups(me, p.getOrDefault("kind", "all")), p));
            case "/api/group/notices":
                return server.ok(page(notices(me), p));
            case "/api/group/notice/handle":
                return server.ok(new JsonPrimitive(handle(me, BackendServer.need(p, "id"), BackendServer.need(p, "status"))));
            case "/api/group/face-to-face":
                return server.ok(faceToFace(me, p));
            default:
                return null;
        }
    }

    private static int size(Map<String, String> p, int dflt) {
        return Integer.parseInt(p.getOrDefault("size", String.valueOf(dflt)));
    }

    /** Page counts from 0. */
    private static JsonArray page(List<JsonObject> all, Map<String, String> p) {
        int page = Integer.parseInt(p.getOrDefault("page", "0"));
        int size = size(p, 20);
        JsonArray list = new JsonArray();
        for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++) {
            list.add(all.get(i));
        }
        return list;
    }

    private static boolean isMember(JsonObject g, String userId) {
        return g.getAsJsonArray("members").contains(new JsonPrimitive(userId));
    }

    private List<JsonObject> sortedGroups() {
        List<JsonObject> all = new ArrayList<>(server.groups.values());
        all.sort((a, b) -> a.get("id").getAsString().compareTo(b.get("id").getAsString()));
        return all;
    }

    /** The next size groups I am not in, from where my last page ended; past the end the page is empty. */
    private synchronized JsonArray recommended(String me, boolean first, int size) {
        List<JsonObject> candidates = new ArrayList<>();
        for (JsonObject g : sortedGroups()) {
            if (!isMember(g, me)) {
                candidates.add(server.groupView(me, g));
            }
        }
        int from = first ? 0 : recommendCursor.getOrDefault(me, 0);
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(candidates.size(), from + size); i++) {
            list.add(candidates.get(i));
        }
        recommendCursor.put(me, from + list.size());
        return list;
    }

    private List<JsonObject> myGroups(String me, String kind) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : sortedGroups()) {
            boolean owner = me.equals(g.get("adminUserId").getAsString());
            boolean member = isMember(g, me);
            boolean applied = false;
            for (JsonObject n : server.groupNotices) {
                applied |= n.get("groupId").getAsString().equals(g.get("id").getAsString())
                        && n.get("userId").getAsString().equals(me) && "PENDING".equals(n.get("status").getAsString());
            }
            if ("created".equals(kind) ? owner : "joined".equals(kind) ? member && !owner
                    : "applied".equals(kind) ? applied : member) {
                list.add(server.groupView(me, g));
            }
        }
        return list;
    }

    /** Applications to my groups and my own applications, newest first. */
    private List<JsonObject> notices(String me) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject n : server.groupNotices) {
            JsonObject g = server.groups.get(n.get("groupId").getAsString());
            if (g != null && (me.equals(g.get("adminUserId").getAsString()) || me.equals(n.get("userId").getAsString()))) {
                mine.add(n);
            }
        }
        mine.sort((a, b) -> Long.compare(b.get("updateTime").getAsLong(), a.get("updateTime").getAsLong()));
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject n : mine) {
            JsonObject v = n.deepCopy();
            v.add("chatGroup", server.groupView(me, server.groups.get(n.get("groupId").getAsString())));
            JsonObject applicant = server.users.get(n.get("userId").getAsString());
            if (applicant != null) {
                JsonObject user = server.userView(me, applicant);
                user.addProperty("id", n.get("userId").getAsString());
                v.add("user", user);
            }
            views.add(v);
        }
        return views;
    }

    /** The group's owner agrees (the applicant joins) or refuses a pending application. */
    private synchronized String handle(String me, String id, String status) {
        if (!"AGREE".equals(status) && !"REJECT".equals(status)) {
            throw new BackendServer.ApiError(400, "status 只能是 AGREE 或 REJECT");
        }
        for (JsonObject n : server.groupNotices) {
            if (!n.get("id").getAsString().equals(id)) {
                continue;
            }
            JsonObject g = server.groups.get(n.get("groupId").getAsString());
            if (g == null) {
                throw new BackendServer.ApiError(404, "群不存在或已解散");
            }
            if (!me.equals(g.get("adminUserId").getAsString())) {
                throw new BackendServer.ApiError(403, "只有群主可以处理入群申请");
            }
            if (!"PENDING".equals(n.get("status").getAsString())) {
                throw new BackendServer.ApiError(400, "该申请已处理");
            }
            String applicant = n.get("userId").getAsString();
            if ("AGREE".equals(status) && !isMember(g, applicant)) {
                if (g.getAsJsonArray("members").size() >= g.get("maxMemberNum").getAsInt()) {
                    throw new BackendServer.ApiError(403, "群人员已满");
                }
                g.getAsJsonArray("members").add(applicant);
                server.imGroup(g);
            }
            n.addProperty("status", status);
            n.addProperty("updateTime", String.valueOf(System.currentTimeMillis()));
            return "OK";
        }
        throw new BackendServer.ApiError(404, "申请不存在");
    }

    /** Joins the face-to-face group of the same code made nearby lately, or makes a new one. */
    private synchronized JsonObject faceToFace(String me, Map<String, String> p) {
        String code = BackendServer.need(p, "password");
        if (!code.matches("\\d{4}")) {
            throw new BackendServer.ApiError(400, "请输入4位数字");
        }
        double lat = Double.parseDouble(BackendServer.need(p, "latitude"));
        double lng = Double.parseDouble(BackendServer.need(p, "longitude"));
        long now = System.currentTimeMillis();
        for (JsonObject f : faceToFace) {
            JsonObject g = server.groups.get(f.get("groupId").getAsString());
            if (g != null && code.equals(f.get("code").getAsString()) && now - f.get("createdAt").getAsLong() <= FACE_TO_FACE_MS
                    && meters(lat, lng, f.get("latitude").getAsDouble(), f.get("longitude").getAsDouble()) <= FACE_TO_FACE_METERS) {
                if (!isMember(g, me)) {
                    g.getAsJsonArray("members").add(me);
                    server.imGroup(g);
                }
                return server.groupView(me, g);
            }
        }
        String id = String.valueOf(nextGroupId.incrementAndGet());
        JsonObject g = new JsonObject();
        g.addProperty("id", id);
        g.addProperty("rongYunGroupId", "im-group-" + id);
        g.addProperty("name", "面对面群 " + code);
        g.addProperty("summary", "");
        g.addProperty("announcement", "");
        g.addProperty("showWith", "PRIVATE");
        g.addProperty("maxMemberNum", 500);
        g.addProperty("adminUserId", me);
        JsonArray members = new JsonArray();
        members.add(me);
        g.add("members", members);
        server.groups.put(id, g);
        server.imGroup(g);
        JsonObject f = new JsonObject();
        f.addProperty("code", code);
        f.addProperty("latitude", lat);
        f.addProperty("longitude", lng);
        f.addProperty("createdAt", now);
        f.addProperty("groupId", id);
        faceToFace.add(f);
        return server.groupView(me, g);
    }

    private static double meters(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
