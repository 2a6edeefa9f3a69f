/*
 * Shows one chat group's details and lets the user act on it according to their role. Owners can
 * edit and dissolve the group, joined members can leave or report it, and others can join it.
 * Launch extras can supply a group entity, an IM conversation id and a server group id. `initView`
 * binds the views and renders them through `initGroupView`. `loadGroup` runs from `initData` and
 * again on every `onResume`, asking `ChatGroupViewModel` for fresh data. LiveData observers then
 * replace the shared `chatGroup` field and call `initGroupView` again, which also recomputes
 * `isGroupAdmin`. If no entity was passed in the intent, nothing is rendered until the first
 * `chatGroupDetailLivedata` result arrives.
 */
package com.bralatec.im.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.common.widget.SwitchItemView;
import com.hyphenate.easeim.section.base.BaseInitActivity;
import com.hyphenate.easeim.section.group.adapter.GroupMemberAdapter;
import com.hyphenate.easeui.helper.ImChannelHelper;
import com.hyphenate.easeui.helper.ImEventBusHelperInternal;
import com.hyphenate.easeui.helper.ImNotificationMessageHelper;
import com.hyphenate.easeui.widget.EaseTitleBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.bralatec.im.helper.ChatGroupHelper;
import com.bralatec.im.vm.ChatGroupViewModel;
import com.bralatec.lib_base.bean.common.Tuple2;
import com.bralatec.lib_base.bean.im.BaseChatGroupEntity;
import com.bralatec.lib_base.bean.im.ChatGroupEntity;
import com.bralatec.lib_base.logger.LogUtils;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.net.error.ErrorHandler;
import com.bralatec.lib_base.route.RouteCenter;
import com.bralatec.lib_base.util.SingleClickListener;
import com.bralatec.lib_base.util.StatusBarUtil;
import com.bralatec.lib_base.util.ToastUtil;
import com.bralatec.lib_common.common.CommonRequestPluginKt;
import com.bralatec.lib_common.dialog.ChatGroupApplyDialog;
import com.bralatec.lib_common.dialog.ConfirmDialog;
import com.bralatec.lib_common.dialog.GroupPermissionSettingDialog;
import com.bralatec.lib_common.dialog.PopupWindowToast;
import com.bralatec.lib_common.utils.ScreenUtils;
import com.bralatec.lib_common.widget.NinePatchAvatarView;

import java.util.Collections;
import java.util.List;

/**
 * Acts as its own click listener for most rows. `onClick` dispatches on the view id and ignores
 * every click while `chatGroup` is still null.
 */
public class ChatGroupDetailActivity extends BaseInitActivity implements EaseTitleBar.OnBackPressListener, View.OnClickListener {
    private EaseTitleBar titleBar;
    private NinePatchAvatarView ivGroupAvatar;
    private View viewGroupNotice;
    private ImageView viewGroupNoticeArrow;
    private View viewGroupIntroduction;
    private ImageView viewGroupIntroductionArrow;
    private TextView tvGroupName;
    private TextView tvGroupNotice;
    private TextView tvGroupDescription;
    private TextView tvGroupMemberCount;
    private TextView tvGroupRefund;
    private TextView viewGroupPermission;
    private RecyclerView rvGroupMembers;
    private ViewGroup viewGroupMembers;
    private LinearLayout itemGroupPermission;
    private LinearLayout itemGroupOwnerTransfer;
    private LinearLayout itemGroupTip;
    private SwitchItemView itemGroupNotDisturb;
    private ImageView ivEditGroupName;
    private TextView textViewPermissionOpenOrPrivate;
    private TextView viewReportGroup;
    /**
     * 标记会话置顶
     */
    private SwitchItemView itemGroupMarkTop;

    private View layoutGroupOwnerContainer;

