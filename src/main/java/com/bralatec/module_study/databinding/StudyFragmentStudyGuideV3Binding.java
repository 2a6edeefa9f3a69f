/*
 * Holds typed references to fourteen views of the study_fragment_study_guide_v3 layout and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Every factory ends in a ViewDataBinding library entry point with the same layout id, so the
 * object returned is whichever concrete binding the library pairs with that id. The overloads
 * without a component argument pass in DataBindingUtil.getDefaultComponent() and then delegate to
 * their deprecated counterparts, so both routes share one path.
 */
package com.bralatec.module_study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bralatec.lib_common.widget.RadiusCardView;
import com.bralatec.module_study.R;
import com.youth.banner.Banner;

/**
 * Abstract so callers can hold this type while a subclass supplies the binding lifecycle. Every
 * view field is final and set once in the constructor, so it points at the same view for the life
 * of the binding.
 */
public abstract class StudyFragmentStudyGuideV3Binding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final Banner banner;
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final FrameLayout flCoupon;
    @NonNull
    public final ImageView ivAssistantImage;
    @NonNull
    public final ImageView ivCoupon;
    @NonNull
    public final ImageView ivTopBg;
    @NonNull
    public final FrameLayout layoutAssistant;
    @NonNull
    public final Toolbar llTop;
    @NonNull
    public final RadiusCardView rcvContent;
    @NonNull
    public final RecyclerView rvModules;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final CollapsingToolbarLayout toolbarParent;
    @NonNull
    public final RTextView tvBannerIndicator;
    /**
     * Stores each view the subclass has already resolved. Parameters follow the fields in
     * alphabetical order, and the subclass must pass its arguments in exactly that order. Several
     * share a type (four ImageViews, two FrameLayouts), so a swapped argument would still compile
     * but would point a field at the wrong view.
     */
    protected StudyFragmentStudyGuideV3Binding(Object _bindingComponent, View _root,
        int _localFieldCount, AppBarLayout appBarLayout, Banner banner, ImageView btnClose,
        FrameLayout flCoupon, ImageView ivAssistantImage, ImageView ivCoupon, ImageView ivTopBg,
        FrameLayout layoutAssistant, Toolbar llTop, RadiusCardView rcvContent,
        RecyclerView rvModules, SmartRefreshLayout smartRefreshLayout,
        CollapsingToolbarLayout toolbarParent, RTextView tvBannerIndicator) {
        // The local field count is how many observable fields the binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.banner = banner;
        this.btnClose = btnClose;
        this.flCoupon = flCoupon;
        this.ivAssistantImage = ivAssistantImage;
        this.ivCoupon = ivCoupon;
        this.ivTopBg = ivTopBg;
        this.layoutAssistant = layoutAssistant;
        this.llTop = llTop;
        this.rcvContent = rcvContent;
        this.rvModules = rvModules;
        this.smartRefreshLayout = smartRefreshLayout;
        this.toolbarParent = toolbarParent;
        this.tvBannerIndicator = tvBannerIndicator;
    }

    /**
     * Use this overload when a parent is known: root supplies the layout parameters, and
     * attachToRoot decides whether the inflated view is also added to it.
     */
    @NonNull
    public static StudyFragmentStudyGuideV3Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StudyFragmentStudyGuideV3Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id here must match the one used in bind, or the two routes would produce
        // bindings for different layouts.
        return ViewDataBinding.<StudyFragmentStudyGuideV3Binding>inflateInternal(inflater, R.layout.study_fragment_study_guide_v3, root, attachToRoot, component);
    }

    /**
     * Delegates to the overload that passes a null parent with attachToRoot false. The returned
     * root therefore gets no layout parameters from a container, and the caller must add it to
     * one.
     */
    @NonNull
    public static StudyFragmentStudyGuideV3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StudyFragmentStudyGuideV3Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<StudyFragmentStudyGuideV3Binding>inflateInternal(inflater, R.layout.study_fragment_study_guide_v3, null, false, component);
    }

    /**
     * For a view already inflated from study_fragment_study_guide_v3 by other means. The cast
     * relies on the library returning this binding type for that layout id.
     */
    public static StudyFragmentStudyGuideV3Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StudyFragmentStudyGuideV3Binding bind(@NonNull View view,
        @Nullable Object component) {
        return (StudyFragmentStudyGuideV3Binding)bind(component, view, R.layout.study_fragment_study_guide_v3);
    }
}
