/*
 * Typed access to the two views of the search_all_result_fragment layout: a SlidingTabLayout and a
 * ViewPager. The static inflate methods create the layout and return its binding, while bind wraps
 * a view already inflated from that layout; SearchAllResultFragmentBindingImpl supplies the
 * concrete instance.
 */
package com.bralatec.module_search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.viewpager.widget.ViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.bralatec.module_search.R;

public abstract class SearchAllResultFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout searchTablayout;

  @NonNull
  public final ViewPager searchViewpager;

  /**
   * Only stores the views the subclass found; _localFieldCount is the number of observed fields,
   * zero in the implementation.
   */
  protected SearchAllResultFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, SlidingTabLayout searchTablayout, ViewPager searchViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchTablayout = searchTablayout;
    this.searchViewpager = searchViewpager;
  }

  @NonNull
  public static SearchAllResultFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<SearchAllResultFragmentBinding>inflateInternal(inflater, R.layout.search_all_result_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchAllResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached, so the caller adds the root itself, for example by returning it
    // from a fragment's onCreateView.
    return inflate(inflater, null, false);
  }

  /**
   * The view must be the root of a search_all_result_fragment layout, because the result is cast
   * to this binding type.
   */
  public static SearchAllResultFragmentBinding bind(@NonNull View view) {
    return (SearchAllResultFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.search_all_result_fragment);
  }
}
