/*
 * Maps each ARouter group name to its group class. ARouter resolves a path such as "/study/plan"
 * to a group by its first segment, then calls that group's loadInto the first time the group is
 * needed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Every class named here must exist at build time, because each is referenced by literal.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Each key must equal the group string that its group class passes to RouteMeta.build, for
    // example "login".
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("share", ARouter$$Group$$share.class);
    routes.put("dynamic", ARouter$$Group$$dynamic.class);
    routes.put("video", ARouter$$Group$$video.class);
    routes.put("film", ARouter$$Group$$film.class);
    routes.put("search", ARouter$$Group$$search.class);
    routes.put("user", ARouter$$Group$$user.class);
    routes.put("coupon", ARouter$$Group$$coupon.class);
    routes.put("promotion", ARouter$$Group$$promotion.class);
    routes.put("reward", ARouter$$Group$$reward.class);
    routes.put("lbs", ARouter$$Group$$lbs.class);
    routes.put("study", ARouter$$Group$$study.class);
    routes.put("chatmate", ARouter$$Group$$chatmate.class);
    routes.put("main", ARouter$$Group$$main.class);
    routes.put("message", ARouter$$Group$$message.class);
  }
}
