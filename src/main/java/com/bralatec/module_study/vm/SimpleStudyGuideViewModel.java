/*
 * Loads two kinds of data. The first is a combined answer under one fixed tag: the profile, the
 * targets, the first target's id and its plan. The second is each target's plan under a tag built
 * from the target id. Every per-target tag used is remembered in mCourseTags, so the plans can be
 * cleared together or searched for a course. The combined load fetches the first target's plan in
 * its own chain and stores it under the combined tag, not under the per-target one.
 */
package com.bralatec.module_study.vm;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.bean.common.Tuple4;
import com.bralatec.lib_base.bean.common.Tuple5;
import com.bralatec.lib_base.bean.study.CourseEntity;
import com.bralatec.lib_base.bean.study.StudyPlanStageEntity;
import com.bralatec.lib_base.bean.study.StudyTargetEntity;
import com.bralatec.lib_base.bean.study.TargetStudyPlanEntity;
import com.bralatec.lib_base.bean.user.UserProfileWrapperEntity;
import com.bralatec.lib_base.data.DataRepository;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.vm.ArgsWrapper;
import com.bralatec.lib_base.vm.BaseRequestViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.rxjava3.core.Observable;

/**
 * The user's study targets and the course plan of each target; plans are kept per target.
 */
public class SimpleStudyGuideViewModel extends BaseRequestViewModel {
    private static final String TAG_ALL = "tag_user_targets_and_first_courses";
    private static final String TAG_COURSES = "tag_study_target_courses_";
    /**
     * Grows with each target loaded and never shrinks; being a set, a repeated target adds
     * nothing.
     */
    private final Set<String> mCourseTags = new HashSet<>();

    public void observeLoadAllUserTargetsAndTargetCourses(LifecycleOwner owner, Observer<Tuple5<String, Boolean, ArgsWrapper<Object>, Tuple4<UserProfileWrapperEntity, List<StudyTargetEntity>, String, TargetStudyPlanEntity>, BusinessErrorException>> callback) {
        // Remove first, so the owner keeps a single callback on the combined tag.
        removeObservers(TAG_ALL, owner);
        observe(TAG_ALL, owner, callback);
    }

    /**
     * The user's profile, the user's study targets, the first of them and its plan (no plan when
     * the user has no target). Answers from what was loaded unless loading.
     */
    public void getOrLoadAllUserTargetsAndFirstCourses(boolean loading) {
        DataRepository repository = Injection.INSTANCE.getDataRepository();
        Observable<Tuple4<UserProfileWrapperEntity, List<StudyTargetEntity>, String, TargetStudyPlanEntity>> request =
                repository.getUserProfile(null, true, null).flatMap(profile -> {
                    // A missing user or missing target list is treated as no targets, which skips
                    // the plan request.
                    List<StudyTargetEntity> targets = profile.getUserEntity() == null || profile.getUserEntity().getStudyTargetLabels() == null
                            ? new ArrayList<>() : profile.getUserEntity().getStudyTargetLabels();
                    if (targets.isEmpty()) {
                        // The casts fix the tuple's generic types, since nulls alone carry none.
                        return Observable.just(new Tuple4<>(profile, targets, (String) null, (TargetStudyPlanEntity) null));
                    }
                    // With targets [A, B], only A's plan is asked for, giving (profile, [A, B],
                    // "A", planA).
                    String first = targets.get(0).getId();
                    return repository.getStudyTargetCourses(first).map(plan -> new Tuple4<>(profile, targets, first, plan));
                });
        // The loading flag also travels back in the ArgsWrapper, so an observer can tell a forced
        // load from a stored answer.
        requestOrLoadData(request, loading, TAG_ALL, 0, new ArgsWrapper<>(null, loading), true, !loading, null, true, null);
    }

    public void loadStudyTargetCourses(boolean loading, String targetLabelId, boolean reportLoading, LifecycleOwner owner, Observer<Tuple5<String, Boolean, ArgsWrapper<String>, TargetStudyPlanEntity, BusinessErrorException>> callback) {
        String tag = TAG_COURSES + targetLabelId;
        // The tag is recorded before the request, so it stays in the set even if the request
        // fails.
        mCourseTags.add(tag);
        // A null callback only starts the request and leaves the existing observers untouched.
        if (callback != null) {
            removeObservers(tag, owner);
            observe(tag, owner, callback);
        }
        requestOrLoadData(Injection.INSTANCE.getDataRepository().getStudyTargetCourses(targetLabelId), loading, tag, 0,
                new ArgsWrapper<>(targetLabelId, reportLoading), true, true, null, true, null);
    }

    public TargetStudyPlanEntity getStudyTargetCourses(String targetLabelId) {
        // Gives null when nothing is cached for that target.
        return (TargetStudyPlanEntity) getCurrentData(TAG_COURSES + targetLabelId);
    }

    public void clearAllStudyTargetCourses() {
        // Only the cached data goes; the tags stay, so later loads and searches still use them.
        for (String tag : mCourseTags) {
            clearCacheData(tag);
        }
    }

    /**
     * Searches every cached plan in set order, skipping plans without stages and stages without
     * courses. If a course id appears under several targets, which match comes back is not fixed.
     * Gives null when none matches.
     */
    public CourseEntity findCourseInStudyTargetCourses(String courseId) {
        for (String tag : mCourseTags) {
            TargetStudyPlanEntity plan = (TargetStudyPlanEntity) getCurrentData(tag);
            if (plan == null || !plan.hasCourseStudyPlanStages()) {
                continue;
            }
            for (StudyPlanStageEntity stage : plan.getCourseStudyPlanStages()) {
                if (stage.getCourses() == null) {
                    continue;
                }
                for (CourseEntity course : stage.getCourses()) {
                    if (course.getId().equals(courseId)) {
                        return course;
                    }
                }
            }
        }
        return null;
    }
}
