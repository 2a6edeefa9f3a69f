/*
 * Drives course ordering and payment. Most methods subscribe to one model call through RxLife on
 * the main thread and push the answer to public LiveData fields. The profile and order-preparation
 * loads go through the base class's tag-keyed requestOrLoadData and observers. Several calls take
 * ids such as prepareId, orderId and rechargeOrderId, so they follow the calls whose answers carry
 * those ids; for example, a recharge is created, then its payment data is fetched, then it is
 * confirmed with the same rechargeOrderId. Errors pass through ExceptionHandel: showError also
 * displays the message, while error only converts it.
 */
package com.bralatec.module_study.vm;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.bralatec.lib_base.bean.member.VipCardEntity;
import com.bralatec.lib_base.bean.payment.CouponEntity;
import com.bralatec.lib_base.bean.payment.PingxxPayEntity;
import com.bralatec.lib_base.bean.payment.RechargeOrderEntity;
import com.bralatec.lib_base.bean.payment.UserWalletEntity;
import com.bralatec.lib_base.bean.study.CourseEntity;
import com.bralatec.lib_base.bean.common.Tuple5;
import com.bralatec.lib_base.bean.study.OrderDetailEntity;
import com.bralatec.lib_base.bean.study.OrderPrepareEntity;
import com.bralatec.lib_base.vm.ArgsWrapper;
import com.bralatec.lib_base.bean.study.SimpleCourseOrderCalEntity;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.net.error.ExceptionHandel;
import com.bralatec.lib_base.event.UnPeekLiveData;
import com.bralatec.lib_base.vm.BaseRequestViewModel;
import com.rxjava.rxlife.RxLife;

import java.util.Collections;
import java.util.List;

/**
 * The course order screens' model: the user's profile and wallet; prices, coupons and VIP cards
 * for an order, creating and paying it from the wallet, recharging the wallet through a payment channel, and an order's detail,
 * cancel and delete. The challenge records screen hosts its pages with it.
 */
public class CourseOrderViewModel extends BaseRequestViewModel {

    /**
     * The profile's tag. getMyProfileNotifier hands out the base class's notifier under this tag,
     * so a screen can observe it without passing a callback.
     */
    private static final String TAG_MY_PROFILE = "tag_my_profile";

    public final MutableLiveData<SimpleCourseOrderCalEntity> courseOrderCalSuccess = new MutableLiveData<>();
    public final MutableLiveData<List<CouponEntity>> availableCoupons = new MutableLiveData<>();
    public final MutableLiveData<CouponEntity> persuadeCouponEvent = new MutableLiveData<>();
    public final MutableLiveData<List<VipCardEntity>> vipCardSuccess = new MutableLiveData<>();
    public final MutableLiveData<OrderDetailEntity> createOrderSuccessNotifier = new MutableLiveData<>();
    public final MutableLiveData<BusinessErrorException> createOrderErrorNotifier = new MutableLiveData<>();
    public final MutableLiveData<OrderDetailEntity> courseOrderPaySuccess = new MutableLiveData<>();
    public final MutableLiveData<BusinessErrorException> courseOrderPayFail = new MutableLiveData<>();
    public final MutableLiveData<RechargeOrderEntity> walletRechargeOrderSuccess = new MutableLiveData<>();
    public final MutableLiveData<BusinessErrorException> walletRechargeOrderFail = new MutableLiveData<>();
    public final MutableLiveData<PingxxPayEntity> rechargeMetadataSuccess = new MutableLiveData<>();
    public final MutableLiveData<RechargeOrderEntity> walletRechargeConfirmSuccess = new MutableLiveData<>();
    public final MutableLiveData<String> walletRechargeConfirmFail = new MutableLiveData<>();
    public final MutableLiveData<OrderDetailEntity> courseOrderDetailSuccess = new MutableLiveData<>();
    public final MutableLiveData<String> courseOrderDetailFail = new MutableLiveData<>();
    public final MutableLiveData<String> cancelCourseOrderSuccess = new MutableLiveData<>();
    public final MutableLiveData<String> deleteCourseOrderSuccess = new MutableLiveData<>();
    public final MutableLiveData<String> deleteCourseOrderFail = new MutableLiveData<>();
    public final MutableLiveData<List<CourseEntity>> recommendedCoursesNotifier = new MutableLiveData<>();
    public final MutableLiveData<Throwable> recommendCoursesFailureNotifier = new MutableLiveData<>();
    public final MutableLiveData<List<OrderDetailEntity>> myOrders = new MutableLiveData<>();
    public final MutableLiveData<String> myOrdersFail = new MutableLiveData<>();
    public final MutableLiveData<UserWalletEntity> walletSuccess = new MutableLiveData<>();

    /**
     * Converts any throwable to the app's BusinessErrorException without displaying it; showError
     * does the same and also shows the message.
     */
    private static BusinessErrorException error(Throwable e) {
        return ExceptionHandel.handleException(e);
    }

