/*
 * Wraps the common_fragment_comment_dialog layout as a data binding that exposes only its root
 * view. inflate builds the hierarchy and the binding at the same time, and bind attaches a binding
 * to an existing hierarchy.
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

public abstract class CommonFragmentCommentDialogBinding extends ViewDataBinding {
    /**
     * The field count is passed through unchanged, and this layout's subclass gives zero.
     */
    protected CommonFragmentCommentDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static CommonFragmentCommentDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; root supplies layout parameters and receives the view only
        // when attachToRoot is true.
        return ViewDataBinding.<CommonFragmentCommentDialogBinding>inflateInternal(inflater, R.layout.common_fragment_comment_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonFragmentCommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the caller must add the returned root to the
        // view hierarchy.
        return inflate(inflater, null, false);
    }

    public static CommonFragmentCommentDialogBinding bind(@NonNull View view) {
        // Needs the root view of common_fragment_comment_dialog; the result of the base call is
        // cast to this type.
        return (CommonFragmentCommentDialogBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.common_fragment_comment_dialog);
    }
}
