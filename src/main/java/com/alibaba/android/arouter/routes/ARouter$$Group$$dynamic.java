package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bralatec.module_publish.ui.PublishActivityV2;

import java.util.Map;

/**
 * The moment publisher. It reads its extras ("id", "isShare", "text", "path") from the intent
 * itself, so the route declares no parameters.
 */
public class ARouter$$Group$$dynamic implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/dynamic/publish/home", RouteMeta.build(RouteType.ACTIVITY, PublishActivityV2.class, "/dynamic/publish/home", "dynamic", null, -1, -2147483648));
  }
}
