/*
 * Holds final references to four id-bearing views of study_layout_quick_study_pre_order_header:
 * two TextViews, a LinearLayout and a RecyclerView. Its one inflate method passes that layout id
 * to DataBindingUtil. DataBindingUtil returns the concrete binding with these fields already set
 * through the protected constructor.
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

public abstract class StudyLayoutQuickStudyPreOrderHeaderBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvSlogan;

    @NonNull
    public final android.widget.LinearLayout llTarget;

    @NonNull
    public final android.widget.TextView tvTargetName;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvVipCard;

    /**
     * _localFieldCount is how many observable fields the subclass watches, and its Impl passes 0.
     */
    protected StudyLayoutQuickStudyPreOrderHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvSlogan, android.widget.LinearLayout llTarget, android.widget.TextView tvTargetName, androidx.recyclerview.widget.RecyclerView rvVipCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSlogan = tvSlogan;
        this.llTarget = llTarget;
        this.tvTargetName = tvTargetName;
        this.rvVipCard = rvVipCard;
    }

    @NonNull
    public static StudyLayoutQuickStudyPreOrderHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the returned root is detached and the caller adds it.
        return DataBindingUtil.inflate(inflater, R.layout.study_layout_quick_study_pre_order_header, root, attachToRoot);
    }
}
