/*
 * Gives typed access to the word detail screen, whose only mapped view is a FrameLayout container.
 * The single field is set once by the subclass constructor. Instances come from inflate for a new
 * view tree or from bind for one that already exists.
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

public abstract class StudyActivityWordDetailV2Binding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout fragmentContainer;

    /**
     * The subclass passes the layout root itself as fragmentContainer, so that container and the
     * root view are the same object.
     */
    protected StudyActivityWordDetailV2Binding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    public static StudyActivityWordDetailV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.study_activity_word_detail_v2, root, attachToRoot);
    }

    public static StudyActivityWordDetailV2Binding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
