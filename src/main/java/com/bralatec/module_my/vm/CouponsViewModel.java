/*
 * Runs the coupon-list request and the redeem request, each under its own tag. A page registers an
 * observer with the matching observe method and then calls loadCoupons or redeem, and the base
 * class reports the result under that same tag.
 */
package com.bralatec.module_my.vm;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bralatec.lib_base.bean.payment.CouponEntity;
import com.bralatec.lib_base.vm.BaseRequestViewModel;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import kotlin.jvm.functions.Function0;

/**
 * The view model of the user's coupon and publish pages; their requests run by tag.
 */
public class CouponsViewModel extends BaseRequestViewModel {

    private static final String TAG_COUPONS = "tag_my_coupons";
    private static final String TAG_REDEEM = "tag_redeem_coupon";

    public void observeCoupons(LifecycleOwner owner, Observer observer) {
        observe(TAG_COUPONS, owner, observer);
    }

    public void loadCoupons() {
        // The cast gives the lambda its Function0 type, so getMyCoupons runs only when the base
        // class invokes the function, not when this method is called.
        requestOrLoadData((Function0<Observable<List<CouponEntity>>>) () -> getModel().getMyCoupons(),
                false, TAG_COUPONS, null, true, false, true, null);
    }

    public void observeRedeem(LifecycleOwner owner, Observer observer) {
        observe(TAG_REDEEM, owner, observer);
    }

    public void redeem(String code) {
        // The code is captured by the lambda and also given as the fourth argument, where
        // loadCoupons passes null.
        requestOrLoadData((Function0<Observable<CouponEntity>>) () -> getModel().redeemCoupon(code),
                true, TAG_REDEEM, code, true, false, true, null);
    }
}
