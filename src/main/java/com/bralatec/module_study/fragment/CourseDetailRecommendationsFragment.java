/*
 * Lists courses recommended for the current course, fetched page by page from CoursesDetailModel.
 * The page field is reset or advanced before each request. The success observer reads page to
 * decide whether to replace the list or append to it. LoadSir covers the refresh layout for the
 * empty and error states, and the outer scroll view is only scrollable while the empty view is
 * showing. Clicking a course opens its detail page with source 9 and the current course id, and
 * tracks the same event.
 */
package com.bralatec.module_study.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kingja.loadsir.core.LoadService;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.bralatec.lib_base.base.BaseFragment;
import com.bralatec.lib_base.base.UserManager;
import com.bralatec.lib_base.bean.study.CourseEntity;
import com.bralatec.lib_common.router.RouterStudy;
import com.bralatec.lib_common.stat.mgr.StatManager;
import com.bralatec.lib_common.utils.CommonToastHelper;
import com.bralatec.lib_common.utils.LoadSirHelper;
import com.bralatec.module_study.R;
import com.bralatec.module_study.adapter.CommonCourseListAdapterV2;
import com.bralatec.module_study.databinding.StudyFragmentRecentReadBinding;
import com.bralatec.module_study.vm.CoursesDetailModel;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailRecommendationsFragment extends BaseFragment<StudyFragmentRecentReadBinding, CoursesDetailModel> implements
        CommonCourseListAdapterV2.SignUpClickListener {
    /**
     * Pages are zero-based with 20 items each; page records the page of the most recent request.
     */
    private int page = 0;
    private int size = 20;
    private List<CourseEntity> courseList = new ArrayList<>();
    private CommonCourseListAdapterV2 adapter;
    private LoadService loadService;
    private String courseId;
    private boolean isBought;
    private int source;

    public static CourseDetailRecommendationsFragment newInstant(String courseId, boolean isBought) {
        CourseDetailRecommendationsFragment fragment = new CourseDetailRecommendationsFragment();
        Bundle args = new Bundle();
        args.putString("arg_id", courseId);
        args.putBoolean("course_bought", isBought);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int layoutId() {
        return R.layout.study_fragment_recent_read;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        courseId = getArguments().getString("arg_id");
        isBought = getArguments().getBoolean("course_bought");
        loadService = LoadSirHelper.inject(binding.smartRefreshLayout);
        // Bought courses use source 9 and others use 10; the value goes to the adapter. The click
        // handlers below always pass 9 regardless.
        source = isBought ? 9 : 10;
        adapter = new CommonCourseListAdapterV2(courseList, source);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        adapter.setSignUpClickListener(this);
        // The VIP flag is read once when the view is built; a later change does not reach the
        // adapter unless it is set again.
        adapter.setVip(UserManager.getInstance().isVip());
        binding.scrollView.setScrollEnable(false);
    }

    @Override
    public void lazyData() {
        super.lazyData();
        // Requests are only made while the UI is active and the fragment is resumed; otherwise
        // this call loads nothing.
        if (!isUiActive()) return;
        if (isResumed()) {
            requestData(true);
        }
    }

    private void requestData(boolean isRefresh) {
        // A refresh resets to page 0, and a load-more increments the page first. For example, two
        // load-mores after a refresh request page 2.
        if (isRefresh) {
            page = 0;
        } else {
            page++;
        }
        viewModel.getRecommendedCourses(courseId, page, size);
    }

    @Override
    public void initViewObservable() {
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                requestData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestData(true);
            }
        });
        // Load-more is disabled, so in practice requests come from refresh, lazyData or the error
        // view's retry, all of which use page 0.
        binding.smartRefreshLayout.setEnableLoadMore(false);
        viewModel.recommendedCoursesNotifier.observe(getViewLifecycleOwner(), (c) -> {
            binding.smartRefreshLayout.closeHeaderOrFooter();
            // On page 0 the list is cleared so that a refresh replaces its content; on later pages
            // the results are appended to what is already there.
            if (page == 0) {
                courseList.clear();
            }
            courseList.addAll(c);
            adapter.notifyDataSetChanged();

            // The check uses the whole accumulated list, not just this page. With an empty list
            // the outer scroll view is made scrollable and shows the empty view; otherwise
            // scrolling goes back to being disabled.
            if (courseList.size() == 0) {
                binding.scrollView.setScrollEnable(true);
                LoadSirHelper.showEmpty(loadService);
            } else {
                binding.scrollView.setScrollEnable(false);
                loadService.showSuccess();
            }
        });
        viewModel.recommendCoursesFailureNotifier.observe(getViewLifecycleOwner(), (c) -> {
            binding.smartRefreshLayout.closeHeaderOrFooter();
            LoadSirHelper.showError(loadService,
                    (v) -> {
                        CommonToastHelper.showReloading();
                        // Retry always starts again from page 0, whichever page failed.
                        requestData(true);
                    });
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The list and load service are dropped when the fragment itself is destroyed, after
        // onDestroyView has already released the views.
        courseList = null;
        loadService = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(binding != null) {
            // The adapter and the refresh listener are detached so the RecyclerView and the
            // refresh layout hold no references back into this fragment.
            binding.recyclerView.setAdapter(null);
            binding.smartRefreshLayout.removeAllViews();
            binding.smartRefreshLayout.setOnRefreshLoadMoreListener(null);
        }

        if(loadService != null){
            loadService.getLoadLayout().removeAllViews();
        }

        // binding, adapter and loadService are nulled; any later code that uses them must cope
        // with null.
        binding = null;
        adapter = null;
        loadService = null;
    }

    @Override
    public boolean onCourseSignupClick(BaseQuickAdapter<?,?> adapter, View view, CourseEntity item) {
        if (item != null) {
            RouterStudy.navigateCourseDetailPageWithSourceId(item.getId(), 9, true, courseId, -1);
            StatManager.getInstance(view.getContext().getApplicationContext())
                    .trackEvent("LLL-1");
        }
        return true;
    }

    @Override
    public boolean onCourseItemClick(BaseQuickAdapter<?,?> adapter, View view, CourseEntity item) {
        if (item != null) {
            RouterStudy.navigateCourseDetailPageWithSourceId(item.getId(), 9, true, courseId, -1);
        }
        StatManager.getInstance(view.getContext().getApplicationContext())
                .trackEvent("LLL-1");
        return false;
    }
}
