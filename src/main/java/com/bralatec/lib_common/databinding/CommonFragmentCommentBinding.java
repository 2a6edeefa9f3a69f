package com.bralatec.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.lib_common.R;

public abstract class CommonFragmentCommentBinding extends ViewDataBinding {
    protected CommonFragmentCommentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static CommonFragmentCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<CommonFragmentCommentBinding>inflateInternal(inflater, R.layout.common_fragment_comment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonFragmentCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommonFragmentCommentBinding bind(@NonNull View view) {
        return (CommonFragmentCommentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.common_fragment_comment);
    }
}
