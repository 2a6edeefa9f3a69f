// Stands in for the backend's study tab endpoints: comments on study plans, the courses a user is
// studying (with those a paid order bought) or looked at, the recommended VIP card and the study
// figures, seeded from study_home.json (courses and cards from courses.json, the study rooms' members
// from film_rooms.json); it adds the plan's own fields to the study target plan.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class StudyHomeHandlers implements BackendServer.Extension {

    private final BackendServer server;
    private final JsonObject data;
    private final Map<String, JsonObject> courses = new HashMap<>();
    private final JsonArray vipCards;
    private final JsonArray targets;

    StudyHomeHandlers(BackendServer server) throws IOException {
        this.server = server;
        data = server.readJson("study_home.json").getAsJsonObject();
        JsonObject c = server.readJson("courses.json").getAsJsonObject();
        for (JsonElement e : c.getAsJsonArray("courses")) {
            courses.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
        }
        vipCards = c.getAsJsonArray("vipCards");
        targets = server.readJson("app.json").getAsJsonObject().getAsJsonArray("studyTargets");
    }

    @Override
    public JsonObject route(String method, String path, Map<String, String> p, String me) {
        switch (path) {
            case "/api/study/plan/comments":
                return server.ok(comments(me, Boolean.parseBoolean(p.get("userMode")), num(p, "offset", 0), num(p, "size", 10)));
            case "/api/course/studying":
                return server.ok(courses(me, "studying", num(p, "page", 0), num(p, "size", 10)));
            case "/api/course/history":
                return server.ok(courses(me, "viewed", num(p, "page", 0), num(p, "size", 10)));
            case "/api/course/detail":
                return server.ok(course(me, BackendServer.need(p, "courseId")));
            case "/api/vip/card/recommend":
                for (JsonElement card : vipCards) {
                    if (card.getAsJsonObject().get("id").getAsString().equals(data.get("vipRecommend").getAsString())) {
                        return server.ok(card);
                    }
                }
                throw new BackendServer.ApiError(404, "暂无推荐会员卡");
            case "/api/study/statistic":
                return statistic(method, path, p, me);
            case "/api/study/target/plan":
                return plan(method, path, p, me);
            default:
                return null;
        }
    }

    private static int num(Map<String, String> p, String key, int fallback) {
        return Integer.parseInt(p.getOrDefault(key, String.valueOf(fallback)));
    }

    private JsonArray targetLabels(String me) {
        JsonObject u = server.users.get(me);
        return u != null && u.has("studyTargetLabels") ? u.getAsJsonArray("studyTargetLabels") : new JsonArray();
    }

    /** Newest first; userMode keeps the comments on the user's own study targets, when the user has any. */
    private JsonArray comments(String me, boolean userMode, int offset, int size) {
        List<String> mine = new ArrayList<>();
        for (JsonElement t : targetLabels(me)) {
            mine.add(t.getAsJsonObject().get("id").getAsString());
        }
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("comments")) {
            JsonObject c = e.getAsJsonObject();
            if (!userMode || mine.isEmpty() || mine.contains(c.get("targetLabelId").getAsString())) {
                hits.add(c);
            }
        }
        hits.sort((a, b) -> Long.compare(b.get("time").getAsLong(), a.get("time").getAsLong()));
        JsonArray out = new JsonArray();
        for (int i = offset; i < Math.min(hits.size(), offset + size); i++) {
            JsonObject c = hits.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("id", c.get("id").getAsString());
            o.addProperty("commentContent", c.get("content").getAsString());
            JsonObject u = server.users.get(c.get("userId").getAsString());
            JsonObject user = new JsonObject();
            for (String k : new String[]{"userId", "name", "avatar", "languageLevel"}) {
                if (u.has(k)) {
                    user.add(k.equals("userId") ? "id" : k, u.get(k));
                }
            }
            o.add("commentUser", user);
            o.add("studyTarget", planInfo(c.get("targetLabelId").getAsString()));
            out.add(o);
        }
        return out;
    }

    /** The plan's own fields, with the target it belongs to. */
    private JsonObject planInfo(String labelId) {
        JsonObject plans = data.getAsJsonObject("plans");
        JsonObject o = plans.has(labelId) ? plans.getAsJsonObject(labelId).deepCopy() : new JsonObject();
        o.addProperty("studyTargetLabelId", labelId);
        for (JsonElement t : targets) {
            if (t.getAsJsonObject().get("id").getAsString().equals(labelId)) {
                o.add("studyTargetName", t.getAsJsonObject().get("name"));
            }
        }
        return o;
    }

    private JsonObject plan(String method, String path, Map<String, String> p, String me) {
        JsonObject answer = server.answerAfter(this, method, path, p, me);
        JsonObject plan = answer.getAsJsonObject("data");
        for (Map.Entry<String, JsonElement> e : planInfo(BackendServer.need(p, "targetLabelId")).entrySet()) {
            plan.add(e.getKey(), e.getValue());
        }
        return answer;
    }

    /** A course with the user's progress in it (periods studied of all its periods). */
    private JsonObject course(String me, String courseId) {
        JsonObject c = courses.get(courseId);
        if (c == null) {
            throw new BackendServer.ApiError(404, "课程不存在");
        }
        c = c.deepCopy();
        int total = c.getAsJsonObject("courseStatistic").get("periodCount").getAsInt();
        JsonObject status = new JsonObject();
        status.addProperty("periodTotal", total);
        status.addProperty("periodStudy", 0);
        JsonObject studying = data.getAsJsonObject("studying");
        if (studying.has(me)) {
            for (JsonElement e : studying.getAsJsonArray(me)) {
                if (e.getAsJsonObject().get("courseId").getAsString().equals(courseId)) {
                    status.add("periodStudy", e.getAsJsonObject().get("periodStudy"));
                }
            }
        }
        c.add("studyStatus", status);
        return server.extension(CourseHandlers.class).decorate(me, c);
    }

    /** A paid course order puts the course among the user's courses, studied from its start. */
    void startStudying(String me, String courseId) {
        JsonObject studying = data.getAsJsonObject("studying");
        if (!studying.has(me)) {
            studying.add(me, new JsonArray());
        }
        for (JsonElement e : studying.getAsJsonArray(me)) {
            if (e.getAsJsonObject().get("courseId").getAsString().equals(courseId)) {
                return;
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("courseId", courseId);
        row.addProperty("periodStudy", 0);
        row.addProperty("time", System.currentTimeMillis());
        studying.getAsJsonArray(me).add(row);
    }

    /** The user's courses of a list, most recent first, a page (from 0) at a time. */
    private JsonArray courses(String me, String list, int page, int size) {
        List<JsonObject> rows = new ArrayList<>();
        JsonObject all = data.getAsJsonObject(list);
        if (all.has(me)) {
            for (JsonElement e : all.getAsJsonArray(me)) {
                rows.add(e.getAsJsonObject());
            }
        }
        rows.sort((a, b) -> Long.compare(b.get("time").getAsLong(), a.get("time").getAsLong()));
        JsonArray out = new JsonArray();
        for (int i = page * size; i < Math.min(rows.size(), (page + 1) * size); i++) {
            out.add(course(me, rows.get(i).get("courseId").getAsString()));
        }
        return out;
    }

    /** The course figures, with the courses being studied, the daily tasks and the study room's learners. */
    private JsonObject statistic(String method, String path, Map<String, String> p, String me) {
        JsonObject answer = server.answerAfter(this, method, path, p, me);
        JsonObject o = answer.getAsJsonObject("data");
        JsonObject studying = data.getAsJsonObject("studying");
        o.addProperty("boughtCourseCount", studying.has(me) ? studying.getAsJsonArray(me).size() : 0);
        int learners = 0;
        for (JsonObject room : VideoHandlers.studyRooms(server)) {
            learners += room.getAsJsonArray("members").size();
        }
        o.addProperty("studyRoomMemberNum", learners);
        Map<String, String> q = new HashMap<>();
        q.put("type", "2");
        int daily = server.answerAfter(this, "GET", "/api/points/tasks/list", q, me).getAsJsonArray("data").size();
        int status = server.answerAfter(this, "GET", "/api/points/tasks", q, me).getAsJsonObject("data")
                .getAsJsonObject("taskCategoryDaily").get("status").getAsInt();
        o.addProperty("dailyTaskCount", daily);
        o.addProperty("dailyTaskFinishCount", status == 0 ? 0 : daily);
        return answer;
    }
}
