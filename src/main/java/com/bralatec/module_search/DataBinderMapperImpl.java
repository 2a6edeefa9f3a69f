/*
 * Maps this module's data-binding layouts to their binding classes. getDataBinder first matches
 * the layout id, then requires the root view's tag to be that layout's tag, and builds the
 * matching binding; getLayoutId runs the reverse lookup from tag to layout id. An unknown id or
 * tag gives null or 0. collectDependencies adds the base adapters mapper, and convertBrIdToString
 * names binding ids through a one-entry table.
 */
package com.bralatec.module_search;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_search.databinding.SearchAllResultFragmentBindingImpl;
import com.bralatec.module_search.databinding.SearchLabelFragmentBindingImpl;
import com.bralatec.module_search.databinding.SearchMainFragmentBindingImpl;
import com.bralatec.module_search.databinding.SearchRemenFragmentBindingImpl;
import com.bralatec.module_search.databinding.SearchResultListFragmentBindingImpl;
import com.bralatec.module_search.databinding.SearchResultZhongheFragmentBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Each layout block works the same way: a matching id with the wrong tag throws rather than
    // returning null, e.g. a view tagged for another layout, or one with no tag at all.
    if (layoutId == R.layout.search_all_result_fragment) {
      if ("layout/search_all_result_fragment_0".equals(view.getTag())) {
        return new SearchAllResultFragmentBindingImpl(component, view);
      }
      // The received tag is put in the message, null included, to show what the view carried.
      throw new IllegalArgumentException("The tag for search_all_result_fragment is invalid. Received: " + view.getTag());
    }
    if (layoutId == R.layout.search_label_fragment) {
      if ("layout/search_label_fragment_0".equals(view.getTag())) {
        return new SearchLabelFragmentBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for search_label_fragment is invalid. Received: " + view.getTag());
    }
    if (layoutId == R.layout.search_main_fragment) {
      if ("layout/search_main_fragment_0".equals(view.getTag())) {
        return new SearchMainFragmentBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for search_main_fragment is invalid. Received: " + view.getTag());
    }
    if (layoutId == R.layout.search_remen_fragment) {
      if ("layout/search_remen_fragment_0".equals(view.getTag())) {
        return new SearchRemenFragmentBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for search_remen_fragment is invalid. Received: " + view.getTag());
    }
    if (layoutId == R.layout.search_result_list_fragment) {
      if ("layout/search_result_list_fragment_0".equals(view.getTag())) {
        return new SearchResultListFragmentBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for search_result_list_fragment is invalid. Received: " + view.getTag());
    }
    if (layoutId == R.layout.search_result_zhonghe_fragment) {
      if ("layout/search_result_zhonghe_fragment_0".equals(view.getTag())) {
        return new SearchResultZhongheFragmentBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for search_result_zhonghe_fragment is invalid. Received: " + view.getTag());
    }
    // An id outside these six layouts gives null.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Always null: none of these bindings is built from several root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Tags must match exactly, so the lookup has the same six entries as getDataBinder.
    if ("layout/search_all_result_fragment_0".equals(tag)) {
      return R.layout.search_all_result_fragment;
    }
    if ("layout/search_label_fragment_0".equals(tag)) {
      return R.layout.search_label_fragment;
    }
    if ("layout/search_main_fragment_0".equals(tag)) {
      return R.layout.search_main_fragment;
    }
    if ("layout/search_remen_fragment_0".equals(tag)) {
      return R.layout.search_remen_fragment;
    }
    if ("layout/search_result_list_fragment_0".equals(tag)) {
      return R.layout.search_result_list_fragment;
    }
    if ("layout/search_result_zhonghe_fragment_0".equals(tag)) {
      return R.layout.search_result_zhonghe_fragment;
    }
    // 0 means the tag is none of these layouts.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, as _all; any other id gives null from the SparseArray.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because that class shares this one's simple name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Capacity 1 for the single _all key, filled once when the class loads.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
