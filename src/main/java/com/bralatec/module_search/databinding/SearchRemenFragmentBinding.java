/*
 * Typed access to a RecyclerView and a LinearLayout in the search_remen_fragment layout. inflate
 * creates the layout and returns its binding, bind wraps an already inflated root, and
 * SearchRemenFragmentBindingImpl supplies the instance.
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
import com.bralatec.module_search.R;

public abstract class SearchRemenFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout searchLabelEmpty;

  /**
   * Only stores the views found by the subclass; no lookup happens here.
   */
  protected SearchRemenFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, LinearLayout searchLabelEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.searchLabelEmpty = searchLabelEmpty;
  }

  @NonNull
  public static SearchRemenFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<SearchRemenFragmentBinding>inflateInternal(inflater, R.layout.search_remen_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchRemenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, so the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  public static SearchRemenFragmentBinding bind(@NonNull View view) {
    // The view must be the root of a search_remen_fragment layout, because the result is cast to
    // this type.
    return (SearchRemenFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.search_remen_fragment);
  }
}
