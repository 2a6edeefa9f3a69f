/*
 * Exposes the phone-friend layout's list as a typed field and offers the usual ways to get a
 * binding for that layout. Both inflate overloads go through inflateInternal with the default
 * binding component. bind wraps an already inflated view. A subclass resolves the list by id and
 * passes it to the protected constructor.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.easeim.R;

public abstract class ImFragmentPhonefriendBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Stores the RecyclerView once, so callers reach it without findViewById.
     */
    protected ImFragmentPhonefriendBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * attachToRoot true adds the layout to root; false uses root only for layout params.
     */
    @NonNull
    public static ImFragmentPhonefriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ImFragmentPhonefriendBinding>inflateInternal(inflater, R.layout.im_fragment_phonefriend, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With null and false the inflated root is detached and gets no params from a parent.
     */
    @NonNull
    public static ImFragmentPhonefriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The cast holds only for views inflated from R.layout.im_fragment_phonefriend.
     */
    public static ImFragmentPhonefriendBinding bind(@NonNull View view) {
        return (ImFragmentPhonefriendBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.im_fragment_phonefriend);
    }
}
