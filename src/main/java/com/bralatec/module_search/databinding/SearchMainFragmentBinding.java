/*
 * Typed access to ten views of the search_main_fragment layout: five RecyclerViews, three
 * LinearLayouts, an ImageView and a TextView. The two inflate methods create the layout with its
 * binding, the shorter one without a parent; bind wraps a view already inflated from this layout.
 * SearchMainFragmentBindingImpl is the concrete type and fills every field from its view lookup.
 */
package com.bralatec.module_search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bralatec.module_search.R;

public abstract class SearchMainFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deleteSearchHistory;

  @NonNull
  public final RecyclerView huatiRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView remenMore;

  @NonNull
  public final LinearLayout searchHistory;

  @NonNull
  public final RecyclerView searchHistoryRecyview;

  @NonNull
  public final LinearLayout searchMainContentParent;

  @NonNull
  public final LinearLayout searchRecommendGuessEmpty;

  @NonNull
  public final RecyclerView searchRemenJujismallRecyclerView;

  @NonNull
  public final RecyclerView searchRemenVlogSmallRecyclerView;

  /**
   * Parameters run in alphabetical order of the field names, which is not the slot order of the
   * subclass's view lookup.
   */
  protected SearchMainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView deleteSearchHistory, RecyclerView huatiRecyclerView, RecyclerView recyclerView, TextView remenMore, LinearLayout searchHistory, RecyclerView searchHistoryRecyview, LinearLayout searchMainContentParent, LinearLayout searchRecommendGuessEmpty, RecyclerView searchRemenJujismallRecyclerView, RecyclerView searchRemenVlogSmallRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteSearchHistory = deleteSearchHistory;
    this.huatiRecyclerView = huatiRecyclerView;
    this.recyclerView = recyclerView;
    this.remenMore = remenMore;
    this.searchHistory = searchHistory;
    this.searchHistoryRecyview = searchHistoryRecyview;
    this.searchMainContentParent = searchMainContentParent;
    this.searchRecommendGuessEmpty = searchRecommendGuessEmpty;
    this.searchRemenJujismallRecyclerView = searchRemenJujismallRecyclerView;
    this.searchRemenVlogSmallRecyclerView = searchRemenVlogSmallRecyclerView;
  }

  @NonNull
  public static SearchMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the root to the given parent; false uses the parent only for layout
    // parameters.
    return ViewDataBinding.<SearchMainFragmentBinding>inflateInternal(inflater, R.layout.search_main_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the caller to attach the root.
    return inflate(inflater, null, false);
  }

  public static SearchMainFragmentBinding bind(@NonNull View view) {
    // Expects the root of a search_main_fragment layout; the result is cast to this binding type.
    return (SearchMainFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.search_main_fragment);
  }
}
