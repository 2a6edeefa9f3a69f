/*
 * Exposes the single RecyclerView of the study_fragment_handout layout. A binding can be obtained
 * in three ways, inflate into a parent, inflate detached, or bind an existing view, each through
 * DataBindingUtil with this layout id.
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

public abstract class StudyFragmentHandoutBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected StudyFragmentHandoutBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static StudyFragmentHandoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.study_fragment_handout, root, attachToRoot);
    }

    @NonNull
    public static StudyFragmentHandoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, so the caller attaches getRoot() itself.
        return inflate(inflater, null, false);
    }

    public static StudyFragmentHandoutBinding bind(@NonNull View view) {
        // Binds an already inflated view with the default component. The cast holds only when the
        // view is this layout's root.
        return (StudyFragmentHandoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.study_fragment_handout);
    }
}
