/*
 * Edits a chat group's announcement, limited to 300 characters. initView reads the group entity
 * and conversation id from the launch extras, fills the editor and the counter, and wires up the
 * controls. The OK button sends an ANNOUNCEMENT_SET update. Each edit result that arrives saves
 * the group, notifies listeners for this conversation and closes the screen.
 */
package com.bralatec.im.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.hyphenate.easeim.R;
import com.hyphenate.easeim.databinding.HximFragmentGroupEditAnnounceBinding;
import com.hyphenate.easeui.helper.ImEventBusHelperInternal;
import com.hyphenate.easeui.helper.ImGroupCacheHelper;
import com.bralatec.im.vm.ChatGroupViewModel;
import com.bralatec.lib_base.base.BaseActivity;
import com.bralatec.lib_base.bean.im.BaseChatGroupEntity;
import com.bralatec.lib_base.bean.im.ChatGroupEntity;
import com.bralatec.lib_base.helper.UserProfileUtils;
import com.bralatec.lib_base.listenner.EditViewMaxLengthWatcher;
import com.bralatec.lib_base.util.AntiShakeHelper;
import com.bralatec.lib_base.util.StatusBarUtil;
import com.bralatec.lib_base.util.ToastUtil;

public class ChatGroupAnnouncementUpdateActivity extends BaseActivity<HximFragmentGroupEditAnnounceBinding, ChatGroupViewModel> {

    private ChatGroupEntity chatGroupDTO;
    private String conversationId;

    public static Intent getLaunchIntent(Context context, String conversationId, BaseChatGroupEntity eMGroup) {
        Intent intent = new Intent(context, ChatGroupAnnouncementUpdateActivity.class);
        intent.putExtra("arg_entity", eMGroup);
        intent.putExtra("key_conversation_id", conversationId);
        return intent;
    }

    @Override
    public int layoutId() {
        return R.layout.hxim_fragment_group_edit_announce;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarTransparentAndWhiteText(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        conversationId = getIntent().getStringExtra("key_conversation_id");
        // The launch extra must be a ChatGroupEntity; its announcement may be null. Any other
        // BaseChatGroupEntity subtype fails this cast.
        chatGroupDTO = ((ChatGroupEntity) getIntent().getSerializableExtra("arg_entity"));
        binding.etContent.setText(chatGroupDTO.getAnnouncement());
        // The counter starts from the stored text: "Hello" gives "5/300", and a null announcement
        // gives "0/300".
        binding.textCount.setText((chatGroupDTO.getAnnouncement() == null ? 0 : chatGroupDTO.getAnnouncement().length()) + "/300");

        // The result is passed on as it arrives, and listeners are notified under this screen's
        // conversation id.
        viewModel.editGroupResultLivedata.observe(this, treeResponseEntity -> {
            ImGroupCacheHelper.saveChatGroup("" ,treeResponseEntity);
            ImEventBusHelperInternal.getInstance().notifyUserUpdateChatGroup(conversationId, treeResponseEntity);
            ToastUtil.showCenter("修改成功");
            finish();
        });
        binding.tvGroupEditOk.setOnClickListener(view -> {
            // Taps that come too soon after the previous one under the same key are dropped, so
            // repeated taps don't send duplicate updates.
            if (AntiShakeHelper.newInstance().checkIfTooFast("tvGroupEditOk")) {
                return;
            }
            String newAnnouncement = binding.etContent.getText().toString();
            // The edited text is sent as typed, including an empty string; the other text fields
            // are empty.
            viewModel.requestUpdateImChatGroup("ANNOUNCEMENT_SET", chatGroupDTO.getId(),
                    newAnnouncement, "", "",
                    "", "", "", UserProfileUtils.getUserIdLong(), false);
        });
        // The watcher enforces the 300-character limit and keeps the counter view up to date as
        // the user types.
        binding.etContent.addTextChangedListener(new EditViewMaxLengthWatcher(300, binding.etContent, binding.textCount));
        binding.titleBar.getLeftLayout().setOnClickListener(view -> {
            finish();
        });

        // This checker only matches events whose group id equals this screen's conversation id.
        new IMGroupChatEventHelper(this, new IMGroupChatEventHelper.GroupChatChecker() {
            @Override
            public boolean matchChatGroup(String rongyunGroupId) {
                return conversationId != null && conversationId.equals(rongyunGroupId);
            }
        }, false).register();
    }
}
