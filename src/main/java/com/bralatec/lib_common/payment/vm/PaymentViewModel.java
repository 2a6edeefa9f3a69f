/*
 * Wraps each payment request of getModel() in one method that runs it through RxLife.toMain, tying
 * the request to this view model's lifecycle and delivering on the main thread. The result, or the
 * error converted to a BusinessErrorException, goes to that request's pair of notifiers. Callers
 * get no return value and must watch the notifiers.
 */
package com.bralatec.lib_common.payment.vm;

import com.bralatec.lib_base.bean.payment.CoinEntity;
import com.bralatec.lib_base.bean.payment.PingxxPayEntity;
import com.bralatec.lib_base.bean.payment.RechargeOrderEntity;
import com.bralatec.lib_base.bean.study.OrderDetailEntity;
import com.bralatec.lib_base.event.UnPeekLiveData;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.net.error.ExceptionHandel;
import com.bralatec.lib_base.vm.BaseRequestViewModel;
import com.rxjava.rxlife.RxLife;

import java.util.Collections;
import java.util.List;

/**
 * The pay helpers' requests: coin packages, a reward order and its wallet payment, and a wallet
 * top-up with a coin package through a channel (1 WeChat, 2 Alipay). Notifiers do not replay, so a
 * helper that observes again sees only new results.
 */
public class PaymentViewModel extends BaseRequestViewModel {
    public final UnPeekLiveData<List<CoinEntity>> coinsNotifier = new UnPeekLiveData<>();
    public final UnPeekLiveData<OrderDetailEntity> rewardOrderNotifier = new UnPeekLiveData<>();
    public final UnPeekLiveData<BusinessErrorException> rewardOrderFailureNotifier = new UnPeekLiveData<>();
    public final UnPeekLiveData<RechargeOrderEntity> walletRechargeSuccessNotifier = new UnPeekLiveData<>();
    public final UnPeekLiveData<BusinessErrorException> walletRechargeFailureNotifier = new UnPeekLiveData<>();
    public final UnPeekLiveData<PingxxPayEntity> rechargeMetaNotifier = new UnPeekLiveData<>();
    public final UnPeekLiveData<BusinessErrorException> rechargeMetaFailureNotifier = new UnPeekLiveData<>();
    public final UnPeekLiveData<RechargeOrderEntity> rechargeConfirmSuccessNotifier = new UnPeekLiveData<>();
    public final UnPeekLiveData<BusinessErrorException> rechargeConfirmFailureNotifier = new UnPeekLiveData<>();
    public final UnPeekLiveData<OrderDetailEntity> walletOrderPaySuccessNotifier = new UnPeekLiveData<>();
    public final UnPeekLiveData<String> walletOrderPayFailureNotifier = new UnPeekLiveData<>();
    public final UnPeekLiveData<BusinessErrorException> walletOrderPayErrorNotifier = new UnPeekLiveData<>();

    /**
     * A failed load publishes null, not an error, which the pick dialog shows as an empty grid.
     */
    public void getCoins() {
        getModel().getRewardCoins()
                .to(RxLife.toMain(this))
                .subscribe(coinsNotifier::setValue, e -> coinsNotifier.setValue(null));
    }

    public void createRewardOrder(String subject, String subjectId, String coinId) {
        getModel().createRewardOrder(subject, subjectId, coinId)
                .to(RxLife.toMain(this))
                .subscribe(rewardOrderNotifier::setValue, e -> rewardOrderFailureNotifier.setValue(ExceptionHandel.handleException(e)));
    }

    /**
     * payWay chooses the channel and type is passed on unchanged; the created recharge order or
     * the error goes to the wallet-recharge pair.
     */
    public void postRechargeOrder(int payWay, String coinId, int type) {
        getModel().createCoinRechargeOrder(payWay, coinId, type)
                .to(RxLife.toMain(this))
                .subscribe(walletRechargeSuccessNotifier::setValue,
                        e -> walletRechargeFailureNotifier.setValue(ExceptionHandel.handleException(e)));
    }

    public void getRechargeMeta(String rechargeOrderId, String orderId, int payWay) {
        // A null orderId is sent as an empty string.
        getModel().getRechargePayment(rechargeOrderId, orderId == null ? "" : orderId, payWay)
                .to(RxLife.toMain(this))
                .subscribe(rechargeMetaNotifier::setValue,
                        e -> rechargeMetaFailureNotifier.setValue(ExceptionHandel.handleException(e)));
    }

    /**
     * Confirms a recharge order for the given channel; its result goes to the rechargeConfirm
     * pair.
     */
    public void rechargeConfirm(String rechargeOrderId, int payWay) {
        getModel().confirmRechargeOrder(rechargeOrderId, payWay)
                .to(RxLife.toMain(this))
                .subscribe(rechargeConfirmSuccessNotifier::setValue,
                        e -> rechargeConfirmFailureNotifier.setValue(ExceptionHandel.handleException(e)));
    }

    /**
     * Pays the order from the wallet; a failure gives its message, and the error itself to
     * walletOrderPayErrorNotifier (the pick dialog reads its code).
     */
    public void doOrderWalletPay(String orderId) {
        // Every wallet payment passes an empty list and 0 along with the order id.
        getModel().payCourseOrder(orderId, Collections.emptyList(), 0)
                .to(RxLife.toMain(this))
                .subscribe(walletOrderPaySuccessNotifier::setValue, e -> {
                    // Converted once so both failure notifiers carry the same error.
                    BusinessErrorException be = ExceptionHandel.handleException(e);
                    // Set before the message notifier, so an observer of both receives the error
                    // with its code first.
                    walletOrderPayErrorNotifier.setValue(be);
                    walletOrderPayFailureNotifier.setValue(be.getMessage());
                });
    }
}
