// Stands in for the backend's course and order endpoints: courses, the study guide's gold medal courses and banners, VIP cards, coupons and points (seeded from courses.json), orders and wallet recharges kept in memory. No payment channel is here: a recharge stays unpaid, so only a wallet that holds enough coins pays an order (pay way 4, the wallet's coins); its courses join the ones the user studies. A paid reward reaches the rewarded author (an article counts the users rewarding it), and a day's challenge task done the user, as IM commands through the IM stand-in's host side.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.HostSide;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class CourseHandlers implements BackendServer.Extension {

    static final int ORDER_UNPAID = 1;
    static final int ORDER_PAID = 2;
    static final int ORDER_CANCELLED = 3;
    static final int BALANCE_NOT_ENOUGH = 7122;
    static final int ORDER_STATE_WRONG = 7005;
    private static final long PAY_WINDOW_MS = 30 * 60 * 1000L;

    private final BackendServer server;
    final Map<String, JsonObject> courses = new LinkedHashMap<>();
    private final JsonArray vipCards;
    private final JsonObject coupons;
    private final JsonObject persuadeCoupon;
    private final JsonObject challengePackage;
    private final JsonArray categories;
    private final JsonArray teachers;
    private final JsonArray rewardCoins;
    private final JsonObject catalog;
    private final long loadedAt = System.currentTimeMillis();
    private final Map<String, Set<String>> roomCourses = new HashMap<>();
    /** Coins in each user's wallet; tests may put coins here as a paid recharge would. */
    final Map<String, BigDecimal> wallets = new HashMap<>();
    private final Map<String, Integer> integral = new HashMap<>();
    private final Map<String, JsonObject> prepared = new HashMap<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final Map<String, JsonObject> recharges = new HashMap<>();
    final Map<String, Set<String>> bought = new HashMap<>();
    private final Map<String, Set<String>> likedCourses = new HashMap<>();
    private final Map<String, Map<String, JsonObject>> studyRecords = new HashMap<>();
    private final Map<String, Long> studiedMs = new HashMap<>();
    private final Set<String> adMessagesSent = new HashSet<>();
    private final Set<String> articleRewarders = new HashSet<>();
    private final Map<String, Integer> joinGroupPops = new HashMap<>();
    /** Milliseconds of course study a day's challenge task asks for. */
    static final long CHALLENGE_TASK_MS = 10 * 60 * 1000L;
    private int next = 1;

    CourseHandlers(BackendServer server) throws IOException {
        this.server = server;
        JsonObject data = server.readJson("courses.json").getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("courses")) {
            courses.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
        }
        vipCards = data.getAsJsonArray("vipCards");
        coupons = data.getAsJsonObject("coupons");
        persuadeCoupon = data.getAsJsonObject("persuadeCoupon");
        challengePackage = data.getAsJsonObject("challengePackage");
        categories = data.getAsJsonArray("categories");
        teachers = data.getAsJsonArray("teachers");
        rewardCoins = data.getAsJsonArray("rewardCoins");
        catalog = data.getAsJsonObject("catalog");
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("wallets").entrySet()) {
            wallets.put(e.getKey(), e.getValue().getAsBigDecimal());
        }
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("integral").entrySet()) {
            integral.put(e.getKey(), e.getValue().getAsInt());
        }
    }

    @Override
    public JsonObject route(String method, String path, Map<String, String> p, String me) {
        switch (path) {
            case "/api/course/order/prepare":
                return server.ok(prepare(me, BackendServer.need(p, "courseIds").split(",")));
            case "/api/course/order/calculate":
                return server.ok(calculate(me, preparedOf(me, BackendServer.need(p, "prepareId")), p.get("couponId"),
                        "1".equals(p.get("useIntegration"))));
            case "/api/course/order/coupons":
                return server.ok(usableCoupons(me, new BigDecimal(BackendServer.need(p, "amount"))));
            case "/api/course/order/persuade-coupon":
                return server.ok(persuadeCoupon);
            case "/api/vip/cards":
                return server.ok(vipCards);
            case "/api/course/order/create":
                return server.ok(createCourseOrder(me, preparedOf(me, BackendServer.need(p, "prepareId")), p.get("couponId"),
                        "1".equals(p.get("useIntegration"))));
            case "/api/vip/order/create":
                return server.ok(createVipOrder(me, BackendServer.need(p, "vipCardId")));
            case "/api/course/order/wallet-pay":
                return server.ok(walletPay(me, order(me, BackendServer.need(p, "orderId"))));
            case "/api/course/orders":
                return server.ok(myOrders(me));
            case "/api/course/order/detail":
                return server.ok(view(me, order(me, BackendServer.need(p, "orderId"))));
            case "/api/course/order/cancel":
                cancel(order(me, BackendServer.need(p, "orderId")));
                return server.ok(new JsonPrimitive("ok"));
            case "/api/course/order/delete":
                orders.remove(order(me, BackendServer.need(p, "orderId")).get("id").getAsString());
                return server.ok(new JsonPrimitive("ok"));
            case "/api/wallet/recharge/create":
                return server.ok(createRecharge(me, BackendServer.need(p, "payWay"), p.containsKey("coinId")
                        ? money(rewardCoin(p.get("coinId")), "coin") : new BigDecimal(BackendServer.need(p, "amount"))));
            case "/api/course/handouts":
                JsonObject handoutsOf = course(BackendServer.need(p, "courseId"));
                return server.ok(handoutsOf.has("handouts") ? handoutsOf.get("handouts") : new JsonArray());
            case "/api/course/chat-groups":
                return server.ok(courseGroups(me, course(BackendServer.need(p, "courseId"))));
            case "/api/course/order/confirm-paid":
                return server.ok(confirmPaid(me, BackendServer.need(p, "orderSn")));
            case "/api/course/periods":
                return server.ok(periods(me, course(BackendServer.need(p, "courseId"))));
            case "/api/course/period/process":
                return server.ok(studyProcess(me, BackendServer.need(p, "periodId"), Long.parseLong(BackendServer.need(p, "process")),
                        Long.parseLong(p.getOrDefault("duration", "0"))));
            case "/api/course/ad":
                return server.ok(courseAd(me, course(BackendServer.need(p, "courseId"))));
            case "/api/course/challenge-task": {
                JsonObject task = new JsonObject();
                task.addProperty("taskTargetCount", CHALLENGE_TASK_MS);
                task.addProperty("taskFinishedCount", Math.min(CHALLENGE_TASK_MS, studiedMs.getOrDefault(me, 0L)));
                return server.ok(task);
            }
            case "/api/course/ad-message":
                course(BackendServer.need(p, "courseId"));
                return server.ok(new JsonPrimitive(adMessagesSent.add(me + "/" + p.get("courseId"))));
            case "/api/course/join-group/pop":
                joinGroupPops.merge(me + "/" + BackendServer.need(p, "id"), 1, Integer::sum);
                return server.ok(new JsonPrimitive("ok"));
            case "/api/reward/coins":
                return server.ok(rewardCoins);
            case "/api/reward/order/create":
                return server.ok(createRewardOrder(me, BackendServer.need(p, "subject"), BackendServer.need(p, "subjectId"),
                        rewardCoin(BackendServer.need(p, "coinId"))));
            case "/api/wallet/recharge/payment":
                return server.ok(payment(recharge(me, BackendServer.need(p, "rechargeOrderId")), BackendServer.need(p, "payWay")));
            case "/api/wallet/recharge/confirm":
                return server.ok(recharge(me, BackendServer.need(p, "rechargeOrderId")));
            case "/api/course/recommended":
                return server.ok(recommended(me, p.getOrDefault("courseId", ""), Integer.parseInt(p.getOrDefault("page", "0")),
                        Integer.parseInt(p.getOrDefault("size", "10"))));
            case "/api/study/statistic":
                return server.ok(statistic(me));
            case "/api/course/join-group":
                return server.ok(joinGroup(me, p.getOrDefault("courseId", ""), p.getOrDefault("orderId", "")));
            case "/api/study/challenge/package":
                return server.ok(packageView(me));
            case "/api/study/challenge/package/order":
                return server.ok(createPackageOrder(me, BackendServer.need(p, "packageId")));
            case "/api/course/categories":
                return server.ok(page(categories, p));
            case "/api/course/category/course-page": {
                JsonArray all = categoryCourses(BackendServer.need(p, "categoryId"), 0, Integer.MAX_VALUE);
                JsonObject o = new JsonObject();
                o.addProperty("totalCount", all.size());
                o.add("list", page(all, p));
                return server.ok(o);
            }
            case "/api/course/category/grouped-courses":
                return server.ok(grouped(me, BackendServer.need(p, "categoryId")));
            case "/api/course/gold-medal":
                return server.ok(mine(me, ids(catalog.get("goldMedal"))));
            case "/api/study/banners":
                return server.ok(page(catalog.getAsJsonArray("banners"), p));
            case "/api/course/major":
                return server.ok(groups(me, catalog.getAsJsonArray("major")));
            case "/api/course/welfare":
                return server.ok(welfare(me, p));
            case "/api/oral-camp/labels":
                return server.ok(catalog.getAsJsonArray("campLabels"));
            case "/api/oral-camp/courses":
                return server.ok(campCourses(me, BackendServer.need(p, "labelId")));
            case "/api/course/quick-study":
                return server.ok(quickStudy(me, BackendServer.need(p, "studyTargetId")));
            case "/api/wallet":
                return server.ok(walletView(me));
            case "/api/course/category/courses":
                return server.ok(categoryCourses(BackendServer.need(p, "categoryId"), Integer.parseInt(p.getOrDefault("page", "0")),
                        Integer.parseInt(p.getOrDefault("size", "20"))));
            case "/api/study-room/course/add":
                course(BackendServer.need(p, "courseId"));
                roomCourses.computeIfAbsent(BackendServer.need(p, "roomId"), k -> new HashSet<>()).add(p.get("courseId"));
                return server.ok(new JsonPrimitive("ok"));
            case "/api/teacher/info":
                return server.ok(teacher(BackendServer.need(p, "teacherId")));
            case "/api/teacher/courses":
                return server.ok(teacherCourses(teacher(BackendServer.need(p, "teacherId")).get("id").getAsString()));
            case "/api/course/cart/add":
                return server.ok(addToCart(me, course(BackendServer.need(p, "courseId"))));
            case "/api/course/cart/remove":
                return server.ok(removeFromCart(me, java.util.Arrays.asList(BackendServer.need(p, "courseIds").split(","))));
            case "/api/course/customer":
                return server.ok(customer(me));
            default:
                return null;
        }
    }

    private String nextId(String prefix) {
        return prefix + (next++);
    }

    JsonObject course(String id) {
        JsonObject c = courses.get(id);
        if (c == null) {
            throw new BackendServer.ApiError(BackendServer.NOT_FOUND, "课程不存在");
        }
        return c;
    }

    private static BigDecimal money(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsBigDecimal() : BigDecimal.ZERO;
    }

    private static String text(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private BigDecimal wallet(String me) {
        return wallets.getOrDefault(me, BigDecimal.ZERO);
    }

    private JsonObject walletView(String me) {
        JsonObject w = new JsonObject();
        w.addProperty("coin", wallet(me));
        w.addProperty("userId", me);
        return w;
    }

    /** An order of the given courses to look at before it is created; courses already bought are refused. */
    private JsonObject prepare(String me, String[] courseIds) {
        JsonArray list = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (String id : courseIds) {
            if (bought.getOrDefault(me, new HashSet<>()).contains(id)) {
                throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "已购买该课程");
            }
            JsonObject c = course(id);
            list.add(c.deepCopy());
            total = total.add(money(c, "price"));
        }
        JsonObject o = new JsonObject();
        String id = nextId("prep");
        o.addProperty("prepareId", id);
        o.addProperty("owner", me);
        o.add("courses", list);
        o.add("wallet", walletView(me));
        o.addProperty("pricePayable", text(total));
        o.addProperty("pricePaid", text(total));
        o.addProperty("priceDiscount", "0");
        o.addProperty("coin", text(total));
        prepared.put(id, o);
        return o;
    }

    private JsonObject preparedOf(String me, String prepareId) {
        JsonObject o = prepared.get(prepareId);
        if (o == null || !me.equals(o.get("owner").getAsString())) {
            throw new BackendServer.ApiError(BackendServer.NOT_FOUND, "订单不存在");
        }
        return o;
    }

    private JsonArray usableCoupons(String me, BigDecimal amount) {
        JsonArray out = new JsonArray();
        if (coupons.has(me)) {
            for (JsonElement e : coupons.getAsJsonArray(me)) {
                if (money(e.getAsJsonObject(), "minAmount").compareTo(amount) <= 0) {
                    JsonObject c = e.getAsJsonObject().deepCopy();
                    c.addProperty("enableUse", true);
                    out.add(c);
                }
            }
        }
        return out;
    }

    /**
     * Prices of a prepared order: the coupon (if the user holds it and the order reaches its
     * minimum) comes off first, then points at 100 a yuan up to what is left; one coin a yuan.
     */
    private JsonObject calculate(String me, JsonObject prep, String couponId, boolean useIntegration) {
        BigDecimal payable = money(prep, "pricePayable");
        BigDecimal couponOff = BigDecimal.ZERO;
        String usedCoupon = null;
        if (couponId != null && !couponId.isEmpty()) {
            for (JsonElement e : usableCoupons(me, payable)) {
                if (couponId.equals(e.getAsJsonObject().get("couponId").getAsString())) {
                    couponOff = money(e.getAsJsonObject(), "fixAmount").min(payable);
                    usedCoupon = couponId;
                }
            }
        }
        int points = integral.getOrDefault(me, 0);
        BigDecimal left = payable.subtract(couponOff);
        int usable = Math.min(points, left.multiply(BigDecimal.valueOf(100)).intValue());
        BigDecimal pointsOff = BigDecimal.valueOf(usable).divide(BigDecimal.valueOf(100), 2, RoundingMode.DOWN);
        BigDecimal paid = useIntegration ? left.subtract(pointsOff) : left;
        JsonObject o = new JsonObject();
        o.addProperty("pricePayable", text(payable));
        o.addProperty("priceDiscount", text(couponOff));
        o.addProperty("couponDiscount", text(couponOff));
        o.addProperty("totalDiscount", text(payable.subtract(paid)));
        o.addProperty("pricePaid", text(paid));
        o.addProperty("coin", text(paid));
        o.addProperty("integral", useIntegration ? String.valueOf(usable) : "0");
        if (usedCoupon != null) {
            o.addProperty("couponId", usedCoupon);
        }
        JsonObject d = new JsonObject();
        d.addProperty("integral", usable);
        d.addProperty("integralAmount", points);
        d.addProperty("priceDiscount", pointsOff);
        d.addProperty("coinDiscount", pointsOff);
        o.add("integralDiscount", d);
        return o;
    }

    private JsonObject newOrder(String me, int type) {
        JsonObject o = new JsonObject();
        String id = nextId("o");
        long now = System.currentTimeMillis();
        o.addProperty("id", id);
        o.addProperty("owner", me);
        o.addProperty("orderSn", "SN" + now + id);
        o.addProperty("type", type);
        o.addProperty("status", ORDER_UNPAID);
        o.addProperty("createTime", now);
        o.addProperty("expireTime", now + PAY_WINDOW_MS);
        orders.put(id, o);
        return o;
    }

    private JsonObject createCourseOrder(String me, JsonObject prep, String couponId, boolean useIntegration) {
        JsonObject cal = calculate(me, prep, couponId, useIntegration);
        JsonArray list = prep.getAsJsonArray("courses");
        JsonObject o = newOrder(me, list.size() == 1 ? 2 : 5);
        for (Map.Entry<String, JsonElement> e : cal.entrySet()) {
            if (!e.getKey().equals("integralDiscount")) {
                o.add(e.getKey(), e.getValue());
            }
        }
        o.add("courses", list.deepCopy());
        return view(me, o);
    }

    private JsonObject createVipOrder(String me, String cardId) {
        for (JsonElement e : vipCards) {
            JsonObject card = e.getAsJsonObject();
            if (cardId.equals(card.get("id").getAsString())) {
                return createCardOrder(me, 7, "vipCardResponse", card);
            }
        }
        throw new BackendServer.ApiError(BackendServer.NOT_FOUND, "会员卡不存在");
    }

    /** The courses of a category (or of its sub-categories), a page (from 0) at a time. */
    private JsonArray categoryCourses(String categoryId, int page, int size) {
        Set<String> ids = new HashSet<>();
        ids.add(categoryId);
        for (JsonElement e : categories) {
            JsonObject c = e.getAsJsonObject();
            if (categoryId.equals(c.get("id").getAsString())) {
                for (JsonElement child : c.getAsJsonArray("children")) {
                    ids.add(child.getAsJsonObject().get("id").getAsString());
                }
            }
        }
        JsonArray out = new JsonArray();
        int skip = Math.max(page, 0) * size;
        for (JsonObject c : courses.values()) {
            if (c.has("categoryId") && ids.contains(c.get("categoryId").getAsString()) && skip-- <= 0 && out.size() < size) {
                out.add(c.deepCopy());
            }
        }
        return out;
    }

    private JsonObject teacher(String id) {
        for (JsonElement e : teachers) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new BackendServer.ApiError(BackendServer.NOT_FOUND, "老师不存在");
    }

    /** The courses the teacher gives. */
    private JsonArray teacherCourses(String teacherId) {
        JsonArray out = new JsonArray();
        for (JsonObject c : courses.values()) {
            if (c.has("teacherIds") && c.getAsJsonArray("teacherIds").contains(new JsonPrimitive(teacherId))) {
                out.add(c.deepCopy());
            }
        }
        return out;
    }

    private JsonArray cart(String me) {
        JsonObject u = server.users.get(me);
        if (!u.has("cart")) {
            u.add("cart", new JsonArray());
        }
        return u.getAsJsonArray("cart");
    }

    /** A course not bought yet goes into the cart once. */
    private JsonArray addToCart(String me, JsonObject course) {
        String id = course.get("id").getAsString();
        if (bought.getOrDefault(me, new HashSet<>()).contains(id)) {
            throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "已购买该课程");
        }
        for (JsonElement e : cart(me)) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "课程已在购物车中");
            }
        }
        cart(me).add(course.deepCopy());
        return cart(me);
    }

    private JsonArray removeFromCart(String me, List<String> ids) {
        JsonArray kept = new JsonArray();
        for (JsonElement e : cart(me)) {
            if (!ids.contains(e.getAsJsonObject().get("id").getAsString())) {
                kept.add(e);
            }
        }
        server.users.get(me).add("cart", kept);
        return kept;
    }

    /** The challenge package; its rights count as gained once the user bought it. */
    private JsonObject packageView(String me) {
        JsonObject o = challengePackage.deepCopy();
        boolean owned = bought.getOrDefault(me, new HashSet<>()).contains("pkg:" + o.get("id").getAsString());
        for (JsonElement e : o.getAsJsonArray("equityList")) {
            e.getAsJsonObject().addProperty("gained", owned);
        }
        return o;
    }

    private JsonObject createPackageOrder(String me, String packageId) {
        if (!packageId.equals(challengePackage.get("id").getAsString())) {
            throw new BackendServer.ApiError(BackendServer.NOT_FOUND, "礼包不存在");
        }
        if (bought.getOrDefault(me, new HashSet<>()).contains("pkg:" + packageId)) {
            throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "已存在小店，无需重复购买");
        }
        JsonObject pkg = packageView(me);
        JsonObject o = newOrder(me, 6);
        o.addProperty("pricePayable", pkg.get("price").getAsString());
        o.addProperty("pricePaid", pkg.get("price").getAsString());
        o.addProperty("coin", pkg.get("coin").getAsString());
        JsonObject rp = new JsonObject();
        rp.addProperty("id", packageId);
        rp.addProperty("name", pkg.get("name").getAsString());
        rp.addProperty("price", pkg.get("price").getAsString());
        rp.addProperty("soldoutCount", pkg.get("applyCount").getAsInt());
        rp.add("equityList", pkg.get("equityList"));
        o.add("resourcePackage", rp);
        return view(me, o);
    }

    private JsonObject rewardCoin(String id) {
        for (JsonElement e : rewardCoins) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new BackendServer.ApiError(BackendServer.NOT_FOUND, "打赏金额不存在");
    }

    /** A reward of a coin package's coins to a subject (its kind and id), paid from the wallet. */
    private JsonObject createRewardOrder(String me, String subject, String subjectId, JsonObject coin) {
        JsonObject o = newOrder(me, 9);
        String coins = text(money(coin, "coin"));
        o.addProperty("pricePayable", coins);
        o.addProperty("pricePaid", coins);
        o.addProperty("coin", coins);
        o.addProperty("rewardSubject", subject);
        o.addProperty("rewardSubjectId", subjectId);
        return view(me, o);
    }

    /** An order of a card at its paid price, the card under cardKey. */
    JsonObject createCardOrder(String me, int type, String cardKey, JsonObject card) {
        JsonObject o = newOrder(me, type);
        String price = text(money(card, "pricePaid"));
        o.addProperty("pricePayable", price);
        o.addProperty("pricePaid", price);
        o.addProperty("coin", price);
        o.add(cardKey, card.deepCopy());
        return view(me, o);
    }

    /** The order as its owner sees it, with the wallet now. */
    private JsonObject view(String me, JsonObject o) {
        JsonObject v = o.deepCopy();
        v.remove("owner");
        v.add("wallet", walletView(me));
        return v;
    }

    private JsonObject order(String me, String id) {
        JsonObject o = orders.get(id);
        if (o == null || !me.equals(o.get("owner").getAsString())) {
            throw new BackendServer.ApiError(BackendServer.NOT_FOUND, "订单不存在");
        }
        return o;
    }

    /** Pays an unpaid order from the wallet; the courses become the user's. */
    private JsonObject walletPay(String me, JsonObject o) {
        if (o.get("status").getAsInt() != ORDER_UNPAID) {
            throw new BackendServer.ApiError(ORDER_STATE_WRONG, "订单已失效");
        }
        BigDecimal need = money(o, "coin");
        if (wallet(me).compareTo(need) < 0) {
            throw new BackendServer.ApiError(BALANCE_NOT_ENOUGH, "余额不足，请先充值");
        }
        wallets.put(me, wallet(me).subtract(need));
        o.addProperty("status", ORDER_PAID);
        o.addProperty("payTime", System.currentTimeMillis());
        o.addProperty("payWay", 4);
        o.addProperty("payWayText", "语贝支付");
        if (o.has("rewardSubject")) {
            sendReward(me, o);
        }
        if (o.has("resourcePackage")) {
            bought.computeIfAbsent(me, k -> new HashSet<>()).add("pkg:" + o.getAsJsonObject("resourcePackage").get("id").getAsString());
        }
        if (o.has("courses")) {
            for (JsonElement c : o.getAsJsonArray("courses")) {
                bought.computeIfAbsent(me, k -> new HashSet<>()).add(c.getAsJsonObject().get("id").getAsString());
                server.extension(StudyHomeHandlers.class).startStudying(me, c.getAsJsonObject().get("id").getAsString());
            }
        }
        if (o.has("chatgptVipCardResponse")) {
            server.extension(MeHandlers.class).grantGptCard(me, o.getAsJsonObject("chatgptVipCardResponse"));
        }
        if (o.has("vipCardResponse")) {
            server.extension(MeHandlers.class).grantVipCard(me, o.getAsJsonObject("vipCardResponse"));
        }
        return view(me, o);
    }

    /** An unpaid order past its time or cancelled by the user is cancelled. */
    private void cancel(JsonObject o) {
        if (o.get("status").getAsInt() != ORDER_UNPAID) {
            throw new BackendServer.ApiError(ORDER_STATE_WRONG, "订单已失效");
        }
        o.addProperty("status", ORDER_CANCELLED);
    }

    private JsonArray myOrders(String me) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : orders.values()) {
            if (me.equals(o.get("owner").getAsString())) {
                mine.add(0, view(me, o));
            }
        }
        JsonArray out = new JsonArray();
        mine.forEach(out::add);
        return out;
    }

    private JsonObject createRecharge(String me, String payWay, BigDecimal amount) {
        if (amount.signum() <= 0) {
            throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "充值金额有误");
        }
        JsonObject r = new JsonObject();
        String id = nextId("r");
        r.addProperty("id", id);
        r.addProperty("owner", me);
        r.addProperty("coin", text(amount));
        r.addProperty("payWay", Integer.parseInt(payWay));
        r.addProperty("status", ORDER_UNPAID);
        recharges.put(id, r);
        return r;
    }

    private JsonObject recharge(String me, String id) {
        JsonObject r = recharges.get(id);
        if (r == null || !me.equals(r.get("owner").getAsString())) {
            throw new BackendServer.ApiError(BackendServer.NOT_FOUND, "充值订单不存在");
        }
        return r;
    }

    /** What the chosen channel needs to pay the recharge (1 WeChat, 2 Alipay). */
    private JsonObject payment(JsonObject r, String payWay) {
        JsonObject o = new JsonObject();
        String id = r.get("id").getAsString();
        if ("2".equals(payWay)) {
            JsonObject ali = new JsonObject();
            ali.addProperty("orderStr", "out_trade_no=" + id + "&total_amount=" + r.get("coin").getAsString());
            o.add("alipay", ali);
        } else {
            JsonObject wx = new JsonObject();
            wx.addProperty("prepayid", "wx" + id);
            o.add("wechat", wx);
        }
        return o;
    }

    /**
     * Courses the user has not bought, other than the one asked about, a page (from 0) at a time,
     * each with its latest comments.
     */
    private JsonArray recommended(String me, String courseId, int page, int size) {
        JsonArray out = new JsonArray();
        int skip = Math.max(page, 0) * size;
        for (JsonObject c : courses.values()) {
            String id = c.get("id").getAsString();
            if (id.equals(courseId) || bought.getOrDefault(me, new HashSet<>()).contains(id)) {
                continue;
            }
            if (skip-- > 0) {
                continue;
            }
            if (out.size() < size) {
                JsonObject copy = c.deepCopy();
                JsonObject comments = catalog.getAsJsonObject("comments");
                copy.add("comments", comments.has(id) ? comments.get(id) : new JsonArray());
                out.add(copy);
            }
        }
        return out;
    }

    private JsonObject statistic(String me) {
        JsonObject o = new JsonObject();
        JsonObject u = server.users.get(me);
        o.addProperty("studyCartCount", u != null && u.has("cart") ? u.getAsJsonArray("cart").size() : 0);
        o.addProperty("couponCount", coupons.has(me) ? coupons.getAsJsonArray(me).size() : 0);
        return o;
    }

    /** The chat group of the course asked about, or of the first course of the order that has one. */
    private JsonObject joinGroup(String me, String courseId, String orderId) {
        List<JsonObject> candidates = new ArrayList<>();
        if (!courseId.isEmpty()) {
            candidates.add(course(courseId));
        } else if (!orderId.isEmpty() && order(me, orderId).has("courses")) {
            for (JsonElement c : order(me, orderId).getAsJsonArray("courses")) {
                candidates.add(course(c.getAsJsonObject().get("id").getAsString()));
            }
        }
        for (JsonObject c : candidates) {
            if (c.has("groupConversationId")) {
                String conversationId = c.get("groupConversationId").getAsString();
                boolean member = false;
                for (JsonObject g : server.groups.values()) {
                    if (conversationId.equals(g.get("rongYunGroupId").getAsString())) {
                        member = g.getAsJsonArray("members").contains(new JsonPrimitive(me));
                    }
                }
                JsonObject o = new JsonObject();
                o.addProperty("groupType", 1);
                o.addProperty("status", member ? 1 : 0);
                o.addProperty("title", c.get("name").getAsString() + "学习群");
                o.addProperty("subTitle", "和同学一起打卡学习");
                o.addProperty("conversationId", conversationId);
                o.addProperty("id", c.get("id").getAsString());
                o.addProperty("canPop", !joinGroupPops.containsKey(me + "/" + c.get("id").getAsString()));
                return o;
            }
        }
        throw new BackendServer.ApiError(BackendServer.NOT_FOUND, "没有课程群");
    }

    /** The chat groups of the course's group conversation, as the user sees them. */
    private JsonArray courseGroups(String me, JsonObject c) {
        JsonArray out = new JsonArray();
        for (JsonObject g : server.groups.values()) {
            if (c.has("groupConversationId") && c.get("groupConversationId").getAsString().equals(g.get("rongYunGroupId").getAsString())) {
                out.add(server.groupView(me, g));
            }
        }
        return out;
    }

    /** The user's order of that number, once it is paid (an unpaid one is refused). */
    private JsonObject confirmPaid(String me, String orderSn) {
        for (JsonObject o : orders.values()) {
            if (me.equals(o.get("owner").getAsString()) && orderSn.equals(o.get("orderSn").getAsString())) {
                if (o.get("status").getAsInt() != ORDER_PAID) {
                    throw new BackendServer.ApiError(ORDER_STATE_WRONG, "订单未支付");
                }
                return view(me, o);
            }
        }
        throw new BackendServer.ApiError(BackendServer.NOT_FOUND, "订单不存在");
    }

    /** The course as the user sees it: bought, in the wish list, liked, with its teachers. */
    JsonObject decorate(String me, JsonObject c) {
        String id = c.get("id").getAsString();
        c.addProperty("apply", bought.getOrDefault(me, new HashSet<>()).contains(id));
        boolean inCart = false;
        for (JsonElement e : cart(me)) {
            inCart |= id.equals(e.getAsJsonObject().get("id").getAsString());
        }
        c.addProperty("inCart", inCart);
        c.addProperty("like", likedCourses.getOrDefault(me, new HashSet<>()).contains(id));
        JsonArray list = new JsonArray();
        for (JsonElement t : teachers) {
            if (c.has("teacherIds") && c.getAsJsonArray("teacherIds").contains(t.getAsJsonObject().get("id"))) {
                list.add(t.deepCopy());
            }
        }
        c.add("teachers", list);
        return c;
    }

    void likeCourses(String me, boolean like, String ids) {
        for (String id : ids.split(",")) {
            course(id);
            if (like) {
                likedCourses.computeIfAbsent(me, k -> new HashSet<>()).add(id);
            } else {
                likedCourses.getOrDefault(me, new HashSet<>()).remove(id);
            }
        }
    }

    /** The course's lessons in order, each with the user's record of it. */
    private JsonArray periods(String me, JsonObject c) {
        JsonArray out = new JsonArray();
        if (c.has("periods")) {
            for (JsonElement e : c.getAsJsonArray("periods")) {
                JsonObject period = e.getAsJsonObject().deepCopy();
                JsonObject video = period.getAsJsonObject("video");
                video.addProperty("videoUrl", server.getBaseUrl() + video.get("videoUrl").getAsString());
                JsonObject record = studyRecords.getOrDefault(me, new HashMap<>()).get(period.get("id").getAsString());
                if (record != null) {
                    period.add("courseStudyLog", record.deepCopy());
                }
                out.add(period);
            }
        }
        return out;
    }

    /** Keeps where the user is in a lesson (of its video's length) and adds the time played to their study time. */
    private JsonObject studyProcess(String me, String periodId, long process, long playedMs) {
        JsonObject period = null;
        for (JsonObject c : courses.values()) {
            if (c.has("periods")) {
                for (JsonElement e : c.getAsJsonArray("periods")) {
                    if (periodId.equals(e.getAsJsonObject().get("id").getAsString())) {
                        period = e.getAsJsonObject();
                    }
                }
            }
        }
        if (period == null) {
            throw new BackendServer.ApiError(BackendServer.NOT_FOUND, "课时不存在");
        }
        long length = period.getAsJsonObject("video").get("duration").getAsLong();
        JsonObject record = studyRecords.computeIfAbsent(me, k -> new HashMap<>())
                .computeIfAbsent(periodId, k -> new JsonObject());
        record.addProperty("id", "log-" + periodId);
        record.addProperty("process", process);
        record.addProperty("processPercentage", length > 0 ? (int) Math.min(100, process * 100 / length) : 0);
        record.addProperty("studyFinished", length > 0 && process >= length);
        long before = studiedMs.getOrDefault(me, 0L);
        studiedMs.merge(me, Math.max(playedMs, 0), Long::sum);
        if (before < CHALLENGE_TASK_MS && studiedMs.get(me) >= CHALLENGE_TASK_MS) {
            // the day's challenge task is done: the user hears of the challenge it counts for
            JsonObject challenge = server.extension(ChallengeHandlers.class).running(me);
            if (challenge != null) {
                sendImCommand("system", "im" + me, "challenge_task_finish", challenge);
            }
        }
        return record;
    }

    /** A paid reward reaches the author of the moment, snippet or article rewarded (one kept here); an article counts each user rewarding it. */
    private void sendReward(String me, JsonObject o) {
        String id = o.get("rewardSubjectId").getAsString();
        String author;
        switch (o.get("rewardSubject").getAsString()) {
            case "MOMENT":
                author = server.extension(MomentHandlers.class).author(id);
                break;
            case "SNIPPET":
                author = server.extension(VideoHandlers.class).author(id);
                break;
            case "ARTICLE":
                author = server.news.containsKey(id) ? server.news.get(id).get("authorId").getAsString() : null;
                if (author != null && articleRewarders.add(id + ">" + me)) {
                    JsonObject n = server.news.get(id);
                    n.addProperty("rewardUserCount", (n.has("rewardUserCount") ? n.get("rewardUserCount").getAsInt() : 0) + 1);
                }
                break;
            default:
                author = null;
        }
        if (author != null) {
            JsonObject reward = new JsonObject();
            reward.addProperty("fromUserId", me);
            reward.addProperty("fromUserName", server.users.get(me).get("name").getAsString());
            reward.addProperty("amount", money(o, "coin").intValue());
            sendImCommand("im" + me, "im" + author, "reward", reward);
        }
    }

    /** The IM server's part: a command to an IM user, its content as JSON under the action's attribute. */
    private static void sendImCommand(String from, String to, String action, JsonObject content) {
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.CMD);
        message.setFrom(from);
        message.setTo(to);
        message.setChatType(EMMessage.ChatType.Chat);
        message.addBody(new EMCmdMessageBody(action));
        message.setAttribute(action, content.toString());
        HostSide.deliver(message);
    }

    /** Other courses of the same category that the user has not bought. */
    private JsonObject courseAd(String me, JsonObject c) {
        JsonArray list = new JsonArray();
        for (JsonObject other : courses.values()) {
            String id = other.get("id").getAsString();
            if (!id.equals(c.get("id").getAsString()) && other.has("categoryId") && c.has("categoryId")
                    && other.get("categoryId").equals(c.get("categoryId")) && !bought.getOrDefault(me, new HashSet<>()).contains(id)) {
                list.add(other.deepCopy());
            }
        }
        JsonObject o = new JsonObject();
        o.add("courses", list);
        return o;
    }

    /** The course customer service is the first seeded user who is not the asker. */
    private JsonObject customer(String me) {
        for (JsonObject u : server.users.values()) {
            if (!me.equals(u.get("userId").getAsString())) {
                JsonObject o = new JsonObject();
                o.add("user", server.userView(me, u));
                o.addProperty("greet", "你好，请问有什么可以帮你？");
                return o;
            }
        }
        throw new BackendServer.ApiError(BackendServer.NOT_FOUND, "暂无客服");
    }

    private static List<String> ids(JsonElement array) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : array.getAsJsonArray()) {
            out.add(e.getAsString());
        }
        return out;
    }

    /** A page (from 0) of the list; all of it without a size. */
    private static JsonArray page(JsonArray all, Map<String, String> p) {
        int size = Integer.parseInt(p.getOrDefault("size", String.valueOf(Math.max(all.size(), 1))));
        int from = Integer.parseInt(p.getOrDefault("page", "0")) * size;
        JsonArray out = new JsonArray();
        for (int i = Math.max(from, 0); i < all.size() && out.size() < size; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    /** The course as the user sees it: apply tells whether the user bought it. */
    private JsonObject mine(String me, JsonObject course) {
        JsonObject c = course.deepCopy();
        c.addProperty("apply", bought.getOrDefault(me, new HashSet<>()).contains(c.get("id").getAsString()));
        return c;
    }

    private JsonArray mine(String me, List<String> courseIds) {
        JsonArray out = new JsonArray();
        for (String id : courseIds) {
            out.add(mine(me, course(id)));
        }
        return out;
    }

    /** Categories (id, name, shortName, txtImage) with the courses listed in their courseIds. */
    private JsonArray groups(String me, JsonArray categories) {
        JsonArray out = new JsonArray();
        for (JsonElement e : categories) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            g.add("courseList", mine(me, ids(g.remove("courseIds"))));
            out.add(g);
        }
        return out;
    }

    /** The courses of a first category, grouped by its sub-categories (itself when it has none). */
    private JsonArray grouped(String me, String categoryId) {
        for (JsonElement e : categories) {
            JsonObject c = e.getAsJsonObject();
            if (categoryId.equals(c.get("id").getAsString())) {
                JsonArray subs = c.getAsJsonArray("children").size() > 0 ? c.getAsJsonArray("children") : new JsonArray();
                if (subs.size() == 0) {
                    subs.add(c);
                }
                JsonArray out = new JsonArray();
                for (JsonElement sub : subs) {
                    JsonObject g = new JsonObject();
                    String id = sub.getAsJsonObject().get("id").getAsString();
                    g.addProperty("id", id);
                    g.add("name", sub.getAsJsonObject().get("name"));
                    JsonArray list = new JsonArray();
                    for (JsonObject course : courses.values()) {
                        if (course.has("categoryId") && id.equals(course.get("categoryId").getAsString())) {
                            list.add(mine(me, course));
                        }
                    }
                    g.add("courseList", list);
                    out.add(g);
                }
                return out;
            }
        }
        throw new BackendServer.ApiError(BackendServer.NOT_FOUND, "分类不存在");
    }

    /** The welfare courses a page at a time (from 0), and on the first page the welfare coupon while it lasts. */
    private JsonObject welfare(String me, Map<String, String> p) {
        JsonArray all = new JsonArray();
        for (JsonObject c : courses.values()) {
            if (c.has("welfare") && c.get("welfare").getAsBoolean()) {
                all.add(mine(me, c));
            }
        }
        JsonObject o = new JsonObject();
        o.add("courses", page(all, p));
        JsonObject coupon = catalog.getAsJsonObject("welfareCoupon").deepCopy();
        coupon.addProperty("expireTime", loadedAt + coupon.remove("validMinutes").getAsLong() * 60_000L);
        if ("0".equals(p.getOrDefault("page", "0")) && coupon.get("expireTime").getAsLong() > System.currentTimeMillis()) {
            o.add("coupon", coupon);
        }
        return o;
    }

    /** A camp group's courses, each with its comments. */
    private JsonArray campCourses(String me, String labelId) {
        JsonObject group = catalog.getAsJsonObject("campCourses");
        if (!group.has(labelId)) {
            throw new BackendServer.ApiError(BackendServer.NOT_FOUND, "训练营不存在");
        }
        JsonArray out = mine(me, ids(group.get(labelId)));
        for (JsonElement e : out) {
            String id = e.getAsJsonObject().get("id").getAsString();
            JsonObject comments = catalog.getAsJsonObject("comments");
            e.getAsJsonObject().add("comments", comments.has(id) ? comments.get(id) : new JsonArray());
        }
        return out;
    }

    /** A study target's quick-study plan: a course for each of its categories. */
    private JsonObject quickStudy(String me, String studyTargetId) {
        JsonArray out = new JsonArray();
        JsonObject plans = catalog.getAsJsonObject("quickStudy");
        if (plans.has(studyTargetId)) {
            for (JsonElement e : plans.getAsJsonArray(studyTargetId)) {
                JsonObject c = new JsonObject();
                c.add("categoryName", e.getAsJsonObject().get("categoryName"));
                c.add("course", mine(me, course(e.getAsJsonObject().get("courseId").getAsString())));
                out.add(c);
            }
        }
        JsonObject o = new JsonObject();
        o.add("categoryCourses", out);
        return o;
    }
}
