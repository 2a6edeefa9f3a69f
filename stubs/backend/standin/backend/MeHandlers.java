// Stands in for the backend's Me-page endpoints: members' cards (held only after a paid order), the GPT account, the part-time application (applied, waiting for review, its result seen), privacy settings and the blacklist, seeded from me.json.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class MeHandlers implements BackendServer.Extension {

    private final BackendServer server;
    private final Map<String, JsonObject> gptCards = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> partTime = new ConcurrentHashMap<>();
    private final JsonObject partTimeSettings;
    private final Map<String, Boolean> bookFriends = new ConcurrentHashMap<>();

    MeHandlers(BackendServer server) throws IOException {
        this.server = server;
        JsonObject seed = server.readJson("me.json").getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("partTime").entrySet()) {
            partTime.put(e.getKey(), e.getValue().getAsJsonObject());
        }
        partTimeSettings = seed.getAsJsonObject("partTimeSettings");
    }

    /** Whether the user holds a GPT card that has not expired. */
    boolean hasGptCard(String userId) {
        JsonObject card = gptCards.get(userId);
        return card != null && (!card.has("expireDate") || card.get("expireDate").getAsLong() > System.currentTimeMillis());
    }

    /** A paid GPT card order: the card is the user's for its duration in days. */
    void grantGptCard(String userId, JsonObject card) {
        gptCards.put(userId, held(card));
    }

    /** A paid VIP card order: the profile holds the card for its duration in days. */
    void grantVipCard(String userId, JsonObject card) {
        server.users.get(userId).add("vipCard", held(card));
    }

    private static JsonObject held(JsonObject card) {
        JsonObject held = card.deepCopy();
        held.addProperty("paid", true);
        held.addProperty("expireDate", System.currentTimeMillis() + held.get("duration").getAsLong() * 24 * 60 * 60 * 1000L);
        return held;
    }

    /** An application with the applicant's name and mobile waits for review (status 0). */
    private JsonObject applyPartTime(String me, Map<String, String> p) {
        String name = p.getOrDefault("name", "").trim();
        String mobile = p.getOrDefault("mobile", "").trim();
        if (name.isEmpty() || mobile.isEmpty()) {
            throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, name.isEmpty() ? "请填写姓名" : "请填写手机号");
        }
        JsonObject summary = new JsonObject();
        summary.addProperty("hasApplyPartTime", true);
        summary.addProperty("auditStatus", 0);
        summary.addProperty("isPartTimeViewed", false);
        summary.addProperty("name", name);
        summary.addProperty("mobile", mobile);
        partTime.put(me, summary);
        return summary;
    }

    /** Address-book friends are off until the user turns them on. */
    private JsonObject privacy(String me) {
        JsonObject o = new JsonObject();
        o.addProperty("id", "privacy-" + me);
        o.addProperty("bookFriends", bookFriends.getOrDefault(me, false));
        return o;
    }

    @Override
    public JsonObject route(String method, String path, Map<String, String> p, String me) {
        switch (path) {
            case "/api/gpt/account": {
                JsonObject account = new JsonObject();
                JsonObject card = gptCards.get(me);
                account.add("vipCard", card == null ? JsonNull.INSTANCE : card.deepCopy());
                return server.ok(account);
            }
            case "/api/part-time/summary": {
                JsonObject summary = partTime.get(me);
                if (summary == null) {
                    summary = new JsonObject();
                    summary.addProperty("hasApplyPartTime", false);
                    summary.addProperty("auditStatus", 0);
                    summary.addProperty("isPartTimeViewed", false);
                }
                return server.ok(summary.deepCopy());
            }
            case "/api/part-time/apply":
                return server.ok(applyPartTime(me, p).deepCopy());
            case "/api/part-time/viewed": {
                JsonObject summary = partTime.get(me);
                if (summary == null) {
                    throw new BackendServer.ApiError(BackendServer.NOT_FOUND, "没有兼职申请");
                }
                summary.addProperty("isPartTimeViewed", true);
                return server.ok(summary.deepCopy());
            }
            case "/api/user/blacklist": {
                JsonArray list = new JsonArray();
                for (String pair : server.blacklist) {
                    String[] ab = pair.split(">");
                    JsonObject u = server.users.get(ab[1]);
                    if (ab[0].equals(me) && u != null) {
                        list.add(server.userView(me, u));
                    }
                }
                return server.ok(list);
            }
            case "/api/settings/privacy":
                if ("POST".equals(method)) {
                    if (!("privacy-" + me).equals(BackendServer.need(p, "id"))) {
                        throw new BackendServer.ApiError(BackendServer.NOT_FOUND, "no such settings");
                    }
                    bookFriends.put(me, Boolean.parseBoolean(BackendServer.need(p, "bookFriends")));
                }
                return server.ok(privacy(me));
            case "/api/part-time/settings":
                return server.ok(partTimeSettings.deepCopy());
            default:
                return null;
        }
    }
}
