/*
 * Gives typed access to twelve views of the main_fragment_home_v2 layout. These are a root
 * FrameLayout, a CustomCoordinatorLayout and an AppBarLayoutEx. The app bar area holds a title
 * ConstraintLayout with a TextView and a search ImageView, plus a LinearLayout, a plain View, a
 * MyTabLayout and a FrameLayout wrapping a RadiusCardView with a MyViewPager2. The static
 * factories either inflate that layout or wrap a view already inflated from it. Overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent() on to their counterparts. All
 * paths end in ViewDataBinding.inflateInternal or bind with R.layout.main_fragment_home_v2. The
 * class is abstract; MainFragmentHomeV2BindingImpl supplies the views through the protected
 * constructor.
 */
package com.bralatec.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.MyViewPager2;

import com.google.android.material.tabs.MyTabLayout;
import com.bralatec.lib_common.widget.RadiusCardView;
import com.bralatec.module_main.R;
import com.bralatec.module_main.ui.AppBarLayoutEx;
import com.bralatec.module_main.ui.CustomCoordinatorLayout;

@SuppressWarnings("unused")
public abstract class MainFragmentHomeV2Binding extends ViewDataBinding {

    @NonNull
    public final AppBarLayoutEx appBar;
    @NonNull
    public final View barOffset;
    @NonNull
    public final ConstraintLayout flMainHomeTitle;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final FrameLayout layoutRadiusCardViewHomeParent;
    @NonNull
    public final LinearLayout llTitleContainer;
    @NonNull
    public final CustomCoordinatorLayout mainContent;
    @NonNull
    public final FrameLayout mainRoot;
    @NonNull
    public final RadiusCardView radiusCardViewHome;
    @NonNull
    public final MyTabLayout tbMainHomeTopTab;
    @NonNull
    public final TextView tvSlogan;
    @NonNull
    public final MyViewPager2 vp2MainHome;

    /**
     * Takes the twelve views already resolved by a subclass and fixes them in final fields.
     * _localFieldCount is forwarded to ViewDataBinding as the number of observed fields.
     */
    protected MainFragmentHomeV2Binding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayoutEx appBar, View barOffset, ConstraintLayout flMainHomeTitle, ImageView ivSearch, FrameLayout layoutRadiusCardViewHomeParent, LinearLayout llTitleContainer, CustomCoordinatorLayout mainContent, FrameLayout mainRoot, RadiusCardView radiusCardViewHome, MyTabLayout tbMainHomeTopTab, TextView tvSlogan, MyViewPager2 vp2MainHome) {
        super(_bindingComponent, _root, _localFieldCount);

        this.appBar = appBar;
        this.barOffset = barOffset;
        this.flMainHomeTitle = flMainHomeTitle;
        this.ivSearch = ivSearch;
        this.layoutRadiusCardViewHomeParent = layoutRadiusCardViewHomeParent;
        this.llTitleContainer = llTitleContainer;
        this.mainContent = mainContent;
        this.mainRoot = mainRoot;
        this.radiusCardViewHome = radiusCardViewHome;
        this.tbMainHomeTopTab = tbMainHomeTopTab;
        this.tvSlogan = tvSlogan;
        this.vp2MainHome = vp2MainHome;
    }

    @NonNull
    public static MainFragmentHomeV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Use this form when a parent container is at hand; attachToRoot decides whether the
        // inflated tree is added to root right away.
        return MainFragmentHomeV2Binding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainFragmentHomeV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate paths reach this call or the one below with the same layout id, so callers
        // get the same view tree whichever overload they choose.
        return ViewDataBinding.<MainFragmentHomeV2Binding>inflateInternal(inflater, R.layout.main_fragment_home_v2, root, attachToRoot, component);
    }

    @NonNull
    public static MainFragmentHomeV2Binding inflate(@NonNull LayoutInflater inflater) {
        return MainFragmentHomeV2Binding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainFragmentHomeV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root view gets no parent layout params until the caller adds
        // it to a container.
        return ViewDataBinding.<MainFragmentHomeV2Binding>inflateInternal(inflater, R.layout.main_fragment_home_v2, null, false, component);
    }

    public static MainFragmentHomeV2Binding bind(@NonNull View view) {
        return MainFragmentHomeV2Binding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainFragmentHomeV2Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the library returning a MainFragmentHomeV2Binding for this layout id,
        // so view is expected to be the root of an inflated main_fragment_home_v2 layout.
        return (MainFragmentHomeV2Binding)bind(component, view, R.layout.main_fragment_home_v2);
    }
}
