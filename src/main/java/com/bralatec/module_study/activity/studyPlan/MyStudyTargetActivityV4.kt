/*
 * Shows a study target's plan by stage and sells either the plan's unbought courses or a picked
 * VIP card. loadPlan fetches the plan, setPlan builds one tab per stage and prices the unbought
 * courses with a prepared order, and showPrice switches the bottom bar between that price and the
 * picked card. unlock creates the order and compares its coin cost with the wallet. When the
 * wallet holds enough, the order is paid at once; otherwise a recharge dialog leads on to
 * showPaymentPicker and recharge, and after a confirmed recharge the same order is paid from the
 * wallet. mOrder and mRechargeAmount carry the order and the amount between these steps, and
 * gotoPayResultAc opens the result page and closes this one.
 */
package com.bralatec.module_study.activity.studyPlan

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bralatec.lib_base.base.BaseViewModel
import com.bralatec.lib_base.base.Injection
import com.bralatec.lib_base.base.UserManager
import com.bralatec.lib_base.bean.member.VipCardEntity
import com.bralatec.lib_base.bean.study.OrderDetailEntity
import com.bralatec.lib_base.bean.study.StudyPlanStageEntity
import com.bralatec.lib_base.bean.study.TargetStudyPlanEntity
import com.bralatec.lib_base.net.error.ErrorHandler
import com.bralatec.lib_base.net.error.ExceptionHandel
import com.bralatec.lib_base.route.RouteCenter
import com.bralatec.lib_base.util.ToastUtil
import com.bralatec.lib_common.base.BaseStateActivity
import com.bralatec.lib_common.dialog.ConfirmDialog
import com.bralatec.lib_common.payment.alipay.AliPayTools
import com.bralatec.lib_common.payment.interfaces.OnPayResultListener
import com.bralatec.lib_common.payment.wechat.WechatPayTool
import com.bralatec.lib_common.ui.PaymentPickerPopupFragment
import com.bralatec.lib_common.utils.format
import com.bralatec.module_study.R
import com.bralatec.module_study.activity.order.CoursesPayResultActivityV2
import com.bralatec.module_study.databinding.StudyActivityMyTargetV4Binding
import com.bralatec.module_study.fragment.SimpleStudyTargetFragment
import com.bralatec.module_study.helper.PackageResourceRechargeDialog
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rxjava.rxlife.RxLife

/**
 * A study target's plan: its stages and their courses, and the VIP cards. The plan (its courses) or
 * a picked card is bought with an order paid from the wallet; when the wallet holds too few coins
 * the difference is recharged through the chosen channel first.
 */
class MyStudyTargetActivityV4 : BaseStateActivity<StudyActivityMyTargetV4Binding, BaseViewModel>() {
    /**
     * Filled from the route by the injection in onCreate. A null id is sent to the server as an
     * empty string.
     */
    @JvmField
    var mTargetId: String? = null
    /**
     * Passed unchanged into both the card order and the course order.
     */
    @JvmField
    var sourcePage: Int = 0
    /**
     * Must be set before showPaymentPicker runs, because that method returns without showing
     * anything while this is null.
     */
    internal var mRechargeAmount: String? = null

    private val repository get() = Injection.getDataRepository()
    /**
     * The adapter's selectEntity holds the picked card, and null means the plan's courses are
     * being bought.
     */
    private val mVipCardAdapter = MyStudyTargetActivityV4VipCardAdapterCreator()
    private var mPlan: TargetStudyPlanEntity? = null
    /**
     * The prepared order's pricePaid. It stays null until that call returns, and until then
     * showPrice shows an empty price.
     */
    private var mPlanPrice: String? = null
    /**
     * Set when unlock's order comes back. showPaymentPicker needs it, and gotoPayResultAc takes
     * its id.
     */
    private var mOrder: OrderDetailEntity? = null
    /**
     * unlock refuses to create an order until this is true, and it starts false on every launch.
     */
    private var isAgree = false

    override fun layoutId() = R.layout.study_activity_my_target_v4

