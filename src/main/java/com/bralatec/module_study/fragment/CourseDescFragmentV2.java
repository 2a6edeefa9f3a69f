/*
 * Shows a course's introduction list and lets the user switch which study target plan is shown in
 * it. The arguments supply the course id, image URL, bought flag and the target plan that starts
 * out checked. CourseDescDataHelperV2 owns the RecyclerView. Target rows come from the view
 * model's combined targets-and-courses observer, and a tap on a target opens SelectPlanDialog.
 * Picking a different target finds its plan in the view model or loads it, then updates the
 * helper's rows.
 */
package com.bralatec.module_study.fragment;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStore;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.bralatec.lib_base.base.BaseFragment;
import com.bralatec.lib_base.base.UserManager;
import com.bralatec.lib_base.bean.common.Tuple2;
import com.bralatec.lib_base.bean.common.Tuple5;
import com.bralatec.lib_base.bean.study.StudyTargetEntity;
import com.bralatec.lib_base.bean.study.TargetStudyPlanEntity;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.vm.ArgsWrapper;
import com.bralatec.module_study.R;
import com.bralatec.module_study.databinding.StudyFragmentCoursesDetailIntroduceV2Binding;
import com.bralatec.module_study.dialog.SelectPlanDialog;
import com.bralatec.module_study.fragment.data.CourseDescDataHelperV2;
import com.bralatec.module_study.vm.CourseDescViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CourseDescFragmentV2 extends BaseFragment<StudyFragmentCoursesDetailIntroduceV2Binding, CourseDescViewModel> {
    private String courseImageUrl;
    private int source;

    private String courseId;
    private boolean hasBought;
    private String initialCheckedTargetPlanId;

    private CourseDescDataHelperV2 mCourseDescHelper;

    /**
     * Argument keys here must match the ones initView reads back: "url", "course_bought", "arg_id"
     * and "_target_id_".
     */
    public static CourseDescFragmentV2 newInstant(String courseId, String url, boolean hasBought, String initialCheckedTargetPlanId) {
        CourseDescFragmentV2 introduceFragment = new CourseDescFragmentV2();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putBoolean("course_bought", hasBought);
        args.putString("arg_id", courseId);
        args.putString("_target_id_", initialCheckedTargetPlanId);
        introduceFragment.setArguments(args);
        return introduceFragment;
    }

    //使用 activity 级别缓存
    @Override
    public ViewModelStore getModelStore() {
        // Returns the activity's store, so view models obtained through getModelStore are shared
        // with the hosting activity. The fragment must be attached when this is called, because
        // getActivity() is null otherwise.
        return getActivity().getViewModelStore();
    }

    @Override
    public ViewModelStore getViewModelStore() {
        // Unlike getModelStore, this keeps the fragment's own store by delegating to the
        // superclass.
        return super.getViewModelStore();
    }

    @Override
    public int layoutId() {
        return R.layout.study_fragment_courses_detail_introduce_v2;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        courseImageUrl = bundle.getString("url");
        courseId = bundle.getString("arg_id");
        hasBought = bundle.getBoolean("course_bought");
        // Bought courses use source 9 and others use 10. The same mapping is used in
        // CourseDetailRecommendationsFragment, and the value is handed to the data helper.
        source = hasBought ? 9 : 10;
        initialCheckedTargetPlanId = bundle.getString("_target_id_");

        mCourseDescHelper = new CourseDescDataHelperV2();
        mCourseDescHelper.setSource(source);
        // The helper reports target taps through this callback with the full target list and the
        // currently checked id; both are passed on to the dialog.
        mCourseDescHelper.init(binding.recyclerView, courseImageUrl, new CourseDescDataHelperV2.StudyTargetCheckListenerInternal() {

            @Override
            public void onTargetClick(List<StudyTargetEntity> allStudyTargetItems, String currentCheckedTargetId) {
                showSelectPlanDialog(allStudyTargetItems, currentCheckedTargetId);
            }
        });

        // Pull-to-refresh and load-more are both switched off, so the listener below only runs if
        // one of them is enabled somewhere else.
        binding.smartRefreshLayout.setEnableRefresh(false);
        binding.smartRefreshLayout.setEnableLoadMore(false);
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(true);
            }
        });

        // The header or footer is closed on every response. Only a successful response with a
        // non-empty list changes the rows, so a failure or an empty list leaves the current rows
        // as they are. initialCheckedTargetPlanId decides which target the helper starts out with
        // checked.
        viewModel.observeLoadAllCourseTargetsAndAllCourses(false, getViewLifecycleOwner(), new Observer<Tuple5<String, Boolean, ArgsWrapper<Object>, List<Tuple2<StudyTargetEntity, TargetStudyPlanEntity>>, BusinessErrorException>>() {
            @Override
            public void onChanged(Tuple5<String, Boolean, ArgsWrapper<Object>, List<Tuple2<StudyTargetEntity, TargetStudyPlanEntity>>, BusinessErrorException> response) {
                boolean success = response.second;

                binding.smartRefreshLayout.closeHeaderOrFooter();
                if (success) {
                    List<Tuple2<StudyTargetEntity, TargetStudyPlanEntity>> studyTargetEntityListTuple2 = response.forth;
                    if (studyTargetEntityListTuple2 != null && !studyTargetEntityListTuple2.isEmpty()) {
                        mCourseDescHelper.insertOrUpdateStudyTargets(initialCheckedTargetPlanId, studyTargetEntityListTuple2);
                    }
                }
            }
        });
    }

    private void selectTarget(StudyTargetEntity target) {
        // The plan is resolved in order: first getStudyTargetCourses, then findTargetPlan, and
        // only if both give null is a load started below.
        TargetStudyPlanEntity targetStudyPlanEntity = viewModel.getStudyTargetCourses(target.getIdString());

        if (targetStudyPlanEntity == null) {
            targetStudyPlanEntity = viewModel.findTargetPlan(target.getIdString());
        }

        if (targetStudyPlanEntity != null) {
            mCourseDescHelper.updateUserTargetItems(target.getIdString(), targetStudyPlanEntity);
        } else {
            // The observer updates rows only on success; on failure the previously shown target's
            // rows stay in place.
            Observer<Tuple5<String, Boolean, ArgsWrapper<String>, TargetStudyPlanEntity, BusinessErrorException>> observer = new Observer<Tuple5<String, Boolean, ArgsWrapper<String>, TargetStudyPlanEntity, BusinessErrorException>>() {
                @Override
                public void onChanged(Tuple5<String, Boolean, ArgsWrapper<String>, TargetStudyPlanEntity, BusinessErrorException> response) {
                    boolean success = response.second;

                    if (success) {
                        TargetStudyPlanEntity planEntity = response.forth;
                        mCourseDescHelper.updateUserTargetItems(target.getIdString(), planEntity);
                    }
                }
            };

            // The observer is tied to the view lifecycle, so a response that arrives after the
            // view is destroyed is not delivered to it.
            viewModel.loadStudyTargetCourses(true, target.getIdString(), true, getViewLifecycleOwner(), observer);
        }
    }

    private void showSelectPlanDialog(List<StudyTargetEntity> allStudyTargetItems, String checkedTargetItemId) {
        // A null or empty target list opens no dialog, because there would be nothing to choose.
        if (allStudyTargetItems != null && !allStudyTargetItems.isEmpty()) {
            SelectPlanDialog selectPlanDialog = new SelectPlanDialog(allStudyTargetItems, checkedTargetItemId);
            selectPlanDialog.setOnSelectListener(new Function1<StudyTargetEntity, Unit>() {
                @Override
                public Unit invoke(StudyTargetEntity studyTargetEntity) {
                    // Choosing the target that is already checked does nothing, which avoids a
                    // reload. Ids are compared with equals, so studyTargetEntity.id must not be
                    // null.
                    if (!studyTargetEntity.id.equals(checkedTargetItemId)) {
                        selectTarget(studyTargetEntity);
                    }
                    return null;
                }
            });
            // showNow commits the dialog transaction right away, on the child fragment manager
            // under the tag "SelectPlanDialog".
            selectPlanDialog.showNow(CourseDescFragmentV2.this.getChildFragmentManager(), "SelectPlanDialog");
        }
    }

    @Override
    public void lazyData() {
        super.lazyData();

        loadData(true);
    }

    private void loadData(boolean isRefresh) {
        isVip();
    }

    private boolean isVip() {
        return UserManager.getInstance().isVip();
    }

}
