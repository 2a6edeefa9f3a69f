/*
 * Typed access to the views of the search_result_zhonghe_fragment layout: two RecyclerViews, a
 * SmartRefreshLayout and two LinearLayouts, held as final fields that are set once in the
 * constructor. The static inflate and bind methods go through the data binding library with its
 * default component, and the library creates the concrete binding that fills these fields. Callers
 * then reach the views through the fields and never search the tree themselves.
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

public abstract class SearchResultZhongheFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewGuess;

  @NonNull
  public final SmartRefreshLayout searchMomentRefreshLayout;

  @NonNull
  public final LinearLayout searchRecommendParent;

  @NonNull
  public final LinearLayout searchZongheGuessParent;

  /**
   * Only a subclass can call this, and it must pass the views already found in the inflated
   * layout; the base stores them as they arrive.
   */
  protected SearchResultZhongheFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, RecyclerView recyclerViewGuess, SmartRefreshLayout searchMomentRefreshLayout, LinearLayout searchRecommendParent, LinearLayout searchZongheGuessParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.recyclerViewGuess = recyclerViewGuess;
    this.searchMomentRefreshLayout = searchMomentRefreshLayout;
    this.searchRecommendParent = searchRecommendParent;
    this.searchZongheGuessParent = searchZongheGuessParent;
  }

  @NonNull
  public static SearchResultZhongheFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout id picks the binding from the library's mappers. When attachToRoot is true, the
    // new view is added to root; with false, root only supplies layout params.
    return ViewDataBinding.<SearchResultZhongheFragmentBinding>inflateInternal(inflater, R.layout.search_result_zhonghe_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchResultZhongheFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root loses its layout_ attributes until it is added somewhere,
    // and the caller must attach binding.getRoot() itself.
    return inflate(inflater, null, false);
  }

  public static SearchResultZhongheFragmentBinding bind(@NonNull View view) {
    // The view must be the root of this layout as inflated, since the library checks it against
    // the layout id; the cast expects the mapper to return this type.
    return (SearchResultZhongheFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.search_result_zhonghe_fragment);
  }
}
