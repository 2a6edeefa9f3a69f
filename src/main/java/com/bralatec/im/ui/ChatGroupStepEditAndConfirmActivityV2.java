/*
 * Collects a group name, an introduction and an open or private choice for the members picked on
 * the previous screen, then asks the view model to create the group. On confirm, a name containing
 * Chinese is first translated to English through TranslationPluginKt, written back into the name
 * field, and the submit path runs again with translation turned off, so each click translates at
 * most once. When the view model reports success, the activity stores a local invite notice in the
 * new group, opens its chat, signals the creator channel and finishes. mSelectedUsers is read in
 * initView and is shared by the avatar preview and the submit checks.
 */
package com.bralatec.im.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ColorUtils;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.databinding.CreateGroupActivityBinding;
import com.hyphenate.easeui.helper.ImNotificationMessageHelper;
import com.hyphenate.easeui.vm.ChatGroupCreatorChannelHelper;
import com.hyphenate.easeui.vm.ChatGroupCreatorViewModel;
import com.bralatec.lib_base.base.BaseActivity;
import com.bralatec.lib_base.bean.common.Tuple5;
import com.bralatec.lib_base.bean.im.ChatGroupEntity;
import com.bralatec.lib_base.bean.im.ImGroupUserEntity;
import com.bralatec.lib_base.helper.UserProfileUtils;
import com.bralatec.lib_base.listenner.EditViewMaxLengthWatcher;
import com.bralatec.lib_base.net.RxJavas;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.net.error.ErrorHandler;
import com.bralatec.lib_base.util.FixedNetworkUtils;
import com.bralatec.lib_base.util.SingleClickListener;
import com.bralatec.lib_base.util.StatusBarUtil;
import com.bralatec.lib_base.util.StringUtil;
import com.bralatec.lib_base.util.ToastUtil;
import com.bralatec.lib_common.common.TranslationPluginKt;
import com.bralatec.lib_common.dialog.LoadingPopupWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChatGroupStepEditAndConfirmActivityV2 extends BaseActivity<CreateGroupActivityBinding, ChatGroupCreatorViewModel> {

    /**
     * Starts true, so the group is created as PUBLIC unless the private layout is tapped; only the
     * two layout click handlers change it.
     */
    private boolean mIsOpenGroup = true;
    /**
     * Selected members keyed by user id; the values go into the group avatar preview as avatar
     * URLs.
     */
    private Map<String, String> mSelectedUsers;
    /**
     * Created lazily by translate and reused across clicks; onDestroy cancels it and drops it.
     */
    private TranslationPluginKt mTranslationPluginKt;

    /**
     * The map travels as a Serializable extra under the key initView reads back; NEW_TASK lets a
     * non-activity context start this screen.
     */
    public static void actionStart(Context context, Map<String, String> selectedUsers) {
        Intent starter = new Intent(context, ChatGroupStepEditAndConfirmActivityV2.class);
        starter.putExtra("key_selected_user_id_map", (Serializable) selectedUsers);
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Override
    public int layoutId() {
        return R.layout.create_group_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarTransparentAndWhiteText(this);
        mSelectedUsers = (Map<String, String>) getIntent().getSerializableExtra("key_selected_user_id_map");
        List<String> userAvatars = extractUserAvatars(mSelectedUsers);
        binding.gourpPhoto.populateGroupAvatarUrls(userAvatars);

        // The name is capped at 30 characters, the same limit postFormDataIfNecessary checks and
        // the translated name is cut to; the introduction is capped at 300, with its live count
        // shown in textCount.
        binding.editTextGroupName.addTextChangedListener(new EditViewMaxLengthWatcher(30, binding.editTextGroupName, null));
        binding.etGroupIntroduction.addTextChangedListener(new EditViewMaxLengthWatcher(300, binding.etGroupIntroduction, binding.textCount));
    }

    /**
     * Puts the current user's avatar first unless their id is already a key, then every selected
     * value. For example, two friends without self give three URLs, own avatar first.
     */
    private List<String> extractUserAvatars(Map<String, String> selectedUsers) {
        List<String> avatars = new ArrayList<>();
        boolean containsSelf = selectedUsers.containsKey(UserProfileUtils.getUserIdString());

        if (!containsSelf) {
            avatars.add(UserProfileUtils.getAvatar());
        }
        avatars.addAll(selectedUsers.values());
        return avatars;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // In the tuple, second is the success flag and forth is the created group; emissions with
        // second false do nothing here.
        viewModel.observeCreateChatGroup(this, new Observer<Tuple5<Object, Boolean, Object, ChatGroupEntity, BusinessErrorException>>() {
            @Override
            public void onChanged(Tuple5<Object, Boolean, Object, ChatGroupEntity, BusinessErrorException> tupleInfo) {
                if(tupleInfo.second) {
                    saveImNotificationMessage(tupleInfo.forth);
                    ImChatActivity.actionStartGroupChat(ChatGroupStepEditAndConfirmActivityV2.this, tupleInfo.forth);
                    ChatGroupCreatorChannelHelper.getInstance().notifyChatGroupCreated();
                    finishAsync();
                }
            }
        });

        binding.tvGroupEditOk.setOnClickListener(new SingleClickListener() {
            @Override
            public void onRealClick(View v) {
                // Ignores clicks that arrive while the activity is finishing or destroyed.
                if(isDestroyed() || isFinishing()) {
                    return;
                }
                // true allows the translation step on this first pass.
                postFormDataIfNecessary(true);
            }
        });

        binding.layoutOpen.setOnClickListener(new SingleClickListener() {
            @Override
            public void onRealClick(View v) {
                // Each handler sets both borders, both check images and the flag together, so the
                // highlight and mIsOpenGroup always agree.
                binding.layoutOpen.getHelper().setBorderColorNormal(ColorUtils.getColor(R.color.color_ff7385));
                binding.layoutPrivate.getHelper().setBorderColorNormal(ColorUtils.getColor(R.color.color_f2f2f2));
                binding.imageViewSelectOpen.setBackgroundResource(R.drawable.check_box_on);
                binding.imageViewSelectPrivate.setBackgroundResource(R.color.white);
                mIsOpenGroup = true;
            }
        });
        binding.layoutPrivate.setOnClickListener(new SingleClickListener() {
            @Override
            public void onRealClick(View v) {
                binding.layoutOpen.getHelper().setBorderColorNormal(ColorUtils.getColor(R.color.color_f2f2f2));
                binding.layoutPrivate.getHelper().setBorderColorNormal(ColorUtils.getColor(R.color.color_ff7385));
                binding.imageViewSelectOpen.setBackgroundResource(R.color.white);
                binding.imageViewSelectPrivate.setBackgroundResource(R.drawable.check_box_on);
                mIsOpenGroup = false;
            }
        });
    }

    /**
     * When postSelectedUser is true and the name has Chinese, the method only starts a translation
     * and returns; the callback calls it again with false, so the second pass validates and
     * submits the translated text and never translates again.
     */
    private void postFormDataIfNecessary(boolean postSelectedUser) {
        String groupName = binding.editTextGroupName.getText().toString();
        String groupIntroduction = binding.etGroupIntroduction.getText().toString();
        boolean translating = false;
        if (postSelectedUser) {
            if (StringUtil.isContainChinese(groupName)) {
                translate(groupName, new RxJavas.RunnableEx<String>() {
                    @Override
                    public boolean run(String s) {
                        // The callback can arrive after the screen is gone; in that case it does
                        // nothing.
                        if (isDestroyed()) {
                            return true;
                        }
                        if (s != null) {
                            // A translation longer than the 30-character cap keeps only its first
                            // 30 characters; for example, 42 becomes 30.
                            s = s.length() > 30 ? s.substring(0, 30) : s;
                        }

                        // Set before the second pass because that pass reads the name from the
                        // field, not from s.
                        binding.editTextGroupName.setText(s);
                        binding.editTextGroupName.setSelection(binding.editTextGroupName.getText().length());
                        postFormDataIfNecessary(false);
                        return true;
                    }
                });
                translating = true;
            }
        }

        if (translating) {
            return;
        }

        // Creation needs at least one selected member.
        if (mSelectedUsers == null || mSelectedUsers.size() <= 0) {
            ToastUtil.showCenter("请添加群成员再建群!");
            return;
        }
        List<String> userIds = new ArrayList<>(mSelectedUsers.keySet());
        // A 1-character name and a name over 30 characters are rejected; an empty name passes on
        // to the default-name branch below.
        if(groupName.length() == 1) {
            ToastUtil.showCenter("群昵称不少于2个字符");
            return;
        } else if (groupName.length() > 30) {
            ToastUtil.showCenter("群昵称不多于30个字符");
            return;
        }
        // An empty name becomes the user's nickname, cut to 22 characters, plus "'s group" (8
        // characters), so it stays within 30. For example, a 25-character nickname gives 22 + 8 =
        // 30.
        if (TextUtils.isEmpty(groupName)) {
            String nickname = UserProfileUtils.getNickname();
            if (TextUtils.isEmpty(nickname)) {
                ToastUtil.showCenter("请输入群昵称");
                return;
            }
            groupName = nickname.substring(0, Math.min(nickname.length(), 22));
            groupName += "'s group";
            // Written back so the field shows the generated name.
            binding.editTextGroupName.setText(groupName);
        }
        String groupType = mIsOpenGroup ? "PUBLIC" : "PRIVATE";
        // The first argument (true) and the 0 are fixed values on every call.
        viewModel.createChatGroup(true, groupName, groupType, groupIntroduction, 0, userIds);
    }

    /**
     * Joins the names of all members except the current user, each followed by "、", and the
     * substring drops the last separator. For example, members A, self and B give "A、B、", which
     * becomes "A、B".
     */
    private void saveImNotificationMessage(ChatGroupEntity dto) {
        String nameList = "";
        for (int i = 0; i < dto.getMembers().size(); i++) {
            ImGroupUserEntity groupUserDTO = dto.getMembers().get(i);
            if (groupUserDTO.getUserIdLong() != UserProfileUtils.getUserIdLong()) {
                nameList = nameList + groupUserDTO.getName() + "、";
            }
        }
        String content = String.format("你邀请了<font color=\"#666666\">%s</font>加入群聊", nameList.substring(0, nameList.length() - 1));
        // The notice is stored as a group-chat record under the id that getRongYunGroupId returns.
        ImNotificationMessageHelper.saveTextNotificationMessageRecord(dto.getRongYunGroupId(), EMMessage.ChatType.GroupChat, content);
    }

    /**
     * Every callback first checks isUiActive, so none of them touches the UI once the screen is
     * inactive. A loading popup shows while the request runs and is cancelled on success or
     * failure. Only success calls next, so a failed translation leaves the form unsent, with a
     * network toast or the handler's error message.
     */
    private void translate(String input, final RxJavas.RunnableEx<String> next) {
        if (mTranslationPluginKt == null) {
            mTranslationPluginKt = new TranslationPluginKt();
        }
        mTranslationPluginKt.translateToEnglish(ChatGroupStepEditAndConfirmActivityV2.this, input, new TranslationPluginKt.TranslationCallback() {
            @Override
            public void onTranslating(String original, String from, String to) {
                if (!isUiActive()) {
                    return;
                }
                LoadingPopupWindow.show("翻译中");
            }

            @Override
            public void onTranslateSuccess(String original, String from, String to, String translated) {
                if (!isUiActive()) {
                    return;
                }
                LoadingPopupWindow.cancel();
                if (next != null) {
                    next.run(translated);
                }
            }

            @Override
            public void onTranslateFailure(String original, String from, String to, BusinessErrorException error) {
                if (!isUiActive()) {
                    return;
                }
                LoadingPopupWindow.cancel();
                if (!FixedNetworkUtils.isNetworkAvailable()) {
                    ToastUtil.showCenter("网络不给力，请检查网络链接");
                } else {
                    ErrorHandler.showErrorMessage(error);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending translation request and clears the field; a later translate would
        // create a new plugin.
        if (mTranslationPluginKt != null) {
            mTranslationPluginKt.cancelRequest();
            mTranslationPluginKt = null;
        }
    }
}
