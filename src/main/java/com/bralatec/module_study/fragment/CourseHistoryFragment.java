/*
 * Shows the user's course history in a paged list with pull-to-refresh and load-more.
 * HistoryCoursesViewModel lives in the activity's store, so a list it already holds is shown at
 * once on the first lazy load. Otherwise a loading page is shown and a request is made. A single
 * observer decides from each response's requestAction whether to replace the list and switch the
 * page state, or just append. StudyCourseHistoryDataHelper owns the RecyclerView rows.
 */
package com.bralatec.module_study.fragment;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStore;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.bralatec.lib_base.bean.common.Tuple5;
import com.bralatec.lib_base.bean.study.CourseEntity;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.vm.PagedArgsWrapperExt;
import com.bralatec.lib_common.base.BaseStateFragment;
import com.bralatec.module_study.R;
import com.bralatec.module_study.databinding.StudyFragmentMyStudyingBinding;
import com.bralatec.module_study.fragment.data.StudyCourseHistoryDataHelper;
import com.bralatec.module_study.vm.HistoryCoursesViewModel;

import java.util.List;

public class CourseHistoryFragment extends BaseStateFragment<StudyFragmentMyStudyingBinding, HistoryCoursesViewModel> {
    private StudyCourseHistoryDataHelper mStudyCourseHistoryFragmentDataHelper;

    @Override
    public ViewModelStore getViewModelStore() {
        // Scoping the view model to the activity keeps its data alive beyond this fragment's view,
        // which is what loadAndPopulateData reuses.
        return getActivity().getViewModelStore();
    }

    public static CourseHistoryFragment newInstance() {
        Bundle args = new Bundle();
        CourseHistoryFragment fragment = new CourseHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int layoutId() {
        return R.layout.study_fragment_my_studying;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mStudyCourseHistoryFragmentDataHelper = new StudyCourseHistoryDataHelper();
        // The helper is built in initView and nulled in onDestroyView, so it only exists while the
        // view does.
        mStudyCourseHistoryFragmentDataHelper.init(binding.recyclerView);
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
        viewModel.observeLoadHistoryCourses(getViewLifecycleOwner(), new Observer<Tuple5<String, Boolean, PagedArgsWrapperExt<Object>, List<CourseEntity>, BusinessErrorException>>() {
            @Override
            public void onChanged(Tuple5<String, Boolean, PagedArgsWrapperExt<Object>, List<CourseEntity>, BusinessErrorException> response) {
                binding.smartRefreshLayout.closeHeaderOrFooter();
                // The header or footer is closed before the response is checked, so the spinner
                // stops whether or not the request succeeded.
                if (response.second) {
                    PagedArgsWrapperExt<Object> argsWrapper = response.third;
                    // Actions 1 and 2 replace the list and then show either the empty page or the
                    // content. Any other action appends and leaves the page state alone, so an
                    // empty later page does not switch to the empty view.
                    if (argsWrapper.requestAction == 1 || argsWrapper.requestAction == 2) {
                        mStudyCourseHistoryFragmentDataHelper.appendHistoryCourseItems(response.forth, true);

                        if (response.forth.isEmpty()) {
                            showPageEmpty("暂无数据");
                        } else {
                            showPageContent();
                        }
                    } else {
                        mStudyCourseHistoryFragmentDataHelper.appendHistoryCourseItems(response.forth, false);
                    }
                } else {
                    //请求分页数据, 未成功
                    if (response.third.requestAction == 1) {
                        showPageError(null, null);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mStudyCourseHistoryFragmentDataHelper = null;
    }

    @Override
    public void onPageErrorRetryClick() {
        super.onPageErrorRetryClick();

        // Retry shows the loading page first, then loads with refresh set to false.
        showPageLoading(null);
        loadData(false);
    }

    @Override
    public void lazyData() {
        super.lazyData();

        loadAndPopulateData();
    }

    private void loadAndPopulateData() {
        List<CourseEntity> response = viewModel.getHistoryCourses();

        // A non-null list already held by the view model is shown without a request; an empty list
        // here still shows the content page rather than the empty page.
        if (response != null) {
            showPageContent();
            mStudyCourseHistoryFragmentDataHelper.appendHistoryCourseItems(response, true);
        } else {
            showPageLoading(null);
            viewModel.loadHistoryCourses(false, null, null);
        }
    }

    private void loadData(boolean refresh) {
        // The refresh flag is passed straight to the view model along with two null arguments; the
        // first load in loadAndPopulateData uses false.
        viewModel.loadHistoryCourses(refresh, null, null);
    }
}
