/*
 * Shows a study plan for one of the user's study targets and lets the user pick courses, coupons,
 * integral or a membership card. It prices the selection through MyStudyTargetViewModel, then
 * places and pays the order. Loading starts with the profile, wallet and card list. The profile's
 * target labels choose a target, whose plan request fills the adapter and starts a price
 * calculation and a coupon request; each result returns through a LiveData observer that redraws
 * the price panel. A selected membership card replaces course pricing. Unlock creates an order,
 * pays from wallet coin when the balance covers it, and otherwise recharges through Alipay or
 * WeChat Pay and confirms with the server before paying.
 */
package com.bralatec.module_study.activity.studyPlan

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bralatec.lib_base.base.UserManager
import com.bralatec.lib_base.bean.common.Tuple2
import com.bralatec.lib_base.bean.payment.CouponEntity
import com.bralatec.lib_base.bean.payment.UserWalletEntity
import com.bralatec.lib_base.bean.study.CourseEntity
import com.bralatec.lib_base.bean.study.CourseOrderGoodSubEntity
import com.bralatec.lib_base.bean.study.OrderDetailEntity
import com.bralatec.lib_base.bean.study.SimpleCourseOrderCalEntity
import com.bralatec.lib_base.bean.study.StudyPlanStageEntity
import com.bralatec.lib_base.bean.study.StudyTargetEntity
import com.bralatec.lib_base.bean.study.TargetMultiItemEntityV2
import com.bralatec.lib_base.bean.study.TargetStudyPlanEntity
import com.bralatec.lib_base.bean.user.UserProfileWrapperEntity
import com.bralatec.lib_base.constant.CommonBusinessConstants
import com.bralatec.lib_base.net.error.BusinessExceptionCodes
import com.bralatec.lib_base.net.error.ErrorHandler
import com.bralatec.lib_base.route.RouteCenter
import com.bralatec.lib_base.util.AntiShakeHelper
import com.bralatec.lib_base.util.StatusBarUtil
import com.bralatec.lib_base.util.ToastUtil
import com.bralatec.lib_common.base.BaseStateActivity
import com.bralatec.lib_common.dialog.ConfirmDialog
import com.bralatec.lib_common.dialog.ConfirmDialogConfirmListenerAdapter
import com.bralatec.lib_common.payment.alipay.AliPayTools
import com.bralatec.lib_common.payment.wechat.WechatPayTool
import com.bralatec.lib_common.router.RouterStudy
import com.bralatec.lib_common.stat.mgr.StatManager
import com.bralatec.lib_common.ui.PaymentPickerPopupFragment
import com.bralatec.lib_common.ui.PaymentPickerPopupFragmentV2
import com.bralatec.lib_common.utils.format
import com.bralatec.lib_common.utils.formatFloat
import com.bralatec.lib_common.utils.SpanUtil
import com.bralatec.lib_common.widget.ChallengeGoldCountDownLayout
import com.bralatec.module_study.R
import com.bralatec.module_study.activity.order.CoursesPayResultActivityV2
import com.bralatec.module_study.adapter.MyTargetAdapterV2
import com.bralatec.module_study.adapter.VipCardAdapter
import com.bralatec.module_study.databinding.StudyActivityMyTargetV2Binding
import com.bralatec.module_study.databinding.StudyLayoutMyTargetFooterV2Binding
import com.bralatec.module_study.databinding.StudyLayoutMyTargetHeaderV2Binding
import com.bralatec.module_study.dialog.SelectPlanDialog
import com.bralatec.module_study.dialog.TargetSelectCouponDialog
import com.bralatec.module_study.helper.PackageResourceRechargeDialog
import com.bralatec.module_study.helper.StudyStaticsHelper
import com.bralatec.module_study.vm.MyStudyTargetViewModel

import java.math.BigDecimal
import java.util.ArrayList

