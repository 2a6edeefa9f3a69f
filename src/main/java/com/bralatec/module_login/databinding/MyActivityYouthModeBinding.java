/*
 * Binding for the my_activity_youth_mode layout that keeps final references to two TextViews,
 * tvYouthModeHint and tvYouthModeStatus, and a VerificationCodeView from the common widget
 * library. The static inflate and bind methods resolve the layout through the default binding
 * component. The subclass hands the three views to the protected constructor in that fixed order.
 */
package com.bralatec.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.TextView;
import com.bralatec.lib_common.widget.VerificationCodeView;

import com.bralatec.module_login.R;

public abstract class MyActivityYouthModeBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvYouthModeHint;

    @NonNull
    public final TextView tvYouthModeStatus;

    @NonNull
    public final VerificationCodeView verificationCodeView;

    /**
     * Receives views already cast from the subclass's slots 1, 2 and 3, in that order, and only
     * stores them.
     */
    protected MyActivityYouthModeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvYouthModeHint, TextView tvYouthModeStatus, VerificationCodeView verificationCodeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvYouthModeHint = tvYouthModeHint;
        this.tvYouthModeStatus = tvYouthModeStatus;
        this.verificationCodeView = verificationCodeView;
    }

    @NonNull
    public static MyActivityYouthModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<MyActivityYouthModeBinding>inflateInternal(inflater, R.layout.my_activity_youth_mode, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyActivityYouthModeBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false, so the returned root is unattached and takes no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    public static MyActivityYouthModeBinding bind(@NonNull View view) {
        return (MyActivityYouthModeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.my_activity_youth_mode);
    }
}
