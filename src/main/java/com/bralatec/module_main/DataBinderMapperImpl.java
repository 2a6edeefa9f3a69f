/*
 * Turns this module's five data-binding layouts into binding objects and converts between layout
 * tags, layout ids and property names. getDataBinder looks the resource id up as a local index
 * from 1 to 5. It then checks that the root view's tag equals the expected "layout/<name>_0"
 * string and builds the matching binding. Layouts from other modules give null, so the mappers
 * from collectDependencies can handle them. getLayoutId and convertBrIdToString are the reverse
 * lookups, backed by lazily built tables.
 */
package com.bralatec.module_main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_main.databinding.ActivityFlutterBindingImpl;
import com.bralatec.module_main.databinding.ActivityWebViewBindingImpl;
import com.bralatec.module_main.databinding.ActivityWebViewX5BindingImpl;
import com.bralatec.module_main.databinding.MainActivityMainBindingImpl;
import com.bralatec.module_main.databinding.MainFragmentHomeV2BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not from this module.
   */
  private static final int LAYOUT_ACTIVITYFLUTTER = 1;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 2;

  private static final int LAYOUT_ACTIVITYWEBVIEWX5 = 3;

  private static final int LAYOUT_MAINACTIVITYMAIN = 4;

  private static final int LAYOUT_MAINFRAGMENTHOMEV2 = 5;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_flutter, LAYOUT_ACTIVITYFLUTTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view_x5, LAYOUT_ACTIVITYWEBVIEWX5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_main, LAYOUT_MAINACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_home_v2, LAYOUT_MAINFRAGMENTHOMEV2);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of zero skips straight to the null return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout's root must carry its tag; without one this throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFLUTTER: {
          // A layout id that is known but has the wrong tag throws rather than falling back to
          // null.
          if ("layout/activity_flutter_0".equals(tag)) {
            return new ActivityFlutterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_flutter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEWX5: {
          if ("layout/activity_web_view_x5_0".equals(tag)) {
            return new ActivityWebViewX5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view_x5 is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYMAIN: {
          if ("layout/main_activity_main_0".equals(tag)) {
            return new MainActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTHOMEV2: {
          if ("layout/main_fragment_home_v2_0".equals(tag)) {
            return new MainFragmentHomeV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_home_v2 is invalid. Received: " + tag);
        }
      }
    }
    // Null lets the data binding library ask the other mappers.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A null or unknown tag returns 0, for example "layout/main_activity_main_0" gives
    // R.layout.main_activity_main.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for ids not in the table; 22, for example, gives "vm".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 7 matches the seven mappers added below, one for each library this module binds
    // against.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.bralatec.lib_base.DataBinderMapperImpl());
    result.add(new com.bralatec.lib_common.DataBinderMapperImpl());
    result.add(new com.bralatec.lib_lbs.DataBinderMapperImpl());
    result.add(new com.bralatec.module_login.DataBinderMapperImpl());
    result.add(new com.bralatec.module_publish.DataBinderMapperImpl());
    return result;
  }

  /**
   * A static holder class, so this table is built only the first time it is read; it mirrors BR
   * from 0 to 22.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(23);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "addonList");
      sKeys.put(2, "buttonA");
      sKeys.put(3, "buttonB");
      sKeys.put(4, "checked");
      sKeys.put(5, "clickA");
      sKeys.put(6, "clickB");
      sKeys.put(7, "enabled");
      sKeys.put(8, "imageEnabled");
      sKeys.put(9, "imageVideo");
      sKeys.put(10, "index");
      sKeys.put(11, "it");
      sKeys.put(12, "location");
      sKeys.put(13, "mentionList");
      sKeys.put(14, "message");
      sKeys.put(15, "open");
      sKeys.put(16, "order");
      sKeys.put(17, "summary");
      sKeys.put(18, "topicList");
      sKeys.put(19, "type");
      sKeys.put(20, "videoEnabled");
      sKeys.put(21, "videoItem");
      sKeys.put(22, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys must be the same strings that getDataBinder compares tags against.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_flutter_0", R.layout.activity_flutter);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/activity_web_view_x5_0", R.layout.activity_web_view_x5);
      sKeys.put("layout/main_activity_main_0", R.layout.main_activity_main);
      sKeys.put("layout/main_fragment_home_v2_0", R.layout.main_fragment_home_v2);
    }
  }
}
