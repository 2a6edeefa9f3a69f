/*
 * Collects the course detail page's requests. Each goes through the shared model, is bound to this
 * view model by RxLife and is answered on the main thread. Results go out on public LiveData
 * fields that the page observes. Several failures become a BusinessErrorException through error()
 * and are then shown, posted or dropped, depending on the call. requestSendCourseMessage reads the
 * course held in courseDetailSuccessNotifier, so it does nothing until getCoursesDetail has
 * succeeded.
 */
package com.bralatec.module_study.vm;

import androidx.lifecycle.MutableLiveData;

import com.bralatec.lib_base.bean.comment.CommentEntity;
import com.bralatec.lib_base.bean.common.Tuple2;
import com.bralatec.lib_base.bean.payment.CouponEntity;
import com.bralatec.lib_base.bean.study.ChallengeTaskEntity;
import com.bralatec.lib_base.bean.study.CourseEntity;
import com.bralatec.lib_base.bean.study.IPayCourseJoinGroup;
import com.bralatec.lib_base.bean.study.OrderPrepareEntity;
import com.bralatec.lib_base.bean.user.CustomServiceEntity;
import com.bralatec.lib_base.event.CommonEventHelper;
import com.bralatec.lib_base.event.entity.CourseCartEventObj;
import com.bralatec.lib_base.net.NetCallback;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.net.error.ErrorHandler;
import com.bralatec.lib_base.net.error.ExceptionHandel;
import com.bralatec.lib_base.vm.BaseRequestViewModel;
import com.rxjava.rxlife.RxLife;

import java.util.Collections;
import java.util.List;

/**
 * The course detail page's model: the course, its like, wish-list and order, comments, coupons,
 * customer service, the course group, the challenge task and the recommended courses.
 */
public class CoursesDetailModel extends BaseRequestViewModel {
    public final MutableLiveData<CourseEntity> courseDetailSuccessNotifier = new MutableLiveData<>();
    /** The failure's code and message, "404: ..." for a course that is gone. */
    public final MutableLiveData<String> courseDetailFailureNotifier = new MutableLiveData<>();
    public final MutableLiveData<Boolean> likesStatusSuccess = new MutableLiveData<>();
    public final MutableLiveData<OrderPrepareEntity> orderPrepareSuccessNotifier = new MutableLiveData<>();
    public final MutableLiveData<IPayCourseJoinGroup> joinGroupInfoSuccess = new MutableLiveData<>();
    public final MutableLiveData<String> joinGroupInfoFail = new MutableLiveData<>();
    public final MutableLiveData<ChallengeTaskEntity> challengeTaskInfoSuccess = new MutableLiveData<>();
    public final MutableLiveData<List<CouponEntity>> availableCoupons = new MutableLiveData<>();
    public final MutableLiveData<Boolean> adMessageSenderNotifier = new MutableLiveData<>();
    public final MutableLiveData<CustomServiceEntity> customerServiceSuccessNotifier = new MutableLiveData<>();
    public final MutableLiveData<Tuple2<CommentEntity, BusinessErrorException>> commentNotifier = new MutableLiveData<>();
    public final MutableLiveData<List<CourseEntity>> recommendedCoursesNotifier = new MutableLiveData<>();
    public final MutableLiveData<Throwable> recommendCoursesFailureNotifier = new MutableLiveData<>();

    /**
     * Turns any Throwable into the app's BusinessErrorException, so callers can read a code and a
     * message.
     */
    private static BusinessErrorException error(Throwable e) {
        return ExceptionHandel.handleException(e);
    }

    public void getCoursesDetail(String courseId) {
        getModel().getCourseDetail(courseId)
                .to(RxLife.toMain(this))
                .subscribe(courseDetailSuccessNotifier::setValue, e -> {
                    // Only the joined text reaches the page; the exception object itself is not
                    // kept.
                    BusinessErrorException be = error(e);
                    courseDetailFailureNotifier.setValue(be.getCode() + ": " + be.getMessage());
                });
    }

    /** A challenge task of the user's, or null when there is none. */
    public void getCourseChallengeTaskInfo() {
        // A failed request also posts null, so an observer sees an error the same way as an answer
        // with no task.
        getModel().getCourseChallengeTask()
                .to(RxLife.toMain(this))
                .subscribe(challengeTaskInfoSuccess::setValue, e -> challengeTaskInfoSuccess.setValue(null));
    }

    public void postStarCourse(boolean like, String courseId, String subject) {
        // The course id is sent as a one-element list. On success the notifier gets the asked-for
        // state like, not a value read back from the server.
        getModel().doLikeOrCancel(like, Collections.singletonList(courseId), subject)
                .to(RxLife.toMain(this))
                .subscribe(o -> likesStatusSuccess.setValue(like), e -> ErrorHandler.showErrorMessage(error(e)));
    }

