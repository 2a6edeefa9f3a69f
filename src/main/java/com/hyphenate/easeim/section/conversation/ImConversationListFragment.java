/*
 * Lists the SDK's conversations that have a last message, pinned ones first and then by last
 * message time. loadConversations rebuilds the whole list. It runs on resume, when a message
 * arrives, when the refresh observable fires, and after a pin or a delete. Rows start with the
 * conversation id as their name. Group and user lookups may answer later, so each row's tag holds
 * its id and late answers for a recycled row are dropped. A tap routes to the chat screen; a long
 * press opens the action popup.
 */
package com.hyphenate.easeim.section.conversation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralatec.lib_base.bean.im.ChatGroupEntity;
import com.bralatec.lib_base.bean.user.SimpleUserInterface;
import com.bralatec.lib_base.route.RouteCenter;
import com.bralatec.lib_common.im.CommonImHelper;
import com.bralatec.lib_common.widget.NinePatchAvatarView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeim.R;
import com.hyphenate.easeui.helper.ImChannelHelper;
import com.hyphenate.easeui.helper.ImGroupCacheHelper;
import com.hyphenate.easeui.helper.ImNotificationMessageHelper;
import com.hyphenate.easeui.helper.ImUserCacheHelper;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationWrapper;
import com.hyphenate.easeui.widget.ConversationActionPopup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The IM conversations of the messages tab, pinned ones first, then newest first; read again when
 * a message arrives or the user pulls to refresh. A long press offers pin, mute and delete.
 */
public class ImConversationListFragment extends Fragment {

    private final ConversationAdapter adapter = new ConversationAdapter();

