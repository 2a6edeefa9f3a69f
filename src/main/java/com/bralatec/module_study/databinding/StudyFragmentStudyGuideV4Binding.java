/*
 * Exposes thirteen views of the study_fragment_study_guide_v4 layout as final typed fields, plus
 * static factories that inflate the layout or wrap an existing inflated view. Each factory passes
 * R.layout.study_fragment_study_guide_v4 to the ViewDataBinding library, which builds and returns
 * the concrete binding. The component-free overloads pass DataBindingUtil.getDefaultComponent()
 * into the deprecated overloads that take a component, so there is a single path per operation.
 */
package com.bralatec.module_study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.bralatec.lib_common.widget.RadiusCardView;
import com.bralatec.lib_common.widget.RefreshSlideLayout;
import com.bralatec.module_study.R;

/**
 * Callers program against this abstract type. A subclass supplies the resolved views through the
 * constructor and handles rebinding.
 */
public abstract class StudyFragmentStudyGuideV4Binding extends ViewDataBinding {

    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final FrameLayout flCoupon;
    /**
     * Typed as a plain View rather than a Guideline, so only View methods are available on it.
     */
    @NonNull
    public final View gLine1;
    @NonNull
    public final Guideline gLine2;
    @NonNull
    public final ImageView ivAssistantImage;
    @NonNull
    public final ImageView ivCoupon;
    @NonNull
    public final ImageView ivTabBg;
    @NonNull
    public final FrameLayout layoutAssistant;
    @NonNull
    public final RadiusCardView radiusCardViewHome;
    @NonNull
    public final RefreshSlideLayout refreshSlideLayout;
    @NonNull
    public final TextView tvFamousTeacher;
    @NonNull
    public final TextView tvSpecial;
    @NonNull
    public final ViewPager2 viewpager;
    /**
     * The view parameters follow the alphabetical order of the fields, and the subclass must keep
     * that order. Four ImageViews, two FrameLayouts and two TextViews share types, so a misplaced
     * argument compiles silently and binds the wrong view.
     */
    protected StudyFragmentStudyGuideV4Binding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView btnClose, FrameLayout flCoupon, View gLine1,
        Guideline gLine2, ImageView ivAssistantImage, ImageView ivCoupon, ImageView ivTabBg,
        FrameLayout layoutAssistant, RadiusCardView radiusCardViewHome,
        RefreshSlideLayout refreshSlideLayout, TextView tvFamousTeacher, TextView tvSpecial,
        ViewPager2 viewpager) {
        // The subclass passes 0 here, as it tracks no observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.flCoupon = flCoupon;
        this.gLine1 = gLine1;
        this.gLine2 = gLine2;
        this.ivAssistantImage = ivAssistantImage;
        this.ivCoupon = ivCoupon;
        this.ivTabBg = ivTabBg;
        this.layoutAssistant = layoutAssistant;
        this.radiusCardViewHome = radiusCardViewHome;
        this.refreshSlideLayout = refreshSlideLayout;
        this.tvFamousTeacher = tvFamousTeacher;
        this.tvSpecial = tvSpecial;
        this.viewpager = viewpager;
    }

    /**
     * root provides layout parameters for the inflated view; with attachToRoot true the view is
     * also added to root.
     */
    @NonNull
    public static StudyFragmentStudyGuideV4Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StudyFragmentStudyGuideV4Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both inflate paths and bind use the same layout id, so every factory yields a binding
        // for the same layout.
        return ViewDataBinding.<StudyFragmentStudyGuideV4Binding>inflateInternal(inflater, R.layout.study_fragment_study_guide_v4, root, attachToRoot, component);
    }

    /**
     * Ends in inflateInternal with a null parent and attachToRoot false, so the caller must attach
     * the returned root to a container.
     */
    @NonNull
    public static StudyFragmentStudyGuideV4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StudyFragmentStudyGuideV4Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<StudyFragmentStudyGuideV4Binding>inflateInternal(inflater, R.layout.study_fragment_study_guide_v4, null, false, component);
    }

    /**
     * Wraps a view already inflated from study_fragment_study_guide_v4. The cast assumes the
     * library returns this binding type for that layout id.
     */
    public static StudyFragmentStudyGuideV4Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StudyFragmentStudyGuideV4Binding bind(@NonNull View view,
        @Nullable Object component) {
        return (StudyFragmentStudyGuideV4Binding)bind(component, view, R.layout.study_fragment_study_guide_v4);
    }
}
