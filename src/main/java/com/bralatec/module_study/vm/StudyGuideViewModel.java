/*
 * Holds the study guide's data as observable values and tagged channels. Most loads subscribe on
 * the main thread through RxLife.toMain, which also ties the subscription to this view model, and
 * then publish to one MutableLiveData. Only the category and recommended-course loads report
 * failures, through their own fail values; the other loads drop errors silently. The studying
 * course and word tasks instead use the base class's tagged request channel. Callers register with
 * observeStudyingCourse or observeWordTasks before calling the matching get method.
 */
package com.bralatec.module_study.vm;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.bralatec.lib_base.bean.app.AppSettingsEntity;
import com.bralatec.lib_base.bean.common.Tuple5;
import com.bralatec.lib_base.bean.label.CommonCategoryEntityV2;
import com.bralatec.lib_base.bean.payment.CouponEntity;
import com.bralatec.lib_base.bean.statistic.StudyStatisticsEntity;
import com.bralatec.lib_base.bean.study.CourseEntity;
import com.bralatec.lib_base.bean.study.ReciteWordTaskEntity;
import com.bralatec.lib_base.bean.study.StudyBannerEntity;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.net.error.ExceptionHandel;
import com.bralatec.lib_base.vm.ArgsWrapper;
import com.bralatec.lib_base.vm.BaseRequestViewModel;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

/**
 * The study guide's data: course categories, banners, recommended, gold medal and welfare courses,
 * the app settings (module pictures), the user's coupons, study figures, studying course and word
 * task of the day.
 */
public class StudyGuideViewModel extends BaseRequestViewModel {

    /**
     * The success values hold the last loaded result. Only courseCategoryFail and
     * recommendCoursesFail carry errors; the others keep their old value when a load fails.
     */
    private final MutableLiveData<List<CommonCategoryEntityV2>> courseCategorySuccess = new MutableLiveData<>();
    private final MutableLiveData<BusinessErrorException> courseCategoryFail = new MutableLiveData<>();
    private final MutableLiveData<List<StudyBannerEntity>> bannerSuccess = new MutableLiveData<>();
    private final MutableLiveData<List<CourseEntity>> recommendCoursesSuccess = new MutableLiveData<>();
    private final MutableLiveData<BusinessErrorException> recommendCoursesFail = new MutableLiveData<>();
    private final MutableLiveData<List<CourseEntity>> goldMedalCoursesSuccess = new MutableLiveData<>();
    private final MutableLiveData<AppSettingsEntity> appSettingsSuccess = new MutableLiveData<>();
    private final MutableLiveData<List<CouponEntity>> couponEvent = new MutableLiveData<>();
    private final MutableLiveData<List<CourseEntity>> welfareCoursesSuccess = new MutableLiveData<>();
    private final MutableLiveData<StudyStatisticsEntity> studyStatisticSuccess = new MutableLiveData<>();
    /**
     * Tags naming the two base-class channels. Observers and requests must use the same tag to
     * meet.
     */
    private final String mTagStudyingCourse = "tag_studying_course";
    private final String mTagWordTasks = "tag_word_tasks";

    public MutableLiveData<List<CommonCategoryEntityV2>> getCourseCategorySuccess() {
        return courseCategorySuccess;
    }

    public MutableLiveData<BusinessErrorException> getCourseCategoryFail() {
        return courseCategoryFail;
    }

    public MutableLiveData<List<StudyBannerEntity>> getBannerSuccess() {
        return bannerSuccess;
    }

    public MutableLiveData<List<CourseEntity>> getRecommendCoursesSuccess() {
        return recommendCoursesSuccess;
    }

    public MutableLiveData<BusinessErrorException> getRecommendCoursesFail() {
        return recommendCoursesFail;
    }

    public MutableLiveData<List<CourseEntity>> getGoldMedalCoursesSuccess() {
        return goldMedalCoursesSuccess;
    }

    public MutableLiveData<AppSettingsEntity> getAppSettingsSuccess() {
        return appSettingsSuccess;
    }

    public MutableLiveData<List<CouponEntity>> getCouponEvent() {
        return couponEvent;
    }

