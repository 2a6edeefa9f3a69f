/*
 * Extends CourseOrderViewModel and exposes its wallet, VIP card, order and payment LiveData
 * through getters, adding its own fields for the plan flow. Study targets load through the base
 * requestDataInternal under TAG_STUDY_TARGET, while the other calls go straight to the shared
 * model under RxLife. Pricing, coupon lookup and order creation each first prepare a course order
 * for the chosen course ids. The next call is then chained on that order's prepare id or payable
 * price, so each of them runs two requests in turn.
 */
package com.bralatec.module_study.vm;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.bralatec.lib_base.bean.common.Tuple2;
import com.bralatec.lib_base.bean.common.Tuple3;
import com.bralatec.lib_base.bean.common.Tuple5;
import com.bralatec.lib_base.bean.member.VipCardEntity;
import com.bralatec.lib_base.bean.payment.CouponEntity;
import com.bralatec.lib_base.bean.payment.PingxxPayEntity;
import com.bralatec.lib_base.bean.payment.RechargeOrderEntity;
import com.bralatec.lib_base.bean.payment.UserWalletEntity;
import com.bralatec.lib_base.bean.study.OrderDetailEntity;
import com.bralatec.lib_base.bean.study.SimpleCourseOrderCalEntity;
import com.bralatec.lib_base.bean.study.StudyTargetEntity;
import com.bralatec.lib_base.bean.study.TargetStudyPlanEntity;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.net.error.ExceptionHandel;
import com.bralatec.lib_base.vm.ArgsWrapper;
import com.rxjava.rxlife.RxLife;

import java.util.List;

/**
 * The older study target pages (MyStudyTargetActivityV2, V3): the study targets, a target's plan
 * (answers carry the target and whether the plan is to be reported as shown), prices and usable
 * coupons of the plan's chosen courses, and the plan's order, paid like other course orders.
 */
public class MyStudyTargetViewModel extends CourseOrderViewModel {

    private static final String TAG_STUDY_TARGET = "tag_study_target";

    /**
     * Holds {target id, plan, isExpose}, all echoed from the arguments so observers know which
     * target answered.
     */
    private final MutableLiveData<Tuple3<String, TargetStudyPlanEntity, Boolean>> studyPlanSuccess = new MutableLiveData<>();
    private final MutableLiveData<Tuple3<String, BusinessErrorException, Boolean>> studyPlanFail = new MutableLiveData<>();
    /**
     * Holds {course ids, prices}; the ids travel with the result so observers can tell which
     * selection was priced.
     */
    private final MutableLiveData<Tuple2<List<String>, SimpleCourseOrderCalEntity>> calOrderSuccess = new MutableLiveData<>();
    private final MutableLiveData<List<CouponEntity>> couponsSuccess = new MutableLiveData<>();
    private final MutableLiveData<OrderDetailEntity> createOrderSuccess = new MutableLiveData<>();
    private final MutableLiveData<BusinessErrorException> createOrderFail = new MutableLiveData<>();
    private final MutableLiveData<PingxxPayEntity> payWayChangeSuccess = new MutableLiveData<>();
    private final MutableLiveData<BusinessErrorException> payWayChangeFail = new MutableLiveData<>();

    public void observeStudyTarget(LifecycleOwner owner,
                                   Observer<Tuple5<Object, Boolean, ArgsWrapper<Void>, List<StudyTargetEntity>, BusinessErrorException>> observer) {
        // This owner's earlier observers are removed first, so repeated calls leave only one.
        removeObservers(TAG_STUDY_TARGET, owner);
        observe(TAG_STUDY_TARGET, owner, observer);
    }

    public void loadStudyTarget(boolean showLoading) {
        requestDataInternal(getModel().getStudyTarget(), showLoading, TAG_STUDY_TARGET, 0, new ArgsWrapper<Void>(null, true),
                true, null, true, null);
    }

    /**
     * The plan of a study target (planId is not needed to find it).
     */
    public void getStudyPlanInfo(String planId, String studyTargetId, boolean isExpose) {
        // Only studyTargetId is sent. Success and failure both echo the target id and isExpose.
        getModel().getStudyTargetCourses(studyTargetId)
                .to(RxLife.toMain(this))
                .subscribe(plan -> studyPlanSuccess.setValue(new Tuple3<>(studyTargetId, plan, isExpose)),
                        e -> studyPlanFail.setValue(new Tuple3<>(studyTargetId, ExceptionHandel.handleException(e), isExpose)));
    }

    /**
     * Prices of an order of the chosen courses with the first chosen coupon and points if wanted.
     */
    public void calStudyPlanOrder(String planId, boolean useIntegral, List<String> couponIds, List<String> courseIds) {
        // Only the first coupon id is used, and an empty list sends "". For example, ["c1", "c2"]
        // prices the order with "c1" alone.
        String couponId = couponIds.isEmpty() ? "" : couponIds.get(0);
        // The prepare call runs first, and its prepareId feeds calculateCourseOrder, with points
        // sent as 1 or 0. A failure in either step goes to showError, and no notifier fires.
        getModel().prepareCourseOrder(courseIds)
                .flatMap(p -> getModel().calculateCourseOrder(couponId, p.getPrepareId(), useIntegral ? 1 : 0, false))
                .to(RxLife.toMain(this))
                .subscribe(cal -> calOrderSuccess.setValue(new Tuple2<>(courseIds, cal)), e -> showError(e));
    }

