/*
 * Registers one route: a dialog typed as FRAGMENT, so navigation returns an instance that the
 * caller shows. Its "reward_entity" extra is Serializable (ordinal 9).
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bralatec.lib_common.payment.dialog.RewardReceiveDialog;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$reward implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/reward/receive", RouteMeta.build(RouteType.FRAGMENT, RewardReceiveDialog.class, "/reward/receive", "reward", new HashMap<String, Integer>() {{put("reward_entity", 9); }}, -1, -2147483648));
  }
}
