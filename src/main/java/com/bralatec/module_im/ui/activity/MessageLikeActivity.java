/*
 * Shows the user's starred messages as a list paged 10 at a time, starting from page 1.
 * Pull-to-refresh goes back to page 1 and load-more moves to the next page; both ask the view
 * model, whose mLikedata result replaces the list on page 1 and appends on later pages. An empty
 * list shows an empty view with a button to the publish page, and a true value on the
 * "publish_draft_finish" event closes this screen. Errors show an error view whose retry reloads
 * the current page.
 */
package com.bralatec.module_im.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hyphenate.easeim.R;
import com.hyphenate.easeim.databinding.ImLikeActivityBinding;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.kingja.loadsir.core.LoadService;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.bralatec.lib_base.base.BaseActivity;
import com.bralatec.lib_base.bean.message.BaseUserMessageEntity;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.net.error.ErrorHandler;
import com.bralatec.lib_base.route.RouteCenter;
import com.bralatec.lib_base.util.StatusBarUtil;
import com.bralatec.lib_common.utils.CommonToastHelper;
import com.bralatec.lib_common.utils.LoadSirHelper;
import com.bralatec.module_im.adapter.StarredMessagesAdapter;
import com.bralatec.module_im.vm.MessageLikeViewModel;

import java.util.ArrayList;
import java.util.List;

public class MessageLikeActivity extends BaseActivity<ImLikeActivityBinding, MessageLikeViewModel> {
    private StarredMessagesAdapter mAdapter;
    private LoadService loadService;
    /**
     * Pages start at 1 here, and page 1 is the one that replaces rather than appends.
     */
    private int page = 1;

    /**
     * Holds every loaded page; it is passed to the adapter after each result.
     */
    private List<BaseUserMessageEntity> dataList = new ArrayList<>();

    @Override
    public int layoutId() {
        return R.layout.im_like_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForWindow(this);
        binding.likeTopbar.getLeftImageView().setOnClickListener(v -> finish());
        loadService = LoadSirHelper.inject(binding.imLikeRecyclerview);
        mAdapter = new StarredMessagesAdapter();
        binding.imLikeRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.imLikeRecyclerview.setAdapter(mAdapter);
        binding.imRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page moves forward before the request, so the next 10 items are fetched.
                page++;
                viewModel.getStarMessageList(page, 10);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                viewModel.getStarMessageList(page, 10);
            }
        });
    }

    private void getData() {
        viewModel.getStarMessageList(page, 10);
    }

    @Override
    public void initData() {
        // A true value on "publish_draft_finish" closes this screen; false is ignored.
        LiveEventBus.get("publish_draft_finish", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if(aBoolean) finish();
            }
        });

        viewModel.mLikedata.observe(this, new Observer<List<BaseUserMessageEntity>>() {
            @Override
            public void onChanged(List<BaseUserMessageEntity> list) {
                // Page 1 replaces the list; any other page appends, for example page 2 adds items
                // 11 to 20.
                if(page ==1){
                    dataList.clear();
                }
                dataList.addAll(list);
                mAdapter.setList(dataList);
                mAdapter.notifyDataSetChanged();
                binding.imRefresh.closeHeaderOrFooter();
                // The empty view offers a publish button that opens the publish route, instead of
                // a plain empty message.
                if (dataList.size() == 0) {
                    LoadSirHelper.showEmptyImStyle(loadService, "发布动态", R.drawable.common_empty_like, v -> {
                        RouteCenter.navigate("/dynamic/publish/home");
                    });
                } else {
                    loadService.showSuccess();
                }
            }
        });
        viewModel.mLikedataOnFail.observe(this, new Observer<BusinessErrorException>() {
            @Override
            public void onChanged(BusinessErrorException e) {
                binding.imRefresh.closeHeaderOrFooter();
                String msg = e.getMsg();
                // For the business error code 1000 the server's message is replaced with a generic
                // "server error, try again later" text; any other error shows its own message.
                if (ErrorHandler.isInterestedBusinessError(e, 1000)) msg = "服务器出错啦，请稍后再试";
                LoadSirHelper.showError(loadService, msg, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry shows a reloading toast and requests the current page again.
                        CommonToastHelper.showReloading();
                        getData();
                    }
                });
            }
        });
        // The first load runs only after the observers above are registered, and requests page 1.
        getData();
    }
}
