/*
 * Shows the settings screen for a one-to-one chat: the peer's name and avatar, follow and
 * blacklist toggles, pin-to-top and do-not-disturb switches, and entries to report the peer,
 * create a group or open their profile. The peer starts as the entity passed in the launch intent,
 * and an ImUserLoaderHelper may replace it later; each time, the follow and blacklist views are
 * redrawn from chatUserEntity. Follow and blacklist changes go through CommonUserViewModel. On
 * success the entity is updated, saved with ImUserCacheHelper and announced through
 * UserFollowEventHelper. The screen also observes those events so it stays in step with changes
 * made elsewhere. While the views are being redrawn, two flags make the switch listeners ignore
 * their own setChecked calls.
 */
package com.bralatec.im.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.ClickUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.common.interfaceOrImplement.OnResourceParseCallback;
import com.hyphenate.easeim.common.net.Resource;
import com.hyphenate.easeim.common.widget.ArrowItemView;
import com.hyphenate.easeim.common.widget.SwitchItemView;
import com.hyphenate.easeim.section.base.BaseInitActivity;
import com.hyphenate.easeim.section.chat.viewmodel.HxChatViewModel;
import com.hyphenate.easeui.helper.ImChannelHelper;
import com.hyphenate.easeui.helper.ImNotificationMessageHelper;
import com.hyphenate.easeui.helper.ImSharedPrefHelper;
import com.hyphenate.easeui.helper.ImUserCacheHelper;
import com.hyphenate.easeui.helper.ImUserLoaderHelper;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.bralatec.lib_base.base.ImChatService;
import com.bralatec.lib_base.bean.common.Tuple5;
import com.bralatec.lib_base.bean.user.ImUserEntity;
import com.bralatec.lib_base.bean.user.RelationUserEntity;
import com.bralatec.lib_base.event.UserFollowEventHelper;
import com.bralatec.lib_base.event.business.UserBlacklistEvent;
import com.bralatec.lib_base.event.business.UserFollowEvent;
import com.bralatec.lib_base.logger.LogUtils;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.route.RouteCenter;
import com.bralatec.lib_base.util.StatusBarUtil;
import com.bralatec.lib_base.util.TextSpanUtil;
import com.bralatec.lib_base.util.ToastUtil;
import com.bralatec.lib_base.vm.ArgsWrapper;
import com.bralatec.lib_base.vm.CommonUserViewModel;
import com.bralatec.lib_common.dialog.ConfirmDialog;
import com.bralatec.lib_common.router.RouterUserCenter;
import com.bralatec.lib_common.utils.SpanUtil;
import com.bralatec.lib_common.widget.PendantAvatarWrapperLayout;
import com.bralatec.lib_common.widget.WidgetTopBar;

import java.util.Arrays;

public class SingleChatDetailAndSettingActivity extends BaseInitActivity {

    /**
     * @param conversationId 会话 id
     *                activity跳转的基本方法，主要用于本activity与外界的交互
     */
    public static void actionStart(Context context, String conversationId, ImUserEntity userEntity, Boolean normalUser) {
        // Builds the launch intent; the extra keys here must match the ones read back in
        // initIntent.
        Intent intent = new Intent(context, SingleChatDetailAndSettingActivity.class);
        intent.putExtra("_key_to_user_id_", conversationId);
        intent.putExtra("_key_to_user_", userEntity);
        // A null normalUser leaves the key out entirely, so initIntent can tell "unknown" apart
        // from an explicit false.
        if (normalUser != null) {
            intent.putExtra("_is_normal_user_", normalUser);
        }
        context.startActivity(intent);
    }

    /**
     * Peer shown on this screen; starts from the intent, is replaced by the loader callback, and
     * has its follow and blacklist flags changed by events and network results.
     */
    private ImUserEntity chatUserEntity;
    private WidgetTopBar titleBarView;
    private TextView userNameView;
    private PendantAvatarWrapperLayout viewUserAvatar;
    private ImageView viewCreateGroup;
    private SwitchItemView itemUserFollow;
    private SwitchItemView itemUserBlack;
    private ArrowItemView itemViewFollow;
    private ArrowItemView itemViewReport;
    private ArrowItemView itemViewAddToBlack;
    private SwitchItemView itemViewMarkTop;
    private SwitchItemView itemViewNotDisturb;
    private HxChatViewModel hxChatViewModel;
    /**
     * Set in initData and passed to the pin-to-top helper by its switch listener.
     */
    private EMConversation conversation;

    private String conversationId;

    /**
     * Three-state flag: true or false when known, null when the launcher gave no value and the
     * loader has not reported yet.
     */
    private Boolean isNormalUser;

