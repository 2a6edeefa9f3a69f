package com.hyphenate.easeim.section.chat.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeim.R;
import com.hyphenate.easeui.helper.StrangerLimitHelper;
import com.hyphenate.easeui.modules.chat.ChatActivitySharedDataProvider;
import com.hyphenate.easeui.modules.chat.ChatSharedData;

import java.util.ArrayList;
import java.util.List;

/**
 * The message list and text input of one conversation. Arguments: key_conversation_id,
 * key_chat_type (1 single, 2 group, 3 room) and an optional key_greeting put in the input. In a
 * single chat the host's stranger limit decides whether a message may go out.
 */
public class ChatFragment extends Fragment implements EMMessageListener {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MessageAdapter adapter = new MessageAdapter();
    private String conversationId;
    private int chatType;
    private EMConversation conversation;
    private RecyclerView messageList;
    private EditText input;
    private OnFragmentInfoListener infoListener;

    public void setOnFragmentInfoListener(OnFragmentInfoListener listener) {
        this.infoListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.im_fragment_chat, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = requireArguments();
        conversationId = args.getString("key_conversation_id");
        chatType = args.getInt("key_chat_type", 1);

        conversation = EMClient.getInstance().chatManager().getConversation(conversationId, conversationType(chatType), true);
        conversation.markAllMessagesAsRead();

        messageList = view.findViewById(R.id.im_rv_messages);
        messageList.setLayoutManager(new LinearLayoutManager(requireContext()));
        messageList.setAdapter(adapter);
        input = view.findViewById(R.id.im_et_message);
        String greeting = args.getString("key_greeting");
        if (!TextUtils.isEmpty(greeting)) {
            input.setText(greeting);
        }
        view.findViewById(R.id.im_btn_send).setOnClickListener(v -> sendTextMessage(input.getText().toString().trim()));

        refreshMessages();
        EMClient.getInstance().chatManager().addMessageListener(this);
    }

    @Override
    public void onDestroyView() {
        EMClient.getInstance().chatManager().removeMessageListener(this);
        super.onDestroyView();
    }

    private static EMConversation.EMConversationType conversationType(int chatType) {
        if (chatType == 2) {
            return EMConversation.EMConversationType.GroupChat;
        } else if (chatType == 3) {
            return EMConversation.EMConversationType.ChatRoom;
        }
        return EMConversation.EMConversationType.Chat;
    }

    private void sendTextMessage(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }

        ChatActivitySharedDataProvider provider = chatType == 1 && getView() != null
                ? ChatSharedData.getChatSharedDataProvider(getView()) : null;
        if (provider == null) {
            doSendTextMessage(text);
            return;
        }

        StrangerLimitHelper limitHelper = provider.getActivitySharedData().getStrangerLimitHelper();
        limitHelper.checkCanSendMessage(conversationId, chatType, getViewLifecycleOwner(), result -> {
            if (result.first) {
                doSendTextMessage(text);
            } else {
                StrangerLimitHelper.insertLimitMessageIfNecessary(conversationId);
                refreshMessages();
            }
            return true;
        });
    }

    private void doSendTextMessage(String text) {
        EMMessage message = EMMessage.createTxtSendMessage(text, conversationId);
        message.setChatType(ChatSharedData.convertChatType(chatType));
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                mainHandler.post(ChatFragment.this::refreshMessages);
            }

            @Override
            public void onError(int code, String error) {
                mainHandler.post(() -> {
                    if (infoListener != null) {
                        infoListener.onChatError(code, error);
                    }
                    refreshMessages();
                });
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
        input.setText("");
        refreshMessages();
    }

    private void refreshMessages() {
        if (getView() == null) {
            return;
        }
        adapter.setMessages(conversation.getAllMessages());
        if (adapter.getItemCount() > 0) {
            messageList.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        mainHandler.post(() -> {
            boolean changed = false;
            for (EMMessage message : messages) {
                if (conversationId.equals(message.conversationId())) {
                    conversation.markMessageAsRead(message.getMsgId());
                    changed = true;
                }
            }
            if (changed) {
                refreshMessages();
            }
        });
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
        mainHandler.post(() -> {
            for (EMMessage message : messages) {
                if (conversationId.equals(message.conversationId()) && message.getBody() instanceof EMCmdMessageBody) {
                    String action = ((EMCmdMessageBody) message.getBody()).action();
                    if (infoListener != null && ("TypingBegin".equals(action) || "TypingEnd".equals(action))) {
                        infoListener.onOtherTyping(action);
                    }
                }
            }
        });
    }

    public interface OnFragmentInfoListener {
        void onOtherTyping(String action);

        void onChatError(int code, String errorMsg);
    }

    private class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<EMMessage> messages = new ArrayList<>();

        void setMessages(List<EMMessage> all) {
            messages.clear();
            messages.addAll(all);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.im_item_chat_message, parent, false);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            EMMessage message = messages.get(position);
            TextView textView = holder.itemView.findViewById(R.id.im_tv_message);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) textView.getLayoutParams();
            if (StrangerLimitHelper.isStrangerLimitationMessage(message)) {
                textView.setText(R.string.im_stranger_limit_notice);
                lp.gravity = Gravity.CENTER_HORIZONTAL;
            } else {
                textView.setText(message.getBody() instanceof EMTextMessageBody
                        ? ((EMTextMessageBody) message.getBody()).getMessage()
                        : "[" + message.getType() + "]");
                lp.gravity = message.direct() == EMMessage.Direct.SEND ? Gravity.END : Gravity.START;
            }
            textView.setLayoutParams(lp);
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