    /**
     * Typed with Object parts, so observers cast the profile data themselves.
     */
    public UnPeekLiveData<Tuple5<Object, Boolean, Object, Object, BusinessErrorException>> getMyProfileNotifier() {
        return getNotifier(TAG_MY_PROFILE);
    }

    public void loadMyProfile(boolean firstTimeLoading, boolean showLoadingOverlay, boolean forceLoading) {
        // forceLoading is passed negated in the slot the other loads fill with false, so
        // forceLoading true sends false there; the ninth argument is true, as in
        // prepareCoursesOrder.
        requestOrLoadData(getModel().getUserProfile(null, true, null), showLoadingOverlay, TAG_MY_PROFILE, 0, null,
                true, !forceLoading, null, true, null);
    }

    public void getUserWallet() {
        // A failure only passes through handleException and its result is discarded, so
        // walletSuccess keeps its last value.
        getModel().getUserWallet()
                .to(RxLife.toMain(this))
                .subscribe(walletSuccess::setValue, ExceptionHandel::handleException);
    }

    public void calculateOrderPrice(String couponId, String prepareId, int useIntegration) {
        // Delegates with exchangeIntegral false.
        calculateOrderPrice(couponId, prepareId, useIntegration, false);
    }

    /**
     * A failed calculation leaves the prices shown as they were.
     */
    public void calculateOrderPrice(String couponId, String prepareId, int useIntegration, boolean exchangeIntegral) {
        // The converted error is discarded and nothing is posted on failure.
        getModel().calculateCourseOrder(couponId, prepareId, useIntegration, exchangeIntegral)
                .to(RxLife.toMain(this))
                .subscribe(courseOrderCalSuccess::setValue, e -> error(e));
    }

    /**
     * The coupons usable on an order of this amount (for one course when courseId is given).
     */
    public void getAvailableCoupons(float amount, String courseId) {
        // A null courseId becomes "". On failure null is posted, so observers must treat null as
        // having no coupons to show.
        getModel().getOrderCoupons(amount, courseId == null ? "" : courseId)
                .to(RxLife.toMain(this))
                .subscribe(availableCoupons::setValue, e -> availableCoupons.setValue(null));
    }

    /**
     * The coupon offered to a user who gives up paying, if the server has one.
     */
    public void getPersuadeCoupon() {
        // Errors are converted and dropped, so persuadeCouponEvent gets a value only on success.
        getModel().getPersuadeCoupon()
                .to(RxLife.toMain(this))
                .subscribe(persuadeCouponEvent::setValue, e -> error(e));
    }

    public void getVipCardList() {
        // As with the coupon above, only a successful load posts; errors are converted and
        // dropped.
        getModel().getVipCards()
                .to(RxLife.toMain(this))
                .subscribe(vipCardSuccess::setValue, e -> error(e));
    }

    public void createCourseOrder(String courseId, String couponId, String prepareId, int source, int useIntegration) {
        // Delegates with exchangeIntegral false.
        createCourseOrder(courseId, couponId, prepareId, source, useIntegration, false);
    }

    public void createCourseOrder(String courseId, String couponId, String prepareId, int source, int useIntegration,
                                  boolean exchangeIntegral) {
        // Errors go through showError, so the message is displayed and the exception is also
        // posted to createOrderErrorNotifier.
        getModel().createCourseOrder(courseId, couponId, prepareId, source, useIntegration, exchangeIntegral)
                .to(RxLife.toMain(this))
                .subscribe(createOrderSuccessNotifier::setValue, e -> createOrderErrorNotifier.setValue(showError(e)));
    }

    public void createVipCardOrder(String vipCardId, int source, List<String> courseIds) {
        // Shares both notifiers with course orders, so an observer cannot tell which create call
        // an answer came from.
        getModel().createVipCardOrder(vipCardId, source, courseIds)
                .to(RxLife.toMain(this))
                .subscribe(createOrderSuccessNotifier::setValue, e -> createOrderErrorNotifier.setValue(showError(e)));
    }

    public void courseOrderWalletPay(String orderId, List<String> courseIds) {
        // Delegates with payWay 0; the overload below names 11 as the points-only case.
        courseOrderWalletPay(orderId, courseIds, 0);
    }

    /**
     * Pays a created order from the wallet; payWay 11 pays a points-only order with points.
     */
    public void courseOrderWalletPay(String orderId, List<String> courseIds, int payWay) {
        // Failures are converted but not displayed, unlike order creation, so showing
        // courseOrderPayFail is left to the screen.
        getModel().payCourseOrder(orderId, courseIds, payWay)
                .to(RxLife.toMain(this))
                .subscribe(courseOrderPaySuccess::setValue, e -> courseOrderPayFail.setValue(error(e)));
    }

