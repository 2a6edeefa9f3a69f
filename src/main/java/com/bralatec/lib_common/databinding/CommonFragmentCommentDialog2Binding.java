/*
 * Presents the common_fragment_comment_dialog2 layout as a data binding with no named child views.
 * inflate produces a new view tree together with its binding, and bind adopts a tree that has
 * already been inflated.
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

public abstract class CommonFragmentCommentDialog2Binding extends ViewDataBinding {
    /**
     * Forwards the observable-field count unchanged; the subclass uses zero.
     */
    protected CommonFragmentCommentDialog2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static CommonFragmentCommentDialog2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default binding component is used; if attachToRoot is false, root is consulted for
        // layout parameters only and the view is not added.
        return ViewDataBinding.<CommonFragmentCommentDialog2Binding>inflateInternal(inflater, R.layout.common_fragment_comment_dialog2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonFragmentCommentDialog2Binding inflate(@NonNull LayoutInflater inflater) {
        // A detached inflation with no parent, so the caller decides where the root goes.
        return inflate(inflater, null, false);
    }

    public static CommonFragmentCommentDialog2Binding bind(@NonNull View view) {
        // Works only on a root of common_fragment_comment_dialog2 and casts the base result to
        // this type.
        return (CommonFragmentCommentDialog2Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.common_fragment_comment_dialog2);
    }
}
