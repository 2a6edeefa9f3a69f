/*
 * Opens a film room's IM chat room by reusing ChatFragment as a chat room conversation. onCreate
 * rewrites the arguments before ChatFragment reads them in onViewCreated. Once the parent has set
 * up the conversation, the fragment joins the room through the shared service and registers itself
 * as a callback, which onDestroyView removes.
 */
package com.hyphenate.easeim.section.chat.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralatec.lib_base.base.ImChatRoomService;
import com.bralatec.lib_base.util.ToastUtil;

/**
 * The chat panel of a film room: the chat of the room's IM chat room (key_room_id), joined through
 * the chat room service when the panel opens.
 */
public class FilmRoomChatFragment extends ChatFragment implements ImChatRoomService.ChatRoomCallback {

    private String roomId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        // The room id doubles as the conversation id, and chat type 3 makes ChatFragment open a
        // ChatRoom conversation. This is done before super.onCreate, so the arguments are in place
        // before the parent reads them.
        roomId = args.getString("key_room_id");
        args.putString("key_conversation_id", roomId);
        args.putInt("key_chat_type", 3);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Joins after super.onViewCreated, so the conversation and message listener already exist
        // when the join result arrives.
        ImChatRoomService.getInstance().joinRoom(roomId, this);
    }

    @Override
    public void onDestroyView() {
        // Removed before the parent tears down, so join results no longer reach a fragment without
        // a view.
        ImChatRoomService.getInstance().removeChatRoomCallbacks(roomId, this);
        super.onDestroyView();
    }

    @Override
    public void onRoomJoinSuccess(String roomId) {
    }

    @Override
    public void onRoomJoinFailure(String roomId) {
        // A failed join only shows a centered toast; the chat panel stays open.
        ToastUtil.showCenter("加入房间失败");
    }
}
