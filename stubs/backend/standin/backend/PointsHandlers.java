// Stands in for the backend's points endpoints: balance, daily check-in streak, task categories and their rewards, ranking; seeded from points.json.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class PointsHandlers implements BackendServer.Extension {

    static final int ALREADY_CHECKED_IN = 2001;
    static final int NOTHING_TO_TAKE = 2002;
    private static final String[] CATEGORY_KEYS = {"", "taskCategoryNewer", "taskCategoryDaily", "taskCategoryGrowth", "taskCategorySpecial"};

    private final BackendServer server;
    private final int[] checkInPoints;
    private final String checkInDesc;
    private final int[] taskPoints = new int[5];
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final JsonObject taskLists;

    private static final class Account {
        long points;
        int streak;
        long lastCheckInDay = Long.MIN_VALUE;
        final int[] tasks = new int[5];
        final List<JsonObject> flow = new ArrayList<>();
    }

    PointsHandlers(BackendServer server) throws IOException {
        this.server = server;
        JsonObject seed = server.readJson("points.json").getAsJsonObject();
        JsonArray days = seed.getAsJsonArray("checkInPoints");
        checkInPoints = new int[days.size()];
        for (int i = 0; i < checkInPoints.length; i++) {
            checkInPoints[i] = days.get(i).getAsInt();
        }
        checkInDesc = seed.get("checkInDesc").getAsString();
        taskLists = seed.getAsJsonObject("tasks");
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("taskPoints").entrySet()) {
            taskPoints[Integer.parseInt(e.getKey())] = e.getValue().getAsInt();
        }
        long today = today();
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("users").entrySet()) {
            JsonObject u = e.getValue().getAsJsonObject();
            Account a = new Account();
            a.points = u.get("points").getAsLong();
            a.streak = u.get("streak").getAsInt();
            int ago = u.get("lastCheckInDaysAgo").getAsInt();
            if (ago >= 0) {
                a.lastCheckInDay = today - ago;
            }
            for (Map.Entry<String, JsonElement> t : u.getAsJsonObject("tasks").entrySet()) {
                a.tasks[Integer.parseInt(t.getKey())] = t.getValue().getAsInt();
            }
            if (u.has("flow")) {
                long t = System.currentTimeMillis();
                for (JsonElement r : u.getAsJsonArray("flow")) {
                    JsonObject record = r.getAsJsonObject().deepCopy();
                    t -= 86_400_000L;
                    record.addProperty("createdAt", t);
                    a.flow.add(record);
                }
            }
            accounts.put(e.getKey(), a);
        }
    }

    private static long today() {
        return LocalDate.now().toEpochDay();
    }

    private Account account(String me) {
        return accounts.computeIfAbsent(me, k -> new Account());
    }

    @Override
    public JsonObject route(String method, String path, Map<String, String> p, String me) {
        switch (path) {
            case "/api/points/mine":
                return server.ok(points(account(me)));
            case "/api/points/check-in":
                return server.ok("POST".equals(method) ? checkIn(account(me)) : checkInInfo(account(me)));
            case "/api/points/tasks":
                return server.ok(tasks(account(me)));
            case "/api/points/tasks/take":
                return server.ok(take(account(me), Integer.parseInt(BackendServer.need(p, "type"))));
            case "/api/points/tasks/list": {
                JsonElement list = taskLists.get(BackendServer.need(p, "type"));
                return server.ok(list == null ? new JsonArray() : list.deepCopy());
            }
            case "/api/points/flow":
                return server.ok(flow(account(me), Integer.parseInt(p.getOrDefault("type", "0")),
                        Integer.parseInt(p.getOrDefault("page", "1")), Integer.parseInt(p.getOrDefault("size", "20"))));
            case "/api/points/ranking":
                return server.ok(ranking());
            default:
                return null;
        }
    }

    private static JsonObject points(Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("points", a.points);
        return o;
    }

    /** A streak broken by a missed day counts as 0. */
    private int currentStreak(Account a) {
        return a.lastCheckInDay >= today() - 1 ? a.streak : 0;
    }

    private JsonObject checkInInfo(Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("continuousCheckDayCount", currentStreak(a));
        o.addProperty("checkedToday", a.lastCheckInDay == today());
        o.addProperty("checkInDesc", checkInDesc);
        JsonArray days = new JsonArray();
        for (int i = 0; i < checkInPoints.length; i++) {
            JsonObject d = new JsonObject();
            d.addProperty("dayCount", i + 1);
            d.addProperty("todayPoints", checkInPoints[i]);
            days.add(d);
        }
        o.add("days", days);
        return o;
    }

    private synchronized JsonObject checkIn(Account a) {
        long today = today();
        if (a.lastCheckInDay == today) {
            throw new BackendServer.ApiError(ALREADY_CHECKED_IN, "今日已签到");
        }
        a.streak = currentStreak(a) + 1;
        a.lastCheckInDay = today;
        int earned = checkInPoints[(a.streak - 1) % checkInPoints.length];
        a.points += earned;
        record(a, "SIGN_IN", "签到", earned);
        return checkInInfo(a);
    }

    private JsonObject tasks(Account a) {
        JsonObject o = new JsonObject();
        for (int type = 1; type < CATEGORY_KEYS.length; type++) {
            JsonObject c = new JsonObject();
            c.addProperty("type", type);
            c.addProperty("status", a.tasks[type]);
            o.add(CATEGORY_KEYS[type], c);
        }
        return o;
    }

    /** Claims a category's reward: only a category whose tasks are done and unclaimed (2) pays. */
    private synchronized JsonObject take(Account a, int type) {
        if (type < 1 || type >= CATEGORY_KEYS.length || a.tasks[type] != 2) {
            throw new BackendServer.ApiError(NOTHING_TO_TAKE, "暂无可领取的积分");
        }
        a.tasks[type] = 1;
        a.points += taskPoints[type];
        record(a, "TASK", "完成任务", taskPoints[type]);
        return tasks(a);
    }

    private static void record(Account a, String type, String name, int amount) {
        JsonObject r = new JsonObject();
        r.addProperty("pointEventType", type);
        r.addProperty("eventName", name);
        r.addProperty("changeAmount", amount);
        r.addProperty("createdAt", System.currentTimeMillis());
        synchronized (a.flow) {
            a.flow.add(0, r);
        }
    }

    /** Newest first; type 1 keeps what was earned, 2 what was spent, 0 all. */
    private static JsonArray flow(Account a, int type, int page, int size) {
        List<JsonObject> all = new ArrayList<>();
        synchronized (a.flow) {
            for (JsonObject r : a.flow) {
                float amount = r.get("changeAmount").getAsFloat();
                if (type == 0 || (type == 1) == (amount >= 0)) {
                    all.add(r);
                }
            }
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            list.add(all.get(i).deepCopy());
        }
        return list;
    }

    private JsonArray ranking() {
        List<Map.Entry<String, Account>> all = new ArrayList<>(accounts.entrySet());
        all.sort((x, y) -> Long.compare(y.getValue().points, x.getValue().points));
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Account> e : all) {
            JsonObject u = server.users.get(e.getKey());
            if (u == null) {
                continue;
            }
            JsonObject user = new JsonObject();
            user.addProperty("id", e.getKey());
            user.addProperty("name", u.get("name").getAsString());
            user.addProperty("avatar", u.has("avatar") ? u.get("avatar").getAsString() : "");
            JsonObject row = new JsonObject();
            row.add("user", user);
            row.addProperty("integral", e.getValue().points);
            row.addProperty("rank", list.size() + 1);
            list.add(row);
        }
        return list;
    }
}
