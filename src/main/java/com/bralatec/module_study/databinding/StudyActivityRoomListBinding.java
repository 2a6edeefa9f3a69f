/*
 * Holds typed references to the three views of the room-list screen: a RecyclerView, a
 * SmartRefreshLayout and a WidgetTopBar. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.study_activity_room_list. The
 * non-deprecated overloads supply DataBindingUtil's default component, and the deprecated ones
 * accept it as Object. A concrete subclass finds the views and passes them to the protected
 * constructor.
 */
package com.bralatec.module_study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bralatec.lib_common.widget.WidgetTopBar;
import com.bralatec.module_study.R;

public abstract class StudyActivityRoomListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final WidgetTopBar widgetTopBar;

  /**
   * The views arrive already found in the inflated tree and must be non-null. _localFieldCount is
   * the number of observable fields the subclass tracks.
   */
  protected StudyActivityRoomListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout,
      WidgetTopBar widgetTopBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.widgetTopBar = widgetTopBar;
  }

  @NonNull
  public static StudyActivityRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is null, LayoutInflater applies no parent layout params, and attachToRoot has no
    // effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static StudyActivityRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates study_activity_room_list and returns its binding. The type argument fixes the
    // returned binding type to this class.
    return ViewDataBinding.<StudyActivityRoomListBinding>inflateInternal(inflater, R.layout.study_activity_room_list, root, attachToRoot, component);
  }

  @NonNull
  public static StudyActivityRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static StudyActivityRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<StudyActivityRoomListBinding>inflateInternal(inflater, R.layout.study_activity_room_list, null, false, component);
  }

  public static StudyActivityRoomListBinding bind(@NonNull View view) {
    // For a view that was already inflated from study_activity_room_list, for example by
    // setContentView, this wraps it without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static StudyActivityRoomListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view's layout is study_activity_room_list.
    return (StudyActivityRoomListBinding)bind(component, view, R.layout.study_activity_room_list);
  }
}
