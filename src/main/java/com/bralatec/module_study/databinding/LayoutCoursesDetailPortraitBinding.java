/*
 * Declares typed public references to the views of the portrait course-detail layout, plus static
 * entry points that produce such a binding, either by inflating layout_courses_detail_portrait or
 * by attaching to a root view that is already inflated. The abstract class only stores what its
 * subclass constructor hands it; finding the views in the tree and the rebind logic live in the
 * subclass. The inflate and bind overloads without a component fetch DataBindingUtil's default
 * component and pass it to the deprecated overloads that take one as an Object.
 */
package com.bralatec.module_study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_study.R;

public abstract class LayoutCoursesDetailPortraitBinding extends ViewDataBinding {

    /**
     * Each view field is final and assigned once in the constructor from the subclass's mapped
     * slots, so it never changes for the life of the binding.
     */
    @NonNull
    public final com.ruffian.library.widget.RTextView btnBuy;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clBottom;

    @NonNull
    public final android.widget.ImageView ivApplyNumber;

    @NonNull
    public final android.widget.ImageView ivCloseViewPager;

    @NonNull
    public final android.widget.ImageView ivContact;

    @NonNull
    public final android.widget.ImageView ivDramaCommentExpression;

    @NonNull
    public final android.widget.ImageView ivShare;

    @NonNull
    public final android.widget.ImageView ivVideoDetailNavBack;

    @NonNull
    public final android.widget.ImageView ivWish;

    @NonNull
    public final android.widget.LinearLayout llCatalog;

    @NonNull
    public final android.widget.LinearLayout llComment;

    @NonNull
    public final android.widget.LinearLayout llDramaCommentInput;

    @NonNull
    public final android.widget.LinearLayout llIntroduce;

    @NonNull
    public final android.widget.LinearLayout llRecommend;

    @NonNull
    public final com.ruffian.library.widget.RLinearLayout llViewPagerParent;

    @NonNull
    public final android.widget.LinearLayout llWish;

    @NonNull
    public final com.bralatec.lib_base.view.SlidingScaleTabLayout tabLayout;

    @NonNull
    public final com.ruffian.library.widget.RTextView tvAddOrViewCart;

    @NonNull
    public final com.ruffian.library.widget.RTextView tvApply;

    /**
     * Named like a text view but typed as a LinearLayout, so only container APIs are available on
     * it.
     */
    @NonNull
    public final android.widget.LinearLayout tvApplyContainer;

    @NonNull
    public final android.widget.TextView tvApplyNumber;

    @NonNull
    public final android.widget.TextView tvBottomLessonPrice;

    @NonNull
    public final android.widget.TextView tvBottomPrice;

    @NonNull
    public final com.ruffian.library.widget.RTextView tvDramaCommentContent;

    @NonNull
    public final android.widget.TextView tvDramaCommentPost;

    @NonNull
    public final android.widget.TextView tvLessonCount;

    @NonNull
    public final android.widget.TextView tvLessonPrice;

    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.widget.TextView tvPrice;

    @NonNull
    public final android.widget.TextView tvVideoDetailTitle;

