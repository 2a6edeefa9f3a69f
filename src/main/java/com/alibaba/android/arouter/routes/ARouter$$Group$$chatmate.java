/*
 * Registers the chatmate group's five routes in the router's shared lookup map, keyed by full
 * path: three open activities and two yield fragments. The router calls loadInto with that map the
 * first time a /chatmate/ path is requested, and later lookups read from the map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bralatec.module_chatmate.ui.activity.ChatmateDriftCityActivity;
import com.bralatec.module_chatmate.ui.activity.ChatmateEnglishCornerActivity;
import com.bralatec.module_chatmate.ui.activity.ChatmateFinderActivityV2;
import com.bralatec.module_chatmate.ui.fragment.ChatmateMomentCityFragmentV2;
import com.bralatec.module_chatmate.ui.fragment.ChatmateMomentTimelineFragmentV2;

import java.util.Map;

public class ARouter$$Group$$chatmate implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every path here starts with /chatmate/ and carries the group name chatmate, because the
    // router finds a route's group by its first path segment. A null parameter map means no typed
    // extras are declared; -1 is the priority and Integer.MIN_VALUE the extra flags.
    atlas.put("/chatmate/city", RouteMeta.build(RouteType.ACTIVITY, ChatmateDriftCityActivity.class, "/chatmate/city", "chatmate", null, -1, -2147483648));
    atlas.put("/chatmate/english-corner", RouteMeta.build(RouteType.ACTIVITY, ChatmateEnglishCornerActivity.class, "/chatmate/english-corner", "chatmate", null, -1, -2147483648));
    atlas.put("/chatmate/find", RouteMeta.build(RouteType.ACTIVITY, ChatmateFinderActivityV2.class, "/chatmate/find", "chatmate", null, -1, -2147483648));
    // FRAGMENT routes are not started: navigating to them returns an instance of the class, which
    // the caller must attach itself.
    atlas.put("/chatmate/moment_city", RouteMeta.build(RouteType.FRAGMENT, ChatmateMomentCityFragmentV2.class, "/chatmate/moment_city", "chatmate", null, -1, -2147483648));
    atlas.put("/chatmate/time_line", RouteMeta.build(RouteType.FRAGMENT, ChatmateMomentTimelineFragmentV2.class, "/chatmate/time_line", "chatmate", null, -1, -2147483648));
  }
}
