/*
 * Lets the user pick a chat group's background from a server-provided list or upload a photo, then
 * saves the choice to the server. initData asks the view model for background options. Its
 * observer fills a horizontal list and preselects the first entry, and tapping an item moves the
 * preview and the selection. OK sends a BACKGROUND_SET update with the selected path. The add
 * button opens a picker whose result is uploaded, and the uploaded URL is sent as the background
 * directly. When the edit result arrives, the group is cached, listeners are notified and the
 * screen finishes with RESULT_OK; a null result only shows a failure toast.
 */
package com.bralatec.im.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.databinding.ActivityChatbackgroundSettingBinding;
import com.hyphenate.easeim.section.chat.adapter.ChatbackgroundAdapter;
import com.hyphenate.easeui.helper.ImEventBusHelperInternal;
import com.hyphenate.easeui.helper.ImGroupCacheHelper;
import com.hyphenate.easeui.utils.EaseCompat;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.bralatec.im.vm.ChatGroupViewModel;
import com.bralatec.lib_base.base.BaseActivity;
import com.bralatec.lib_base.base.UserManager;
import com.bralatec.lib_base.bean.im.BaseChatGroupEntity;
import com.bralatec.lib_base.bean.im.ChatGroupBackgroundOptionResponseEntity;
import com.bralatec.lib_base.logger.LogUtils;
import com.bralatec.lib_base.util.SingleClickListener;
import com.bralatec.lib_base.util.StatusBarUtil;
import com.bralatec.lib_base.util.ToastUtil;
import com.bralatec.lib_base.util.UrlUtils;
import com.bralatec.lib_common.utils.GlideLoadImageUtil;
import com.bralatec.lib_common.utils.SelectAvatarUtils;

/**
 * 聊天主题背景
 */
public class ChatBackgroundSettingActivity extends BaseActivity<ActivityChatbackgroundSettingBinding, ChatGroupViewModel> {

    private ChatbackgroundAdapter mChatBackgroundAdapter;
    private String conversationId;
    /**
     * Holds the raw background path, not the fixPhotoUrl form; it stays "" until options load or
     * an item is tapped, and OK refuses to submit while it is empty.
     */
    private String selectedChatBackground = "";
    /**
     * Kept so a new upload cancels one that is still running.
     */
    private COSXMLUploadTask uploadTask;
    /**
     * When the launch extra is missing this is null, and both the OK path and the upload path then
     * return without sending anything.
     */
    private BaseChatGroupEntity chatGroupDTO;

    /**
     * Same extras as actionStart, with keys that must match the ones read in onCreate; returning
     * the Intent lets the caller launch it itself, for example to receive the RESULT_OK set on
     * success.
     */
    public static Intent getLaunchIntent(Context context, String conversationId, BaseChatGroupEntity eMGroup) {
        Intent intent = new Intent(context, ChatBackgroundSettingActivity.class);
        intent.putExtra("key_chat_object", eMGroup);
        intent.putExtra("key_conversation_id", conversationId);
        return intent;
    }

