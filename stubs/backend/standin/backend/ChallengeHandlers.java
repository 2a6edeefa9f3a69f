// Stands in for the backend's study challenge endpoints: each user's challenges and withdrawals (seeded from challenge.json) and real-name verification.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

final class ChallengeHandlers implements BackendServer.Extension {

    private final BackendServer server;
    private final JsonObject records;
    private final JsonObject withdrawals;
    private final Map<String, String> certifications = new HashMap<>();
    private int verifications;

    ChallengeHandlers(BackendServer server) throws IOException {
        this.server = server;
        JsonObject data = server.readJson("challenge.json").getAsJsonObject();
        records = data.getAsJsonObject("records");
        withdrawals = data.getAsJsonObject("withdrawals");
    }

    @Override
    public JsonObject route(String method, String path, Map<String, String> p, String me) {
        switch (path) {
            case "/api/study/challenge/records":
                return server.ok(records(me, "1".equals(BackendServer.need(p, "type"))));
            case "/api/study/challenge/withdraw/records":
                return server.ok(withdrawals(me, Integer.parseInt(BackendServer.need(p, "page")),
                        Integer.parseInt(BackendServer.need(p, "pageSize"))));
            case "/api/user/real-name/verify":
                return server.ok(startVerify(me, BackendServer.need(p, "realName"), BackendServer.need(p, "idNo")));
            case "/api/user/real-name/verify/result":
                return server.ok(verifyResult(me, BackendServer.need(p, "certifyId")));
            default:
                return null;
        }
    }

    /** One page (from 1) of the user's withdrawals, newest first as seeded. */
    private JsonArray withdrawals(String me, int page, int pageSize) {
        JsonArray out = new JsonArray();
        JsonArray all = withdrawals.has(me) ? withdrawals.getAsJsonArray(me) : new JsonArray();
        for (int i = Math.max(page - 1, 0) * pageSize; i < all.size() && out.size() < pageSize; i++) {
            out.add(all.get(i).deepCopy());
        }
        return out;
    }

    /** Sets up a face verification for the user; the certify page is Alipay's. */
    private JsonObject startVerify(String me, String realName, String idNo) {
        String certifyId = "cert" + (++verifications);
        certifications.put(certifyId, me);
        JsonObject o = new JsonObject();
        o.addProperty("certifyId", certifyId);
        o.addProperty("certifyUrl", "https://openapi.alipay.com/gateway.do?certify_id=" + certifyId);
        return o;
    }

    /**
     * Alipay reports no passed face check to this stand-in, so a verification of the user's own
     * is answered as not passed; another user's or an unknown one is a bad request.
     */
    private JsonObject verifyResult(String me, String certifyId) {
        if (!me.equals(certifications.get(certifyId))) {
            throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "认证不存在");
        }
        JsonObject o = new JsonObject();
        o.addProperty("certifyId", certifyId);
        o.addProperty("isVerified", false);
        return o;
    }

    /** Type 0 lists the challenges still running, type 1 the finished ones. */
    private JsonArray records(String me, boolean finished) {
        JsonArray out = new JsonArray();
        if (me != null && records.has(me)) {
            for (JsonElement e : records.getAsJsonArray(me)) {
                if (e.getAsJsonObject().get("finished").getAsBoolean() == finished) {
                    out.add(e.deepCopy());
                }
            }
        }
        return out;
    }
}
