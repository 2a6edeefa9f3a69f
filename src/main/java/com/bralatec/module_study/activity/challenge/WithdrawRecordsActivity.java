/*
 * Lists the user's challenge withdrawal records with pull-to-refresh and load-more. Both gestures,
 * the first load and the error retry all go through loadData into the view model. One observer
 * receives every result tuple and appends its list through WithdrawRecordUiHelper. It then
 * switches the page between the content, empty and error states.
 */
package com.bralatec.module_study.activity.challenge;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.bralatec.lib_base.bean.common.Tuple5;
import com.bralatec.lib_base.bean.study.StudyChallengeWithdrawRecordEntity;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.util.StatusBarUtil;
import com.bralatec.lib_base.vm.PagedArgsWrapperExt;
import com.bralatec.lib_common.base.BaseStateActivity;
import com.bralatec.module_study.R;
import com.bralatec.module_study.databinding.StudyActivityWithdrawRecordsBinding;
import com.bralatec.module_study.fragment.data.WithdrawRecordUiHelper;
import com.bralatec.module_study.vm.StudyChallengeRecordViewModel;

import java.util.List;

public class WithdrawRecordsActivity extends BaseStateActivity<StudyActivityWithdrawRecordsBinding, StudyChallengeRecordViewModel> {

    /**
     * Owns the RecyclerView's contents; the observer appends results through it and reads its item
     * count to decide when the page is empty.
     */
    private WithdrawRecordUiHelper withdrawRecordUiHelper = new WithdrawRecordUiHelper();

    @Override
    protected View getLoadingUiRoot() {
        return binding.refreshLayoutParent;
    }

    @Override
    public int layoutId() {
        return R.layout.study_activity_withdraw_records;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setStatusBarTextColor(getWindow(), true);

        withdrawRecordUiHelper.init(binding.recyclerView);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });

        // Of the tuple, only second (success flag), third (paging arguments) and forth (the record
        // list) are read here.
        viewModel.observeChallengeWithdrawRecords(this, new Observer<Tuple5<String, Boolean, PagedArgsWrapperExt<Object>, List<StudyChallengeWithdrawRecordEntity>, BusinessErrorException>>() {
            @Override
            public void onChanged(Tuple5<String, Boolean, PagedArgsWrapperExt<Object>, List<StudyChallengeWithdrawRecordEntity>, BusinessErrorException> result) {
                PagedArgsWrapperExt<Object> argsWrapper = result.third;
                // Runs for every result, successful or not, so the refresh header or load-more
                // footer always stops spinning.
                binding.refreshLayout.closeHeaderOrFooter();

                if (result.second) {
                    List<StudyChallengeWithdrawRecordEntity> resultList = result.forth;

                    // When isRefreshAfterLoaded is set, the records are appended with true and the
                    // page state is left unchanged. Otherwise the content page is shown first and
                    // the records are appended with false.
                    if (argsWrapper.isRefreshAfterLoaded) {
                        withdrawRecordUiHelper.appendWithdrawRecords(resultList, true);
                    } else {
                        showPageContent();
                        withdrawRecordUiHelper.appendWithdrawRecords(resultList, false);
                    }

                    // Checked after appending, so a result that leaves the list with no items
                    // shows the empty message instead.
                    if (withdrawRecordUiHelper.itemCount() == 0) {
                        showPageEmpty("暂无提现记录，加油完成挑战~");
                    }
                } else {
                    // A failure after content has loaded only closes the indicators; any other
                    // failure replaces the page with the error state.
                    if (!argsWrapper.isRefreshAfterLoaded) {
                        showPageError(null, null);
                    }
                }
            }
        });

        // The first load shows the loading state and asks for data with userRefresh false, as
        // load-more does.
        showPageLoading(null);
        loadData(false);
    }

    @Override
    public void onPageErrorRetryClick() {
        super.onPageErrorRetryClick();
        showPageLoading(null);
        loadData(false);
    }

    /**
     * userRefresh is true only for pull-to-refresh and is passed straight to the view model with
     * two null arguments.
     */
    private void loadData(boolean userRefresh) {
        viewModel.loadChallengeWithdrawRecords(userRefresh, null ,null);
    }
}
