/*
 * Typed access to six views of the search_label_fragment layout: a SmartRefreshLayout, two
 * RecyclerViews, two LinearLayouts and a TextView. inflate creates the layout and its binding,
 * with or without a parent; bind wraps a view already inflated from that layout.
 * SearchLabelFragmentBindingImpl supplies the concrete instance and fills these fields.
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
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bralatec.module_search.R;

public abstract class SearchLabelFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView commonEmptyRetryGuess;

  @NonNull
  public final RecyclerView labelRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout searchLabelGuessEmpty;

  @NonNull
  public final LinearLayout searchLabelGuessParent;

  @NonNull
  public final SmartRefreshLayout searchLabelRefreshLayout;

  /**
   * Parameters follow the field names alphabetically, not the slot order of the subclass's view
   * lookup, so the subclass reorders its slots to match.
   */
  protected SearchLabelFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView commonEmptyRetryGuess, RecyclerView labelRecyclerView, RecyclerView recyclerView, LinearLayout searchLabelGuessEmpty, LinearLayout searchLabelGuessParent, SmartRefreshLayout searchLabelRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonEmptyRetryGuess = commonEmptyRetryGuess;
    this.labelRecyclerView = labelRecyclerView;
    this.recyclerView = recyclerView;
    this.searchLabelGuessEmpty = searchLabelGuessEmpty;
    this.searchLabelGuessParent = searchLabelGuessParent;
    this.searchLabelRefreshLayout = searchLabelRefreshLayout;
  }

  /**
   * attachToRoot true adds the inflated root to root; false uses root only for layout parameters,
   * as with LayoutInflater.
   */
  @NonNull
  public static SearchLabelFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<SearchLabelFragmentBinding>inflateInternal(inflater, R.layout.search_label_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchLabelFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view must be the root of a search_label_fragment layout, since the result is cast to this
   * type.
   */
  public static SearchLabelFragmentBinding bind(@NonNull View view) {
    return (SearchLabelFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.search_label_fragment);
  }
}