    /**
     * Typed as AppCompatTextView rather than the plain TextView used by the other text fields, so
     * AppCompat text APIs can be called on it directly.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvWish;

    @NonNull
    public final com.bralatec.module_study.view.CourseVideoView videoView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout videoViewPlayerParent;

    @NonNull
    public final android.view.View viewBottomLine;

    @NonNull
    public final com.bralatec.lib_base.view.ChildViewPager viewPagerPortrait;

    /**
     * _localFieldCount sizes the base class's table of observed fields, and the portrait subclass
     * passes 0. Every view argument is stored as given, so the parameter order must match the
     * subclass's casts one for one.
     */
    protected LayoutCoursesDetailPortraitBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ruffian.library.widget.RTextView btnBuy
        , androidx.constraintlayout.widget.ConstraintLayout clBottom
        , android.widget.ImageView ivApplyNumber
        , android.widget.ImageView ivCloseViewPager
        , android.widget.ImageView ivContact
        , android.widget.ImageView ivDramaCommentExpression
        , android.widget.ImageView ivShare
        , android.widget.ImageView ivVideoDetailNavBack
        , android.widget.ImageView ivWish
        , android.widget.LinearLayout llCatalog
        , android.widget.LinearLayout llComment
        , android.widget.LinearLayout llDramaCommentInput
        , android.widget.LinearLayout llIntroduce
        , android.widget.LinearLayout llRecommend
        , com.ruffian.library.widget.RLinearLayout llViewPagerParent
        , android.widget.LinearLayout llWish
        , com.bralatec.lib_base.view.SlidingScaleTabLayout tabLayout
        , com.ruffian.library.widget.RTextView tvAddOrViewCart
        , com.ruffian.library.widget.RTextView tvApply
        , android.widget.LinearLayout tvApplyContainer
        , android.widget.TextView tvApplyNumber
        , android.widget.TextView tvBottomLessonPrice
        , android.widget.TextView tvBottomPrice
        , com.ruffian.library.widget.RTextView tvDramaCommentContent
        , android.widget.TextView tvDramaCommentPost
        , android.widget.TextView tvLessonCount
        , android.widget.TextView tvLessonPrice
        , android.widget.TextView tvName
        , android.widget.TextView tvPrice
        , android.widget.TextView tvVideoDetailTitle
        , androidx.appcompat.widget.AppCompatTextView tvWish
        , com.bralatec.module_study.view.CourseVideoView videoView
        , androidx.constraintlayout.widget.ConstraintLayout videoViewPlayerParent
        , android.view.View viewBottomLine
        , com.bralatec.lib_base.view.ChildViewPager viewPagerPortrait
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBuy = btnBuy;
        this.clBottom = clBottom;
        this.ivApplyNumber = ivApplyNumber;
        this.ivCloseViewPager = ivCloseViewPager;
        this.ivContact = ivContact;
        this.ivDramaCommentExpression = ivDramaCommentExpression;
        this.ivShare = ivShare;
        this.ivVideoDetailNavBack = ivVideoDetailNavBack;
        this.ivWish = ivWish;
        this.llCatalog = llCatalog;
        this.llComment = llComment;
        this.llDramaCommentInput = llDramaCommentInput;
        this.llIntroduce = llIntroduce;
        this.llRecommend = llRecommend;
        this.llViewPagerParent = llViewPagerParent;
        this.llWish = llWish;
        this.tabLayout = tabLayout;
        this.tvAddOrViewCart = tvAddOrViewCart;
        this.tvApply = tvApply;
        this.tvApplyContainer = tvApplyContainer;
        this.tvApplyNumber = tvApplyNumber;
        this.tvBottomLessonPrice = tvBottomLessonPrice;
        this.tvBottomPrice = tvBottomPrice;
        this.tvDramaCommentContent = tvDramaCommentContent;
        this.tvDramaCommentPost = tvDramaCommentPost;
        this.tvLessonCount = tvLessonCount;
        this.tvLessonPrice = tvLessonPrice;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvVideoDetailTitle = tvVideoDetailTitle;
        this.tvWish = tvWish;
        this.videoView = videoView;
        this.videoViewPlayerParent = videoViewPlayerParent;
        this.viewBottomLine = viewBottomLine;
        this.viewPagerPortrait = viewPagerPortrait;
    }

    @NonNull
    public static LayoutCoursesDetailPortraitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutCoursesDetailPortraitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutCoursesDetailPortraitBinding>inflateInternal(inflater, R.layout.layout_courses_detail_portrait, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutCoursesDetailPortraitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutCoursesDetailPortraitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutCoursesDetailPortraitBinding>inflateInternal(inflater, R.layout.layout_courses_detail_portrait, null, false, component);
    }

    /**
     * Expects the root view of an already inflated layout_courses_detail_portrait and returns the
     * binding for it.
     */
    public static LayoutCoursesDetailPortraitBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCoursesDetailPortraitBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutCoursesDetailPortraitBinding)bind(component, view, R.layout.layout_courses_detail_portrait);
    }
}
