/*
 * Builds the study target section of a course detail page by hand, inside the binding's root
 * FrameLayout. populateData keeps the binding, course id and listener. It makes one header per
 * target, checks the one at checkedIndex, stores each plan by target id and renders. A chip tap
 * only reports the container and header to the listener. The check moves when
 * updateUserTargetItems is called with that header and a plan, which stores the plan and renders
 * again; each render rebuilds every view.
 */
package com.bralatec.module_study.fragment.data;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralatec.lib_base.bean.common.Tuple2;
import com.bralatec.lib_base.bean.study.CourseEntity;
import com.bralatec.lib_base.bean.study.StudyPlanStageEntity;
import com.bralatec.lib_base.bean.study.StudyTargetEntity;
import com.bralatec.lib_base.bean.study.TargetStudyPlanEntity;
import com.bralatec.module_study.databinding.StudyCourseDetailPackageSingleBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The older course detail page's study targets: a row of the targets (one checked) and, under
 * it, the checked target's plan and the stage that teaches this course. The included layout binds
 * no views, so the rows are built here.
 */
public class CourseDetailDataHelper {
    private StudyCourseDetailPackageSingleBinding mBinding;
    private String mCourseId;
    private CommonItems.StudyTargetHeaderContainerItem mContainer;
    private CommonItems.StudyTargetCheckListenerInternal mListener;
    /**
     * Plans keyed by target id. Entries are added or replaced but never removed, so plans from an
     * earlier populateData stay.
     */
    private final Map<String, TargetStudyPlanEntity> mPlans = new HashMap<>();

    public void populateData(StudyCourseDetailPackageSingleBinding binding, String courseId, int checkedIndex,
                             List<Tuple2<StudyTargetEntity, TargetStudyPlanEntity>> targets,
                             CommonItems.StudyTargetCheckListenerInternal listener) {
        mBinding = binding;
        mCourseId = courseId;
        mListener = listener;
        List<CommonItems.StudyTargetHeaderItemEntity> headers = new ArrayList<>();
        for (int i = 0; i < targets.size(); i++) {
            Tuple2<StudyTargetEntity, TargetStudyPlanEntity> target = targets.get(i);
            // A checkedIndex outside the list checks no header, and then no plan is shown.
            headers.add(new CommonItems.StudyTargetHeaderItemEntity(target.first, i == checkedIndex));
            mPlans.put(target.first.getIdString(), target.second);
        }
        mContainer = new CommonItems.StudyTargetHeaderContainerItem(headers);
        render();
    }

    /** Checks target and shows plan as its plan. */
    public void updateUserTargetItems(CommonItems.StudyTargetHeaderItemEntity target, TargetStudyPlanEntity plan) {
        // Calls before populateData are ignored.
        if (mContainer == null) {
            return;
        }
        for (CommonItems.StudyTargetHeaderItemEntity header : mContainer.getHeaders()) {
            // Headers are compared by identity, so target must be one of the header objects this
            // helper made, as the listener hands out. Any other object unchecks every header.
            header.setChecked(header == target);
        }
        mPlans.put(target.getId(), plan);
        render();
    }

    private void render() {
        // populateData must have run first, since mBinding and mContainer are read without checks.
        FrameLayout root = (FrameLayout) mBinding.getRoot();
        Context context = root.getContext();
        root.removeAllViews();
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        // Paddings and margins here are raw pixels, not density-scaled.
        column.setPadding(24, 24, 24, 24);
        LinearLayout row = new LinearLayout(context);
        for (CommonItems.StudyTargetHeaderItemEntity header : mContainer.getHeaders()) {
            TextView chip = new TextView(context);
            chip.setText(header.getName());
            chip.setPadding(24, 12, 24, 12);
            // The checked chip uses the highlight text and background colours; the others use the
            // plain ones.
            chip.setTextColor(header.isChecked() ? Color.WHITE : Color.parseColor("#FF333333"));
            chip.setBackgroundColor(Color.parseColor(header.isChecked() ? "#FFFF7385" : "#FFF4F6FB"));
            chip.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onTargetClick(mContainer, header);
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMarginEnd(16);
            row.addView(chip, params);
        }
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        // The scroll view lets a long row of targets scroll sideways instead of squeezing.
        scroll.addView(row);
        column.addView(scroll);
        // The first checked header decides which plan shows; without one, only the chips appear.
        CommonItems.StudyTargetHeaderItemEntity checked = mContainer.getCheckedHeader();
        TargetStudyPlanEntity plan = checked == null ? null : mPlans.get(checked.getId());
        if (plan != null) {
            TextView planView = new TextView(context);
            planView.setPadding(0, 16, 0, 0);
            planView.setText(describePlan(plan));
            column.addView(planView);
        }
        root.addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private String describePlan(TargetStudyPlanEntity plan) {
        StringBuilder text = new StringBuilder(plan.name == null ? "" : plan.name);
        List<StudyPlanStageEntity> stages = plan.getCourseStudyPlanStages();
        if (stages == null) {
            // A plan with null stages shows just its name.
            return text.toString();
        }
        // A plan "P" with 3 stages, whose second stage "S" holds this course, reads "P（共3个阶段）"
        // followed by the line "本课在第2阶段：S".
        text.append("（共").append(stages.size()).append("个阶段）");
        for (int i = 0; i < stages.size(); i++) {
            List<CourseEntity> courses = stages.get(i).getCourses();
            if (courses == null) {
                continue;
            }
            for (CourseEntity course : courses) {
                // Only the first stage holding the course is named; courses with a null id are
                // skipped.
                if (course.getId() != null && course.getId().equals(mCourseId)) {
                    text.append("\n本课在第").append(i + 1).append("阶段：").append(stages.get(i).getName());
                    return text.toString();
                }
            }
        }
        return text.toString();
    }
}
