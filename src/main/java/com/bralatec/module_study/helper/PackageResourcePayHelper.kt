/*
 * Runs the package purchase as a chain of server calls tied to the owner's lifecycle. startPay
 * creates the order and compares its coin price with the wallet, then either pays at once or shows
 * the recharge picker. A picked channel and amount create a recharge order, fetch its payment
 * parameters and open the Alipay or WeChat SDK. A successful SDK result is confirmed with the
 * server before the wallet payment runs, and each outcome reaches the page through Callback.
 */
package com.bralatec.module_study.helper

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.bralatec.lib_base.base.Injection
import com.bralatec.lib_base.bean.study.ChallengePackageSummaryEntity
import com.bralatec.lib_base.bean.study.OrderDetailEntity
import com.bralatec.lib_base.net.error.ErrorHandler
import com.bralatec.lib_base.net.error.ExceptionHandel
import com.bralatec.lib_base.util.ToastUtil
import com.bralatec.lib_common.payment.alipay.AliPayTools
import com.bralatec.lib_common.payment.interfaces.OnPayResultListener
import com.bralatec.lib_common.payment.wechat.WechatPayTool
import com.bralatec.lib_common.ui.PaymentPickerPopupFragmentV2
import com.rxjava.rxlife.RxLife

/**
 * Buys a resource (challenge) package: an order of it is created and paid from the wallet; when
 * the wallet holds too few coins the difference is recharged through the chosen channel first
 * (1 WeChat, 2 Alipay), and the order is paid once the recharge arrives.
 */
class PackageResourcePayHelper(private val fragment: Fragment, private val owner: LifecycleOwner) {

    interface Callback {
        fun onPaySuccess(order: OrderDetailEntity) {}

        fun onPayUnfinished(order: OrderDetailEntity) {}
    }

    /**
     * Both Callback methods have empty defaults, so the flow can call this before setCallback
     * without a null check.
     */
    private var callback: Callback = object : Callback {}
    private val repository get() = Injection.getDataRepository()

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    fun startPay(entity: ChallengePackageSummaryEntity, source: Int) {
        repository.createPackageOrder(entity.id ?: "", source)
            .to(RxLife.toMain(owner))
            .subscribe({ order ->
                val needed = order.coin?.toFloatOrNull() ?: 0f
                // A missing or unparsable value counts as 0, so an order with no readable price is
                // paid from the wallet. For example, a price of "30" against 12.5 held opens the
                // recharge picker.
                val wallet = order.wallet?.coin ?: 0f
                if (needed <= wallet) {
                    payFromWallet(order)
                } else {
                    pickRecharge(order, wallet)
                }
            }, { ErrorHandler.showErrorMessage(ExceptionHandel.handleException(it)) })
    }

    private fun payFromWallet(order: OrderDetailEntity) {
        repository.payCourseOrder(order.id, emptyList(), 0)
            .to(RxLife.toMain(owner))
            .subscribe({
                ToastUtil.showCenter("购买成功")
                callback.onPaySuccess(it)
            }, { ErrorHandler.showErrorMessage(ExceptionHandel.handleException(it)) })
    }

    private fun pickRecharge(order: OrderDetailEntity, wallet: Float) {
        val picker = PaymentPickerPopupFragmentV2(order.coin, wallet.toString(), order.challengeAmount, 0L)
        picker.setCallback(object : PaymentPickerPopupFragmentV2.Callback {
            override fun onPaymentClick(paymentChannel: Int, rechargeAmount: String) {
                // An empty amount leaves the picker open and starts nothing.
                if (rechargeAmount.isEmpty()) {
                    return
                }
                picker.dismissAllowingStateLoss()
                recharge(order, paymentChannel, rechargeAmount)
            }

            // Closing the picker without choosing reports the order as unfinished.
            override fun onCancel() {
                callback.onPayUnfinished(order)
            }
        })
        picker.showNow(fragment.childFragmentManager, PaymentPickerPopupFragmentV2::class.java.simpleName)
    }

    private fun recharge(order: OrderDetailEntity, channel: Int, amount: String) {
        // The recharge order is created first because the payment request needs its id. That id is
        // paired with the payment so the later confirm call can use it.
        repository.createRechargeOrder(channel, amount, 45)
            .flatMap { recharge -> repository.getRechargePayment(recharge.id, order.id, channel).map { recharge.id to it } }
            .to(RxLife.toMain(owner))
            .subscribe({ (rechargeId, payment) ->
                val activity = fragment.requireActivity()
                val result = OnPayResultListener { success, code, _ ->
                    if (success) {
                        // The SDK's success alone is not taken as paid; the server confirms the
                        // recharge first.
                        confirmAndPay(order, rechargeId, channel)
                    } else {
                        // The not-installed code gets its own message, and every other failure
                        // asks the user to pay again.
                        ToastUtil.showCenter(if (code == WechatPayTool.CODE_NOT_INSTALLED) "您未安装微信或微信版本过低" else "支付未完成，请重新发起支付")
                        callback.onPayUnfinished(order)
                    }
                }
                // Channel 2 goes to Alipay, and any other value goes to WeChat.
                if (channel == 2) {
                    AliPayTools().aliPay(activity, payment.alipay?.orderStr, result)
                } else {
                    WechatPayTool().wechatPayApp(activity, payment.wechat, result)
                }
            }, { ErrorHandler.showErrorMessage(ExceptionHandel.handleException(it)) })
    }

    /** Recharge status 2: the coins arrived and the order is paid from the wallet. */
    private fun confirmAndPay(order: OrderDetailEntity, rechargeId: String, channel: Int) {
        repository.confirmRechargeOrder(rechargeId, channel)
            .to(RxLife.toMain(owner))
            .subscribe({
                if (it.orderStatus == 2) {
                    payFromWallet(order)
                } else {
                    // Any other recharge status leaves the order unpaid and reports it as
                    // unfinished.
                    callback.onPayUnfinished(order)
                }
            }, { ErrorHandler.showErrorMessage(ExceptionHandel.handleException(it)) })
    }
}
