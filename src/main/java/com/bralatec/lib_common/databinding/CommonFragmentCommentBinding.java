/*
 * Exposes the common_fragment_comment layout as a binding with three typed child views: a
 * RecyclerView and two TextViews. The subclass resolves these views from the inflated tree and
 * hands them to the constructor, which stores them in final fields. inflate creates the tree and
 * binding together, and bind wraps an existing tree.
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

public abstract class CommonFragmentCommentBinding extends ViewDataBinding {
    /**
     * Resolved from the rv_comment id; the constructor stores it once and the reference never
     * changes afterwards.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvComment;

    /**
     * Resolved from the tv_comment_empty id; the binding only holds the reference and sets no
     * value on it.
     */
    @NonNull
    public final android.widget.TextView tvCommentEmpty;

    /**
     * Resolved from the tv_comment_input id; no listener or text is bound here, so any behaviour
     * must be wired up by the caller.
     */
    @NonNull
    public final android.widget.TextView tvCommentInput;

    /**
     * The subclass passes the views already cast from its mapped array, so their order must match
     * the indices in its id map: RecyclerView, then empty text, then input text.
     */
    protected CommonFragmentCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView rvComment,
            android.widget.TextView tvCommentEmpty,
            android.widget.TextView tvCommentInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvComment = rvComment;
        this.tvCommentEmpty = tvCommentEmpty;
        this.tvCommentInput = tvCommentInput;
    }

    @NonNull
    public static CommonFragmentCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflation and binding happen through the default component; root supplies layout
        // parameters and receives the view only when attachToRoot is true.
        return ViewDataBinding.<CommonFragmentCommentBinding>inflateInternal(inflater, R.layout.common_fragment_comment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonFragmentCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to a null parent with no attach, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    public static CommonFragmentCommentBinding bind(@NonNull View view) {
        // The view must be the root of common_fragment_comment; the base result is cast to this
        // type.
        return (CommonFragmentCommentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.common_fragment_comment);
    }
}
