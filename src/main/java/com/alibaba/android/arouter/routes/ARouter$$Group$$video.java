/*
 * Fills ARouter's route atlas with the "video" group: two activities, three fragment pages and the
 * vlog player. Every route passes a null parameter map, so ARouter does no typed conversion of
 * query values.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bralatec.module_video.ui.collection.DramaCollectionActivity;
import com.bralatec.module_video.ui.drama.DramaDetailActivity;
import com.bralatec.module_video.ui.drama.DramaParentFragment;
import com.bralatec.module_video.ui.film.FilmsParentFragment;
import com.bralatec.module_vlog.ui.VlogFragment;
import com.bralatec.module_vlog.ui.VlogPlayerActivityV2;

import java.util.Map;

/**
 * Video pages. The pages read their extras from the intent or arguments themselves, so the routes
 * declare no parameters: the drama collection "search_gathername", the drama detail "id",
 * "video_info", "_child_index_" and "_sub_child_index_", the vlog player "vlog_*".
 */
public class ARouter$$Group$$video implements IRouteGroup {
  /**
   * Only puts into the given map, keyed by path.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A null parameter map means nothing is type-converted when the route is opened by URI.
    atlas.put("/video/drama-collections", RouteMeta.build(RouteType.ACTIVITY, DramaCollectionActivity.class, "/video/drama-collections", "video", null, -1, -2147483648));
    atlas.put("/video/drama/detail", RouteMeta.build(RouteType.ACTIVITY, DramaDetailActivity.class, "/video/drama/detail", "video", null, -1, -2147483648));
    // Fragment routes, here and below, return a new instance from navigation rather than starting
    // a screen.
    atlas.put("/video/dramas-frag", RouteMeta.build(RouteType.FRAGMENT, DramaParentFragment.class, "/video/dramas-frag", "video", null, -1, -2147483648));
    atlas.put("/video/films-frag", RouteMeta.build(RouteType.FRAGMENT, FilmsParentFragment.class, "/video/films-frag", "video", null, -1, -2147483648));
    atlas.put("/video/vlog-frag", RouteMeta.build(RouteType.FRAGMENT, VlogFragment.class, "/video/vlog-frag", "video", null, -1, -2147483648));
    // Lives in module_vlog but sits under "/video", since ARouter groups routes by the first path
    // segment.
    atlas.put("/video/vlogs", RouteMeta.build(RouteType.ACTIVITY, VlogPlayerActivityV2.class, "/video/vlogs", "video", null, -1, -2147483648));
  }
}
