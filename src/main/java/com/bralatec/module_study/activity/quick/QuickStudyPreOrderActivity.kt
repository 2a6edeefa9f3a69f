/*
 * Runs a checkout screen that loads the user's study targets, lists the courses for the chosen
 * target and prepares an order for the ones not yet bought, or lets the user pick a membership
 * card instead. Data arrives through view-model LiveData observers: the profile leads to a target,
 * the target to a course list, the list to a prepared order, and the prepared order to a coupon
 * lookup and a server-side price calculation. Paying runs these steps in order: create the order,
 * compare the required coins with the wallet, and optionally create a recharge order and fetch its
 * payment metadata. It then launches Alipay or WeChat Pay, confirms the recharge with the server
 * and pays the order from the wallet. Mutable fields hold the selected coupon, the integration
 * checkbox, the recharge channel and order id, and flags that onStop and onResume read to recover
 * a payment result the payment app did not deliver.
 */
package com.bralatec.module_study.activity.quick

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.Utils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bralatec.lib_base.base.UserManager
import com.bralatec.lib_base.bean.payment.CouponEntity
import com.bralatec.lib_base.bean.payment.UserWalletEntity
import com.bralatec.lib_base.bean.study.CourseEntity
import com.bralatec.lib_base.bean.study.OrderDetailEntity
import com.bralatec.lib_base.bean.study.OrderPrepareEntity
import com.bralatec.lib_base.bean.study.QuickStudyCourseEntity
import com.bralatec.lib_base.bean.study.SimpleCourseOrderCalEntity
import com.bralatec.lib_base.bean.study.StudyTargetEntity
import com.bralatec.lib_base.bean.user.UserProfileWrapperEntity
import com.bralatec.lib_base.constant.CommonBusinessConstants
import com.bralatec.lib_base.net.error.BusinessExceptionCodes
import com.bralatec.lib_base.net.error.ErrorHandler
import com.bralatec.lib_base.route.RouteCenter
import com.bralatec.lib_base.util.AntiShakeHelper
import com.bralatec.lib_base.util.OnSingleClickListener
import com.bralatec.lib_base.util.StatusBarUtil
import com.bralatec.lib_base.util.ToastUtil
import com.bralatec.lib_common.base.BaseStateActivity
import com.bralatec.lib_common.common.CouponDialogHelper
import com.bralatec.lib_common.dialog.ConfirmDialog
import com.bralatec.lib_common.payment.alipay.AliPayTools
import com.bralatec.lib_common.payment.wechat.WechatPayTool
import com.bralatec.lib_common.router.RouterMain
import com.bralatec.lib_common.router.RouterStudy
import com.bralatec.lib_common.stat.mgr.StatManager
import com.bralatec.lib_common.ui.PaymentPickerPopupFragmentV2
import com.bralatec.lib_common.utils.CouponHelper
import com.bralatec.lib_common.utils.format
import com.bralatec.lib_common.utils.formatFloat
import com.bralatec.lib_common.utils.SpanUtil
import com.bralatec.lib_common.widget.ChallengeGoldCountDownLayout
import com.bralatec.module_study.R
import com.bralatec.module_study.activity.order.CoursesPayResultActivityV2
import com.bralatec.module_study.activity.order.OrderDetailActivity
import com.bralatec.module_study.adapter.QuickStudyOrderAdapter
import com.bralatec.module_study.adapter.VipCardAdapter
import com.bralatec.module_study.databinding.StudyActivityQuickStudyPreOrderBinding
import com.bralatec.module_study.databinding.StudyLayoutQuickStudyPreOrderFooterBinding
import com.bralatec.module_study.databinding.StudyLayoutQuickStudyPreOrderHeaderBinding
import com.bralatec.module_study.dialog.GiveUpDialog
import com.bralatec.module_study.dialog.SelectCouponDialog
import com.bralatec.module_study.dialog.SelectPlanDialog
import com.bralatec.module_study.vm.QuickStudyPreOrderViewModel

import java.util.ArrayList

@Deprecated("")
class QuickStudyPreOrderActivity : BaseStateActivity<StudyActivityQuickStudyPreOrderBinding, QuickStudyPreOrderViewModel>() {

    /**
     * Courses of the current prepared order, replaced by updateOrderPrepareEntity. A single entry
     * makes the coupon lookup and order creation send that course's id; more than one sends none.
     */
    var mCourseEntityList: List<CourseEntity>? = null
    /**
     * Route argument filled by ARouter.inject in initView, and 0 until then. It is forwarded to
     * order creation, the member-equity page and the slogan lookup.
     */
    @Autowired(name = RouterStudy.Order.KEY_INT_1)
    @JvmField var sourceAction: Int = 0
    /**
     * Coupon id passed in by the route. initView copies it into mSelectedCouponId so the first
     * coupon reply can preselect it.
     */
    @Autowired(name = RouterStudy.Order.KEY_PAGE_ID)
    @JvmField var mInitialCouponId: String? = null
    /**
     * Id of the order returned by createOrderSuccessNotifier. The result and waiting pages read
     * it, and gotoPayResultAc and handlePayResultFailure require it to be non-null.
     */
    var mCourseOrderId: String? = null

    /**
     * Challenge amount from the latest price calculation or the selected membership card. It is
     * shown in the countdown layout and passed to the payment picker.
     */
    private var challengeAmount = 0f
    /**
     * Remaining countdown milliseconds from the last tick, handed to the payment picker.
     */
    private var countDownTime = 0L
    private val mAdapter by lazy { QuickStudyOrderAdapter() }
    private val mVipCardAdapter by lazy { VipCardAdapter() }
    /**
     * Prepared order for the unbought courses. Null means there is nothing to buy, which hides the
     * bottom bar and lets back finish without the give-up dialog.
     */
    var mOrderPrepareEntity: OrderPrepareEntity? = null
    /**
     * Set once the user confirms give-up, so the next back press finishes directly.
     */
    private var isBeenShowGiveUp: Boolean = false
    private lateinit var headerViewBinding: StudyLayoutQuickStudyPreOrderHeaderBinding
    private lateinit var footerViewBinding: StudyLayoutQuickStudyPreOrderFooterBinding
    /**
     * Target whose course list is awaited; quick-study replies for any other id are ignored.
     */
    private var mStudyTargetId = ""
    private var mTargetList: List<StudyTargetEntity>? = null
    /**
     * Agreement checkbox state; handleOnPay refuses to create an order while it is false.
     */
    private var isAgree = false
    /**
     * Coupon offered when leaving, filled by persuadeCouponEvent and shown after the give-up
     * dialog when non-null.
     */
    private var mPersuadeCouponEntity: CouponEntity? = null
    private var mCoupons: List<CouponEntity>? = null
    /**
     * mSelectedCoupon is the chosen coupon object and mSelectedCouponId its id. The id can be
     * known before the coupon list arrives, and getCheckedCouponId prefers it.
     */
    private var mSelectedCoupon: CouponEntity? = null
    private var mSelectedCouponId: String? = null
    /**
     * Order from createOrderSuccessNotifier. Its courses take precedence in extractOrderCourses,
     * and its type decides which payment-failure dialog is shown.
     */
    private var mCourseOrderDetailsEntity: OrderDetailEntity? = null
    private var isVipCardOrder: Boolean = false //是否是购买会员订单
    private var mUserEnterWechatPayEndUnReceiveMessage = true //是否已拉起微信支付远程接口调用，但是尚未返回或者尚未处理
    private var mUserEnterWechatPayStep = false //是否正在启动微信支付，存在微信支付失败的可能
    private var mBeginAliPay = false //是否已拉起支付宝支付
    private var mBeginAliPayAndNeedHandleError = false //支付宝支付结果是否需要处理
    private var mBeginAliPayAndNeedHandleErrorCode = 100010 //支付宝返回的结果码，100010表示尚未收到结果
    /**
     * Wallet balance from walletSuccess. It stays 0 until that reply arrives, and in that case any
     * positive required amount opens the payment picker.
     */
    private var mUserCoin = 0f
    /**
     * Whether the integration checkbox is on; it is sent to price calculation and order creation
     * as 1 or 0.
     */
    private var mIsCheckIntegration = false
    /**
     * Created on first use and then kept; later openings refresh its data instead of recreating
     * it.
     */
    private var mSelectCouponDialog: SelectCouponDialog? = null
    private var mDetailedShown = false
    /**
     * True when the last calculation offered no price or coin discount for integration, or when a
     * membership card is chosen. Taps on the integration checkbox are then ignored.
     */
    private var mIsHaveIntegrationButCanNotUse = false
    /**
     * Id of the wallet recharge order; every confirmation call sends it together with
     * mCheckedCoinOrderPayWay.
     */
    private var mCheckedCoinOrderId: String = ""
    /**
     * Recharge channel, 1 for WeChat and 2 for Alipay as the inline labels below mark; it is -1
     * until postRechargeOrder sets it.
     */
    private var mCheckedCoinOrderPayWay: Int = -1
    /**
     * Keeps a new agreement shake from starting while one is still running.
     */
    private var mIsShowTermsTipsAnimation: Boolean = false
    private var mRechargeAmount: String? = null
    /**
     * Set when the challenge countdown completes; after that, price updates no longer make the
     * countdown layout visible.
     */
    private var mCountDownFinish = false

