/*
 * Shows the messages of one conversation and sends text messages to it. onViewCreated reads the
 * arguments, opens the SDK conversation (creating it if needed) and marks it read. It then wires
 * the input and the event observers and registers the fragment as a message listener, which
 * onDestroyView removes. Every change funnels into refreshMessages, which reloads the whole
 * conversation into MessageAdapter and scrolls to the end: a send, a send result, an incoming
 * message or a stranger limit notice. insertMention fills the mentioned map, and each
 * doSendTextMessage reads it and then empties it. SDK callbacks are posted to the main thread
 * before they touch views.
 */
package com.hyphenate.easeim.section.chat.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralatec.im.ui.GroupAtMemberActivity;
import com.bralatec.lib_base.bean.im.AtUserEntity;
import com.bralatec.lib_base.bean.im.BaseChatGroupEntity;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.section.chat.delegates.ChatChatmateInviteAdapterDelegate;
import com.hyphenate.easeim.section.chat.delegates.ChatCouponAdapterDelegate;
import com.hyphenate.easeim.section.chat.delegates.ChatCourseServiceCardAdapterDelegate;
import com.hyphenate.easeim.section.chat.delegates.ChatGroupCardAdapterDelegate;
import com.hyphenate.easeim.section.chat.delegates.ChatLimitationDelegate;
import com.hyphenate.easeim.section.chat.delegates.ChatMomentAdapterDelegate;
import com.hyphenate.easeim.section.chat.delegates.ChatRowFilmRoomAdapterDelegate;
import com.hyphenate.easeim.section.chat.delegates.ChatRowAdapterDelegate;
import com.hyphenate.easeim.section.chat.row.ChatRowNotification;
import com.hyphenate.easeim.section.chat.row.ChatRowNotificationV2;
import com.hyphenate.easeim.section.chat.row.ChatRowRecall;
import com.hyphenate.easeim.section.chat.row.ChatRowUserCard;
import com.hyphenate.easeim.section.chat.row.EaseChatRowChateMateQualification;
import com.hyphenate.easeim.section.chat.row.EaseChatRowCourse;
import com.hyphenate.easeim.section.chat.row.EaseChatRowCourseTeacher;
import com.hyphenate.easeim.section.chat.row.EaseChatRowFilm;
import com.hyphenate.easeim.section.chat.row.EaseChatRowReciteWordTaskFinished;
import com.hyphenate.easeim.section.chat.row.EaseChatRowSnippet;
import com.hyphenate.easeim.section.chat.viewholder.ChatUserCardViewHolder;
import com.hyphenate.easeim.section.chat.viewholder.EaseReadPartnerQualificationViewHolder;
import com.hyphenate.easeui.delegate.EaseMessageAdapterDelegate;
import com.hyphenate.easeui.helper.ImEventBusHelperInternal;
import com.hyphenate.easeui.helper.StrangerLimitHelper;
import com.hyphenate.easeui.modules.chat.ChatActivitySharedDataProvider;
import com.hyphenate.easeui.modules.chat.ChatSharedData;
import com.hyphenate.easeui.utils.MessageRowTypeUtils;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowImageV2;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rxhttp.wrapper.utils.GsonUtil;

/**
 * The message list and text input of one conversation. Arguments: key_conversation_id,
 * key_chat_type (1 single, 2 group, 3 room) and an optional key_greeting put in the input. In a
 * single chat the host's stranger limit decides whether a message may go out. Each message shows
 * in the row its delegate makes, a plain message as text. In a group, typing "@" opens the member
 * picker; the picked members' IM ids go with the sent text under "em_at_list" ("ALL" for all).
 */
public class ChatFragment extends Fragment implements EMMessageListener {

