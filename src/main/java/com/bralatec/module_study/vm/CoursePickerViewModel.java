package com.bralatec.module_study.vm;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.bean.common.Tuple5;
import com.bralatec.lib_base.bean.study.CourseEntity;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.vm.BaseRequestViewModel;
import com.bralatec.lib_base.vm.PagedArgsWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Courses to pick from, a category at a time and a page (from 0) at a time; the loaded courses of
 * each category are kept, so a page shared by several pickers shows them at once. Also adds a
 * picked course to a study room.
 */
public class CoursePickerViewModel extends BaseRequestViewModel {

    private static final int PAGE_SIZE = 20;
    private static final String TAG_CATEGORY = "tag_picker_category_";
    private static final String TAG_ADD_ROOM_COURSE = "tag_add_room_course";

    private final Map<String, List<CourseEntity>> loaded = new HashMap<>();
    private final Map<String, Integer> pages = new HashMap<>();

    /** The courses loaded so far for the category; null before the first page arrives. */
    public List<CourseEntity> getCategoryCourses(String categoryId) {
        return loaded.get(categoryId);
    }

    /** The last page loaded for the category; -1 before the first. */
    public int getCategoryCoursesPage(String categoryId) {
        Integer page = pages.get(categoryId);
        return page == null ? -1 : page;
    }

    public void observeCategoryCourses(String categoryId, LifecycleOwner owner,
                                       Observer<Tuple5<Object, Boolean, PagedArgsWrapper<String>, List<CourseEntity>, BusinessErrorException>> observer) {
        observe(TAG_CATEGORY + categoryId, owner, observer);
    }

    /** A refresh loads page 0 again; otherwise the page after the last one loaded. */
    public void loadCategoryCourses(String categoryId, boolean showLoading, boolean refresh) {
        int page = refresh ? 0 : getCategoryCoursesPage(categoryId) + 1;
        PagedArgsWrapper<String> args = new PagedArgsWrapper<>(categoryId, page, refresh && loaded.containsKey(categoryId));
        requestOrLoadData(Injection.INSTANCE.getDataRepository().getCategoryCourses(categoryId, page, PAGE_SIZE)
                        .doOnNext(courses -> {
                            List<CourseEntity> all = page == 0 ? new ArrayList<>() : new ArrayList<>(loaded.getOrDefault(categoryId, new ArrayList<>()));
                            all.addAll(courses);
                            loaded.put(categoryId, all);
                            pages.put(categoryId, page);
                        }),
                showLoading, TAG_CATEGORY + categoryId, page, args, true, false, null, false, null);
    }

    public void observeAddRoomCourseRequest(LifecycleOwner owner,
                                            Observer<Tuple5<Object, Boolean, Object, Object, BusinessErrorException>> observer) {
        observe(TAG_ADD_ROOM_COURSE, owner, observer);
    }

    public void postAddRoomCourseRequest(boolean showLoading, String roomId, String courseId) {
        requestOrLoadData(Injection.INSTANCE.getDataRepository().addStudyRoomCourse(roomId, courseId), showLoading,
                TAG_ADD_ROOM_COURSE, 0, courseId, true, false, null, false, null);
    }
}
