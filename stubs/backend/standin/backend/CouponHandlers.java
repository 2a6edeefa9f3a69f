// Stands in for the backend's coupon endpoints: the user's coupons (of a status, when asked) and redeeming a code for one, seeded from coupons.json.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

final class CouponHandlers implements BackendServer.Extension {

    private static final long DAY = 24L * 3600 * 1000;

    private final JsonObject templates;
    private final JsonObject codes;
    private final Map<String, List<JsonObject>> owned = new ConcurrentHashMap<>();
    private final Set<String> redeemed = ConcurrentHashMap.newKeySet();
    private final AtomicInteger nextId = new AtomicInteger(1);
    private final BackendServer server;

    CouponHandlers(BackendServer server) throws IOException {
        this.server = server;
        JsonObject seed = server.readJson("coupons.json").getAsJsonObject();
        templates = seed.getAsJsonObject("coupons");
        codes = seed.getAsJsonObject("codes");
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("owned").entrySet()) {
            for (JsonElement couponId : e.getValue().getAsJsonArray()) {
                give(e.getKey(), couponId.getAsString());
            }
        }
    }

    /** A coupon of the template, given now and lasting the template's days. */
    private JsonObject give(String userId, String couponId) {
        JsonObject t = templates.getAsJsonObject(couponId);
        JsonObject c = t.deepCopy();
        long now = System.currentTimeMillis();
        c.remove("days");
        c.addProperty("id", "uc-" + nextId.getAndIncrement());
        c.addProperty("couponId", couponId);
        c.addProperty("createTime", now);
        c.addProperty("expireTime", now + t.get("days").getAsLong() * DAY);
        c.addProperty("status", 1);
        owned.computeIfAbsent(userId, k -> new ArrayList<>()).add(0, c);
        return c;
    }

    @Override
    public JsonObject route(String method, String path, Map<String, String> p, String me) {
        switch (path) {
            case "/api/coupon/mine": {
                JsonArray list = new JsonArray();
                for (JsonObject c : owned.getOrDefault(me, new ArrayList<>())) {
                    if (p.containsKey("status") && c.get("status").getAsInt() != Integer.parseInt(p.get("status"))) {
                        continue;
                    }
                    list.add(c.deepCopy());
                }
                return server.ok(list);
            }
            case "/api/coupon/redeem": {
                String code = BackendServer.need(p, "code").trim().toUpperCase();
                JsonElement couponId = codes.get(code);
                if (couponId == null) {
                    throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "兑换码无效");
                }
                if (!redeemed.add(me + ">" + code)) {
                    throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "该兑换码已兑换过");
                }
                return server.ok(give(me, couponId.getAsString()).deepCopy());
            }
            default:
                return null;
        }
    }
}
