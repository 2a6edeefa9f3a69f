/*
 * Second step of creating a group. The screen shows the avatars of the chosen members plus the
 * current user and collects a name, an introduction and a public/private choice. It then asks
 * ChatGroupCreatorHelper to create the group. A name containing Chinese characters is not
 * submitted; it is translated to English into the name field, and the user must tap confirm again.
 * When creation succeeds, the full group is fetched from the cache helper, a local "you invited …"
 * notice is saved, and group chat opens.
 */
package com.bralatec.im.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.ColorUtils;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.databinding.CreateGroupActivityBinding;
import com.hyphenate.easeui.helper.ImGroupCacheHelper;
import com.hyphenate.easeui.helper.ImNotificationMessageHelper;
import com.hyphenate.easeui.vm.ChatGroupCreatorHelper;
import com.bralatec.lib_base.base.BaseActivity;
import com.bralatec.lib_base.base.BaseViewModel;
import com.bralatec.lib_base.bean.im.ChatGroupEntity;
import com.bralatec.lib_base.bean.im.ImGroupUserEntity;
import com.bralatec.lib_base.bean.user.SimpleUserEntity;
import com.bralatec.lib_base.bean.user.UserEntity;
import com.bralatec.lib_base.helper.UserProfileUtils;
import com.bralatec.lib_base.listenner.EditViewMaxLengthWatcher;
import com.bralatec.lib_base.util.SingleClickListener;
import com.bralatec.lib_base.util.StatusBarUtil;
import com.bralatec.lib_base.util.StringUtil;
import com.bralatec.lib_base.util.ToastUtil;
import com.bralatec.lib_common.vm.BaseTranslateViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 第二步：填写群昵称及相关信息
 *
 */
public class ChatGroupStepEditAndConfirmActivity extends BaseActivity<CreateGroupActivityBinding, BaseViewModel> {


    /**
     * Starts as true, so a new group is "PUBLIC" unless the private card is tapped. Only the two
     * card click handlers change it.
     */
    private boolean isOpen = true;
    /**
     * Keys are used as member ids and values as avatar strings. The keys also become the member id
     * list sent when the group is created.
     */
    private Map<String, String> userMap;

