/*
 * Gives typed access to the seven views of the vocabulary-add screen: a CardView, a
 * CommonConfirmLayout, a background RImageView, three TextViews for content, name and number, and
 * a WidgetTopBar. The static inflate overloads create a new tree from
 * R.layout.study_activity_vocabulary_add, and the bind overloads attach to an existing one.
 * Overloads without a component fill in DataBindingUtil's default component, then delegate to the
 * deprecated Object-typed variants, which call ViewDataBinding. A concrete subclass supplies the
 * located views through the protected constructor.
 */
package com.bralatec.module_study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RImageView;
import com.bralatec.lib_common.widget.CommonConfirmLayout;
import com.bralatec.lib_common.widget.WidgetTopBar;
import com.bralatec.module_study.R;

public abstract class StudyActivityVocabularyAddBinding extends ViewDataBinding {
  @NonNull
  public final CardView cartView;

  @NonNull
  public final CommonConfirmLayout commonLayoutConfirm;

  @NonNull
  public final RImageView ivBg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final WidgetTopBar widgetTopBar;

  /**
   * Views are passed in the declared parameter order and stored in the matching final fields.
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected StudyActivityVocabularyAddBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cartView, CommonConfirmLayout commonLayoutConfirm,
      RImageView ivBg, TextView tvContent, TextView tvName, TextView tvNumber,
      WidgetTopBar widgetTopBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartView = cartView;
    this.commonLayoutConfirm = commonLayoutConfirm;
    this.ivBg = ivBg;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.widgetTopBar = widgetTopBar;
  }

  @NonNull
  public static StudyActivityVocabularyAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root, no parent layout params are applied, and attachToRoot has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static StudyActivityVocabularyAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates the layout and creates the binding for this layout id.
    return ViewDataBinding.<StudyActivityVocabularyAddBinding>inflateInternal(inflater, R.layout.study_activity_vocabulary_add, root, attachToRoot, component);
  }

  @NonNull
  public static StudyActivityVocabularyAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static StudyActivityVocabularyAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root view.
    return ViewDataBinding.<StudyActivityVocabularyAddBinding>inflateInternal(inflater, R.layout.study_activity_vocabulary_add, null, false, component);
  }

  public static StudyActivityVocabularyAddBinding bind(@NonNull View view) {
    // Wraps an existing view inflated from study_activity_vocabulary_add, for example a view
    // already placed by the activity.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static StudyActivityVocabularyAddBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The downcast is valid only when the view's layout is study_activity_vocabulary_add.
    return (StudyActivityVocabularyAddBinding)bind(component, view, R.layout.study_activity_vocabulary_add);
  }
}