    /** An order of the one course to look at; a refusal (already bought) is shown. */
    public void prepareCourseOrder(String couponId, String courseId, int sourcePage, String sourceId) {
        // Success hands the prepared order to orderPrepareSuccessNotifier. A failure only shows
        // its message, so no notifier fires.
        getModel().prepareCourseOrder(Collections.singletonList(courseId))
                .to(RxLife.toMain(this))
                .subscribe(orderPrepareSuccessNotifier::setValue, e -> ErrorHandler.showErrorMessage(error(e)));
    }

    public void getNeedJoinGroupInfo(String courseId) {
        // The empty string fills the order-id slot, so the lookup carries only the course id;
        // MyCoursesModel passes an order id in the same slot.
        getModel().getCourseJoinGroup(courseId, "")
                .to(RxLife.toMain(this))
                .subscribe(joinGroupInfoSuccess::setValue, e -> joinGroupInfoFail.setValue(error(e).getMessage()));
    }

    public void setStationPopTimesToService(int groupType, String id) {
        // Only a report to the server: a null id is sent as "", and both success and failure are
        // ignored.
        getModel().countJoinGroupPop(groupType, id == null ? "" : id)
                .to(RxLife.toMain(this))
                .subscribe(o -> { }, e -> { });
    }

    public void getAvailableCoupons(float price, String courseId) {
        // A failure posts null, so observers have to treat null as "no coupons".
        getModel().getOrderCoupons(price, courseId)
                .to(RxLife.toMain(this))
                .subscribe(availableCoupons::setValue, e -> availableCoupons.setValue(null));
    }

    /** The course's group sends the user its message once. */
    public void requestSendCourseMessage() {
        // Reads the course cached by a successful getCoursesDetail; when none is loaded yet,
        // nothing is sent.
        String courseId = courseDetailSuccessNotifier.getValue() == null ? null : courseDetailSuccessNotifier.getValue().getId();
        if (courseId == null) {
            return;
        }
        // A failure is dropped, so adMessageSenderNotifier only ever receives the server's answer.
        getModel().sendCourseAdMessage(courseId)
                .to(RxLife.toMain(this))
                .subscribe(adMessageSenderNotifier::setValue, e -> { });
    }

    /**
     * Puts the course in the wish list or takes it out; the callback gets whether it is in now,
     * and pages showing the list hear of it.
     */
    public void addOrRemoveCourseToCart(String courseId, boolean add, NetCallback<Boolean> callback) {
        (add ? getModel().addCourseCart(courseId) : getModel().removeCourseCart(Collections.singletonList(courseId)))
                .to(RxLife.toMain(this))
                .subscribe(cart -> {
                    // The event carries the whole cart list the server returned, with its size as
                    // the count, so listeners get the new cart and not just the change.
                    CourseCartEventObj event = new CourseCartEventObj();
                    event.cartCourseEntities = cart;
                    event.cartCourseCount = cart.size();
                    event.changedCourseIds = Collections.singletonList(courseId);
                    event.courseAdded = add;
                    // The broadcast is posted before the caller's callback is invoked.
                    CommonEventHelper.postCourseCartChanged(event);
                    callback.onSuccess(add);
                }, e -> {
                    // The message is shown here and also passed to the callback, so callers need
                    // not show it again.
                    ErrorHandler.showErrorMessage(error(e));
                    callback.onErr(error(e));
                });
    }

    public void getCourseCustomer() {
        getModel().fetchCourseCustomer()
                .to(RxLife.toMain(this))
                .subscribe(customerServiceSuccessNotifier::setValue, e -> ErrorHandler.showErrorMessage(error(e)));
    }

    public void addComment(String courseId, String content, List<Long> atUserIds) {
        // The comment is always filed under the subject "COURSE". On failure the message is shown
        // and a Tuple2 with a null comment and the error is posted, so observers check the first
        // slot.
        getModel().addComment("COURSE", courseId, content)
                .to(RxLife.toMain(this))
                .subscribe(c -> commentNotifier.setValue(new Tuple2<>(c, null)), e -> {
                    BusinessErrorException be = error(e);
                    ErrorHandler.showErrorMessage(be);
                    commentNotifier.setValue(new Tuple2<>(null, be));
                });
    }

    public void getRecommendedCourses(String courseId, int page, int size) {
        // Unlike the other calls, the failure field gets the raw Throwable rather than a converted
        // BusinessErrorException.
        getModel().getRecommendedCourses(courseId, page, size)
                .to(RxLife.toMain(this))
                .subscribe(recommendedCoursesNotifier::setValue, recommendCoursesFailureNotifier::setValue);
    }
}
