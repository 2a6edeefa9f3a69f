/*
 * Fills ARouter's route atlas with the "user" group. The "/user/me" route is a fragment, so
 * navigation returns a MeFragment instance. The rest are activities that start when navigated. The
 * school picker is the only route that declares typed extras. The others pass null, so ARouter
 * converts none of their query values.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bralatec.module_my.activity.ArchivesActivity;
import com.bralatec.module_my.activity.AvatarActivity;
import com.bralatec.module_my.activity.CouponsActivity;
import com.bralatec.module_my.activity.PersonalCenterActivity;
import com.bralatec.module_my.activity.points.PointsTaskHomeSimpleActivity;
import com.bralatec.module_my.fragment.MeFragment;

import com.bralatec.module_my.activity.PickSchoolActivity;
import com.bralatec.module_my.activity.VoiceIntroductionActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Linked from the root's "user" key by class literal, so that key, the group strings here and the
 * path prefixes must stay "user".
 */
public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A fragment route: the caller gets an instance and must place it, e.g. as a tab page.
    atlas.put("/user/me", RouteMeta.build(RouteType.FRAGMENT, MeFragment.class, "/user/me", "user", null, -1, -2147483648));
    atlas.put("/user/profile/settings/archives", RouteMeta.build(RouteType.ACTIVITY, ArchivesActivity.class, "/user/profile/settings/archives", "user", null, -1, -2147483648));
    atlas.put("/user/coupons/home", RouteMeta.build(RouteType.ACTIVITY, CouponsActivity.class, "/user/coupons/home", "user", null, -1, -2147483648));
    atlas.put("/user/center", RouteMeta.build(RouteType.ACTIVITY, PersonalCenterActivity.class, "/user/center", "user", null, -1, -2147483648));
    atlas.put("/user/points/task-home", RouteMeta.build(RouteType.ACTIVITY, PointsTaskHomeSimpleActivity.class, "/user/points/task-home", "user", null, -1, -2147483648));
    // "school_type" is an int (TypeKind ordinal 3). "school_name", "school_id" and "school_extra"
    // are Strings (8), so a URI query value for "school_type" is parsed as an integer.
    atlas.put("/user/profile/settings/pick-school", RouteMeta.build(RouteType.ACTIVITY, PickSchoolActivity.class, "/user/profile/settings/pick-school", "user", new HashMap<String, Integer>() {{put("school_type", 3); put("school_name", 8); put("school_id", 8); put("school_extra", 8); }}, -1, -2147483648));
    // No declared extras, like the other profile routes.
    atlas.put("/user/profile/avatar", RouteMeta.build(RouteType.ACTIVITY, AvatarActivity.class, "/user/profile/avatar", "user", null, -1, -2147483648));
    atlas.put("/user/profile/voice", RouteMeta.build(RouteType.ACTIVITY, VoiceIntroductionActivity.class, "/user/profile/voice", "user", null, -1, -2147483648));
  }
}
