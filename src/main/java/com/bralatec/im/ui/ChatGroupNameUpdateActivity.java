/*
 * Lets the user rename a group chat. The name must be at least 2 characters. A name without
 * Chinese characters is sent as typed. Otherwise it is first translated to English through
 * BaseTranslateViewModel, cut to 20 characters, and the translation is sent instead. The success
 * path is the same as the summary screen: cache the returned group, announce it for the
 * conversation, toast, and finish.
 */
package com.bralatec.im.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.hyphenate.easeim.R;
import com.hyphenate.easeim.databinding.HximFragmentGroupEditNicknameBinding;
import com.hyphenate.easeui.helper.ImEventBusHelperInternal;
import com.hyphenate.easeui.helper.ImGroupCacheHelper;
import com.bralatec.im.vm.ChatGroupViewModel;
import com.bralatec.lib_base.base.BaseActivity;
import com.bralatec.lib_base.bean.im.BaseChatGroupEntity;
import com.bralatec.lib_base.bean.im.ChatGroupEntity;
import com.bralatec.lib_base.helper.UserProfileUtils;
import com.bralatec.lib_base.util.AntiShakeHelper;
import com.bralatec.lib_base.util.StatusBarUtil;
import com.bralatec.lib_base.util.StringUtil;
import com.bralatec.lib_base.util.ToastUtil;
import com.bralatec.lib_common.vm.BaseTranslateViewModel;

/**
 * 群名称更新界面
 *
 */
public class ChatGroupNameUpdateActivity extends BaseActivity<HximFragmentGroupEditNicknameBinding, ChatGroupViewModel> {

    /**
     * Same extras and keys as the other edit screens. initView casts the entity to
     * ChatGroupEntity, so another subtype would throw.
     */
    public static Intent getLaunchIntent(Context context, String conversationId, BaseChatGroupEntity entity) {
        Intent intent = new Intent(context, ChatGroupNameUpdateActivity.class);
        intent.putExtra("arg_entity", entity);
        intent.putExtra("key_conversation_id", conversationId);
        return intent;
    }

    private String conversationId;
    private ChatGroupEntity chatGroupDTO;

    @Override
    public int layoutId() {
        return R.layout.hxim_fragment_group_edit_nickname;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarTransparentAndWhiteText(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        conversationId = getIntent().getStringExtra("key_conversation_id");
        chatGroupDTO = (ChatGroupEntity) getIntent().getSerializableExtra("arg_entity");
        binding.etContent.setText(chatGroupDTO.getName());
        // On an updated group from the view model, the cache is updated and the change is
        // broadcast for this conversation id before the screen closes.
        viewModel.editGroupResultLivedata.observe(this, s -> {
            ImGroupCacheHelper.saveChatGroup("", s);
            ImEventBusHelperInternal.getInstance().notifyUserUpdateChatGroup(conversationId, s);
            ToastUtil.showCenter("修改成功");
            finish();
        });
        binding.tvGroupEditOk.setOnClickListener(v -> {
            if(AntiShakeHelper.newInstance().checkIfTooFast("tvGroupEditOk")){
                return;
            }
            String content = binding.etContent.getText().toString();
            // Only length 0 or 1 is rejected here. For example, "A" shows the 2-20 character toast
            // and nothing is sent.
            if (content.length() < 2) {
                ToastUtil.showCenter("昵称需要2-20字符");
                return;
            }
            tryPostData(content);
        });

        binding.titleBar.getLeftLayout().setOnClickListener(v -> {
            finish();
        });

        new IMGroupChatEventHelper(this, new IMGroupChatEventHelper.GroupChatChecker() {
            @Override
            public boolean matchChatGroup(String chatGroupIMConversationId) {
                return conversationId != null && conversationId.equals(chatGroupIMConversationId);
            }
        }, false).register();
    }

    /**
     * Sends the rename in one of two ways. Text without Chinese characters goes straight out as a
     * "NAME_SET" request with only the name slot filled. Text with Chinese characters goes out
     * only after the translation result arrives.
     */
    private void tryPostData(String content) {
        if (!StringUtil.containChinese(content)) {
            viewModel.requestUpdateImChatGroup(
                    "NAME_SET",
                    chatGroupDTO.getId(),
                    "",
                    "",
                    "",
                    content,
                    "",
                    "",
                    UserProfileUtils.getUserIdLong(),
                    false);
        } else {
            BaseTranslateViewModel customVm = ViewModelProviders.of(this).get(BaseTranslateViewModel.class);
            // Clearing earlier observers before adding a new one keeps repeated taps from stacking
            // observers, each of which would send its own rename request when a translation
            // arrives.
            customVm.translationToEnglishNotifier.removeObservers(this);
            customVm.translationToEnglishNotifier.observe(this, new Observer<Pair<String, String>>() {
                @Override
                public void onChanged(Pair<String, String> pair) {
                    // Only the second element of the pair, the English text, is used.
                    String englishText = pair.second;
                    // A translation longer than 20 characters keeps its first 20; for example, a
                    // 26-character result is sent as characters 0-19. A null translation is passed
                    // on unchanged.
                    if (englishText != null && englishText.length() > 20) {
                        englishText = englishText.substring(0, 20);
                    }
                    viewModel.requestUpdateImChatGroup(
                            "NAME_SET",
                            chatGroupDTO.getId(),
                            "",
                            "",
                            "",
                            englishText,
                            "",
                            "",
                            UserProfileUtils.getUserIdLong(),
                            false);
                }
            });
            // The translation is requested only after the observer is attached, so its result
            // reaches the observer that sends the request.
            customVm.translateToEnglish(content);
        }
    }

}
