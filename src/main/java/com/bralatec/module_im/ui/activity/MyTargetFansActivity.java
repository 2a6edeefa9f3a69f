/*
 * Shows a paged two-column grid of fan entries, loaded ten per request through
 * TargetFansViewModel. Pull-to-refresh restarts at page 1, and load-more moves to the next page.
 * Results land in dataList, which is cleared on a page-1 result and appended to otherwise, then
 * pushed to the adapter. Every resume after the first reloads from page 1. Follow taps go to the
 * view model, a follow result opens a two-avatar dialog whose button starts a chat, and follow
 * events from elsewhere update the matching cell.
 */
package com.bralatec.module_im.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.databinding.ImFollowActivityBinding;
import com.kingja.loadsir.core.LoadService;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.bralatec.lib_base.base.BasePageActivity;
import com.bralatec.lib_base.bean.message.UserFollowMessageEntity;
import com.bralatec.lib_base.bean.user.ImUserEntity;
import com.bralatec.lib_base.event.UserFollowEventHelper;
import com.bralatec.lib_base.event.business.UserFollowEvent;
import com.bralatec.lib_base.helper.UserProfileUtils;
import com.bralatec.lib_base.route.RouteCenter;
import com.bralatec.lib_base.util.StatusBarUtil;
import com.bralatec.lib_base.util.UrlUtils;
import com.bralatec.lib_common.dialog.FollowedDialog;
import com.bralatec.lib_common.im.CommonImHelper;
import com.bralatec.lib_common.utils.CommonToastHelper;
import com.bralatec.lib_common.utils.LoadSirHelper;
import com.bralatec.module_im.adapter.MyTargetFansAdapter;
import com.bralatec.module_im.vm.TargetFansViewModel;

import java.util.ArrayList;
import java.util.List;

public class MyTargetFansActivity
        extends BasePageActivity<ImFollowActivityBinding, TargetFansViewModel>
        implements MyTargetFansAdapter.OnFollowClickListener {

    private MyTargetFansAdapter mAdapter;
    /**
     * Holds every page loaded so far; only a page-1 result clears it.
     */
    private List<UserFollowMessageEntity> dataList = new ArrayList<>();
    private LoadService loadService;

    @Override
    public int layoutId() {
        return R.layout.im_follow_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForWindow(this);
        loadService = LoadSirHelper.inject(binding.imMessageRecyclerview);
        setPage(1);
        mAdapter = new MyTargetFansAdapter(viewModel);
        // Two cells per row, scrolling vertically.
        GridLayoutManager manager = new GridLayoutManager(this,2);
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.imMessageRecyclerview.setLayoutManager(manager);
        binding.imMessageRecyclerview.setAdapter(mAdapter);
        mAdapter.setOnFollowClickListener(this);
        binding.imRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page before fetching, e.g. page 2 becomes 3 and initData asks
                // for page 3.
                setPage(getPage() + 1);
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                setPage(1);
                initData();
            }
        });
    }

    @Override
    public void initData() {
        // Asks for the current page with ten entries; the answer arrives through
        // mHomeFollowAndFanResponse or its failure LiveData.
        viewModel.loadTargetFans(getPage(), 10);
    }

    /**
     * The first resume is skipped. Each later resume, for example after coming back from another
     * screen, reloads the list from page 1.
     */
    private boolean isFirstResume =true;
    protected void onResume() {
        super.onResume();
        if (isFirstResume){
            isFirstResume = false;
        }else {
            // Resetting to page 1 first makes the reloaded result replace dataList instead of
            // being appended to it.
            setPage(1);
            initData();
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.mHomeFollowAndFanResponse.observe(this, userFollowMessageEntities -> {
            // Page 1 replaces everything held; later pages append after the existing entries.
            if (getPage() == 1) {
                dataList.clear();
            }
            dataList.addAll(userFollowMessageEntities);
            mAdapter.setList(dataList);
            mAdapter.notifyDataSetChanged();
            // Ends whichever refresh or load-more animation started this request.
            binding.imRefresh.closeHeaderOrFooter();
            // An empty grid shows a placeholder whose tap routes to the matching screen.
            if (dataList.size() == 0) {
                LoadSirHelper.showEmptyImStyle(loadService,"匹配语伴", R.drawable.common_empty_follow, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //匹配语伴
                        RouteCenter.navigate("/chatmate/find");
                    }
                });
            }else {
                loadService.showSuccess();
            }
        });

        viewModel.mHomeFollowAndFanResponseOnFail.observe(this, s -> {
            binding.imRefresh.closeHeaderOrFooter();
            // Any failure swaps the grid for an error view; tapping it shows a reloading toast and
            // requests the current page again, with the page number left unchanged.
            LoadSirHelper.showErrorImStyle(loadService, v -> {
                CommonToastHelper.showReloading();
                initData();
            });
        });
        UserFollowEventHelper.observeUserFollowEvent(this, (UserFollowEvent event) -> {
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                UserFollowMessageEntity entity = mAdapter.getData().get(i);
                ImUserEntity userSimpleResponse = entity.getUserSimpleResponse();
                // Rows without a user are skipped; the first row whose user id matches the event
                // gets the new follow flag and is redrawn alone, then the scan stops.
                if (userSimpleResponse != null && event.getUserIdString() != null && event.getUserIdString().equals(userSimpleResponse.getUserIdString())) {
                    userSimpleResponse.setFollow(event.isFollowed());
                    entity.setUserSimpleResponse(userSimpleResponse);
                    mAdapter.notifyItemChanged(i);
                    return;
                }
            }
        });
        viewModel.mFollowLivedata.observe(this, frienddata -> {
            // A null result opens no dialog.
            if (frienddata != null) {
                // The dialog pairs the current user's avatar with the other user's; ok starts a
                // single chat carrying the greeting, and close does nothing.
                FollowedDialog.showDoublePhotoDialog(getSupportFragmentManager(), UserProfileUtils.getAvatarEntirely(),
                        frienddata.getOtherUser().getName(),
                        UrlUtils.fixPhotoUrl(frienddata.getOtherUser().getAvatar()), frienddata.getGreeting(), "发送", new FollowedDialog.ButtonClickListener() {
                            @Override
                            public void ok() {
                                CommonImHelper.startSingleChat(frienddata.getOtherUser(), frienddata.getGreeting());
                            }

                            @Override
                            public void close() {

                            }
                        });
            }
        });
    }


    @Override
    public void onFollowClick(BaseQuickAdapter adapter, View view, UserFollowMessageEntity item) {
        // Passes the adapter along with the tapped item so the view model can reach the list it
        // came from.
        viewModel.follow(adapter,item);
    }
}
