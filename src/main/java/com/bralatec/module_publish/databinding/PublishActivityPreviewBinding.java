/*
 * Typed binding for publish_activity_preview: the inflate methods create the layout and bind
 * attaches to one already inflated, each through DataBindingUtil's default component. Beyond
 * ViewDataBinding it offers no view references or variables.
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

public abstract class PublishActivityPreviewBinding extends ViewDataBinding {
    protected PublishActivityPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static PublishActivityPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false and root non-null, root only supplies layout parameters and the
        // new tree is returned unattached.
        return ViewDataBinding.<PublishActivityPreviewBinding>inflateInternal(inflater, R.layout.publish_activity_preview, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PublishActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PublishActivityPreviewBinding bind(@NonNull View view) {
        // Expects the root view of a publish_activity_preview layout.
        return (PublishActivityPreviewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.publish_activity_preview);
    }
}
