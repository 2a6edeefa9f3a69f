/*
 * Typed handle for the conversation activity layout. It exposes no view fields, so callers reach
 * views only through the root. It is built either by inflating the layout through the static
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

public abstract class ImActivityGptConversationBinding extends ViewDataBinding {
    /**
     * No view arguments are taken, because the layout declares no id-mapped views.
     */
    protected ImActivityGptConversationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Inflates the conversation layout and adds it to root only when attachToRoot is true.
     */
    @NonNull
    public static ImActivityGptConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ImActivityGptConversationBinding>inflateInternal(inflater, R.layout.im_activity_gpt_conversation, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImActivityGptConversationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view must be the root of the conversation layout, or no binding of this type results.
     */
    public static ImActivityGptConversationBinding bind(@NonNull View view) {
        return (ImActivityGptConversationBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.im_activity_gpt_conversation);
    }
}
