/*
 * Typed handle for the message activity layout. It exposes a content container, a top bar and five
 * tab labels as final fields, which callers read directly after inflation. Instances come from the
 * static inflate methods or from bind on an existing root. Both paths use ViewDataBinding with the
 * default binding component.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.bralatec.lib_common.widget.WidgetTopBar;

import com.hyphenate.easeim.R;

public abstract class ImActivityMessageBinding extends ViewDataBinding {
    /**
     * The container inside the layout where other content is placed; it is set once and is never
     * null.
     */
    @NonNull
    public final FrameLayout messageContainer;

    /**
     * The custom top bar from the common widget library.
     */
    @NonNull
    public final WidgetTopBar messageTopbar;

    /**
     * The first of five tab labels; together with the other four tab labels they form the tab row
     * the activity switches between.
     */
    @NonNull
    public final TextView tvTabAt;

    @NonNull
    public final TextView tvTabComment;

    @NonNull
    public final TextView tvTabFollow;

    @NonNull
    public final TextView tvTabLike;

    @NonNull
    public final TextView tvTabView;

    /**
     * Subclasses must pass the container, the top bar, then the five tabs in this order. Swapping
     * two of the tab labels would compile but bind the wrong views.
     */
    protected ImActivityMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout messageContainer, WidgetTopBar messageTopbar, TextView tvTabAt, TextView tvTabComment, TextView tvTabFollow, TextView tvTabLike, TextView tvTabView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageContainer = messageContainer;
        this.messageTopbar = messageTopbar;
        this.tvTabAt = tvTabAt;
        this.tvTabComment = tvTabComment;
        this.tvTabFollow = tvTabFollow;
        this.tvTabLike = tvTabLike;
        this.tvTabView = tvTabView;
    }

    /**
     * Inflates the message layout with the default component and attaches it to root only if
     * attachToRoot is true.
     */
    @NonNull
    public static ImActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ImActivityMessageBinding>inflateInternal(inflater, R.layout.im_activity_message, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent; the returned root is not attached to anything.
     */
    @NonNull
    public static ImActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view must be the root of the message layout.
     */
    public static ImActivityMessageBinding bind(@NonNull View view) {
        return (ImActivityMessageBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.im_activity_message);
    }
}