    /**
     * Tag used for the role log lines written in `initGroupView`.
     */
    String TAG = "ChatGroupDetailActivity";
    private GroupMemberAdapter memberAdapter;
    /**
     * The current group entity. It is null until it arrives in the launch extra or the first load,
     * and is later replaced by view model results, edit results, owner-transfer events and
     * matching update events.
     */
    private BaseChatGroupEntity chatGroup;
    /**
     * True when `ChatGroupHelper.isOwner(chatGroup)` holds. It is recomputed on each
     * `initGroupView` and gates the owner-only actions in `onClick` and the wording and action of
     * the leave/dismiss dialog.
     */
    private boolean isGroupAdmin;
    private ChatGroupViewModel groupVM;
    /**
     * Compared in `onActivityResult`: a RESULT_OK carrying this request code finishes the screen.
     */
    public static final int REQUEST_CODE_CHANGE_BACKGROUND_OK = 1;
    /**
     * Holds the group event helper that `initView` creates and registers.
     */
    private IMGroupChatEventHelper mGroupChatEventHelper;
    /**
     * While true, `onDestroy` cancels any PopupWindowToast. The dismiss observer clears it before
     * finishing, so `onDestroy` then leaves that toast alone.
     */
    private boolean cancelToastDialog = true;

    /**
     * Puts the entity, the IM conversation id and the server group id under the keys that
     * `initIntent` reads. Passing `groupId` lets `getChatGroupId` resolve even when the entity is
     * null.
     */
    public static Intent getLaunchIntent(Context context, String conversationId, String groupId, BaseChatGroupEntity chatGroupDTO) {
        Intent instance = new Intent(context, ChatGroupDetailActivity.class);
        instance.putExtra("key_chat_object", chatGroupDTO);
        instance.putExtra("key_conversation_id", conversationId);
        instance.putExtra("key_group_id", groupId);
        return instance;
    }

    /**
     * Omits the group id, so `getChatGroupId` can only fall back to `chatGroupDTO.getId()`. With a
     * null entity, no server id is available.
     */
    public static Intent getLaunchIntent(Context context, String conversationId, BaseChatGroupEntity chatGroupDTO) {
        Intent instance = new Intent(context, ChatGroupDetailActivity.class);
        instance.putExtra("key_chat_object", chatGroupDTO);
        instance.putExtra("key_conversation_id", conversationId);
        return instance;
    }

    public static void actionStart(Context context, String conversationId, BaseChatGroupEntity chatGroupDTO) {
        Intent instance = getLaunchIntent(context, conversationId, chatGroupDTO);
        context.startActivity(instance);
    }

    /**
     * The adapter is created once and reused, so every `initGroupView` pass can reattach the same
     * instance.
     */
    public ChatGroupDetailActivity() {
        memberAdapter = new GroupMemberAdapter();
        isGroupAdmin = false;
    }


