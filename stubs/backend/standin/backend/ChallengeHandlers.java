// Stands in for the backend's study challenge endpoints: each user's challenges and withdrawals (seeded from challenge.json), the earnings summary, withdrawing a finished challenge's earnings to a bound account, and real-name verification.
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
    private final java.util.Set<String> realNameVerified = new java.util.HashSet<>();
    private final java.util.Set<String> blacklist = new java.util.HashSet<>();
    static final int AMOUNT_NOT_ENOUGH = 7005;

    ChallengeHandlers(BackendServer server) throws IOException {
        this.server = server;
        JsonObject data = server.readJson("challenge.json").getAsJsonObject();
        records = data.getAsJsonObject("records");
        withdrawals = data.getAsJsonObject("withdrawals");
        for (JsonElement e : data.getAsJsonArray("realNameVerified")) {
            realNameVerified.add(e.getAsString());
        }
        for (JsonElement e : data.getAsJsonArray("blacklist")) {
            blacklist.add(e.getAsString());
        }
    }

    @Override
    public JsonObject route(String method, String path, Map<String, String> p, String me) {
        switch (path) {
            case "/api/study/challenge/records":
                return server.ok(records(me, "1".equals(BackendServer.need(p, "type"))));
            case "/api/study/challenge/withdraw/records":
                return server.ok(withdrawals(me, Integer.parseInt(BackendServer.need(p, "page")),
                        Integer.parseInt(BackendServer.need(p, "pageSize"))));
            case "/api/study/challenge/summary":
                return server.ok(summary(me));
            case "/api/user/shop": {
                JsonObject o = new JsonObject();
                o.addProperty("isInBlackList", blacklist.contains(me));
                o.addProperty("commission", text(available(me)));
                return server.ok(o);
            }
            case "/api/study/challenge/poster": {
                JsonObject o = new JsonObject();
                o.addProperty("isRealNameVerified", realNameVerified.contains(me));
                return server.ok(o);
            }
            case "/api/study/challenge/wait-withdraw":
                return server.ok(waitWithdraw(me));
            case "/api/study/challenge/withdraw":
                return server.ok(new com.google.gson.JsonPrimitive(withdraw(me, BackendServer.need(p, "amount"),
                        p.getOrDefault("challengeId", ""), Integer.parseInt(BackendServer.need(p, "channel")))));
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
        // The realName and idNo arguments are not checked or kept here, so any name and ID number
        // open a verification, whereas a real real-name check is made against the named person and
        // number.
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

    /** The user's first challenge still running, or null. */
    JsonObject running(String me) {
        JsonArray list = records(me, false);
        return list.size() == 0 ? null : list.get(0).getAsJsonObject();
    }

    private static String text(java.math.BigDecimal v) {
        return v.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    private JsonArray mine(String me) {
        return me != null && records.has(me) ? records.getAsJsonArray(me) : new JsonArray();
    }

    /** Finished challenges whose earnings are not withdrawn yet. */
    private JsonArray waitWithdraw(String me) {
        JsonArray out = new JsonArray();
        for (JsonElement e : mine(me)) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("finished").getAsBoolean() && !(r.has("withdrawn") && r.get("withdrawn").getAsBoolean())) {
                out.add(r.deepCopy());
            }
        }
        return out;
    }

    private java.math.BigDecimal available(String me) {
        java.math.BigDecimal sum = java.math.BigDecimal.ZERO;
        for (JsonElement e : waitWithdraw(me)) {
            sum = sum.add(e.getAsJsonObject().get("gainedChallengeAmount").getAsBigDecimal());
        }
        return sum;
    }

    /** Earned over all challenges, earned by finished ones, and the one running now. */
    private JsonObject summary(String me) {
        java.math.BigDecimal total = java.math.BigDecimal.ZERO;
        java.math.BigDecimal finished = java.math.BigDecimal.ZERO;
        JsonObject o = new JsonObject();
        for (JsonElement e : mine(me)) {
            JsonObject r = e.getAsJsonObject();
            total = total.add(r.get("gainedChallengeAmount").getAsBigDecimal());
            if (r.get("finished").getAsBoolean()) {
                finished = finished.add(r.get("gainedChallengeAmount").getAsBigDecimal());
            } else if (!o.has("orderStudyChallenge")) {
                o.add("orderStudyChallenge", r.deepCopy());
            }
        }
        o.addProperty("amount", text(total));
        o.addProperty("unlockAmount", text(finished));
        o.add("studyChallengeTasks", new JsonArray());
        return o;
    }

    /**
     * Withdraws to a bound account (1 Alipay, 2 WeChat) of a real-name verified user: one
     * finished challenge's earnings, or an amount from what finished challenges hold (taken from
     * the oldest first). The withdrawal waits for review.
     */
    private String withdraw(String me, String amountText, String challengeId, int channel) {
        JsonObject user = server.users.get(me);
        JsonObject account = user != null && user.has("account") ? user.getAsJsonObject("account") : new JsonObject();
        String key = channel == 1 ? "alipay" : "weChat";
        if (channel != 1 && channel != 2) {
            throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "不支持的兑换渠道");
        }
        if (!account.has(key) || !account.get(key).getAsBoolean()) {
            throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "请先绑定" + (channel == 1 ? "支付宝" : "微信"));
        }
        if (!realNameVerified.contains(me)) {
            throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "请先完成实名认证");
        }
        if (blacklist.contains(me)) {
            throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "暂停使用该功能");
        }
        java.math.BigDecimal amount = new java.math.BigDecimal(amountText);
        java.util.List<JsonObject> taken = new java.util.ArrayList<>();
        if (!challengeId.isEmpty()) {
            for (JsonElement e : mine(me)) {
                JsonObject r = e.getAsJsonObject();
                if (challengeId.equals(r.get("id").getAsString()) && waitWithdraw(me).contains(r)) {
                    taken.add(r);
                    amount = r.get("gainedChallengeAmount").getAsBigDecimal();
                }
            }
            if (taken.isEmpty()) {
                throw new BackendServer.ApiError(AMOUNT_NOT_ENOUGH, "挑战金余额不足");
            }
        } else {
            if (amount.signum() <= 0 || amount.compareTo(available(me)) > 0) {
                throw new BackendServer.ApiError(AMOUNT_NOT_ENOUGH, "挑战金余额不足");
            }
            java.math.BigDecimal left = amount;
            JsonArray wait = waitWithdraw(me);
            for (int i = wait.size() - 1; i >= 0 && left.signum() > 0; i--) {
                String id = wait.get(i).getAsJsonObject().get("id").getAsString();
                for (JsonElement e : mine(me)) {
                    if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                        taken.add(e.getAsJsonObject());
                        left = left.subtract(e.getAsJsonObject().get("gainedChallengeAmount").getAsBigDecimal());
                    }
                }
            }
        }
        for (JsonObject r : taken) {
            r.addProperty("withdrawn", true);
        }
        JsonObject w = new JsonObject();
        String id = "w" + System.nanoTime();
        w.addProperty("id", id);
        w.addProperty("amount", text(amount));
        w.addProperty("channel", channel);
        w.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.CHINA).format(new java.util.Date()));
        w.addProperty("statusText", "审核中");
        if (!withdrawals.has(me)) {
            withdrawals.add(me, new JsonArray());
        }
        JsonArray list = withdrawals.getAsJsonArray(me);
        JsonArray updated = new JsonArray();
        updated.add(w);
        updated.addAll(list);
        withdrawals.add(me, updated);
        return id;
    }
}
