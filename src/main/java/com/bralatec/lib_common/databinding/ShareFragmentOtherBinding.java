/*
 * Gives typed access to the share_fragment_other layout and its two RecyclerView children,
 * recyclerView and rvPlatForm. Callers inflate the layout or wrap a view already inflated from it,
 * and the runtime returns a concrete subclass such as ShareFragmentOtherBindingImpl, which
 * extracts both lists from the mapped tree and passes them in. Both fields are final and keep
 * pointing to the same views.
 */
package com.bralatec.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bralatec.lib_common.R;

public abstract class ShareFragmentOtherBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView rvPlatForm;

    protected ShareFragmentOtherBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, RecyclerView rvPlatForm) {
        // The base class is set up before the fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.rvPlatForm = rvPlatForm;
    }

    @NonNull
    public static ShareFragmentOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot true adds the view to root, false
        // uses root only for layout params.
        return ViewDataBinding.<ShareFragmentOtherBinding>inflateInternal(inflater, R.layout.share_fragment_other, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShareFragmentOtherBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false leaves the view detached with no parent layout params.
        return inflate(inflater, null, false);
    }

    public static ShareFragmentOtherBinding bind(@NonNull View view) {
        // Reuses or creates the binding for the view; the cast assumes this layout id maps to a
        // subclass of this type.
        return (ShareFragmentOtherBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.share_fragment_other);
    }
}
