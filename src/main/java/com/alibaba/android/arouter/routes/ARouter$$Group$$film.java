/*
 * Registers two film activity routes: a detail screen that declares three typed extras and a
 * viewed-films screen that declares none.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bralatec.module_video.ui.film.FilmDetailActivity;
import com.bralatec.module_video.ui.film.MyViewMovieRecordActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$film implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each of the three keys has its own type code; _film_id_ carries code 8, the same code the
    // main group gives to url and title.
    atlas.put("/film/detail", RouteMeta.build(RouteType.ACTIVITY, FilmDetailActivity.class, "/film/detail", "film", new HashMap<String, Integer>() {{put("_film_entity_", 9); put("_film_show_add_comment_", 0); put("_film_id_", 8); }}, -1, -2147483648));
    atlas.put("/film/viewed-films", RouteMeta.build(RouteType.ACTIVITY, MyViewMovieRecordActivity.class, "/film/viewed-films", "film", null, -1, -2147483648));
  }
}