    override fun layoutId(): Int {
        return R.layout.study_activity_quick_study_pre_order
    }

    override fun getLoadingUiRoot(): View {
        return binding.clContent
    }

    /**
     * Order matters here. inject must run before mSelectedCouponId is copied and before initHeader
     * reads sourceAction for the slogan. The recycler, header and listeners are set up before any
     * request is made, so replies have views to fill.
     */
    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.transparentStatusBar(this)
        StatusBarUtil.setStatusBarTextColor(window, false)
        ARouter.getInstance().inject(this)
        mSelectedCouponId = mInitialCouponId
        binding.widgetTopBar.centerTitleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        binding.layoutOrderDetailed.flPackagePreferential.visibility = View.GONE
        initCourse()
        initListener()
        getPersuadeCoupon()
        loadData()
    }

    override fun initViewObservable() {
        initOrderObservable()
        // In the reply, second is the success flag and forth the payload. Success selects the
        // first study target and restarts the challenge countdown. On failure, the error page's
        // retry reruns loadData, which reloads the profile, the wallet and the cards.
        viewModel.myProfileNotifier.observe(this) {
            if (it.second) {
                val homeResponse = it.forth as UserProfileWrapperEntity
                initLabels(homeResponse.userEntity.studyTargetLabels)
                initChallengeGoldCountDown()
                showPageContent()
            } else {
                showPageError("") {
                    loadData()
                }
            }
        }

        // Replaces the card list. A card selected before the reload is dropped, and
        // changeUiForVipCard then switches the screen back to course pricing because no card is
        // selected.
        viewModel.vipCardSuccess.observe(this) {
            mVipCardAdapter.data.clear()
            mVipCardAdapter.data.addAll(it)
            if (checkedVipCard()) {
                mVipCardAdapter.selectEntity = null
                changeUiForVipCard()
            }
            mVipCardAdapter.notifyDataSetChanged()
        }

        // Another screen posting this event closes this one.
        LiveEventBus.get<Any>("vip_card_order_payment_finish").observe(this) {
            finish()
        }

        // first carries the target id of the request. Comparing it with mStudyTargetId drops
        // replies for a target the user has since switched away from.
        viewModel.quickStudySuccess.observe(this) {
            if (it.first == mStudyTargetId) {
                updateQuickStudyCourse(it.second.categoryCourses)
            }
        }

        // A failed load for the current target clears the course list, which leads to a null
        // prepared order.
        viewModel.quickStudyFail.observe(this) {
            if (it.first == mStudyTargetId) {
                updateQuickStudyCourse(null)
            }
        }

        viewModel.walletSuccess.observe(this) {
            setWallet(it)
        }
    }

    /**
     * Fires three separate requests. Each reply is handled by its own observer, so none of them
     * waits on another.
     */
    private fun loadData() {
        loadUser()
        getWallet()
        loadVipCard()
    }

    private fun setWallet(walletEntity: UserWalletEntity) {
        mUserCoin = walletEntity.coin.toFloat()
    }

    /**
     * Clears the selected coupon so the coupon reply can pick it again from mSelectedCouponId.
     * With an entity, it requests coupons for the payable price, turns integration on and requests
     * a price with the current coupon id. With null, it only hides the order views through
     * changeUiVisibility.
     */
    private fun updateOrderPrepareEntity(entity: OrderPrepareEntity?) {
        mOrderPrepareEntity = entity
        mCourseEntityList = entity?.courses
        mSelectedCoupon = null
        if (mOrderPrepareEntity != null) {
            getAvailableCouponsEngineV2()
            setCheckIntegration(true)
            calculatePrice()
        }
        changeUiVisibility()
    }

    /**
     * Three-column grid. A tap on an item whose own selected flag is true toggles it as the
     * adapter's selectEntity, compared by identity, and reprices. A tap on any other item, or on a
     * cover, opens the member-equity page instead, rate-limited by AntiShakeHelper.
     */
    private fun initVipCard() {
        headerViewBinding.rvVipCard.layoutManager = GridLayoutManager(this, 3)
        mVipCardAdapter.addChildClickViewIds(R.id.ivCover)
        mVipCardAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (!AntiShakeHelper.newInstance().checkIfTooFast()) {
                if (view.id == R.id.ivCover) {
                    RouterStudy.navigateMemberEquityPage(sourceAction)
                }
            }
        }
        mVipCardAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mVipCardAdapter.getItem(position)
            if (item.selected) {
                if (mVipCardAdapter.selectEntity !== item) {
                    mVipCardAdapter.selectEntity = item
                } else {
                    mVipCardAdapter.selectEntity = null
                }
                changeUiForVipCard()
            } else {
                if (!AntiShakeHelper.newInstance().checkIfTooFast()) {
                    RouterStudy.navigateMemberEquityPage(sourceAction)
                }
            }
        }
        headerViewBinding.rvVipCard.adapter = mVipCardAdapter
    }

    /**
     * The adapter decides which courses are still unbought. A non-empty id list prepares an order
     * for them; an empty list clears the prepared order, so only the list shows.
     */
    private fun updateQuickStudyCourse(entities: List<QuickStudyCourseEntity>?) {
        mAdapter.setCourses(entities)
        val courseIds = mAdapter.getUnBuyCourseIds()
        if (courseIds.isNotEmpty()) {
            createCourseOrder(courseIds)
        } else {
            updateOrderPrepareEntity(null)
        }
    }

    /**
     * prepareCoursesOrder reports a success flag in second and the prepared order in forth. A
     * failure is treated the same as having nothing to buy.
     */
    private fun createCourseOrder(courseIds: List<String>) {
        viewModel.prepareCoursesOrder(courseIds, sourceAction, true, this) { result ->
            if (result.second) {
                updateOrderPrepareEntity(result.forth)
            } else {
                updateOrderPrepareEntity(null)
            }
        }
    }

    /**
     * Unagreed terms only trigger the shake hint. A selected membership card takes priority over
     * the courses, so the two are never ordered together.
     */
    private fun handleOnPay() {
        if (!isAgree) {
            showTips()
        } else {
            if (mVipCardAdapter.selectEntity != null) {
                createVipCardOrderAndPay(mVipCardAdapter.selectEntity!!.id)
            } else {
                createCourseOrderAndPay()
            }
        }
    }

    /**
     * An empty list selects nothing, so no course list is requested.
     */
    private fun initLabels(targetList: List<StudyTargetEntity>) {
        mTargetList = targetList
        if (targetList.isNotEmpty()) {
            selectTarget(targetList[0])
        }
    }

    private fun selectTarget(target: StudyTargetEntity) {
        headerViewBinding.tvTargetName.text = target.name
        getQuickStudyCourses(target.id)
    }

    /**
     * Records the id before requesting, so the reply observers can match against it.
     */
    private fun getQuickStudyCourses(id: String) {
        mStudyTargetId = id
        viewModel.getQuickStudyCourses(mStudyTargetId)
    }

    /**
     * Resets mCountDownFinish and restarts the countdown on every successful profile load, retries
     * included. Each tick stores the remaining time for the payment picker. Completion hides the
     * layout and sets the flag that keeps later price updates from showing it again.
     */
    private fun initChallengeGoldCountDown() {
        binding.challengeGoldCountDownLayout.setOnCountDownListener(object : ChallengeGoldCountDownLayout.OnCountDownListener {
            override fun onCountDown(millisUntilFinished: Long) {
                countDownTime = millisUntilFinished
            }

            override fun onComplete() {
                mCountDownFinish = true
                binding.challengeGoldCountDownLayout.visibility = View.GONE
            }

            override fun onCancel() {
            }
        })
        mCountDownFinish = false
        binding.challengeGoldCountDownLayout.start(180000)
    }

    /**
     * Each listener is rate-limited, either by OnSingleClickListener with the given interval in
     * milliseconds or by AntiShakeHelper. The integration checkbox flips and reprices unless
     * mIsHaveIntegrationButCanNotUse is set.
     */
    private fun initListener() {
        binding.widgetTopBar.setOnBackClickListener(OnSingleClickListener({
            goBack()
        }, 1000))
        binding.layoutOrderDetailed.llCouponValue.setOnClickListener(OnSingleClickListener({
            refreshSelectCouponDialogData()
        }, 1200L))
        binding.layoutOrderDetailed.llMaxCouponValue.setOnClickListener(OnSingleClickListener({
            refreshSelectCouponDialogData()
        }, 1200L))
        binding.layoutOrderDetailed.ivIntegrationSelect.setOnClickListener(OnSingleClickListener({
            if (mIsHaveIntegrationButCanNotUse) {
                return@OnSingleClickListener
            }
            setCheckIntegration(!mIsCheckIntegration)
            calculatePrice()
        }, 100L))
        binding.btnPay.setOnClickListener(OnSingleClickListener({
            handleOnPay()
        }, 1500))
        binding.bntDetailed.setOnClickListener {
            if (mDetailedShown) {
                hideDetailed()
            } else {
                showDetailed()
            }
        }
        binding.shade.setOnClickListener {
            if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                return@setOnClickListener
            }
            hideDetailed()
        }
        // The empty listener makes the panel clickable, so taps on it are consumed and do not fall
        // through to the shade, which would close it.
        binding.layoutOrderDetailed.root.setOnClickListener {
        }
        binding.layoutOrderDetailed.btnClose.setOnClickListener {
            if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                return@setOnClickListener
            }
            hideDetailed()
        }
    }

    /**
     * Slides the panel up by its own height from its current offset, so a tap in the middle of an
     * animation continues from there. The shade appears at once.
     */
    private fun showDetailed() {
        mDetailedShown = true
        binding.shade.visibility = View.VISIBLE
        binding.ivDetailedArrow.rotation = 90f
        val animator = ObjectAnimator.ofFloat(binding.layoutOrderDetailed.root, "translationY", binding.layoutOrderDetailed.root.translationY, -binding.layoutOrderDetailed.root.height.toFloat())
        animator.duration = 100
        animator.start()
    }

    /**
     * Slides the panel back to zero. The shade is hidden only when the animation ends, so it keeps
     * catching taps while the panel moves.
     */
    private fun hideDetailed() {
        mDetailedShown = false
        binding.ivDetailedArrow.rotation = 270f
        val animator = ObjectAnimator.ofFloat(binding.layoutOrderDetailed.root, "translationY", binding.layoutOrderDetailed.root.translationY, 0.toFloat())
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                binding.shade.visibility = View.GONE
            }
        })
        animator.duration = 100
        animator.start()
    }

    private fun setAgree(agree: Boolean) {
        isAgree = agree
        if (!isAgree) {
            footerViewBinding.cbAgree.setImageResource(R.drawable.icon_nochecked)
        } else {
            footerViewBinding.cbAgree.setImageResource(R.drawable.icon_check)
        }
    }

    /**
     * Scrolls the list toward its end, where the footer with the agreement sits, shakes the
     * agreement row, and closes the detail panel if it is open. The guard flag is cleared by the
     * animation's end callback.
     */
    private fun showTips() {
        if (mIsShowTermsTipsAnimation) {
            return
        }
        mIsShowTermsTipsAnimation = true
        val itemCount = binding.rvCourse.adapter?.itemCount ?: 0
        binding.rvCourse.smoothScrollToPosition(itemCount)
        footerViewBinding.llAgreement.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake).apply {
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                }

                override fun onAnimationEnd(animation: Animation) {
                    mIsShowTermsTipsAnimation = false
                }

                override fun onAnimationRepeat(animation: Animation) {
                }

            })
        })
        if (mDetailedShown) {
            hideDetailed()
        }
    }

    private fun initCourse() {
        binding.rvCourse.layoutManager = LinearLayoutManager(this)
        binding.rvCourse.adapter = mAdapter
        initHeader()
    }

    /**
     * Header and footer are inflated with the recycler as layout parent but not attached, because
     * the adapter adds them itself. The agreement starts unchecked every time this runs.
     */
    private fun initHeader() {
        headerViewBinding = DataBindingUtil.inflate(
                LayoutInflater.from(this),
                R.layout.study_layout_quick_study_pre_order_header,
                binding.rvCourse, false)

        footerViewBinding = DataBindingUtil.inflate(
                LayoutInflater.from(this),
                R.layout.study_layout_quick_study_pre_order_footer,
                binding.rvCourse, false)

        // Opens the service agreement in the web view route, using the URL from resources.
        footerViewBinding.tvAgreement.setOnClickListener(OnSingleClickListener({
            val bundle = Bundle()
            bundle.putString("url", getString(R.string.agree_service_url))
            bundle.putString("title", "服务协议")
            RouteCenter.navigate("/main/webview", bundle)
        }, 1000L))
        footerViewBinding.cbAgree.setOnClickListener(OnSingleClickListener({
            setAgree(!isAgree)
        }, 1000L))
        setAgree(false)
        mAdapter.addHeaderView(headerViewBinding.root)
        mAdapter.addFooterView(footerViewBinding.root)
        headerViewBinding.llTarget.setOnClickListener {
            if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                return@setOnClickListener
            }
            showSelectPlanDialog()
        }
        initVipCard()
        headerViewBinding.tvSlogan.text = CommonBusinessConstants.extractSloganForOrderSource(sourceAction)
    }

    /**
     * 显示选择规划弹窗
     */
    private fun showSelectPlanDialog() {
        // The list is cast to MutableList, which requires the stored list to be mutable at
        // runtime. Choosing the target that is already active does nothing.
        mTargetList?.let {
            if (it.isNotEmpty()) {
                SelectPlanDialog(
                    it as MutableList<StudyTargetEntity>,
                    mStudyTargetId
                ).apply {
                    setOnSelectListener {
                        if (it.id != mStudyTargetId) {
                            selectTarget(it)
                        }
                    }
                }.showNow(supportFragmentManager, "SelectPlanDialog")
            }
        }
    }

    /**
     * The hardware back key goes through goBack and is consumed, so it never reaches the default
     * finish.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Finishes at once when there is no prepared order or when give-up was already confirmed;
     * otherwise it asks first.
     */
    private fun goBack() {
        if (isBeenShowGiveUp || mOrderPrepareEntity == null) {
            finish()
        } else {
            showGiveUpDialog()
        }
    }

    companion object {
        private val TAG: String = QuickStudyPreOrderActivity::class.java.simpleName
    }

    private fun loadUser() {
        viewModel.loadMyProfile(false, true, false)
    }

    private fun getWallet() {
        viewModel.getUserWallet()
    }

    private fun loadVipCard() {
        viewModel.getVipCardList()
    }

    /**
     * Confirming give-up marks it as shown. If a persuade coupon exists, it is shown and the user
     * stays on the page, so a later back press finishes; otherwise the page finishes immediately.
     */
    private fun showGiveUpDialog() {
        val dialog = GiveUpDialog()
        dialog.setOnGiveUpListener {
            isBeenShowGiveUp = true
            if (mPersuadeCouponEntity != null) {
                showCouponNoticeDialog()
            } else {
                finish()
            }
        }
        dialog.show(supportFragmentManager, "GiveUpDialog")
    }

    /**
     * Re-requests the available coupons for the prepared order, if there is one, before showing
     * the persuade coupon. The caller must have checked that the coupon is non-null. An event is
     * tracked when the coupon's isSuccessMsg is false.
     */
    private fun showCouponNoticeDialog() {
        getAvailableCouponsEngineV2()
        CouponDialogHelper.showCouponDialog(supportFragmentManager, mPersuadeCouponEntity)
        if (!mPersuadeCouponEntity!!.isSuccessMsg) {
            StatManager.getInstance(Utils.getApp()).trackEvent("RRR-1")
        }
    }

    /**
     * The observer is registered before the request and stays for the activity's lifetime; the
     * give-up flow reads the stored coupon later.
     */
    private fun getPersuadeCoupon() {
        viewModel.persuadeCouponEvent.observe(this) {
            mPersuadeCouponEntity = it
        }
        viewModel.getPersuadeCoupon()
    }

    private fun getAvailableCoupons(price: Float, courseId: String?) {
        // Each request gets exactly one handler. Old observers are dropped, and this one removes
        // itself after the first new value. A list already held by the LiveData before this
        // request is skipped, so only the reply to this request is applied.
        viewModel.availableCoupons.removeObservers(this)
        val previousCoupons = viewModel.availableCoupons.value
        viewModel.availableCoupons.observe(this, object : Observer<List<CouponEntity>> {
            override fun onChanged(value: List<CouponEntity>?) {
                if (previousCoupons != null && value === previousCoupons) {
                    return
                }
                mCoupons = value
                // Runs only when no coupon object is held: the id from the route or an earlier
                // pick is matched against the new list. A match needs no new calculation, because
                // updateOrderPrepareEntity already priced the order with that id.
                if (mCoupons != null && mSelectedCoupon == null && !TextUtils.isEmpty(mSelectedCouponId)) {
                    for (i in mCoupons!!.indices) {
                        if (mCoupons!![i].couponId == mSelectedCouponId) {
                            mSelectedCoupon = mCoupons!![i]
                            break
                        }
                    }
                }
                // With no match or no id, the first coupon becomes the default and the price is
                // recalculated with it. An empty list leaves no selection, and only the coupon row
                // is refreshed.
                if (mSelectedCoupon == null) {
                    selectDefaultCoupon()
                    calculatePrice()
                }
                refreshCoupon()
                viewModel.availableCoupons.removeObserver(this)
            }
        })
        viewModel.getAvailableCoupons(price, courseId)
    }

    /**
     * Pushes the latest coupons and selection into an existing dialog before showing it; on the
     * first opening, the dialog is created with them instead.
     */
    private fun refreshSelectCouponDialogData() {
        if (mSelectCouponDialog != null) {
            mSelectCouponDialog!!.refreshData(mCoupons, mSelectedCoupon)
        }
        showSelectCouponDialog()
    }

    /**
     * The dialog is created once and needs mCoupons to be non-null at that point. Picking a coupon
     * stores it and its id, picking none stores an empty id, and either way the price is
     * recalculated. A leftover fragment with the same tag is removed synchronously before showNow.
     * Nothing is shown while the dialog is already visible.
     */
    private fun showSelectCouponDialog() {
        if (mSelectCouponDialog == null) {
            mSelectCouponDialog = SelectCouponDialog(mCoupons!!, mSelectedCouponId)
            mSelectCouponDialog!!.setOnSelectedListener { coupon ->
                mSelectedCoupon = coupon
                mSelectedCouponId = if (coupon != null) {
                    coupon.couponId
                } else {
                    ""
                }
                calculatePrice()
                mSelectCouponDialog!!.dismissAllowingStateLoss()
            }
        }
        val selectCouponDialog = supportFragmentManager.findFragmentByTag("SelectCouponDialog")
        if (selectCouponDialog != null) {
            supportFragmentManager.beginTransaction().remove(selectCouponDialog).commitNowAllowingStateLoss()
        }
        if (mSelectCouponDialog != null) {
            if (!mSelectCouponDialog!!.isVisible) {
                mSelectCouponDialog!!.showNow(supportFragmentManager, "SelectCouponDialog")
            }
        }
    }

    /**
     * Needs both the course list and the prepared order. The payable price string is parsed with
     * getFloatByString, and a course id is sent only for a single-course order. Example:
     * pricePayable "99.00" with two courses requests coupons for 99.0 with no course id.
     */
    private fun getAvailableCouponsEngineV2() {
        if (mCourseEntityList == null || mOrderPrepareEntity == null) {
            return
        }
        getAvailableCoupons(getFloatByString(mOrderPrepareEntity!!.pricePayable), if (mCourseEntityList!!.size == 1) mCourseEntityList!![0].id else null)
    }

    /**
     * The stored id wins over the coupon object's id, and the result is null only when neither is
     * set. After the dialog clears the selection, the id is an empty string, not null.
     */
    private fun getCheckedCouponId(): String? {
        var couponId: String? = null
        if (mSelectedCoupon != null || mSelectedCouponId != null) {
            couponId = if (mSelectedCouponId != null) {
                mSelectedCouponId
            } else {
                mSelectedCoupon!!.couponId
            }
        }
        return couponId
    }

    /**
     * A selected membership card has fixed pricing and skips the request, as does a missing
     * prepared order. The reply arrives through courseOrderCalSuccess.
     */
    private fun calculatePrice() {
        if (checkedVipCard()) {
            return
        }

        if (mOrderPrepareEntity == null) {
            return
        }

        val couponId = getCheckedCouponId()
        val cId = couponId ?: ""
        val pId = mOrderPrepareEntity!!.prepareId
        viewModel.calculateOrderPrice(cId, pId, if (mIsCheckIntegration) 1 else 0)
    }

    /**
     * With a card selected, integration is turned off, shown as zero and locked. All price fields
     * show the card's buying price, with its original price struck through. The card's challenge
     * amount drives the countdown layout unless the countdown has finished. With no card, course
     * pricing returns with integration on and, if needed, the first coupon, followed by a
     * recalculation.
     */
    private fun changeUiForVipCard() {
        if (checkedVipCard()) {
            val vipCardEntity = mVipCardAdapter.selectEntity
            setCheckIntegration(false)
            binding.layoutOrderDetailed.tvAvailableIntegration.text = "可用" + 0 + "积分"
            binding.layoutOrderDetailed.tvIntegration.text = "" + 0
            mIsHaveIntegrationButCanNotUse = true

            binding.layoutOrderDetailed.tvCoursePrice.text = SpanUtil.getAbsoluteSizeText("¥" + vipCardEntity!!.getBuyingPrice().format(), 10, 0, 1)

            binding.layoutOrderDetailed.tvTotalPrice.text = SpanUtil.getAbsoluteSizeText("¥" + vipCardEntity.getBuyingPrice().format(), 10, 0, 1)
            binding.tvPrice.text = SpanUtil.getAbsoluteSizeText("¥" + vipCardEntity.getBuyingPrice().format(), 10, 0, 1)
            binding.tvOriginalPrice.text = SpanUtil.getStrikethroughText(
                    "原价:" +
                            (vipCardEntity.originalPrice).format() + "元"
            )
            binding.tvComma.visibility = View.GONE
            binding.tvPreferential.visibility = View.GONE
            binding.tvPreferential.text = ""
            challengeAmount = vipCardEntity.challengeAmount
            if (!mCountDownFinish) {
                if (challengeAmount > 0) {
                    binding.challengeGoldCountDownLayout.setChallengeGold(challengeAmount)
                    binding.challengeGoldCountDownLayout.visibility = View.VISIBLE
                } else {
                    binding.challengeGoldCountDownLayout.visibility = View.GONE
                }
            }
            refreshCoupon()
        } else {
            if (mOrderPrepareEntity != null) {
                setCheckIntegration(true)
                if (mSelectedCoupon == null) {
                    selectDefaultCoupon()
                }
                calculatePrice()
            }
        }
        changeUiVisibility()
    }

    /**
     * Shows the footer, shadow and bottom bar when there is something to pay for, either a card or
     * a prepared order. The discount text and its comma appear only for course orders. With
     * neither, everything is hidden, the countdown included.
     */
    private fun changeUiVisibility() {
        if (checkedVipCard()) {
            footerViewBinding.root.visibility = View.VISIBLE
            binding.shadow.visibility = View.VISIBLE
            binding.clBottom.visibility = View.VISIBLE
            binding.tvPreferential.visibility = View.GONE
            binding.tvComma.visibility = View.GONE
        } else {
            if (mOrderPrepareEntity != null) {
                footerViewBinding.root.visibility = View.VISIBLE
                binding.shadow.visibility = View.VISIBLE
                binding.clBottom.visibility = View.VISIBLE
                binding.tvPreferential.visibility = View.VISIBLE
                binding.tvComma.visibility = View.VISIBLE
            } else {
                footerViewBinding.root.visibility = View.GONE
                binding.shadow.visibility = View.GONE
                binding.clBottom.visibility = View.GONE
                binding.tvPreferential.visibility = View.GONE
                binding.tvComma.visibility = View.GONE
                binding.challengeGoldCountDownLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Updates only the flag and the checkbox image; callers decide whether to recalculate.
     */
    private fun setCheckIntegration(integration: Boolean) {
        mIsCheckIntegration = integration
        if (mIsCheckIntegration) {
            binding.layoutOrderDetailed.ivIntegrationSelect.setImageResource(R.drawable.check_box_on)
        } else {
            binding.layoutOrderDetailed.ivIntegrationSelect.setImageResource(R.drawable.check_box_off)
        }
    }

    private fun checkedVipCard(): Boolean {
        return mVipCardAdapter.selectEntity != null
    }

    /**
     * Either discount at or below zero marks integration as unusable and unticks it, without
     * recalculating. Example: priceDiscount 0 with coinDiscount 50 makes it unusable. Course price
     * and original price both show pricePayable, the totals show pricePaid, and the coupon row
     * shows priceDiscount as a negative amount.
     */
    private fun changeUiForCal(calEntity: SimpleCourseOrderCalEntity?) {
        if (calEntity == null) {
            return
        }

        val integralDiscountEntity = calEntity.integralDiscount
        if (integralDiscountEntity != null) {
            mIsHaveIntegrationButCanNotUse = integralDiscountEntity.priceDiscount <= 0 || integralDiscountEntity.coinDiscount <= 0
            if (mIsHaveIntegrationButCanNotUse) {
                setCheckIntegration(false)
            }
            binding.layoutOrderDetailed.tvIntegrationBalance.text = "我的积分：" + integralDiscountEntity.integralAmount.format()
            binding.layoutOrderDetailed.tvAvailableIntegration.text = "可用" + (integralDiscountEntity.integral.format()) + "积分"
            binding.layoutOrderDetailed.tvIntegration.text = integralDiscountEntity.priceDiscount.format()
        }
        binding.layoutOrderDetailed.tvCoursePrice.text = SpanUtil.getAbsoluteSizeText("¥" + calEntity.pricePayable.formatFloat(), 10, 0, 1)

        binding.layoutOrderDetailed.tvTotalPrice.text = SpanUtil.getAbsoluteSizeText("¥" + calEntity.pricePaid.formatFloat(), 10, 0, 1)
        binding.tvOriginalPrice.text = SpanUtil.getStrikethroughText(
                "原价:" +
                        (calEntity.pricePayable.formatFloat()) + "元"
        )
        binding.tvComma.visibility = View.VISIBLE
        binding.tvPreferential.visibility = View.VISIBLE
        binding.tvPreferential.text = "优惠" + (calEntity.totalDiscount.formatFloat()) + "元"
        binding.tvPrice.text = SpanUtil.getAbsoluteSizeText("¥" + calEntity.pricePaid.formatFloat(), 10, 0, 1)
        binding.tvCoinNumber.text = "(" + calEntity.coin.formatFloat() + "语贝)"


        binding.layoutOrderDetailed.tvCouponValue.text = SpanUtil.getAbsoluteSizeText("-¥" + calEntity.priceDiscount.formatFloat(), 10, 0, 2)
        refreshCoupon()
    }

    /**
     * Hides all three coupon rows, then shows exactly one of them. The empty row is shown for a
     * card or an empty list, and the tip when coupons exist but none is chosen. Otherwise the
     * value row is shown, with the amount changeUiForCal set.
     */
    private fun refreshCoupon() {
        binding.layoutOrderDetailed.noCoupon.visibility = View.GONE
        binding.layoutOrderDetailed.llMaxCouponValue.visibility = View.GONE
        binding.layoutOrderDetailed.llCouponValue.visibility = View.GONE
        if (checkedVipCard()) {
            binding.layoutOrderDetailed.noCoupon.visibility = View.VISIBLE
        } else {
            if (mSelectedCoupon == null) {
                if (mCoupons != null && mCoupons!!.isNotEmpty()) {
                    binding.layoutOrderDetailed.llCouponValue.visibility = View.VISIBLE
                    binding.layoutOrderDetailed.tvCouponValue.text = getText(R.string.study_order_discount_tip)
                } else {
                    binding.layoutOrderDetailed.noCoupon.visibility = View.VISIBLE
                }
            } else {
                binding.layoutOrderDetailed.llCouponValue.visibility = View.VISIBLE
            }
        }
    }

    /**
     * A null or empty list leaves the current selection untouched.
     */
    private fun selectDefaultCoupon() {
        if (mCoupons != null) {
            if (mCoupons!!.isNotEmpty()) {
                mSelectedCoupon = mCoupons!![0]
                mSelectedCouponId = mSelectedCoupon!!.couponId
            }
        }
    }

    /**
     * Empty or unparsable text yields 0f instead of throwing. Example: "12.5" gives 12.5, and
     * "abc" gives 0.
     */
    private fun getFloatByString(floatString: String): Float {
        var floatPrice = 0f
        if (!TextUtils.isEmpty(floatString)) {
            try {
                floatPrice = floatString.toFloat()
            } catch (e: NumberFormatException) {
            }
        }
        return floatPrice
    }

    /**
     * headerViewBinding is lateinit and assigned during initView, so this assumes initView has
     * run.
     */
    override fun onDestroy() {
        binding.challengeGoldCountDownLayout.stop()
        mVipCardAdapter.stopCountDown(headerViewBinding.rvVipCard)
        super.onDestroy()
    }

    private fun initOrderObservable() {
        // Copies the coin and discount values onto the prepared order, then refreshes the UI. The
        // it!! that follows requires a non-null result. The countdown layout follows
        // challengeAmount only until the countdown finishes.
        viewModel.courseOrderCalSuccess.observe(this) {
            if (it != null && mOrderPrepareEntity != null) {
                mOrderPrepareEntity!!.coin = it.coin
                mOrderPrepareEntity!!.priceDiscount = it.priceDiscount
                mOrderPrepareEntity!!.pricePaid = it.pricePaid
            }
            changeUiForCal(it)
            challengeAmount = it!!.challengeAmount
            if (!mCountDownFinish) {
                if (challengeAmount > 0) {
                    binding.challengeGoldCountDownLayout.setChallengeGold(challengeAmount)
                    binding.challengeGoldCountDownLayout.visibility = View.VISIBLE
                } else {
                    binding.challengeGoldCountDownLayout.visibility = View.GONE
                }
            }
        }

        // isVipCardOrder is set for orderType 7 and later triggers a user refresh. The required
        // coins are turned into a string and parsed back to a float for comparison with mUserCoin.
        // Example: required 30 with a wallet of 20 opens the picker, while required 20 with 20
        // pays from the wallet at once.
        viewModel.createOrderSuccessNotifier.observe(this) {
            mCourseOrderId = it.id
            isVipCardOrder = it.orderType == 7
            mCourseOrderDetailsEntity = it
            val requiredCoin = it.coin.toString()
            val floatRequiredCoin = getFloatByString(requiredCoin)
            val floatAvailableCoin = mUserCoin
            if (floatRequiredCoin > floatAvailableCoin) {
                showPaymentPickerV2(requiredCoin, mUserCoin.toString())
            } else {
                viewModel.courseOrderWalletPay(mCourseOrderId, extractOrderCourseIds())
            }
        }

        viewModel.createOrderErrorNotifier.observe(this) {
        }

        // Stores the recharge order id for later confirmation, then requests payment metadata for
        // it together with the course order and the channel.
        viewModel.walletRechargeOrderSuccess.observe(this) {
            mCheckedCoinOrderId = it.idString
            viewModel.getRechargeMetadata(it.idString, mCourseOrderId, mCheckedCoinOrderPayWay)
        }

        // A null reply or missing channel data only shows a network toast, and the user stays on
        // the page.
        viewModel.rechargeMetadataSuccess.observe(this) {
            if (it == null) {
                ToastUtil.showCenter("网络不给力，请检查网络连接")
                return@observe
            }
            if (mCheckedCoinOrderPayWay == 2/*ConstCallPayWay.TYPE_CALL_PAY_WAY_ALIPAY*/) {
                if (it.alipay != null) {
                    val orderStr = it.alipay.orderStr
                    if (!TextUtils.isEmpty(orderStr)) {
                        val alipay = AliPayTools()
                        // Set before launching, so onStop can flag that the payment result needs
                        // handling on return.
                        mBeginAliPay = true
                        // The callback stores whether the result is flagged for this screen to
                        // handle, plus its code, which onResume also reads. When flagged, a
                        // recharge id with channel 1 or 2 is confirmed with the server. Otherwise
                        // a cancel (6001) shows a toast and opens the waiting page, and every
                        // other code confirms the recharge.
                        alipay.aliPay(this, orderStr) { isErrorHandleByPayment, errorCode, errorMsg ->
                            mBeginAliPayAndNeedHandleError = isErrorHandleByPayment
                            mBeginAliPayAndNeedHandleErrorCode = errorCode
                            if (isErrorHandleByPayment) {
                                when {
                                    TextUtils.isEmpty(mCheckedCoinOrderId) -> {
                                    }
                                    mCheckedCoinOrderPayWay == 2/*ConstCallPayWay.TYPE_CALL_PAY_WAY_ALIPAY*/ || mCheckedCoinOrderPayWay == 1/*ConstCallPayWay.TYPE_CALL_PAY_WAY_WECHAT*/ -> {
                                        viewModel.walletRechargeConfirm(mCheckedCoinOrderId, mCheckedCoinOrderPayWay)
                                    }
                                    else -> {
                                    }
                                }
                            } else {
                                when (errorCode) {
                                    6002 /*网络连接出错*/, 6004/*支付结果未知*/, 8000/*正在处理中*/ -> {
                                        //主动确认订单状态
                                        viewModel.walletRechargeConfirm(mCheckedCoinOrderId, mCheckedCoinOrderPayWay)
                                    }
                                    6001/*中途取消*/ -> {
                                        ToastUtil.showCenter("支付未完成，请重新发起支付")
                                        gotoPaymentWaitPage()
                                    }
                                    4000/*订单支付失败*/, 5000 /*重复请求*/ -> {
                                        viewModel.walletRechargeConfirm(mCheckedCoinOrderId, mCheckedCoinOrderPayWay)
                                    }
                                    else -> {
                                        //主动确认订单状态
                                        viewModel.walletRechargeConfirm(mCheckedCoinOrderId, mCheckedCoinOrderPayWay)
                                    }
                                }
                            }
                        }
                    } else {
                        ToastUtil.showCenter("网络不给力，请检查网络连接")
                    }
                } else {
                    ToastUtil.showCenter("网络不给力，请检查网络连接")
                }
            } else if (mCheckedCoinOrderPayWay == 1/*ConstCallPayWay.TYPE_CALL_PAY_WAY_WECHAT*/) {
                if (it.wechat != null) {
                    if (!TextUtils.isEmpty(it.wechat.prepayid)) {
                        // Set before launching. Together with
                        // mUserEnterWechatPayEndUnReceiveMessage, which the callback clears, it
                        // lets onResume and the confirm-failure observer tell whether a result
                        // ever arrived.
                        mUserEnterWechatPayStep = true
                        val wechatPayTool = WechatPayTool()
                        // Success confirms the recharge. Error 1 only shows a toast, error 4 shows
                        // a toast and opens the waiting page, and all other errors open the
                        // failure result.
                        wechatPayTool.wechatPayApp(this, it.wechat) { isSuccess, errorCode, errorMsg ->
                            mUserEnterWechatPayEndUnReceiveMessage = false
                            if (isSuccess) {
                                if (!TextUtils.isEmpty(mCheckedCoinOrderId) &&
                                        (mCheckedCoinOrderPayWay == 2/*ConstCallPayWay.TYPE_CALL_PAY_WAY_ALIPAY*/ || mCheckedCoinOrderPayWay == 1/*ConstCallPayWay.TYPE_CALL_PAY_WAY_WECHAT*/)) {
                                    viewModel.walletRechargeConfirm(mCheckedCoinOrderId, mCheckedCoinOrderPayWay)
                                }
                            } else {
                                when (errorCode) {
                                    1 -> {
                                        ToastUtil.showCenter("您未安装微信或微信版本过低")
                                    }
                                    2, 3 -> {
                                        gotoPayResultAc(false)
                                    }
                                    4 -> {
                                        ToastUtil.showCenter("支付未完成，请重新发起支付")
                                        gotoPaymentWaitPage()
                                    }
                                    5 -> {
                                        gotoPayResultAc(false)
                                    }
                                    else -> {
                                        gotoPayResultAc(false)
                                    }
                                }
                            }
                        }
                    } else {
                        ToastUtil.showCenter("网络不给力，请检查网络连接")
                    }
                } else {
                    ToastUtil.showCenter("网络不给力，请检查网络连接")
                }
            }
        }

        // orderStatus 2 goes on to pay the course order from the wallet, 1 opens the waiting page,
        // and anything else opens the failure result. A null reply does nothing.
        viewModel.walletRechargeConfirmSuccess.observe(this) {
            if (it == null) {
                return@observe
            }
            when (it.orderStatus) {
                2 -> {
                    if (!TextUtils.isEmpty(mCourseOrderId)) {
                        viewModel.courseOrderWalletPay(mCourseOrderId, extractOrderCourseIds())
                    }
                }
                1 -> {
                    gotoPaymentWaitPage()
                }
                else -> {
                    gotoPayResultAc(false)
                }
            }
        }

        // If WeChat was launched and its callback never came, the outcome is unknown and the
        // waiting page is shown; otherwise the failure result is shown.
        viewModel.walletRechargeConfirmFail.observe(this) {
            if (mUserEnterWechatPayStep && mUserEnterWechatPayEndUnReceiveMessage) {
                gotoPaymentWaitPage()
            } else {
                gotoPayResultAc(false)
            }
        }

        // The paid order from the server is forwarded to the result page.
        viewModel.courseOrderPaySuccess.observe(this) {
            gotoPayResultAc(true, it)
        }

        // For orderType 6, or for orders with a resource package, a message containing the checked
        // text shows a dialog whose two buttons both open the main screen tab, and nothing else
        // runs. Otherwise a repeated-confirmation error counts as success, and errors 7122 and
        // 7005 with a message show a dialog that closes this page. Other order business errors go
        // to the failure page with their code and message; anything left shows the error and the
        // generic failure page.
        viewModel.courseOrderPayFail.observe(this) {
            if (mCourseOrderDetailsEntity != null) {
                if (mCourseOrderDetailsEntity!!.orderType == 6 || mCourseOrderDetailsEntity!!.resourcePackage != null) {
                    if (!TextUtils.isEmpty(it.msg) && it.msg.contains("已存在小店")) {
                        ConfirmDialog.newInstance("温馨提示", it.msg, getString(R.string.confirm_en), getString(R.string.confirm_cn), null, null, object : ConfirmDialog.OnYesOrNoClickListener {
                            override fun confirm() {
                                RouterMain.navigateMainScreenForTab(false, 3, 33)
                            }

                            override fun cancel() {
                                RouterMain.navigateMainScreenForTab(false, 3, 33)
                            }
                        }).show(supportFragmentManager, "YesOrNoDialog")
                        return@observe
                    }
                }
            }
            if (BusinessExceptionCodes.isOrderRepeatConfirmException(it)) {
                gotoPayResultAc(true)
            } else if (ErrorHandler.isInterestedBusinessError(it, 7122, 7005) && !TextUtils.isEmpty(it.msg)) {
                val yesOrNoDialog = ConfirmDialog.newInstance("温馨提示", it.msg, getString(R.string.confirm_en), getString(R.string.confirm_cn), null, null, object : ConfirmDialog.OnYesOrNoClickListener {
                    override fun confirm() {
                        finish()
                    }

                    override fun cancel() {
                        finish()
                    }
                })
                yesOrNoDialog.show(supportFragmentManager, "YesOrNoDialog")
            } else if (it.isBusinessCodeError && BusinessExceptionCodes.isOrderException(it) && !TextUtils.isEmpty(it.msg)) {
                handlePayResultFailure(it.code, it.message)
            } else {
                ErrorHandler.showErrorMessage(it)
                gotoPayResultAc(false)
            }
        }
    }

    /**
     * Requires a course list and a prepared order. A single course sends its id, while several
     * courses send an empty id and rely on the prepare id. The coupon id is sent when known and is
     * otherwise empty; integration is sent as 1 or 0.
     */
    private fun createCourseOrderAndPay() {
        if (mCourseEntityList == null) {
            return
        }
        if (mOrderPrepareEntity == null) {
            return
        }

        val couponId = getCheckedCouponId()
        if (mCourseEntityList!!.size == 1) {
            if (couponId != null) {
                viewModel.createCourseOrder(mCourseEntityList!![0].id, couponId, mOrderPrepareEntity!!.prepareId, sourceAction, if (mIsCheckIntegration) 1 else 0)
            } else {
                viewModel.createCourseOrder(mCourseEntityList!![0].id, "", mOrderPrepareEntity!!.prepareId, sourceAction, if (mIsCheckIntegration) 1 else 0)
            }
        } else {
            if (couponId != null) {
                viewModel.createCourseOrder("", couponId, mOrderPrepareEntity!!.prepareId, sourceAction, if (mIsCheckIntegration) 1 else 0)
            } else {
                viewModel.createCourseOrder("", "", mOrderPrepareEntity!!.prepareId, sourceAction, if (mIsCheckIntegration) 1 else 0)
            }
        }
    }

    /**
     * The card id and the ids from extractOrderCourseIds go to createVipCardOrder; the result
     * comes back through createOrderSuccessNotifier.
     */
    private fun createVipCardOrderAndPay(vipCardId: String) {
        viewModel.createVipCardOrder(vipCardId, sourceAction, extractOrderCourseIds())
    }

    /**
     * The picker gets the required and held coins as strings, plus the current challenge amount
     * and the remaining countdown. The callback is attached after showNow.
     */
    private fun showPaymentPickerV2(requiredCoin: String, walletCoin: String) {
        val popupFragment = PaymentPickerPopupFragmentV2(requiredCoin, walletCoin, challengeAmount, countDownTime)
        popupFragment.showNow(supportFragmentManager, PaymentPickerPopupFragmentV2::class.java.simpleName)
        popupFragment.setCallback(object : PaymentPickerPopupFragmentV2.Callback {
            // An empty amount keeps the picker open and does nothing. Channels 1 and 2 start a
            // recharge order; any other channel only dismisses the picker.
            override fun onPaymentClick(channel: Int, rechargeAmount: String) {
                mRechargeAmount = rechargeAmount
                if (TextUtils.isEmpty(mRechargeAmount)) {
                    return
                }
                popupFragment.dismissAllowingStateLoss()

                when (channel) {
                    1 -> {
                        postRechargeOrder(1/*ConstCallPayWay.TYPE_CALL_PAY_WAY_WECHAT*/)
                    }
                    2 -> {
                        postRechargeOrder(2/*ConstCallPayWay.TYPE_CALL_PAY_WAY_ALIPAY*/)
                    }
                }
            }

            // Cancelling the top-up leaves the created order unpaid and opens its waiting page.
            override fun onCancel() {
                gotoPaymentWaitPage()
            }
        })
    }

    /**
     * Opens the order detail route with the course list, the order id and the action value 201,
     * then finishes. The cast requires the course list to be an ArrayList at runtime.
     */
    private fun gotoPaymentWaitPage() {
        val bundle = Bundle()
        if (mCourseEntityList != null) {
            bundle.putSerializable("arg_entity_list", mCourseEntityList as ArrayList<CourseEntity>?)
        }
        bundle.putSerializable("arg_id", mCourseOrderId)
        bundle.putSerializable("arg_action", 201)
        RouteCenter.navigate("/study/order/detail", bundle)
        finish()
    }

    /**
     * Opens the failure page with the server's code and message, posts the course ids on
     * order_payment_finish, and finishes. finish() does not end this method, so a card order still
     * refreshes the user afterwards.
     */
    private fun handlePayResultFailure(businessErrorCode: Int, failMessage: String?) {
        startActivity(CoursesPayResultActivityV2.getLaunchIntentForPaymentFailure(this@QuickStudyPreOrderActivity, mCourseOrderId!!, businessErrorCode, failMessage))
        LiveEventBus.get<Any>("order_payment_finish").post(extractOrderCourseIds())
        finish()

        if (isVipCardOrder) {
            refreshAndNotifyUserVip()
        }
    }

    /**
     * On success, the result page gets every course id of the prepared list and the paid order; on
     * failure, it gets code -1 and no message. Both branches require mCourseOrderId. After
     * finish(), the method still refreshes the user for card orders and, on success, reports the
     * used coupon id through CouponHelper.
     */
    private fun gotoPayResultAc(successPay: Boolean, orderObj: OrderDetailEntity? = null) {
        if (successPay) {
            val allCourseIds: MutableList<String> = ArrayList()
            if (mCourseEntityList != null) {
                for (courseEntity in mCourseEntityList!!) {
                    allCourseIds.add(courseEntity.id)
                }
            }
            startActivity(CoursesPayResultActivityV2.getLaunchIntentForPaymentSuccess(this@QuickStudyPreOrderActivity, mCourseOrderId!!, orderObj, allCourseIds))
        } else {
            startActivity(CoursesPayResultActivityV2.getLaunchIntentForPaymentFailure(this@QuickStudyPreOrderActivity, mCourseOrderId!!, -1, null))
        }

        LiveEventBus.get<Any>("order_payment_finish").post(extractOrderCourseIds())
        finish()
        if (isVipCardOrder) {
            refreshAndNotifyUserVip()
        }
        if (successPay) {
            val checkedCouponId = getCheckedCouponId()
            if (checkedCouponId != null) {
                CouponHelper.notifyCouponEvent(checkedCouponId, 1)
            }
        }
    }

    private fun refreshAndNotifyUserVip() {
        UserManager.getInstance().fetchUser(3000)
    }

    /**
     * Stores the channel first, because the metadata, payment and confirmation steps all read
     * mCheckedCoinOrderPayWay. It then creates a recharge order for mRechargeAmount.
     */
    private fun postRechargeOrder(payChannel: Int) {
        mCheckedCoinOrderPayWay = payChannel
        viewModel.postRechargeOrderArbitrary(payChannel, mRechargeAmount, 16)
    }

    /**
     * On return from a payment app, a WeChat launch whose callback never arrived triggers a server
     * confirmation. For Alipay, once onStop has set the flag, the stored code decides. 100010
     * means no callback yet and does nothing, 6001 shows a toast and the waiting page, and every
     * other code confirms the recharge. mBeginAliPay stays true once set, so each later resume
     * re-checks the last code.
     */
    override fun onResume() {
        super.onResume()
        if (mUserEnterWechatPayStep && mUserEnterWechatPayEndUnReceiveMessage) {
            viewModel.walletRechargeConfirm(mCheckedCoinOrderId, mCheckedCoinOrderPayWay)
        }
        //支付宝原始错误调用结束，恢复重试
        if (mBeginAliPay && mBeginAliPayAndNeedHandleError) {
            when (mBeginAliPayAndNeedHandleErrorCode) {
                //客户端常见失败问题，主动询问服务器支付结果
                4000, 5000, 6004, 8000/*未明确支付结果，前置事件没有接收到结果*/ -> {
                    viewModel.walletRechargeConfirm(mCheckedCoinOrderId, mCheckedCoinOrderPayWay)
                }
                100010/*第一次启动支付页面，还未接收处理支付状态*/ -> {
                }
                6001/*中途取消*/ -> {
                    ToastUtil.showCenter("支付未完成，请重新发起支付")
                    gotoPaymentWaitPage()
                }
                6002 /*网络连接出错*/ -> {
                    viewModel.walletRechargeConfirm(mCheckedCoinOrderId, mCheckedCoinOrderPayWay)
                }
                else -> {
                    viewModel.walletRechargeConfirm(mCheckedCoinOrderId, mCheckedCoinOrderPayWay)
                }
            }
        }
    }

    /**
     * When the activity stops after an Alipay launch, this flag makes the next onResume handle the
     * stored code. The Alipay callback overwrites the flag with its own value.
     */
    override fun onStop() {
        super.onStop()
        if (mBeginAliPay) {
            mBeginAliPayAndNeedHandleError = true
        }
    }

    /**
     * Prefers the courses of the created order and falls back to the prepared list; returns null
     * when neither is set.
     */
    private fun extractOrderCourses(): List<CourseEntity>? {
        return if (mCourseOrderDetailsEntity != null && mCourseOrderDetailsEntity!!.courses != null) {
            mCourseOrderDetailsEntity!!.courses
        } else {
            mCourseEntityList
        }
    }

    /**
     * A null course list gives an empty id list instead of null.
     */
    private fun extractOrderCourseIds(): List<String> {
        val courses = extractOrderCourses() ?: return emptyList()
        return OrderDetailActivity.coursesToIds(courses)
    }

}