    /**
     * Posts through the view so the reload runs on the UI thread; with no view, nothing happens.
     */
    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            View view = getView();
            if (view != null) {
                view.post(ImConversationListFragment.this::loadConversations);
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.im_conversation_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = view.findViewById(R.id.rv_conversation_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
        // Shown whenever the list is empty, which includes having no conversation with a message.
        adapter.setEmptyView(R.layout.im_conversation_empty);
        adapter.setOnItemClickListener((a, v, position) -> openConversation(adapter.getItem(position)));
        adapter.setOnItemLongClickListener((a, v, position) -> {
            showActions(adapter.getItem(position));
            return true;
        });
        // Lets other screens ask for a reload; observing stops with the view's lifecycle.
        CommonImHelper.getUserRefreshConversationsObservable().observe(getViewLifecycleOwner(), o -> loadConversations());
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume brings back unread counts and order that changed on another
        // screen, such as after leaving a chat.
        loadConversations();
    }

    @Override
    public void onDestroyView() {
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        super.onDestroyView();
    }

    public void loadConversations() {
        List<EMConversation> list = new ArrayList<>();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            // Conversations without a last message are skipped, which also keeps the comparator
            // below from meeting a null message.
            if (conversation.getLastMessage() != null) {
                list.add(conversation);
            }
        }
        // Pinned beats unpinned; otherwise the newer message comes first. Example: pinned A at
        // time 100 comes before unpinned B at time 200. Two unpinned conversations at times 100
        // and 200 give the 200 one first.
        list.sort((a, b) -> {
            boolean topA = ImChannelHelper.isMarkConversationTop(a);
            boolean topB = ImChannelHelper.isMarkConversationTop(b);
            return topA != topB ? (topA ? -1 : 1) : Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime());
        });
        adapter.setList(list);
    }

    private void showActions(EMConversation conversation) {
        // Captured when the popup opens; the pin action sets the opposite of this value.
        boolean top = ImChannelHelper.isMarkConversationTop(conversation);
        ConversationActionPopup popup = new ConversationActionPopup();
        popup.setCallback(new ConversationActionPopup.ConversationPopupCallback() {
            @Override
            public void onMarkConversationTop() {
                ImChannelHelper.markConversationTop(conversation, !top, true);
                loadConversations();
            }

            @Override
            public void onDeleteConversation() {
                // After removal the list is reloaded so the row disappears.
                ImChannelHelper.removeConversation(conversation.conversationId(), conversation.getType(), true);
                loadConversations();
            }

            @Override
            public void onMarkConversationSilent() {
                String id = conversation.conversationId();
                // Toggles the mute flag. The list is not reloaded, since rows show neither mute
                // state nor mute-based order.
                if (ImNotificationMessageHelper.isSilentConversation(id)) {
                    ImNotificationMessageHelper.removeConversationSilent(id);
                } else {
                    ImNotificationMessageHelper.addSilentConversation(id);
                }
            }

            @Override
            public void onClose() {
            }
        });
        popup.showDialog(requireContext(), new EaseConversationWrapper(conversation, top));
    }

    private void openConversation(EMConversation conversation) {
        // Groups open the IM chat route with chat type 2. Everything else opens a single chat with
        // the conversation id.
        if (conversation.isGroup()) {
            Bundle bundle = new Bundle();
            bundle.putString("key_conversation_id", conversation.conversationId());
            bundle.putInt("key_chat_type", 2);
            RouteCenter.navigate(CommonImHelper.IM_CHAT_ACTIVITY, bundle);
        } else {
            CommonImHelper.startSingleChat(conversation.conversationId(), null, conversation.conversationId());
        }
    }

    static class ConversationAdapter extends BaseQuickAdapter<EMConversation, BaseViewHolder> {

        ConversationAdapter() {
            super(R.layout.im_conversation_item);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, EMConversation item) {
            // Never null here, since loadConversations keeps only conversations with a last
            // message.
            EMMessage last = item.getLastMessage();
            String id = item.conversationId();
            // Set before any lookup, so that show can tell whether this holder still shows the
            // same conversation when a lookup answers.
            holder.itemView.setTag(id);
            // Placeholder until the lookups answer: the id as the name and no avatars.
            show(holder, id, id, Collections.emptyList());
            if (item.isGroup()) {
                // A cached group is shown at once; otherwise the group is fetched and shown when
                // the callback arrives.
                ChatGroupEntity group = ImGroupCacheHelper.getChatGroupFromCache(id);
                if (group != null) {
                    show(holder, id, group.getName(), group.getMembers());
                } else {
                    ImGroupCacheHelper.getChatGroupReturnOnce(id, null, g -> show(holder, id, g.getName(), g.getMembers()));
                }
            } else {
                ImUserCacheHelper.getUserReturnOnce(id, user -> {
                    // Stores the fetched user in the cache before showing its name and avatar.
                    ImUserCacheHelper.saveImUser(user);
                    show(holder, id, user.getName(), Collections.singletonList(user));
                });
            }
            // Text bodies show their text; other bodies show the type name in brackets, such as
            // "[IMAGE]".
            holder.setText(R.id.tv_conversation_message, last.getBody() instanceof EMTextMessageBody
                    ? ((EMTextMessageBody) last.getBody()).getMessage() : "[" + last.getType().name() + "]");
            int unread = item.getUnreadMsgCount();
            TextView unreadView = holder.getView(R.id.tv_conversation_unread);
            // Example: 150 unread shows "99+" and 7 shows "7". Zero hides the badge.
            unreadView.setText(unread > 99 ? "99+" : String.valueOf(unread));
            unreadView.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
            // Set on every bind, so recycled rows do not keep a pinned background; unpinned rows
            // are transparent.
            holder.itemView.setBackgroundColor(ImChannelHelper.isMarkConversationTop(item) ? 0xFFF2F4F8 : 0x00000000);
        }

        /** The user's or group's name and avatar, unless the row shows another conversation by now. */
        private static void show(BaseViewHolder holder, String id, String name, List<? extends SimpleUserInterface> avatars) {
            // Drops the update when the holder has been rebound to another conversation since the
            // lookup started.
            if (id.equals(holder.itemView.getTag())) {
                holder.setText(R.id.tv_conversation_name, name);
                ((NinePatchAvatarView) holder.getView(R.id.iv_conversation_avatar)).populateGroupAvatars(avatars);
            }
        }
    }
}
