/*
 * Registers the single share route, a FRAGMENT backed by ShareDialogFragment, with five typed
 * extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bralatec.lib_common.share.dialog.ShareDialogFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$share implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // key_share_parcelable and key_share_serializable share code 10, key_share_raw_obj uses 9, and
    // the two share_directly keys use 8 and 0, so each URI query value is converted by its listed
    // code.
    atlas.put("/share/share-dialog", RouteMeta.build(RouteType.FRAGMENT, ShareDialogFragment.class, "/share/share-dialog", "share", new HashMap<String, Integer>() {{put("key_share_parcelable", 10); put("key_share_serializable", 10); put("key_share_raw_obj", 9); put("share_directly_third_channel", 8); put("share_directly_via_third", 0); }}, -1, -2147483648));
  }
}