    /**
     * Owned by this activity; it is created in initializeForSingleChat and cancelled and released
     * in onPause once the activity is finishing.
     */
    private ImUserLoaderHelper mImUserLoaderHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_single_chat_set;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The chat view model is fetched before super.onCreate runs.
        hxChatViewModel = ViewModelProviders.of(this).get(HxChatViewModel.class);
        super.onCreate(savedInstanceState);
        // Builds the user loader from conversationId and isNormalUser, so both must already be set
        // from the launching intent when this line runs.
        initializeForSingleChat();
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        //获取需要聊天的 conversationId
        conversationId = getIntent().getStringExtra("_key_to_user_id_");
        chatUserEntity = (ImUserEntity) getIntent().getSerializableExtra("_key_to_user_");

        // containsKey keeps the null case: a missing key stores null, not the getBooleanExtra
        // default of false.
        if (intent.getExtras().containsKey("_is_normal_user_")) {
            isNormalUser = intent.getBooleanExtra("_is_normal_user_", false);
        } else{
            isNormalUser = null;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        StatusBarUtil.setStatusBarTransparentAndWhiteText(this);
        titleBarView = (WidgetTopBar) findViewById(R.id.title_bar);
        userNameView = (TextView) findViewById(R.id.text_name);
        viewUserAvatar = (PendantAvatarWrapperLayout) findViewById(R.id.user_photo);
        viewCreateGroup = (ImageView) findViewById(R.id.createGroup);
        itemUserFollow = (SwitchItemView) findViewById(R.id.itemUserFollow);
        itemUserBlack = (SwitchItemView) findViewById(R.id.itemUserBlack);

        itemUserFollow.getTvHint().setTextSize(11);
        itemUserBlack.getTvHint().setTextSize(11);
        itemViewFollow = (ArrowItemView) findViewById(R.id.item_user_info_follow);

        // Only an explicit true shows the follow switch; false and null both hide it, until the
        // loader reports a user type.
        if (!isExactNormalUser()) {
            itemUserFollow.setVisibility(View.GONE);
        } else{
            itemUserFollow.setVisibility(View.VISIBLE);
        }

        itemViewReport = (ArrowItemView) findViewById(R.id.item_user_info_report);
        itemViewAddToBlack = (ArrowItemView) findViewById(R.id.item_add_to_black);

        itemViewMarkTop = (SwitchItemView) findViewById(R.id.item_switch_top);
        itemViewNotDisturb = (SwitchItemView) findViewById(R.id.itemUserNotDisturb);

    }

    /**
     * Collapses the three-state isNormalUser to a boolean, with null counted as false.
     */
    private boolean isExactNormalUser() {
        return isNormalUser != null && isNormalUser;
    }

    /**
     * Runs on every loader result: the user type may have changed, so visibility is worked out
     * again before the peer's views are refreshed.
     */
    private void onUserLoadedOrUpdated(){
        // Looks the follow row up again if it is not set yet, because refreshFollowStatus writes
        // to it.
        if (itemViewFollow == null) {
            itemViewFollow = (ArrowItemView) findViewById(R.id.item_user_info_follow);
        }

        if (!isExactNormalUser()) {
            itemUserFollow.setVisibility(View.GONE);
        } else{
            itemUserFollow.setVisibility(View.VISIBLE);
        }

        // If the loader returns no entity, the screen keeps whatever is already shown.
        if (chatUserEntity != null) {
            refreshFollowStatus();
            refreshBlackStatus();
            userNameView.setText(chatUserEntity.getName());
            viewUserAvatar.displayAvatar(chatUserEntity.getAvatar());
        }
    }

