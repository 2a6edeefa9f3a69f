/*
 * Base binding for activity_select_tag, exposing a LabelsViewExt and a save TextView. The
 * constructor stores the two views, and static helpers inflate the layout or bind an existing root
 * of it through the default binding component. No nested binding is involved, so nothing is
 * registered as contained.
 */
package com.bralatec.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;

import com.bralatec.module_login.R;
import com.bralatec.module_login.widget.LabelsViewExt;

public abstract class ActivitySelectTagBinding extends ViewDataBinding {
    @NonNull
    public final LabelsViewExt labelsView;

    @NonNull
    public final TextView tvSave;

    /**
     * The views come from the subclass's slot array, so their order matches its casts.
     */
    protected ActivitySelectTagBinding(Object _bindingComponent, View _root, int _localFieldCount, LabelsViewExt labelsView, TextView tvSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelsView = labelsView;
        this.tvSave = tvSave;
    }

    @NonNull
    public static ActivitySelectTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates activity_select_tag and creates the binding together through the default
        // component.
        return ViewDataBinding.<ActivitySelectTagBinding>inflateInternal(inflater, R.layout.activity_select_tag, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectTagBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false give a detached view with no parent layout params.
        return inflate(inflater, null, false);
    }

    public static ActivitySelectTagBinding bind(@NonNull View view) {
        // Requires the root view of activity_select_tag.
        return (ActivitySelectTagBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_select_tag);
    }
}
