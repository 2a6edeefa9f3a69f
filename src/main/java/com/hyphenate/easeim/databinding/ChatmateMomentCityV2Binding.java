package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hyphenate.easeim.R;

public abstract class ChatmateMomentCityV2Binding extends ViewDataBinding {
    protected ChatmateMomentCityV2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ChatmateMomentCityV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ChatmateMomentCityV2Binding>inflateInternal(inflater, R.layout.chatmate_moment_city_v2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatmateMomentCityV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChatmateMomentCityV2Binding bind(@NonNull View view) {
        return (ChatmateMomentCityV2Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.chatmate_moment_city_v2);
    }
}
