/*
 * Maps nine coupon paths to the screens they open. Eight classes from the dialog package are
 * registered as FRAGMENT routes and one web-view activity as an ACTIVITY route. Each entry
 * declares the single extra coupon_entity with the same type code, so every coupon screen expects
 * the same coupon argument. The router fills its shared route map from loadInto when a coupon path
 * is first requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bralatec.module_my.activity.CouponWebViewActivity;
import com.bralatec.module_my.dialog.coupon.CouponCommonDialog;
import com.bralatec.module_my.dialog.coupon.CouponConfirmDialog;
import com.bralatec.module_my.dialog.coupon.CouponNewerDialog;
import com.bralatec.module_my.dialog.coupon.CouponNormalDialog;
import com.bralatec.module_my.dialog.coupon.CouponNoticeDialog;
import com.bralatec.module_my.dialog.coupon.CouponPromotionCourseDialog;
import com.bralatec.module_my.dialog.coupon.CouponSuccessDialog;
import com.bralatec.module_my.dialog.coupon.CouponZeroCourseDialog;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$coupon implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The double-brace initializer builds a new anonymous HashMap for each route, so no two
    // entries share a map instance, and changing one route's types leaves the others unchanged.
    // When a route is opened from a URI, the router reads this map to convert a coupon_entity
    // query parameter to the declared type.
    atlas.put("/coupon/common", RouteMeta.build(RouteType.FRAGMENT, CouponCommonDialog.class, "/coupon/common", "coupon", new HashMap<String, Integer>() {{put("coupon_entity", 9); }}, -1, -2147483648));
    atlas.put("/coupon/confirm", RouteMeta.build(RouteType.FRAGMENT, CouponConfirmDialog.class, "/coupon/confirm", "coupon", new HashMap<String, Integer>() {{put("coupon_entity", 9); }}, -1, -2147483648));
    atlas.put("/coupon/newer", RouteMeta.build(RouteType.FRAGMENT, CouponNewerDialog.class, "/coupon/newer", "coupon", new HashMap<String, Integer>() {{put("coupon_entity", 9); }}, -1, -2147483648));
    atlas.put("/coupon/normal", RouteMeta.build(RouteType.FRAGMENT, CouponNormalDialog.class, "/coupon/normal", "coupon", new HashMap<String, Integer>() {{put("coupon_entity", 9); }}, -1, -2147483648));
    atlas.put("/coupon/notice", RouteMeta.build(RouteType.FRAGMENT, CouponNoticeDialog.class, "/coupon/notice", "coupon", new HashMap<String, Integer>() {{put("coupon_entity", 9); }}, -1, -2147483648));
    atlas.put("/coupon/promotion", RouteMeta.build(RouteType.FRAGMENT, CouponPromotionCourseDialog.class, "/coupon/promotion", "coupon", new HashMap<String, Integer>() {{put("coupon_entity", 9); }}, -1, -2147483648));
    atlas.put("/coupon/success", RouteMeta.build(RouteType.FRAGMENT, CouponSuccessDialog.class, "/coupon/success", "coupon", new HashMap<String, Integer>() {{put("coupon_entity", 9); }}, -1, -2147483648));
    // The only ACTIVITY in the group: navigating here starts CouponWebViewActivity instead of
    // returning an instance, yet it keeps the same coupon_entity extra as the fragment routes.
    atlas.put("/coupon/web_view", RouteMeta.build(RouteType.ACTIVITY, CouponWebViewActivity.class, "/coupon/web_view", "coupon", new HashMap<String, Integer>() {{put("coupon_entity", 9); }}, -1, -2147483648));
    // Keys are full paths, so adding a route with an existing path replaces the earlier entry
    // through Map.put rather than adding a second one.
    atlas.put("/coupon/zero_course", RouteMeta.build(RouteType.FRAGMENT, CouponZeroCourseDialog.class, "/coupon/zero_course", "coupon", new HashMap<String, Integer>() {{put("coupon_entity", 9); }}, -1, -2147483648));
  }
}
