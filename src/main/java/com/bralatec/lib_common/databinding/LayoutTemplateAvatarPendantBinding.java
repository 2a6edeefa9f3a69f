/*
 * Static accessors for the layout_template_avatar_pendant binding. The two inflate overloads
 * create the view tree with its binding through inflateInternal and the default
 * DataBindingComponent, and bind wraps a tree already built from that layout. No view fields are
 * declared.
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

public abstract class LayoutTemplateAvatarPendantBinding extends ViewDataBinding {
    protected LayoutTemplateAvatarPendantBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutTemplateAvatarPendantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true and a non-null root, the inflated view becomes the last child of
        // root.
        return ViewDataBinding.<LayoutTemplateAvatarPendantBinding>inflateInternal(inflater, R.layout.layout_template_avatar_pendant, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTemplateAvatarPendantBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutTemplateAvatarPendantBinding bind(@NonNull View view) {
        // Casts the result, relying on the view having come from layout_template_avatar_pendant.
        return (LayoutTemplateAvatarPendantBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_template_avatar_pendant);
    }
}