    /**
     * The map is cast to Serializable, so it must be a serializable implementation such as
     * HashMap, or the cast throws. FLAG_ACTIVITY_NEW_TASK lets this start from a context that is
     * not an activity.
     */
    public static void actionStart(Context context, Map<String, String> userMap) {
        Intent intent = new Intent(context, ChatGroupStepEditAndConfirmActivity.class);// 创建Intent对象，用于界面间的跳转
        intent.putExtra("key_selected_user_id_map", (Serializable) userMap);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent); // 使用startActivity()发送Intent进行跳转
    }


    @Override
    public int layoutId() {
        return R.layout.create_group_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarTransparentAndWhiteText(this);
        //显示用户头像
        userMap = (Map<String, String>) getIntent().getSerializableExtra("key_selected_user_id_map");
        // Each selected user becomes an avatar entry, and the current user is appended last. Three
        // selected users give four avatars. A null map leaves the avatar view unpopulated.
        if (userMap != null) {
            List<SimpleUserEntity> simpleUserEntityList = new ArrayList<>();
            for (Map.Entry<String, String> entry : userMap.entrySet()) {
                UserEntity userEntity = new UserEntity();
                userEntity.setIdString(String.valueOf(entry.getKey()));
                userEntity.avatar = entry.getValue();
                simpleUserEntityList.add(userEntity);
            }
            UserEntity userEntity = new UserEntity();
            long userIdLong = UserProfileUtils.getUserIdLong();
            String avatar = UserProfileUtils.getAvatar();
            userEntity.setIdString(String.valueOf(userIdLong));
            userEntity.avatar = avatar;
            simpleUserEntityList.add(userEntity);

            binding.gourpPhoto.populateGroupAvatars(simpleUserEntityList);
        }
        // The name field is limited to 30 characters without a counter (null). The introduction is
        // limited to 300 characters and updates textCount.
        binding.editTextGroupName.addTextChangedListener(new EditViewMaxLengthWatcher(30, binding.editTextGroupName, null));
        binding.etGroupIntroduction.addTextChangedListener(new EditViewMaxLengthWatcher(300, binding.etGroupIntroduction, binding.textCount));
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // A non-null result triggers a cache lookup of the full group. Its callback saves the
        // notice and opens the chat. finish() runs right away rather than waiting for that
        // callback.
        ChatGroupCreatorHelper.getInstance().createGroupResultNotifier.observe(this, chatGroupDTO -> {
            if (chatGroupDTO != null) {
                //首先要保存一条通知消息到本地
                ImGroupCacheHelper.getChatGroup("", chatGroupDTO.getId(), new Observer<ChatGroupEntity>() {
                    @Override
                    public void onChanged(ChatGroupEntity chatGroupDTOResult) {
                        saveImNotificationMessage(chatGroupDTOResult);
                        ImChatActivity.actionStartGroupChat(ChatGroupStepEditAndConfirmActivity.this, chatGroupDTO);
                    }
                });
                finish();
            }
        });
        binding.tvGroupEditOk.setOnClickListener(new SingleClickListener() {
            @Override
            public void onRealClick(View v) {
                // Clicks arriving after the activity began finishing or was destroyed do nothing.
                if (!isDestroyed() && !isFinishing()) {
                    String groupName = binding.editTextGroupName.getText().toString();
                    String groupDescription = binding.etGroupIntroduction.getText().toString();
                    // A name containing Chinese characters stops here. Creation happens only on a
                    // later tap, once the field holds the translated text.
                    if (StringUtil.isContainChinese(groupName)) {
                        tryTranslate(groupName);
                        return;
                    }
                    if (userMap != null && userMap.size() > 0) {
                        ArrayList<String> memberIdList = new ArrayList<>(userMap.keySet());
                        // These checks reject lengths 1 and above 30. An empty name passes them
                        // and falls into the default-name branch below.
                        if (groupName.length() == 1) {
                            ToastUtil.showCenter("群昵称不少于2个字符");
                            return;
                        } else if (groupName.length() > 30) {
                            ToastUtil.showCenter("群昵称不多于30个字符");
                            return;
                        }
                        if (TextUtils.isEmpty(groupName)) {
                            String nickname = UserProfileUtils.getNickname();
                            if (TextUtils.isEmpty(nickname)) {
                                ToastUtil.showCenter("请输入群昵称");
                                return;
                            }
                            // The default name uses up to 22 characters of the nickname plus the
                            // 8-character "'s group", so it never exceeds 30. For example, "abc"
                            // becomes "abc's group".
                            groupName = nickname.substring(0, Math.min(nickname.length(), 22)) + "'s group";
                            binding.editTextGroupName.setText(groupName);
                        }
                        // isOpen maps to the policy string: true gives "PUBLIC", false gives
                        // "PRIVATE".
                        String groupPolicy = isOpen ? "PUBLIC" : "PRIVATE";
                        ChatGroupCreatorHelper.getInstance().createChatGroup(groupName, groupPolicy, groupDescription, 0, memberIdList);
                    } else {
                        ToastUtil.showCenter("请添加群成员再建群!");
                        return;
                    }
                }
            }
        });
        // The two cards act as a radio pair. The tapped card gets the highlighted border and check
        // image, the other is reset, and isOpen records the choice.
        binding.layoutOpen.setOnClickListener(new SingleClickListener() {
            @Override
            public void onRealClick(View v) {
                binding.layoutOpen.getHelper().setBorderColorNormal(ColorUtils.getColor(R.color.color_ff7385));
                binding.layoutPrivate.getHelper().setBorderColorNormal(ColorUtils.getColor(R.color.color_f2f2f2));
                binding.imageViewSelectOpen.setBackgroundResource(R.drawable.check_box_on);
                binding.imageViewSelectPrivate.setBackgroundResource(R.color.white);
                isOpen = true;
            }
        });
        binding.layoutPrivate.setOnClickListener(new SingleClickListener() {
            @Override
            public void onRealClick(View v) {
                binding.layoutOpen.getHelper().setBorderColorNormal(ColorUtils.getColor(R.color.color_f2f2f2));
                binding.layoutPrivate.getHelper().setBorderColorNormal(ColorUtils.getColor(R.color.color_ff7385));
                binding.imageViewSelectOpen.setBackgroundResource(R.color.white);
                binding.imageViewSelectPrivate.setBackgroundResource(R.drawable.check_box_on);
                isOpen = false;
            }
        });
    }

    /**
     * Joins the names of every member except the current user with "、" and then drops the trailing
     * separator. Members A, B and self give "A、B". The notice is saved as a local text record in
     * the group conversation whose id comes from getRongYunGroupId.
     */
    private void saveImNotificationMessage(ChatGroupEntity chatGroupDTOResult) {
        String inviteUsername = "";
        for (int i = 0; i < chatGroupDTOResult.getMembers().size(); i++) {
            ImGroupUserEntity userEntity = chatGroupDTOResult.getMembers().get(i);
            if (userEntity.getUserIdLong() != UserProfileUtils.getUserIdLong()) {
                inviteUsername += userEntity.getName() + "、";
            }
        }
        // The names are wrapped in a font tag inside the message, so whatever displays this record
        // receives HTML-style markup.
        String msg = String.format("你邀请了<font color=\"#666666\">%s</font>加入群聊", inviteUsername.substring(0, inviteUsername.length() - 1));
        ImNotificationMessageHelper.saveTextNotificationMessageRecord(chatGroupDTOResult.getRongYunGroupId(), EMMessage.ChatType.GroupChat, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Translates the name into the name field instead of creating the group. The result is cut to
     * 30 characters to fit the name limit, and the cursor moves to the end. Earlier observers are
     * removed first so repeated taps do not stack them.
     */
    private void tryTranslate(String groupName) {
        if (StringUtil.isContainChinese(groupName)) {
            BaseTranslateViewModel customVm = ViewModelProviders.of(this).get(BaseTranslateViewModel.class);
            customVm.translationToEnglishNotifier.removeObservers(this);
            customVm.translationToEnglishNotifier.observe(this, new Observer<Pair<String, String>>() {
                @Override
                public void onChanged(Pair<String, String> pair) {
                    String englishText = pair.second;
                    if (englishText != null && englishText.length() > 30) {
                        englishText = englishText.substring(0, 30);
                    }
                    binding.editTextGroupName.setText(englishText);
                    binding.editTextGroupName.setSelection(binding.editTextGroupName.getText().length());
                }
            });
            customVm.translateToEnglish(groupName);

            // The toast appears as soon as the request is sent, before any translation arrives.
            ToastUtil.showCenter("翻译中");
        }
    }
}
