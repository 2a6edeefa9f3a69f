/*
 * Binding type for the mine-record layout, exposing no views and offering only factories. inflate
 * goes through inflateInternal with R.layout.my_activity_mine_record and the default component.
 * bind wraps a view that was inflated from that layout.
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

public abstract class MyActivityMineRecordBinding extends ViewDataBinding {
    protected MyActivityMineRecordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static MyActivityMineRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<MyActivityMineRecordBinding>inflateInternal(inflater, R.layout.my_activity_mine_record, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyActivityMineRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, leaving the caller to place the returned
        // root view.
        return inflate(inflater, null, false);
    }

    public static MyActivityMineRecordBinding bind(@NonNull View view) {
        return (MyActivityMineRecordBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.my_activity_mine_record);
    }
}
