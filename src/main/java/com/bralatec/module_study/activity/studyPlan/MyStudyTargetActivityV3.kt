/*
 * Displays the user's study targets, the staged course plan of the chosen target and a price
 * breakdown, and takes the user through buying the courses not yet bought in the shown stage.
 * Loading runs as a chain: the target list picks a target, the target requests its plan, the plan
 * picks a stage, and the stage fills the adapter and asks the view model for an order price
 * calculation and for the available coupons. The unlock button creates an order. The order is then
 * paid from the coin wallet, or, when the balance is short, through a recharge with Alipay or
 * WeChat, a confirmation of that recharge and a final wallet payment. mCourseOrderId,
 * mCheckedCoinOrderId, mCheckedCoinOrderPayWay and isOrderPlaced carry that state across the
 * view-model callbacks. Every payment path ends by opening the pay-result screen or the
 * order-detail wait screen and finishing this activity.
 */
package com.bralatec.module_study.activity.studyPlan

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bralatec.lib_base.bean.common.Tuple2
import com.bralatec.lib_base.bean.payment.CouponEntity
import com.bralatec.lib_base.bean.payment.UserWalletEntity
import com.bralatec.lib_base.bean.study.CourseEntity
import com.bralatec.lib_base.bean.study.CourseOrderGoodSubEntity
import com.bralatec.lib_base.bean.study.OrderDetailEntity
import com.bralatec.lib_base.bean.study.SimpleCourseOrderCalEntity
import com.bralatec.lib_base.bean.study.StudyPlanStageEntity
import com.bralatec.lib_base.bean.study.StudyTargetEntity
import com.bralatec.lib_base.bean.study.TargetStudyPlanEntity
import com.bralatec.lib_base.extension.load
import com.bralatec.lib_base.net.error.BusinessExceptionCodes
import com.bralatec.lib_base.net.error.ErrorHandler
import com.bralatec.lib_base.route.RouteCenter
import com.bralatec.lib_base.util.AntiShakeHelper
import com.bralatec.lib_base.util.StatusBarUtil
import com.bralatec.lib_base.util.ToastUtil
import com.bralatec.lib_common.base.BaseStateActivity
import com.bralatec.lib_common.dialog.ConfirmDialog
import com.bralatec.lib_common.payment.alipay.AliPayTools
import com.bralatec.lib_common.payment.wechat.WechatPayTool
import com.bralatec.lib_common.router.RouterStudy
import com.bralatec.lib_common.stat.mgr.StatManager
import com.bralatec.lib_common.ui.PaymentPickerPopupFragment
import com.bralatec.lib_common.ui.PaymentPickerPopupFragmentV2
import com.bralatec.lib_common.utils.CouponHelper
import com.bralatec.lib_common.utils.format
import com.bralatec.lib_common.utils.formatFloat
import com.bralatec.lib_common.utils.SpanUtil
import com.bralatec.lib_common.widget.ChallengeGoldCountDownLayout
import com.bralatec.module_study.R
import com.bralatec.module_study.activity.order.CoursesPayResultActivityV2
import com.bralatec.module_study.adapter.TargetStageCourseAdapter
import com.bralatec.module_study.databinding.StudyActivityMyTargetV3Binding
import com.bralatec.module_study.dialog.SelectPlanDialog
import com.bralatec.module_study.dialog.TargetSelectCouponDialog
import com.bralatec.module_study.helper.PackageResourceRechargeDialog
import com.bralatec.module_study.helper.StudyStaticsHelper
import com.bralatec.module_study.vm.MyStudyTargetViewModel
import java.math.BigDecimal

@Deprecated("")
class MyStudyTargetActivityV3 : BaseStateActivity<StudyActivityMyTargetV3Binding, MyStudyTargetViewModel>() {

    /**
     * Id of the target whose plan was last requested. The plan observers drop any result whose
     * first element differs from it, so a late response for a previously selected target cannot
     * overwrite the current one.
     */
    private var mStudyTargetId = ""
    /**
     * Filled by ARouter injection. initLabels preselects the target with this id and falls back to
     * the first target when none matches.
     */
    @JvmField
    var mTargetId: String? = null
    /**
     * Stage to open first, filled by injection. setStudyPlan looks it up, and the success observer
     * then clears it to "" so that later plans open on their first stage.
     */
    @JvmField
    var mStageId: String? = null
    /**
     * Id of the stage now shown. setStage returns early when asked for the same non-null id, so
     * tapping the active stage button does not reload the list or re-price.
     */
    private var mSelectedStageId: String? = null
    private var mTargetList: List<StudyTargetEntity>? = null
    /**
     * Snapshot of the unbought courses, taken when an order is created. The result screen and the
     * wait screen build their course data from it, not from the adapter.
     */
    private var mCourseList: ArrayList<CourseEntity>? = null
    private var mEntity: TargetStudyPlanEntity? = null
    /**
     * Injected by the router and only forwarded unchanged to createStudyPlanOrder.
     */
    @JvmField
    var sourcePage = 0
    /**
     * Coupons whose ids are sent to the price calculation and the order creation. selectCoupons
     * replaces the whole content, and the coupons observer clears it on every new list.
     */
    private val mSelectedCoupons = java.util.ArrayList<CouponEntity>()
    /**
     * Latest available-coupon list from couponsSuccess. It stays null until the first result, and
     * while null the coupon dialog does not open.
     */
    private var mCoupons: MutableList<CouponEntity>? = null
    private val mAdapter by lazy { TargetStageCourseAdapter() }
    /**
     * True while the terms shake animation runs, so repeated unlock taps do not restart it.
     */
    private var mIsShowTermsTipsAnimation = false
    /**
     * The unlock button creates an order only while this is true. Otherwise it scrolls to the
     * terms and shakes them.
     */
    private var isAgree = false
    /**
     * Starts as true and is sent with every price calculation and order creation. Toggling it
     * triggers a recalculation.
     */
    private var isUseIntegral = true
    private var mDetailedShown = false
    private var isShownSelectCouponHint: Boolean = false
    /**
     * Last price calculation result. Unlock taps are ignored until the first one arrives.
     */
    private var orderCalEntity: SimpleCourseOrderCalEntity? = null
    /**
     * Coin balance from the wallet. createOrderSuccess compares it with the order's coin price to
     * choose between a direct wallet payment and a recharge.
     */
    private var mUserCoin = 0f
    private var mChooseGoodInfo: CourseOrderGoodSubEntity? = null
    /**
     * Taken from each price calculation. The countdown layout shows it, and it is passed on to the
     * payment picker.
     */
    private var challengeAmount = 0f
    /**
     * Remaining milliseconds of the countdown, updated on each tick and passed on to the payment
     * picker.
     */
    private var countDownTime: Long = 0
    private var mBeginAliPay = false
    /**
     * Set when the WeChat SDK is launched. The recharge-confirmation failure handler reads it
     * together with mUserEnterWechatPayEndUnReceiveMessage.
     */
    private var mUserEnterWechatPayStep = false