    /**
     * A recharge order of the given amount through a channel (1 WeChat, 2 Alipay); type tells what
     * the recharge is for.
     */
    public void postRechargeOrderArbitrary(int payWay, String amount, int type) {
        // Uses showError, so a failure displays its message as well as reaching
        // walletRechargeOrderFail.
        getModel().createRechargeOrder(payWay, amount, type)
                .to(RxLife.toMain(this))
                .subscribe(walletRechargeOrderSuccess::setValue, e -> walletRechargeOrderFail.setValue(showError(e)));
    }

    /**
     * What the channel needs to pay the recharge order; null when it could not be had.
     */
    public void getRechargeMetadata(String rechargeOrderId, String orderId, int payWay) {
        // A null orderId is sent as "". rechargeMetadataSuccess carries both outcomes, with null
        // meaning failure.
        getModel().getRechargePayment(rechargeOrderId, orderId == null ? "" : orderId, payWay)
                .to(RxLife.toMain(this))
                .subscribe(rechargeMetadataSuccess::setValue, e -> rechargeMetadataSuccess.setValue(null));
    }

    /**
     * Asks the server whether the recharge was paid.
     */
    public void walletRechargeConfirm(String rechargeOrderId, int payWay) {
        // On failure only the message text is posted, not the exception.
        getModel().confirmRechargeOrder(rechargeOrderId, payWay)
                .to(RxLife.toMain(this))
                .subscribe(walletRechargeConfirmSuccess::setValue, e -> walletRechargeConfirmFail.setValue(error(e).getMessage()));
    }

    public void getCourseOrderDetail(String orderId) {
        // Like the confirm call, failure posts just the converted message to
        // courseOrderDetailFail.
        getModel().getCourseOrderDetail(orderId)
                .to(RxLife.toMain(this))
                .subscribe(courseOrderDetailSuccess::setValue, e -> courseOrderDetailFail.setValue(error(e).getMessage()));
    }

    public void cancelCourseOrder(String orderId, String reason) {
        // Success posts the orderId passed in, not the server's answer; failure only displays the
        // message.
        getModel().cancelCourseOrder(orderId, reason)
                .to(RxLife.toMain(this))
                .subscribe(o -> cancelCourseOrderSuccess.setValue(orderId), e -> showError(e));
    }

    public void deleteCourseOrder(String orderId, String reason) {
        // As with cancel, success reports the given orderId; failure posts the message instead of
        // displaying it.
        getModel().deleteCourseOrder(orderId, reason)
                .to(RxLife.toMain(this))
                .subscribe(o -> deleteCourseOrderSuccess.setValue(orderId), e -> deleteCourseOrderFail.setValue(error(e).getMessage()));
    }

    public void getRecommendedCourses(String courseId, int page, int size) {
        // The raw Throwable, not a converted error, reaches recommendCoursesFailureNotifier.
        getModel().getRecommendedCourses(courseId, page, size)
                .to(RxLife.toMain(this))
                .subscribe(recommendedCoursesNotifier::setValue, recommendCoursesFailureNotifier::setValue);
    }

    /**
     * The user's orders, newest first.
     */
    public void getMyOrders() {
        getModel().getCourseOrders()
                .to(RxLife.toMain(this))
                .subscribe(myOrders::setValue, e -> myOrdersFail.setValue(error(e).getMessage()));
    }

    public void prepareCoursesOrder(String courseId, int source, boolean showLoading, LifecycleOwner owner,
                                    Observer<Tuple5<String, Boolean, ArgsWrapper<List<String>>, OrderPrepareEntity, BusinessErrorException>> callback) {
        // Wraps the single id in an immutable one-item list, so the ArgsWrapper an observer gets
        // holds a list even for one course.
        prepareCoursesOrder(Collections.singletonList(courseId), source, showLoading, owner, callback);
    }

    /**
     * Prepares an order of the courses and answers the owner's callback (a later call replaces it).
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void prepareCoursesOrder(List<String> courseIds, int source, boolean showLoading, LifecycleOwner owner,
                                    Observer<Tuple5<String, Boolean, ArgsWrapper<List<String>>, OrderPrepareEntity, BusinessErrorException>> callback) {
        // The tag is fixed, so preparations from every caller share one channel. Removing the
        // owner's observers first keeps one callback per owner.
        String tag = "tag_prepare_courses_order";
        removeObservers(tag, owner);
        observe(tag, owner, (Observer) callback);
        // The course ids go back in the ArgsWrapper, so the callback can tell which courses the
        // prepared order is for.
        requestOrLoadData(getModel().prepareCourseOrder(courseIds), showLoading, tag, 0, new ArgsWrapper<>(courseIds),
                true, false, null, true, null);
    }

    /**
     * Converts the error, displays it through ErrorHandler, and returns the same exception so
     * callers can also post it to a notifier.
     */
    protected static BusinessErrorException showError(Throwable e) {
        BusinessErrorException be = error(e);
        com.bralatec.lib_base.net.error.ErrorHandler.showErrorMessage(be);
        return be;
    }
}
