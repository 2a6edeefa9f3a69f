/*
 * Registers two promotion classes as FRAGMENT routes, and both declare promotion_extra with the
 * same type code.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bralatec.module_my.dialog.promotion.GptPromotionDialog;
import com.bralatec.module_my.dialog.promotion.VipCardPromotionDialog;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$promotion implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // promotion_anchor is declared only on this route, with the same code as promotion_extra; the
    // vip-card route below lists promotion_extra alone.
    atlas.put("/promotion/gpt", RouteMeta.build(RouteType.FRAGMENT, GptPromotionDialog.class, "/promotion/gpt", "promotion", new HashMap<String, Integer>() {{put("promotion_anchor", 9); put("promotion_extra", 9); }}, -1, -2147483648));
    atlas.put("/promotion/vip-card", RouteMeta.build(RouteType.FRAGMENT, VipCardPromotionDialog.class, "/promotion/vip-card", "promotion", new HashMap<String, Integer>() {{put("promotion_extra", 9); }}, -1, -2147483648));
  }
}
