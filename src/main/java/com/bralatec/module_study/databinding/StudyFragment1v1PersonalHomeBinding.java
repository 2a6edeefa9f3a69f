/*
 * Declares the view handles of the study_fragment_1v1_personal_home layout: a Banner, a plain
 * View, a RecyclerView and two TextViews. It inflates that layout through DataBindingUtil, which
 * builds the concrete binding for the layout id. The constructor only stores views that a subclass
 * has already found, so that subclass decides which view lands in which field.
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

public abstract class StudyFragment1v1PersonalHomeBinding extends ViewDataBinding {

    @NonNull
    public final com.youth.banner.Banner banner;

    @NonNull
    public final android.view.View studyIvVideoIntroduce;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView studyRvLabel;

    @NonNull
    public final android.widget.TextView studyTvIntroduce;

    @NonNull
    public final android.widget.TextView tvVideoLable;

    /**
     * Each field is final and set once here. The implementation passes 0 local fields because
     * nothing in the layout is observed.
     */
    protected StudyFragment1v1PersonalHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, com.youth.banner.Banner banner, android.view.View studyIvVideoIntroduce, androidx.recyclerview.widget.RecyclerView studyRvLabel, android.widget.TextView studyTvIntroduce, android.widget.TextView tvVideoLable) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.studyIvVideoIntroduce = studyIvVideoIntroduce;
        this.studyRvLabel = studyRvLabel;
        this.studyTvIntroduce = studyTvIntroduce;
        this.tvVideoLable = tvVideoLable;
    }

    @NonNull
    public static StudyFragment1v1PersonalHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.study_fragment_1v1_personal_home, root, attachToRoot);
    }
}
