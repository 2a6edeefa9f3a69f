/*
 * Registers three "login" group activity routes, none with declared extras. Each path begins with
 * "/login", which matches the group name the root maps to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bralatec.module_login.ui.activity.LoginThreadLoginActivity;
import com.bralatec.module_login.ui.activity.ReportActivity;
import com.bralatec.module_login.ui.activity.UserBasicProfileUpdateActivity;

import java.util.Map;

public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/login/report", RouteMeta.build(RouteType.ACTIVITY, ReportActivity.class, "/login/report", "login", null, -1, -2147483648));
    // Has no parameter map, so nothing is type-converted from a URI query.
    atlas.put("/login/login", RouteMeta.build(RouteType.ACTIVITY, LoginThreadLoginActivity.class, "/login/login", "login", null, -1, -2147483648));
    atlas.put("/login/update_basic_info", RouteMeta.build(RouteType.ACTIVITY, UserBasicProfileUpdateActivity.class, "/login/update_basic_info", "login", null, -1, -2147483648));
  }
}