    /**
     * Id of the created course order. The wallet payment, the pay-way change and both exit screens
     * use it.
     */
    private var mCourseOrderId: String = ""
    /**
     * Id of the recharge order. After Alipay or WeChat returns, this order, not the course order,
     * is confirmed.
     */
    private var mCheckedCoinOrderId: String = ""
    /**
     * Recharge channel chosen in the picker; the existing comment further down maps 2 to Alipay
     * and 1 to WeChat. It stays -1 until postRechargeOrder sets it, and the pay-way change
     * observer branches on it.
     */
    private var mCheckedCoinOrderPayWay = -1
    /**
     * "" whenever no plan is loaded. Stat tracking is skipped while it is empty.
     */
    private var mCoursePlanId: String? = ""
    private var mBeginAliPayAndNeedHandleError = false
    /**
     * Each Alipay callback overwrites this value before the callback reads it.
     */
    private var mBeginAliPayAndNeedHandleErrorCode: Int = 100010
    /**
     * Recharge amount taken from the picker. A picker click without an amount is ignored.
     */
    internal var mRechargeAmount: String? = null

    /**
     * Stays true until the WeChat SDK callback arrives. If the recharge confirmation fails before
     * that callback, the user is sent to the wait screen rather than to a failure result.
     */
    private var mUserEnterWechatPayEndUnReceiveMessage = true

    override fun layoutId(): Int {
        return R.layout.study_activity_my_target_v3;
    }

    /**
     * Injection runs before super.onCreate so that the routed fields already hold their values
     * when the base class starts its setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Part of the screen that the base class's loading and error states cover.
     */
    override fun getLoadingUiRoot(): View? {
        return binding.clContent
    }

    /**
     * Listeners and the adapter are attached before the first loads start, so every result finds
     * its views and handlers in place. loadStudyTarget starts the target, plan, stage and price
     * chain, and getWallet fetches the coin balance that the payment choice needs later.
     */
    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.transparentStatusBar(this)
        StatusBarUtil.setStatusBarTextColor(window, true)
        initTarget()
        initListener()

