package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hyphenate.easeim.R;

public abstract class ImFacetofaceCreatgroupActivityBinding extends ViewDataBinding {
    protected ImFacetofaceCreatgroupActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ImFacetofaceCreatgroupActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ImFacetofaceCreatgroupActivityBinding>inflateInternal(inflater, R.layout.im_facetoface_creatgroup_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImFacetofaceCreatgroupActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ImFacetofaceCreatgroupActivityBinding bind(@NonNull View view) {
        return (ImFacetofaceCreatgroupActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.im_facetoface_creatgroup_activity);
    }
}
