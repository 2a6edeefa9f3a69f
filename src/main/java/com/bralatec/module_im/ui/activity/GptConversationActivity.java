/*
 * Keeps the conversation in the items list it shares with GptConversationAdapter. The list is
 * seeded from ChatgptHelper records, or with a greeting if there are none, and is saved back to
 * ChatgptHelper when the activity finishes. Sending a question appends it along with a loading
 * placeholder and passes the placeholder to viewModel.ask. replyNotifier later returns that same
 * placeholder with either a reply or an error, and the observer replaces or marks the item in
 * place. Each resume reloads the account, so the membership bar follows whether the user holds a
 * VIP card.
 */
package com.bralatec.module_im.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bralatec.lib_base.base.BaseActivity;
import com.bralatec.lib_base.bean.gpt.ChatgptReplyEntity;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.route.RouteCenter;
import com.bralatec.lib_base.util.ToastUtil;
import com.bralatec.module_im.adapter.ConversationItem;
import com.bralatec.module_im.adapter.GptConversationAdapter;
import com.bralatec.module_im.adapter.HeaderConversationItem;
import com.bralatec.module_im.adapter.QuestionConversationItem;
import com.bralatec.module_im.adapter.QuotaDeficiencyConversationItem;
import com.bralatec.module_im.adapter.ReplyConversationItem;
import com.bralatec.module_im.adapter.ReplyLoadingConversationItem;
import com.bralatec.module_im.utils.ChatgptHelper;
import com.bralatec.module_im.vm.GptViewModel;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.databinding.ActivityChatGptBinding;
import com.hyphenate.easeim.databinding.LayoutItemGptConversationMembershipAlertBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Chat with the GPT assistant (/message/gpt-conversation): a question goes to the backend and its
 * answer follows it. Without a GPT card a bar offers the membership, and once the free questions
 * are used up the answer is the used-up notice. The conversation is kept while the app runs.
 */
public class GptConversationActivity extends BaseActivity<ActivityChatGptBinding, GptViewModel> {

    /**
     * Shared with the adapter, which reads it directly, so every change here is followed by a
     * notify call.
     */
    private final List<ConversationItem> items = new ArrayList<>();
    private GptConversationAdapter adapter;

    @Override
    public int layoutId() {
        return R.layout.activity_chat_gpt;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.ivNavBack.setOnClickListener(v -> finish());
        // The greeting is added only when no records come back, so it appears only at the start of
        // an empty conversation.
        items.addAll(ChatgptHelper.getRecords(true));
        if (items.isEmpty()) {
            items.add(new HeaderConversationItem());
        }
        adapter = new GptConversationAdapter(items, v -> openMembership());
        binding.rvChatRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.rvChatRecyclerView.setAdapter(adapter);
        binding.layoutActionSendMsg.setOnClickListener(v -> sendQuestion());
        binding.tvActionSendMsg.setOnClickListener(v -> sendQuestion());

        // The bar's content is inflated into its container once. The bar's visibility is set by
        // the account observer and by the used-up case.
        LayoutItemGptConversationMembershipAlertBinding alert = LayoutItemGptConversationMembershipAlertBinding
                .inflate(LayoutInflater.from(this), binding.layoutGptMembershipAlertLayout, true);
        alert.tvChatGptMembershipText.setText(R.string.im_gpt_membership_alert);
        binding.layoutGptMembershipAlertLayout.setOnClickListener(v -> openMembership());
    }

    @Override
    public void initViewObservable() {
        // The bar is shown while the account has no VIP card and hidden once it has one.
        viewModel.accountNotifier.observe(this, account -> binding.layoutGptMembershipAlertLayout
                .setVisibility(account.getVipCard() == null ? View.VISIBLE : View.GONE));
        viewModel.replyNotifier.observe(this, result -> {
            // The placeholder is looked up in the list with indexOf. If it is no longer there, the
            // result is dropped without any change.
            int index = items.indexOf(result.first);
            if (index < 0) {
                return;
            }
            // On success the placeholder is replaced by a finished reply. The used-up error
            // replaces it with the notice and reveals the membership bar. Any other error keeps
            // the placeholder and sets its status to 2, which the adapter shows as the error text.
            if (result.second instanceof ChatgptReplyEntity) {
                ReplyConversationItem reply = new ReplyConversationItem();
                reply.setText(((ChatgptReplyEntity) result.second).getReply());
                reply.setMessageFinished(true);
                items.set(index, reply);
            } else if (((BusinessErrorException) result.second).getCode() == GptViewModel.CODE_QUOTA_USED_UP) {
                items.set(index, new QuotaDeficiencyConversationItem());
                binding.layoutGptMembershipAlertLayout.setVisibility(View.VISIBLE);
            } else {
                result.first.setStatus(2);
            }
            // One notify covers all three branches, because each one leaves the changed item at
            // the same position.
            adapter.notifyItemChanged(index);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.loadAccount();
    }

    private void sendQuestion() {
        String question = binding.etInputMessage.getText().toString().trim();
        // Input is trimmed first, so empty or blank-only input is refused with a toast and nothing
        // is sent.
        if (TextUtils.isEmpty(question)) {
            ToastUtil.showCenter(getString(R.string.im_gpt_empty_question));
            return;
        }
        binding.etInputMessage.setText("");
        ReplyLoadingConversationItem waiting = new ReplyLoadingConversationItem();
        items.add(new QuestionConversationItem(ChatgptHelper.generateUniqueId(), question));
        items.add(waiting);
        // The question and the placeholder are the last two items. For example, with 3 items
        // before sending, the list grows to 5 and the inserted range starts at 5 - 2 = 3.
        adapter.notifyItemRangeInserted(items.size() - 2, 2);
        binding.rvChatRecyclerView.scrollToPosition(items.size() - 1);
        // The placeholder object itself travels with the request and is matched back in the
        // replyNotifier observer.
        viewModel.ask(question, waiting);
    }

    private void openMembership() {
        RouteCenter.navigate("/message/gpt-member");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Records are saved only when the activity is finishing, not on every pause. A
        // conversation left while a reply is pending is saved with its placeholder.
        if (isFinishing()) {
            ChatgptHelper.saveRecords(items);
        }
    }
}
