/*
 * Exposes the twenty-one views of the order detail layout as public final fields, typed as
 * TextView, LinearLayout, ImageView or plain View. The protected constructor fills them once from
 * views a concrete subclass has already located. The static inflate overloads create the tree from
 * study_layout_order_detailed, and bind returns the binding for an existing root of that layout.
 * Callers hold one of these objects and read or change the views through its fields.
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

public abstract class StudyLayoutOrderDetailedBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView btnClose;

    @NonNull
    public final android.widget.LinearLayout flCoupon;

    @NonNull
    public final android.widget.LinearLayout flIntegration;

    @NonNull
    public final android.widget.LinearLayout flPackagePreferential;

    @NonNull
    public final android.widget.LinearLayout flSurplusIntegral;

    @NonNull
    public final android.widget.LinearLayout flTotalPrice;

    @NonNull
    public final android.widget.ImageView ivIntegrationSelect;

    @NonNull
    public final android.widget.LinearLayout llCouponValue;

    @NonNull
    public final android.widget.LinearLayout llIntegration;

    @NonNull
    public final android.widget.LinearLayout llMaxCouponValue;

    @NonNull
    public final android.widget.TextView noCoupon;

    @NonNull
    public final android.widget.TextView tvAvailableIntegration;

    @NonNull
    public final android.widget.TextView tvCouponValue;

    @NonNull
    public final android.widget.TextView tvCoursePrice;

    @NonNull
    public final android.widget.TextView tvIntegration;

    @NonNull
    public final android.widget.TextView tvIntegrationBalance;

    @NonNull
    public final android.widget.TextView tvSurplusIntegral;

    @NonNull
    public final android.widget.TextView tvTotalPrice;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final android.view.View viewLine;

    @NonNull
    public final android.widget.TextView tvMaxCouponValue;

    @NonNull
    public final android.widget.TextView tvPackagePreferential;

    /**
     * The parameters are mostly in alphabetical order, not the order of the views in the tree, so
     * the subclass must pass each lookup slot to the matching position. Swapping two arguments of
     * the same type compiles and puts the wrong view in a field, with no error. _localFieldCount
     * is the number of observed fields handed to ViewDataBinding.
     */
    protected StudyLayoutOrderDetailedBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnClose, android.widget.LinearLayout flCoupon, android.widget.LinearLayout flIntegration, android.widget.LinearLayout flPackagePreferential, android.widget.LinearLayout flSurplusIntegral, android.widget.LinearLayout flTotalPrice, android.widget.ImageView ivIntegrationSelect, android.widget.LinearLayout llCouponValue, android.widget.LinearLayout llIntegration, android.widget.LinearLayout llMaxCouponValue, android.widget.TextView noCoupon, android.widget.TextView tvAvailableIntegration, android.widget.TextView tvCouponValue, android.widget.TextView tvCoursePrice, android.widget.TextView tvIntegration, android.widget.TextView tvIntegrationBalance, android.widget.TextView tvSurplusIntegral, android.widget.TextView tvTotalPrice, android.view.View viewLine, android.widget.TextView tvMaxCouponValue, android.widget.TextView tvPackagePreferential) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.flCoupon = flCoupon;
        this.flIntegration = flIntegration;
        this.flPackagePreferential = flPackagePreferential;
        this.flSurplusIntegral = flSurplusIntegral;
        this.flTotalPrice = flTotalPrice;
        this.ivIntegrationSelect = ivIntegrationSelect;
        this.llCouponValue = llCouponValue;
        this.llIntegration = llIntegration;
        this.llMaxCouponValue = llMaxCouponValue;
        this.noCoupon = noCoupon;
        this.tvAvailableIntegration = tvAvailableIntegration;
        this.tvCouponValue = tvCouponValue;
        this.tvCoursePrice = tvCoursePrice;
        this.tvIntegration = tvIntegration;
        this.tvIntegrationBalance = tvIntegrationBalance;
        this.tvSurplusIntegral = tvSurplusIntegral;
        this.tvTotalPrice = tvTotalPrice;
        this.viewLine = viewLine;
        this.tvMaxCouponValue = tvMaxCouponValue;
        this.tvPackagePreferential = tvPackagePreferential;
    }

    @NonNull
    public static StudyLayoutOrderDetailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tree is added to root. With false, root (if given) only
        // supplies layout parameters, and the caller adds the view.
        return DataBindingUtil.inflate(inflater, R.layout.study_layout_order_detailed, root, attachToRoot);
    }

    @NonNull
    public static StudyLayoutOrderDetailedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root in a container.
        return inflate(inflater, null, false);
    }

    public static StudyLayoutOrderDetailedBinding bind(@NonNull View view) {
        // Finds or creates the binding through the default component's mapper for this layout id.
        // The cast throws ClassCastException if the mapper returns a binding of another class.
        return (StudyLayoutOrderDetailedBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.study_layout_order_detailed);
    }
}