    /**
     * Ids taken from the launch extras. When non-null they take priority over the entity's own
     * fields in `getChatGroupImId` and `getChatGroupId`.
     */
    private String conversationIdInternal;
    private String chatGroupIdInternal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in `onCreate` because Activity Result launchers must be registered before the
        // activity starts. Any result, whatever its result code, finishes this screen; the
        // background setting screen is opened through it.
        launchForBg = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (result) -> {
            finish();
        });
    }

    private ActivityResultLauncher<Intent> launchForBg;

    @Override
    protected int getLayoutId() {
        return R.layout.hxim_activity_chat_group_detail;
    }

    /**
     * Shows the title bar title only once the large group name has scrolled out of view. Example:
     * with `tvGroupName` at top 300 and height 60, the title becomes visible when scrollY exceeds
     * 360 and hides again at 360 or below.
     */
    private void registerScrollEvent() {
        EaseTitleBar titleBar = findViewById(R.id.title_bar);
        NestedScrollView scrollView = findViewById(R.id.scroll_view);

        TextView tvGroupName = scrollView.findViewById(R.id.tv_group_name);
        TextView title = titleBar.getTitle();

        // The title starts hidden, with white text, so only the in-page name shows at the top.
        title.setVisibility(View.INVISIBLE);
        title.setTextColor(Color.WHITE);

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(final NestedScrollView v, final int scrollX, final int scrollY, final int oldScrollX, final int oldScrollY) {
                // Scroll callbacks arriving while the activity is finishing or destroyed are
                // ignored.
                if (!isDestroyed() && !isFinishing()) {
                    if (scrollY > tvGroupName.getTop() + tvGroupName.getHeight()) {
                        if (title.getVisibility() != View.VISIBLE) {
                            title.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (title.getVisibility() == View.VISIBLE) {
                            title.setVisibility(View.INVISIBLE);
                        }
                    }

                    // The title is copied from the group name on the first scroll while it is
                    // empty. Once set, a later name change does not update it.
                    if (TextUtils.isEmpty(title.getText())) {
                        title.setText(tvGroupName.getText());
                    }
                }
            }
        });
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        // Either id may be absent, leaving the field null so the getters below fall back to the
        // entity.
        conversationIdInternal = intent.getStringExtra("key_conversation_id");
        chatGroupIdInternal = intent.getStringExtra("key_group_id");

        // The entity is read only when its key is present; otherwise `chatGroup` stays null and
        // the group is loaded by id.
        if (intent.getExtras().containsKey("key_chat_object")) {
            this.chatGroup = (BaseChatGroupEntity) intent.getSerializableExtra("key_chat_object");
        }
    }

    /**
     * Resolves the IM conversation id. The explicit extra wins, then the entity's
     * `getRongYunGroupId`, else null. This id drives the silent flag, the pin flag, event matching
     * and the child screens.
     */
    private String getChatGroupImId() {
        if (conversationIdInternal != null) {
            return conversationIdInternal;
        }

        if (chatGroup != null) {
            return chatGroup.getRongYunGroupId();
        }

        return null;
    }

    /**
     * Resolves the server group id the same way: the extra first, then `chatGroup.getId()`, else
     * null.
     */
    private String getChatGroupId() {
        if (chatGroupIdInternal != null) {
            return chatGroupIdInternal;
        }

        if (chatGroup != null) {
            return chatGroup.getId();
        }

        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        //改变状态栏
        StatusBarUtil.setTransparentForWindow(ChatGroupDetailActivity.this);
        StatusBarUtil.setStatusBarTextColor(getWindow(), false);

        // Scoped to this activity, so the same view model instance is returned across
        // configuration changes.
        groupVM = new ViewModelProvider(ChatGroupDetailActivity.this).get(ChatGroupViewModel.class);

        imLinAddMoreMember = findViewById(R.id.imLinAddMoreMember);
        titleBar = findViewById(R.id.title_bar);
        ivGroupAvatar = findViewById(R.id.iv_group_avatar);
        viewGroupNotice = findViewById(R.id.item_group_notice);
        viewGroupNoticeArrow =findViewById(R.id.item_group_notice_arrow);
        viewGroupIntroduction = findViewById(R.id.item_group_introduction);
        viewGroupIntroductionArrow = findViewById(R.id.item_group_introduction_arrow);
        tvGroupName = findViewById(R.id.tv_group_name);
        // Caps the name width at the screen width minus 50dp. Example: a 1080 px screen at density
        // 3 gives 1080 − 150 = 930 px.
        final int maxWidth = ScreenUtils.screenWidth(getApplicationContext()) - ConvertUtils.dp2px(50);
        tvGroupName.setMaxWidth(maxWidth);
        rvGroupMembers = findViewById(R.id.im_h_recyview);
        viewGroupMembers = findViewById(R.id.item_group_member);
        ivEditGroupName = findViewById(R.id.iv_group_editname);
        viewGroupPermission = findViewById(R.id.tv_group_permission);
        itemGroupPermission = findViewById(R.id.item_group_permission);
        textViewPermissionOpenOrPrivate = findViewById(R.id.item_group_permission_openOrprivate);
        itemGroupOwnerTransfer = findViewById(R.id.item_group_changeforother);
        itemGroupTip = findViewById(R.id.item_group_tip);
        itemGroupMarkTop = findViewById(R.id.itemGroupMarkTop);
        itemGroupNotDisturb = findViewById(R.id.itemGroupNotDisturb);
        tvGroupNotice = findViewById(R.id.tv_group_notice);
        tvGroupDescription = findViewById(R.id.tv_group_description);
        tvGroupMemberCount = findViewById(R.id.tv_groupMemberNum);
        layoutGroupOwnerContainer = findViewById(R.id.item_group_owner_show);
        tvGroupRefund = findViewById(R.id.tv_group_refund);
        viewReportGroup = findViewById(R.id.tv_group_jubao);

        // Must run after the `findViewById` calls above, because `initGroupView` writes to those
        // fields. `registerScrollEvent` looks up its own views.
        initGroupView();
        registerScrollEvent();

        // The checker calls `getChatGroupImId` when each event arrives, so it follows id changes
        // after a reload. A null id matches no event.
        IMGroupChatEventHelper groupChatEventHelper = new IMGroupChatEventHelper(ChatGroupDetailActivity.this, new IMGroupChatEventHelper.GroupChatChecker() {
            @Override
            public boolean matchChatGroup(String imGroupId) {
                String currentImId = getChatGroupImId();
                return currentImId != null && currentImId.equals(imGroupId);
            }
        }, false);

        groupChatEventHelper.register();

        mGroupChatEventHelper = groupChatEventHelper;
    }

    /**
     * 初始化群组详情view
     */
    private void initGroupView() {
        // Returning here also skips attaching the layout manager and adapter, so the member list
        // stays empty until an entity exists.
        if (chatGroup == null) {
            return;
        }
        // Runs on every refresh and re-sets the layout manager and adapter each time.
        LinearLayoutManager layoutManager = new LinearLayoutManager(ChatGroupDetailActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvGroupMembers.setLayoutManager(layoutManager);
        rvGroupMembers.setAdapter(memberAdapter);
        tvGroupName.setText(chatGroup.getName());
        tvGroupMemberCount.setText(getString(R.string.em_chat_group_detail_member_num, chatGroup.getMemberNum()));
        tvGroupNotice.setText(chatGroup.getAnnouncement());
        tvGroupDescription.setText(chatGroup.getSummary());


        // Both toggles are hidden first; the role branches below show them again where they apply.
        itemGroupNotDisturb.setVisibility(View.GONE);
        itemGroupMarkTop.setVisibility(View.GONE);

        //设置群权限标签
        if (chatGroup.isPublic()) {
            viewGroupPermission.setBackgroundResource(R.drawable.hxim_group_open);
            textViewPermissionOpenOrPrivate.setText("Open");
        } else {
            viewGroupPermission.setBackgroundResource(R.drawable.hxim_group_private);
            textViewPermissionOpenOrPrivate.setText("Private");
        }

        // Read once per render. The toggle listeners below close over this value rather than
        // re-reading it.
        String imGroupId = getChatGroupImId();

        if (chatGroup != null) {
            // Ownership alone decides the admin UI; a non-owner sees no edit affordances.
            isGroupAdmin = ChatGroupHelper.isOwner(chatGroup);
        } else {
            isGroupAdmin = false;
        }

        // Owner branch: shows the edit icons and arrows, labels the action "dissolve", hides
        // reporting and attaches the owner-only row listeners. These listeners stay attached if a
        // later render takes the member branch, but `onClick` re-checks `isGroupAdmin`, so they
        // then do nothing.
        if(isGroupAdmin) {
            ivEditGroupName.setVisibility(View.VISIBLE);
            viewGroupIntroductionArrow.setVisibility(View.VISIBLE);
            viewGroupNoticeArrow.setVisibility(View.VISIBLE);
            itemGroupNotDisturb.setVisibility(View.VISIBLE);
            // The pin toggle needs an IM conversation id, so it stays hidden without one.
            if(imGroupId != null) {
                itemGroupMarkTop.setVisibility(View.VISIBLE);
            }
            LogUtils.e(TAG,"是群主，显示解散群");
            layoutGroupOwnerContainer.setVisibility(View.VISIBLE);
            tvGroupRefund.setText("解散群聊");
            viewReportGroup.setVisibility(View.GONE);

            ivEditGroupName.setOnClickListener(this);
            viewGroupNotice.setOnClickListener(this);
            viewGroupIntroduction.setOnClickListener(this);
            itemGroupPermission.setOnClickListener(this);
            itemGroupOwnerTransfer.setOnClickListener(this);
            itemGroupTip.setOnClickListener(this);
        }else {
            LogUtils.e(TAG,"群成员，隐藏相关功能按钮");
            ivEditGroupName.setVisibility(View.GONE);
            viewGroupIntroductionArrow.setVisibility(View.GONE);
            viewGroupNoticeArrow.setVisibility(View.GONE);
            // A joined non-owner gets the toggles, the leave label and reporting. A non-member
            // sees only the Join label.
            if (chatGroup.isJoin()) {
                itemGroupNotDisturb.setVisibility(View.VISIBLE);
                if(imGroupId != null) {
                    itemGroupMarkTop.setVisibility(View.VISIBLE);
                }
                tvGroupRefund.setText("退出群聊");
                viewReportGroup.setVisibility(View.VISIBLE);
            } else {
                itemGroupNotDisturb.setVisibility(View.GONE);
                itemGroupMarkTop.setVisibility(View.GONE);
                tvGroupRefund.setText("Join");
                viewReportGroup.setVisibility(View.GONE);
            }
            layoutGroupOwnerContainer.setVisibility(View.GONE);
        }
        viewGroupMembers.setOnClickListener(this);

        // Flips the silent flag: a silent conversation is un-silenced, otherwise it is silenced.
        // The switch then shows the state read back from the helper. With a null id nothing
        // changes and the switch shows off.
        itemGroupNotDisturb.setOnClickListener( v -> {
            String notificationId = imGroupId;

            if (notificationId != null && ImNotificationMessageHelper.isSilentConversation(notificationId)) {
                ImNotificationMessageHelper.removeConversationSilent(notificationId);
            } else if (notificationId != null) {
                ImNotificationMessageHelper.addSilentConversation(notificationId);
            }

            itemGroupNotDisturb.getSwitch().setChecked(notificationId != null &&
                    ImNotificationMessageHelper.isSilentConversation(notificationId));
        });

        // Clicks on the switch itself are forwarded to the row. The row handler then sets the
        // checked state, so the switch's own toggle is overwritten.
        itemGroupNotDisturb.getSwitch().setOnClickListener(v -> {
            itemGroupNotDisturb.callOnClick();
        });

        // Reads the current pin state, writes its opposite and shows that opposite on the switch.
        itemGroupMarkTop.setOnClickListener(v -> {
            boolean isTop = isConversationMarkTop();
            markConversationMarkTop(!isTop);
            itemGroupMarkTop.getSwitch().setChecked(!isTop);
        });

        itemGroupMarkTop.getSwitch().setOnClickListener(v -> {
            itemGroupMarkTop.callOnClick();
        });

        tvGroupRefund.setOnClickListener(this);
        viewReportGroup.setOnClickListener(this);

        // Initial switch states come from the notification helper and the SDK conversation each
        // time the view is rendered.
        itemGroupNotDisturb.getSwitch().setChecked(ImNotificationMessageHelper.isSilentConversation(imGroupId));

        itemGroupMarkTop.getSwitch().setChecked(isConversationMarkTop());
    }

    /**
     * 标记会话置顶
     */
    private void markConversationMarkTop(boolean marked) {
        // Does nothing without an IM id; otherwise it forwards the flag to `ImChannelHelper`.
        String imGroupId = getChatGroupImId();

        if(imGroupId == null) {
            return;
        }

        ImChannelHelper.markConversationTop(imGroupId, marked, true);
    }

    private boolean isConversationMarkTop() {
        String imGroupId = getChatGroupImId();
        if(imGroupId == null) {
            return false;
        }

        // Looks up the SDK conversation for the IM id and lets `ImChannelHelper` decide whether it
        // is pinned.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(imGroupId);
        return ImChannelHelper.isMarkConversationTop(conversation);
    }

    @Override
    protected void initData() {
        super.initData();
        // First load. `onResume` also calls `loadGroup`, so the data is refreshed each time the
        // screen returns to the foreground.
        loadGroup();
    }

    @Override
    protected void initListener() {
        super.initListener();
        titleBar.setOnBackPressListener(this);

        groupVM.leaveGroupLivedata.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String imGroupId) {
                // After leaving, a popup toast is shown and the screen finishes when the toast's
                // callback fires.
                PopupWindowToast.show("你已退出群聊", v -> finish());
            }
        });

        groupVM.dismissGroupLivedata.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String imGroupId) {
                // On dismissal, the screen finishes right away and clears the flag so `onDestroy`
                // does not cancel a popup toast.
                cancelToastDialog = false;
                finish();
            }
        });

        groupVM.joinOpenGroupSuccessLivedata.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String imGroupId) {
                finish();
            }
        });

        groupVM.joinOpenGroupErrorNotifier.observe(this, new Observer<BusinessErrorException>() {
            @Override
            public void onChanged(BusinessErrorException e) {
                // A private-group rejection marks the entity PRIVATE and re-renders. It then opens
                // the apply dialog, whose reason is sent to `joinPrivateGroup`. Other errors go to
                // `ErrorHandler`.
                if (CommonRequestPluginKt.isPrivateChatGroupException(e)) {
                    chatGroup.setShowWith("PRIVATE");

                    initGroupView();

                    ChatGroupApplyDialog dialog = new ChatGroupApplyDialog();
                    dialog.showDialog(ChatGroupDetailActivity.this);
                    dialog.setChatGroupApplyCallback(new ChatGroupApplyDialog.ChatGroupApplyCallback() {
                        @Override
                        public void onApplyClick(String reason) {
                            groupVM.joinPrivateGroup(reason, chatGroup);
                        }

                        @Override
                        public void onCancelClick() {
                        }
                    });
                } else {
                    ErrorHandler.showErrorMessage(e);
                }
            }
        });

        // The fresh entity replaces `chatGroup` and is re-rendered. Its members fill the strip and
        // the composite avatar; null members become an empty list, so old entries are cleared.
        groupVM.chatGroupDetailLivedata.observe(this, chatGroupEntity -> {
            chatGroup = chatGroupEntity;
            initGroupView();
            List members = chatGroupEntity.getMembers();
            if (members != null) {
                memberAdapter.setList(members);
                ivGroupAvatar.populateGroupAvatars(members);
            } else {
                memberAdapter.setList(Collections.emptyList());
                ivGroupAvatar.populateGroupAvatars(Collections.emptyList());
            }
        });


        groupVM.editGroupResultLivedata.observe(this, new Observer<ChatGroupEntity>() {
            @Override
            public void onChanged(ChatGroupEntity chatGroupEntity) {
                // A null edit result keeps the old entity, but the success toast and the re-render
                // still happen.
                if (chatGroupEntity != null) {
                    chatGroup = chatGroupEntity;
                }
                ToastUtil.showCenter("修改群信息成功!");
                initGroupView();
            }
        });


        // App-wide event after an owner transfer. It replaces `chatGroup` without calling
        // `initGroupView`, so the role-based UI changes on the next render, such as the reload in
        // `onResume`.
        LiveEventBus.get("chat_group_admin_transfer", ChatGroupEntity.class)
                .observe(ChatGroupDetailActivity.this, new Observer<ChatGroupEntity>() {
                    @Override
                    public void onChanged(ChatGroupEntity chatGroupEntity) {
                        if (chatGroupEntity != null) {
                            chatGroup = chatGroupEntity;
                        }
                        PopupWindowToast.show("转让成功");
                    }
                });

        ImEventBusHelperInternal.getInstance().getUserUpdateChatGroupObservable().observe(this, new Observer<Tuple2<String, ChatGroupEntity>>() {
            @Override
            public void onChanged(Tuple2<String, ChatGroupEntity> tuple2) {
                // Updates without an entity, or for another group, are ignored. The first element
                // is not compared with this group.
                if (tuple2.second == null) {
                    return;
                }
                // Matching here uses the server group id, whereas the event helper matches on the
                // IM id.
                String currentGroupId = getChatGroupId();
                if (currentGroupId == null || !currentGroupId.equals(tuple2.second.getId())) {
                    return;
                }

                chatGroup = tuple2.second;
                initGroupView();
            }
        });

        // Opens the routed share dialog with the current entity. The navigation result is cast to
        // DialogFragment and shown, and SingleClickListener handles each click through
        // `onRealClick`.
        imLinAddMoreMember.setOnClickListener(new SingleClickListener() {
            @Override
            public void onRealClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("key_share_raw_obj", chatGroup);
                final DialogFragment fragment = (DialogFragment) RouteCenter
                        .navigate("/share/share-dialog", bundle);

                fragment.show(getSupportFragmentManager(), "ShareDialogFragment");
            }
        });
        imLinAddMoreMember.setVisibility(View.VISIBLE);
    }

    private View imLinAddMoreMember;
    /**
     * Prefers the entity's own id over the extra group id when an entity exists. The IM id always
     * comes from `getChatGroupImId`.
     */
    private void loadGroup() {
        if (chatGroup != null) {
            groupVM.getChatGroupInfo(chatGroup.getId(), getChatGroupImId());
        } else {
            groupVM.getChatGroupInfo(getChatGroupId(), getChatGroupImId());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadGroup();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (chatGroup == null) {
            return;
        }
        // Owner-only rows re-check `isGroupAdmin` because their listeners may outlive a change of
        // role.
        if (id == R.id.iv_group_editname) {
            if (isGroupAdmin) {
                showGroupNameDialog();
            }
        } else if (id == R.id.item_group_notice) {
            if (isGroupAdmin) {
                showAnnouncementDialog();
            }
        } else if (id == R.id.item_group_introduction) {
            if (isGroupAdmin) {
                showIntroductionDialog();
            }
        } else if (id == R.id.item_group_member) {
            // The member list opens in admin mode for the owner and in watch-only mode for
            // everyone else.
            String imGroupId = getChatGroupImId();
            if (isGroupAdmin) {
                ChatGroupUsersActivity.actionStart(ChatGroupDetailActivity.this, imGroupId, chatGroup.getId(), ChatGroupUsersActivity.TYPE_GROUP_ADMIN);
            } else {
                ChatGroupUsersActivity.actionStart(ChatGroupDetailActivity.this, imGroupId, chatGroup.getId(), ChatGroupUsersActivity.TYPE_JUST_WATCH);
            }
        } else if (id == R.id.item_group_permission) {
            if (isGroupAdmin) {
                updateChatGroupOpenType();
            }
        } else if (id == R.id.item_group_changeforother) {
            String imGroupId = getChatGroupImId();
            if (isGroupAdmin) {
                // Opens the member list in new-owner selection mode; the outcome comes back
                // through the `chat_group_admin_transfer` event.
                ChatGroupUsersActivity.actionStart(ChatGroupDetailActivity.this, imGroupId, chatGroup.getId(), ChatGroupUsersActivity.TYPE_GROUP_SELECT_NEW_ADMIN);
            }
        } else if (id == R.id.item_group_tip) {
            String imGroupId = getChatGroupImId();
            if (isGroupAdmin) {
                // Started through `launchForBg`, so any return from the background screen also
                // finishes this one.
                launchForBg.launch(ChatBackgroundSettingActivity.getLaunchIntent(this, imGroupId, chatGroup));
            }
        } else if (id == R.id.tv_group_refund) {
            // Members and owners confirm leaving or dissolving. Otherwise `showWith` picks the
            // join path: PRIVATE opens the apply dialog, PUBLIC joins directly, and any other or
            // null value shows an error toast.
            if (chatGroup.isJoin()) {//群解散/退出群
                showLeaveOrDismissGroupConfirmDialog();
            } else {
                if (chatGroup.getShowWith() != null) {
                    if (chatGroup.getShowWith().equals("PRIVATE")) {
                        ChatGroupApplyDialog dialog = new ChatGroupApplyDialog();
                        dialog.showDialog(ChatGroupDetailActivity.this);
                        dialog.setChatGroupApplyCallback(new ChatGroupApplyDialog.ChatGroupApplyCallback() {
                            @Override
                            public void onApplyClick(String reason) {
                                groupVM.joinPrivateGroup(reason, chatGroup);
                            }

                            @Override
                            public void onCancelClick() {
                            }
                        });
                    } else if (chatGroup.getShowWith().equals("PUBLIC")) {
                        groupVM.joinOpenGroup(ChatGroupDetailActivity.this, chatGroup);
                    } else {
                        ToastUtil.showCenter("群类型，字段" + chatGroup.getShowWith() + "错误");
                    }
                } else {
                    ToastUtil.showCenter("没有设置群类型open或者private");
                }
            }
        } else if (id == R.id.tv_group_jubao) {
            // Routes to the report screen with this group's server id as the subject and "GROUP"
            // as its type.
            Bundle bundle = new Bundle();
            bundle.putString("subjectId", chatGroup.getId());
            bundle.putString("subject", "GROUP");
            RouteCenter.navigate("/login/report", bundle);
        }
    }


    /**
     * The dialog starts from the current open/private state. Either choice sends the server group
     * id together with true for open or false for private.
     */
    private void updateChatGroupOpenType() {
        boolean isCurrentOpen = chatGroup.isPublic();
        GroupPermissionSettingDialog dialog = new GroupPermissionSettingDialog();
        dialog.showPrivateOrOpenDialog(this, isCurrentOpen);
        dialog.setBtnClick(new GroupPermissionSettingDialog.onBtnClickInterface() {
            @Override
            public void onSetOpen() {
                groupVM.requestUpdateImGroupOpenOrPrivate(chatGroup.getId(), true);
            }

            @Override
            public void onSetPrivate() {
                groupVM.requestUpdateImGroupOpenOrPrivate(chatGroup.getId(), false);
            }

            @Override
            public void onClose() {
            }
        });
    }

    /**
     * 退出群聊，解散群聊的提示
     */
    private void showLeaveOrDismissGroupConfirmDialog() {
        // The text and the action both follow `isGroupAdmin`: confirming dissolves for the owner
        // and leaves for a member. The outcomes arrive through the observers in `initListener`.
        ConfirmDialog.newInstance("",
                isGroupAdmin ? "解散群聊后你将失去和群友的联系，\n确认要解散吗？" : "退出群聊后你将失去和群友的联系，\n确认要退出吗？",
                "OK",
                "Cancel",
                new ConfirmDialog.OnYesOrNoClickListener() {
                    @Override
                    public void confirm() {
                        if (isGroupAdmin) {
                            groupVM.dismissGroup(chatGroup.getId());
                        } else {
                            groupVM.leaveGroup(chatGroup);
                        }
                    }

                    @Override
                    public void cancel() {
                    }
                })
                .show(getSupportFragmentManager(), "YesOrNoDialog");
    }

    /**
     * The name, announcement and description editors are started normally. Their changes show when
     * `onResume` reloads the group.
     */
    private void showGroupNameDialog() {
        Intent intent = ChatGroupNameUpdateActivity.getLaunchIntent(ChatGroupDetailActivity.this, getChatGroupImId(), chatGroup);
        startActivity(intent);
    }

    private void showAnnouncementDialog() {
        Intent intent = ChatGroupAnnouncementUpdateActivity.getLaunchIntent(ChatGroupDetailActivity.this, getChatGroupImId(), chatGroup);
        startActivity(intent);
    }

    private void showIntroductionDialog() {
        Intent intent = ChatGroupDescUpdateActivity.getLaunchIntent(ChatGroupDetailActivity.this, getChatGroupImId(), chatGroup);
        startActivity(intent);
    }

    /**
     * Request code whose RESULT_OK triggers a reload in `onActivityResult`.
     */
    private static final int REQUEST_CODE_ADD_USER = 0;

    /**
     * Handles results for requests started with `startActivityForResult`. A RESULT_OK with code 0
     * reloads and one with code 1 finishes; every other combination is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_ADD_USER) {
                loadGroup();
            } else if (requestCode == REQUEST_CODE_CHANGE_BACKGROUND_OK) {
                finish();
            }
        }
    }

    @Override
    public void onBackPress(View view) {
        // The title bar's back arrow behaves exactly like the system back action.
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Closes any popup toast with the screen unless the dismiss path cleared the flag.
        if (cancelToastDialog) {
            PopupWindowToast.cancel();
        }
    }
}
