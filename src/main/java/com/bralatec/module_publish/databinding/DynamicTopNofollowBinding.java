/*
 * Inflates or binds the dynamic_top_nofollow layout through AndroidX data binding, always using
 * the default binding component; both entry points return the binding that the library builds for
 * that layout id.
 */
package com.bralatec.module_publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_publish.R;

public abstract class DynamicTopNofollowBinding extends ViewDataBinding {
    /**
     * The field count is forwarded to ViewDataBinding unchanged.
     */
    protected DynamicTopNofollowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DynamicTopNofollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the layout id with the parent and attach flag; a null parent is allowed.
        return ViewDataBinding.<DynamicTopNofollowBinding>inflateInternal(inflater, R.layout.dynamic_top_nofollow, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DynamicTopNofollowBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached inflate with no parent and attachToRoot false.
        return inflate(inflater, null, false);
    }

    public static DynamicTopNofollowBinding bind(@NonNull View view) {
        // The view is looked up against the dynamic_top_nofollow layout id, and the result is cast
        // to this type.
        return (DynamicTopNofollowBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dynamic_top_nofollow);
    }
}
