/*
 * Typed access to the chat room user item layout, which exposes no views. inflate and bind create
 * or attach the concrete ChatRoomUserItemBindingImpl through DataBindingUtil's default component.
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

public abstract class ChatRoomUserItemBinding extends ViewDataBinding {
    protected ChatRoomUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ChatRoomUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ChatRoomUserItemBinding>inflateInternal(inflater, R.layout.chat_room_user_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatRoomUserItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChatRoomUserItemBinding bind(@NonNull View view) {
        // The view must be the root of chat_room_user_item, or the cast fails.
        return (ChatRoomUserItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.chat_room_user_item);
    }
}
