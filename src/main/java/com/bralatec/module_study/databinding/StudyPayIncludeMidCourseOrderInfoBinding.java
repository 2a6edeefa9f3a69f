/*
 * Abstract binding for the study_pay_include_mid_course_order_info layout. It holds eight
 * TextViews as final fields: order state, order number and its copy action, creation time,
 * paid-time title and content, and pay-way title and content. A subclass passes them in once
 * through the protected constructor, in alphabetical field order rather than layout order. The
 * static inflate overloads and bind create or attach the binding through DataBindingUtil and are
 * tied to this layout's resource id.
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

public abstract class StudyPayIncludeMidCourseOrderInfoBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvOrderCreateTimeContent;

    @NonNull
    public final android.widget.TextView tvOrderNumContent;

    @NonNull
    public final android.widget.TextView tvOrderNumCopy;

    @NonNull
    public final android.widget.TextView tvOrderPayWayContent;

    @NonNull
    public final android.widget.TextView tvOrderPayWayTitle;

    @NonNull
    public final android.widget.TextView tvOrderPayedTimeContent;

    @NonNull
    public final android.widget.TextView tvOrderPayedTimeTitle;

    @NonNull
    public final android.widget.TextView tvOrderStateContent;

    /**
     * Fields are assigned in parameter order, and all eight parameters share one type, so two
     * swapped arguments would still compile while pointing each field at the wrong view.
     */
    protected StudyPayIncludeMidCourseOrderInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvOrderCreateTimeContent, android.widget.TextView tvOrderNumContent, android.widget.TextView tvOrderNumCopy, android.widget.TextView tvOrderPayWayContent, android.widget.TextView tvOrderPayWayTitle, android.widget.TextView tvOrderPayedTimeContent, android.widget.TextView tvOrderPayedTimeTitle, android.widget.TextView tvOrderStateContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvOrderCreateTimeContent = tvOrderCreateTimeContent;
        this.tvOrderNumContent = tvOrderNumContent;
        this.tvOrderNumCopy = tvOrderNumCopy;
        this.tvOrderPayWayContent = tvOrderPayWayContent;
        this.tvOrderPayWayTitle = tvOrderPayWayTitle;
        this.tvOrderPayedTimeContent = tvOrderPayedTimeContent;
        this.tvOrderPayedTimeTitle = tvOrderPayedTimeTitle;
        this.tvOrderStateContent = tvOrderStateContent;
    }

    @NonNull
    public static StudyPayIncludeMidCourseOrderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.study_pay_include_mid_course_order_info, root, attachToRoot);
    }

    @NonNull
    public static StudyPayIncludeMidCourseOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the three-argument form with no parent and attachToRoot false, so the
        // caller must add the returned root to a container itself.
        return inflate(inflater, null, false);
    }

    public static StudyPayIncludeMidCourseOrderInfoBinding bind(@NonNull View view) {
        // Passes this layout's resource id with the default component instead of letting
        // DataBindingUtil read the layout from the view.
        return (StudyPayIncludeMidCourseOrderInfoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.study_pay_include_mid_course_order_info);
    }
}