    override fun getLoadingUiRoot(): View = binding.clContent

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the routed extras are already in the fields
        // when creation goes on.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.widgetTopBar.centerTitleView.text = "我的学习计划"
        binding.widgetTopBar.setOnBackClickListener { finish() }
        binding.rvVipCard.layoutManager = LinearLayoutManager(this)
        binding.rvVipCard.adapter = mVipCardAdapter
        mVipCardAdapter.setOnItemClickListener { _, _, position ->
            val card = mVipCardAdapter.getItem(position)
            // A second tap on the picked card goes back to buying the plan.
            mVipCardAdapter.selectEntity = if (card === mVipCardAdapter.selectEntity) null else card
            showPrice()
        }
        setAgree(false)
        binding.cbAgree.setOnClickListener { setAgree(!isAgree) }
        binding.tvAgreement.setOnClickListener {
            RouteCenter.navigate("/main/webview", Bundle().apply {
                putString("url", getString(R.string.agree_service_url))
                putString("title", "服务协议")
            })
        }
        binding.btnUnlock.setOnClickListener { unlock() }
        // The button toggles: it opens the detail when the shade is hidden and closes it when the
        // shade shows.
        binding.bntDetailed.setOnClickListener { showDetailed(binding.shade.visibility != View.VISIBLE) }
        binding.shade.setOnClickListener { showDetailed(false) }
        binding.layoutOrderDetailed.btnClose.setOnClickListener { showDetailed(false) }
        // The page stays in loading until the plan returns. The cards load at the same time, and
        // their result does not affect the page state.
        showPageLoading(null)
        loadPlan()
        // A failed card load is ignored, which leaves the card list empty and only the plan on
        // offer.
        repository.getVipCards().to(RxLife.toMain(this)).subscribe({ mVipCardAdapter.setList(it) }, {})
    }

    override fun initViewObservable() {
        // Any post of this event closes the page, wherever the card payment was finished.
        LiveEventBus.get<Any>("vip_card_order_payment_finish").observe(this) { finish() }
    }

    private fun loadPlan() {
        val targetId = mTargetId ?: ""
        repository.getStudyTargetCourses(targetId)
            .to(RxLife.toMain(this))
            .subscribe({ plan ->
                showPageContent()
                setPlan(plan)
            }, { showPageError(null) { loadPlan() } })
    }

    private fun setPlan(plan: TargetStudyPlanEntity) {
        mPlan = plan
        binding.tvTargetName.text = plan.studyTargetName
        binding.tvTitleName.text = plan.name
        val stages = plan.courseStudyPlanStages ?: emptyList()
        binding.viewpager.adapter = StagePagerAdapter(stages)
        // One tab per stage, titled with the stage's name, in the same order as the pager's pages.
        TabLayoutMediator(binding.tabLayout, binding.viewpager) { tab, position -> tab.text = stages[position].name }.attach()
        val courseIds = unboughtCourseIds()
        // When every course is already bought, the bottom area is hidden and no order is prepared
        // for pricing.
        if (courseIds.isEmpty()) {
            binding.clBottom.visibility = View.GONE
            return
        }
        // This order is prepared only to read its prices: pricePayable is shown as the course
        // price, and pricePaid as the total and as the plan price.
        repository.prepareCourseOrder(courseIds).to(RxLife.toMain(this)).subscribe({
            mPlanPrice = it.pricePaid
            binding.layoutOrderDetailed.tvCoursePrice.text = "¥${it.pricePayable}"
            binding.layoutOrderDetailed.tvTotalPrice.text = "¥${it.pricePaid}"
            showPrice()
        }, { ErrorHandler.showErrorMessage(ExceptionHandel.handleException(it)) })
    }

    private fun unboughtCourseIds() =
        mPlan?.courseStudyPlanStages.orEmpty().flatMap { it.courses.orEmpty() }.filter { !it.isBought }.map { it.id }

    /** The picked card's price, or the plan's. */
    private fun showPrice() {
        val card = mVipCardAdapter.selectEntity
        // With a picked card, its buying price is formatted; otherwise the plan price is used, or
        // empty while unknown. The same number fills both the price and the coin label.
        val price = if (card != null) card.getBuyingPrice().format() else mPlanPrice ?: ""
        binding.tvPrice.text = "¥$price"
        binding.tvCoinNumber.text = "($price 语贝)"
        binding.tvOriginalPrice.text = if (card != null) "原价:${card.originalPrice.format()}元" else ""
        binding.btnUnlock.text = if (card != null) "开通${card.name}" else "立即解锁"
    }

    private fun setAgree(agree: Boolean) {
        isAgree = agree
        binding.cbAgree.setImageResource(if (agree) R.drawable.icon_check else R.drawable.icon_nochecked)
    }

    private fun showDetailed(show: Boolean) {
        binding.shade.visibility = if (show) View.VISIBLE else View.GONE
        // The panel copies the shade's visibility, so the two always show and hide together.
        binding.layoutOrderDetailed.root.visibility = binding.shade.visibility
    }

    private fun unlock() {
        if (!isAgree) {
            ToastUtil.showCenter("请先阅读并同意服务协议")
            return
        }
        val card: VipCardEntity? = mVipCardAdapter.selectEntity
        val order = if (card != null) {
            // A card order also carries the unbought course ids, together with the source page.
            repository.createVipCardOrder(card.id ?: "", sourcePage, unboughtCourseIds())
        } else {
            val ids = unboughtCourseIds()
            // With no unbought courses and no card, there is nothing to buy, and the tap does
            // nothing.
            if (ids.isEmpty()) return
            // A fresh prepared order is made, and its prepareId creates the real course order.
            repository.prepareCourseOrder(ids).flatMap { repository.createCourseOrder("", "", it.prepareId, sourcePage, 0, false) }
        }
        order.to(RxLife.toMain(this)).subscribe({
            mOrder = it
            // A null or unparsable coin cost counts as 0, which always takes the wallet path. For
            // example, a cost of "30" against a wallet of 12.5 opens the recharge dialog with "30"
            // and "12.5".
            val needed = it.coin?.toFloatOrNull() ?: 0f
            val wallet = it.wallet?.coin ?: 0f
            if (needed <= wallet) {
                payFromWallet(it)
            } else {
                val dialog = PackageResourceRechargeDialog(this, it.coin, wallet.toString())
                dialog.setCallback(MyStudyTargetActivityV4RechargeCallback(dialog, this))
                dialog.show()
            }
        }, { ErrorHandler.showErrorMessage(ExceptionHandel.handleException(it)) })
    }

    private fun payFromWallet(order: OrderDetailEntity) {
        repository.payCourseOrder(order.id, emptyList(), 0).to(RxLife.toMain(this)).subscribe({
            // A payment result that carries a VIP card triggers a refetch of the user, so the
            // membership is up to date.
            if (it.vipCard != null) {
                UserManager.getInstance().fetchUser(MyStudyTargetActivityV4RefreshUserListener(), 0)
            }
            // The finish event is posted before the result page opens.
            LiveEventBus.get<Any>("order_payment_finish").post("")
            gotoPayResultAc(true, it)
        }, { ErrorHandler.showErrorMessage(ExceptionHandel.handleException(it)) })
    }

    /** The channel for the recharge of mRechargeAmount: 1 WeChat, 2 Alipay. */
    fun showPaymentPicker() {
        // Both the order and the amount are required, and without either the picker is not shown.
        val order = mOrder ?: return
        val amount = mRechargeAmount ?: return
        val picker = PaymentPickerPopupFragment.newInstance()
        picker.setCallback(object : PaymentPickerPopupFragment.Callback {
            override fun onPaymentClick(paymentChannel: Int) {
                recharge(order, paymentChannel, amount)
            }

            override fun onCancel() {}
        })
        picker.show(supportFragmentManager, PaymentPickerPopupFragment::class.java.simpleName)
    }

    private fun recharge(order: OrderDetailEntity, channel: Int, amount: String) {
        // A recharge order is created first, and its payment is then requested with both the
        // recharge id and the order id. The pair keeps the recharge id for the later confirmation.
        repository.createRechargeOrder(channel, amount, 45)
            .flatMap { recharge -> repository.getRechargePayment(recharge.id, order.id, channel).map { recharge.id to it } }
            .to(RxLife.toMain(this))
            .subscribe({ (rechargeId, payment) ->
                val result = OnPayResultListener { success, _, _ ->
                    if (success) {
                        // After the channel reports success, the recharge is confirmed. Status 2
                        // goes on to pay the order from the wallet, while any other status or an
                        // error opens the failure result.
                        repository.confirmRechargeOrder(rechargeId, channel).to(RxLife.toMain(this)).subscribe({
                            if (it.orderStatus == 2) payFromWallet(order) else gotoPayResultAc(false)
                        }, { gotoPayResultAc(false) })
                    } else {
                        // When the channel payment did not complete, a dialog is shown and the
                        // page stays open.
                        ConfirmDialog.newInstance("温馨提示", "支付未完成，订单已保存在我的订单中", "OK", "Cancel",
                            MyStudyTargetActivityV4YesOrNoListener(this)).show(supportFragmentManager, "YesOrNoDialog")
                    }
                }
                // Only the Alipay constant takes the Alipay path, and every other channel goes
                // through WeChat.
                if (channel == PaymentPickerPopupFragment.CHANNEL_ALIPAY) {
                    AliPayTools().aliPay(this, payment.alipay?.orderStr, result)
                } else {
                    WechatPayTool().wechatPayApp(this, payment.wechat, result)
                }
            }, { ErrorHandler.showErrorMessage(ExceptionHandel.handleException(it)) })
    }

    @JvmOverloads
    fun gotoPayResultAc(success: Boolean, order: OrderDetailEntity? = null) {
        // The result always uses mOrder's id, or an empty id when there is none, whatever order is
        // passed in.
        val orderId = mOrder?.id ?: ""
        startActivity(
            if (success) CoursesPayResultActivityV2.getLaunchIntentForPaymentSuccess(this, orderId, order, ArrayList(unboughtCourseIds()))
            else CoursesPayResultActivityV2.getLaunchIntentForPaymentFailure(this, orderId, -1, null)
        )
        // The page closes so that back does not return to the purchase.
        finish()
    }

    /** One page of courses per stage. */
    private class StagePagerAdapter(val stages: List<StudyPlanStageEntity>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val list = RecyclerView(parent.context)
            list.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            list.layoutManager = LinearLayoutManager(parent.context)
            list.adapter = SimpleStudyTargetFragment.TextAdapter()
            return object : RecyclerView.ViewHolder(list) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Each row pairs a label with its course, and bought courses get a purchased suffix on
            // their name.
            val courses = stages[position].courses.orEmpty()
            ((holder.itemView as RecyclerView).adapter as SimpleStudyTargetFragment.TextAdapter)
                .setList(courses.map { (if (it.isBought) "${it.name}（已购）" else it.name ?: "") to it })
        }

        override fun getItemCount() = stages.size
    }
}
