/*
 * Loads the camp's labels under one fixed tag, and each label's courses under a tag built from the
 * label id. Courses for different labels are therefore cached, cancelled and cleared separately.
 * Each load first swaps in the caller's callback through observeOnce and then starts the request,
 * so the callback is in place before the request begins.
 */
package com.bralatec.module_study.vm;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bralatec.lib_base.bean.common.Tuple5;
import com.bralatec.lib_base.bean.oral.OralCampCourseEntity;
import com.bralatec.lib_base.bean.oral.OralCampLabelEntity;
import com.bralatec.lib_base.net.error.BusinessErrorException;

import java.util.List;

/**
 * The oral training camp: its groups and each group's courses (kept per group), and orders of
 * them. Each load answers the owner's callback; a later load replaces the owner's earlier one.
 */
public class OralCampViewModel extends CourseOrderViewModel {

    private static final String TAG_LABELS = "tag_oral_camp_labels";
    private static final String TAG_COURSES = "tag_oral_camp_courses_";

    public void loadCampLabels(boolean showLoading, boolean cancelPrevious, LifecycleOwner owner,
                               Observer<Tuple5<Object, Boolean, Object, List<OralCampLabelEntity>, BusinessErrorException>> callback) {
        observeOnce(TAG_LABELS, owner, callback);
        // The labels request takes no arguments, so one tag holds the only copy.
        requestOrLoadData(getModel().getOralCampLabels(), showLoading, TAG_LABELS, 0, null, cancelPrevious, false, null, true, null);
    }

    @SuppressWarnings("unchecked")
    public List<OralCampCourseEntity> getCoursesForLabel(String labelId) {
        // Reads the cached courses for one label; a null label id builds the tag with "null".
        return (List<OralCampCourseEntity>) getCurrentData(TAG_COURSES + labelId);
    }

    public void clearCoursesForLabel(String labelId) {
        // Clearing and cancelling act on one label's tag only; other labels keep their data and
        // requests.
        clearCacheData(TAG_COURSES + labelId);
    }

    public void cancelLoadCoursesForLabel(String labelId) {
        cancelRequest(TAG_COURSES + labelId);
    }

    public void loadCoursesForLabel(boolean showLoading, boolean cancelPrevious, String labelId, LifecycleOwner owner,
                                    Observer<Tuple5<Object, Boolean, Object, List<OralCampCourseEntity>, BusinessErrorException>> callback) {
        observeOnce(TAG_COURSES + labelId, owner, callback);
        // labelId is passed as the args, so an answer says which label it belongs to.
        requestOrLoadData(getModel().getOralCampCourses(labelId), showLoading, TAG_COURSES + labelId, 0, labelId,
                cancelPrevious, false, null, true, null);
    }

    public void loadCoursesForLabelV2(boolean showLoading, boolean cancelPrevious, String labelId, LifecycleOwner owner,
                                      Observer<Tuple5<Object, Boolean, Object, List<OralCampCourseEntity>, BusinessErrorException>> callback) {
        // Behaves the same as loadCoursesForLabel.
        loadCoursesForLabel(showLoading, cancelPrevious, labelId, owner, callback);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void observeOnce(String tag, LifecycleOwner owner, Observer callback) {
        // Dropping the owner's earlier observers keeps one callback per owner per tag.
        removeObservers(tag, owner);
        observe(tag, owner, callback);
    }
}
