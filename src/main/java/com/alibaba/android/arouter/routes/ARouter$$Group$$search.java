/*
 * Registers the single "search" route, an activity with a null parameter map, so ARouter converts
 * no typed extras for it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bralatec.module_search.activity.SearchHomeActivity;

import java.util.Map;

/**
 * The search page, opened from the home tab's search button without parameters.
 */
public class ARouter$$Group$$search implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path's first segment "search" must equal the group string and the root's key.
    atlas.put("/search/home", RouteMeta.build(RouteType.ACTIVITY, SearchHomeActivity.class, "/search/home", "search", null, -1, -2147483648));
  }
}
