/*
 * Gives typed, final access to three id-bearing views of
 * study_layout_quick_study_pre_order_footer: a LinearLayout, an ImageView and a TextView. The
 * single inflate method passes that layout id to DataBindingUtil, which builds the concrete
 * binding and fills the fields.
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

public abstract class StudyLayoutQuickStudyPreOrderFooterBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout llAgreement;

    @NonNull
    public final android.widget.ImageView cbAgree;

    @NonNull
    public final android.widget.TextView tvAgreement;

    /**
     * Parameters are not alphabetical: llAgreement comes before cbAgree, and the subclass must
     * pass them in this order.
     */
    protected StudyLayoutQuickStudyPreOrderFooterBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llAgreement, android.widget.ImageView cbAgree, android.widget.TextView tvAgreement) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llAgreement = llAgreement;
        this.cbAgree = cbAgree;
        this.tvAgreement = tvAgreement;
    }

    @NonNull
    public static StudyLayoutQuickStudyPreOrderFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Callers choose the parent and the attach flag. There is no overload without a parent,
        // and no bind method.
        return DataBindingUtil.inflate(inflater, R.layout.study_layout_quick_study_pre_order_footer, root, attachToRoot);
    }
}
