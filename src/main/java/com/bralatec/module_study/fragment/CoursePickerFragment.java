/*
 * Shows a pageable, pull-to-refresh list of courses for one category. When a course is tapped, it
 * asks the view model to add that course to a room, then announces the change on the event bus and
 * closes the host activity. The category and room ids arrive through the arguments bundle and are
 * read in initParam before setupUi runs. The view model comes from the activity's store, so course
 * lists held per category are shared with the activity's other fragments. setupUi registers the
 * list observer first, and only then either shows the already loaded list or starts the first
 * load.
 */
package com.bralatec.module_study.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.bralatec.lib_base.bean.common.Tuple5;
import com.bralatec.lib_base.bean.study.CourseEntity;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.util.AntiShakeHelper;
import com.bralatec.lib_base.vm.PagedArgsWrapper;
import com.bralatec.lib_common.base.BaseStateFragment;
import com.bralatec.lib_common.widget.FixedLinearLayoutManager;
import com.bralatec.module_study.R;
import com.bralatec.module_study.adapter.CourseListAdapter;
import com.bralatec.module_study.databinding.StudyFragmentPickCourseListBinding;
import com.bralatec.module_study.vm.CoursePickerViewModel;

import java.util.List;

@SuppressWarnings({"rawtypes"})
public class CoursePickerFragment extends BaseStateFragment<StudyFragmentPickCourseListBinding, CoursePickerViewModel> {

    // Category key used for every view-model lookup, load and observation; set from the "cate_id"
    // argument.
    private String mCategoryId;
    // Room that a tapped course is added to; set from the "room_id" argument.
    private String mRoomId;

    // Stores both ids under the same keys initParam reads back, so a fragment recreated by the
    // framework gets the same arguments.
    public static final CoursePickerFragment newInstance(@NonNull String courseCategory, @NonNull String roomId) {
        CoursePickerFragment coursePickerFragment = new CoursePickerFragment();
        Bundle args = new Bundle();
        args.putString("cate_id", courseCategory);
        args.putString("room_id", roomId);
        coursePickerFragment.setArguments(args);
        return coursePickerFragment;
    }


    @Override
    public void onPageErrorRetryClick() {
        super.onPageErrorRetryClick();
        loadData(false);
    }

    @Override
    public void initParam() {
        super.initParam();
        // Without arguments neither id could be read, so the fragment fails here rather than
        // loading with missing keys.
        if (getArguments() == null) {
            throw new IllegalArgumentException("getArguments is NULL");
        }
        mCategoryId = getArguments().getString("cate_id");
        mRoomId = getArguments().getString("room_id");
    }

    @Override
    public int layoutId() {
        return R.layout.study_fragment_pick_course_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setupUi();
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return getActivity().getViewModelStore();
    }

    private void loadDataAndPopulateUi() {
        // A non-null list means this category was already loaded into the shared view model, so it
        // is shown without a new request.
        List<CourseEntity> courseEntities = viewModel.getCategoryCourses(mCategoryId);
        if (courseEntities != null) {
            populateUi(courseEntities);
        } else {
            loadData(false);
        }
    }

    private void loadData(boolean isRefresh) {

        // A negative page from the view model means nothing has been loaded yet for this category.
        // Only that first load covers the page with the loading state; load-more and refresh keep
        // the current list visible.
        if (!isRefresh) {
            int currentPage = viewModel.getCategoryCoursesPage(mCategoryId);
            if (currentPage < 0) {
                showPageLoading(null, false, true);
            }
        }

        viewModel.loadCategoryCourses(mCategoryId, false, isRefresh);
    }

    @SuppressWarnings({"unchecked"})
    private void setupUi() {

        RecyclerView recyclerView = binding.rvList;
        binding.rvList.setLayoutManager(new FixedLinearLayoutManager(getContext()));
        CourseListAdapter courseListAdapter = new CourseListAdapter();
        recyclerView.setAdapter(courseListAdapter);

        courseListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Clicks are ignored for invalid positions, when the UI is no longer active, or
                // when AntiShakeHelper reports taps coming too quickly.
                if (position < 0 || !isUiActive()) {
                    return;
                }

                if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                    return;
                }

                CourseEntity courseEntity = (CourseEntity) adapter.getItem(position);

                addCourseToRoom(courseEntity);
            }
        });

        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            loadData(true);
        });

        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadData(false);
        });

        viewModel.observeCategoryCourses(mCategoryId, getViewLifecycleOwner(), new Observer<Tuple5<Object, Boolean, PagedArgsWrapper<String>, List<CourseEntity>, BusinessErrorException>>() {
            @Override
            public void onChanged(Tuple5<Object, Boolean, PagedArgsWrapper<String>, List<CourseEntity>, BusinessErrorException> result) {
                // Stops whichever refresh or load-more indicator started the request, on success
                // and on failure alike.
                binding.refreshLayout.closeHeaderOrFooter();
                boolean success = result.second;
                if (success) {
                    showPageContent();
                    // The list shown is read back from the view model by category rather than
                    // taken from the result tuple.
                    List<CourseEntity> courseEntities = viewModel.getCategoryCourses(mCategoryId);
                    populateUi(courseEntities);
                } else {
                    PagedArgsWrapper<String> requestArgs = result.third;
                    // Only a failed first page of a fresh load replaces the screen with the error
                    // page. A failed refresh after content was loaded, or a failed later page,
                    // leaves the current list in place.
                    if (!requestArgs.isRefreshAfterLoaded && requestArgs.page == 0) {
                        showPageError(null, null);
                    }
                }
            }
        });

        // Runs after the observer is registered, so a load started here delivers its result to
        // that observer.
        loadDataAndPopulateUi();
    }

    private void addCourseToRoom(CourseEntity item) {
        // Each tap registers a new observer that removes itself on its first emission, making it a
        // one-shot listener for this request's result.
        viewModel.observeAddRoomCourseRequest(getViewLifecycleOwner(), new Observer<Tuple5<Object, Boolean, Object, Object, BusinessErrorException>>() {
            @Override
            public void onChanged(Tuple5<Object, Boolean, Object, Object, BusinessErrorException> result) {
                viewModel.removeObserver(this);
                // On success, with the activity still active, other screens are told the room's
                // courses changed and this picker closes. On failure nothing happens, and the
                // observer is already removed.
                if (result.second && isActivityUiActive()) {
                    LiveEventBus.get("study_room_change_good", Boolean.class).post(true);
                    getActivity().finish();
                }
            }
        });

        viewModel.postAddRoomCourseRequest(true, mRoomId, item.getId());
    }

    private void populateUi(List<CourseEntity> courseEntities) {
        CourseListAdapter courseListAdapter = (CourseListAdapter) binding.rvList.getAdapter();
        courseListAdapter.setList(courseEntities);

        // An empty list switches to the empty-page state instead of showing a blank list.
        if (courseEntities.isEmpty()) {
            showPageEmpty(null);
        } else {
            showPageContent();
        }
    }
}
