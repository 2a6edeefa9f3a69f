/*
 * Lists the phone's address-book contacts and asks the server which of their numbers belong to
 * registered users. Matched users are shown with a follow action and the name saved in the address
 * book. The remaining contacts are shown with an invite action that sends an SMS containing a
 * share link. localPhoneContacts is the shared source. initContacts rebuilds
 * localContactsInAdapter from it, and extractUniqueLocalContacts removes matched numbers from it
 * before rebuilding. Pull-to-refresh resets this state and reruns initData.
 */
package com.bralatec.module_im.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.hyphenate.easeim.databinding.ImContanctfriendActivityBinding;
import com.kingja.loadsir.core.LoadService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bralatec.lib_base.base.BaseActivity;
import com.bralatec.lib_base.base.UserManager;
import com.bralatec.lib_base.bean.app.ContactEntity;
import com.bralatec.lib_base.bean.friend.FriendEntity;
import com.bralatec.lib_base.bean.share.ShareMetaEntity;
import com.bralatec.lib_base.bean.user.ImUserEntity;
import com.bralatec.lib_base.bean.user.RelationUserEntity;
import com.bralatec.lib_base.event.UserFollowEventHelper;
import com.bralatec.lib_base.event.business.UserFollowEvent;
import com.bralatec.lib_base.util.StatusBarUtil;
import com.bralatec.lib_common.R;
import com.bralatec.lib_common.utils.LoadSirHelper;
import com.bralatec.lib_common.utils.PhoneUtil;
import com.bralatec.lib_common.utils.permisson.PermissionRequester;
import com.bralatec.module_im.adapter.InvitePhoneFriendAdapter;
import com.bralatec.module_im.vm.ContactsViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactFriendsActivity extends BaseActivity<ImContanctfriendActivityBinding, ContactsViewModel> implements OnRefreshListener, OnLoadMoreListener {
    private InvitePhoneFriendAdapter adapter;
    //检测通讯录的手机号
    private List<ContactEntity> localPhoneContacts = new ArrayList<>();
    /**
     * Rows for the invite section, one FriendEntity per remaining contact; it is cleared and
     * refilled by initContacts and handed to the adapter after every rebuild.
     */
    private List<FriendEntity> localContactsInAdapter = new ArrayList<>();
    /**
     * Numbers sent to getFriendsByPhoneNumberList; initData only appends to it, so onRefresh must
     * clear it or each refresh would resend duplicates.
     */
    private List<String> localPhoneNumbers = new ArrayList<>();
    private LoadService loadService;

    /**
     * The screen is opened only once READ_CONTACTS is granted; if it is refused, nothing happens
     * and the caller stays where it is.
     */
    public static void startAction(Context context) {
        PermissionRequester requester = new PermissionRequester();
        requester.addPermission(Manifest.permission.READ_CONTACTS);
        requester.setCallback(new PermissionRequester.PermissionCallback() {
            @Override public void onAllGranted() {
                Intent intent = new Intent();
                intent.setClass(context, ContactFriendsActivity.class);
                context.startActivity(intent);
            }

            @Override public void onNotAllGranted() {

            }
        });
        requester.startCheck(context.getResources().getString(R.string.common_permission_explain_contacts));
    }

    @Override public int layoutId() {
        return com.hyphenate.easeim.R.layout.im_contanctfriend_activity;
    }

    @Override public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarTransparentAndWhiteText(this);

        // The load service wraps the list so that empty and success states can replace or reveal
        // it.
        loadService = LoadSirHelper.inject(binding.rv);

        //获取本地通讯录的所有手机号
        localPhoneContacts = PhoneUtil.getPhoneNumberFromMobile(this);
        // With no contacts the empty page is shown and setup stops here, before the adapter, its
        // callbacks and the refresh listeners are created.
        if (localPhoneContacts == null || localPhoneContacts.size() == 0) {
            LoadSirHelper.showEmpty(loadService);
            return;
        }

        adapter = new InvitePhoneFriendAdapter(getContext());

        // Fills the invite rows from the full address book so the list has content before the
        // server reply arrives.
        initContacts();
        adapter.updatePhoneContacts(localContactsInAdapter);

        binding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rv.setAdapter(adapter);

        adapter.setCallback(new InvitePhoneFriendAdapter.Callback() {
            @Override public void onLocalContactInviteClick(int pos, FriendEntity item) {
                doInviteUser(pos, item);
            }

            @Override public void onFriendFollowClick(int pos, RelationUserEntity item) {
                doFollowUser(pos, item);
            }
        });

        // Follow changes made on other screens are applied to the matching friend row here.
        UserFollowEventHelper.observeUserFollowStatusChange(this, userFollowEvent -> {
            updateFriendFollowStatus(userFollowEvent);
        });

        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);

    }

    /**
     * A row matches the event if its other user has a non-empty IM id equal to the event's IM id,
     * or a non-empty base user id equal to the event's user id. Empty ids are skipped so that a
     * blank id on both sides cannot match. Only the first match is updated and redrawn.
     */
    private void updateFriendFollowStatus(UserFollowEvent userFollowEvent) {
        List<RelationUserEntity> myFriends = adapter.getMyFriends();

        String userImId = userFollowEvent.getUserImId();
        String userId = userFollowEvent.getUserIdString();

        int size = myFriends.size();
        for (int i = 0; i < size; i++) {
            ImUserEntity otherUser = myFriends.get(i).getOtherUser();
            String otherUserImId = otherUser == null ? "" : otherUser.getRongYunId();
            String otherUserId = otherUser == null ? "" : otherUser.getBaseUserId();
            if (otherUser != null && (
                (!TextUtils.isEmpty(otherUserImId) && otherUserImId.equals(userImId)) ||
                (!TextUtils.isEmpty(otherUserId) && otherUserId.equals(userId))
            )) {
                otherUser.setFollow(userFollowEvent.isFollowed());
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * onRefresh sets localPhoneContacts to null, so the address book is read again here. If it is
     * still empty, the refresh and load-more spinners are ended and no request is sent.
     */
    @Override public void initData() {
        if (localPhoneContacts == null || localPhoneContacts.size() == 0) {
            localPhoneContacts = PhoneUtil.getPhoneNumberFromMobile(this);
        }

        if (localPhoneContacts == null || localPhoneContacts.size() <= 0) {
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
            return;
        }

        initContacts();
        adapter.updatePhoneContacts(localContactsInAdapter);
        adapter.notifyDataSetChanged();

        // One number per contact, in address-book order; duplicates are kept as they appear.
        for (int i = 0; i < localPhoneContacts.size(); i++) {
            localPhoneNumbers.add(localPhoneContacts.get(i).getNumber());
        }

        viewModel.getFriendsByPhoneNumberList(localPhoneNumbers);
    }

    @Override public void initViewObservable() {
        super.initViewObservable();
        //查找我关注的用户通讯录
        viewModel.mHomeFollowAndFanResponse.observe(this, followEntities -> {
            // Names must be looked up before extractUniqueLocalContacts runs, because that step
            // deletes the very contacts whose names are needed.
            Map<String, String> realNameMap = extractFriendRealName(followEntities);

            adapter.updateRealNameMap(realNameMap);
            adapter.updateMyFriends(followEntities);
            //同步删除localPhoneContacts中已经属于我关注的用户手机，adapter都是反应localPhoneContacts的数据
            extractUniqueLocalContacts(followEntities);
            // The adapter now shows matched users and only the contacts that are not yet users.
            adapter.updatePhoneContacts(localContactsInAdapter);
            adapter.notifyDataSetChanged();

            // Both success and failure end in the success state with spinners closed; on failure
            // every contact stays in the invite section.
            loadService.showSuccess();
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
        });
        viewModel.mHomeFollowAndFanOnFail.observe(this, msg -> {
            adapter.updatePhoneContacts(localContactsInAdapter);
            adapter.notifyDataSetChanged();

            loadService.showSuccess();
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
        });
    }

    /**
     * For each friend with a non-empty mobile number, every contact with exactly that number is
     * removed, including duplicates. The scan runs backwards so removals do not skip entries.
     * Example: contacts [A 111, B 222, C 111] and a friend with 111 leave [B 222]. The invite rows
     * are then rebuilt from what remains.
     */
    private void extractUniqueLocalContacts(List<RelationUserEntity> myFriends) {
        if (myFriends != null && localPhoneContacts != null) {
            for (RelationUserEntity myFriend : myFriends) {
                String phoneNumber = myFriend.getOtherUser() == null ? "" : myFriend.getOtherUser().getMobile();
                if (TextUtils.isEmpty(phoneNumber)) {
                    continue;
                }

                for (int i = localPhoneContacts.size() - 1; i >= 0; i--) {
                    if (localPhoneContacts.get(i).getNumber().equals(phoneNumber)) {
                        localPhoneContacts.remove(i);
                    }
                }
            }

            initContacts();
        }
    }

    /**
     * Maps each friend's mobile to the name of the first address-book contact with the same
     * number. Friends without an other user, or with no matching contact, get no entry.
     */
    private Map<String, String> extractFriendRealName(List<RelationUserEntity> followEntities) {
        Map<String, String> phoneAndRealNameMap = new HashMap<>();

        for (RelationUserEntity followEntity : followEntities) {
            if (followEntity.getOtherUser() == null) {
                continue;
            }
            String phoneNumber = followEntity.getOtherUser().getMobile();
            for (ContactEntity contactEntity : localPhoneContacts) {
                if (contactEntity.getNumber().equals(phoneNumber)) {
                    phoneAndRealNameMap.put(phoneNumber, contactEntity.getName());
                    break;
                }
            }
        }

        return phoneAndRealNameMap;
    }

    /**
     * Every rebuild resets selected to false, so invite marks set by doInviteUser are lost
     * whenever the list is rebuilt.
     */
    private void initContacts() {
        localContactsInAdapter.clear();
        for (ContactEntity contactEntity : localPhoneContacts) {
            FriendEntity friend = new FriendEntity();
            friend.setSelected(false);
            friend.setPhoneNumber(contactEntity.getNumber());
            friend.setPhoneUserName(contactEntity.getName());
            localContactsInAdapter.add(friend);
        }
    }
    private void doFollowUser(int pos, RelationUserEntity item) {
        // The other user's id is parsed to a long. Following the user, and updating the row at
        // pos, is done by ContactsViewModel.followUserCommon.
        ContactsViewModel.followUserCommon(viewModel, this, Long.parseLong(item.getOtherUser().getId()), adapter, item, pos);
    }

    /**
     * Earlier share observers are removed first, so only the most recently tapped contact reacts
     * when the share URL arrives. That reply marks the row as invited, redraws it and opens the
     * SMS composer with the link.
     */
    private void doInviteUser(int pos, FriendEntity item) {
        UserManager.UserProfile userProfile = UserManager.getInstance().getUserProfile();

        String userName = userProfile.name;
        String userId = String.valueOf(userProfile.idLong);

        viewModel.shareSuccessNotifier.removeObservers(this);
        viewModel.shareSuccessNotifier.observe(this, new Observer<ShareMetaEntity>() {
            @Override public void onChanged(ShareMetaEntity shareMetaEntity) {
                item.setSelected(true);
                adapter.notifyItemChanged(pos);

                String smsBody = "嗨！" + item.getPhoneUserName() + "我发现了一个看美剧的好地方！老友记。。。经典美剧，应有尽有。快来外文在线搜索"
                    + userName + "拯救剧荒的我们，复制链接(" + shareMetaEntity.getUrl()
                    + ")至浏览器中打开，下载外文在线APP即可观看了。";

                // The top activity supplies the context for launching the SMS app.
                PhoneUtil.sendSmsWithBody(ActivityUtils.getTopActivity(), item.getPhoneNumber(), smsBody);
            }
        });

        viewModel.getShareUrl("USER", userId);
    }

    /**
     * Contacts are not paged, so load more only ends the spinner.
     */
    @Override public void onLoadMore(RefreshLayout refreshLayout) {
        binding.refreshLayout.finishLoadMore();
    }

    /**
     * Clearing both lists forces initData to re-read the address book and rebuild the number list
     * from scratch.
     */
    @Override public void onRefresh(RefreshLayout refreshLayout) {
        localPhoneNumbers.clear();
        localPhoneContacts = null;
        initData();
    }
}
