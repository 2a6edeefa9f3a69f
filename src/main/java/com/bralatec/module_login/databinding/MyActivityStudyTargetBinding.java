/*
 * Declares the binding for the my_activity_study_target layout and holds direct references to its
 * RecyclerView rvTarget and TextView btnConfirm, so callers reach them without lookups. The
 * inflate overloads and bind resolve the layout through the default binding component. The
 * subclass passes both views to the protected constructor, which stores them in final fields.
 */
package com.bralatec.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_login.R;

public abstract class MyActivityStudyTargetBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTarget;

    @NonNull
    public final android.widget.TextView btnConfirm;

    /**
     * Views arrive in the subclass's slot order, rvTarget from slot 1 and then btnConfirm from
     * slot 2, and are only stored here.
     */
    protected MyActivityStudyTargetBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvTarget, android.widget.TextView btnConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvTarget = rvTarget;
        this.btnConfirm = btnConfirm;
    }

    @NonNull
    public static MyActivityStudyTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<MyActivityStudyTargetBinding>inflateInternal(inflater, R.layout.my_activity_study_target, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyActivityStudyTargetBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: the hierarchy is built detached and no parent layout params are
        // applied.
        return inflate(inflater, null, false);
    }

    public static MyActivityStudyTargetBinding bind(@NonNull View view) {
        return (MyActivityStudyTargetBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.my_activity_study_target);
    }
}
