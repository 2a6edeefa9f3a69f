/*
 * Exposes the my_dialog_date_picker layout as a typed binding without view fields. Instances come
 * from inflating the layout through the inflate overloads or from binding a view already inflated
 * from it. Both routes use ViewDataBinding with the default binding component.
 */
package com.bralatec.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_login.R;

public abstract class MyDialogDatePickerBinding extends ViewDataBinding {
    protected MyDialogDatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static MyDialogDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<MyDialogDatePickerBinding>inflateInternal(inflater, R.layout.my_dialog_date_picker, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyDialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The cast relies on the view coming from my_dialog_date_picker; only the root is reachable
     * through the result.
     */
    public static MyDialogDatePickerBinding bind(@NonNull View view) {
        return (MyDialogDatePickerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.my_dialog_date_picker);
    }
}
