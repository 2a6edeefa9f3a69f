/*
 * Loads the courses being studied as a paged list under one fixed tag, and each course's detail
 * under a tag built from its course id, so every course's answer is stored and observed apart.
 * Observers can be registered through their own method or with a load, and both paths go through
 * observeFor. getRecentStudyCourses reads back whatever the paged tag holds now.
 * findCourseInStudyingInRecentStudyCourses searches that same list.
 */
package com.bralatec.module_study.vm;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.bean.common.Tuple5;
import com.bralatec.lib_base.bean.study.CourseEntity;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.vm.ArgsWrapper;
import com.bralatec.lib_base.vm.BaseRequestViewModel;
import com.bralatec.lib_base.vm.PagedArgsWrapperExt;

import java.util.List;

/**
 * The courses the user is studying, a page at a time, most recently studied first, and the detail
 * of one course.
 */
public class MyStudyingViewModel extends BaseRequestViewModel {
    private static final String TAG_RECENT = "tag_recent_study_courses";
    /**
     * Package-visible prefix; the course id is appended, so id "42" gives
     * "tag_studying_course_detail_42".
     */
    static final String TAG_COURSE = "tag_studying_course_detail_";
    /**
     * Sent to the repository as the page size and given to the paged loader as well, so both agree
     * on how many items make a page.
     */
    static final int PAGE_SIZE = 10;

    @SuppressWarnings("unchecked")
    public List<CourseEntity> getRecentStudyCourses() {
        // The cast holds only while this tag stores nothing but the list that
        // loadRecentStudyCourses produces.
        return (List<CourseEntity>) getCurrentData(TAG_RECENT);
    }

    public CourseEntity findCourseInStudyingInRecentStudyCourses(String courseId) {
        List<CourseEntity> courses = getRecentStudyCourses();
        // Gives null when nothing is loaded yet, when the id is null or when no course matches;
        // with duplicate ids the first in list order wins.
        if (courses != null && courseId != null) {
            for (CourseEntity course : courses) {
                if (courseId.equals(course.getId())) {
                    return course;
                }
            }
        }
        return null;
    }

    public void observeLoadRecentStudyCourses(LifecycleOwner owner, Observer<Tuple5<String, Boolean, PagedArgsWrapperExt<Object>, List<CourseEntity>, BusinessErrorException>> callback) {
        observeFor(TAG_RECENT, owner, callback);
    }

    /**
     * refresh asks for the first page again; otherwise the next page is added.
     */
    public void loadRecentStudyCourses(boolean refresh, LifecycleOwner owner, Observer<Tuple5<String, Boolean, PagedArgsWrapperExt<Object>, List<CourseEntity>, BusinessErrorException>> callback) {
        // A null callback leaves the observers already on the tag as they are and only starts the
        // load.
        if (callback != null) {
            observeFor(TAG_RECENT, owner, callback);
        }
        // The lambda ignores the tag and args it is given; the page number comes from the paged
        // loader and is passed to the repository with PAGE_SIZE.
        this.<CourseEntity>loadPagedDataAuto((tag, page, args) -> Injection.INSTANCE.getDataRepository().getMyStudyingCourses(page, PAGE_SIZE),
                false, TAG_RECENT, 0, null, refresh, null, 0, PAGE_SIZE, true, null, true, null);
    }

    public void loadCourseDetail(boolean loading, String courseId, boolean reportLoading, LifecycleOwner owner, Observer<Tuple5<String, Boolean, ArgsWrapper<String>, CourseEntity, BusinessErrorException>> callback) {
        // Each course gets its own tag; a null id is concatenated as "null".
        String tag = TAG_COURSE + courseId;
        if (callback != null) {
            observeFor(tag, owner, callback);
        }
        // courseId and reportLoading travel back in the ArgsWrapper, so an observer can tell which
        // course answered.
        requestDataInternal(Injection.INSTANCE.getDataRepository().getCourseDetail(courseId), loading, tag, 0,
                new ArgsWrapper<>(courseId, reportLoading), true, null, true, null);
    }

    /** Replaces the owner's earlier callback on the tag; with no owner it listens until removed. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void observeFor(String tag, LifecycleOwner owner, Observer callback) {
        if (owner != null) {
            // The removal must come first, since removing after observe would drop the new
            // callback too.
            removeObservers(tag, owner);
            observe(tag, owner, callback);
        } else {
            observeForever(tag, callback);
        }
    }
}
