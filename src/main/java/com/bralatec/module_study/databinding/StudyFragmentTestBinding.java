/*
 * Gives typed access to the single ImageView of the study_fragment_test layout, with static
 * factories that inflate that layout or wrap an existing view from it. Each factory hands the same
 * layout id to the ViewDataBinding library. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take one.
 */
package com.bralatec.module_study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_study.R;

public abstract class StudyFragmentTestBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivTest;
    /**
     * A subclass resolves the one view and passes it in; the field is final from then on.
     */
    protected StudyFragmentTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivTest) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTest = ivTest;
    }

    @NonNull
    public static StudyFragmentTestBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StudyFragmentTestBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The same layout id is used in bind, so inflated and bound instances describe the same
        // layout.
        return ViewDataBinding.<StudyFragmentTestBinding>inflateInternal(inflater, R.layout.study_fragment_test, root, attachToRoot, component);
    }

    /**
     * Passes a null parent and attachToRoot false, so the caller must add the returned root to a
     * container.
     */
    @NonNull
    public static StudyFragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StudyFragmentTestBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<StudyFragmentTestBinding>inflateInternal(inflater, R.layout.study_fragment_test, null, false, component);
    }

    /**
     * Wraps a view already inflated from study_fragment_test; the cast assumes the library returns
     * this type for that layout id.
     */
    public static StudyFragmentTestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StudyFragmentTestBinding bind(@NonNull View view, @Nullable Object component) {
        return (StudyFragmentTestBinding)bind(component, view, R.layout.study_fragment_test);
    }
}
