/*
 * Shows either the current user's friends (chatType 100) or chat groups (chatType 101) in one list
 * and sends the shared object to an entry when its invite button is tapped. initView builds the
 * matching adapter and loads data, and initViewObservable feeds view-model results and
 * "share_search" bus events into the list. Each send goes through ImShareHelper with this fragment
 * as callback. onSuccess stores the subject and id and asks the view model to record the share,
 * and the record observer then posts a statistic event for snippet, moment or course subjects.
 */
package com.bralatec.lib_common.share.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.Utils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.bralatec.lib_base.base.UserManager;
import com.bralatec.lib_base.bean.common.DictionaryEntity;
import com.bralatec.lib_base.bean.im.ChatGroupEntity;
import com.bralatec.lib_base.bean.share.ShareRecordRespEntity;
import com.bralatec.lib_base.bean.user.RelationUserEntity;
import com.bralatec.lib_base.event.StatisticEventHelper;
import com.bralatec.lib_base.event.business.CommonStatisticEvent;
import com.bralatec.lib_base.logger.LogUtils;
import com.bralatec.lib_base.util.DeviceIdUtils;
import com.bralatec.lib_base.util.FixedNetworkUtils;
import com.bralatec.lib_common.R;
import com.bralatec.lib_common.base.BaseStateFragment;
import com.bralatec.lib_common.databinding.ShareFragmentFriendBinding;
import com.bralatec.lib_common.share.adapter.FriendAdapter;
import com.bralatec.lib_common.share.adapter.GroupAdapter;
import com.bralatec.lib_common.share.utils.ImShareHelper;
import com.bralatec.lib_common.share.vm.FriendViewModel;
import com.bralatec.lib_common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ShareFriendOrGroupFragment extends BaseStateFragment<ShareFragmentFriendBinding, FriendViewModel> implements ImShareHelper.ShareCallback {

    /**
     * Backs FriendAdapter; each friends result replaces its whole contents, so the click position
     * indexes straight into it.
     */
    private final List<RelationUserEntity> chatFriendList = new ArrayList<>();
    private final List<ChatGroupEntity> chatGroupList = new ArrayList<>();
    private FriendAdapter friendAdapter;
    private GroupAdapter groupAdapter;

    /**
     * chatType picks which list is built and loaded; object is the payload handed as-is to
     * ImShareHelper on every send.
     */
    public ShareFriendOrGroupFragment(int chatType, Object object){
        this.chatType = chatType;
        this.object = object;
    }

    private int chatType;
    private String TAG="ShareFriendOrGroupFragment";
    /**
     * Empty until a "share_refresh" bus event sets it; an empty value selects the generic
     * empty-page text and image.
     */
    private String searchKeyword = "";
    private Object object;
    /**
     * subject and shareDataId start empty and are set only by onSuccess, then read by the
     * share-record observer, so that observer skips its events until a send has succeeded.
     */
    private String subject = "";
    private String shareDataId = "";

    @Override
    public int layoutId() {
        return R.layout.share_fragment_friend;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // 100 builds the friend list; any other value builds the group list.
        if (chatType == 100) {

            friendAdapter = new FriendAdapter(chatFriendList);
            binding.recyclerView.setAdapter(friendAdapter);
            friendAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == R.id.ivInvite) {

                    // Checked before the row is marked, so an offline tap leaves the entry
                    // unselected and can be retried.
                    if (!FixedNetworkUtils.isNetworkAvailable()) {
                        ToastUtil.getInstance().showToast(getString(R.string.no_network_tip));
                        return;
                    }
                    RelationUserEntity relationUserEntity = chatFriendList.get(position);
                    // A tap on a friend the adapter already reports as selected does nothing, so
                    // repeated taps don't send again.
                    if (friendAdapter.isSelected(relationUserEntity)) {

                    } else {
                        // The row is marked and redrawn before the send is started, since the send
                        // result is not awaited here.
                        friendAdapter.addSelected(relationUserEntity);
                        friendAdapter.notifyItemChanged(position);
                        doShareContent(chatType,relationUserEntity.getOtherUser().getRongYunId());
                    }
                }
            });

        } else {

            groupAdapter = new GroupAdapter(R.layout.share_adapter_goup, chatGroupList);
            binding.recyclerView.setAdapter(groupAdapter);

            groupAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == R.id.ivInvite) {

                    if (!FixedNetworkUtils.isNetworkAvailable()) {
                        ToastUtil.getInstance().showToast(getString(R.string.no_network_tip));
                        return;
                    }

                    ChatGroupEntity groupEntity = chatGroupList.get(position);
                    // Groups keep their selection flag on the entity itself rather than in the
                    // adapter.
                    if (groupEntity.isSelected()) {

                    } else {
                        groupEntity.setSelected(true);
                        groupAdapter.notifyItemChanged(position);
                        doShareContent(chatType,groupEntity.getRongYunGroupId());
                    }
                }
            });
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        loadData(true);
    }

    /**
     * 发送分享，调用融云发送接口
     */
    protected void doShareContent(int chatType,String targetImId){
        // The fragment is passed both to build the helper and as its callback, so a successful
        // send lands in onSuccess.
        new ImShareHelper(this).shareContentViaIm(object, chatType,targetImId, this);
    }

    /**
     * 100 loads the current user's friends and 101 the groups, both with the current keyword; any
     * other chatType loads nothing.
     */
    private void loadData(boolean isRefresh) {

        if (chatType == 100) {
            viewModel.getAllFriends(UserManager.getInstance().getUserId(), searchKeyword);
        } else if (chatType == 101) {
            viewModel.getGroups(searchKeyword);
        }
    }

    @Override
    public void initViewObservable() {
        // Only events keyed "share_refresh" count; the keyword is always taken, but a reload runs
        // only when the event is selected, so a keyword can be stored and used on a later load.
        LiveEventBus.get("share_search", DictionaryEntity.class).observe(this, new Observer<DictionaryEntity>() {
            @Override
            public void onChanged(DictionaryEntity dictionaryBean) {
                if ("share_refresh".equals(dictionaryBean.getKey())) {
                    searchKeyword = dictionaryBean.getValue();
                    if (dictionaryBean.isSelected()) {
                        loadData(true);
                    }
                }
            }
        });

        // Stops the refresh indicator, then replaces the list; with keyword "abc" and no results
        // the page shows the search-empty image and a message quoting "abc", while an empty
        // keyword gives the generic empty text.
        viewModel.friendsSuccess.observe(getViewLifecycleOwner(), relationUserEntities -> {
            binding.smartRefreshLayout.closeHeaderOrFooter();
            chatFriendList.clear();
            chatFriendList.addAll(relationUserEntities);
            friendAdapter.notifyDataSetChanged();
            if (relationUserEntities.isEmpty()) {
                showPageEmpty(
                        TextUtils.isEmpty(searchKeyword) ? "空荡荡，空荡荡，真的很空诶" : "没有找到“" + searchKeyword + "”的结果哦",
                        false, TextUtils.isEmpty(searchKeyword) ? R.mipmap.common_layout_empty : R.mipmap.common_layout_empty_search,
                        false, false, null, false, null, false, null);
            } else {
                showPageContent();
            }
        });


        // Same flow as the friends result, applied to the group list and adapter.
        viewModel.groupsSuccess.observe(getViewLifecycleOwner(), chatGroupEntities -> {
            binding.smartRefreshLayout.closeHeaderOrFooter();
            chatGroupList.clear();
            chatGroupList.addAll(chatGroupEntities);
            groupAdapter.notifyDataSetChanged();
            if (chatGroupEntities.isEmpty()) {
                showPageEmpty(
                        TextUtils.isEmpty(searchKeyword) ? "空荡荡，空荡荡，真的很空诶" : "没有找到“" + searchKeyword + "”的结果哦",
                        false, TextUtils.isEmpty(searchKeyword) ? R.mipmap.common_layout_empty : R.mipmap.common_layout_empty_search,
                        false, false, null, false, null, false, null);
            } else {
                showPageContent();
            }

        });

        // Runs after shareRecordAdd reports back; subject is compared ignoring case and any other
        // subject posts no event.
        viewModel.shareRecordAddSuccess.observe(getViewLifecycleOwner(), new Observer<ShareRecordRespEntity>() {
            @Override
            public void onChanged(ShareRecordRespEntity shareRecordRespEntity) {
                if (shareRecordRespEntity != null && !TextUtils.isEmpty(shareDataId)){

                    LogUtils.e(TAG,"数据后台分享数量+1了，下面是更新界面ui了 "+subject+"  "+shareDataId);
                    if (subject.equalsIgnoreCase("snippet")){
                        LogUtils.e(TAG,"群内分享剧集："+shareDataId);
                        // The snippet event leaves isAbsolute at its default, while the moment and
                        // course events set it to false.
                        CommonStatisticEvent event = new CommonStatisticEvent("SNIPPET", shareDataId, 258, "ImShareHelper");
                        event.shareCount = 1L;
                        StatisticEventHelper.postStatisticEvent(event);
                    }else if (subject.equalsIgnoreCase("moment")){
                        LogUtils.e(TAG,"群内分享动态："+shareDataId);
                        CommonStatisticEvent event = new CommonStatisticEvent("MOMENT", shareDataId, 258, "ImShareHelper");
                        event.isAbsolute = false;
                        event.shareCount = 1L;
                        StatisticEventHelper.postStatisticEvent(event);
                    }else if (subject.equalsIgnoreCase("course")){
                        LogUtils.e(TAG,"群内分享课程："+shareDataId);
                        CommonStatisticEvent event = new CommonStatisticEvent("COURSE", shareDataId, 258, "ImShareHelper");
                        event.isAbsolute = false;
                        event.shareCount = 1L;
                        StatisticEventHelper.postStatisticEvent(event);
                    }
                }else {
                    LogUtils.e(TAG,"shareDataId=null or '' ");
                }
            }
        });
        // Both refresh and load-more are switched off just below, so loads come only from initView
        // and bus events.
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        //禁止刷新
        binding.smartRefreshLayout.setEnableRefresh(false);
        binding.smartRefreshLayout.setEnableLoadMore(false);

    }

    @Override
    public void onSuccess(String subject,String shareDataId) {
        this.subject = subject;
        this.shareDataId = shareDataId;

        //计算设备唯一id
        DeviceIdUtils.generateDeviceId(Utils.getApp());
        // Only this second call's result is used; it is sent with the share record.
        String androidIdUnique = DeviceIdUtils.generateDeviceId(Utils.getApp());

        LogUtils.e(TAG,"分享发送后，subject="+subject+"  shareDataId="+shareDataId);

        // An empty subject skips the record, so no statistic event follows for that send.
        if (!TextUtils.isEmpty(subject)){
            viewModel.shareRecordAdd(3,androidIdUnique,subject.toUpperCase(),shareDataId,"", UserManager.getInstance().getUserId());
        }

    }
}
