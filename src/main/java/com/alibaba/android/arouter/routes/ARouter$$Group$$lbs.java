package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bralatec.lib_lbs.ui.LbsLocationActivityV2;

import java.util.Map;

/**
 * The location picker. It reads its "arg_entity" extra from the intent itself, so the route
 * declares no parameters.
 */
public class ARouter$$Group$$lbs implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/lbs/home", RouteMeta.build(RouteType.ACTIVITY, LbsLocationActivityV2.class, "/lbs/home", "lbs", null, -1, -2147483648));
  }
}
