/*
 * Exposes four id-bearing views of study_layout_order_prepare_header as final non-null fields: two
 * LinearLayouts, a RecyclerView and a TextView. The static inflate and bind methods route through
 * DataBindingUtil with that layout id. DataBindingUtil creates the concrete binding and fills the
 * fields through the protected constructor.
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

public abstract class StudyLayoutOrderPrepareHeaderBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout clSlogan;

    @NonNull
    public final android.widget.LinearLayout llCard;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvVipCard;

    @NonNull
    public final android.widget.TextView tvSlogan;

    /**
     * The fields are final, so the views captured here stay for the life of the binding.
     */
    protected StudyLayoutOrderPrepareHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout clSlogan, android.widget.LinearLayout llCard, androidx.recyclerview.widget.RecyclerView rvVipCard, android.widget.TextView tvSlogan) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clSlogan = clSlogan;
        this.llCard = llCard;
        this.rvVipCard = rvVipCard;
        this.tvSlogan = tvSlogan;
    }

    @NonNull
    public static StudyLayoutOrderPrepareHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.study_layout_order_prepare_header, root, attachToRoot);
    }

    @NonNull
    public static StudyLayoutOrderPrepareHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false, which gives a detached root.
        return inflate(inflater, null, false);
    }

    public static StudyLayoutOrderPrepareHeaderBinding bind(@NonNull View view) {
        // The view must be a root of this layout, or the cast to this type fails.
        return (StudyLayoutOrderPrepareHeaderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.study_layout_order_prepare_header);
    }
}
