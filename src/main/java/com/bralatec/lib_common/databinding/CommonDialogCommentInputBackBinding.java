/*
 * Gives typed access to the common_dialog_comment_input_back layout as a data binding with no
 * named child views. The two inflate overloads create the views and the binding together, and bind
 * attaches a binding to a view tree that was already inflated.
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

public abstract class CommonDialogCommentInputBackBinding extends ViewDataBinding {
    /**
     * The field count is forwarded unchanged; it tells the base class how many observable fields
     * to track, and the subclass passes zero.
     */
    protected CommonDialogCommentInputBackBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static CommonDialogCommentInputBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default binding component is used. When attachToRoot is true the new view is added
        // to root, and otherwise root only provides layout parameters.
        return ViewDataBinding.<CommonDialogCommentInputBackBinding>inflateInternal(inflater, R.layout.common_dialog_comment_input_back, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonDialogCommentInputBackBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attach, so the caller must add the returned
        // root to a container.
        return inflate(inflater, null, false);
    }

    public static CommonDialogCommentInputBackBinding bind(@NonNull View view) {
        // The view should be the root of this layout, and the base result is cast to this type.
        return (CommonDialogCommentInputBackBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.common_dialog_comment_input_back);
    }
}
