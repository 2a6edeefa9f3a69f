/*
 * Holds typed references to the nine id-bearing views of study_layout_order_package_info, among
 * them a RecyclerView, and offers inflate and bind entry points. Both routes pass that layout id
 * to DataBindingUtil, which builds the concrete binding and fills these final fields once through
 * the protected constructor. The fields are read-only and marked non-null, so callers use them
 * directly after inflation.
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

public abstract class StudyLayoutOrderPackageInfoBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivImage;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvInterests;

    @NonNull
    public final android.widget.TextView tvNumber;

    @NonNull
    public final android.widget.TextView tvPackageName;

    @NonNull
    public final android.widget.TextView tvPackagePrice;

    @NonNull
    public final android.widget.TextView tvPayCoin;

    @NonNull
    public final android.widget.TextView tvPayPrice;

    @NonNull
    public final android.widget.TextView tvPrice;

    @NonNull
    public final android.widget.TextView tvRealPriceTitle;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks, and its Impl passes
     * 0.
     */
    protected StudyLayoutOrderPackageInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivImage, androidx.recyclerview.widget.RecyclerView rvInterests, android.widget.TextView tvNumber, android.widget.TextView tvPackageName, android.widget.TextView tvPackagePrice, android.widget.TextView tvPayCoin, android.widget.TextView tvPayPrice, android.widget.TextView tvPrice, android.widget.TextView tvRealPriceTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.rvInterests = rvInterests;
        this.tvNumber = tvNumber;
        this.tvPackageName = tvPackageName;
        this.tvPackagePrice = tvPackagePrice;
        this.tvPayCoin = tvPayCoin;
        this.tvPayPrice = tvPayPrice;
        this.tvPrice = tvPrice;
        this.tvRealPriceTitle = tvRealPriceTitle;
    }

    @NonNull
    public static StudyLayoutOrderPackageInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is given but attachToRoot is false, root only supplies layout params and the
        // returned view stays detached.
        return DataBindingUtil.inflate(inflater, R.layout.study_layout_order_package_info, root, attachToRoot);
    }

    @NonNull
    public static StudyLayoutOrderPackageInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent, so the root's layout params are not resolved against any container.
        return inflate(inflater, null, false);
    }

    public static StudyLayoutOrderPackageInfoBinding bind(@NonNull View view) {
        // Binds a view that is already inflated. The cast assumes the view came from
        // study_layout_order_package_info.
        return (StudyLayoutOrderPackageInfoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.study_layout_order_package_info);
    }
}
