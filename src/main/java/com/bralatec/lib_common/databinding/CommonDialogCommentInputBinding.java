/*
 * Provides the data-binding entry points for the common_dialog_comment_input layout, which has no
 * child views exposed as fields. inflate creates the view hierarchy and its binding together,
 * while bind wraps a hierarchy created elsewhere.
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

public abstract class CommonDialogCommentInputBinding extends ViewDataBinding {
    /**
     * The local field count is passed up unchanged; the subclass uses zero because nothing is
     * observed.
     */
    protected CommonDialogCommentInputBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static CommonDialogCommentInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the view is returned unattached and root is used only to compute
        // its layout parameters.
        return ViewDataBinding.<CommonDialogCommentInputBinding>inflateInternal(inflater, R.layout.common_dialog_comment_input, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonDialogCommentInputBinding inflate(@NonNull LayoutInflater inflater) {
        // A shortcut for a null parent without attaching, which leaves the root's layout
        // attributes unresolved against any parent.
        return inflate(inflater, null, false);
    }

    public static CommonDialogCommentInputBinding bind(@NonNull View view) {
        // Expects the root of an inflated common_dialog_comment_input and casts the base result to
        // this type.
        return (CommonDialogCommentInputBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.common_dialog_comment_input);
    }
}
