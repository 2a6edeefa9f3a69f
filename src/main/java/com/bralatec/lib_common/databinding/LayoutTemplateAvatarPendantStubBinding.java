/*
 * Entry points for layout_template_avatar_pendant_stub. inflate produces the view hierarchy and
 * this binding together using the default DataBindingComponent, and bind attaches a binding to a
 * view already inflated from that layout. The type declares no view fields of its own.
 */
package com.bralatec.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.lib_common.R;

public abstract class LayoutTemplateAvatarPendantStubBinding extends ViewDataBinding {
    protected LayoutTemplateAvatarPendantStubBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutTemplateAvatarPendantStubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<LayoutTemplateAvatarPendantStubBinding>inflateInternal(inflater, R.layout.layout_template_avatar_pendant_stub, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTemplateAvatarPendantStubBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToRoot false, so the caller receives a detached
        // root to place itself.
        return inflate(inflater, null, false);
    }

    public static LayoutTemplateAvatarPendantStubBinding bind(@NonNull View view) {
        return (LayoutTemplateAvatarPendantStubBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_template_avatar_pendant_stub);
    }
}