    /**
     * The coupons usable on an order of the chosen courses.
     */
    public void getAvailableCoupons(String planId, List<String> selectedCouponIds, List<String> courseIds) {
        // The prepared order's payable price is parsed as a float; one course passes its id, while
        // several pass "". Failures, including a price that Float.parseFloat cannot read, are only
        // handed to ExceptionHandel.handleException and reach no notifier.
        getModel().prepareCourseOrder(courseIds)
                .flatMap(p -> getModel().getOrderCoupons(Float.parseFloat(p.getPricePayable()), courseIds.size() == 1 ? courseIds.get(0) : ""))
                .to(RxLife.toMain(this))
                .subscribe(couponsSuccess::setValue, ExceptionHandel::handleException);
    }

    public void createStudyPlanOrder(String planId, boolean useIntegral, List<String> couponIds, List<String> courseIds, int source) {
        // Follows the same coupon and point rules as calStudyPlanOrder; createCourseOrder's first
        // argument is always "".
        String couponId = couponIds.isEmpty() ? "" : couponIds.get(0);
        // createOrderFail receives the BusinessErrorException that showError returns for e.
        getModel().prepareCourseOrder(courseIds)
                .flatMap(p -> getModel().createCourseOrder("", couponId, p.getPrepareId(), source, useIntegral ? 1 : 0, false))
                .to(RxLife.toMain(this))
                .subscribe(createOrderSuccess::setValue, e -> createOrderFail.setValue(showError(e)));
    }

    /**
     * What the channel needs to pay the recharge that tops the wallet up for the course order.
     */
    public void courseOrderWalletPayWayChange(String rechargeOrderId, String courseOrderId, int payWay) {
        // Failures reach payWayChangeFail through showError in the same way.
        getModel().getRechargePayment(rechargeOrderId, courseOrderId, payWay)
                .to(RxLife.toMain(this))
                .subscribe(payWayChangeSuccess::setValue, e -> payWayChangeFail.setValue(showError(e)));
    }

    public void courseOrderWalletPayConfirm(String rechargeOrderId, int payWay) {
        // Delegates to the inherited walletRechargeConfirm, whose results come out through
        // getCourseOrderWalletPayConfirmSuccess and getCourseOrderWalletPayConfirmFail.
        walletRechargeConfirm(rechargeOrderId, payWay);
    }

    public MutableLiveData<Tuple3<String, TargetStudyPlanEntity, Boolean>> getStudyPlanSuccess() {
        return studyPlanSuccess;
    }

    public MutableLiveData<Tuple3<String, BusinessErrorException, Boolean>> getStudyPlanFail() {
        return studyPlanFail;
    }

    /**
     * The getters from here on expose both this class's fields and inherited ones, such as
     * walletSuccess and vipCardSuccess, under the names the pages call.
     */
    public MutableLiveData<UserWalletEntity> getWalletSuccess() {
        return walletSuccess;
    }

    public MutableLiveData<List<CouponEntity>> getCouponsSuccess() {
        return couponsSuccess;
    }

    public MutableLiveData<List<VipCardEntity>> getVipCardSuccess() {
        return vipCardSuccess;
    }

    public MutableLiveData<Tuple2<List<String>, SimpleCourseOrderCalEntity>> getCalOrderSuccess() {
        return calOrderSuccess;
    }

    /**
     * There are two order-creation getters: this one returns the inherited
     * createOrderSuccessNotifier, while getCreateOrderSuccess returns this class's
     * createOrderSuccess, which createStudyPlanOrder fills. They are different LiveData objects.
     */
    public MutableLiveData<OrderDetailEntity> getCreateOrderSuccessNotifier() {
        return createOrderSuccessNotifier;
    }

    public MutableLiveData<OrderDetailEntity> getCreateOrderSuccess() {
        return createOrderSuccess;
    }

    public MutableLiveData<BusinessErrorException> getCreateOrderFail() {
        return createOrderFail;
    }

    public MutableLiveData<OrderDetailEntity> getCourseOrderPaySuccess() {
        return courseOrderPaySuccess;
    }

    public MutableLiveData<BusinessErrorException> getCourseOrderPayFail() {
        return courseOrderPayFail;
    }

    /**
     * These expose the inherited recharge-order fields under shorter names.
     */
    public MutableLiveData<RechargeOrderEntity> getWalletRechargeSuccess() {
        return walletRechargeOrderSuccess;
    }

    public MutableLiveData<BusinessErrorException> getWalletRechargeFail() {
        return walletRechargeOrderFail;
    }

    public MutableLiveData<PingxxPayEntity> getCourseOrderWalletPayWayChangeSuccess() {
        return payWayChangeSuccess;
    }

    public MutableLiveData<BusinessErrorException> getCourseOrderWalletPayWayChangeFail() {
        return payWayChangeFail;
    }

    public MutableLiveData<RechargeOrderEntity> getCourseOrderWalletPayConfirmSuccess() {
        return walletRechargeConfirmSuccess;
    }

    public MutableLiveData<String> getCourseOrderWalletPayConfirmFail() {
        return walletRechargeConfirmFail;
    }
}
