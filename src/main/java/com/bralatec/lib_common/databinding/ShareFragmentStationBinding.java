package com.bralatec.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.lib_common.R;

public abstract class ShareFragmentStationBinding extends ViewDataBinding {
    protected ShareFragmentStationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ShareFragmentStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ShareFragmentStationBinding>inflateInternal(inflater, R.layout.share_fragment_station, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShareFragmentStationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ShareFragmentStationBinding bind(@NonNull View view) {
        return (ShareFragmentStationBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.share_fragment_station);
    }
}
