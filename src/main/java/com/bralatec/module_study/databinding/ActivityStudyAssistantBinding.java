/*
 * Gives typed, non-null access to the eleven views of the activity_study_assistant layout. These
 * include a REditText input, two RecyclerViews, and the container and divider that sit with the
 * second RecyclerView. The fields are final, and a subclass sets each once through the constructor
 * after locating the view. Instances come from inflating the layout or from binding an existing
 * root view. Overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated forms, which call ViewDataBinding.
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

import com.ruffian.library.widget.REditText;
import com.bralatec.lib_common.widget.RadiusCardView;
import com.bralatec.module_study.R;
import com.bralatec.module_video.widget.ResizeLinearLayout;

@SuppressWarnings("unchecked")
public abstract class ActivityStudyAssistantBinding extends ViewDataBinding {
  @NonNull
  public final REditText etInputMessage;

  @NonNull
  public final ImageView ivTitleBarNavBack;

  @NonNull
  public final LinearLayout layoutBottomRecommendedQuestionsContainer;

  /**
   * Typed as a plain View, so without a cast callers get only View methods such as setVisibility.
   */
  @NonNull
  public final View layoutBottomRecommendedQuestionsDivider;

  /**
   * Typed as ResizeLinearLayout from the module_video package, so this binding depends on that
   * module's widget class.
   */
  @NonNull
  public final ResizeLinearLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutSendMsg;

  @NonNull
  public final RadiusCardView radiusCardViewHome;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout refreshLayoutParent;

  @NonNull
  public final RecyclerView rvBottomRecommendedQuestions;

  @NonNull
  public final TextView tvTitleBarTitle;

  /**
   * Parameters are in alphabetical field order. recyclerView and rvBottomRecommendedQuestions
   * share a type, as do the three LinearLayout parameters, so swapped arguments among them would
   * still compile.
   */
  protected ActivityStudyAssistantBinding(Object _bindingComponent, View _root,
      int _localFieldCount, REditText etInputMessage, ImageView ivTitleBarNavBack,
      LinearLayout layoutBottomRecommendedQuestionsContainer,
      View layoutBottomRecommendedQuestionsDivider, ResizeLinearLayout layoutRoot,
      LinearLayout layoutSendMsg, RadiusCardView radiusCardViewHome, RecyclerView recyclerView,
      LinearLayout refreshLayoutParent, RecyclerView rvBottomRecommendedQuestions,
      TextView tvTitleBarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInputMessage = etInputMessage;
    this.ivTitleBarNavBack = ivTitleBarNavBack;
    this.layoutBottomRecommendedQuestionsContainer = layoutBottomRecommendedQuestionsContainer;
    this.layoutBottomRecommendedQuestionsDivider = layoutBottomRecommendedQuestionsDivider;
    this.layoutRoot = layoutRoot;
    this.layoutSendMsg = layoutSendMsg;
    this.radiusCardViewHome = radiusCardViewHome;
    this.recyclerView = recyclerView;
    this.refreshLayoutParent = refreshLayoutParent;
    this.rvBottomRecommendedQuestions = rvBottomRecommendedQuestions;
    this.tvTitleBarTitle = tvTitleBarTitle;
  }

  @NonNull
  public static ActivityStudyAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; with attachToRoot false the view only takes layout parameters from root
    // and is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudyAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStudyAssistantBinding>inflateInternal(inflater, R.layout.activity_study_assistant, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStudyAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudyAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no attachment.
    return ViewDataBinding.<ActivityStudyAssistantBinding>inflateInternal(inflater, R.layout.activity_study_assistant, null, false, component);
  }

  public static ActivityStudyAssistantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStudyAssistantBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for view was made for activity_study_assistant.
    return (ActivityStudyAssistantBinding)bind(component, view, R.layout.activity_study_assistant);
  }
}
