/*
 * Lets data binding build the binding for the lbs_activity_location layout. For that layout id, a
 * root tagged "layout/lbs_activity_location_0" gets a LbsActivityLocationBindingImpl; any other
 * tag throws. Other layout ids return null, and collectDependencies names the base-adapters mapper
 * for the lookup to also consult.
 */
package com.bralatec.lib_lbs;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralatec.lib_lbs.databinding.LbsActivityLocationBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.lbs_activity_location) {
      // The tag has to match exactly. A mismatch for this layout is an error rather than a null
      // result.
      if ("layout/lbs_activity_location_0".equals(view.getTag())) {
        return new LbsActivityLocationBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for lbs_activity_location is invalid. Received: " + view.getTag());
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This module has no multi-root layouts, so every id returns null here.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse lookup from root tag to layout id; unknown tags give 0.
    return "layout/lbs_activity_location_0".equals(tag) ? R.layout.lbs_activity_location : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 ("_all") is known; any other id gives null from the SparseArray.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
