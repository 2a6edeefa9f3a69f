// Stands in for the backend's notification settings (every switch on until changed, reminders at 20:00 and 21:00) and reports about users, groups and content.
package standin.backend;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.net.URI;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

final class SettingsHandlers implements BackendServer.Extension {

    private static final String[] SWITCHES = {"strangerPrivateChat", "friendsMoment", "comment", "favorite", "follow",
            "notice", "recommendNews", "courseStudy", "wordStudy", "couponExpire", "challengeExpire", "challengeFail",
            "challengeSuccess", "unlockChallengeExpire"};
    /** The switch each flag of the single-switch update turns (10: strangers' private chat). */
    private static final Map<Integer, String> FLAGS = Map.of(10, "strangerPrivateChat", 1, "friendsMoment", 2, "comment",
            3, "favorite", 4, "follow", 5, "notice", 6, "notice");
    private static final List<String> SUBJECTS = List.of("USER", "MOMENT", "SNIPPET", "GROUP", "GROUP_ACTIVITY", "COURSE", "TEACHER", "ROOM");

    private final BackendServer server;
    private final Map<String, JsonObject> notifications = new ConcurrentHashMap<>();
    private final List<JsonObject> reports = new CopyOnWriteArrayList<>();

    SettingsHandlers(BackendServer server) {
        this.server = server;
    }

    private JsonObject notificationsOf(String me) {
        return notifications.computeIfAbsent(me, id -> {
            JsonObject o = new JsonObject();
            o.addProperty("id", "notification-" + id);
            for (String s : SWITCHES) {
                o.addProperty(s, true);
            }
            o.addProperty("courseStudyNoticeTime", 20L * 3600 * 1000);
            o.addProperty("wordStudyNoticeTime", 21L * 3600 * 1000);
            return o;
        });
    }

    private JsonObject checked(String me, String id) {
        JsonObject settings = notificationsOf(me);
        if (!settings.get("id").getAsString().equals(id)) {
            throw new BackendServer.ApiError(BackendServer.NOT_FOUND, "no such settings");
        }
        return settings;
    }

    @Override
    public JsonObject route(String method, String path, Map<String, String> p, String me) {
        switch (path) {
            case "/api/settings/notification":
                if ("POST".equals(method)) {
                    JsonObject changed = JsonParser.parseString(BackendServer.need(p, "settings")).getAsJsonObject();
                    JsonObject settings = checked(me, changed.get("id").getAsString());
                    for (String s : SWITCHES) {
                        if (changed.has(s)) {
                            settings.addProperty(s, changed.get(s).getAsBoolean());
                        }
                    }
                    for (String t : new String[]{"courseStudyNoticeTime", "wordStudyNoticeTime"}) {
                        if (changed.has(t)) {
                            settings.addProperty(t, Math.floorMod(changed.get(t).getAsLong(), 24L * 3600 * 1000));
                        }
                    }
                }
                return server.ok(notificationsOf(me).deepCopy());
            case "/api/settings/notification/switch": {
                JsonObject settings = checked(me, BackendServer.need(p, "id"));
                String key = FLAGS.get(Integer.parseInt(BackendServer.need(p, "flag")));
                if (key == null) {
                    throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "unknown setting");
                }
                settings.addProperty(key, Boolean.parseBoolean(BackendServer.need(p, "status")));
                return server.ok(settings.deepCopy());
            }
            case "/api/report":
                return report(me, p);
            default:
                return null;
        }
    }

    /** A report needs a known subject, a reason, a description and pictures that were uploaded. */
    private JsonObject report(String me, Map<String, String> p) {
        String subject = BackendServer.need(p, "subject");
        if (!SUBJECTS.contains(subject)) {
            throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "未知的举报对象");
        }
        if ("USER".equals(subject) && !server.users.containsKey(BackendServer.need(p, "subjectId"))) {
            throw new BackendServer.ApiError(BackendServer.NOT_FOUND, "没有此用户");
        }
        BackendServer.need(p, "reasons");
        BackendServer.need(p, "desc");
        for (String image : BackendServer.need(p, "images").split(",")) {
            if (!image.startsWith("file:") || !new File(URI.create(image)).isFile()) {
                throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "图片未上传");
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("from", me);
        for (String k : new String[]{"subject", "subjectId", "subjectName", "reasons", "desc", "images"}) {
            r.addProperty(k, p.get(k));
        }
        reports.add(r);
        return server.ok(JsonNull.INSTANCE);
    }
}
