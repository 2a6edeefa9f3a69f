package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bralatec.module_video.ui.collection.DramaCollectionActivity;

import java.util.Map;

/**
 * Video pages. The drama collection reads its "search_gathername" extra from the intent itself,
 * so the route declares no parameters.
 */
public class ARouter$$Group$$video implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/video/drama-collections", RouteMeta.build(RouteType.ACTIVITY, DramaCollectionActivity.class, "/video/drama-collections", "video", null, -1, -2147483648));
  }
}
