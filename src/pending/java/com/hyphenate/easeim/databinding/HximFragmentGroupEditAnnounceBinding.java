package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.lib_common.widget.WidgetTopBar;
import com.hyphenate.easeim.R;

public abstract class HximFragmentGroupEditAnnounceBinding extends ViewDataBinding {
    @NonNull
    public final EditText etContent;

    @NonNull
    public final TextView textCount;

    @NonNull
    public final WidgetTopBar titleBar;

    @NonNull
    public final TextView tvGroupEditOk;

    protected HximFragmentGroupEditAnnounceBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etContent, TextView textCount, WidgetTopBar titleBar, TextView tvGroupEditOk) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etContent = etContent;
        this.textCount = textCount;
        this.titleBar = titleBar;
        this.tvGroupEditOk = tvGroupEditOk;
    }

    @NonNull
    public static HximFragmentGroupEditAnnounceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HximFragmentGroupEditAnnounceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HximFragmentGroupEditAnnounceBinding>inflateInternal(inflater, R.layout.hxim_fragment_group_edit_announce, root, attachToRoot, component);
    }

    @NonNull
    public static HximFragmentGroupEditAnnounceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HximFragmentGroupEditAnnounceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<HximFragmentGroupEditAnnounceBinding>inflateInternal(inflater, R.layout.hxim_fragment_group_edit_announce, null, false, component);
    }

    public static HximFragmentGroupEditAnnounceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HximFragmentGroupEditAnnounceBinding bind(@NonNull View view, @Nullable Object component) {
        return (HximFragmentGroupEditAnnounceBinding)bind(component, view, R.layout.hxim_fragment_group_edit_announce);
    }
}
