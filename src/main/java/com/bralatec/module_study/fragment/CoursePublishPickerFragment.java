/*
 * Lists one category's courses for choosing the course of a post and marks the course currently
 * chosen. On a tap it returns that course's id and name to the host activity as its result and
 * closes it. Course lists from the shared view model are wrapped in CourseEntityWithSelectState
 * objects, whose selected flag is set by comparing each id with the id the host activity holds.
 * The flags are also updated in place when a course id is posted on the "picker_course" event bus
 * channel. Loading, paging, refresh and error handling use the same view-model calls as the room
 * picker. The list observer is registered before the loaded list is shown or the first load
 * starts.
 */
package com.bralatec.module_study.fragment;

import android.content.Intent;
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
import com.bralatec.lib_base.bean.study.CourseEntityWithSelectState;
import com.bralatec.lib_base.logger.LogUtils;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.util.AntiShakeHelper;
import com.bralatec.lib_base.vm.PagedArgsWrapper;
import com.bralatec.lib_common.base.BaseStateFragment;
import com.bralatec.lib_common.widget.FixedLinearLayoutManager;
import com.bralatec.module_study.R;
import com.bralatec.module_study.activity.course.StudyPickerPublishCourseActivity;
import com.bralatec.module_study.adapter.PublishPickerCourseAdapter;
import com.bralatec.module_study.databinding.StudyFragmentPickCourseListBinding;
import com.bralatec.module_study.vm.CoursePickerViewModel;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes"})
public class CoursePublishPickerFragment extends BaseStateFragment<StudyFragmentPickCourseListBinding, CoursePickerViewModel> {

    // Category key for every view-model lookup, load and observation; read from the "cate_id"
    // argument in initParam.
    private String mCategoryId;
    String TAG="CoursePublishPickerFragment";

    public static final CoursePublishPickerFragment newInstance(@NonNull String courseCategory) {
        CoursePublishPickerFragment coursePublishPickerFragment = new CoursePublishPickerFragment();
        Bundle args = new Bundle();
        args.putString("cate_id", courseCategory);

        coursePublishPickerFragment.setArguments(args);
        return coursePublishPickerFragment;
    }


    @Override
    public void onPageErrorRetryClick() {
        super.onPageErrorRetryClick();
        loadData(false);
    }

    @Override
    public void initParam() {
        super.initParam();
        // Without arguments the category id cannot be read, so the fragment fails before any load.
        if (getArguments() == null) {
            throw new IllegalArgumentException("getArguments is NULL");
        }
        mCategoryId = getArguments().getString("cate_id");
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
        // Using the activity's store makes viewModel the instance shared with the activity, so a
        // category loaded once is served again from it.
        return getActivity().getViewModelStore();
    }

    private void loadDataAndPopulateUi() {
        List<CourseEntity> courseEntities = viewModel.getCategoryCourses(mCategoryId);
        if (courseEntities != null) {
           // Each loaded course is wrapped so the adapter can carry a selection flag. An empty
           // list yields an empty wrapper list and therefore the empty page.
           List<CourseEntityWithSelectState>courseEntityWithSelectStates=new ArrayList<>();
           if (courseEntities.size()>0){
                for (int i=0;i<courseEntities.size();i++){
                   courseEntityWithSelectStates.add(new  CourseEntityWithSelectState(courseEntities.get(i)));
                }
           }
            populateUi(courseEntityWithSelectStates);
            // After populateUi has put the wrappers into the adapter, the activity's current
            // course id is applied to mark the matching row. The host must be a
            // StudyPickerPublishCourseActivity, or this cast throws ClassCastException.
            if (getActivity() != null) {
                updateSelectedStatus(((StudyPickerPublishCourseActivity) getActivity()).getCourseId());
            }
        } else {
            loadData(false);
        }
    }

