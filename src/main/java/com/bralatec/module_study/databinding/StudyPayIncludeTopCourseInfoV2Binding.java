/*
 * Abstract binding for the study_pay_include_top_course_info_v2 layout that gives direct access to
 * sixteen views. These are four LinearLayout groups, a RecyclerView and eleven TextViews covering
 * package price, discounts, integration discount, the integral figure, totals, order price and
 * coin sum. Each view is a final field set once by the protected constructor from an argument the
 * subclass has already cast. The static inflate overloads and bind create or attach an instance
 * through DataBindingUtil using this layout's resource id, so the subclass that matches the layout
 * is the one created.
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

public abstract class StudyPayIncludeTopCourseInfoV2Binding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout groupDataErrorNotShow;

    @NonNull
    public final android.widget.LinearLayout groupIntegral;

    @NonNull
    public final android.widget.LinearLayout groupPriceAll;

    @NonNull
    public final android.widget.LinearLayout groupViewsTop;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.TextView tvCourseOrderCoinSum;

    @NonNull
    public final android.widget.TextView tvCourseOrderPrice;

    @NonNull
    public final android.widget.TextView tvIntegral;

    @NonNull
    public final android.widget.TextView tvPriceAllSum;

    @NonNull
    public final android.widget.TextView tvPriceDiscount;

    @NonNull
    public final android.widget.TextView tvPriceDiscountSum;

    @NonNull
    public final android.widget.TextView tvPriceIntegrationDiscount;

    @NonNull
    public final android.widget.TextView tvPriceIntegrationDiscountSum;

    @NonNull
    public final android.widget.TextView tvPricePackage;

    @NonNull
    public final android.widget.TextView tvPricePackageTitle;

    @NonNull
    public final android.widget.TextView tvRealPriceAllTitle;

    /**
     * Takes sixteen view parameters in alphabetical field order; most are TextViews, so a swapped
     * pair compiles and only shows up as text landing in the wrong view.
     */
    protected StudyPayIncludeTopCourseInfoV2Binding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout groupDataErrorNotShow, android.widget.LinearLayout groupIntegral, android.widget.LinearLayout groupPriceAll, android.widget.LinearLayout groupViewsTop, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView tvCourseOrderCoinSum, android.widget.TextView tvCourseOrderPrice, android.widget.TextView tvIntegral, android.widget.TextView tvPriceAllSum, android.widget.TextView tvPriceDiscount, android.widget.TextView tvPriceDiscountSum, android.widget.TextView tvPriceIntegrationDiscount, android.widget.TextView tvPriceIntegrationDiscountSum, android.widget.TextView tvPricePackage, android.widget.TextView tvPricePackageTitle, android.widget.TextView tvRealPriceAllTitle) {
        // Registers the root and the count of observed fields with the base class before any view
        // field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.groupDataErrorNotShow = groupDataErrorNotShow;
        this.groupIntegral = groupIntegral;
        this.groupPriceAll = groupPriceAll;
        this.groupViewsTop = groupViewsTop;
        this.recyclerView = recyclerView;
        this.tvCourseOrderCoinSum = tvCourseOrderCoinSum;
        this.tvCourseOrderPrice = tvCourseOrderPrice;
        this.tvIntegral = tvIntegral;
        this.tvPriceAllSum = tvPriceAllSum;
        this.tvPriceDiscount = tvPriceDiscount;
        this.tvPriceDiscountSum = tvPriceDiscountSum;
        this.tvPriceIntegrationDiscount = tvPriceIntegrationDiscount;
        this.tvPriceIntegrationDiscountSum = tvPriceIntegrationDiscountSum;
        this.tvPricePackage = tvPricePackage;
        this.tvPricePackageTitle = tvPricePackageTitle;
        this.tvRealPriceAllTitle = tvRealPriceAllTitle;
    }

    @NonNull
    public static StudyPayIncludeTopCourseInfoV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.study_pay_include_top_course_info_v2, root, attachToRoot);
    }

    @NonNull
    public static StudyPayIncludeTopCourseInfoV2Binding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's XML layout parameters are not applied until the view is
        // added somewhere.
        return inflate(inflater, null, false);
    }

    public static StudyPayIncludeTopCourseInfoV2Binding bind(@NonNull View view) {
        // Finds or creates the binding with the default component and this layout's id rather than
        // reading the layout from the view.
        return (StudyPayIncludeTopCourseInfoV2Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.study_pay_include_top_course_info_v2);
    }
}
