/*
 * Shows a combined search-result list for the shared keyword and, below it, a recommendation list
 * that is used when the combined list is empty. lazyData and realRequest copy the keyword from
 * SearchCommonStorage and ask SearchViewModel for results. Two LiveData observers append what
 * arrives to multipleAdapter and systemRecommendAdapter, and checkShowTopEmpty then chooses which
 * list is visible. Bus observers keep follow flags, like/comment/share counts, group membership
 * and deleted moments in step with the rest of the app. Group clicks run through onJoinClick and
 * joinOrChat, which either open a chat, join an open group directly, or show the apply dialog via
 * joinPrivateGroup.
 */
package com.bralatec.module_search.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.bralatec.lib_base.bean.common.Tuple2;
import com.bralatec.lib_base.bean.dynamic.CommonMomentWrapperEntity;
import com.bralatec.lib_base.bean.im.ChatGroupEntity;
import com.bralatec.lib_base.bean.im.SearchChatGroupEntity;
import com.bralatec.lib_base.bean.search.CommonSearchResultWrapperEntity;
import com.bralatec.lib_base.bean.search.JoinGroupFailEvent;
import com.bralatec.lib_base.bean.user.CommonFriendUserEntity;
import com.bralatec.lib_base.bean.user.ImUserEntity;
import com.bralatec.lib_base.bean.user.RelationUserEntity;
import com.bralatec.lib_base.data.pojo.DramaItemEntity;
import com.bralatec.lib_base.data.pojo.VlogVideoItemEntity;
import com.bralatec.lib_base.event.ChatGroupEventHelper;
import com.bralatec.lib_base.event.SimpleSharedEventBus;
import com.bralatec.lib_base.event.StatisticEventHelper;
import com.bralatec.lib_base.event.UserFollowEventHelper;
import com.bralatec.lib_base.event.business.CommonStatisticEvent;
import com.bralatec.lib_base.event.business.GroupJoinOrQuitEvent;
import com.bralatec.lib_base.event.business.UserFollowEvent;
import com.bralatec.lib_base.helper.UserProfileUtils;
import com.bralatec.lib_base.logger.LogUtils;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.util.FixedNetworkUtils;
import com.bralatec.lib_base.util.OnSingleClickListener;
import com.bralatec.lib_base.util.StringUtil;
import com.bralatec.lib_base.util.UrlUtils;
import com.bralatec.lib_common.common.UserFollowPluginKt;
import com.bralatec.lib_common.dialog.ChatGroupApplyDialog;
import com.bralatec.lib_common.dialog.FollowDialogListener;
import com.bralatec.lib_common.dialog.FollowedDialog;
import com.bralatec.lib_common.dialog.PopupWindowToast;
import com.bralatec.lib_common.im.ImGroupUtils;
import com.bralatec.lib_common.utils.LoadSirHelper;
import com.bralatec.lib_common.utils.ToastUtil;
import com.bralatec.lib_common.vm.data.GroupConvertHelper;
import com.bralatec.lib_search_chatmate.adapter.SearchGroupAdapter;
import com.bralatec.lib_search_chatmate.adapter.SearchMultipleAdapter;
import com.bralatec.lib_search_chatmate.adapter.SystemRecommendAdapter;
import com.bralatec.lib_search_chatmate.bean.SearchCommonStorage;
import com.bralatec.lib_search_chatmate.listener.CommonSearchItemClickHandler;
import com.bralatec.lib_search_chatmate.listener.GroupJoinClickListener;
import com.bralatec.lib_search_chatmate.listener.SearchMultipleAdapterClickListener;
import com.bralatec.lib_search_chatmate.listener.SearchMultipleAdapterHelper;
import com.bralatec.lib_search_chatmate.listener.SystemRecommendAdapterFollowHelper;
import com.bralatec.lib_search_chatmate.listener.UserFollowClickListener;
import com.bralatec.module_search.R;
import com.bralatec.module_search.databinding.SearchResultZhongheFragmentBinding;
import com.bralatec.module_search.vm.SearchViewModel;

import java.util.List;