    private void loadData(boolean isRefresh) {

        if (!isRefresh) {
            // A negative page means this category has not loaded yet, so only that first load
            // shows the full-page loading state.
            int currentPage = viewModel.getCategoryCoursesPage(mCategoryId);
            if (currentPage < 0) {
                showPageLoading(null, false, true);
            }
        }

        viewModel.loadCategoryCourses(mCategoryId, false, isRefresh);
    }
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //观察子fragment选中的教程ID
        LiveEventBus.get("picker_course", String.class)
                .observe(getViewLifecycleOwner(), new Observer<String>() {
                    @Override
                    public void onChanged(String courseId) {
                        LogUtils.e(TAG,"子界面 observe courseId ="+courseId);
                        updateSelectedStatus(courseId);

                    }
                });
    }
    //根据教程ID来更新下选中状态
    public void updateSelectedStatus(String courseId) {
        PublishPickerCourseAdapter courseListAdapter = (PublishPickerCourseAdapter) binding.rvList.getAdapter();
        // Returns without changes when no id is given, or when the adapter is absent or has no
        // items.
        if (courseId == null || courseListAdapter == null || courseListAdapter.getItemCount() <= 0) {
            return;
        }
        LogUtils.e(TAG,"开始遍历判断是否更新选中状态：courseId="+courseId);
        // Marks the item whose id matches and clears every other item.
        for (int i=0;i<courseListAdapter.getItemCount();i++){
            if(courseListAdapter.getItem(i).getId().equals(courseId)){
                LogUtils.e("adapter","更新位置I="+i);
                courseListAdapter.getItem(i).setSelected(true);
            }else {
                courseListAdapter.getItem(i).setSelected(false);
            }
        }
        // The flags were changed on the adapter's own items, so the whole list is redrawn to show
        // the new selection.
        courseListAdapter.notifyDataSetChanged();
    }
    @SuppressWarnings({"unchecked"})
    private void setupUi() {
        RecyclerView recyclerView = binding.rvList;
        binding.rvList.setLayoutManager(new FixedLinearLayoutManager(getContext()));
        PublishPickerCourseAdapter courseListAdapter = new PublishPickerCourseAdapter();
        if (getActivity() != null) {
            // The host activity must be a StudyPickerPublishCourseActivity, or this cast throws
            // ClassCastException.
            StudyPickerPublishCourseActivity activity = (StudyPickerPublishCourseActivity) getActivity();
            //取默认选中的教程ID
            String courseId = activity.getCourseId();
            if (courseId == null) {
                courseId = "";
            }
           LogUtils.e(TAG,"拿到的activity里默认选中的课："+courseId +" itemCount="+courseListAdapter.getItemCount());
            //更新选中状态
            updateSelectedStatus(courseId);
        }
        recyclerView.setAdapter(courseListAdapter);

        courseListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Taps are dropped for invalid positions, for an inactive UI, or when
                // AntiShakeHelper reports them as too fast.
                if (position < 0 || !isUiActive()) {
                    return;
                }

                if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                    return;
                }

                CourseEntity courseEntity = (CourseEntity) adapter.getItem(position);

                addCourseToPublish(courseEntity);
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
                // Stops the refresh or load-more indicator whether the request succeeded or
                // failed.
                binding.refreshLayout.closeHeaderOrFooter();
                boolean success = result.second;
                if (success) {
                    showPageContent();
                    // Every wrapper is rebuilt from the view model's list for this category, not
                    // from the result tuple.
                    List<CourseEntity> courseEntities = viewModel.getCategoryCourses(mCategoryId);
                    List<CourseEntityWithSelectState>courseEntityWithSelectStateList=new ArrayList<>();
                    if (courseEntities!=null && courseEntities.size()>0){
                        //1、获取到当前选中的courseId
                        String courseId;
                        if (getActivity() != null) {
                            StudyPickerPublishCourseActivity activity = (StudyPickerPublishCourseActivity) getActivity();
                            courseId  = activity.getCourseId();
                        }else {
                            // With no activity there is no chosen id, and the empty string keeps
                            // the equals check below from receiving null.
                            courseId="";
                        }
                        LogUtils.e(TAG,"获取了数据后,界面更新状态=》courseId="+courseId);
                        for (int i=0;i<courseEntities.size();i++){
                            CourseEntityWithSelectState item=new CourseEntityWithSelectState(courseEntities.get(i));
                            //2、根据教程ID,给item标记为选中状态
                            item.setSelected(item.getId().equals(courseId));
                            courseEntityWithSelectStateList.add(item);
                        }
                    }
                    // If the view model's list is null or empty, the wrapper list stays empty and
                    // populateUi shows the empty page.
                    populateUi(courseEntityWithSelectStateList);
                } else {
                    PagedArgsWrapper<String> requestArgs = result.third;
                    // Only a failed first page of a fresh load shows the error page; failed
                    // refreshes or later pages keep the current list.
                    if (!requestArgs.isRefreshAfterLoaded && requestArgs.page == 0) {
                        showPageError(null, null);
                    }
                }
            }
        });

        // Runs after the observer is registered, so a load started here is delivered to it.
        loadDataAndPopulateUi();
    }

    private void addCourseToPublish(CourseEntity item) {

        //把选中的课程作为结果返回并关闭界面
        if (item == null || !isResumed() || getActivity() == null) {
            return;
        }
        StudyPickerPublishCourseActivity studyPickerPublishCourseActivity = (StudyPickerPublishCourseActivity) getActivity();
        Intent intent=new Intent();
        // The caller reads the chosen course back from the "courseId" and "courseName" extras.
        intent.putExtra("courseId", item.getId());
        intent.putExtra("courseName", item.getName());
        LogUtils.e("CoursePublishPickerFragment","item.id="+item.getId() +"  name="+item.getName());
        // -1 is the value of Activity.RESULT_OK, so the caller receives this intent as a
        // successful pick.
        studyPickerPublishCourseActivity.setResult(-1, intent);
        studyPickerPublishCourseActivity.finish();
    }

    private void populateUi(List<CourseEntityWithSelectState> courseEntities) {
        PublishPickerCourseAdapter courseListAdapter = (PublishPickerCourseAdapter) binding.rvList.getAdapter();
        courseListAdapter.setList(courseEntities);

        // An empty list switches to the empty-page state; otherwise the content state is shown.
        if (courseEntities.isEmpty()) {
            showPageEmpty(null);
        } else {
            showPageContent();
            LogUtils.e(TAG,"请求到了这一类别的课程，然后显示在界面上");
        }
    }
}
