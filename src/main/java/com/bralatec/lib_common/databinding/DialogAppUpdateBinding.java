/*
 * Connects the layout dialog_app_update to a binding that exposes five views by their layout ids:
 * a close view and four TextViews for cancel, confirm, content and update tips. The subclass
 * constructor resolves the views and passes them in, so all five fields are final and set once.
 * Callers obtain an instance through inflate, either under a parent or detached, or through bind
 * on an existing view. The default DataBindingComponent is used throughout.
 */
package com.bralatec.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.lib_common.R;

public abstract class DialogAppUpdateBinding extends ViewDataBinding {
    @NonNull
    public final View closeDialog;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvUpdateTips;

    /**
     * The order of the view parameters must match the order in which the subclass passes the
     * mapped slots. Swapping two TextView arguments would compile but store the wrong view in each
     * field.
     */
    protected DialogAppUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount, View closeDialog, TextView tvCancel, TextView tvConfirm, TextView tvContent, TextView tvUpdateTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeDialog = closeDialog;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvUpdateTips = tvUpdateTips;
    }

    @NonNull
    public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogAppUpdateBinding>inflateInternal(inflater, R.layout.dialog_app_update, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a root with no parent, leaving attachment to the caller.
        return inflate(inflater, null, false);
    }

    public static DialogAppUpdateBinding bind(@NonNull View view) {
        return (DialogAppUpdateBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_app_update);
    }
}
