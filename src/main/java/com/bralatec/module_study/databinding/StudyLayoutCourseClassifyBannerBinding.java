/*
 * Entry point for the course classify banner layout, which exposes no views as fields. Both
 * inflate overloads create the tree through ViewDataBinding.inflateInternal with the default
 * binding component. bind looks up or creates the binding for an existing root of that layout.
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

public abstract class StudyLayoutCourseClassifyBannerBinding extends ViewDataBinding {
    protected StudyLayoutCourseClassifyBannerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static StudyLayoutCourseClassifyBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<StudyLayoutCourseClassifyBannerBinding>inflateInternal(inflater, R.layout.study_layout_course_classify_banner, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StudyLayoutCourseClassifyBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a container itself.
        return inflate(inflater, null, false);
    }

    public static StudyLayoutCourseClassifyBannerBinding bind(@NonNull View view) {
        // The cast assumes the binding found for this layout id is of this class; if it is not,
        // the call throws ClassCastException.
        return (StudyLayoutCourseClassifyBannerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.study_layout_course_classify_banner);
    }
}
