/*
 * Describes the list_item_oral_camp_course_comment layout as three views: an avatar RImageView and
 * two TextViews, one for the username and one for the comment text. Static inflate methods create
 * a new tree from that layout, and bind wraps an existing one. Every path reaches the base class
 * with R.layout.list_item_oral_camp_course_comment. ListItemOralCampCourseCommentBindingImpl
 * extends this class and supplies the actual view references through the protected constructor.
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

public abstract class ListItemOralCampCourseCommentBinding extends ViewDataBinding {
  @NonNull
  public final RImageView ivCommentUserAvatar;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentUsername;

  /**
   * The argument order is avatar, content, username; the Impl class depends on this order when it
   * picks entries from its bindings array.
   */
  protected ListItemOralCampCourseCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RImageView ivCommentUserAvatar, TextView tvCommentContent,
      TextView tvCommentUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCommentUserAvatar = ivCommentUserAvatar;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentUsername = tvCommentUsername;
  }

  @NonNull
  public static ListItemOralCampCourseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null when none has been set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemOralCampCourseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the comment row and returns the binding the base class creates for this layout id.
    return ViewDataBinding.<ListItemOralCampCourseCommentBinding>inflateInternal(inflater, R.layout.list_item_oral_camp_course_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemOralCampCourseCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemOralCampCourseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is a detached row the caller must attach.
    return ViewDataBinding.<ListItemOralCampCourseCommentBinding>inflateInternal(inflater, R.layout.list_item_oral_camp_course_comment, null, false, component);
  }

  public static ListItemOralCampCourseCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemOralCampCourseCommentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of a comment-row layout, otherwise the cast to this type may not
    // hold.
    return (ListItemOralCampCourseCommentBinding)bind(component, view, R.layout.list_item_oral_camp_course_comment);
  }
}
