/*
 * Loads study targets with their course plans, and single plans, through tag-keyed requests,
 * caching every plan it receives in mPlans by target id. The all-targets request fetches the
 * target list and then one plan per target in order, collecting target-plan tuples.
 * loadStudyTargetCourses fetches one plan under a separate tag and records the target id.
 * findTargetPlan uses that id to tell whether the tag's current data belongs to a given target.
 */
package com.bralatec.module_study.vm;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.bean.common.Tuple2;
import com.bralatec.lib_base.bean.study.StudyTargetEntity;
import com.bralatec.lib_base.bean.study.TargetStudyPlanEntity;
import com.bralatec.lib_base.vm.ArgsWrapper;
import com.bralatec.lib_base.vm.BaseRequestViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

/**
 * The study targets a course's introduction offers, each with its plan of courses; plans are kept
 * once loaded.
 */
public class CourseDescViewModel extends BaseRequestViewModel {
    private static final String TAG_ALL_TARGETS = "tag_all_course_targets";
    private static final String TAG_TARGET = "tag_target_courses";

    /**
     * Maps target id to plan. Both loads fill it as answers arrive and it is never cleared, so
     * getStudyTargetCourses returns the last plan received for an id, or null if none has arrived.
     */
    private final Map<String, TargetStudyPlanEntity> mPlans = new HashMap<>();

    /**
     * Observes the targets with their plans; load asks for them now.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void observeLoadAllCourseTargetsAndAllCourses(boolean load, LifecycleOwner owner, Observer observer) {
        observe(TAG_ALL_TARGETS, owner, observer);
        if (load) {
            // concatMap fetches plans one target at a time and keeps the targets' order. A failed
            // plan request fails the whole list, while plans fetched before it stay in mPlans.
            Observable<List<Tuple2<StudyTargetEntity, TargetStudyPlanEntity>>> request = Injection.INSTANCE.getDataRepository()
                    .getStudyTarget()
                    .flatMapIterable(targets -> targets)
                    .concatMap(target -> Injection.INSTANCE.getDataRepository().getStudyTargetCourses(target.getIdString())
                            .map(plan -> {
                                mPlans.put(target.getIdString(), plan);
                                return new Tuple2<>(target, plan);
                            }))
                    .toList()
                    .toObservable()
                    .map(list -> (List<Tuple2<StudyTargetEntity, TargetStudyPlanEntity>>) new ArrayList<>(list));
            requestOrLoadData(request, false, TAG_ALL_TARGETS, 0, new ArgsWrapper<>(null), true, false, null, false, null);
        }
    }

    /** The position of the target whose plan is planId, or -1 when none is. */
    public static int extractInitialCheckIndex(String planId, List<Tuple2<StudyTargetEntity, TargetStudyPlanEntity>> targets) {
        // A null planId skips the loop and gives -1. For example, planId "p2" with plans p1 and p2
        // returns 1, and entries with no plan are passed over.
        for (int i = 0; planId != null && i < targets.size(); i++) {
            if (targets.get(i).second != null && planId.equals(targets.get(i).second.getIdString())) {
                return i;
            }
        }
        return -1;
    }

    public TargetStudyPlanEntity getStudyTargetCourses(String targetId) {
        return mPlans.get(targetId);
    }

    public TargetStudyPlanEntity findTargetPlan(String targetId) {
        // Returns the tag's current data only when it is a plan and targetId equals the id of the
        // last loadStudyTargetCourses call; otherwise it returns null. targetId must not be null.
        Object current = getCurrentData(TAG_TARGET);
        return current instanceof TargetStudyPlanEntity && targetId.equals(mLastTargetId) ? (TargetStudyPlanEntity) current : null;
    }

    /**
     * Set before each single-target request starts, so it names the target requested last rather
     * than the one whose answer arrived last.
     */
    private String mLastTargetId;

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void loadStudyTargetCourses(boolean showLoading, String targetId, boolean cancelPrevious, LifecycleOwner owner, Observer observer) {
        removeObservers(TAG_TARGET, owner);
        observe(TAG_TARGET, owner, observer);
        mLastTargetId = targetId;
        // doOnNext caches the plan as it passes, before it is delivered under the target tag.
        // cancelPrevious goes in the slot where the other loads pass true.
        requestOrLoadData(Injection.INSTANCE.getDataRepository().getStudyTargetCourses(targetId).doOnNext(plan -> mPlans.put(targetId, plan)),
                showLoading, TAG_TARGET, 0, new ArgsWrapper<>(targetId), cancelPrevious, false, null, false, null);
    }
}