    /**
     * Lets SDK callbacks update views and the adapter on the main thread, whatever thread they
     * arrive on.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Created with the fragment and attached to each new RecyclerView in onViewCreated.
     */
    private final MessageAdapter adapter = new MessageAdapter();
    private String conversationId;
    private int chatType;
    /**
     * Set in onViewCreated before the message listener is added, so the listener callbacks find it
     * set.
     */
    private EMConversation conversation;
    private RecyclerView messageList;
    private EditText input;
    /**
     * May be null; every call through it checks for null first.
     */
    private OnFragmentInfoListener infoListener;
    /** Nickname to IM id of the members mentioned in the input; "ALL" for everyone. */
    private final Map<String, String> mentioned = new LinkedHashMap<>();
    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the fragment is created.
     */
    private final ActivityResultLauncher<Intent> atMemberLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                Intent data = result.getData();
                // A cancelled picker, or one that returns no data, leaves the input unchanged.
                if (result.getResultCode() != Activity.RESULT_OK || data == null) {
                    return;
                }
                // Picking everyone records the localized "all" label under the IM id "ALL", which
                // doSendTextMessage sends as a plain string instead of a list.
                if (data.getBooleanExtra(GroupAtMemberActivity.KEY_IS_AT_ALL, false)) {
                    insertMention(getString(R.string.im_at_all), "ALL", true);
                } else {
                    // A single member arrives as JSON under "arg_entity". afterAt is true because
                    // the "@" typed to open the picker is already in the input.
                    AtUserEntity user = GsonUtil.fromJson(data.getStringExtra("arg_entity"), AtUserEntity.class);
                    insertMention(user.nickname, user.imId, true);
                }
            });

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
        // Throws if the fragment was created without arguments.
        Bundle args = requireArguments();
        conversationId = args.getString("key_conversation_id");
        // A missing chat type counts as a single chat.
        chatType = args.getInt("key_chat_type", 1);

        // The final true creates the conversation if the SDK has none yet, so conversation is
        // never null here.
        conversation = EMClient.getInstance().chatManager().getConversation(conversationId, conversationType(chatType), true);
        conversation.markAllMessagesAsRead();

        messageList = view.findViewById(R.id.im_rv_messages);
        messageList.setLayoutManager(new LinearLayoutManager(requireContext()));
        messageList.setAdapter(adapter);
        input = view.findViewById(R.id.im_et_message);
        // A null or empty greeting leaves the input as it is.
        String greeting = args.getString("key_greeting");
        if (!TextUtils.isEmpty(greeting)) {
            input.setText(greeting);
        }
        // The text is trimmed, so whitespace alone becomes empty and sendTextMessage ignores it.
        view.findViewById(R.id.im_btn_send).setOnClickListener(v -> sendTextMessage(input.getText().toString().trim()));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count == 1 means exactly one character was inserted at start. Typing "@" opens
                // the picker, but pasting "@Ann" (count 4) or deleting (count 0) does not. Only
                // group chats (type 2) react.
                if (chatType == 2 && count == 1 && s.charAt(start) == '@') {
                    openAtMemberPicker();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Re-edit requests for other conversations are ignored. The text replaces the input, and
        // the cursor goes to its end.
        ImEventBusHelperInternal.getMessageReeditClickObservable().observe(getViewLifecycleOwner(), event -> {
            if (conversationId.equals(event.first)) {
                input.setText(event.second);
                input.setSelection(input.length());
            }
        });
        // The event carries a string array: index 2 is used as the nickname and index 0 as the IM
        // id. An empty nickname is skipped. afterAt is false, so the "@" is inserted as well.
        ImEventBusHelperInternal.getWelcomeMemberClickObservable().observe(getViewLifecycleOwner(), event -> {
            if (conversationId.equals(event.first) && !TextUtils.isEmpty(event.second[2])) {
                insertMention(event.second[2], event.second[0], false);
            }
        });

        // The list is loaded before the listener is added, so the first incoming message only
        // triggers another full reload.
        refreshMessages();
        EMClient.getInstance().chatManager().addMessageListener(this);
    }

    private void openAtMemberPicker() {
        // Without a provider or a target group the picker does not open, and the typed "@" stays
        // as plain text.
        ChatActivitySharedDataProvider provider = ChatSharedData.getChatSharedDataProvider(requireView());
        BaseChatGroupEntity group = provider == null ? null : provider.getActivitySharedData().getTargetGroupForGroupChat();
        if (group == null) {
            return;
        }
        atMemberLauncher.launch(GroupAtMemberActivity.getLaunchIntentForGroup(requireContext(),
                String.valueOf(group.getAdminUserId()), group.getId(), conversationId, group.getMembers()));
    }

    /**
     * Puts "@name " at the cursor; afterAt when the "@" that opened the picker is already there.
     */
    private void insertMention(String nickname, String imId, boolean afterAt) {
        // Keyed by nickname, so picking a second member with the same nickname replaces the first
        // one's IM id.
        mentioned.put(nickname, imId);
        // getSelectionStart returns -1 when the input has no selection, so it is clamped to the
        // start of the text.
        int cursor = Math.max(input.getSelectionStart(), 0);
        // Example: afterAt true with nickname "Ann" inserts "Ann " after the typed "@", giving
        // "@Ann ". With afterAt false, "@Ann " is inserted whole.
        input.getText().insert(cursor, (afterAt ? "" : "@") + nickname + " ");
    }

    @Override
    public void onDestroyView() {
        // Pairs with addMessageListener in onViewCreated, so no callbacks reach a fragment whose
        // view is gone.
        EMClient.getInstance().chatManager().removeMessageListener(this);
        super.onDestroyView();
    }

    /**
     * 2 maps to a group, 3 to a chat room, and any other value, 1 included, to a single chat.
     */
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

        // Only single chats whose host provides shared data go through the stranger limit check.
        // Group chats, chat rooms, a missing view and a missing provider all send at once.
        ChatActivitySharedDataProvider provider = chatType == 1 && getView() != null
                ? ChatSharedData.getChatSharedDataProvider(getView()) : null;
        if (provider == null) {
            doSendTextMessage(text);
            return;
        }

        StrangerLimitHelper limitHelper = provider.getActivitySharedData().getStrangerLimitHelper();
        // When sending is refused, a limit notice is inserted into the conversation and the list
        // reloads to show it. The text stays in the input because doSendTextMessage, which clears
        // it, is not called.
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
        // Maps the fragment's 1/2/3 chat type to the SDK message chat type.
        message.setChatType(ChatSharedData.convertChatType(chatType));
        JSONArray atList = new JSONArray();
        // Only mentions whose "@nickname" still appears in the text count. Example: mentioned
        // {Ann→u1, Bob→u2} with text "@Ann hi" gives ["u1"]. A matching "ALL" entry sets the
        // attribute to the string "ALL", drops any ids already collected and ends the loop.
        for (Map.Entry<String, String> entry : mentioned.entrySet()) {
            if (text.contains("@" + entry.getKey())) {
                if ("ALL".equals(entry.getValue())) {
                    message.setAttribute("em_at_list", "ALL");
                    atList = null;
                    break;
                }
                atList.put(entry.getValue());
            }
        }
        // No matching mention means no em_at_list attribute at all.
        if (atList != null && atList.length() > 0) {
            message.setAttribute("em_at_list", atList);
        }
        // Cleared on every send, even when no mention matched, so stale mentions never carry over
        // to the next message.
        mentioned.clear();
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                // A successful send reloads the list so the row shows its final status.
                mainHandler.post(ChatFragment.this::refreshMessages);
            }

            @Override
            public void onError(int code, String error) {
                // Failures are reported to the host, if one is listening, and the list reloads so
                // the row shows its failed status.
                mainHandler.post(() -> {
                    if (infoListener != null) {
                        infoListener.onChatError(code, error);
                    }
                    refreshMessages();
                });
            }
        });
        // The send is asynchronous; its outcome arrives through the status callback set above.
        EMClient.getInstance().chatManager().sendMessage(message);
        // Clearing the input and reloading right away shows the new message before the send
        // finishes.
        input.setText("");
        refreshMessages();
    }

    private void refreshMessages() {
        // Callbacks posted after the view is gone do nothing.
        if (getView() == null) {
            return;
        }
        // Replaces the whole list and redraws every row, instead of tracking single changes.
        adapter.setMessages(conversation.getAllMessages());
        if (adapter.getItemCount() > 0) {
            messageList.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        // Messages for other conversations are skipped. Each message for this one is marked read
        // at once, since the user is looking at it, and one reload covers the whole batch.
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
                // Only command messages of this conversation are considered, and only the typing
                // begin and end actions are forwarded. Other command actions are ignored.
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
        /**
         * Receives the raw command action, "TypingBegin" or "TypingEnd".
         */
        void onOtherTyping(String action);

        void onChatError(int code, String errorMsg);
    }

    /**
     * The rows of the chat list: the first delegate that takes a message makes its row (sent or
     * received style); a message no delegate takes shows as text.
     */
    private class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Holds the conversation's messages in the order the SDK returned them, replaced whole by
         * setMessages.
         */
        private final List<EMMessage> messages = new ArrayList<>();
        /**
         * Order matters: the first delegate that accepts a message wins, and a delegate's index is
         * part of its view type numbers.
         */
        private final List<EaseMessageAdapterDelegate<EMMessage, ? extends EaseChatRowViewHolder>> delegates = new ArrayList<>();

        MessageAdapter() {
            // The limitation row is checked first, ahead of every other row type.
            delegates.add(new ChatLimitationDelegate());
            delegates.add(new ChatRowAdapterDelegate(MessageRowTypeUtils.TYPE_RECALL, ChatRowRecall::new, EaseChatRowViewHolder::new));
            delegates.add(new ChatRowAdapterDelegate(MessageRowTypeUtils.TYPE_NOTIFICATION_V2, ChatRowNotificationV2::new, EaseChatRowViewHolder::new));
            delegates.add(new ChatRowAdapterDelegate(MessageRowTypeUtils.TYPE_NOTIFICATION, ChatRowNotification::new, EaseChatRowViewHolder::new));
            delegates.add(new ChatRowAdapterDelegate(MessageRowTypeUtils.TYPE_IMAGE, EaseChatRowImageV2::new, EaseChatRowViewHolder::new));
            delegates.add(new ChatChatmateInviteAdapterDelegate());
            delegates.add(new ChatRowAdapterDelegate(MessageRowTypeUtils.TYPE_CHATMATE_QUALIFICATION, EaseChatRowChateMateQualification::new, EaseReadPartnerQualificationViewHolder::new));
            delegates.add(new ChatRowAdapterDelegate(MessageRowTypeUtils.TYPE_COURSE, EaseChatRowCourse::new, EaseChatRowViewHolder::new));
            delegates.add(new ChatCourseServiceCardAdapterDelegate());
            delegates.add(new ChatRowAdapterDelegate(MessageRowTypeUtils.TYPE_COURSE_TEACHER, EaseChatRowCourseTeacher::new, EaseChatRowViewHolder::new));
            delegates.add(new ChatRowAdapterDelegate(MessageRowTypeUtils.TYPE_SNIPPET, EaseChatRowSnippet::new, EaseChatRowViewHolder::new));
            delegates.add(new ChatRowAdapterDelegate(MessageRowTypeUtils.TYPE_USER_CARD, ChatRowUserCard::new, ChatUserCardViewHolder::new));
            delegates.add(new ChatGroupCardAdapterDelegate());
            delegates.add(new ChatMomentAdapterDelegate());
            delegates.add(new ChatRowAdapterDelegate(MessageRowTypeUtils.TYPE_FILM, EaseChatRowFilm::new, EaseChatRowViewHolder::new));
            delegates.add(new ChatRowFilmRoomAdapterDelegate());
            delegates.add(new ChatRowAdapterDelegate(MessageRowTypeUtils.TYPE_WORD_TASK, EaseChatRowReciteWordTaskFinished::new, EaseChatRowViewHolder::new));
            delegates.add(new ChatCouponAdapterDelegate());
        }

        /**
         * Copies the list so that later changes to the SDK's list do not alter the adapter's data
         * until the next call.
         */
        void setMessages(List<EMMessage> all) {
            messages.clear();
            messages.addAll(all);
            notifyDataSetChanged();
        }

        /**
         * 0 for a text row, else 1 + twice the delegate's index, plus 1 for a sent message.
         */
        @Override
        public int getItemViewType(int position) {
            // Example: if the delegate at index 3 accepts a sent message, the type is 1 + 6 + 1 =
            // 8; the same message received gives 7. Type 0 is kept for plain rows.
            EMMessage message = messages.get(position);
            for (int i = 0; i < delegates.size(); i++) {
                if (delegates.get(i).isForViewType(message, position)) {
                    return 1 + 2 * i + (message.direct() == EMMessage.Direct.SEND ? 1 : 0);
                }
            }
            return 0;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Reverses getItemViewType. For type 8, (8 − 1) / 2 = 3 picks the delegate and (8 − 1)
            // % 2 = 1 means sent. For type 7, 6 % 2 = 0 means received.
            if (viewType > 0) {
                EaseChatRowViewHolder holder = delegates.get((viewType - 1) / 2)
                        .onCreateViewHolder(parent, (viewType - 1) % 2 == 1, null);
                // Ties the row to the fragment's view lifecycle, not to the fragment itself.
                holder.getChatRow().setHolderLifecycleOwner(getViewLifecycleOwner());
                return holder;
            }
            // A message no delegate takes gets the plain layout, with no chat row behind it.
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.im_item_chat_message, parent, false);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Delegate holders bind themselves from the whole list and the position.
            if (holder instanceof EaseChatRowViewHolder) {
                ((EaseChatRowViewHolder) holder).setDataList(messages, position);
                return;
            }
            EMMessage message = messages.get(position);
            TextView textView = holder.itemView.findViewById(R.id.im_tv_message);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) textView.getLayoutParams();
            // Text bodies show their text; any other body shows its type in brackets, such as
            // "[IMAGE]".
            textView.setText(message.getBody() instanceof EMTextMessageBody
                    ? ((EMTextMessageBody) message.getBody()).getMessage()
                    : "[" + message.getType() + "]");
            // Sent messages sit at the end of the row and received ones at the start. This is set
            // on every bind because plain rows are reused for both.
            lp.gravity = message.direct() == EMMessage.Direct.SEND ? Gravity.END : Gravity.START;
            textView.setLayoutParams(lp);
        }

        @Override
        public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
            // Passes recycling and detaching on only to delegate rows; plain rows need neither.
            if (holder instanceof EaseChatRowViewHolder) {
                ((EaseChatRowViewHolder) holder).onRecycled();
            }
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
            if (holder instanceof EaseChatRowViewHolder) {
                ((EaseChatRowViewHolder) holder).onDetached();
            }
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
