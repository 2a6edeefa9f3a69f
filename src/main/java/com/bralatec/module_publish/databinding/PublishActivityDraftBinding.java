/*
 * Gives typed access to the publish_activity_draft layout: inflate creates a new view tree and
 * bind wraps one that exists, both via DataBindingUtil's default component. No view fields or
 * variables are declared, so callers work through getRoot.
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

public abstract class PublishActivityDraftBinding extends ViewDataBinding {
    protected PublishActivityDraftBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static PublishActivityDraftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated tree to root; false returns it unattached, with root
        // only shaping layout parameters.
        return ViewDataBinding.<PublishActivityDraftBinding>inflateInternal(inflater, R.layout.publish_activity_draft, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PublishActivityDraftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PublishActivityDraftBinding bind(@NonNull View view) {
        return (PublishActivityDraftBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.publish_activity_draft);
    }
}
