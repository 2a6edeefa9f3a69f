/*
 * Binding for the chatmate_findmate_superfilter_fragment layout that declares no view fields, so
 * callers reach its content only through the root view kept by the base class. Both inflate
 * overloads and bind go through the data binding library with the default component to obtain the
 * concrete subclass for this layout.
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

public abstract class ChatmateFindmateSuperfilterFragmentBinding extends ViewDataBinding {
    /**
     * Passes only the component, the root and the observed-field count, since there are no child
     * views to store.
     */
    protected ChatmateFindmateSuperfilterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ChatmateFindmateSuperfilterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the layout and casts the created binding to this type. root is used for layout
        // parameters even when attachToRoot is false.
        return ViewDataBinding.<ChatmateFindmateSuperfilterFragmentBinding>inflateInternal(inflater, R.layout.chatmate_findmate_superfilter_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatmateFindmateSuperfilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    public static ChatmateFindmateSuperfilterFragmentBinding bind(@NonNull View view) {
        // Wraps an already inflated view of this layout; a view from another layout would fail the
        // cast.
        return (ChatmateFindmateSuperfilterFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.chatmate_findmate_superfilter_fragment);
    }
}