/**
 * 描述：综合搜索页面
 */
public class ComprehensiveSearchFragment extends SearchBaseRefreshFragment<SearchResultZhongheFragmentBinding, SearchViewModel> implements UserFollowClickListener, GroupJoinClickListener {
    /**
     * Tag passed to every LogUtils call in this class.
     */
    String TAG = "ComprehensiveSearchFragment";
    /**
     * Handles child clicks in the recommendation list. initView creates it with the host activity
     * and this fragment.
     */
    CommonSearchItemClickHandler childClickListener;
    /**
     * Holds the combined results. Its data only grows through addAll in the results observer and
     * is emptied by lazyData when the keyword changes. Several methods read its size to decide
     * whether a request is still needed.
     */
    SearchMultipleAdapter multipleAdapter;
    /**
     * Holds the recommendation moments shown below the results. It is filled by the
     * plazaSearchMomentGuessData observer.
     */
    SystemRecommendAdapter systemRecommendAdapter;
    /**
     * Click listener for combined-list rows. It is kept in a field so onDestroyView can drop it.
     */
    SearchMultipleAdapterClickListener itemListener;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.e(TAG, "onHiddenChanged isUIVisible=" + isUIVisible + " hidden=" + hidden);
    }

    @Override
    public void lazyData() {
        super.lazyData();
        LogUtils.e(TAG, "----lazyData() " + isHidden() + "  " + isUIVisible + " keyword=" + keyword + " SearchViewModel.keyword=" + SearchCommonStorage.keyword);
        if (isUiActive() && !isHidden()) {
            if (!keyword.equals(SearchCommonStorage.keyword)) {
                LogUtils.e(TAG, "----lazyData() 清空数据");
                // Both lists must be emptied here because the LiveData observers append with
                // addAll. Without this, results for the old keyword would stay in front of the new
                // ones.
                multipleAdapter.getData().clear();
                multipleAdapter.notifyDataSetChanged();
                systemRecommendAdapter.getData().clear();
                systemRecommendAdapter.notifyDataSetChanged();
                realRequest();
            } else {
                //防止重复请求
                if (multipleAdapter.getData().size() > 0) {
                    // No request is sent on this path, so both refresh indicators are stopped
                    // here. Otherwise they would keep spinning, since no result callback will come
                    // to stop them.
                    binding.searchMomentRefreshLayout.finishRefresh();
                    binding.searchMomentRefreshLayout.finishLoadMore();
                    return;
                }
                // Same keyword but nothing is shown yet, for example on the first visible load or
                // after an empty result, so the request is repeated.
                realRequest();
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The combined page loads only one batch. Once rows exist, a pull-up just ends both
        // indicators. Only an empty list falls through to the base class's load-more handling.
        if (multipleAdapter.getData().size() > 0) {
            refreshlayout.finishLoadMore();
            refreshlayout.finishRefresh();
            LogUtils.e(TAG, "有数据，结束就好了");
        } else {
            LogUtils.e(TAG, "调用父类的，onLoadMore");
            super.onLoadMore(refreshlayout);
        }
    }

    private void realRequest() {
        // The shared keyword is stored before the request, so later lazyData calls treat it as
        // current and do not clear or request again.
        keyword = SearchCommonStorage.keyword;
        LogUtils.e(TAG, "具体网络请求 keyword=" + keyword +
                "  multipleAdapter.getData().size()=" + multipleAdapter.getData().size()
                + "  systemRecommendAdapter.getData().size()=" + systemRecommendAdapter.getData().size());
        multipleAdapter.setKeyword(keyword);
        //两个列表都没有数据时才显示加载中
        if (multipleAdapter.getData().size() > 0
                || systemRecommendAdapter.getData().size() > 0) {
        } else {
            LoadSirHelper.showLoading(loadService);
        }
        // Results are not returned here. They arrive later through the systemMultipleRecommendData
        // observer. The arguments are always 0 and 10, and onLoadMore never asks for a further
        // batch.
        viewModel.searchMultipleData(keyword, 0, 10);
    }

    @Override
    public int layoutId() {
        return R.layout.search_result_zhonghe_fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        LogUtils.e(TAG, "initView-->getArguments()!=null  keyword=" + keyword);
        multipleAdapter = new SearchMultipleAdapter(viewModel.systemMultipleRecommendData.getValue());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(multipleAdapter);
        itemListener = new SearchMultipleAdapterClickListener(this);
        multipleAdapter.setChildClickListener(itemListener);
        multipleAdapter.setUserFollowClickListener(this);
        multipleAdapter.setGroupJoinClickListener(this);

        systemRecommendAdapter = new SystemRecommendAdapter(viewModel.plazaSearchMomentGuessData.getValue());
        binding.recyclerViewGuess.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerViewGuess.setAdapter(systemRecommendAdapter);
        // The cast requires the host activity to be an AppCompatActivity. Any other host makes
        // this throw ClassCastException.
        childClickListener = new CommonSearchItemClickHandler(((AppCompatActivity) getActivity()), this);
        systemRecommendAdapter.setChildClickListener(childClickListener);
        systemRecommendAdapter.setUserFollowClickListener(this);

        binding.searchMomentRefreshLayout.setOnLoadMoreListener(this);
        binding.searchMomentRefreshLayout.setOnRefreshListener(this);
        loadService = LoadSirHelper.inject(binding.recyclerView);
        childLoadService = LoadSirHelper.inject(binding.recyclerViewGuess);
    }

    @Override
    public void initViewObservable() {
        //搜索关键字
        LiveEventBus.get("search_keyword", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                LogUtils.e(TAG, "综合页 搜索新的关键字s=" + s + "  keyword=" + keyword + " isUIVisible=" + isUIVisible + " isUiactive()=" + isUiActive() + " isHidden()=" + isHidden());
                // isAppend becomes false for a non-null keyword that differs from the current one.
                // It is true for null or for the same keyword.
                if (s != null && !s.equals(keyword)) {
                    isAppend = false;
                } else {
                    isAppend = true;
                }
                // A reload starts only for a non-empty, different keyword while the fragment is
                // resumed. In every other case this observer only logs and sends no request. page
                // and guessRequested are reset so the base class starts from the beginning.
                if (!TextUtils.isEmpty(s) && !s.equals(keyword) && isResumed()) {
                    page = 0;
                    isAppend = false;
                    guessRequested = false;
                    lazyData();
                } else {
                    LogUtils.e(TAG, "综合页 搜索新的关键字s=" + s + "  keyword=" + keyword + "  收到了消息但是界面不可见");
                }
            }
        });

        UserFollowEventHelper.observeUserFollowEvent(getViewLifecycleOwner(), new Observer<UserFollowEvent>() {
            @Override
            public void onChanged(UserFollowEvent userStateEntity) {
                LogUtils.e(TAG, "UserFollowEventHelper. onChange==>" + userStateEntity);
                // Each follow change posted anywhere, including by onUserFollowClick below,
                // updates the matching users in both lists.
                changeStateFollow(userStateEntity.getUserId(), userStateEntity.isFollowed());
            }
        });
        StatisticEventHelper.observeStatisticEvent(getViewLifecycleOwner(), new Observer<CommonStatisticEvent>() {
            @Override
            public void onChanged(CommonStatisticEvent shareSuccessRecordBean) {
                // The event is matched by its subject, compared case-insensitively. For "SNIPPET"
                // only the first matching snippet row is updated, then the loop stops. For
                // "moment", every matching text, image or video moment row is updated. In both
                // cases the counts are copied into the entity and that row is redrawn. The success
                // toast appears only when triggerEvent equals 258.
                if (shareSuccessRecordBean != null) {
                    LogUtils.e(TAG, "EventKeys.SHARE_SUCCESS->id:" + shareSuccessRecordBean.id);
                    boolean isSnippet = "SNIPPET".equalsIgnoreCase(shareSuccessRecordBean.subject);
                    if (isSnippet) {
                        if (!TextUtils.isEmpty(shareSuccessRecordBean.id)) {
                            if (multipleAdapter != null && multipleAdapter.getData() != null && multipleAdapter.getData().size() > 0) {
                                for (int i = 0; i < multipleAdapter.getData().size(); i++) {
                                    MultiItemEntity itemEntity = multipleAdapter.getData().get(i);
                                    if (itemEntity != null) {
                                        if (itemEntity.getItemType() == CommonSearchResultWrapperEntity.COMMON_ITEM_TYPE_SNIPPET) {
                                            // The cast relies on rows of the snippet item type
                                            // being DramaItemEntity instances.
                                            DramaItemEntity momentEntity = (DramaItemEntity) itemEntity;
                                            if (shareSuccessRecordBean.isMatchTargetEntity(momentEntity)) {
                                                LogUtils.e(TAG, "EventKeys.SHARE_SUCCESS " +
                                                        "更新剧集点赞 或者 评论 或者 分享数量 likeCount=" + momentEntity.getSnippetStatistic().getLikeCount() + "  share:"
                                                        + momentEntity.getSnippetStatistic().getShareCount() + " CommentCount:" + momentEntity.getSnippetStatistic().getCommentCount());
                                                shareSuccessRecordBean.copyEventToEntity(momentEntity);
                                                multipleAdapter.notifyItemChanged(i);
                                                if (shareSuccessRecordBean.triggerEvent == 258) {
                                                    ToastUtil.getInstance().showToast("分享成功！");
                                                }
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else if ("moment".equalsIgnoreCase(shareSuccessRecordBean.subject)) {
                        String id = shareSuccessRecordBean.id;
                        if (multipleAdapter != null && multipleAdapter.getData() != null) {
                            for (int i = 0; i < multipleAdapter.getData().size(); i++) {
                                MultiItemEntity item = multipleAdapter.getData().get(i);
                                if (null != item && (item.getItemType() == CommonSearchResultWrapperEntity.COMMON_ITEM_TYPE_MOMENT_TEXT ||
                                        item.getItemType() == CommonSearchResultWrapperEntity.COMMON_ITEM_TYPE_MOMENT_IMAGE ||
                                        item.getItemType() == CommonSearchResultWrapperEntity.COMMON_ITEM_TYPE_MOMENT_VIDEO)) {
                                    // The cast relies on all three moment item types being
                                    // VlogVideoItemEntity instances.
                                    VlogVideoItemEntity vlogBean = (VlogVideoItemEntity) item;
                                    // There is no break in this loop, so every moment row that
                                    // matches the event is updated, not just the first.
                                    if (shareSuccessRecordBean.isMatchTargetEntityAsVlog(vlogBean)) {
                                        shareSuccessRecordBean.copyEventToEntity(vlogBean);
                                        multipleAdapter.notifyItemChanged(i);
                                        if (shareSuccessRecordBean.triggerEvent == 258) {
                                            ToastUtil.getInstance().showToast("分享成功！");
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });

        //加入或者退出群聊事件
        ChatGroupEventHelper.observeJoinOrQuitChatGroup(getViewLifecycleOwner(), new Observer<GroupJoinOrQuitEvent>() {
            @Override
            public void onChanged(GroupJoinOrQuitEvent groupJoinOrQuitEvent) {
                // Only the combined list is updated, and only when it has rows. The helper sets
                // the join state for the given group id.
                if (groupJoinOrQuitEvent != null) {
                    if (multipleAdapter.getData() != null && multipleAdapter.getData().size() > 0) {
                        SearchMultipleAdapterHelper.updateGroupJoinState(multipleAdapter, groupJoinOrQuitEvent.getGroupId(), groupJoinOrQuitEvent.isJoinOrQuit());
                    }
                }
            }
        });

        SimpleSharedEventBus.getInstance().observeEvent(CommonStatisticEvent.class, getViewLifecycleOwner(), new Observer<CommonStatisticEvent>() {
            @Override
            public void onChanged(CommonStatisticEvent commonStatisticEvent) {
                LogUtils.e(TAG, "搜索综合界面 commonStatisticEvent=>" + commonStatisticEvent);
                // This same event type is also pushed into both adapters here, to update comment
                // and like counts. The combined list and the recommendation list each get their
                // own helper.
                SystemRecommendAdapterFollowHelper.changeMultipleCommentCountLikeStateCount(multipleAdapter, commonStatisticEvent);
                SystemRecommendAdapterFollowHelper.changeVlogLikeCommentCount(systemRecommendAdapter, commonStatisticEvent);
            }
        }, true);

        //动态删除
        LiveEventBus.get("delete_moment_success", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String id) {
                // An empty id is ignored. In each list, at most the first moment whose id matches
                // is removed. Each removal is followed at once by notifyItemRemoved at the same
                // index, so the RecyclerView animates that single row.
                if (!TextUtils.isEmpty(id)) {
                    for (int i = 0; i < systemRecommendAdapter.getData().size(); i++) {
                        if (systemRecommendAdapter.getData().get(i) != null &&
                                systemRecommendAdapter.getData().get(i).getMoment() != null &&
                                systemRecommendAdapter.getData().get(i).getMoment().getId() != null &&
                                id.equals(systemRecommendAdapter.getData().get(i).getMoment().getId())) {
                            systemRecommendAdapter.getData().remove(i);
                            systemRecommendAdapter.notifyItemRemoved(i);
                            break;
                        }
                    }
                    if (multipleAdapter != null && multipleAdapter.getData() != null) {
                        for (int i = 0; i < multipleAdapter.getData().size(); i++) {
                            MultiItemEntity item = multipleAdapter.getData().get(i);
                            if (null != item && (item.getItemType() == CommonSearchResultWrapperEntity.COMMON_ITEM_TYPE_MOMENT_TEXT ||
                                    item.getItemType() == CommonSearchResultWrapperEntity.COMMON_ITEM_TYPE_MOMENT_IMAGE ||
                                    item.getItemType() == CommonSearchResultWrapperEntity.COMMON_ITEM_TYPE_MOMENT_VIDEO)) {
                                VlogVideoItemEntity entity = (VlogVideoItemEntity) item;
                                if (entity.getMoment() != null && id.equals(entity.getMoment().getId())) {
                                    multipleAdapter.getData().remove(i);
                                    multipleAdapter.notifyItemRemoved(i);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        });

        // New results are appended, not swapped in, which is why lazyData empties the list first.
        // The content view is shown even when the emission is null. Both refresh indicators are
        // then stopped, and checkShowTopEmpty decides the layout. Example: an empty result hides
        // the combined list and requests recommendations.
        viewModel.systemMultipleRecommendData.observe(getViewLifecycleOwner(), new Observer<List<MultiItemEntity>>() {
            @Override
            public void onChanged(List<MultiItemEntity> plazaSearchResponses) {
                LogUtils.e(TAG, "系统推荐数据更新 onChanged "
                        + ((plazaSearchResponses != null ? plazaSearchResponses.size() : 0)) + " 当前有的数量：" + binding.recyclerViewGuess.getAdapter().getItemCount());
                LoadSirHelper.showContent(loadService);
                if (plazaSearchResponses != null) {
                    multipleAdapter.getData().addAll(plazaSearchResponses);
                }
                multipleAdapter.notifyDataSetChanged();
                binding.searchMomentRefreshLayout.finishRefresh();
                binding.searchMomentRefreshLayout.finishLoadMore();
                checkShowTopEmpty();
            }
        });

        viewModel.plazaSearchMomentGuessData.observe(getViewLifecycleOwner(), new Observer<List<CommonMomentWrapperEntity>>() {
            @Override
            public void onChanged(List<CommonMomentWrapperEntity> responses) {
                LogUtils.e(TAG, "底部你可能喜欢的推荐数据：" + (responses != null ? responses.size() : 0));
                // The recommendation containers are made visible on every emission, and the new
                // items are appended to what the list already holds.
                binding.searchZongheGuessParent.setVisibility(View.VISIBLE);
                binding.searchRecommendParent.setVisibility(View.VISIBLE);
                LoadSirHelper.showContent(childLoadService);
                if (responses != null) {
                    LogUtils.e(TAG, "设置新的数据----推荐的数据");
                    systemRecommendAdapter.getData().addAll(responses);
                }
                systemRecommendAdapter.notifyDataSetChanged();
                // If the list is still empty, a retry view is shown: an empty style when the
                // network is available, otherwise a network-error style.
                if (systemRecommendAdapter != null && systemRecommendAdapter.getData().size() <= 0) {
                    if (FixedNetworkUtils.isNetworkAvailable()) {
                        LoadSirHelper.showEmptyImStyle(childLoadService, getString(R.string.retry), R.mipmap.common_layout_empty, new OnSingleClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Retry sets keyword to "" so that lazyData sees it differ from
                                // SearchCommonStorage.keyword. That takes the clear-and-request
                                // path: both lists are emptied and realRequest runs again.
                                isAppend = false;
                                keyword = "";
                                page = 0;
                                lazyData();
                            }
                        }, 1000L));
                    } else {
                        LoadSirHelper.showError(childLoadService, getString(R.string.net_error_next_try), getString(R.string.retry), R.mipmap.common_layout_error_network, new OnSingleClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // This matches the retry in the empty-style view above: keyword,
                                // page and isAppend are reset before lazyData runs.
                                isAppend = false;
                                keyword = "";
                                page = 0;
                                lazyData();
                            }
                        }, 1000L));
                    }
                }
            }
        });

        viewModel.joinOpenGroupFail.observe(getViewLifecycleOwner(), new Observer<JoinGroupFailEvent>() {
            @Override
            public void onChanged(JoinGroupFailEvent failEvent) {
                // Only a failure whose message contains "必须申请才能加入" is handled, by opening the
                // apply dialog for the same adapter and item. Any other join failure is left alone
                // here.
                if (failEvent.getMsg() != null && failEvent.getItem() != null && failEvent.getAdapter() != null) {
                    if (failEvent.getMsg().contains("必须申请才能加入")) {
                        joinPrivateGroup(failEvent.getAdapter(), failEvent.getItem());
                    }
                }
            }
        });
    }

    /**
     * Each list is updated only when it has rows. The recommendation adapter first records the
     * user id through addFollowUser or removeFollowUser, and then the helper updates the rows that
     * are already shown.
     */
    public void changeStateFollow(long id, boolean isFollow) {
        if (multipleAdapter != null && multipleAdapter.getData() != null && multipleAdapter.getData().size() > 0) {
            LogUtils.e(TAG, "multipleAdapter有数据");
            SearchMultipleAdapterHelper.changeFollowState(multipleAdapter, id, isFollow);
        }
        if (systemRecommendAdapter != null && systemRecommendAdapter.getData().size() > 0) {
            if (isFollow) {
                systemRecommendAdapter.addFollowUser(id);
            } else {
                systemRecommendAdapter.removeFollowUser(id);
            }
            LogUtils.e(TAG, "用户状态变化===systemRecommendAdapter有数据" + "》id=" + id + " isFollowedOrFan:" + isFollow);
            SystemRecommendAdapterFollowHelper.changeFollowState(systemRecommendAdapter, id, isFollow);
        }
    }

    @Override
    public void onUserFollowClick(BaseQuickAdapter adapter, View view, List<CommonFriendUserEntity> recommendUserList, int pos) {
        LogUtils.e(TAG, "综合页，猜你喜欢数据，用户列表点击follow了");
        if (recommendUserList != null) {
            CommonFriendUserEntity user = recommendUserList.get(pos);
            LogUtils.e(TAG, "用户：" + user.getUserName() + "  " + user.isFollow());
            new UserFollowPluginKt().followUser(getViewLifecycleOwner(), !user.isFollow(), user.getUserIdString(), new UserFollowPluginKt.FollowCallback() {
                @Override
                public void onRequestSuccess(Tuple2<Boolean, String> booleanStringTuple2, RelationUserEntity result) {
                    // The event is posted before the flag flips, so !user.isFollow() here is
                    // already the new state. Example: isFollow false leads to a follow request, a
                    // posted event with true, setFollow(true), and then the "关注成功" toast.
                    UserFollowEventHelper.postUserFollowEvent(user.getUserIdString(), "", !user.isFollow());
                    user.setFollow(!user.isFollow());
                    adapter.notifyItemChanged(pos);
                    if (user.isFollow()) {
                        ToastUtil.getInstance().showToast("关注成功");
                    }
                    LogUtils.e(TAG, "是否相互关注：" + result.isMutual());
                    //相互关注=需要打招呼
                    if (result.isMutual()) {
                        String userName = user.name;
                        String avatar = UrlUtils.fixUrl(user.avatar);
                        ImUserEntity entity = new ImUserEntity();
                        entity.setFollow(user.isFollow());
                        entity.setAvatar(avatar);
                        entity.setName(userName);
                        entity.setRongYunId(user.getRongYunId());
                        entity.setId(user.getUserIdString());
                        entity.setGreeting(result.getGreeting());
                        // The ImUserEntity filled above is handed to FollowDialogListener, which
                        // is given the user's follow state, name, fixed avatar, chat id, user id
                        // and greeting.
                        FollowedDialog.showSinglePhotoDialog(getChildFragmentManager(),
                                userName, avatar, result.getGreeting(), Utils.getApp().getString(com.bralatec.lib_common.R.string.button_send), new FollowDialogListener(entity));
                    }
                }

                @Override
                public void onRequestFailure(Tuple2<Boolean, String> booleanStringTuple2, BusinessErrorException e) {
                    ToastUtil.getInstance().showToast("关注失败," + e.getMsg());
                }

                @Override
                public void onRequesting(Tuple2<Boolean, String> booleanStringTuple2) {
                }

                @Override
                public void onRequestDispose(Tuple2<Boolean, String> booleanStringTuple2) {
                }
            });
        }
    }

    /**
     * 这个会多次调用，请注意
     */
    public void checkShowTopEmpty() {
        // With no combined rows, the combined list is hidden and the recommendation containers are
        // shown. The loading view is shown only if the recommendation list has no items yet, and
        // 10 recommended moments are requested. Each such call sends a new request. With rows
        // present, the combined list is visible and the recommendation section is hidden.
        if (multipleAdapter.getData().size() <= 0) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.searchZongheGuessParent.setVisibility(View.VISIBLE);
            binding.searchRecommendParent.setVisibility(View.VISIBLE);
            if (binding.recyclerViewGuess.getAdapter() != null && binding.recyclerViewGuess.getAdapter().getItemCount() <= 0) {
                LoadSirHelper.showLoading(childLoadService);
            }
            viewModel.getRecommendedMoments(10);
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.searchZongheGuessParent.setVisibility(View.GONE);
            binding.searchRecommendParent.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        // The click listener is dropped and the combined adapter's child listener is detached
        // before the view goes away. keyword is reset to "" afterwards, so once a view exists
        // again lazyData sees a keyword change and requests again.
        if (binding != null) {
            itemListener = null;
            multipleAdapter.setChildClickListener(null);
            viewModel.systemMultipleRecommendData.removeObservers(this);
        }
        keyword = "";
        LogUtils.e(TAG, "onDestoryView==》");
        super.onDestroyView();
    }

    void joinOrChat(BaseQuickAdapter adapter, SearchChatGroupEntity item) {
        // A member of the group fetches the group once and checks whether its status equals
        // "DISMISS", which is a case-sensitive comparison. A dismissed group shows one message if
        // the current user is its admin and another otherwise. If the group is not dismissed, the
        // chat page opens with the group id and chat type 2. A non-member joins directly only when
        // showWith is "PUBLIC", compared case-insensitively. Any other value, including an empty
        // one, goes to the apply dialog.
        if (item.isJoin()) {
            //标记一下是在自己的群组 可以直接去聊天
            if (item.getRongYunGroupId() != null) {
                String rongYunGroupId = item.getRongYunGroupId();
                ImGroupUtils.getGroupReturnOnce(rongYunGroupId, "", data -> {
                    if (data.getStatus().equals("DISMISS")) {
                        if (data.getAdminUserId() == UserProfileUtils.getUserIdLong()) {
                            PopupWindowToast.show("你已解散群聊", PopupWindowToast.iconSign);
                        } else {
                            PopupWindowToast.show("聊天群已被群主解散", PopupWindowToast.iconSign);
                        }
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("key_conversation_id", rongYunGroupId);
                        bundle.putInt("key_chat_type", 2);
                        // Navigation uses the fragment's context, unlike the group-detail
                        // navigation in onJoinClick, which calls navigation() with no context.
                        ARouter.getInstance().build("/message/chat-page").with(bundle).navigation(getContext());
                    }
                });
            } else {
                // A missing group id shows a centered toast and does not navigate.
                com.bralatec.lib_base.util.ToastUtil.showCenter("服务器返回的群ID为空！");
            }
        } else {
            if (!StringUtil.isEmpty(item.getShowWith()) && item.getShowWith().equalsIgnoreCase("PUBLIC")) {
                //公开群组直接加群
                viewModel.joinOpenGroup(adapter, item);
            } else {
                //私密群先申请
                joinPrivateGroup(adapter, item);
            }
        }
    }

    void joinPrivateGroup(BaseQuickAdapter adapter, SearchChatGroupEntity item) {
        // Shows the apply dialog and waits for the user. Cancel does nothing. Apply sends the
        // typed message to the ViewModel together with a flag. The flag is true only when the
        // adapter holds 2 or more rows. Example: 3 groups pass true, and 1 group passes false.
        ChatGroupApplyDialog dialog = new ChatGroupApplyDialog();
        dialog.showDialog(getContext());
        dialog.setChatGroupApplyCallback(new ChatGroupApplyDialog.ChatGroupApplyCallback() {
            @Override
            public void onApplyClick(String msgContent) {
                if (adapter.getData().size() >= 2) {
                    viewModel.joinPrivateGroup(true, msgContent, adapter, item);
                } else {
                    LogUtils.e(TAG, "小于等于1个群，不会删除这个加入的唯一的这个群");
                    viewModel.joinPrivateGroup(false, msgContent, adapter, item);
                }
            }

            @Override
            public void onCancelClick() {
            }
        });
    }

    @Override
    public void onJoinClick(SearchGroupAdapter adapter, View view, int pos) {
        // Tapping a group's photo or name opens the group detail page with the converted
        // ChatGroupEntity and FLAG_ACTIVITY_SINGLE_TOP, then returns. Tapping the agreement button
        // goes to joinOrChat. Clicks on any other view are ignored. Both paths require the adapter
        // to hold at least one row before reading position pos.
        if (view.getId() == R.id.im_group_find_photo || view.getId() == R.id.im_group_find_name) {
            if (adapter.getData() != null && adapter.getData().size() > 0) {
                SearchChatGroupEntity item = adapter.getData().get(pos);
                if (item != null) {
                    // The search entity is converted into a ChatGroupEntity, because the detail
                    // page receives that object in the bundle along with its group id.
                    ChatGroupEntity chatGroupEntity = GroupConvertHelper.convertChatGroup(item);
                    Bundle bundle = new Bundle();
                    bundle.putString("key_conversation_id", chatGroupEntity.getRongYunGroupId());
                    bundle.putSerializable("key_chat_object", chatGroupEntity);
                    ARouter.getInstance().build("/message/chat-group-detail")
                            .with(bundle).withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
                }
            }
            return;
        }
        if (view.getId() == R.id.im_group_agreement) {
            if (adapter.getData() != null && adapter.getData().size() > 0) {
                SearchChatGroupEntity item = adapter.getData().get(pos);
                LogUtils.e(TAG, "");
                if (item != null) {
                    joinOrChat(adapter, item);
                } else {
                    LogUtils.e(TAG, "item null");
                }
            } else {
                LogUtils.e(TAG, "adapter 没有数据");
            }
        }
    }
}
