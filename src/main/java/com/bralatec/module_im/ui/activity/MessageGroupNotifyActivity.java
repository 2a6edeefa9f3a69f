/*
 * Shows group chat notices as a paged list with pull-to-refresh and load-more. Refresh resets the
 * page to 0 and load-more moves to the next page; both call initData, which asks the view model
 * for 30 items of the current page. The notice observer replaces the list for page 0 and appends
 * for later pages, then switches between empty and content views. A load error shows an error view
 * whose retry reloads the current page.
 */
package com.bralatec.module_im.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hyphenate.easeim.R;
import com.hyphenate.easeim.databinding.ImGroupNotifyActivityBinding;
import com.kingja.loadsir.core.LoadService;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.bralatec.lib_base.base.BasePageActivity;
import com.bralatec.lib_base.bean.message.GroupChatNoticeEntity;
import com.bralatec.lib_base.util.StatusBarUtil;
import com.bralatec.lib_common.utils.LoadSirHelper;
import com.bralatec.module_im.adapter.GroupNotifyAdapter;
import com.bralatec.module_im.vm.EnglishCornerViewModel;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class MessageGroupNotifyActivity extends BasePageActivity<ImGroupNotifyActivityBinding, EnglishCornerViewModel> {
    private GroupNotifyAdapter            mGroupNotifyAdapter;
    /**
     * Holds every page loaded so far; the adapter is handed this same list after each load.
     */
    private List<GroupChatNoticeEntity> data     = new ArrayList<>();
    private LoadService loadService;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, MessageGroupNotifyActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int layoutId() {
        return R.layout.im_group_notify_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarTransparentAndWhiteText(this);

        loadService = LoadSirHelper.inject(binding.imGroupRecyclerview);
        mGroupNotifyAdapter = new GroupNotifyAdapter(viewModel, true);
        binding.imGroupRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.imGroupRecyclerview.setAdapter(mGroupNotifyAdapter);

        mGroupNotifyAdapter.setList(data);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page moves forward before the request, so initData asks for the new page.
                setPage(getPage() + 1);
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pages count from 0 here, and page 0 is the one the observer treats as a fresh
                // list.
                setPage(0);
                initData();
            }
        });
    }

    @Override
    public void initData() {
        viewModel.getChatGroupNotification(getPage(), 30);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.groupNotifyTopbar.getLeftImageView().setOnClickListener(v -> finish());
        viewModel.chatGroupNotificationNotifier.observe(this, models -> {
            binding.refreshLayout.closeHeaderOrFooter();
            // Page 0 replaces the list, while any later page is appended to what is already shown.
            if (getPage() == 0) {
                data.clear();
            }
            data.addAll(models);
            mGroupNotifyAdapter.setList(data);
            // The empty view depends on the total list, so a later page that returns nothing keeps
            // the content visible.
            if(data.size() == 0){
                LoadSirHelper.showEmpty(loadService);
            } else{
                LoadSirHelper.showContent(loadService);
            }
        });
        viewModel.chatGroupNotificationErrorNotifier.observe(this, xUserMessageEntityBusinessErrorException -> {
            binding.refreshLayout.closeHeaderOrFooter();
            // Retry shows the loading view and requests the current page again.
            LoadSirHelper.showError(loadService, v -> {
                LoadSirHelper.showLoading(loadService);
                initData();
            });
        });
    }
}