    @Override
    protected void initListener() {
        super.initListener();

        // One shared handler for the plain click targets, told apart by comparing object identity
        // with each stored view.
        View.OnClickListener btnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (v == viewUserAvatar) {
                    if (chatUserEntity != null && chatUserEntity.getUserIdString() != null) {
                        RouterUserCenter.navigateUserCenterScreen(chatUserEntity.getUserIdString(), 0L, null);
                    }
                }
                else if(v == viewCreateGroup){
                    if (chatUserEntity != null) {
                        // Opens group creation with the peer's id and avatar as a starting point.
                        ChatGroupStepSelectUserActivity.actionStart(SingleChatDetailAndSettingActivity.this, chatUserEntity.getUserIdString(), chatUserEntity.getAvatar());
                    }
                }
                else if (v == itemViewFollow) {
                    tryFollowUser();
                }
                else if (v == itemViewReport) {
                    if (chatUserEntity != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("subjectId", chatUserEntity.getId());
                        bundle.putString("subject", "USER");
                        RouteCenter.navigate("/login/report", bundle);
                    }
                } else if (v == itemViewAddToBlack) {
                    if (chatUserEntity != null) {
                        // The requested state is the opposite of the current blacklist flag, so
                        // the row acts as a toggle.
                        addTargetUserToBlacklist(!chatUserEntity.isBlacklist());
                    }
                }
            }
        };

        // Clicks on these five views are debounced, so a second tap within 600 ms is dropped and
        // does not start a second network request.
        ClickUtils.applyGlobalDebouncing(Arrays.asList(new View[]{viewUserAvatar, viewCreateGroup, itemViewFollow, itemViewReport, itemViewAddToBlack}).toArray(new View[0]), 600L, btnClickListener);

        // isChecked is ignored here; tryFollowUser chooses follow or unfollow from chatUserEntity,
        // and refreshFollowStatus later sets the switch to the result.
        itemUserFollow.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The guard skips calls caused by refreshFollowStatus itself; without it every redraw
            // would start a new follow request.
            if (!isRefreshFollowStatus) tryFollowUser();
        });

        itemUserBlack.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Unlike the follow switch, this one passes the new switch state straight through as
            // the requested blacklist state.
            if (!isRefreshBlackStatus) addTargetUserToBlacklist(isChecked);
        });

        itemViewMarkTop.setOnCheckedChangeListener((buttonView, isChecked) -> ImChannelHelper.markConversationTop(conversation, isChecked, true));

        // Do-not-disturb is a local per-conversation setting: the id is added to or removed from
        // the silent list, and the whole list is then logged.
        itemViewNotDisturb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                ImNotificationMessageHelper.addSilentConversation(conversationId);
            } else {
                ImNotificationMessageHelper.removeConversationSilent(conversationId);
            }
            LogUtils.debug(ImNotificationMessageHelper.getSilentConversationList());
        });

        UserFollowEventHelper.observeUserFollowEvent(this, new Observer<UserFollowEvent>() {
            @Override
            public void onChanged(UserFollowEvent userFollowEvent) {
                // An event applies when either the user id string or the IM id matches the peer;
                // matching one of them is enough.
                if (chatUserEntity != null && ((userFollowEvent.getUserIdString() != null && userFollowEvent.getUserIdString().equals(chatUserEntity.getUserIdString())) || (userFollowEvent.getUserImId() != null && userFollowEvent.getUserImId().equals(chatUserEntity.getImId())))) {
                    chatUserEntity.setFollow(userFollowEvent.isFollowed());
                    refreshFollowStatus();
                }
            }
        });

        UserFollowEventHelper.observeUserBlacklistEvent(this, new Observer<UserBlacklistEvent>() {
            @Override
            public void onChanged(UserBlacklistEvent userBlacklistEvent) {
                // Same two-way match as the follow observer, applied to blacklist changes.
                if (chatUserEntity != null && ((userBlacklistEvent.getUserIdString() != null && userBlacklistEvent.getUserIdString().equals(chatUserEntity.getUserIdString())) || (userBlacklistEvent.getUserImId() != null && userBlacklistEvent.getUserImId().equals(chatUserEntity.getImId())))) {
                    chatUserEntity.setBlacklist(userBlacklistEvent.isTargetInBlacklist());
                    refreshBlackStatus();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Fills the views from the intent entity straight away, so something is shown before the
        // loader answers.
        if (chatUserEntity != null) {
            refreshFollowStatus();
            refreshBlackStatus();
            userNameView.setText(chatUserEntity.getName());
            viewUserAvatar.displayAvatar(chatUserEntity.getAvatar());
        }

        // 1 = single chat
        conversation = EMClient.getInstance().chatManager().getConversation(conversationId, EaseCommonUtils.getConversationType(ImChatService.CHAT_TYPE_SINGLE), true);
        // Reads the pin state from the conversation fetched just above, which is created if it
        // does not exist yet, so it is available for the pin switch listener.
        itemViewMarkTop.getSwitch().setChecked(ImChannelHelper.isMarkConversationTop(conversation));

        // The switch starts from whether this conversation id is in the silent list.
        if (ImNotificationMessageHelper.isSilentConversation(conversationId)) {
            itemViewNotDisturb.getSwitch().setChecked(true);
        } else {
            itemViewNotDisturb.getSwitch().setChecked(false);
        }
    }

    private void parseBooleanResource(Resource response) {
        parseResource(response, new OnResourceParseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {}

            @Override
            public void onError(int code, String message) {}
        });
    }

    private void addTargetUserToBlacklist(boolean blacklist) {
        // Keeps the entity that was current when the request started, so the result is applied to
        // that object even if a reload swaps chatUserEntity.
        ImUserEntity user = chatUserEntity;
        if (user == null) return;

        CommonUserViewModel commonUserViewModel = ViewModelProviders.of(SingleChatDetailAndSettingActivity.this).get(CommonUserViewModel.class);
        commonUserViewModel.moveToOrFromBlackList(true, blacklist, user.getId(), SingleChatDetailAndSettingActivity.this, new Observer<Tuple5<Object, Boolean, ArgsWrapper<String>, String, BusinessErrorException>>() {
            @Override
            public void onChanged(Tuple5<Object, Boolean, ArgsWrapper<String>, String, BusinessErrorException> r) {
                // The second tuple element is the success flag; all side effects below run only on
                // success.
                if (r.second) {
                    ToastUtil.showCenter("操作成功");
                    UserFollowEventHelper.postUserBlacklistEvent(user.getId(), null, blacklist, SingleChatDetailAndSettingActivity.this);
                    user.setBlacklist(blacklist);
                    ImUserCacheHelper.saveImUser(user);
                    // Blacklisting also posts a not-followed event, so follow state shown
                    // elsewhere is cleared at the same time.
                    if (blacklist) {
                        UserFollowEventHelper.postUserFollowEvent(user.getId(), user.getRongYunId(), false);
                    }
                    UserFollowEventHelper.postUserRelationLoadedOrUpdatedEvent(user.getId(), user.getRongYunId(), null, null, null);
                    // chatUserEntity is updated too, in case a reload replaced it meanwhile.
                    // refreshBlackStatus below then reads the new value.
                    chatUserEntity.setBlacklist(blacklist);
                }

                // Runs on both success and failure; after a failure it puts the switch and title
                // back to the unchanged flag.
                refreshBlackStatus();
            }
        }, true);
    }

    private void tryFollowUser() {
        if (chatUserEntity != null) {
            // Unfollowing needs confirmation, while following starts at once with no dialog.
            if (chatUserEntity.isFollow()) {
                String htmlString = "确定不再关注" + chatUserEntity.getName() + "吗？";
                // The dialog message is the confirm sentence with the peer's name picked out in
                // colour.
                SpannableStringBuilder stringBuilder = TextSpanUtil.markColor(htmlString, chatUserEntity.getName(), Color.parseColor("#FFFF7385"));
                ConfirmDialog confirmDialog = ConfirmDialog.newInstance("", "", SpanUtil.makesStyleTextTwoLines("Unfollow\n不再关注"), SpanUtil.makesStyleTextTwoLines("Think Again\n再想想"), new ConfirmDialog.OnYesOrNoClickListener() {
                    @Override
                    public void cancel() {
                        // Cancelling redraws from chatUserEntity, which turns back a switch the
                        // user had already flipped.
                        refreshFollowStatus();
                    }

                    @Override
                    public void confirm() {
                        unfollowUser();
                    }
                });
                confirmDialog.setSpannableStringBuilder(stringBuilder);
                confirmDialog.show(getSupportFragmentManager(), "confirmDialog");

            } else {
                followUser();
            }
        }
    }

    private void followUser() {
        // Captured before the async call; no null check here because tryFollowUser only calls this
        // when chatUserEntity is non-null.
        ImUserEntity targetUser = chatUserEntity;
        CommonUserViewModel commonUserViewModel = ViewModelProviders.of(SingleChatDetailAndSettingActivity.this).get(CommonUserViewModel.class);
        commonUserViewModel.followUser(true, targetUser.getId(), SingleChatDetailAndSettingActivity.this, new Observer<Tuple5<Object, Boolean, ArgsWrapper<String>, RelationUserEntity, BusinessErrorException>>() {
            @Override
            public void onChanged(Tuple5<Object, Boolean, ArgsWrapper<String>, RelationUserEntity, BusinessErrorException> objectBooleanArgsWrapperRelationUserEntityBusinessErrorExceptionTuple5) {
                // The observer unregisters itself after the first result, so later emissions from
                // the shared view model do not apply this result again.
                commonUserViewModel.removeObserver(this);
                if (objectBooleanArgsWrapperRelationUserEntityBusinessErrorExceptionTuple5.second) {
                    targetUser.setFollow(true);
                    ImUserCacheHelper.saveImUser(targetUser);
                    UserFollowEventHelper.postUserFollowEvent(targetUser.getId(), targetUser.getRongYunId(), true);
                    // The relation event carries true for the followed argument and false for the
                    // last argument.
                    UserFollowEventHelper.postUserRelationLoadedOrUpdatedEvent(targetUser.getId(), targetUser.getRongYunId(), true, null, false);
                }

                // Called on both outcomes, so a failed request puts the switch back to the stored
                // follow state.
                refreshFollowStatus();
            }
        });
    }

    /**
     * Same flow as followUser but sets follow to false; reached only through the confirm dialog.
     */
    private void unfollowUser() {
        ImUserEntity targetUser = chatUserEntity;
        CommonUserViewModel commonUserViewModel = ViewModelProviders.of(SingleChatDetailAndSettingActivity.this).get(CommonUserViewModel.class);
        commonUserViewModel.unfollowUser(true, targetUser.getId(), SingleChatDetailAndSettingActivity.this, new Observer<Tuple5<Object, Boolean, ArgsWrapper<String>, RelationUserEntity, BusinessErrorException>>() {
            @Override
            public void onChanged(Tuple5<Object, Boolean, ArgsWrapper<String>, RelationUserEntity, BusinessErrorException> objectBooleanArgsWrapperRelationUserEntityBusinessErrorExceptionTuple5) {
                commonUserViewModel.removeObserver(this);
                if (objectBooleanArgsWrapperRelationUserEntityBusinessErrorExceptionTuple5.second) {
                    targetUser.setFollow(false);
                    ImUserCacheHelper.saveImUser(targetUser);
                    UserFollowEventHelper.postUserFollowEvent(targetUser.getId(), targetUser.getRongYunId(), false);
                    // Unlike followUser, the relation event here passes null for the other fields.
                    UserFollowEventHelper.postUserRelationLoadedOrUpdatedEvent(targetUser.getId(), targetUser.getRongYunId(), null, null, null);
                }

                refreshFollowStatus();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Loads are cancelled only when the activity is really finishing, not on an ordinary
        // pause; nulling the field lets the helper be released.
        if (isFinishing()) {
            if (mImUserLoaderHelper != null) {
                mImUserLoaderHelper.cancelAll();
                mImUserLoaderHelper = null;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initializeForSingleChat() {
        mImUserLoaderHelper = new ImUserLoaderHelper(conversationId, null, isNormalUser);
        mImUserLoaderHelper.setCallback(new ImUserLoaderHelper.Callback() {
            @Override
            public void onImUserUpdated(int forUserChatType, ImUserEntity userEntity) {
                // A result that arrives after the activity is destroyed is dropped, so no views
                // are touched.
                if (isDestroyed()) return;
                int userType = forUserChatType;
                // A chat type of 0 means the caller gave no type, so it is taken from the entity
                // instead; for example, 0 with an extracted type of 2 sets isNormalUser to true
                // and shows the follow switch.
                if (forUserChatType == 0) {
                    userType = ImSharedPrefHelper.extractImUserType(userEntity);
                }
                // Any type other than 2 sets the flag to false, never back to null.
                SingleChatDetailAndSettingActivity.this.isNormalUser = userType == 2;
                chatUserEntity = userEntity;

                onUserLoadedOrUpdated();
            }
        });

        mImUserLoaderHelper.checkIsTargetCustomServiceAndLoadUser();
    }

    /**
     * Set while the views are being redrawn from code, so the switch listeners can tell these
     * changes from user taps.
     */
    private boolean isRefreshFollowStatus = false;
    private boolean isRefreshBlackStatus = false;

    /**
     * Sets the follow row title and switch from chatUserEntity, which must be non-null; every
     * caller checks this first or has already used the entity.
     */
    private void refreshFollowStatus() {
        isRefreshFollowStatus = true;

        if (chatUserEntity.isFollow()) {
            itemViewFollow.getTvTitle().setText("取消关注");
            itemUserFollow.getSwitch().setChecked(true);
        } else {
            itemViewFollow.getTvTitle().setText("关注");
            itemUserFollow.getSwitch().setChecked(false);
        }

        // Reset right after the update; the setChecked calls above run their listeners
        // synchronously while the flag is still true.
        isRefreshFollowStatus = false;
    }

    /**
     * The blacklist version of refreshFollowStatus, with the same flag handling and non-null
     * precondition.
     */
    private void refreshBlackStatus() {
        isRefreshBlackStatus = true;

        if (chatUserEntity.isBlacklist()) {
            itemViewAddToBlack.getTvTitle().setText("取消拉黑");
            itemUserBlack.getSwitch().setChecked(true);
        } else {
            itemViewAddToBlack.getTvTitle().setText("拉黑");
            itemUserBlack.getSwitch().setChecked(false);
        }

        isRefreshBlackStatus = false;
    }
}
