/*
 * Typed access to a RecyclerView, a LinearLayout and a SmartRefreshLayout in the
 * search_result_list_fragment layout. inflate builds the layout and its binding, with or without a
 * parent; bind wraps a root already inflated from that layout; SearchResultListFragmentBindingImpl
 * is the concrete class.
 */
package com.bralatec.module_search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bralatec.module_search.R;

public abstract class SearchResultListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout searchResultEmpty;

  @NonNull
  public final SmartRefreshLayout searchResultRefreshLayout;

  /**
   * Parameters follow alphabetical field order, so the refresh layout comes last although the
   * subclass finds it in slot 1.
   */
  protected SearchResultListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, LinearLayout searchResultEmpty, SmartRefreshLayout searchResultRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.searchResultEmpty = searchResultEmpty;
    this.searchResultRefreshLayout = searchResultRefreshLayout;
  }

  @NonNull
  public static SearchResultListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the root to the given parent; false uses the parent only for layout
    // parameters.
    return ViewDataBinding.<SearchResultListFragmentBinding>inflateInternal(inflater, R.layout.search_result_list_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchResultListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SearchResultListFragmentBinding bind(@NonNull View view) {
    // Expects the root of a search_result_list_fragment layout; the cast assumes that binding
    // type.
    return (SearchResultListFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.search_result_list_fragment);
  }
}
