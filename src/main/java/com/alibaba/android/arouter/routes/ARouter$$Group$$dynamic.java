/*
 * Fills ARouter's route atlas with the "dynamic" group, keyed by path. ARouter reaches this class
 * through the root's "dynamic" entry, so the group string passed to each build must stay
 * "dynamic". Activity routes start an activity when navigated. Fragment routes return a new
 * instance instead. Each parameter map gives an extra name and its ARouter TypeKind ordinal.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bralatec.module_dynamic.ui.MomentDetailActivity;
import com.bralatec.module_dynamic.ui.SquareActivity;
import com.bralatec.module_dynamic.ui.SquareFragment;
import com.bralatec.module_dynamic.ui.TopicActivity;
import com.bralatec.module_dynamic.ui.UserMomentsFragment;
import com.bralatec.module_publish.ui.PublishActivityV2;

import java.util.HashMap;
import java.util.Map;

/**
 * The moment publisher and the moments feed pages. The publisher reads its extras ("id",
 * "isShare", "text", "path") from the intent itself, so its route declares no parameters.
 */
public class ARouter$$Group$$dynamic implements IRouteGroup {
  /**
   * Puts only into the caller's map. Paths are the keys, so a repeated path would replace the
   * earlier route.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Lives in module_publish but is registered under the "dynamic" group, because its path starts
    // with "/dynamic".
    atlas.put("/dynamic/publish/home", RouteMeta.build(RouteType.ACTIVITY, PublishActivityV2.class, "/dynamic/publish/home", "dynamic", null, -1, -2147483648));
    // A fragment route: navigation returns a SquareFragment instance, and the caller must place
    // it.
    atlas.put("/dynamic/square", RouteMeta.build(RouteType.FRAGMENT, SquareFragment.class, "/dynamic/square", "dynamic", null, -1, -2147483648));
    atlas.put("/dynamic/square-activity", RouteMeta.build(RouteType.ACTIVITY, SquareActivity.class, "/dynamic/square-activity", "dynamic", null, -1, -2147483648));
    // Both extras are Strings (ordinal 8). When opened by URI, ARouter reads these query values as
    // text.
    atlas.put("/dynamic/topic", RouteMeta.build(RouteType.ACTIVITY, TopicActivity.class, "/dynamic/topic", "dynamic", new HashMap<String, Integer>() {{put("topic_id", 8); put("address_name", 8); }}, -1, -2147483648));
    // "dynamicId" is typed as a String (8), not a number.
    atlas.put("/dynamic/moment/detail", RouteMeta.build(RouteType.ACTIVITY, MomentDetailActivity.class, "/dynamic/moment/detail", "dynamic", new HashMap<String, Integer>() {{put("dynamicId", 8); }}, -1, -2147483648));
    // Another fragment route, returned as an instance by navigation.
    atlas.put("/dynamic/user-moments-or-likes-frag", RouteMeta.build(RouteType.FRAGMENT, UserMomentsFragment.class, "/dynamic/user-moments-or-likes-frag", "dynamic", null, -1, -2147483648));
  }
}
