/*
 * Shows a scrolling list of recommended chat groups fetched through EnglishCornerViewModel. It has
 * pull-to-refresh and load-more on the refresh layout, and a LoadSir layer over the RecyclerView
 * for the loading, empty and error states. initView must run before initData, because it creates
 * loadService and the adapter that initData reads. Every fetch goes through initData, which checks
 * the network and posts a delayed request. Results arrive on the two notifiers observed in
 * initViewObservable, which stop the refresh animations and switch the LoadSir state.
 */
package com.bralatec.module_im.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hyphenate.easeim.R;
import com.hyphenate.easeim.databinding.ImGroupFindMoreActivityBinding;
import com.kingja.loadsir.core.LoadService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bralatec.lib_base.base.BaseActivity;
import com.bralatec.lib_base.bean.im.SearchChatGroupEntity;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.util.FixedNetworkUtils;
import com.bralatec.lib_base.util.StatusBarUtil;
import com.bralatec.lib_common.listener.CustomCallback;
import com.bralatec.lib_common.utils.LoadSirHelper;
import com.bralatec.lib_common.utils.ToastUtil;
import com.bralatec.module_im.adapter.GroupFindMoreAdapter;
import com.bralatec.module_im.vm.EnglishCornerViewModel;

import java.util.List;

@Deprecated
public class ChatGroupRecommendationActivity extends BaseActivity<ImGroupFindMoreActivityBinding, EnglishCornerViewModel> implements OnLoadMoreListener, OnRefreshListener {

    /**
     * Holds every group shown; the size of its data list decides whether a fetch shows the
     * full-screen loading state and whether results are appended or replace the list.
     */
    private GroupFindMoreAdapter mGroupFindMoreAdapter;
    /**
     * Wraps the RecyclerView; created in initView and set to null in onDestroy.
     */
    protected LoadService loadService;
    private String TAG = "MessageGroupRecommend";

    /**
     * Starts this screen from any Context with an explicit Intent that carries no extras.
     */
    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, ChatGroupRecommendationActivity.class));
    }

    @Override
    public int layoutId() {
        return R.layout.im_group_find_more_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarTransparentAndWhiteText(this);
        // Injecting here means the later showError call and every state switch act on this wrapper
        // rather than on the RecyclerView itself.
        loadService = LoadSirHelper.inject(binding.imGroupFindMoreRecyclerview);
        mGroupFindMoreAdapter = new GroupFindMoreAdapter(viewModel, true);
        binding.imGroupFindMoreRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.imGroupFindMoreRecyclerview.setAdapter(mGroupFindMoreAdapter);

        // Sets up the error view with a retry button; the retry checks the network again and only
        // refetches when it is available, otherwise it just shows a toast.
        LoadSirHelper.showError(loadService, "网络竟然崩溃了\n别紧张，试试刷新页面", "重试", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!FixedNetworkUtils.isNetworkAvailable()) {
                    ToastUtil.getInstance().showToast(getContext().getString(R.string.no_network_tip));
                } else {
                    initData();
                }
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        // When offline, no request is made and the LoadSir layer shows CustomCallback instead.
        if (!FixedNetworkUtils.isNetworkAvailable()) {
            loadService.showCallback(CustomCallback.class);
        } else {
            // The full-screen loading state appears only when nothing is listed yet, so a
            // load-more over existing items keeps them visible.
            if (mGroupFindMoreAdapter.getData().size() <= 0) {
                LoadSirHelper.showLoading(loadService);
            }
            // The request runs 200 ms later on a Handler tied to the calling thread's looper and
            // asks for a count of 10.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewModel.loadRecommendedChatGroups(false, 10);
                }
            }, 200);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.chatGroupRecommendationErrorNotifier.observe(this, new Observer<BusinessErrorException>() {
            @Override
            public void onChanged(BusinessErrorException error) {
                // Both finish calls run on every result, so whichever of refresh or load-more
                // started the fetch stops animating.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                // On error the list is covered by an empty-style view whose button calls initData
                // directly, without the toast-only offline branch of the first retry.
                LoadSirHelper.showEmptyImStyle(loadService, getString(R.string.retry), R.mipmap.common_layout_empty_search, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initData();
                    }
                });
            }
        });

        viewModel.chatGroupRecommendationNotifier.observe(this, new Observer<List<SearchChatGroupEntity>>() {
            @Override
            public void onChanged(List<SearchChatGroupEntity> mGroupDocument) {
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                if (mGroupDocument != null) {
                    // With items already shown, the new batch is appended in place, so 10 listed
                    // plus a batch of 10 gives 20. An empty adapter takes the batch through
                    // setList instead.
                    if (mGroupFindMoreAdapter.getData().size() > 0) {
                        mGroupFindMoreAdapter.getData().addAll(mGroupDocument);
                    } else {
                        mGroupFindMoreAdapter.setList(mGroupDocument);
                    }
                    // Required because addAll on getData changes the backing list without
                    // notifying the adapter.
                    mGroupFindMoreAdapter.notifyDataSetChanged();
                    LoadSirHelper.showContent(loadService);
                } else {
                    // A null result keeps any existing items and shows the empty state only when
                    // nothing is listed.
                    if (mGroupFindMoreAdapter.getData().size() <= 0) {
                        LoadSirHelper.showEmpty(loadService);
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the adapter and clearing the load layout's child views drops references to
        // views while the activity is destroyed.
        binding.imGroupFindMoreRecyclerview.setAdapter(null);
        if (loadService != null) {
            loadService.getLoadLayout().removeAllViews();
        }
        loadService = null;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        initData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (FixedNetworkUtils.isNetworkAvailable()) {
            // Clearing first makes the next result go through setList and lets initData show the
            // loading state. When offline, the list is kept and only the header is closed.
            mGroupFindMoreAdapter.getData().clear();
            initData();
        } else {
            binding.refreshLayout.finishRefresh();
        }
    }
}
