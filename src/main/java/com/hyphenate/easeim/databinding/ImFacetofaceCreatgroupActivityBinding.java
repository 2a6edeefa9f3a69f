/*
 * Exposes the VerificationCodeView and WidgetTopBar of layout im_facetoface_creatgroup_activity as
 * public fields. Static factories inflate that layout or bind an existing view from it, all
 * through the default binding component. The concrete subclass supplies both views through the
 * protected constructor.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.lib_common.widget.VerificationCodeView;
import com.bralatec.lib_common.widget.WidgetTopBar;
import com.hyphenate.easeim.R;

public abstract class ImFacetofaceCreatgroupActivityBinding extends ViewDataBinding {
    @NonNull
    public final VerificationCodeView imFacetofaceCodeview;

    @NonNull
    public final WidgetTopBar topbar;

    /**
     * The subclass passes the views from slots 1 and 2 in this order; the two differ in type, so a
     * swap would not compile.
     */
    protected ImFacetofaceCreatgroupActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, VerificationCodeView imFacetofaceCodeview, WidgetTopBar topbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imFacetofaceCodeview = imFacetofaceCodeview;
        this.topbar = topbar;
    }

    @NonNull
    public static ImFacetofaceCreatgroupActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout id makes the mapper create the matching implementation; with attachToRoot
        // true the tree joins root.
        return ViewDataBinding.<ImFacetofaceCreatgroupActivityBinding>inflateInternal(inflater, R.layout.im_facetoface_creatgroup_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImFacetofaceCreatgroupActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the view tree with no parent, so the caller must add the root.
        return inflate(inflater, null, false);
    }

    public static ImFacetofaceCreatgroupActivityBinding bind(@NonNull View view) {
        // The view must be from this layout, or it will not resolve to this binding type.
        return (ImFacetofaceCreatgroupActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.im_facetoface_creatgroup_activity);
    }
}
