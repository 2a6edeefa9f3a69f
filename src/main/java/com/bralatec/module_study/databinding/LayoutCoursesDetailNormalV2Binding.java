/*
 * Declares the view fields of the layout_courses_detail_normal_v2 layout and the static methods
 * that inflate it or bind to it. The constructor only stores each view or nested binding that a
 * concrete subclass passes in, and the lookup and rebinding work lies in ViewDataBinding and that
 * subclass. The inflate overloads build a new view tree, while bind attaches to a tree that
 * already exists. The forms without a component argument use DataBindingUtil's default component.
 */
package com.bralatec.module_study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.bralatec.lib_base.view.ChildViewPager;
import com.bralatec.lib_base.view.SlidingScaleTabLayout;
import com.bralatec.lib_common.widget.BackgroundFrameLayout;
import com.bralatec.module_study.R;

/**
 * Abstract, so instances come only from a subclass, obtained through the static inflate and bind
 * methods below.
 */
public abstract class LayoutCoursesDetailNormalV2Binding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final RTextView btnExchange;

    @NonNull
    public final ConstraintLayout clBottom;

    @NonNull
    public final RConstraintLayout clContent;

    @NonNull
    public final RConstraintLayout clTeacherInfo;

    @NonNull
    public final FrameLayout flVideoContainer;

    @NonNull
    public final BackgroundFrameLayout flVideoDetailTitle;

    @NonNull
    public final ImageView ivApplyNumber;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivCollect;

    @NonNull
    public final ImageView ivContact;

    @NonNull
    public final ImageView ivDramaCommentExpression;

    @NonNull
    public final RImageView ivTeacherPhoto;

    @NonNull
    public final ImageView ivVideoCollection;

    @NonNull
    public final ImageView ivVideoDetailMore;

    @NonNull
    public final ImageView ivVideoDetailNavBack;

    @NonNull
    public final LinearLayout layoutCourseContent;

    /**
     * A nested binding object rather than a view; the included layout's views are reached through
     * its own fields.
     */
    @NonNull
    public final StudyShowJoinGroupInfoBinding layoutJoinGroup;

    @NonNull
    public final LinearLayout layoutUnlockMask;

    @NonNull
    public final LinearLayout llCouponHint;

    @NonNull
    public final LinearLayout llDramaCommentInput;

    @NonNull
    public final RLinearLayout panelMain;

    @NonNull
    public final RecyclerView rvLabel;

    /**
     * Also a nested binding, for the included package layout, and its views are reached the same
     * way.
     */
    @NonNull
    public final StudyCourseDetailPackageSingleBinding studyCourseDetailTargetPackageSingle;

    @NonNull
    public final SlidingScaleTabLayout tabLayout;

    @NonNull
    public final RTextView tvAddOrViewCart;

    @NonNull
    public final RTextView tvApply;

    /**
     * Typed as LinearLayout, so text calls go to the views inside it, not to this field.
     */
    @NonNull
    public final LinearLayout tvApplyContainer;

    @NonNull
    public final TextView tvApplyNumber;

    @NonNull
    public final TextView tvCollect;

    @NonNull
    public final TextView tvContact;

    @NonNull
    public final TextView tvCouponHint;

    @NonNull
    public final RTextView tvDramaCommentContent;

    @NonNull
    public final TextView tvDramaCommentPost;

    @NonNull
    public final TextView tvLessonCount;

    @NonNull
    public final TextView tvLessonPrice;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOriginalPrice;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvTeacherInfo;

    @NonNull
    public final TextView tvTeacherName;

    @NonNull
    public final TextView tvTeacherTitle;

    @NonNull
    public final TextView tvVideoDetailTitle;

    @NonNull
    public final LinearLayout videoViewPlayerGrand;

    /**
     * A plain View, so only the View API applies to it.
     */
    @NonNull
    public final View viewBottomLine;

    @NonNull
    public final ChildViewPager viewPager;

    @NonNull
    public final RelativeLayout widgetTopBar;

    /**
     * Stores the arguments in parameter order. Callers pass views by position, so swapping two of
     * the same type still compiles but assigns the wrong view to a field. _localFieldCount tells
     * ViewDataBinding how many observed local fields to track.
     */
    protected LayoutCoursesDetailNormalV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBarLayout, RTextView btnExchange, ConstraintLayout clBottom,
        RConstraintLayout clContent, RConstraintLayout clTeacherInfo,
        FrameLayout flVideoContainer, BackgroundFrameLayout flVideoDetailTitle,
        ImageView ivApplyNumber, ImageView ivArrow, ImageView ivCollect, ImageView ivContact,
        ImageView ivDramaCommentExpression, RImageView ivTeacherPhoto, ImageView ivVideoCollection,
        ImageView ivVideoDetailMore, ImageView ivVideoDetailNavBack, LinearLayout layoutCourseContent,
        StudyShowJoinGroupInfoBinding layoutJoinGroup, LinearLayout layoutUnlockMask,
        LinearLayout llCouponHint, LinearLayout llDramaCommentInput, RLinearLayout panelMain,
        RecyclerView rvLabel, StudyCourseDetailPackageSingleBinding studyCourseDetailTargetPackageSingle,
        SlidingScaleTabLayout tabLayout, RTextView tvAddOrViewCart, RTextView tvApply,
        LinearLayout tvApplyContainer, TextView tvApplyNumber, TextView tvCollect,
        TextView tvContact, TextView tvCouponHint, RTextView tvDramaCommentContent,
        TextView tvDramaCommentPost, TextView tvLessonCount, TextView tvLessonPrice,
        TextView tvName, TextView tvOriginalPrice, TextView tvPrice, TextView tvTeacherInfo,
        TextView tvTeacherName, TextView tvTeacherTitle, TextView tvVideoDetailTitle,
        LinearLayout videoViewPlayerGrand, View viewBottomLine, ChildViewPager viewPager,
        RelativeLayout widgetTopBar) {
        // Java requires the superclass to be built first, before any field here is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.btnExchange = btnExchange;
        this.clBottom = clBottom;
        this.clContent = clContent;
        this.clTeacherInfo = clTeacherInfo;
        this.flVideoContainer = flVideoContainer;
        this.flVideoDetailTitle = flVideoDetailTitle;
        this.ivApplyNumber = ivApplyNumber;
        this.ivArrow = ivArrow;
        this.ivCollect = ivCollect;
        this.ivContact = ivContact;
        this.ivDramaCommentExpression = ivDramaCommentExpression;
        this.ivTeacherPhoto = ivTeacherPhoto;
        this.ivVideoCollection = ivVideoCollection;
        this.ivVideoDetailMore = ivVideoDetailMore;
        this.ivVideoDetailNavBack = ivVideoDetailNavBack;
        this.layoutCourseContent = layoutCourseContent;
        this.layoutJoinGroup = layoutJoinGroup;
        this.layoutUnlockMask = layoutUnlockMask;
        this.llCouponHint = llCouponHint;
        this.llDramaCommentInput = llDramaCommentInput;
        this.panelMain = panelMain;
        this.rvLabel = rvLabel;
        this.studyCourseDetailTargetPackageSingle = studyCourseDetailTargetPackageSingle;
        this.tabLayout = tabLayout;
        this.tvAddOrViewCart = tvAddOrViewCart;
        this.tvApply = tvApply;
        this.tvApplyContainer = tvApplyContainer;
        this.tvApplyNumber = tvApplyNumber;
        this.tvCollect = tvCollect;
        this.tvContact = tvContact;
        this.tvCouponHint = tvCouponHint;
        this.tvDramaCommentContent = tvDramaCommentContent;
        this.tvDramaCommentPost = tvDramaCommentPost;
        this.tvLessonCount = tvLessonCount;
        this.tvLessonPrice = tvLessonPrice;
        this.tvName = tvName;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvPrice = tvPrice;
        this.tvTeacherInfo = tvTeacherInfo;
        this.tvTeacherName = tvTeacherName;
        this.tvTeacherTitle = tvTeacherTitle;
        this.tvVideoDetailTitle = tvVideoDetailTitle;
        this.videoViewPlayerGrand = videoViewPlayerGrand;
        this.viewBottomLine = viewBottomLine;
        this.viewPager = viewPager;
        this.widgetTopBar = widgetTopBar;
    }

    /**
     * Inflates a new tree with the default component. With attachToRoot false, a non-null root
     * only supplies layout parameters; with true, the new views are added to root.
     */
    @NonNull
    public static LayoutCoursesDetailNormalV2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated form that takes the component as Object. It inflates
     * layout_courses_detail_normal_v2 through inflateInternal, whose type argument fixes the
     * return type.
     */
    @NonNull
    @Deprecated
    public static LayoutCoursesDetailNormalV2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutCoursesDetailNormalV2Binding>inflateInternal(inflater, R.layout.layout_courses_detail_normal_v2, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attach, using the default component.
     */
    @NonNull
    public static LayoutCoursesDetailNormalV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutCoursesDetailNormalV2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and false, so the returned root has no parent and gets no layout
        // parameters from one.
        return ViewDataBinding.<LayoutCoursesDetailNormalV2Binding>inflateInternal(inflater, R.layout.layout_courses_detail_normal_v2, null, false, component);
    }

    /**
     * Attaches to an existing view instead of inflating; the view is expected to be the root of a
     * tree inflated from layout_courses_detail_normal_v2.
     */
    public static LayoutCoursesDetailNormalV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCoursesDetailNormalV2Binding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast throws ClassCastException if bind returns a binding of another class.
        return (LayoutCoursesDetailNormalV2Binding)bind(component, view, R.layout.layout_courses_detail_normal_v2);
    }
}
