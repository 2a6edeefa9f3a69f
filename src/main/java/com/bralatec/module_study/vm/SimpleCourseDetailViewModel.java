/*
 * Adds course ads, cached chapter lists and play-progress upload to the shared course view model.
 * Ads are stored per course in a map and also announced through a notifier that carries the course
 * id, so getCourseAd returns null until a load for that course succeeds. Chapter loading checks
 * CoursePeriodCacheHelper first and goes to the network only on a miss, then stores the fetched
 * list back into that cache. Ad and chapter calls are bound with RxLife to this view model and
 * delivered on the main thread.
 */
package com.bralatec.module_study.vm;

import com.rxjava.rxlife.RxLife;
import com.bralatec.lib_base.bean.common.Tuple2;
import com.bralatec.lib_base.bean.study.CourseAdContainerEntity;
import com.bralatec.lib_base.bean.study.CoursePeriodEntity;
import com.bralatec.lib_base.bean.study.CourseStudyRecordEntity;
import com.bralatec.lib_base.event.UnPeekLiveData;
import com.bralatec.lib_base.helper.UserProfileUtils;
import com.bralatec.lib_base.logger.LoggerHelper;
import com.bralatec.lib_base.net.NetCallback;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.module_study.helper.CoursePeriodCacheHelper;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function4;

public class SimpleCourseDetailViewModel extends CommonCourseViewModelV2 {

    /**
     * Filled only by successful loadCourseAd calls; a later load for the same course replaces the
     * earlier entry.
     */
    private Map<String, CourseAdContainerEntity> courseAds = new HashMap<>();

    public UnPeekLiveData<Tuple2<String, CourseAdContainerEntity>> courseAdNotifier = new UnPeekLiveData<>();

    public UnPeekLiveData<List<CoursePeriodEntity>> coursePeriodsSuccessNotifier = new UnPeekLiveData<>();

    public UnPeekLiveData<BusinessErrorException> coursePeriodsFailureNotifier = new UnPeekLiveData<>();

    public CourseAdContainerEntity getCourseAd(String courseId) {
        return courseAds.get(courseId);
    }

    public void loadCourseAd(String courseId, String from) {
        getModel().getCourseAd(courseId, from)
                .to(RxLife.toMain(this))
                .subscribe(new NetCallback<CourseAdContainerEntity>() {
                    @Override
                    public void onSuccess(CourseAdContainerEntity e) {
                        courseAds.put(courseId, e);
                        // The pair carries the course id so observers handling several courses can
                        // tell which ad arrived.
                        courseAdNotifier.postValue(new Tuple2<>(courseId, e));
                    }

                    @Override
                    public void onErr(BusinessErrorException error) {
                        super.onErr(error);
                    }
                });
    }

    public void loadCourseChapters(String courseId, int fromPage) {
        List<CoursePeriodEntity> list = CoursePeriodCacheHelper.findCache(courseId);
        // An empty cached list counts as a miss, so the chapters are fetched again rather than
        // showing nothing.
        if (list != null && !list.isEmpty()) {
            coursePeriodsSuccessNotifier.postValue(list);
            return;
        }

        getModel().getCoursePeriods(courseId, fromPage).to(RxLife.toMain(this)).subscribe(new NetCallback<List<CoursePeriodEntity>>() {
            @Override
            public void onSuccess(List<CoursePeriodEntity> data) {
                // Observers are notified before the list is cached; a failed fetch caches nothing,
                // so the next call goes to the network again.
                coursePeriodsSuccessNotifier.postValue(data);
                CoursePeriodCacheHelper.cache(courseId, data);
            }

            @Override
            public void onErr(BusinessErrorException e) {
                LoggerHelper.INSTANCE.log("Course", "fetch course chapters error ", e);
                LoggerHelper.INSTANCE.reportCrash(e);
                coursePeriodsFailureNotifier.postValue(e);
            }
        });
    }

    public void uploadCoursePLayingProgress(String periodId, String playRecordId, long process, long duration) {

        String userIdString = UserProfileUtils.getUserIdString();

        // Built by plain concatenation: period "p1" and record "r2" give
        // "tag_upload_progressp1r2", so each period and record pair gets its own tag.
        final String tag = "tag_upload_progress" + periodId + playRecordId;

        // A missing user id is sent as an empty string instead of null; the callback returns true
        // for every response and reads none of its arguments.
        requestOrLoadData(getModel().uploadCourseProcess(periodId, playRecordId, process, duration, userIdString == null ? "" : userIdString), false, tag, 0, null, false, false, new Function4<Object, Integer, Object, CourseStudyRecordEntity, Boolean>() {

            @Override
            public Boolean invoke(Object tag, Integer page, Object args, CourseStudyRecordEntity data) {
                return true;
            }
        }, false, null);
    }

    @Override
    protected Observable onCreateRequestObservable(Object tag, Object args) {
        return null;
    }

    @Override
    protected boolean shouldSaveState() {
        return false;
    }
}
