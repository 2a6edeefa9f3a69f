/*
 * Exposes the views of the study_activity_chat_partner_teacher_home_page layout as typed final
 * fields, so screen code reaches each widget without looking it up by id. The static inflate
 * methods build a new view tree from that layout, and bind attaches to a tree that already exists.
 * Both paths go through ViewDataBinding, which creates the concrete subclass; that subclass fills
 * these fields through the protected constructor. Once created, the binding holds only view
 * references tied to one root view.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.enjoytoday.shadow.ShadowLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bralatec.module_study.R;
import com.youth.banner.Banner;

public abstract class StudyActivityChatPartnerTeacherHomePageBinding extends ViewDataBinding {
  /**
   * The 31 fields below are each set once in the constructor and never reassigned. Each refers to
   * the view that has the corresponding id in the layout; for example, banner holds the view whose
   * id is R.id.banner.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final CoordinatorLayout layoutCooRoot;

  @NonNull
  public final LinearLayout linApply;

  @NonNull
  public final RLinearLayout llAge;

  @NonNull
  public final RLinearLayout llNumber;

  @NonNull
  public final RLinearLayout llUniversity;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppBarLayout studyAppBar;

  @NonNull
  public final RConstraintLayout studyConPause;

  @NonNull
  public final RImageView studyIvAvatar;

  @NonNull
  public final ImageView studyIvBack;

  @NonNull
  public final ImageView studyIvEdit;

  @NonNull
  public final ImageView studyIvLvl;

  @NonNull
  public final ImageView studyIvPause;

  @NonNull
  public final ImageView studyIvPlayRecord;

  @NonNull
  public final ImageView studyIvShare;

  @NonNull
  public final RImageView studyIvSmallAvatar;

  @NonNull
  public final LinearLayout studyLinTitleBar;

  @NonNull
  public final ViewPager2 studyPager;

  @NonNull
  public final ShadowLayout studyShadowInfo;

  @NonNull
  public final TabLayout studyTab;

  @NonNull
  public final Toolbar studyToolbar;

  @NonNull
  public final TextView studyTvName;

  @NonNull
  public final TextView studyTvNameAtTitleBar;

  @NonNull
  public final TextView studyTvSchool;

  @NonNull
  public final TextView studyTvStudentCount;

  @NonNull
  public final TextView studyTvTeachYears;

  @NonNull
  public final TextView studyTvTimeLeft;

  /**
   * Typed as plain View, so only View methods can be used on it without a cast; the same holds for
   * viewBottom.
   */
  @NonNull
  public final View studyViewCheckVisible;

  @NonNull
  public final RTextView tvApply;

  @NonNull
  public final View viewBottom;

  /**
   * Parameters come in the same order as the field declarations, and a subclass must pass them in
   * that order or views land in the wrong fields. _localFieldCount is the number of observable
   * objects the binding tracks, and it is handed straight to ViewDataBinding.
   */
  protected StudyActivityChatPartnerTeacherHomePageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner banner, CoordinatorLayout layoutCooRoot, LinearLayout linApply,
      RLinearLayout llAge, RLinearLayout llNumber, RLinearLayout llUniversity,
      SmartRefreshLayout smartRefreshLayout, AppBarLayout studyAppBar,
      RConstraintLayout studyConPause, RImageView studyIvAvatar, ImageView studyIvBack,
      ImageView studyIvEdit, ImageView studyIvLvl, ImageView studyIvPause,
      ImageView studyIvPlayRecord, ImageView studyIvShare, RImageView studyIvSmallAvatar,
      LinearLayout studyLinTitleBar, ViewPager2 studyPager, ShadowLayout studyShadowInfo,
      TabLayout studyTab, Toolbar studyToolbar, TextView studyTvName, TextView studyTvNameAtTitleBar,
      TextView studyTvSchool, TextView studyTvStudentCount, TextView studyTvTeachYears,
      TextView studyTvTimeLeft, View studyViewCheckVisible, RTextView tvApply, View viewBottom) {
    // ViewDataBinding records the component and root here; the view fields are assigned only
    // afterwards, so they are still unset while the superclass constructor runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.layoutCooRoot = layoutCooRoot;
    this.linApply = linApply;
    this.llAge = llAge;
    this.llNumber = llNumber;
    this.llUniversity = llUniversity;
    this.smartRefreshLayout = smartRefreshLayout;
    this.studyAppBar = studyAppBar;
    this.studyConPause = studyConPause;
    this.studyIvAvatar = studyIvAvatar;
    this.studyIvBack = studyIvBack;
    this.studyIvEdit = studyIvEdit;
    this.studyIvLvl = studyIvLvl;
    this.studyIvPause = studyIvPause;
    this.studyIvPlayRecord = studyIvPlayRecord;
    this.studyIvShare = studyIvShare;
    this.studyIvSmallAvatar = studyIvSmallAvatar;
    this.studyLinTitleBar = studyLinTitleBar;
    this.studyPager = studyPager;
    this.studyShadowInfo = studyShadowInfo;
    this.studyTab = studyTab;
    this.studyToolbar = studyToolbar;
    this.studyTvName = studyTvName;
    this.studyTvNameAtTitleBar = studyTvNameAtTitleBar;
    this.studyTvSchool = studyTvSchool;
    this.studyTvStudentCount = studyTvStudentCount;
    this.studyTvTeachYears = studyTvTeachYears;
    this.studyTvTimeLeft = studyTvTimeLeft;
    this.studyViewCheckVisible = studyViewCheckVisible;
    this.tvApply = tvApply;
    this.viewBottom = viewBottom;
  }

  /**
   * Uses the default DataBindingComponent, which is null unless one was installed with
   * DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static StudyActivityChatPartnerTeacherHomePageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StudyActivityChatPartnerTeacherHomePageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root, if given, only
    // supplies layout parameters for the new view.
    return ViewDataBinding.<StudyActivityChatPartnerTeacherHomePageBinding>inflateInternal(inflater, R.layout.study_activity_chat_partner_teacher_home_page, root, attachToRoot, component);
  }

  @NonNull
  public static StudyActivityChatPartnerTeacherHomePageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root view has no parent and no layout
    // parameters from one, and the caller must attach it, for example with setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StudyActivityChatPartnerTeacherHomePageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<StudyActivityChatPartnerTeacherHomePageBinding>inflateInternal(inflater, R.layout.study_activity_chat_partner_teacher_home_page, null, false, component);
  }

  /**
   * For a view tree already inflated from this layout, so the fields point at existing views
   * rather than new ones.
   */
  @NonNull
  public static StudyActivityChatPartnerTeacherHomePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StudyActivityChatPartnerTeacherHomePageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The three-argument bind resolves to ViewDataBinding's protected static bind, not to an
    // overload in this class, and its result is cast because that method returns the base type.
    return (StudyActivityChatPartnerTeacherHomePageBinding)bind(component, view, R.layout.study_activity_chat_partner_teacher_home_page);
  }
}
