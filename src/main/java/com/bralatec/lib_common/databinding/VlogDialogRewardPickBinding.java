/*
 * Gives typed access to the vlog_dialog_reward_pick layout. Callers inflate it or wrap a view
 * already inflated from it, and the data binding runtime returns a concrete subclass such as
 * VlogDialogRewardPickBindingImpl. No child views are exposed, only the root.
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

public abstract class VlogDialogRewardPickBinding extends ViewDataBinding {
    protected VlogDialogRewardPickBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // Subclasses pass their count of observable fields; the concrete class passes 0.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static VlogDialogRewardPickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot true makes root the parent, false
        // uses it only for layout params.
        return ViewDataBinding.<VlogDialogRewardPickBinding>inflateInternal(inflater, R.layout.vlog_dialog_reward_pick, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VlogDialogRewardPickBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false yields a detached view without parent layout params.
        return inflate(inflater, null, false);
    }

    public static VlogDialogRewardPickBinding bind(@NonNull View view) {
        // Reuses or creates the binding for the view; the cast assumes this layout id maps to a
        // subclass of this type.
        return (VlogDialogRewardPickBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.vlog_dialog_reward_pick);
    }
}
