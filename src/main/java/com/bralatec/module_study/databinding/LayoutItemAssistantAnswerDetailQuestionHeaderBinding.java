/*
 * Gives typed access to six views of the question-header item layout, created either by inflating
 * that layout or by attaching to a view already inflated from it. Each inflate and bind overload
 * that takes no component forwards to its counterpart with DataBindingUtil.getDefaultComponent().
 * Those counterparts hand the layout id to ViewDataBinding, which builds the concrete subclass.
 * The view fields are final and set once in the constructor, so callers can read them directly
 * after inflation.
 */
package com.bralatec.module_study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bralatec.lib_common.widget.RadiusCardView;
import com.bralatec.module_study.R;
import com.bralatec.module_video.widget.ResizeLinearLayout;

public abstract class LayoutItemAssistantAnswerDetailQuestionHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTitleBarNavBack;

  @NonNull
  public final ResizeLinearLayout layoutRoot;

  @NonNull
  public final RadiusCardView radiusCardViewHome;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout refreshLayoutParent;

  @NonNull
  public final TextView tvTitleBarTitle;

  /**
   * The view arguments arrive in the order the subclass casts them out of its bindings array, so
   * reordering these parameters needs the same change there; _localFieldCount tells the base class
   * how many observable fields to watch.
   */
  protected LayoutItemAssistantAnswerDetailQuestionHeaderBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ImageView ivTitleBarNavBack,
      ResizeLinearLayout layoutRoot, RadiusCardView radiusCardViewHome, RecyclerView recyclerView,
      LinearLayout refreshLayoutParent, TextView tvTitleBarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTitleBarNavBack = ivTitleBarNavBack;
    this.layoutRoot = layoutRoot;
    this.radiusCardViewHome = radiusCardViewHome;
    this.recyclerView = recyclerView;
    this.refreshLayoutParent = refreshLayoutParent;
    this.tvTitleBarTitle = tvTitleBarTitle;
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters and the returned root is
   * not added to it.
   */
  @NonNull
  public static LayoutItemAssistantAnswerDetailQuestionHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemAssistantAnswerDetailQuestionHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id and returns the binding tied to the
    // new root; the component may be null.
    return ViewDataBinding.<LayoutItemAssistantAnswerDetailQuestionHeaderBinding>inflateInternal(inflater, R.layout.layout_item_assistant_answer_detail_question_header, root, attachToRoot, component);
  }

  /**
   * Passes no parent and false to the component-taking form, so the root is neither added anywhere
   * nor given layout parameters from a container.
   */
  @NonNull
  public static LayoutItemAssistantAnswerDetailQuestionHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemAssistantAnswerDetailQuestionHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemAssistantAnswerDetailQuestionHeaderBinding>inflateInternal(inflater, R.layout.layout_item_assistant_answer_detail_question_header, null, false, component);
  }

  /**
   * For a view already inflated from this layout; the binding stored on that view, or a new one,
   * is returned.
   */
  public static LayoutItemAssistantAnswerDetailQuestionHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemAssistantAnswerDetailQuestionHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (LayoutItemAssistantAnswerDetailQuestionHeaderBinding)bind(component, view, R.layout.layout_item_assistant_answer_detail_question_header);
  }
}
