/*
 * Registers the main group's three activity routes: the home screen with five typed extras, and
 * two web-view screens that both take title and url.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bralatec.module_main.ui.MainActivity;
import com.bralatec.module_main.ui.WebViewActivity;
import com.bralatec.module_main.ui.WebViewX5Activity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // _main_check_user_, _main_is_newer_ and _main_has_navi_ share code 0, while
    // _next_page_main_arg and _main_profile_posted_ each use a code of their own, so a URI query
    // value for each key is converted by that key's code.
    atlas.put("/main/home", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/home", "main", new HashMap<String, Integer>() {{put("_next_page_main_arg", 10); put("_main_profile_posted_", 3); put("_main_check_user_", 0); put("_main_is_newer_", 0); put("_main_has_navi_", 0); }}, -1, -2147483648));
    atlas.put("/main/webview", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/main/webview", "main", new HashMap<String, Integer>() {{put("title", 8); put("url", 8); }}, -1, -2147483648));
    // Declares the same title and url keys as /main/webview, plus hide_title and
    // transparent_status_bar, so callers can switch between the two routes without renaming the
    // shared arguments.
    atlas.put("/main/webview_x5", RouteMeta.build(RouteType.ACTIVITY, WebViewX5Activity.class, "/main/webview_x5", "main", new HashMap<String, Integer>() {{put("hide_title", 0); put("transparent_status_bar", 0); put("title", 8); put("url", 8); }}, -1, -2147483648));
  }
}
