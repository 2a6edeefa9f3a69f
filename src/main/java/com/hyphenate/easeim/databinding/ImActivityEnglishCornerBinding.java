/*
 * Typed handle for the English-corner activity layout. It exposes no view fields, so it carries
 * only the root and the binding machinery. The static inflate methods and bind all resolve through
 * ViewDataBinding with the default binding component.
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

public abstract class ImActivityEnglishCornerBinding extends ViewDataBinding {
    /**
     * Passes no views, because the layout maps none by id.
     */
    protected ImActivityEnglishCornerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * With root null, attachToRoot must be false, since there is no parent to add the view to.
     */
    @NonNull
    public static ImActivityEnglishCornerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ImActivityEnglishCornerBinding>inflateInternal(inflater, R.layout.im_activity_english_corner, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImActivityEnglishCornerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Fails to produce this type if the view is not the root of the English-corner layout.
     */
    public static ImActivityEnglishCornerBinding bind(@NonNull View view) {
        return (ImActivityEnglishCornerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.im_activity_english_corner);
    }
}