    public static void actionStart(Context context, String conversationId, BaseChatGroupEntity mChatGroupDTO) {
        Intent intent = new Intent(context, ChatBackgroundSettingActivity.class);
        intent.putExtra("key_chat_object", mChatGroupDTO);
        intent.putExtra("key_conversation_id", conversationId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so the fields already hold them when the base
        // class's creation work runs.
        conversationId = getIntent().getStringExtra("key_conversation_id");
        chatGroupDTO = (BaseChatGroupEntity) getIntent().getSerializableExtra("key_chat_object");
        super.onCreate(savedInstanceState);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_chatbackground_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarTransparentAndWhiteText(this);
        binding.titleBar.getRightTextView().setText("OK");
        binding.titleBar.getRightTextView().getHelper().setBackgroundColorNormal(ColorUtils.getColor(R.color.color_ff7385));
        mChatBackgroundAdapter = new ChatbackgroundAdapter(R.layout.activity_chatbackground_item);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(mChatBackgroundAdapter);

    }

    @Override
    public void initData() {
        super.initData();
        viewModel.getGroupBackgrounds(0, 30);

        // The checker accepts an event only when this screen has a conversation id and it equals
        // the event's group id, so events for other groups are ignored.
        new IMGroupChatEventHelper(this, new IMGroupChatEventHelper.GroupChatChecker() {
            @Override
            public boolean matchChatGroup(String rongyunGroupId) {
                return conversationId != null && conversationId.equals(rongyunGroupId);
            }
        }, false).register();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.titleBar.getRightTextView().setOnClickListener(new SingleClickListener() {
            @Override
            public void onRealClick(View v) {
                if (chatGroupDTO == null) return;
                if (!selectedChatBackground.isEmpty()) {
                    // Sends the raw selected path as the background; the announcement and the
                    // other text slots are empty strings.
                    viewModel.requestUpdateImChatGroup(
                            "BACKGROUND_SET", chatGroupDTO.getId(),
                            "", selectedChatBackground, "",
                            "", "", "", UserManager.getInstance().getUserId(), false);
                } else {
                    ToastUtil.showCenter("背景图路径不能为空!");
                }
            }
        });
        binding.addBackground.setOnClickListener(new SingleClickListener() {
            @Override
            public void onRealClick(View view) {
                // The request code 188 must equal the one checked in onActivityResult, otherwise
                // the picked image is never uploaded.
                EaseCompat.openImageAndTakePhoto(ChatBackgroundSettingActivity.this, 188);
            }
        });

        // A null list shows the "no more theme images" toast; a non-empty list previews and
        // selects its first entry; an empty non-null list clears the adapter and keeps the current
        // selection.
        viewModel.updateGroupBackgroundLivedata.observe(this, treeResponseEntities -> {
            if (treeResponseEntities != null) {
                mChatBackgroundAdapter.setList(treeResponseEntities);
                if (treeResponseEntities.size() > 0) {
                    String imgUrl = UrlUtils.fixPhotoUrl(treeResponseEntities.get(0).getBackground());
                    GlideLoadImageUtil.loadRoundImage(this, imgUrl, binding.backgroundImageView, 12.0F);
                    selectedChatBackground = treeResponseEntities.get(0).getBackground();
                }
                return;
            }
            ToastUtil.showCenter("没有更多主题图片");
        });

        mChatBackgroundAdapter.setOnItemClickListener((adapter, view, position) -> {
            ChatGroupBackgroundOptionResponseEntity item = (ChatGroupBackgroundOptionResponseEntity) adapter.getItem(position);
            GlideLoadImageUtil.loadRoundImage(this, UrlUtils.fixPhotoUrl(item.getBackground()), binding.backgroundImageView, 12.0F);
            selectedChatBackground = item.getBackground();
            // currentPos is set before notifyDataSetChanged so that every row is rebound with the
            // new position.
            mChatBackgroundAdapter.currentPos = position;
            adapter.notifyDataSetChanged();
        });

        viewModel.editGroupResultLivedata.observe(this, treeResponseEntity -> {
            if (treeResponseEntity != null) {
                LogUtils.debug("背景图设置：" + treeResponseEntity.getBackground());
                LogUtils.debug("背景图设置：" + treeResponseEntity.getRongYunGroupId());

                // If the response has no group id, this screen's conversation id is used, so
                // the group is cached and listeners for this chat are still notified.
                String targetConversationId = treeResponseEntity.getRongYunGroupId() ==null ? conversationId : treeResponseEntity.getRongYunGroupId();
                ImGroupCacheHelper.saveChatGroup(targetConversationId, treeResponseEntity);
                ImEventBusHelperInternal.getInstance().notifyUserUpdateChatGroup(targetConversationId, treeResponseEntity);

                ToastUtil.showCenter("设置聊天主题成功!");
                // RESULT_OK tells a caller that launched through getLaunchIntent that the
                // background changed.
                setResult(RESULT_OK);
                finish();
            } else {
                ToastUtil.showCenter("设置聊天主题失败!");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a result other than RESULT_OK and is ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 188) {
            ToastUtil.showCenter("正在上传中…");
            uploadAndUpdateBackground(data);
        }
    }

    private void uploadAndUpdateBackground(Intent data) {
        if (SelectAvatarUtils.checkAvatarValid(data)) {
            // Only the newest upload can finish and trigger an update; the previous task is
            // cancelled first.
            if (uploadTask != null) {
                uploadTask.cancel();
            }
            uploadTask = SelectAvatarUtils.newInstant().uploadAvatarUrl(data, new SelectAvatarUtils.LoadingStatusListener() {
                @Override public void onStatusUpdated(boolean isShow) {
                    // Upload callbacks can come after the screen has closed; this guard stops them
                    // from touching its loading UI.
                    if (!isUiActive()) return;

                    if (isShow) {
                        showLoading(null);
                    } else {
                        dismissLoading();
                    }
                }

                @Override public void onUploadFinished(String url) {
                    if (!isUiActive()) {
                        return;
                    }
                    // The finish callback moves onto the main thread before calling into the view
                    // model.
                    ChatBackgroundSettingActivity.this.runOnUiThread(() -> {
                        requestUpdateChatGroup(url);
                    });

                }
            });
        }
    }

    /**
     * Sends the uploaded URL as the background without changing selectedChatBackground, so a later
     * OK tap still submits the list selection.
     */
    private void requestUpdateChatGroup(String url) {
        if (chatGroupDTO == null) return;
        viewModel.requestUpdateImChatGroup(
                "BACKGROUND_SET", chatGroupDTO.getId(),
                "", url, "",
                "", "", "", UserManager.getInstance().getUserId(), false);
    }
}
