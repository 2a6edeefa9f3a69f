/*
 * Base binding for the publish_privacy_picker layout. It exposes a close view and a RecyclerView
 * list as final fields set once by the constructor. Its static factories inflate the layout, or
 * wrap a view already inflated from it, through the default DataBindingComponent.
 */
package com.bralatec.module_publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bralatec.module_publish.R;

public abstract class PublishPrivacyPickerBinding extends ViewDataBinding {
    @NonNull
    public final View publishDialogClose;

    @NonNull
    public final RecyclerView publishDialogList;

    /**
     * The subclass passes in the two views mapped from the layout; both are final and never change
     * after construction.
     */
    protected PublishPrivacyPickerBinding(Object _bindingComponent, View _root, int _localFieldCount, View publishDialogClose, RecyclerView publishDialogList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.publishDialogClose = publishDialogClose;
        this.publishDialogList = publishDialogList;
    }

    @NonNull
    public static PublishPrivacyPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null, and attachToRoot decides whether the new view is added to it.
        return ViewDataBinding.<PublishPrivacyPickerBinding>inflateInternal(inflater, R.layout.publish_privacy_picker, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PublishPrivacyPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // A null root leaves the view unattached and without parent layout params.
        return inflate(inflater, null, false);
    }

    public static PublishPrivacyPickerBinding bind(@NonNull View view) {
        // The view must have been inflated from publish_privacy_picker.
        return (PublishPrivacyPickerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.publish_privacy_picker);
    }
}
