/*
 * Shows the messages in which the current user was @-mentioned, 10 per request, with
 * pull-to-refresh and load-more. Refresh sets the page to 1, and load-more increments it before
 * calling initData. The response observer clears the accumulated list only for page 1, so later
 * pages are appended. An empty result shows a placeholder that routes to the publish screen. A
 * failure shows an error page with a retry. The screen also closes when a true value arrives on
 * the publish_draft_finish event.
 */
package com.bralatec.module_im.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hyphenate.easeim.R;
import com.hyphenate.easeim.databinding.ImAimeActivityBinding;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.kingja.loadsir.core.LoadService;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.bralatec.lib_base.base.BasePageActivity;
import com.bralatec.lib_base.bean.message.UserAtMessageEntity;
import com.bralatec.lib_base.net.error.ErrorHandler;
import com.bralatec.lib_base.route.RouteCenter;
import com.bralatec.lib_base.util.StatusBarUtil;
import com.bralatec.lib_common.utils.CommonToastHelper;
import com.bralatec.lib_common.utils.LoadSirHelper;
import com.bralatec.module_im.adapter.AtMeMessagesAdapter;
import com.bralatec.module_im.vm.AiMeViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * @我的消息列表
 */
public class MessageAiMeActivity extends BasePageActivity<ImAimeActivityBinding, AiMeViewModel> {

    private LoadService loadService;
    private AtMeMessagesAdapter mAdapter;
    /**
     * Holds all pages loaded so far; the same list instance is passed to the adapter on every
     * response.
     */
    private List<UserAtMessageEntity> dataList = new ArrayList<>();


    @Override
    public int layoutId() {
        return R.layout.im_aime_activity;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForWindow(this);
        loadService = LoadSirHelper.inject(binding.imMessageRecyclerview);

        // The page starts at 1 so the first initData fetches the first page.
        setPage(1);
        mAdapter = new AtMeMessagesAdapter();
        binding.imMessageRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.imMessageRecyclerview.setAdapter(mAdapter);

        binding.imRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, so initData always asks for the page
                // being appended.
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
        // The page size is fixed at 10.
        viewModel.getMessageAtMe(getPage(),10);
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();

        LiveEventBus.get("publish_draft_finish", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a true value closes the screen; false is ignored.
                if (aBoolean){
                    finish();
                }

            }
        });

        binding.topbar.getLeftImageView().setOnClickListener(v -> {
            finish();
        });

        viewModel.mUserAtMessageResponse.observe(this, new Observer<List<UserAtMessageEntity>>() {
            @Override
            public void onChanged(List<UserAtMessageEntity> userAtMessageEntities) {
                // The first page replaces old rows rather than adding to them, so a refresh does
                // not duplicate messages.
                if (getPage()==1) {
                    dataList.clear();
                }
                dataList.addAll(userAtMessageEntities);
                mAdapter.setList(dataList);
                // Closes whichever of the refresh header or the load-more footer is active.
                binding.imRefresh.closeHeaderOrFooter();

                // The accumulated size is checked, not the page size. An empty page 3 after 20
                // loaded rows still shows the list, while an empty first page shows the
                // placeholder.
                if (dataList.size() == 0) {
                    LoadSirHelper.showEmptyImStyle(loadService, "发布动态",R.drawable.common_empty_follow, v -> {
                        RouteCenter.navigate("/dynamic/publish/home");
                    });
                } else {
                    loadService.showSuccess();
                }
            }
        });

        viewModel.mUserAtMessageResponseOnFail.observe(this, businessErrorException -> {
            binding.imRefresh.closeHeaderOrFooter();
            // Business error code 1000 is replaced by a generic server-error text; any other error
            // shows its own message.
            String msg = ErrorHandler.isInterestedBusinessError(businessErrorException, 1000) ? "服务器出错啦，请稍后再试" : businessErrorException.getMsg();
            LoadSirHelper.showError(loadService, msg, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry reloads whatever page is current, which after a failed load-more is
                    // the page that failed.
                    CommonToastHelper.showReloading();
                    initData();
                }
            });
        });
    }
}
