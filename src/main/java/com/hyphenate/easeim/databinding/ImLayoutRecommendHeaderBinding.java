/*
 * Models the im_layout_recommend_header layout as a binding that exposes no child views as fields.
 * Instances come from the inflate overloads, which inflate the layout resource, or from bind,
 * which attaches to a view already built from that layout. The default DataBindingComponent is
 * used throughout.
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

public abstract class ImLayoutRecommendHeaderBinding extends ViewDataBinding {
    protected ImLayoutRecommendHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ImLayoutRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The type argument lets inflateInternal return the concrete subclass already typed as
        // this class.
        return ViewDataBinding.<ImLayoutRecommendHeaderBinding>inflateInternal(inflater, R.layout.im_layout_recommend_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImLayoutRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ImLayoutRecommendHeaderBinding bind(@NonNull View view) {
        return (ImLayoutRecommendHeaderBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.im_layout_recommend_header);
    }
}
