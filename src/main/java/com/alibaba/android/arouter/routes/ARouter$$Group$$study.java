package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bralatec.module_study.activity.challenge.ChallengeRecordsActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$study implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // TypeKind ordinal 3 is int: the page to open, 0 in progress, 1 finished.
    atlas.put("/study/challenge-records", RouteMeta.build(RouteType.ACTIVITY, ChallengeRecordsActivity.class, "/study/challenge-records", "study", new HashMap<String, Integer>() {{put("arg_child_index", 3); }}, -1, -2147483648));
  }
}