@Deprecated("Deprecated")
class MyStudyTargetActivityV2 :
    BaseStateActivity<StudyActivityMyTargetV2Binding, MyStudyTargetViewModel>() {

    /**
     * Preferred target id. initLabels selects the label with this id and falls back to the first
     * label when no label matches.
     */
    @JvmField
    var mTargetId: String? = null
    /**
     * Set to empty after every study-plan result that belongs to the current target.
     */
    @JvmField
    var mStageId: String? = null
    /**
     * Id of the target whose plan was last requested. The plan observers drop results carrying any
     * other id, so a late response for a previously chosen target cannot overwrite the screen.
     */
    private var mStudyTargetId = ""
    /**
     * Id of the loaded plan, or empty when no plan is loaded. It gates the timing events and order
     * creation, and it is sent with every price and coupon request.
     */
    private var mCoursePlanId = ""
    /**
     * The current plan. It becomes null after a failed plan load, which makes changeUiVisibility
     * treat the plan as having nothing to buy.
     */
    private var mEntity: TargetStudyPlanEntity? = null
    /**
     * Coupons the user has chosen. selectCoupons replaces the whole list, and it is cleared
     * whenever a fresh coupon list arrives. Their ids go into price calculation and order
     * creation.
     */
    private val mSelectedCoupons = ArrayList<CouponEntity>()
    /**
     * The last coupon list returned by the coupon request, or null before the first one arrives.
     * The coupon dialog and the coupon row read from it.
     */
    private var mCoupons: List<CouponEntity>? = null
    /**
     * Must be true before unlock can place an order. While it is false, unlock only scrolls to the
     * terms and shakes them.
     */
    private var isAgree: Boolean = false
    private val mAdapter: MyTargetAdapterV2 by lazy {
        MyTargetAdapterV2()
    }

    /**
     * Starts true. It is forced to false when refreshOrder finds the integral discount unusable
     * and when a membership card is selected.
     */
    private var isUseIntegral = true

    private val mTipShakeHandle = Handler(Looper.getMainLooper())

    /**
     * Hides tvTip when it is run on the main-thread handler above.
     */
    private val mTipShakeMsg = Runnable { binding.tvTip.gone() }

    private lateinit var headerViewBinding: StudyLayoutMyTargetHeaderV2Binding

    private lateinit var footerViewBinding: StudyLayoutMyTargetFooterV2Binding

    private val mVipCardAdapter: VipCardAdapter by lazy {
        VipCardAdapter()
    }

    /**
     * Makes the unused-coupon toast appear once per coupon list. The first unlock tap that finds
     * an unselected qualifying coupon shows the toast instead of ordering, and the next tap
     * proceeds. It is reset when coupons reload.
     */
    private var isShownSelectCouponHint: Boolean = false

    /**
     * True while the terms shake is running, so repeated taps do not restart the animation.
     */
    private var mIsShowTermsTipsAnimation: Boolean = false

    /**
     * The latest price calculation. Unlock for a course order returns early while this is still
     * null.
     */
    private var orderCalEntity: SimpleCourseOrderCalEntity? = null

    /**
     * Wallet coin balance. createOrderSuccess compares it with the order's coin to choose between
     * direct wallet payment and a recharge.
     */
    private var mUserCoin: Float = 0F
    /**
     * Set when an order is created and cleared by the failure observers. While it is set, the
     * unlock button ignores taps, so one order cannot be submitted twice.
     */
    private var isOrderPlaced = false
    /**
     * Courses selected when the order was created. Their ids go to the success result page, and
     * the list itself goes to the order detail page.
     */
    private var mCourseList: ArrayList<CourseEntity>? = null
    @JvmField
    var sourcePage: Int = 0
    /**
     * Target labels from the profile, which the plan selection dialog offers.
     */
    private var mTargetList: List<StudyTargetEntity>? = null

    /**
     * True when integral cannot lower the price, or when a membership card is selected. While it
     * is true, the integral checkbox ignores taps.
     */
    private var mIsHaveIntegrationButCanNotUse = false

    /**
     * Discount animation, ended and dropped by endDiscountsAnimator.
     */
    private var mAnimatorSet: AnimatorSet? = null

    /**
     * Remaining time last reported by the challenge countdown. It is handed to the payment picker.
     */
    private var countDownTime: Long = 0L

    /**
     * Set when the countdown completes. After that, later price results stop showing or hiding the
     * countdown.
     */
    private var mCountDownFinish: Boolean = false

    /**
     * Recharge amount taken from the payment picker. No recharge order is posted while it is null
     * or empty.
     */
    var mRechargeAmount: String? = null
    /**
     * Challenge amount from the latest price calculation or the selected membership card. It is
     * passed to the payment picker.
     */
    private var challengeAmount: Float = 0f


    override fun layoutId(): Int {
        return R.layout.study_activity_my_target_v2
    }

    /**
     * Injection runs before super.onCreate, so routed values such as sourcePage are already in the
     * fields before any setup done by the base class.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun getLoadingUiRoot(): View {
        return binding.clContent
    }

    /**
     * initTarget must run before initListener and loadData. It creates the lateinit header and
     * footer bindings, which listeners and observers touch.
     */
    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.transparentStatusBar(this)
        StatusBarUtil.setStatusBarTextColor(window, true)
        initTarget()
        initListener()
        loadData()
    }

    private fun initListener() {
        binding.btnUnlock.setOnClickListener {
            // Debounces rapid taps so a double tap cannot start two flows.
            if (AntiShakeHelper.newInstance().checkIfTooFast()) return@setOnClickListener
            if (isOrderPlaced) {
                return@setOnClickListener
            }
            // Needs either a selected membership card or at least one selected course id. The
            // second element of getSelectCourseId is the id list.
            if (checkedVipCard().not() && (mAdapter.getSelectCourseId().second).isEmpty()) {
                ToastUtil.showCenter("请选中会员卡或课程")
                return@setOnClickListener
            }
            if (isAgree) {
                // A selected membership card takes precedence over the course selection.
                val selectVipCard = mVipCardAdapter.getSelectEntity()
                if (selectVipCard != null) {
                    val vipCardId = selectVipCard.id
                    createVipCardOrderAndPay(vipCardId)
                } else {
                    // Without a price calculation, the coin check below cannot be made, so the tap
                    // is dropped.
                    val orderCalEntity = orderCalEntity ?: return@setOnClickListener
                    var showSelectCouponHint = false

                    // The hint is only considered when the first element of getSelectCourseId is
                    // true and the order costs coin. Example: coin "12.5" becomes 12.5f, which is
                    // greater than 0, so the hint check runs.
                    if (mAdapter.getSelectCourseId().first && orderCalEntity.coin.toFloat() > 0f) {
                        if (isShownSelectCouponHint.not() && hasUnSelectCoupon()) {
                            showSelectCouponHint = true
                        }
                    }

                    if (showSelectCouponHint) {
                        isShownSelectCouponHint = true
                        ToastUtil.showCenter("您有课程优惠券未使用")
                    } else {
                        createStudyPlanOrder()
                    }
                }
            } else {
                // Scrolls to the last adapter position, where the footer with the terms sits,
                // before shaking it.
                binding.rvTarget.smoothScrollToPosition(binding.rvTarget.adapter?.itemCount ?: 0)

                showTips()
            }
        }

        binding.ivReturn.setOnClickListener {
            finish()
        }

        // Toggles the sliding price detail panel.
        binding.bntDetailed.setOnClickListener {
            if (mDetailedShown) {
                hideDetailed()
            } else {
                showDetailed()
            }
        }

        // Tapping the dim shade behind the panel closes it.
        binding.shade.setOnClickListener {
            if (AntiShakeHelper.newInstance().checkIfTooFast()) return@setOnClickListener
            hideDetailed()
        }

        // An empty click listener makes the panel clickable, so taps on it are consumed instead of
        // reaching the shade below and closing the panel.
        binding.layoutOrderDetailed.root.setOnClickListener {}

        binding.layoutOrderDetailed.btnClose.setOnClickListener {
            if (AntiShakeHelper.newInstance().checkIfTooFast()) return@setOnClickListener
            hideDetailed()
        }
    }

    private var mDetailedShown: Boolean = false

    /**
     * Slides the panel up by its own height from wherever it currently sits, over 100 ms. The
     * shade appears at once and the arrow turns to 90 degrees.
     */
    private fun showDetailed() {
        mDetailedShown = true

        binding.shade.visible()
        binding.ivDetailedArrow.rotation = 90f

        val root = binding.layoutOrderDetailed.root

        val animation = ObjectAnimator.ofFloat(
            root,
            "translationY",
            root.translationY,
            -root.height.toFloat(),
        )

        animation.setDuration(100)
        animation.start()
    }

    /**
     * Slides the panel back to translation 0. The shade is hidden only when the animation ends, so
     * it stays behind the panel while the panel moves.
     */
    private fun hideDetailed() {
        mDetailedShown = false

        binding.ivDetailedArrow.rotation = 270f

        val root = binding.layoutOrderDetailed.root

        val animation = ObjectAnimator.ofFloat(
            root,
            "translationY",
            root.translationY,
            0f,
        )

        animation.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                binding.shade.gone()
            }
        })

        animation.setDuration(100)
        animation.start()
    }

    /**
     * Timing events are paired with onPause, so each visible period of a loaded plan is measured
     * once.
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
     * Stops both countdowns before teardown. This relies on headerViewBinding having been created
     * in initView.
     */
    override fun onDestroy() {
        binding.challengeGoldCountDownLayout.stop()
        mVipCardAdapter.stopCountDown(headerViewBinding.rvVipCard)
        super.onDestroy()
    }

    /**
     * Only sends events while a plan id is known, so visits without a loaded plan are not timed.
     */
    private fun trackEventStart() {
        if (!TextUtils.isEmpty(mCoursePlanId)) {
            StatManager.getInstance(applicationContext).trackEventStart("SSSS-1")
        }
    }

    private fun trackEventEnd() {
        if (!TextUtils.isEmpty(mCoursePlanId)) {
            StatManager.getInstance(applicationContext)
                .trackEventEnd("SSSS-1", true, "", "", mCoursePlanId)
        }
    }

    /**
     * Ignores calls while a shake is running. It also closes the detail panel so the shaken terms
     * are not covered.
     */
    private fun showTips() {
        if (mIsShowTermsTipsAnimation) {
            return;
        }

        mIsShowTermsTipsAnimation = true

        val layoutTermsContainer: LinearLayout = footerViewBinding.layoutTermsContainer

        val animation: Animation = AnimationUtils.loadAnimation(this, R.anim.shake)

        layoutTermsContainer.startAnimation(animation)

        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                mIsShowTermsTipsAnimation = false
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })

        if (mDetailedShown) {
            hideDetailed()
        }
    }

    /**
     * Order observers are registered first, then the plan, profile, wallet, coupon and card
     * observers.
     */
    override fun initViewObservable() {
        initOrderObservable()
        // The tuple holds the target id, the plan and an expose flag. With the flag set, timing
        // for the old plan ends before setStudyPlan changes mCoursePlanId, and timing for the new
        // plan starts afterwards. Swapping those steps would attribute time to the wrong plan.
        viewModel.getStudyPlanSuccess().observe(this) { tuple ->
            if (tuple.first == mStudyTargetId) {
                if (tuple.third) {
                    trackEventEnd()
                }
                setStudyPlan(tuple.second)
                mStageId = ""

                if (tuple.third) {
                    trackEventStart()
                }

                if (tuple.third && tuple.second != null) {
                    StudyStaticsHelper.trackMyTargetPlanExposeEvent(tuple.second.id)
                }
            }
        }
        // Ends timing while mCoursePlanId still holds the old plan, then clears the plan and the
        // stage list.
        viewModel.getStudyPlanFail().observe(this) { tuple ->
            if (tuple.first == mStudyTargetId) {
                if (tuple.third) {
                    trackEventEnd()
                }
                setStudyPlan(null)
                mAdapter.setStageList(null)
            }
        }
        // The second element is the success flag and the fourth holds the profile. On success, the
        // labels trigger the plan request and the challenge countdown restarts. On failure, an
        // error page retries the whole of loadData.
        viewModel.getMyProfileNotifier().observe(this) { tuple ->
            if (tuple.second) {
                (tuple.forth as UserProfileWrapperEntity).let { entity ->
                    val targetLabels = entity.userEntity.studyTargetLabels
                    initLabels(targetLabels)
                    initChallengeGoldCountDown()
                }

                showPageContent()
            } else {
                showPageError("") {
                    loadData()
                }
            }
        }
        viewModel.getWalletSuccess().observe(this) { entity ->
            setWallet(entity)
        }
        // Resets the selection and the coupon hint for the new list. Preselecting defaults goes
        // through selectCoupons, which recalculates the price. Without defaults, only the coupon
        // row is redrawn.
        viewModel.getCouponsSuccess().observe(this) { coupons ->
            this.mCoupons = coupons
            mSelectedCoupons.clear()
            isShownSelectCouponHint = false
            val defaultCoupons = getDefaultCoupons(this.mCoupons)
            if (defaultCoupons.isNotEmpty()) {
                val list = ArrayList<CouponEntity>()
                list.addAll(defaultCoupons)
                selectCoupons(list)
            } else {
                refreshCoupon()
            }
        }
        // Replaces the card list. A previously selected card is cleared and the UI is rebuilt,
        // which falls back to course pricing because stale card objects may no longer be in the
        // list.
        viewModel.getVipCardSuccess().observe(this) { list ->
            mVipCardAdapter.data.clear()
            mVipCardAdapter.data.addAll(list)
            if (checkedVipCard()) {
                mVipCardAdapter.setSelectEntity(null)
                changeUiForVipCard()
            }
            mVipCardAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Runs on every successful profile load and resets mCountDownFinish. The duration 3 * 60 *
     * 1000 equals 180000 ms, which is three minutes.
     */
    private fun initChallengeGoldCountDown() {
        binding.challengeGoldCountDownLayout.setOnCountDownListener(object :
            ChallengeGoldCountDownLayout.OnCountDownListener {
            override fun onCountDown(time: Long) {
                countDownTime = time
            }

            override fun onComplete() {
                mCountDownFinish = true
                binding.challengeGoldCountDownLayout.gone()
            }

            override fun onCancel() {

            }
        })
        mCountDownFinish = false
        binding.challengeGoldCountDownLayout.start(3 * 60 * 1000)
    }

    /**
     * The three requests are independent. Plan data follows later, once the profile observer
     * selects a target.
     */
    private fun loadData() {
        getUser()
        getWallet()
        loadVipCard()
    }

    // android-all, built against here, shows the platform's hidden Context.getUser()
    @Suppress("VIRTUAL_MEMBER_HIDDEN")
    private fun getUser() {
        viewModel.loadMyProfile(false, true, false)
    }

    private fun getWallet() {
        viewModel.getUserWallet()
    }

    private fun loadVipCard() {
        viewModel.getVipCardList()
    }

    /**
     * selectTarget uses the default expose flag of true, so switching targets always counts as a
     * plan exposure.
     */
    private fun getStudyPlanInfo(studyTargetId: String, isExpose: Boolean = true) {
        mStudyTargetId = studyTargetId
        viewModel.getStudyPlanInfo("", mStudyTargetId, isExpose)
    }

    /**
     * Skipped while a membership card is selected. Coupon ids are sent only when courses are
     * selected. The result returns through getCalOrderSuccess, which redraws the coupon row and
     * the prices.
     */
    private fun calStudyPlanOrder() {
        if (checkedVipCard()) return
        val courseIds = mAdapter.getSelectCourseId().second
        val couponIds = if (courseIds.isEmpty()) ArrayList<String>() else getSelectCouponIds()
        viewModel.calStudyPlanOrder(mCoursePlanId, isUseIntegral, couponIds, courseIds)
    }

    /**
     * The result arrives in the coupon observer, which may call selectCoupons and so request a
     * second price calculation.
     */
    private fun getAvailableCoupons() {
        viewModel.getAvailableCoupons(mCoursePlanId, getSelectCouponIds(), mAdapter.getSelectCourseId().second)
    }

    private fun checkedVipCard(): Boolean {
        return mVipCardAdapter.getSelectEntity() != null
    }

    /**
     * The header and footer are added to the same adapter, so they scroll with the stages and
     * courses.
     */
    private fun initTarget() {
        binding.rvTarget.adapter = mAdapter
        binding.rvTarget.layoutManager = LinearLayoutManager(this)
        initHeader()
        initFooter()

        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // Stage taps only toggle while the plan has an unbought course. The new state is
                // the inverse of the item's current expansion.
                R.id.ivTriangle, R.id.ivSelect, R.id.clHeader -> {
                    if (mAdapter.hasUnBuyCourse) {
                        selectChange(!mAdapter.getItem(position).isExpanded(), mAdapter.getItem(position))
                    }
                }
                R.id.rclCourse -> {
                    if (AntiShakeHelper.newInstance().checkIfTooFast()) return@setOnItemChildClickListener
                    // Course rows are expected to carry a course. The value 32 and the plan id are
                    // passed to the detail route as the source.
                    mAdapter.getItem(position).course!!.apply {
                        StudyStaticsHelper.trackClickTargetPlanCourseClickEvent(mCoursePlanId)
                        RouterStudy.navigateCourseDetailPageWithSourceId(this.id, 32, true, mCoursePlanId)
                    }
                }
            }
        }
    }

    /**
     * A non-null item is a stage; null means the select-all toggle. Deselecting is refused with
     * the "至少选中一个" toast when mAdapter.isUnSelect() returns false. A stage with nothing unbought
     * only expands or collapses, without repricing.
     */
    private fun selectChange(isSelect: Boolean, item: TargetMultiItemEntityV2?) {
        if (item != null) {
            if (item.hasUnBuyCourse()) {
                if (isSelect) {
                    mAdapter.expandStage(true, item)
                    refreshStudyPlanOrder()
                } else {
                    if (mAdapter.isUnSelect()) {
                        mAdapter.expandStage(false, item)
                        refreshStudyPlanOrder()
                    } else {
                        ToastUtil.showCenter("至少选中一个")
                    }
                }
            } else {
                mAdapter.expandStage(isSelect, item)
            }
        } else {
            if (isSelect) {
                mAdapter.selectAllCourse(true)
                refreshStudyPlanOrder()
            } else {
                if (mAdapter.isUnSelect()) {
                    mAdapter.selectAllCourse(false)
                    mAdapter.selectStageDefault("")
                    refreshStudyPlanOrder()
                } else {
                    ToastUtil.showCenter("至少选中一个")
                }
            }
        }
    }

    /**
     * The header is inflated with rvTarget as parent for layout params but attachToRoot false,
     * because the adapter attaches it as a header view.
     */
    private fun initHeader() {
        headerViewBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this),
            R.layout.study_layout_my_target_header_v2,
            binding.rvTarget,
            false
        )
        mAdapter.addHeaderView(headerViewBinding.root)
        headerViewBinding.llTarget.setOnClickListener {
            if (AntiShakeHelper.newInstance().checkIfTooFast()) return@setOnClickListener
            showSelectPlanDialog()
        }
        initVipCard()
        headerViewBinding.tvSlogan.text = CommonBusinessConstants.extractSloganForOrderSource(sourcePage)
    }

    /**
     * Three cards per row. Tapping a card's cover opens the membership page instead of selecting
     * the card.
     */
    private fun initVipCard() {
        headerViewBinding.rvVipCard.layoutManager = GridLayoutManager(this, 3)
        mVipCardAdapter.addChildClickViewIds(R.id.ivCover)
        mVipCardAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (AntiShakeHelper.newInstance().checkIfTooFast()) return@setOnItemChildClickListener
            when (view.id) {
                R.id.ivCover -> {
                    RouterStudy.navigateMemberEquityPage(sourcePage)
                }
                else -> {

                }
            }
        }
        // A card whose selected flag is true toggles as the chosen card, and a second tap clears
        // it. A card with the flag false opens the membership page instead.
        mVipCardAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mVipCardAdapter.getItem(position)
            if (item.selected) {
                if (mVipCardAdapter.getSelectEntity() !== item) {
                    mVipCardAdapter.setSelectEntity(item)
                } else {
                    mVipCardAdapter.setSelectEntity(null)
                }
                changeUiForVipCard()
            } else {
                if (AntiShakeHelper.newInstance().checkIfTooFast()) return@setOnItemClickListener
                RouterStudy.navigateMemberEquityPage(sourcePage)
            }
        }
        headerViewBinding.rvVipCard.adapter = mVipCardAdapter
    }

    /**
     * Both coupon rows open the same dialog. The two setters at the end sync the checkbox images
     * with the initial field values.
     */
    private fun initFooter() {
        footerViewBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this),
            R.layout.study_layout_my_target_footer_v2,
            binding.rvTarget,
            false
        )
        mAdapter.addFooterView(footerViewBinding.root)
        binding.layoutOrderDetailed.llCouponValue.setOnClickListener {
            showSelectCouponDialog()
        }

        binding.layoutOrderDetailed.llMaxCouponValue.setOnClickListener {
            showSelectCouponDialog()
        }

        // Flips the select-all flag carried as the first element of getSelectCourseId.
        footerViewBinding.ivDiscountsSelect.setOnClickListener {
            selectChange(!mAdapter.getSelectCourseId().first, null)
        }
        footerViewBinding.cbAgree.setOnClickListener {
            setAgree(!isAgree)
        }
        // Tapping has no effect while integral cannot be used. Otherwise the price is recalculated
        // with the new flag.
        binding.layoutOrderDetailed.ivIntegrationSelect.setOnClickListener {
            if (mIsHaveIntegrationButCanNotUse) {
                return@setOnClickListener
            }
            setUseIntegral(!isUseIntegral)
            calStudyPlanOrder()
        }
        footerViewBinding.tvAgreement.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("url", getString(R.string.agree_service_url))
            bundle.putString("title", "服务协议")
            RouteCenter.navigate("/main/webview", bundle)
        }
        setAgree(isAgree)
        setUseIntegral(isUseIntegral)
    }

    private fun setAgree(agree: Boolean) {
        isAgree = agree
        if (!agree) {
            footerViewBinding.cbAgree.setImageResource(R.drawable.icon_nochecked)
        } else {
            footerViewBinding.cbAgree.setImageResource(R.drawable.icon_check)
        }
    }

    private fun setUseIntegral(isChecked: Boolean) {
        this.isUseIntegral = isChecked
        if (!isChecked) {
            binding.layoutOrderDetailed.ivIntegrationSelect.setImageResource(R.drawable.check_box_off)
        } else {
            binding.layoutOrderDetailed.ivIntegrationSelect.setImageResource(R.drawable.check_box_on)
        }
    }

    /**
     * An empty label list selects nothing, so no plan is requested.
     */
    private fun initLabels(targetLabels: List<StudyTargetEntity>) {
        mTargetList = targetLabels
        if (targetLabels.isNotEmpty()) {
            var isContains = false
            for (label in targetLabels) {
                if (label.id == mTargetId) {
                    selectTarget(label)
                    isContains = true
                    break
                }
            }
            if (!isContains) {
                selectTarget(targetLabels[0])
            }
        }
    }

    private fun selectTarget(studyTargetEntity: StudyTargetEntity) {
        headerViewBinding.tvTargetName.text = studyTargetEntity.name
        headerViewBinding.tvTargetName2.text = studyTargetEntity.name
        getStudyPlanInfo(studyTargetEntity.id)
    }

    /**
     * mCoursePlanId is updated before changeUiVisibility and the adapter refresh. A price and
     * coupon request is only made when a plan actually arrived.
     */
    private fun setStudyPlan(targetStudyPlanEntity: TargetStudyPlanEntity?) {
        this.mEntity = targetStudyPlanEntity
        if (targetStudyPlanEntity?.title != null) {
            binding.tvTitle.text = targetStudyPlanEntity.title
        } else {
            binding.tvTitle.text = ""
        }
        mCoursePlanId = mEntity?.id ?: ""
        changeUiVisibility()
        val hasUnBuy = hasUnBuyCourse(mEntity?.courseStudyPlanStages)
        mAdapter.setStageList(mEntity?.courseStudyPlanStages, hasUnBuy)
        headerViewBinding.clStage.visible(hasUnBuy)
        if (targetStudyPlanEntity != null) {
            refreshStudyPlanOrder()
        }
    }

    /**
     * Membership card pricing needs neither request, so both are skipped while a card is selected.
     */
    private fun refreshStudyPlanOrder() {
        if (checkedVipCard()) return

        calStudyPlanOrder()
        getAvailableCoupons()
    }

    /**
     * The first branch shows the all-selected wording with the saving. The second shows the
     * current saving and the extra amount unlocked by selecting everything.
     */
    private fun refreshPreference(isSelectAll: Boolean, courses: SimpleCourseOrderCalEntity) {
        if (isSelectAll) {
            footerViewBinding.ivDiscountsSelect.setImageResource(R.drawable.check_box_on)
            footerViewBinding.ivIconDiscounts.setImageResource(R.mipmap.study_icon_discounts_selected_v2)
            footerViewBinding.tvDiscounts.text =
                "已享专属课程计划价(省${format(courses.checkPriceDiscount)}元)，立即体验，快速提升英语水平"
            endDiscountsAnimator()
        } else {
            footerViewBinding.ivDiscountsSelect.setImageResource(R.drawable.check_box_off_gray)
            footerViewBinding.tvDiscounts.text =
                "已享受${format(courses.checkPriceDiscount)}元优惠。解锁全部课程，再减${format(courses.unCheckPriceDiscount)}元"
            footerViewBinding.ivIconDiscounts.setImageResource(R.mipmap.study_icon_discounts_v2)
            startDiscountsAnimator()
        }
    }

    private fun endDiscountsAnimator() {
        mAnimatorSet?.let {
            it.end()
            mAnimatorSet = null
        }
    }

    /**
     * Hides all three coupon views, then shows exactly one. With a card selected, that is the
     * no-coupon view. With nothing selected, it is the best enabled coupon's value or the
     * no-coupon view. With coupons selected, it is their summed discount; for example, 5 and 3.5
     * pass 8.5 to format.
     */
    private fun refreshCoupon() {
        binding.layoutOrderDetailed.noCoupon.gone()
        binding.layoutOrderDetailed.llMaxCouponValue.gone()
        binding.layoutOrderDetailed.llCouponValue.gone()

        if (checkedVipCard()) {
            binding.layoutOrderDetailed.noCoupon.visible()
        } else if (mSelectedCoupons.isEmpty()) {
            if (hasEnableCoupon(mCoupons)) {
                binding.layoutOrderDetailed.llMaxCouponValue.visible()
                binding.layoutOrderDetailed.tvMaxCouponValue.text =
                    "${format(getMaxCouponPriceDiscount(mCoupons), 0)}元"
            } else {
                binding.layoutOrderDetailed.noCoupon.visible()
            }
        } else {
            binding.layoutOrderDetailed.llCouponValue.visible()
            binding.layoutOrderDetailed.tvCouponValue.text =
                "-${format(getSelectCouponDiscount(), 0)}元"
        }
    }

    /**
     * Stores the calculation for the unlock check and fills the panel and the bottom bar from it.
     * Missing integral data counts as zero discount.
     */
    private fun refreshOrder(
        selectCourseIds: List<String>,
        calList: SimpleCourseOrderCalEntity,
    ) {
        this.orderCalEntity = calList
        val priceDiscount = calList.integralDiscount?.priceDiscount ?: 0f
        val coinDiscount = calList.integralDiscount?.coinDiscount ?: 0f
        binding.layoutOrderDetailed.tvIntegrationBalance.text =
            "我的积分：${format(calList.integralDiscount?.integralAmount)}"
        binding.layoutOrderDetailed.tvAvailableIntegration.text =
            "可用${format(calList.integralDiscount?.integral)}积分"
        binding.layoutOrderDetailed.tvIntegration.text = format(priceDiscount).toString()

        // Integral is unusable if either discount is zero or below. For example, priceDiscount 2.0
        // with coinDiscount 0 sets the flag and unticks the box, without another price request.
        mIsHaveIntegrationButCanNotUse = priceDiscount <= 0 || coinDiscount <= 0
        if (mIsHaveIntegrationButCanNotUse) {
            setUseIntegral(false)
        }
        binding.layoutOrderDetailed.tvCoursePrice.text = "¥${calList.pricePayable.formatFloat()}"
        binding.layoutOrderDetailed.tvTotalPrice.text = "¥${calList.pricePaid.formatFloat()}"
        binding.layoutOrderDetailed.tvPackagePreferential.text =
            "-¥${calList.packageDiscount.formatFloat()}"
        binding.tvOriginalPrice.text = SpanUtil.getStrikethroughText("原价:¥${calList.pricePayable.formatFloat()}元")
        binding.tvPreferential.text = "优惠${calList.totalDiscount.formatFloat()}元"
        binding.tvPrice.text = "¥${calList.pricePaid.formatFloat()}"
        binding.tvCoinNumber.text = "(${calList.coin.formatFloat()}语贝)"

        this.challengeAmount = calList.challengeAmount
        // The countdown's visibility is only managed until it has completed once.
        if (!mCountDownFinish) {
            if (challengeAmount > 0) {
                binding.challengeGoldCountDownLayout.setChallengeGold(challengeAmount)
                setChallengeGoldCountDownVisibility(true)
            } else {
                setChallengeGoldCountDownVisibility(false)
            }
        }


        // The checkbox, text and icon follow the first element of getSelectCourseId.
        refreshPreference(mAdapter.getSelectCourseId().first, calList)
    }

    private fun setChallengeGoldCountDownVisibility(isVisibility: Boolean) {
        binding.challengeGoldCountDownLayout.visible(isVisibility)
    }

    /**
     * With a card selected, integral is switched off and shown as zero, and every price field
     * shows the card's buying price. Without a card, course pricing is recalculated if a plan is
     * loaded.
     */
    private fun changeUiForVipCard() {
        if (checkedVipCard()) {
            val vipEntity = mVipCardAdapter.getSelectEntity()
            //会员卡不能用积分
            setUseIntegral(false)
            binding.layoutOrderDetailed.tvAvailableIntegration.text = "可用0积分"
            binding.layoutOrderDetailed.tvIntegration.text = "0"
            mIsHaveIntegrationButCanNotUse = true

            binding.layoutOrderDetailed.tvCoursePrice.text =
                SpanUtil.getAbsoluteSizeText("¥${format(vipEntity!!.getBuyingPrice())}", 10, 0, 1)
            binding.layoutOrderDetailed.tvTotalPrice.text =
                SpanUtil.getAbsoluteSizeText("¥${format(vipEntity.getBuyingPrice())}", 10, 0, 1)

            binding.tvPrice.text =
                SpanUtil.getAbsoluteSizeText("¥${format(vipEntity.getBuyingPrice())}", 10, 0, 1)
            binding.tvOriginalPrice.text = SpanUtil.getStrikethroughText("原价:${format(vipEntity.originalPrice)}元")
            binding.tvPreferential.text = ""
            binding.layoutOrderDetailed.tvPackagePreferential.text = ""

            this.challengeAmount = vipEntity.challengeAmount
            if (!mCountDownFinish) {
                if (challengeAmount > 0) {
                    binding.challengeGoldCountDownLayout.setChallengeGold(challengeAmount)
                    setChallengeGoldCountDownVisibility(true)
                } else {
                    setChallengeGoldCountDownVisibility(false)
                }
            }

            refreshCoupon()
        } else {
            mEntity?.let {
                refreshStudyPlanOrder()
            }
        }
        changeUiVisibility()
    }

    /**
     * With a card selected, the footer and bottom bar always show. Without a card, they show only
     * when the plan still has an unbought course, and the countdown is hidden when there is no
     * plan or nothing left to buy.
     */
    private fun changeUiVisibility() {
        if (checkedVipCard()) {
            footerViewBinding.root.visible()
            footerViewBinding.flDiscounts.gone()
            footerViewBinding.tvMsg.gone()
            binding.shadow.visibility = View.VISIBLE
            binding.clBottom.visible()
            binding.tvPreferential.gone()
            binding.tvComma.gone()
            binding.layoutOrderDetailed.flPackagePreferential.gone()
        } else {
            footerViewBinding.flDiscounts.visible()
            footerViewBinding.tvMsg.visible()
            binding.tvComma.visible()
            binding.tvPreferential.visible()
            var hasUnBuy = hasUnBuyCourse(mEntity?.courseStudyPlanStages)
            footerViewBinding.root.visible(hasUnBuy)
            binding.clBottom.visible(hasUnBuy)
            binding.shadow.visible(hasUnBuy)
            binding.layoutOrderDetailed.flPackagePreferential.visible()

            if (mEntity == null || !hasUnBuy) {
                binding.challengeGoldCountDownLayout.gone()
            }
        }
    }

    /**
     * The wallet's coin value is parsed into a Float.
     */
    private fun setWallet(wallet: UserWalletEntity) {
        mUserCoin = wallet.coin.toFloat()
    }

    /**
     * Picking the target that is already shown does nothing. Any other target loads its plan.
     */
    private fun showSelectPlanDialog() {
        mTargetList?.let { list ->
            if (list.isNotEmpty()) {
                val dialog = SelectPlanDialog(list as MutableList<StudyTargetEntity>, mStudyTargetId)
                dialog.setOnSelectListener { studyTarget ->
                    if (studyTarget.id != mStudyTargetId) {
                        selectTarget(studyTarget)
                    }
                }
                dialog.showNow(supportFragmentManager, "SelectPlanDialog")
            }
        }
    }

    /**
     * Does nothing before the first coupon list arrives. A non-empty choice is rejected while no
     * course is selected.
     */
    private fun showSelectCouponDialog() {
        mCoupons?.let { list ->
            val dialog = TargetSelectCouponDialog(list as ArrayList<CouponEntity>, mSelectedCoupons)
            dialog.setOnSelectedListener { coupons ->
                if (coupons.isNotEmpty() && mAdapter.getSelectCourseId().second.isEmpty()) {
                    ToastUtil.showCenter("请先选择课程")
                    return@setOnSelectedListener
                }

                selectCoupons(coupons)
            }
            dialog.showNow(supportFragmentManager, "SelectCouponDialog")
        }
    }

    /**
     * The list must be replaced before calStudyPlanOrder runs, because that call reads the ids
     * from mSelectedCoupons.
     */
    private fun selectCoupons(coupons: List<CouponEntity>) {
        mSelectedCoupons.clear()

        mSelectedCoupons.addAll(coupons)

        calStudyPlanOrder()
    }

    // The best usable single coupon plus every usable stackable coupon
    private fun getDefaultCoupons(coupons: List<CouponEntity>?): List<CouponEntity> {
        val list = ArrayList<CouponEntity>()
        var maxCoupon: CouponEntity? = null
        coupons?.let {
            for (coupon in coupons) {
                if (maxCoupon == null) {
                    maxCoupon = coupon
                } else {
                    // Only enabled single-use coupons score their discount, and all others score
                    // 0. Example: A (single, 10), B (stackable, 5), C (single, 15) keeps A over B
                    // and then takes C, giving the result [C, B].
                    val priceDiscount =
                        if (maxCoupon!!.enableUse && !maxCoupon!!.multiple) maxCoupon!!.priceDiscount else 0f
                    val userPriceDiscount =
                        if (coupon.enableUse && coupon.multiple.not()) coupon.priceDiscount else 0f
                    if (priceDiscount.compareTo(userPriceDiscount) < 0) {
                        maxCoupon = coupon
                    }
                }
            }

            // If no enabled single-use coupon exists, maxCoupon stays on the first coupon, and
            // this check drops it.
            if (maxCoupon != null && maxCoupon!!.enableUse && maxCoupon!!.multiple.not()) {
                list.add(maxCoupon!!)
            }

            coupons.forEach { coupon ->
                if (coupon.enableUse && coupon.multiple) {
                    list.add(coupon)
                }
            }
        }
        return list
    }

    /**
     * Like the single pick in getDefaultCoupons, but it ignores the stackable flag. The strict
     * comparison keeps the earlier coupon on ties. Returns null when no coupon is enabled.
     */
    private fun getMaxCoupon(coupons: List<CouponEntity>?): CouponEntity? {
        var maxCoupon: CouponEntity? = null
        coupons?.let {
            for (coupon in coupons) {
                if (maxCoupon == null) {
                    maxCoupon = coupon
                } else {
                    val priceDiscount =
                        if (maxCoupon!!.enableUse) maxCoupon!!.priceDiscount else 0f
                    val userPriceDiscount =
                        if (coupon.enableUse) coupon.priceDiscount else 0f
                    if (priceDiscount.compareTo(userPriceDiscount) < 0) {
                        maxCoupon = coupon
                    }
                }
            }
        }
        if (maxCoupon != null && maxCoupon!!.enableUse) {
            return maxCoupon
        }

        return null
    }

    private fun getMaxCouponPriceDiscount(coupons: List<CouponEntity>?): Float {
        val maxCoupon = getMaxCoupon(coupons)
        return maxCoupon?.priceDiscount ?: 0f
    }

    /**
     * True as soon as one enabled coupon is found. A null or empty list gives false.
     */
    private fun hasEnableCoupon(coupons: List<CouponEntity>?): Boolean {
        var enableCoupon: CouponEntity? = null
        coupons?.let {
            for (coupon in coupons) {
                if (coupon.enableUse) {
                    enableCoupon = coupon
                    break
                }
            }
        }
        return enableCoupon != null
    }

    /**
     * Every selected coupon is expected to carry a couponId.
     */
    private fun getSelectCouponIds(): List<String> {
        val ids = ArrayList<String>()
        mSelectedCoupons.forEach { coupon -> ids.add(coupon.couponId!!) }
        return ids
    }

    /**
     * Each Float is converted through its decimal string, so 0.1 and 0.2 sum to exactly 0.3 before
     * converting back to Float.
     */
    private fun getSelectCouponDiscount(): Float {
        var res = BigDecimal("0")
        mSelectedCoupons.forEach { coupon -> res = res.add(BigDecimal("${coupon.priceDiscount}")) }
        return res.toFloat()
    }

    /**
     * Null stage or course lists count as nothing unbought. The method returns true at the first
     * unbought course.
     */
    private fun hasUnBuyCourse(courseStudyPlanStages: List<StudyPlanStageEntity>?): Boolean {
        courseStudyPlanStages?.let { list ->
            for (i in list) {
                i.courses?.let { courses ->
                    for (course in courses) {
                        if (!course.isBought) {
                            return true
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * Looks for an enabled coupon with condition type 8 that is not among the selected ones.
     * contains relies on CouponEntity's equals.
     */
    private fun hasUnSelectCoupon(): Boolean {
        mCoupons?.let { coupons ->
            for (coupon in coupons) {
                if (coupon.enableUse && coupon.couponConditionType == 8) {
                    if (!mSelectedCoupons.contains(coupon)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Covers order creation, payment, recharge, pay-way switching and confirmation results.
     */
    private fun initOrderObservable() {
        // Both creation notifiers lead to the same payment decision in createOrderSuccess.
        viewModel.getCreateOrderSuccessNotifier().observe(this) { order ->
            createOrderSuccess(order)
        }

        // The coupon row is redrawn before the prices from the same calculation.
        viewModel.getCalOrderSuccess().observe(this) { tuple ->
            refreshCoupon()
            refreshOrder(tuple.first, tuple.second)
        }

        viewModel.getCreateOrderSuccess().observe(this) { order ->
            createOrderSuccess(order)
        }

        // Clears the guard so unlock can be tapped again.
        viewModel.getCreateOrderFail().observe(this) {
            isOrderPlaced = false
        }

        viewModel.getCourseOrderPaySuccess().observe(this) {
            gotoPayResultAc(true)
        }

        // A repeated-confirm error counts as success. Errors 7122 or 7005 with a message open a
        // dialog that leads to the success result. Order errors with a message open the failure
        // result with their code. Anything else shows the error and opens the failure result.
        viewModel.getCourseOrderPayFail().observe(this) { tr ->
            isOrderPlaced = false

            if (BusinessExceptionCodes.isOrderRepeatConfirmException(tr)) {
                gotoPayResultAc(true)
            } else {

                if (ErrorHandler.isInterestedBusinessError(tr, 7122, 7005) && !TextUtils.isEmpty(
                        tr.msg
                    )
                ) {
                    ConfirmDialog.newInstance(
                        "温馨提示",
                        tr.msg,
                        getString(R.string.confirm_en),
                        getString(R.string.confirm_cn),
                        null,
                        null,
                        YesOrNoDialogListener(this)
                    ).show(supportFragmentManager, "YesOrNoDialog")
                } else if (tr.isBusinessCodeError && BusinessExceptionCodes.isOrderException(tr) && !TextUtils.isEmpty(
                        tr.msg
                    )
                ) {
                    handlePayResultFailure(tr.code, tr.message!!)
                } else {
                    ErrorHandler.showErrorMessage(tr)
                    gotoPayResultAc(false)
                }
            }
        }

        // Keeps the recharge order id for the later confirmation, then switches the course order
        // to be paid through that recharge with the chosen channel.
        viewModel.getWalletRechargeSuccess().observe(this) {
            mCheckedCoinOrderId = it.idString

            viewModel.courseOrderWalletPayWayChange(
                it.idString,
                mCourseOrderId,
                mCheckedCoinOrderPayWay
            )
        }

        viewModel.getWalletRechargeFail().observe(this) {
            isOrderPlaced = false
        }

        // The channel chosen in postRechargeOrder decides which SDK runs: 2 uses the Alipay order
        // string and 1 uses the WeChat prepay data. A null result or missing payment data only
        // shows a network toast.
        viewModel.getCourseOrderWalletPayWayChangeSuccess().observe(this) { entity ->

            isOrderPlaced = false

            if (entity == null) {
                ToastUtil.showCenter("网络不给力，请检查网络连接")
            } else if (mCheckedCoinOrderPayWay == 2) {
                val s = entity.alipay?.orderStr
                if (entity.alipay != null) {
                    if (!TextUtils.isEmpty(s)) {
                        mBeginAliPay = true
                        AliPayTools().aliPay(this@MyStudyTargetActivityV2, s) { successPay, errorCode, errorMsg ->
                            mBeginAliPayAndNeedHandleError = successPay
                            mBeginAliPayAndNeedHandleErrorCode = errorCode

                            // After SDK success, the server confirms the recharge. Its status
                            // decides the next step in the confirm observer.
                            if (successPay) {
                                if (!TextUtils.isEmpty(mCheckedCoinOrderId)) {
                                    if (mCheckedCoinOrderPayWay == 2
                                        || mCheckedCoinOrderPayWay == 1
                                    ) {
                                        viewModel.courseOrderWalletPayConfirm(
                                            mCheckedCoinOrderId,
                                            mCheckedCoinOrderPayWay
                                        )
                                    }
                                }
                            } else {
                                // These codes, like code 6002 and unlisted codes, are sent to
                                // server confirmation rather than treated as failure here. Only
                                // 6001 stops locally.
                                if (mBeginAliPayAndNeedHandleErrorCode == 4000
                                    || mBeginAliPayAndNeedHandleErrorCode == 5000
                                    || mBeginAliPayAndNeedHandleErrorCode == 6004
                                    || mBeginAliPayAndNeedHandleErrorCode == 8000
                                ) {
                                    viewModel.courseOrderWalletPayConfirm(
                                        mCheckedCoinOrderId,
                                        mCheckedCoinOrderPayWay
                                    )
                                } else if (mBeginAliPayAndNeedHandleErrorCode == 6001) {
                                    //6001：用户中途取消
                                    ToastUtil.showCenter("支付未完成，请重新发起支付")
                                    gotoPayWaitAc()
                                } else if (mBeginAliPayAndNeedHandleErrorCode == 6002) {
                                    //6002：网络连接出错
                                    viewModel.courseOrderWalletPayConfirm(
                                        mCheckedCoinOrderId,
                                        mCheckedCoinOrderPayWay
                                    )
                                } else {
                                    viewModel.courseOrderWalletPayConfirm(
                                        mCheckedCoinOrderId,
                                        mCheckedCoinOrderPayWay
                                    )
                                }
                            }
                        }
                    } else {
                        ToastUtil.showCenter("网络不给力，请检查网络连接")
                    }
                } else {
                    ToastUtil.showCenter("网络不给力，请检查网络连接")
                }
            } else if (mCheckedCoinOrderPayWay == 1) {
                if (entity.wechat != null) {
                    if (!TextUtils.isEmpty(entity.wechat.prepayid)) {
                        mUserEnterWechatPayStep = true
                        // The callback clearing mUserEnterWechatPayEndUnReceiveMessage tells the
                        // confirm-failure observer that WeChat did report back.
                        WechatPayTool().wechatPayApp(this@MyStudyTargetActivityV2, entity.wechat) { successPay, errorCode, errorMsg ->
                            mUserEnterWechatPayEndUnReceiveMessage = false

                            if (successPay) {
                                if (!TextUtils.isEmpty(mCheckedCoinOrderId)) {
                                    if (mCheckedCoinOrderPayWay == 2
                                        || mCheckedCoinOrderPayWay == 1
                                    ) {
                                        viewModel.courseOrderWalletPayConfirm(
                                            mCheckedCoinOrderId,
                                            mCheckedCoinOrderPayWay
                                        )
                                    }
                                }
                            } else if (errorCode == 1) {
                                //微信App未安装
                                ToastUtil.showCenter("您未安装微信或微信版本过低")
                            } else if (errorCode == 2 || errorCode == 3) {
                                // Codes 2, 3, 5 and any unlisted code open the failure result.
                                // Code 1 only shows a toast and keeps the screen.
                                gotoPayResultAc(false)
                            } else if (errorCode == 4) {
                                //APP支付 - 用户取消
                                ToastUtil.showCenter("支付未完成，请重新发起支付")
                                gotoPayWaitAc()
                            } else if (errorCode == 5) {
                                gotoPayResultAc(false)
                            } else {
                                gotoPayResultAc(false)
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

        viewModel.getCourseOrderWalletPayWayChangeFail().observe(this) {
            isOrderPlaced = false
        }

        // Status 2 pays the course order from the now-recharged wallet with the checked course
        // ids. Status 1 opens the order detail page. Any other status opens the failure result. A
        // null entity is ignored.
        viewModel.getCourseOrderWalletPayConfirmSuccess().observe(this) { entity ->
            entity?.let {
                when (it.orderStatus) {
                    2 -> {//已完成
                        if (!TextUtils.isEmpty(mCourseOrderId)) {
                            viewModel.courseOrderWalletPay(mCourseOrderId, extractCheckedCourseIds())
                        }
                    }

                    1 -> {//处理中
                        gotoPayWaitAc()
                    }

                    else -> {//未支付、取消已关闭
                        gotoPayResultAc(false)
                    }
                }
            }
        }

        // If WeChat Pay was entered but its callback never arrived, the outcome is unknown, so the
        // order page is shown instead of a failure.
        viewModel.getCourseOrderWalletPayConfirmFail().observe(this) {
            if (mUserEnterWechatPayStep && mUserEnterWechatPayEndUnReceiveMessage) {
                gotoPayWaitAc()
            } else {
                gotoPayResultAc(false)
            }
        }
    }

    /**
     * Set once the WeChat Pay SDK is started.
     */
    private var mUserEnterWechatPayStep: Boolean = false
    /**
     * Stays true until the WeChat callback fires.
     */
    private var mUserEnterWechatPayEndUnReceiveMessage = true
    /**
     * Set from the created order's type, compared with 7. It makes the result paths refresh the
     * user profile.
     */
    private var mIsVipCardOrder = false
    private var mCourseOrderId = ""
    private var mCheckedCoinOrderId = ""
    /**
     * Recharge channel: -1 before any choice, then 1 or 2 from the picker.
     */
    private var mCheckedCoinOrderPayWay = -1
    private var mBeginAliPay: Boolean = false
    private var mBeginAliPayAndNeedHandleError: Boolean = false
    /**
     * Receives the last Alipay result code, which selects the error branch.
     */
    private var mBeginAliPayAndNeedHandleErrorCode = 100010

    /**
     * Posts the target id and the selected stages on the "_study_plan_bought_" event channel.
     */
    private fun notifyStudyPlanBought() {
        LiveEventBus
            .get<Any>("_study_plan_bought_")
            .post(Tuple2(mStudyTargetId, mAdapter.getSelectedStages()))
    }

    /**
     * The card order carries all unbought course ids of the plan together with the source page.
     */
    private fun createVipCardOrderAndPay(vipCardId: String) {
        viewModel.createVipCardOrder(vipCardId, sourcePage, mAdapter.getAllUnBuyCourseIds())
    }

    private var mChooseGoodInfo: CourseOrderGoodSubEntity? = null

    /**
     * mCourseList is captured before the request so the result pages can list the ordered courses.
     * Without a plan id or selected courses, nothing is sent.
     */
    private fun createStudyPlanOrder() {
        val courseIds = mAdapter.getSelectCourseId().second
        val stageIds = mAdapter.getSelectedStages()
        mCourseList = mAdapter.getSelectCourses()
        if (!TextUtils.isEmpty(mCoursePlanId)) {
            if (courseIds.isNotEmpty()) {
                viewModel.createStudyPlanOrder(
                    mCoursePlanId,
                    isUseIntegral,
                    getSelectCouponIds(),
                    courseIds,
                    sourcePage
                )
            }
        }
    }

    private fun extractCheckedCourseIds(): List<String> {
        return mAdapter.getSelectCourseId().second ?: ArrayList()
    }

    /**
     * Used for course and card orders alike. Example: a balance of 50 against an order coin of 30
     * pays straight from the wallet, while a balance of 20 opens the payment picker.
     */
    private fun createOrderSuccess(order: OrderDetailEntity) {
        isOrderPlaced = true

        mCourseOrderId = order.id
        mIsVipCardOrder = order.orderType == 7

        if (mUserCoin >= order.coin.toFloat()) {
            viewModel.courseOrderWalletPay(mCourseOrderId, extractCheckedCourseIds())
        } else {
            showPaymentPickerV2(order)
        }
    }


    /**
     * Shows the order's coin and the balance. Choosing recharge leads to the first picker, and
     * cancelling opens the order detail page.
     */
    private fun showCoursePayBottomDialog(orderDetailsEntity: OrderDetailEntity?) {
        val entity = orderDetailsEntity ?: return

        val dialog = PackageResourceRechargeDialog(this, entity.coin, mUserCoin.toString())
        dialog.setCallback(CoursePayRechargeCallback(dialog, this))
        dialog.setOnCancelListener {
            this.gotoPayWaitAc()
        }
        dialog.show()
    }

    /**
     * Reads mRechargeAmount as already set and does nothing while it is empty. Channels other than
     * 1 and 2 only dismiss the picker.
     */
    internal fun showPaymentPicker() {
        val paymentPickerPopupFragment = PaymentPickerPopupFragment.newInstance()
        paymentPickerPopupFragment.showNow(
            supportFragmentManager,
            PaymentPickerPopupFragment::class.java.getSimpleName()
        )
        paymentPickerPopupFragment.setCallback(object : PaymentPickerPopupFragment.Callback {
            override fun onPaymentClick(channel: Int) {
                if (TextUtils.isEmpty(mRechargeAmount)) {
                    return
                }

                paymentPickerPopupFragment.dismissAllowingStateLoss()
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
                this@MyStudyTargetActivityV2.gotoPayWaitAc()
            }
        })
    }

    /**
     * The picker's returned parameter becomes the recharge amount. An empty value leaves the
     * picker open.
     */
    private fun showPaymentPickerV2(orderDetailsEntity: OrderDetailEntity?) {
        val entity = orderDetailsEntity ?: return

        val paymentPickerPopupFragment = PaymentPickerPopupFragmentV2(
            entity.coin,
            mUserCoin.toString(),
            challengeAmount,
            countDownTime,
        )
        paymentPickerPopupFragment.showNow(
            supportFragmentManager,
            PaymentPickerPopupFragmentV2::class.java.simpleName
        )
        paymentPickerPopupFragment.setCallback(object : PaymentPickerPopupFragmentV2.Callback {
            override fun onPaymentClick(channel: Int, param: String?) {
                mRechargeAmount = param
                if (TextUtils.isEmpty(mRechargeAmount)) {
                    return
                }

                paymentPickerPopupFragment.dismissAllowingStateLoss()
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
                this@MyStudyTargetActivityV2.gotoPayWaitAc()
            }
        })
    }


    /**
     * Records the channel for the pay-way switch and the SDK choice that follow. The value 16 is
     * passed to the view model as given.
     */
    private fun postRechargeOrder(channelId: Int) {
        mCheckedCoinOrderPayWay = channelId
        viewModel.postRechargeOrderArbitrary(
            channelId,
            mRechargeAmount,
            16
        )
    }

    /**
     * Opens the failure result with the server's code and message. For a card order it refreshes
     * the user. It then posts "order_payment_finish" and closes this screen.
     */
    private fun handlePayResultFailure(errorCode: Int, customErrorMsg: String?) {
        startActivity(
            CoursesPayResultActivityV2.getLaunchIntentForPaymentFailure(
                this,
                this.mCourseOrderId,
                errorCode,
                customErrorMsg
            )
        )

        if (this.mIsVipCardOrder) {
            refreshAndNotifyUserVip()
        }

        LiveEventBus.get<Any>("order_payment_finish").post("")
        finish()
    }

    /**
     * On success, first broadcasts the bought stages. It then opens the matching result with the
     * ordered course ids, refreshes the user after a card order, posts "order_payment_finish" and
     * finishes.
     */
    internal fun gotoPayResultAc(paySuccess: Boolean) {
        if (paySuccess) {
            notifyStudyPlanBought()
        }
        val list = ArrayList<String>()
        mCourseList?.let { courses ->
            courses.forEach { item ->
                list.add(item.id)
            }
        }
        startActivity(if (paySuccess) CoursesPayResultActivityV2.getLaunchIntentForPaymentSuccess(
            this,
            mCourseOrderId,
            null,
            list
        ) else CoursesPayResultActivityV2.getLaunchIntentForPaymentFailure(
            this,
            mCourseOrderId,
            -1,
            null
        ))

        if (this.mIsVipCardOrder) {
            refreshAndNotifyUserVip()
        }

        LiveEventBus.get<Any>("order_payment_finish").post("")
        finish()
    }

    /**
     * Opens the order detail page with the order id and action 201. The course list is added only
     * when present. This screen is then finished.
     */
    private fun gotoPayWaitAc() {
        val bundle = Bundle().apply {
            val courseList = mCourseList
            if (!courseList.isNullOrEmpty()) {
                putSerializable("arg_entity_list", mCourseList)
            }
            putSerializable("arg_id", mCourseOrderId)
            putSerializable("arg_action", 201)
        }
        RouteCenter.navigate("/study/order/detail", bundle)

        finish()
    }

    /**
     * Confirming the dialog takes the success result path for card and course orders alike.
     */
    private inner class YesOrNoDialogListener(private val ac: MyStudyTargetActivityV2) :
        ConfirmDialogConfirmListenerAdapter() {
        override fun onDialogConfirm(dialogFragment: ConfirmDialog?): Boolean {
            //向下一步
            if (ac.mIsVipCardOrder) {
                ac.gotoPayResultAc(paySuccess = true)
            } else {
                ac.gotoPayResultAc(paySuccess = true)
            }
            return false
        }
    }

    /**
     * Recharge dismisses the dialog and opens the first payment picker. Cancel opens the order
     * detail page.
     */
    private inner class CoursePayRechargeCallback(
        private val dialog: PackageResourceRechargeDialog,
        private val ac: MyStudyTargetActivityV2
    ) : PackageResourceRechargeDialog.OnRechargeCallback {
        override fun onClickRecharge(){
            dialog.dismiss()
            ac.showPaymentPicker()
        }

        override fun onCancel() {
            ac.gotoPayWaitAc()
        }
    }

    /**
     * Asks UserManager to reload the profile, passing 3000 as given. The result is ignored here.
     */
    private fun refreshAndNotifyUserVip() {
        UserManager.getInstance().fetchUser(object : UserManager.UserProfileLoaderListener {
            override fun onUserLoaded(success: Boolean, user: UserProfileWrapperEntity?) {
            }
        }, 3000)
    }

    private fun startDiscountsAnimator() {
    }
}