        binding.tvAgreement.paint.isAntiAlias = true
        binding.tvAgreement.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        loadStudyTarget()
        getWallet()
    }

    private fun initListener() {
        //解锁
        binding.btnUnlock.setOnClickListener {
            // A click is dropped when AntiShakeHelper's checkIfTooFast returns true. It is also
            // dropped while isOrderPlaced is set, which holds from a created order until one of
            // the failure observers or the pay-way change clears it.
            if (AntiShakeHelper.newInstance().checkIfTooFast()) return@setOnClickListener
            if(isOrderPlaced) return@setOnClickListener

            if (isAgree) {
                // No order can be created before the first price calculation has arrived.
                if (orderCalEntity == null) return@setOnClickListener
                createStudyPlanOrder()

            } else {
                // Scrolls the terms row into view first, so that the shake in showTips is visible.
                binding.nsvContent.smoothScrollTo(0, binding.layoutTermsContainer.top)
                showTips()
            }
        }
        //返回
        binding.ivReturn.setOnClickListener {
            finish()
        }
        //第一个阶段
        binding.btnStage1.setOnClickListener {
            // Each stage button acts only when the plan has that many stages. For example, with
            // two stages the third button does nothing, and setStudyPlan also hides it.
            val stages = mEntity?.getCourseStudyPlanStages()
            stages?.apply {
                if (isNotEmpty()) {
                    setStage(stages[0], 0)
                }
            }
        }
        //第二个阶段
        binding.btnStage2.setOnClickListener {
            val stages = mEntity?.getCourseStudyPlanStages()
            stages?.apply {
                if (size > 1) {
                    setStage(stages[1], 1)
                }
            }
        }
        //第三个阶段
        binding.btnStage3.setOnClickListener {
            val stages = mEntity?.getCourseStudyPlanStages()
            stages?.apply {
                if (size > 2) {
                    setStage(stages[2], 2)
                }
            }
        }

        // Toggles the price-detail panel that slides up from the bottom.
        binding.bntDetailed.setOnClickListener {
            if (mDetailedShown) {
                hideDetailed()
            } else {
                showDetailed()
            }
        }

        //遮罩
        binding.shade.setOnClickListener {
            if (AntiShakeHelper.newInstance().checkIfTooFast()) return@setOnClickListener
            hideDetailed()
        }
        //详细顺序
        binding.layoutOrderDetailed.root.setOnClickListener {
        }
        binding.layoutOrderDetailed.btnClose.setOnClickListener {
            if (AntiShakeHelper.newInstance().checkIfTooFast()) return@setOnClickListener
            hideDetailed()
        }
        // The current-coupon row and the best-coupon hint row open the same selection dialog.
        binding.layoutOrderDetailed.llCouponValue.setOnClickListener {
            showSelectCouponDialog()
        }
        binding.layoutOrderDetailed.llMaxCouponValue.setOnClickListener {
            showSelectCouponDialog()
        }
        binding.cbAgree.setOnClickListener {
            setAgree(!isAgree)
        }
        // The integral toggle changes the price, so the order is recalculated at once.
        binding.layoutOrderDetailed.ivIntegrationSelect.setOnClickListener {
            setUseIntegral(!isUseIntegral)
            calStudyPlanOrder()
        }

        // Opens the service agreement through the shared web-view route, with the URL and the
        // title passed in the bundle.
        binding.tvAgreement.setOnClickListener {
            val bundle = Bundle()
            bundle.putString(
                "url",
                getString(R.string.agree_service_url)
            )
            bundle.putString("title", "服务协议")
            RouteCenter.navigate("/main/webview", bundle)
        }

        // Applies the icons for the initial flag values, because the setters are the only code
        // that sets the images.
        setAgree(isAgree)
        setUseIntegral(isUseIntegral)

        // Each tick stores the remaining time for the payment picker. On completion
        // mCountDownFinish is set and the layout is hidden, and refreshOrder then stops showing it
        // again.
        binding.challengeGoldCountDownLayout.setOnCountDownListener(object :
            ChallengeGoldCountDownLayout.OnCountDownListener {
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
        // The countdown runs for 60 * 3 * 1000 = 180000 ms, counted from screen setup, not from
        // data loading.
        mCountDownFinish = false
        binding.challengeGoldCountDownLayout.start(60 * 3 * 1000L)
    }

    /**
     * Slides the panel up by its own height, starting from its current translation so an
     * interrupted hide continues smoothly. For example, a 600 px panel moves from 0 to -600 in 100
     * ms.
     */
    private fun showDetailed() {
        mDetailedShown = true
        binding.shade.visibility = View.VISIBLE
        binding.ivDetailedArrow.rotation = 90f
        binding.layoutOrderDetailed.root.let {
            val oa = ObjectAnimator.ofFloat(
                it, "translationY",
                it.translationY, -it.height.toFloat()
            )
            oa.duration = 100
            oa.start()
        }
    }

    /**
     * The shade is hidden only when the slide-down ends, so it keeps covering the page until the
     * panel is back at translation 0.
     */
    private fun hideDetailed() {
        mDetailedShown = false
        binding.ivDetailedArrow.rotation = 270f
        binding.layoutOrderDetailed.root.let {
            val oa = ObjectAnimator.ofFloat(
                it, "translationY",
                it.translationY, 0f
            )
            oa.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding.shade.visibility = View.GONE
                }
            })
            oa.duration = 100
            oa.start()
        }
    }

    /**
     * Start and end are paired with onResume and onPause, so each visible period is reported
     * against the current plan id.
     */
    override fun onResume() {
        super.onResume()
        trackEventStart()
    }

    override fun onPause() {
        super.onPause()
        trackEventEnd()
    }

    /**
     * Stops the countdown before the base class tears the activity down, so the timer does not
     * keep calling into a destroyed activity.
     */
    override fun onDestroy() {
        binding.challengeGoldCountDownLayout.stop()
        super.onDestroy()
    }

    private fun trackEventStart() {
        if (!TextUtils.isEmpty(mCoursePlanId)) {
            StatManager.getInstance(applicationContext)
                .trackEventStart("SSSS-1")
        }
    }

    /**
     * The plan id is attached as an extra value. Nothing is reported while no plan is loaded.
     */
    private fun trackEventEnd() {
        if (!TextUtils.isEmpty(mCoursePlanId)) {
            StatManager.getInstance(applicationContext)
                .trackEventEnd(
                    "SSSS-1",
                    true,
                    "",
                    "",
                    mCoursePlanId
                )
        }
    }

    /**
     * The guard flag is cleared only when the shake ends, so taps during the shake are ignored.
     * The detail panel is closed as well, because it would cover the terms row.
     */
    private fun showTips() {
        if (mIsShowTermsTipsAnimation) {
            return
        }
        mIsShowTermsTipsAnimation = true
        binding.layoutTermsContainer.apply {
            val shakeAnimation =
                AnimationUtils.loadAnimation(this@MyStudyTargetActivityV3, R.anim.shake)
            startAnimation(shakeAnimation)

            shakeAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    mIsShowTermsTipsAnimation = false
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }

            })
        }

        if (mDetailedShown) {
            hideDetailed()
        }
    }

    /**
     * Order and payment observers are registered first, followed by plan, target, wallet and
     * coupon loading.
     */
    override fun initViewObservable() {
        initOrderObservable()
        // Results for any target other than mStudyTargetId are ignored. When the third flag is
        // set, tracking for the old plan id ends before setStudyPlan replaces mCoursePlanId and
        // starts again for the new id afterwards, so each span belongs to one plan. mStageId is
        // cleared after the first plan has been applied.
        viewModel.studyPlanSuccess.observe(this@MyStudyTargetActivityV3) {
            if (it.first == mStudyTargetId) {
                if (it.third) {
                    trackEventEnd()
                }
                setStudyPlan(it.second)
                mStageId = ""
                if (it.third) {
                    trackEventStart()
                }
                if (it.third && it.second != null) {
                    StudyStaticsHelper.trackMyTargetPlanExposeEvent(it.second.id)
                }
            }
        }

        // A failed load clears the plan, which hides all stage buttons and empties the course list
        // through setStage(null, -1).
        viewModel.studyPlanFail.observe(this@MyStudyTargetActivityV3) {
            if (it.first == mStudyTargetId) {
                if (it.third) {
                    trackEventEnd()
                }
                setStudyPlan(null)
            }
        }

        // The second element is the success flag and the fourth is the target list. On failure the
        // error view retries the whole target load.
        viewModel.observeStudyTarget(this@MyStudyTargetActivityV3) {
            if (it.second) {
                initLabels(it.forth)
                showPageContent()
            } else {
                showPageError("") {
                    loadStudyTarget()
                }
            }
        }

        viewModel.walletSuccess.observe(this@MyStudyTargetActivityV3) {
            setWallet(it)
        }

        // A new coupon list resets the selection. When defaults exist, selectCoupons triggers a
        // recalculation, and the coupon row is redrawn when that result arrives. Otherwise the
        // coupon row is redrawn at once.
        viewModel.couponsSuccess.observe(this@MyStudyTargetActivityV3) {
            mCoupons = it
            mSelectedCoupons.clear()
            isShownSelectCouponHint = false
            val coupons = getDefaultCoupons(mCoupons)
            if (coupons.isNotEmpty()) {
                val fCoupons = ArrayList<CouponEntity>()
                fCoupons.addAll(coupons)
                selectCoupons(fCoupons)
            } else {
                refreshCoupon()
            }
        }
    }

    private fun loadStudyTarget() {
        viewModel.loadStudyTarget(false)
    }

    // android-all, built against here, shows the platform's hidden Context.getUser()
    @Suppress("VIRTUAL_MEMBER_HIDDEN")
    private fun getUser() {
        viewModel.loadMyProfile(false, true, false)
    }

    private fun getWallet() {
        viewModel.getUserWallet()
    }

    /**
     * The id is stored before the request, so the observers' id filter accepts the matching
     * response.
     */
    private fun getStudyPlanInfo(id: String, isExpose: Boolean = true) {
        mStudyTargetId = id
        viewModel.getStudyPlanInfo("", mStudyTargetId, isExpose)
    }

    /**
     * Nothing is requested when the shown stage has no unbought course, and the price panel then
     * keeps its previous values.
     */
    private fun calStudyPlanOrder() {
        val checkedIds = mAdapter.getUnBuyCourseIds()
        if (checkedIds.isEmpty()) {
            return
        }
        val couponIds = if (checkedIds.isEmpty()) ArrayList<String>() else getSelectCouponIds()
        viewModel.calStudyPlanOrder(mCoursePlanId, isUseIntegral, couponIds, checkedIds)
    }

    /**
     * The current selection is sent along with the request. When the list arrives, the coupons
     * observer replaces that selection with the default coupons.
     */
    private fun getAvailableCoupons() {
        val checkedIds = mAdapter.getUnBuyCourseIds()

        if (checkedIds.isEmpty()) {
            return
        }
        viewModel.getAvailableCoupons(mCoursePlanId, getSelectCouponIds(), checkedIds)
    }

    /**
     * A tap on a course and a tap on its comment entry both open course detail with the same
     * source id and the plan id. The comment entry also passes 2 as an extra argument.
     */
    private fun initTarget() {
        binding.rvStage.adapter = mAdapter
        binding.rvStage.layoutManager = LinearLayoutManager(this)
        mAdapter.setOnItemClickListener { _, _, position ->
            if (AntiShakeHelper.newInstance().checkIfTooFast()) return@setOnItemClickListener
            val course = mAdapter.getItem(position)
            StudyStaticsHelper.trackClickTargetPlanCourseClickEvent(mCoursePlanId)
            RouterStudy.navigateCourseDetailPageWithSourceId(
                course.id,
                32,
                true, mCoursePlanId
            )
        }
        mAdapter.setOnCommentClickListener { course: CourseEntity ->
            if (AntiShakeHelper.newInstance().checkIfTooFast()) return@setOnCommentClickListener
            StudyStaticsHelper.trackClickTargetPlanCourseClickEvent(mCoursePlanId)
            RouterStudy.navigateCourseDetailPageWithSourceId(
                course.id,
                32,
                true, mCoursePlanId,
                2
            )
        }
    }


    private fun setAgree(b: Boolean) {
        isAgree = b
        if (!b) {
            binding.cbAgree.setImageResource(R.drawable.icon_nochecked)
        } else {
            binding.cbAgree.setImageResource(R.drawable.icon_check)
        }
    }

    private fun setUseIntegral(b: Boolean) {
        isUseIntegral = b
        if (!b) {
            binding.layoutOrderDetailed.ivIntegrationSelect.setImageResource(R.drawable.check_box_off)
        } else {
            binding.layoutOrderDetailed.ivIntegrationSelect.setImageResource(R.drawable.check_box_on)
        }
    }

    /**
     * The routed target wins when its id is in the list, and the first target is used otherwise.
     * An empty list stores nothing and leaves the plan unrequested.
     */
    private fun initLabels(entities: List<StudyTargetEntity>) {
        mTargetList = entities
        if (entities.isNotEmpty()) {
            for (entity in entities) {
                if (entity.id == mTargetId) {
                    selectTarget(entity)
                    return
                }
            }
            selectTarget(entities[0])
        }
    }

    /**
     * Shows the target's name and image, then requests its plan. The plan arrives in the
     * studyPlanSuccess observer.
     */
    private fun selectTarget(entity: StudyTargetEntity) {
        binding.tvTargetName.text = entity.name
        binding.ivTarget.load(entity.image)
        getStudyPlanInfo(entity.id)
    }

    /**
     * A null plan leaves mCoursePlanId as "" and clears the stage. Otherwise the stage matching
     * mStageId is chosen, and the last match wins if ids repeat. For stages [a, b, c] with
     * mStageId equal to c's id, setStage(c, 2) runs. With no match it falls back to
     * setStage(stages[0], 0).
     */
    private fun setStudyPlan(entity: TargetStudyPlanEntity?) {
        mEntity = entity
        mCoursePlanId = entity?.id ?: ""
        entity?.title?.apply {
            binding.tvTitle.text = this
        }
        val stages = entity?.getCourseStudyPlanStages()
        // Button visibility follows the stage count. With two stages, buttons 1 and 2 are visible
        // and button 3 is gone.
        binding.btnStage1.visibility =
            if (stages != null && stages.isNotEmpty()) View.VISIBLE else View.GONE
        binding.btnStage2.visibility =
            if (stages != null && stages.size >= 2) View.VISIBLE else View.GONE
        binding.btnStage3.visibility =
            if (stages != null && stages.size >= 3) View.VISIBLE else View.GONE
        //设置阶段
        if (stages.isNullOrEmpty()) {
            setStage(null, -1)
        } else {
            var i = 0
            var stage: StudyPlanStageEntity? = null
            if (!TextUtils.isEmpty(mStageId)) {
                for ((index, st) in stages.withIndex()) {
                    if (st.id == mStageId) {
                        i = index
                        stage = st
                    }
                }
            }
            if (stage == null) {
                i = 0
                stage = stages[i]
            }
            setStage(stage, i)
        }
    }

    /**
     * A null stage always passes the early return, so clearing always takes effect. The index only
     * drives the highlight and the gain group, so -1 highlights no button and hides that group.
     * The bottom bar, the shadow and the terms are shown only if the stage still has an unbought
     * course.
     */
    private fun setStage(stage: StudyPlanStageEntity?, index: Int) {
        if (stage != null && stage.id == mSelectedStageId) return

        mSelectedStageId = stage?.id
        mAdapter.data.clear()
        stage?.getCourses()?.apply {
            mAdapter.data.addAll(this)
        }
        mAdapter.notifyDataSetChanged()
        changeStageBtn(binding.btnStage1, index == 0)
        changeStageBtn(binding.btnStage2, index == 1)
        changeStageBtn(binding.btnStage3, index == 2)
        changeStageImage(index)

        val show = hasUnBuyCourse(stage)
        binding.clBottom.visibility = if (show) View.VISIBLE else View.GONE
        binding.shadow.visibility = if (show) View.VISIBLE else View.GONE
        binding.layoutTermsContainer.visibility = if (show) View.VISIBLE else View.GONE
        if (!show) {
            binding.challengeGoldCountDownLayout.visibility = View.GONE
        }

        binding.llCourseEmpty.visibility =
            if (mAdapter.data.isEmpty()) View.VISIBLE else View.GONE
        // Prices and coupons are re-requested only when a plan is loaded. setStage(null, -1) from
        // a failed load therefore sends no request.
        if (mEntity != null) {
            refresh()
        }
    }

    /**
     * A selected button gets white text and an offset shadow. Any other button gets dark text and
     * a zero radius, which leaves no visible shadow.
     */
    private fun changeStageBtn(btn: TextView, isSelect: Boolean) {
        if (isSelect) {
            btn.setTextColor(getResColor(R.color.color_white))
            btn.setShadowLayer(3f, 2f, 2f, getResColor(R.color.color_be660f))
        } else {
            btn.setTextColor(getResColor(R.color.color_333))
            btn.setShadowLayer(0f, 0f, 0f, Color.parseColor("#FFBE660F"))
        }
    }

    /**
     * Visible for indexes 0 to 2 only, so the -1 used for "no stage" hides it.
     */
    private fun changeStageImage(index: Int) {
        binding.gainGroup.visibility = if (index in 0..2) View.VISIBLE else View.GONE
    }

    private fun noStage() {
        mSelectedStageId = null
        mAdapter.data.clear()
        mAdapter.notifyDataSetChanged()
    }

    /**
     * The calculation and the coupon list are requested together. The coupon result then replaces
     * the selection and triggers a second calculation.
     */
    private fun refresh() {
        calStudyPlanOrder()
        getAvailableCoupons()
    }

    /**
     * The row has three states. With nothing selected but some enabled coupon, the best single
     * discount is shown as the amount formatted with 0 decimals plus "元". With nothing enabled,
     * the no-coupon view is shown. With a selection, the summed discount is shown, for example
     * "-¥15" for coupons of 5 and 10.
     */
    private fun refreshCoupon() {
        binding.layoutOrderDetailed.noCoupon.visibility = View.GONE
        binding.layoutOrderDetailed.llMaxCouponValue.visibility = View.GONE
        binding.layoutOrderDetailed.llCouponValue.visibility = View.GONE
        if (mSelectedCoupons.isEmpty()) {
            if (hasEnableCoupon(mCoupons)) {
                binding.layoutOrderDetailed.llMaxCouponValue.visibility = View.VISIBLE
                binding.layoutOrderDetailed.tvMaxCouponValue.text =
                    getMaxCouponPriceDiscount(mCoupons!!).format(0) +
                            "元"
            } else {
                binding.layoutOrderDetailed.noCoupon.visibility = View.VISIBLE
            }
        } else {
            binding.layoutOrderDetailed.llCouponValue.visibility = View.VISIBLE
            binding.layoutOrderDetailed.tvCouponValue.text =
                SpanUtil.getAbsoluteSizeText(
                    "-¥${getSelectCouponDiscount().format(0)}",
                    10,
                    0,
                    2
                )
        }
    }

    /**
     * Stores the result that makes unlock possible. Unlock is enabled only while there are course
     * ids to buy. The challenge gold is shown only before the countdown ends and only when the
     * amount is above 0. After the countdown ends, this method never changes the layout's
     * visibility again.
     */
    private fun refreshOrder(
        checkedIds: MutableList<String>,
        entity: SimpleCourseOrderCalEntity
    ) {
        orderCalEntity = entity
        binding.btnUnlock.isEnabled = checkedIds.isNotEmpty()
        binding.layoutOrderDetailed.tvIntegrationBalance.text =
            "我的积分：${entity.integralDiscount?.integralAmount.format()}"
        binding.layoutOrderDetailed.tvAvailableIntegration.text =
            "可用${entity.integralDiscount?.integral.format()}积分"
        binding.layoutOrderDetailed.tvIntegration.text = "${entity.integralDiscount?.priceDiscount.format()}"
        binding.layoutOrderDetailed.tvCoursePrice.text =
            SpanUtil.getAbsoluteSizeText("¥${entity.pricePayable.formatFloat()}", 10, 0, 1)
        binding.layoutOrderDetailed.tvTotalPrice.text =
            SpanUtil.getAbsoluteSizeText("¥${entity.pricePaid.formatFloat()}", 10, 0, 1)
        binding.layoutOrderDetailed.tvPackagePreferential.text =
            SpanUtil.getAbsoluteSizeText("-¥${entity.packageDiscount.formatFloat()}", 10, 0, 2)
        binding.tvOriginalPrice.text =
            SpanUtil.getStrikethroughText("原价:" + entity.pricePayable.formatFloat() + "元")
        binding.tvPreferential.text = "优惠" + entity.totalDiscount.formatFloat() + "元"
        binding.tvPrice.text = "¥${entity.pricePaid.formatFloat()}"
        binding.tvCoinNumber.text = "(${entity.coin.formatFloat()}语贝)"
        challengeAmount = entity.challengeAmount
        if (!mCountDownFinish) {
            if (challengeAmount > 0) {
                binding.challengeGoldCountDownLayout.setChallengeGold(challengeAmount)
                binding.challengeGoldCountDownLayout.visibility = View.VISIBLE
            } else {
                binding.challengeGoldCountDownLayout.visibility = View.GONE
            }
        }
    }

    private fun setWallet(entity: UserWalletEntity) {
        mUserCoin = entity.coin.toFloat()
    }

    private fun showSelectPlanDialog() {
        if (mTargetList.isNullOrEmpty()) return
        var dialog = SelectPlanDialog(mTargetList!! as MutableList<StudyTargetEntity>, mStudyTargetId)
        dialog.setOnSelectListener {
            if (it.id != mStudyTargetId) {
                selectTarget(it)
            }
        }
        dialog.showNow(supportFragmentManager, SelectPlanDialog::class.java.simpleName)
    }

    /**
     * Nothing opens until a coupon list has arrived. A non-empty selection is rejected with a
     * toast while there is nothing to buy. An empty selection is always accepted and triggers a
     * recalculation.
     */
    private fun showSelectCouponDialog() {
        val coupons = mCoupons ?: return
        val dialog = TargetSelectCouponDialog(coupons as ArrayList<CouponEntity>, mSelectedCoupons)
        dialog.setOnSelectedListener {
            if (it.isNotEmpty() && mAdapter.getUnBuyCourseIds().isEmpty()) {
                ToastUtil.showCenter("请先选择课程")
                return@setOnSelectedListener
            }
            selectCoupons(it)
        }
        dialog.showNow(supportFragmentManager, "SelectCouponDialog")
    }

    /**
     * Replaces the selection and recalculates, so the price always reflects the selection just
     * made.
     */
    private fun selectCoupons(coupons: MutableList<CouponEntity>) {
        mSelectedCoupons.clear()
        mSelectedCoupons.addAll(coupons)
        //联动
        calStudyPlanOrder()
    }

    /**
     * Picks the enabled non-multiple coupon with the largest priceDiscount and adds every enabled
     * multiple coupon. For example, single coupons of 5 and 8 and a multiple coupon of 3, all
     * enabled, give [8, 3]. Non-qualifying coupons score 0, so the top entry is checked again
     * before it is added.
     */
    private fun getDefaultCoupons(coupons: MutableList<CouponEntity>?): MutableList<CouponEntity> {
        val result = ArrayList<CouponEntity>()

        val maxCoupon: CouponEntity? = coupons?.maxByOrNull {
            if (it.enableUse && !it.multiple) it.priceDiscount else 0f
        }
        maxCoupon?.apply {
            if (enableUse && !multiple) result.add(this)
        }

        coupons?.forEach {
            if (it.enableUse && it.multiple) {
                result.add(it)
            }
        }
        return result
    }

    /**
     * Every coupon counts here, multiple ones included, and disabled coupons score 0. Ties go to
     * the first coupon. The result is null when the top entry is not enabled.
     */
    private fun getMaxCoupon(coupons: MutableList<CouponEntity>?): CouponEntity? {
        val maxCoupon: CouponEntity? = coupons?.maxByOrNull {
            if (it.enableUse) it.priceDiscount else 0f
        }
        return maxCoupon?.run {
            if (enableUse) {
                this
            } else {
                null
            }
        }
    }

    private fun getMaxCouponPriceDiscount(coupons: MutableList<CouponEntity>?): Float {
        val maxCoupon = getMaxCoupon(coupons)
        return maxCoupon?.priceDiscount ?: 0f
    }

    private fun hasEnableCoupon(coupons: MutableList<CouponEntity>?): Boolean {
        if (coupons == null) return false
        return coupons.any { it.enableUse }
    }

    /**
     * A selected coupon with a null couponId throws here. The list is empty when no coupon is
     * selected.
     */
    private fun getSelectCouponIds(): MutableList<String> {
        val ids = ArrayList<String>()
        for (select in mSelectedCoupons) {
            ids.add(select.couponId!!)
        }
        return ids
    }

    /**
     * The discounts are summed as BigDecimal values built from each Float's string form, so 0.1
     * plus 0.2 gives 0.3 rather than a binary rounding remainder.
     */
    private fun getSelectCouponDiscount(): Float {
        var discount: BigDecimal = BigDecimal("0")
        for (select in mSelectedCoupons) {
            discount += BigDecimal(select.priceDiscount.toString())
        }
        return discount.toFloat()
    }

    /**
     * A null stage or a stage without courses counts as fully bought, which hides the purchase bar
     * in setStage.
     */
    private fun hasUnBuyCourse(stage: StudyPlanStageEntity?): Boolean {
        stage?.getCourses()?.forEach {
            if (!it.isBought) return true
        }
        return false
    }

    /**
     * Once set by the countdown's onComplete, this is never cleared during the activity's life.
     */
    private var mCountDownFinish = false

    private fun initOrderObservable() {
        // The coupon row is redrawn before the price fields, using the selection that the
        // calculation was based on.
        viewModel.calOrderSuccess.observe(this@MyStudyTargetActivityV3) {
            refreshCoupon()
            refreshOrder(it.first, it.second)
        }

        viewModel.createOrderSuccess.observe(this@MyStudyTargetActivityV3) { orderEntity ->
            createOrderSuccess(orderEntity)
        }
        // A failed order creation re-enables the unlock button.
        viewModel.createOrderFail.observe(this@MyStudyTargetActivityV3) { error ->
            this.isOrderPlaced = false
        }

        viewModel.courseOrderPaySuccess.observe(this@MyStudyTargetActivityV3) { orderDetailsEntity ->
            gotoPayResultAc(true, orderDetailsEntity)
        }


        // Checks run in order. A repeat-confirmation error is treated as a paid order. Business
        // errors 7122 and 7005 with a message open a dialog whose confirm button closes the page.
        // Order errors with a message open the failure screen with their code. Anything else shows
        // the error and opens a generic failure result.
        viewModel.courseOrderPayFail.observe(this@MyStudyTargetActivityV3) { businessErrorException ->
            this.isOrderPlaced = false
            if (BusinessExceptionCodes.isOrderRepeatConfirmException(businessErrorException)) {
                gotoPayResultAc(true)
            } else if (ErrorHandler.isInterestedBusinessError(
                    businessErrorException,
                    7122,
                    7005
                ) && !TextUtils.isEmpty(businessErrorException.getMsg())
            ) {
                val yesOrNoDialog = ConfirmDialog.newInstance(
                    "温馨提示",
                    businessErrorException.getMsg(),
                    getString(R.string.confirm_en),
                    getString(R.string.confirm_cn), null, null,
                    object : ConfirmDialog.OnYesOrNoClickListener {
                        override fun confirm() {
                            finish()
                        }

                        override fun cancel() {
                        }
                    }
                )
                yesOrNoDialog.show(supportFragmentManager, "YesOrNoDialog")
            } else if (businessErrorException.isBusinessCodeError() &&
                BusinessExceptionCodes.isOrderException(businessErrorException) &&
                !TextUtils.isEmpty(businessErrorException.getMsg())
            ) {
                handlePayResultFailure(
                    businessErrorException.getCode(),
                    businessErrorException.message!!
                )
            } else {
                ErrorHandler.showErrorMessage(businessErrorException)
                gotoPayResultAc(false)
            }
        }

        // Keeps the recharge order id for the later confirmation. It then asks for the course
        // order to be paid through that recharge on the chosen channel.
        viewModel.walletRechargeSuccess.observe(this@MyStudyTargetActivityV3) { rechargeOrderEntity ->
            mCheckedCoinOrderId = rechargeOrderEntity.idString
            viewModel.courseOrderWalletPayWayChange(
                rechargeOrderEntity.idString,
                mCourseOrderId, mCheckedCoinOrderPayWay
            )
        }

        viewModel.walletRechargeFail.observe(this@MyStudyTargetActivityV3) {
            this.isOrderPlaced = false
        }

        // The unlock guard is cleared on every outcome. A null result only shows the network
        // toast. Otherwise the SDK is launched for the channel stored in mCheckedCoinOrderPayWay.
        viewModel.courseOrderWalletPayWayChangeSuccess.observe(this@MyStudyTargetActivityV3) { walletPayResultEntity ->
            this.isOrderPlaced = false
            if (walletPayResultEntity == null) {
                ToastUtil.showCenter("网络不给力，请检查网络连接")
                return@observe
            }
            // 2: Alipay, 1: WeChat
            if (mCheckedCoinOrderPayWay == 2) {
                val aliPay = walletPayResultEntity.alipay
                // An Alipay order string is required to launch the SDK. Without one, only the
                // network toast is shown.
                if (aliPay != null && !TextUtils.isEmpty(aliPay.orderStr)) {
                    val aliPayTools = AliPayTools()
                    mBeginAliPay = true

                    aliPayTools.aliPay(
                        this@MyStudyTargetActivityV3,
                        aliPay.orderStr
                    ) { needHandleError, errorCode, errorMessage ->
                        mBeginAliPayAndNeedHandleError = needHandleError
                        mBeginAliPayAndNeedHandleErrorCode = errorCode
                        // When the SDK asks for error handling, the recharge order is confirmed
                        // with the server, and only if its id and channel are set. Otherwise the
                        // listed result codes are confirmed and return early, 6001 (marked as
                        // cancel) shows a toast and the wait screen, and every other code is also
                        // confirmed.
                        if (needHandleError) {
                            if (!TextUtils.isEmpty(mCheckedCoinOrderId) && (
                                        mCheckedCoinOrderPayWay == 2
                                                || mCheckedCoinOrderPayWay == 1
                                        )
                            ) {
                                //必须再次验证订单状态
                                viewModel.courseOrderWalletPayConfirm(
                                    mCheckedCoinOrderId,
                                    mCheckedCoinOrderPayWay
                                )
                            }
                        } else {
                            if (mBeginAliPayAndNeedHandleErrorCode == 4000
                                || mBeginAliPayAndNeedHandleErrorCode == 5000
                                || mBeginAliPayAndNeedHandleErrorCode == 6004
                                || mBeginAliPayAndNeedHandleErrorCode == 8000
                                || mBeginAliPayAndNeedHandleErrorCode == 6002
                            ) {
                                //去验证订单状态
                                viewModel.courseOrderWalletPayConfirm(
                                    mCheckedCoinOrderId,
                                    mCheckedCoinOrderPayWay
                                )
                                return@aliPay
                            }

                            //取消
                            if (mBeginAliPayAndNeedHandleErrorCode == 6001) {
                                ToastUtil.showCenter("支付未完成，请重新发起支付")
                                gotoPayWaitAc()
                                return@aliPay
                            }
                            //  普通支付失败
                            viewModel.courseOrderWalletPayConfirm(
                                mCheckedCoinOrderId,
                                mCheckedCoinOrderPayWay
                            )
                        }
                    }
                } else {
                    ToastUtil.showCenter("网络不给力，请检查网络连接")
                }
            } else if (mCheckedCoinOrderPayWay == 1) {
                val wx = walletPayResultEntity.wechat
                // A prepay id is required to launch WeChat. Without one, only the network toast is
                // shown.
                if (wx != null && !TextUtils.isEmpty(wx.prepayid)) {
                    mUserEnterWechatPayStep = true
                    val wechatPayTool = WechatPayTool()
                    wechatPayTool.wechatPayApp(this@MyStudyTargetActivityV3, wx)
                    { result, code, msg ->
                        mUserEnterWechatPayEndUnReceiveMessage = false

                        if (result) {
                            if (!TextUtils.isEmpty(mCheckedCoinOrderId) && (
                                        mCheckedCoinOrderPayWay == 2
                                                || mCheckedCoinOrderPayWay == 1)
                            ) {
                                //必须再次验证订单状态
                                viewModel.courseOrderWalletPayConfirm(
                                    mCheckedCoinOrderId,
                                    mCheckedCoinOrderPayWay
                                )
                            }
                        } else {
                            if (2 == code ||
                                3 == code ||
                                5 == code
                            ) {
                                gotoPayResultAc(false)
                            } else if (4 == code) {
                                ToastUtil.showCenter("支付未完成，请重新发起支付")
                                gotoPayWaitAc()
                            } else if (1 == code) {
                                ToastUtil.showCenter("您未安装微信或微信版本过低")
                            } else {
                                gotoPayResultAc(false)
                            }
                        }
                    }
                } else {
                    ToastUtil.showCenter("网络不给力，请检查网络连接")
                }
            }
        }
        viewModel.courseOrderWalletPayWayChangeFail.observe(this@MyStudyTargetActivityV3) {
            this.isOrderPlaced = false
        }
        // A null result is ignored. Status 1 opens the wait screen. Status 2 pays the course order
        // from the wallet with the still-unbought course ids, and its outcome arrives in
        // courseOrderPaySuccess or courseOrderPayFail. Any other status opens the failure result.
        viewModel.courseOrderWalletPayConfirmSuccess.observe(this@MyStudyTargetActivityV3) { orderDetailsEntity ->
            if (orderDetailsEntity == null)
                return@observe
            when (orderDetailsEntity.orderStatus) {
                1 -> {
                    gotoPayWaitAc()
                }

                2 -> {
                    if (!TextUtils.isEmpty(mCourseOrderId)) {
                        viewModel.courseOrderWalletPay(mCourseOrderId, extractCheckedCourseIds())
                    }
                }

                else -> {
                    gotoPayResultAc(false)
                }
            }
        }
        // If WeChat was launched but never reported back, the payment may still complete, so the
        // wait screen is shown. In every other case the failure result is shown.
        viewModel.courseOrderWalletPayConfirmFail.observe(this@MyStudyTargetActivityV3) {
            if (mUserEnterWechatPayStep && mUserEnterWechatPayEndUnReceiveMessage) {
                gotoPayWaitAc()
            } else {
                gotoPayResultAc(false)
            }
        }
    }

    /**
     * Posts the target id and the shown stage id (an empty list when no stage) on
     * "_study_plan_bought_", then reports each used coupon through CouponHelper with 1. It runs
     * only on a successful payment, just before the result screen opens.
     */
    private fun notifyStudyPlanBought() {
        val id = mStudyTargetId
        val ids = ArrayList<String>()
        if (!TextUtils.isEmpty(mSelectedStageId)) {
            ids.add(mSelectedStageId!!)
        }

        LiveEventBus.get<Any>("_study_plan_bought_")
            .post(Tuple2(id, ids))

        val selectCouponIds = getSelectCouponIds()
        for (id in selectCouponIds) {
            CouponHelper.notifyCouponEvent(id, 1)
        }
    }

    /**
     * Set only when an order has been created. The creation, recharge and pay-way-change failure
     * observers clear it, as do courseOrderPayFail and the pay-way-change success observer.
     */
    private var isOrderPlaced: Boolean = false

    /**
     * Takes the snapshot of unbought courses used by the exit screens. No request is sent without
     * a plan id or without a course to buy. The result arrives in createOrderSuccess or
     * createOrderFail.
     */
    private fun createStudyPlanOrder() {
        val checkedCourseIds = mAdapter.getUnBuyCourseIds()
        val checkedStageIds = ArrayList<String>()
        if (!TextUtils.isEmpty(mSelectedStageId)) {
            checkedStageIds.add(mSelectedStageId!!)
        }

        mCourseList = mAdapter.getUnBuyCourses()

        if (!TextUtils.isEmpty(mCoursePlanId) && checkedCourseIds.isNotEmpty()) {
            viewModel.createStudyPlanOrder(
                mCoursePlanId,
                isUseIntegral,
                getSelectCouponIds(),
                checkedCourseIds,
                sourcePage
            )
        }
    }

    private fun extractCheckedCourseIds(): List<String?> {
        return mAdapter.getUnBuyCourseIds()
    }

    /**
     * Compares the coin balance with the order's coin price. With a balance of 120 and a price of
     * 100 the order is paid from the wallet at once. With a balance of 50 the recharge picker
     * opens instead.
     */
    private fun createOrderSuccess(orderDetailsEntity: OrderDetailEntity) {
        this.isOrderPlaced = true
        mCourseOrderId = orderDetailsEntity.id
        if (mUserCoin >= orderDetailsEntity.coin.toFloat()) {
            viewModel.courseOrderWalletPay(
                mCourseOrderId,
                extractCheckedCourseIds()
            )
        } else {
            showPaymentPickerV2(orderDetailsEntity)
        }
    }

    private fun showCoursePayBottomDialog(orderDetailsEntity: OrderDetailEntity?) {
        if (orderDetailsEntity == null) {
            return
        }
        val rechargeDialog = PackageResourceRechargeDialog(
            this,
            orderDetailsEntity.coin,
            mUserCoin.toString()
        )
        rechargeDialog.setCallback(object : PackageResourceRechargeDialog.OnRechargeCallback {
            override fun onRecharge(rechargeAmount: String?) {
                mRechargeAmount = rechargeAmount
                rechargeDialog.dismiss()
                showPaymentPicker()
            }
        })
        rechargeDialog.setOnCancelListener {
            gotoPayWaitAc()
        }

        rechargeDialog.show()
    }

    /**
     * Clicks are ignored while mRechargeAmount is empty, so the amount must already be set.
     * Channels 1 and 2 start a recharge and any other value only closes the popup. Cancelling
     * opens the wait screen for the already created order.
     */
    internal fun showPaymentPicker() {
        val popupFragment = PaymentPickerPopupFragment.newInstance()
        popupFragment.showNow(
            supportFragmentManager,
            PaymentPickerPopupFragment::class.java.simpleName
        )
        popupFragment.setCallback(object : PaymentPickerPopupFragment.Callback {
            override fun onPaymentClick(channel: Int) {
                if (TextUtils.isEmpty(mRechargeAmount)) {
                    return
                }
                popupFragment.dismissAllowingStateLoss()

                when (channel) {
                    1 -> {
                        postRechargeOrder(1)
                    }
                    2 -> {
                        postRechargeOrder(2)
                    }
                }
            }

            override fun onCancel() {
                gotoPayWaitAc()
            }
        })
    }

    /**
     * Passes the coin price, the balance, the challenge amount and the remaining countdown to the
     * picker, which supplies the recharge amount with each click. An empty amount leaves the popup
     * open. Cancelling opens the wait screen.
     */
    private fun showPaymentPickerV2(orderDetailsEntity: OrderDetailEntity?) {
        if (orderDetailsEntity == null) {
            return
        }

        val popupFragment = PaymentPickerPopupFragmentV2(
            orderDetailsEntity.coin, mUserCoin.toString(),
            challengeAmount,
            countDownTime
        )
        popupFragment.showNow(
            supportFragmentManager,
            PaymentPickerPopupFragmentV2::class.java.simpleName
        )
        popupFragment.setCallback(object : PaymentPickerPopupFragmentV2.Callback {
            override fun onPaymentClick(channel: Int, rechargeAmount: String?) {
                mRechargeAmount = rechargeAmount
                if (TextUtils.isEmpty(mRechargeAmount)) {
                    return
                }
                popupFragment.dismissAllowingStateLoss()

                when (channel) {
                    1 -> {
                        postRechargeOrder(1)
                    }
                    2 -> {
                        postRechargeOrder(2)
                    }
                }
            }

            override fun onCancel() {
                gotoPayWaitAc()
            }
        })
    }

    /**
     * The channel is stored before the request, so the pay-way change and the SDK branch can read
     * it when the recharge order comes back. 16 is passed on unchanged.
     */
    private fun postRechargeOrder(payType: Int) {
        mCheckedCoinOrderPayWay = payType
        viewModel.postRechargeOrderArbitrary(payType, mRechargeAmount, 16)
    }

    /**
     * Opens the failure screen with the server code and message. It then broadcasts
     * "order_payment_finish" and closes this page.
     */
    private fun handlePayResultFailure(code: Int, message: String) {
        val intent = CoursesPayResultActivityV2.getLaunchIntentForPaymentFailure(
            this,
            mCourseOrderId,
            code,
            message
        )
        startActivity(intent)
        LiveEventBus.get<Any>("order_payment_finish").post("")
        finish()
    }

    /**
     * Notifies the purchase before leaving when successful. Course ids come from the snapshot
     * taken at order creation. A failure passes -1 and no message. Both branches broadcast
     * "order_payment_finish" and finish.
     */
    private fun gotoPayResultAc(
        successPay: Boolean,
        orderDetailsEntity: OrderDetailEntity? = null
    ) {
        if (successPay) {
            notifyStudyPlanBought()
        }
        val ids = ArrayList<String>()
        if (mCourseList != null) {
            for (entity in mCourseList!!) {
                ids.add(entity.id)
            }
        }

        val intent = if (successPay) {
            CoursesPayResultActivityV2.getLaunchIntentForPaymentSuccess(
                this,
                mCourseOrderId,
                orderDetailsEntity,
                ids
            )
        } else {
            CoursesPayResultActivityV2.getLaunchIntentForPaymentFailure(
                this,
                mCourseOrderId,
                -1,
                null
            )
        }
        startActivity(intent)
        LiveEventBus.get<Any>("order_payment_finish").post("")
        finish()
    }

    /**
     * Opens the order detail route with the order id, action 201 and, when present, the course
     * snapshot, then closes this page.
     */
    private fun gotoPayWaitAc() {
        val bundle = Bundle()
        if (!mCourseList.isNullOrEmpty()) {
            bundle.putSerializable("arg_entity_list", mCourseList)
        }
        bundle.putSerializable("arg_id", mCourseOrderId)
        bundle.putSerializable("arg_action", 201)
        RouteCenter.navigate(
            "/study/order/detail",
            bundle
        )
        finish()
    }
}