    public MutableLiveData<List<CourseEntity>> getWelfareCoursesSuccess() {
        return welfareCoursesSuccess;
    }

    public MutableLiveData<StudyStatisticsEntity> getStudyStatisticSuccess() {
        return studyStatisticSuccess;
    }

    /**
     * A result whose course list is null is published as an empty list, so observers never receive
     * null from this load.
     */
    public void getWelfareCourses(int page, int size) {
        getModel().getWelfareCourses(page, size)
                .map(benefit -> benefit.getCourses() == null ? new ArrayList<CourseEntity>() : (List<CourseEntity>) benefit.getCourses())
                .to(RxLife.toMain(this))
                .subscribe(welfareCoursesSuccess::setValue, e -> { });
    }

    /**
     * setValue needs the main thread, which toMain provides; errors are ignored.
     */
    public void getStudyStatistic() {
        getModel().getStudyStatistic()
                .to(RxLife.toMain(this))
                .subscribe(studyStatisticSuccess::setValue, e -> { });
    }

    /**
     * Failures pass through ExceptionHandel.handleException before reaching courseCategoryFail, so
     * observers get a BusinessErrorException and not the raw throwable.
     */
    public void getStudyCourseCategory(int page, int size) {
        getModel().getCourseCategoryList(page, size)
                .to(RxLife.toMain(this))
                .subscribe(courseCategorySuccess::setValue, e -> courseCategoryFail.setValue(ExceptionHandel.handleException(e)));
    }

    public void getStudyBanner(int page, int size) {
        getModel().getStudyBanners(page, size)
                .to(RxLife.toMain(this))
                .subscribe(bannerSuccess::setValue, e -> { });
    }

    public void getRecommendCourses(int page, int size) {
        // The first argument is an empty string here; page and size pass through unchanged.
        getModel().getRecommendedCourses("", page, size)
                .to(RxLife.toMain(this))
                .subscribe(recommendCoursesSuccess::setValue, e -> recommendCoursesFail.setValue(ExceptionHandel.handleException(e)));
    }

    public void getGoldMedalCourses() {
        getModel().getGoldMedalCourses()
                .to(RxLife.toMain(this))
                .subscribe(goldMedalCoursesSuccess::setValue, e -> { });
    }

    public void getAppSettings() {
        getModel().getAppSettings()
                .to(RxLife.toMain(this))
                .subscribe(appSettingsSuccess::setValue, e -> { });
    }

    /** The user's coupons of the status (1: not yet used). */
    public void loadCoupons(int status) {
        getModel().getMyCoupons(status)
                .to(RxLife.toMain(this))
                .subscribe(couponEvent::setValue, e -> { });
    }

    public void observeStudyingCourse(LifecycleOwner owner, Observer<Tuple5<String, Boolean, ArgsWrapper<Object>, List<CourseEntity>,
            BusinessErrorException>> callback) {
        // Unlike the owner-specific removal used elsewhere, only the tag is passed here before the
        // new callback is attached.
        removeObservers(mTagStudyingCourse);
        observe(mTagStudyingCourse, owner, callback);
    }

    public void getStudyingCourse() {
        // The call builds its Observable here and requests it at once, with no loading shown
        // (false). The result comes to the studying-course tag, wrapped with null args.
        requestOrLoadData(getModel().getMyStudyingCourses(0, 1), false, mTagStudyingCourse, 0, new ArgsWrapper<>(null, true),
                true, false, null, true, null);
    }

    public void observeWordTasks(LifecycleOwner owner, Observer<Tuple5<String, Boolean, ArgsWrapper<Object>, ReciteWordTaskEntity,
            BusinessErrorException>> callback) {
        removeObservers(mTagWordTasks);
        observe(mTagWordTasks, owner, callback);
    }

    public void getWordTasks() {
        // This call matches getStudyingCourse except for the second-to-last flag, which is false
        // here and true there.
        requestOrLoadData(getModel().getStudyTasksToday(), false, mTagWordTasks, 0, new ArgsWrapper<>(null, true),
                true, false, null, false, null);
    }
}
