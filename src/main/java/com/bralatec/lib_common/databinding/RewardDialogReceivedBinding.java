/*
 * Gives typed access to the reward_dialog_received layout. Callers inflate it or wrap a view
 * already inflated from it, and the runtime returns a concrete subclass; two are shown,
 * RewardDialogReceivedBindingImpl and RewardDialogReceivedBindingLandImpl. No child views are
 * exposed.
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

public abstract class RewardDialogReceivedBinding extends ViewDataBinding {
    /**
     * The count is the number of observable fields a subclass tracks; both concrete classes pass
     * 0.
     */
    protected RewardDialogReceivedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static RewardDialogReceivedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot true makes root the parent, false
        // uses it only for layout params.
        return ViewDataBinding.<RewardDialogReceivedBinding>inflateInternal(inflater, R.layout.reward_dialog_received, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RewardDialogReceivedBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false gives a detached view without parent layout params.
        return inflate(inflater, null, false);
    }

    public static RewardDialogReceivedBinding bind(@NonNull View view) {
        // Reuses or creates the binding for the view; the cast assumes this layout id maps to a
        // subclass of this type.
        return (RewardDialogReceivedBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reward_dialog_received);
    }
}
