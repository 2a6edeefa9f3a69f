/*
 * Typed handle for the user-recommendation list item layout. It exposes no view fields, so callers
 * work through the root view. It is built either by inflating the layout through the static
 * inflate methods or by wrapping an existing root with bind, in both cases with the default
 * binding component.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hyphenate.easeim.R;

public abstract class ImAdapterUserRecommendBinding extends ViewDataBinding {
    /**
     * Takes no view arguments, because the layout maps none by id.
     */
    protected ImAdapterUserRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Adapters usually pass the parent here with attachToRoot false, so the parent's layout params
     * apply without attaching the view.
     */
    @NonNull
    public static ImAdapterUserRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ImAdapterUserRecommendBinding>inflateInternal(inflater, R.layout.im_adapter_user_recommend, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImAdapterUserRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view must be the root of the recommendation item layout.
     */
    public static ImAdapterUserRecommendBinding bind(@NonNull View view) {
        return (ImAdapterUserRecommendBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.im_adapter_user_recommend);
    }
}
