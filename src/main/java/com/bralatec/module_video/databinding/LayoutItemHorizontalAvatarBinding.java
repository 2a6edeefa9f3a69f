/*
 * Binds the horizontal avatar item layout. The inflate methods create the binding from a layout
 * inflater, and bind attaches it to a view already inflated from that layout; all of them use the
 * default binding component.
 */
package com.bralatec.module_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_video.R;

public abstract class LayoutItemHorizontalAvatarBinding extends ViewDataBinding {
    protected LayoutItemHorizontalAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutItemHorizontalAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Attaches to root only when attachToRoot is true; a null root gives no parent layout
        // parameters.
        return ViewDataBinding.<LayoutItemHorizontalAvatarBinding>inflateInternal(inflater, R.layout.layout_item_horizontal_avatar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutItemHorizontalAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach.
        return inflate(inflater, null, false);
    }

    public static LayoutItemHorizontalAvatarBinding bind(@NonNull View view) {
        // The view must come from layout_item_horizontal_avatar, since the layout id is passed
        // with it.
        return (LayoutItemHorizontalAvatarBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_item_horizontal_avatar);
    }
}
