package com.bralatec.module_study.vm;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.bean.common.Tuple5;
import com.bralatec.lib_base.bean.qa.StudyGuideQAEntity;
import com.bralatec.lib_base.bean.study.StudyTargetEntity;
import com.bralatec.lib_base.bean.study.TargetStudyPlanEntity;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.vm.BaseRequestViewModel;

import java.util.List;

/**
 * The study assistant's data: its questions, the study targets and each target's course plan.
 * Each load answers the owner's callback; a later load replaces the owner's earlier callback.
 */
public class StudyQAViewModel extends BaseRequestViewModel {

    private static final String TAG_QA = "tag_study_qa";
    private static final String TAG_STUDY_TARGETS = "tag_study_targets";
    private static final String TAG_TARGET_COURSES = "tag_study_target_courses_";

    /**
     * refresh false answers with the questions already loaded, if any.
     */
    public void loadStudyQAData(boolean loading, boolean refresh, LifecycleOwner owner,
                                Observer<Tuple5<String, Boolean, Object, StudyGuideQAEntity, BusinessErrorException>> callback) {
        observeOnce(TAG_QA, owner, callback);
        requestOrLoadData(Injection.INSTANCE.getDataRepository().getStudyGuideQA(), loading, TAG_QA, 0, null,
                true, !refresh, null, true, null);
    }

    public void loadStudyTargets(boolean loading, LifecycleOwner owner,
                                 Observer<Tuple5<String, Boolean, Object, List<StudyTargetEntity>, BusinessErrorException>> callback) {
        observeOnce(TAG_STUDY_TARGETS, owner, callback);
        requestOrLoadData(Injection.INSTANCE.getDataRepository().getStudyTarget(), loading, TAG_STUDY_TARGETS, 0, null,
                true, true, null, true, null);
    }

    /**
     * Plans are kept per target, so asking again for one target answers from what was loaded.
     */
    public void loadStudyTargetCourses(boolean loading, String targetLabelId, LifecycleOwner owner,
                                       Observer<Tuple5<String, Boolean, Object, TargetStudyPlanEntity, BusinessErrorException>> callback) {
        String tag = TAG_TARGET_COURSES + targetLabelId;
        observeOnce(tag, owner, callback);
        requestOrLoadData(Injection.INSTANCE.getDataRepository().getStudyTargetCourses(targetLabelId), loading, tag, 0,
                targetLabelId, true, true, null, true, null);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void observeOnce(String tag, LifecycleOwner owner, Observer callback) {
        removeObservers(tag, owner);
        observe(tag, owner, callback);
    }
}
