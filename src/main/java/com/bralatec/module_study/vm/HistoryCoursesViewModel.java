/*
 * Pages through the courses the user has looked at using the base class's loadPagedDataAuto under
 * one tag, with MyStudyingViewModel's page size. The list loaded so far is read back from the base
 * class's data under that same tag.
 */
package com.bralatec.module_study.vm;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.bean.common.Tuple5;
import com.bralatec.lib_base.bean.study.CourseEntity;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.vm.BaseRequestViewModel;
import com.bralatec.lib_base.vm.PagedArgsWrapperExt;

import java.util.List;

/**
 * The courses the user looked at, most recent first, a page at a time.
 */
public class HistoryCoursesViewModel extends BaseRequestViewModel {
    private static final String TAG_HISTORY = "tag_history_courses";

    @SuppressWarnings("unchecked")
    public List<CourseEntity> getHistoryCourses() {
        // The cast is unchecked; it holds as long as loadHistoryCourses is the only thing filling
        // TAG_HISTORY.
        return (List<CourseEntity>) getCurrentData(TAG_HISTORY);
    }

    public void observeLoadHistoryCourses(LifecycleOwner owner, Observer<Tuple5<String, Boolean, PagedArgsWrapperExt<Object>, List<CourseEntity>, BusinessErrorException>> callback) {
        // This owner's earlier observers are removed first, so repeated calls leave a single
        // observer for the owner.
        removeObservers(TAG_HISTORY, owner);
        observe(TAG_HISTORY, owner, callback);
    }

    /** refresh asks for the first page again; otherwise the next page is added. */
    public void loadHistoryCourses(boolean refresh, LifecycleOwner owner, Observer<Tuple5<String, Boolean, PagedArgsWrapperExt<Object>, List<CourseEntity>, BusinessErrorException>> callback) {
        // A null callback keeps whatever observers are already registered.
        if (callback != null) {
            observeLoadHistoryCourses(owner, callback);
        }
        this.<CourseEntity>loadPagedDataAuto((tag, page, args) -> Injection.INSTANCE.getDataRepository().getHistoryCourses(page, MyStudyingViewModel.PAGE_SIZE),
                false, TAG_HISTORY, 0, null, refresh, null, 0, MyStudyingViewModel.PAGE_SIZE, true, null, true, null);
    }
}
