/*
 * Gives typed access to the welfare V2 screen's coupon frame, countdown layout, refresh layout and
 * course list. It offers one static inflate helper that loads study_activity_welfare_v2 through
 * DataBindingUtil. The subclass fills all four final fields once in its constructor.
 */
package com.bralatec.module_study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_study.R;

public abstract class StudyActivityWelfareV2Binding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout flCoupon;

    @NonNull
    public final com.bralatec.module_study.view.CouponCountDownLayout couponCountDownLayout;

    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCourse;

    /**
     * The parameter order has to follow the subclass's bindings[1]..bindings[4] casts.
     */
    protected StudyActivityWelfareV2Binding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout flCoupon, com.bralatec.module_study.view.CouponCountDownLayout couponCountDownLayout, com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout, androidx.recyclerview.widget.RecyclerView rvCourse) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flCoupon = flCoupon;
        this.couponCountDownLayout = couponCountDownLayout;
        this.smartRefreshLayout = smartRefreshLayout;
        this.rvCourse = rvCourse;
    }

    @NonNull
    public static StudyActivityWelfareV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The result is typed to this class, and its root view is available from getRoot.
        return DataBindingUtil.inflate(inflater, R.layout.study_activity_welfare_v2, root, attachToRoot);
    }
}
