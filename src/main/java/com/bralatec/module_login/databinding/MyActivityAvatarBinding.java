/*
 * Exposes the avatar screen's three id'd views (avatar image, back image, change-avatar text) as
 * public final fields and offers static factories. Both inflate overloads end in inflateInternal
 * with R.layout.my_activity_avatar and the default binding component. bind wraps a view that was
 * already inflated from that layout.
 */
package com.bralatec.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralatec.module_login.R;

public abstract class MyActivityAvatarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvChangeAvatar;

    /**
     * Subclasses pass in the views already found in the inflated tree; the fields are set once
     * here and never change afterward.
     */
    protected MyActivityAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAvatar, ImageView ivBack, TextView tvChangeAvatar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.ivBack = ivBack;
        this.tvChangeAvatar = tvChangeAvatar;
    }

    @NonNull
    public static MyActivityAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<MyActivityAvatarBinding>inflateInternal(inflater, R.layout.my_activity_avatar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyActivityAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and a false attach flag, so the caller must add the returned root
        // view to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    public static MyActivityAvatarBinding bind(@NonNull View view) {
        return (MyActivityAvatarBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.my_activity_avatar);
    }
}
