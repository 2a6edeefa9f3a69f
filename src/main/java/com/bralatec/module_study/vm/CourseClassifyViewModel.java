/*
 * Loads course categories and the courses under them. Each request subscribes through RxLife on
 * the main thread and goes straight to its own pair of success and failure LiveData fields. The
 * two category course loads wrap their result in a Pair with the categoryId that was requested. An
 * observer can use that id to ignore answers for a category it no longer shows, since each call
 * subscribes on its own and answers for different categories can arrive in any order.
 */
package com.bralatec.module_study.vm;

import androidx.lifecycle.MutableLiveData;

import com.bralatec.lib_base.bean.label.CommonCategoryEntityV2;
import com.bralatec.lib_base.bean.study.CategoryCourseEntity;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.net.error.ExceptionHandel;
import com.bralatec.lib_base.vm.BaseRequestViewModel;
import com.rxjava.rxlife.RxLife;

import java.util.List;

import kotlin.Pair;

/**
 * The course category screens' model: the categories, a page of a sub-category's courses, a
 * first category's courses grouped by sub-category, and the major/quick courses. Course answers
 * carry the category they were asked for.
 */
public class CourseClassifyViewModel extends BaseRequestViewModel {

    /**
     * Kept private, unlike the other fields, and read through getCourseCategorySuccessNotifier.
     */
    private final MutableLiveData<List<CommonCategoryEntityV2>> courseCategorySuccessNotifier = new MutableLiveData<>();
    public final MutableLiveData<BusinessErrorException> courseCategoryFailureNotifier = new MutableLiveData<>();
    /**
     * Pairs the requested sub-category id with the page. The page is typed Object, so observers
     * cast it to the list type they expect.
     */
    public final MutableLiveData<Pair<String, Object>> coursesSuccessNotifier = new MutableLiveData<>();
    public final MutableLiveData<BusinessErrorException> coursesFailureNotifier = new MutableLiveData<>();
    public final MutableLiveData<Pair<String, List<CategoryCourseEntity>>> categoryCourseSuccessNotifier = new MutableLiveData<>();
    public final MutableLiveData<BusinessErrorException> categoryCourseFailureNotifier = new MutableLiveData<>();
    public final MutableLiveData<List<CategoryCourseEntity>> majorCourseSuccessNotifier = new MutableLiveData<>();
    public final MutableLiveData<BusinessErrorException> majorCourseErrorNotifier = new MutableLiveData<>();

    public MutableLiveData<List<CommonCategoryEntityV2>> getCourseCategorySuccessNotifier() {
        return courseCategorySuccessNotifier;
    }

    public void loadCourseCategory(int page, int size) {
        getModel().getCourseCategoryList(page, size)
                .to(RxLife.toMain(this))
                .subscribe(courseCategorySuccessNotifier::setValue,
                        e -> courseCategoryFailureNotifier.setValue(ExceptionHandel.handleException(e)));
    }

    public void loadAllCourseCategory() {
        // A single request for page 0 with size 100; categories beyond what that page holds are
        // not fetched.
        loadCourseCategory(0, 100);
    }

    public void loadSecondCategoryCourses(String categoryId, int page, int size) {
        // categoryId is captured from the call, so each answer is labelled with the category it
        // was for, even when several pages are in flight.
        getModel().getCategoryCoursePage(categoryId, page, size)
                .to(RxLife.toMain(this))
                .subscribe(list -> coursesSuccessNotifier.setValue(new Pair<>(categoryId, list)),
                        e -> coursesFailureNotifier.setValue(ExceptionHandel.handleException(e)));
    }

    public void loadAllFirstCategoryCourses(String categoryId) {
        // Grouped courses of a first-level category go to categoryCourseSuccessNotifier, a channel
        // separate from the paged sub-category loads.
        getModel().getGroupedCategoryCourses(categoryId)
                .to(RxLife.toMain(this))
                .subscribe(list -> categoryCourseSuccessNotifier.setValue(new Pair<>(categoryId, list)),
                        e -> categoryCourseFailureNotifier.setValue(ExceptionHandel.handleException(e)));
    }

    public void getMajorCourses() {
        // Takes no argument and uses no Pair: the list goes straight to
        // majorCourseSuccessNotifier.
        getModel().getMajorCourses()
                .to(RxLife.toMain(this))
                .subscribe(majorCourseSuccessNotifier::setValue,
                        e -> majorCourseErrorNotifier.setValue(ExceptionHandel.handleException(e)));
    }
}
