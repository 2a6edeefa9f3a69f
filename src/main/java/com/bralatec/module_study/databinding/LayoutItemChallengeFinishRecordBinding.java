/*
 * Gives typed access to four views of the challenge-finish record item layout: a mark image, a
 * name view of type TestTestView and two text views. They are created either by inflating the
 * layout or by binding a view already inflated from it. Overloads without a component forward with
 * DataBindingUtil.getDefaultComponent(), and the component-taking ones hand the layout id to
 * ViewDataBinding, which builds the concrete subclass and sets the final fields once.
 */
package com.bralatec.module_study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RImageView;
import com.bralatec.module_study.R;
import com.bralatec.module_study.fragment.data.TestTestView;

public abstract class LayoutItemChallengeFinishRecordBinding extends ViewDataBinding {
  /**
   * A TextView, so its content is set as text.
   */
  @NonNull
  public final TextView ivChallengeRecordChangedAmount;

  @NonNull
  public final RImageView ivChallengeRecordMark;

  /**
   * Its type comes from this module's data fragment package, not from the platform.
   */
  @NonNull
  public final TestTestView ivChallengeRecordName;

  /**
   * Also a TextView.
   */
  @NonNull
  public final TextView ivChallengeRecordTime;

  /**
   * View arguments follow the order in which the subclass casts them from its bindings array.
   */
  protected LayoutItemChallengeFinishRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView ivChallengeRecordChangedAmount, RImageView ivChallengeRecordMark,
      TestTestView ivChallengeRecordName, TextView ivChallengeRecordTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChallengeRecordChangedAmount = ivChallengeRecordChangedAmount;
    this.ivChallengeRecordMark = ivChallengeRecordMark;
    this.ivChallengeRecordName = ivChallengeRecordName;
    this.ivChallengeRecordTime = ivChallengeRecordTime;
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters and the returned root is
   * not added to it.
   */
  @NonNull
  public static LayoutItemChallengeFinishRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemChallengeFinishRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding tied to the new root.
    return ViewDataBinding.<LayoutItemChallengeFinishRecordBinding>inflateInternal(inflater, R.layout.layout_item_challenge_finish_record, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemChallengeFinishRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemChallengeFinishRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutItemChallengeFinishRecordBinding>inflateInternal(inflater, R.layout.layout_item_challenge_finish_record, null, false, component);
  }

  public static LayoutItemChallengeFinishRecordBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; it returns the binding stored on that view, or
    // creates one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemChallengeFinishRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (LayoutItemChallengeFinishRecordBinding)bind(component, view, R.layout.layout_item_challenge_finish_record);
  }
}
