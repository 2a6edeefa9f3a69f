/*
 * Shows the signed-in user's profile page: name, avatar, gender icon, membership and GPT card
 * badges, three preference switches, and a grid of entry points to other screens. The shown
 * profile lives in mPageData, which is taken from getPageData first and otherwise fetched through
 * UserManager. The profile observer, the fetch callback and the avatar flow all compare the
 * incoming entity by reference with mPageData and call populateUi only for a different object. GPT
 * card state arrives separately through the view model's observeChatgpt after loadChatgpt, and
 * payment-finish events on LiveEventBus trigger a reload of each.
 */
package com.bralatec.module_my.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import com.blankj.utilcode.util.ClickUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bralatec.lib_base.base.PlayerConfig
import com.bralatec.lib_base.base.UserManager
import com.bralatec.lib_base.bean.common.Tuple5
import com.bralatec.lib_base.bean.gpt.ChatgptEntity
import com.bralatec.lib_base.bean.gpt.GptVipCardEntity
import com.bralatec.lib_base.bean.member.VipCardEntity
import com.bralatec.lib_base.bean.user.UserProfileEntity
import com.bralatec.lib_base.bean.user.UserProfileWrapperEntity
import com.bralatec.lib_base.common.assistant.AssistantViewHelper
import com.bralatec.lib_base.common.assistant.SharedAssistantViewHelper
import com.bralatec.lib_base.constant.PageArgsConstants
import com.bralatec.lib_base.net.RxJavas
import com.bralatec.lib_base.net.error.BusinessErrorException
import com.bralatec.lib_base.net.error.ErrorHandler
import com.bralatec.lib_base.route.RouteCenter
import com.bralatec.lib_base.store.CommonSharedPrefs
import com.bralatec.lib_base.util.DateUtil
import com.bralatec.lib_base.util.StatusBarUtil
import com.bralatec.lib_base.util.UrlUtils
import com.bralatec.lib_common.common.DefaultLoadingUserProfileLoaderListener
import com.bralatec.lib_common.router.RouterStudy
import com.bralatec.lib_common.share.dialog.UserCenterShareDialog
import com.bralatec.lib_common.stat.mgr.StatManager
import com.bralatec.lib_common.utils.AppAuditStatusHelper
import com.bralatec.module_login.R
import com.bralatec.module_login.databinding.MyFragmentMeBinding
import com.bralatec.module_my.activity.AppSettingsActivity
import com.bralatec.module_my.activity.MyPublishActivity
import com.bralatec.module_my.activity.points.PointsExchangerHomeActivity
import com.bralatec.module_my.activity.points.PointsTaskHomeSimpleActivity
import com.bralatec.module_my.vm.PartTimeViewModelSimple
import com.bralatec.module_my.vm.UserCenterViewModel

class MeFragment : BaseUserDataFragment<MyFragmentMeBinding, UserCenterViewModel>() {

    /**
     * Profile currently drawn on screen, or null until a cached or fetched one exists. Every
     * update path compares against it with ===, so delivering the same object again skips the
     * redraw.
     */
    private var mPageData: UserProfileEntity? = null

    override fun layoutId(): Int {
        return R.layout.my_fragment_me
    }

    override fun onResume() {
        super.onResume()
        // getPageData keeps mPageData when it is already set and otherwise falls back to the base
        // class's currentUserData. A fetch starts only when both are null.
        mPageData = getPageData()

        if (mPageData == null) {
            loadData(false)
        }

        StatusBarUtil.setStatusBarTextColor(activity?.window, true)

        // Starts a timed statistics event that trackEventEnd in onPause closes; both calls must
        // use the same key.
        StatManager.getInstance(requireContext().applicationContext).trackEventStart(
            "GG-1")
    }

    override fun onPause() {
        super.onPause()
        StatManager.getInstance(requireContext().applicationContext).trackEventEnd("GG-1")
    }

    override fun initViewObservable() {
        observeUserProfileUpdate()
        // After a membership order is paid, the profile is refetched without a loading dialog so
        // the new card shows; loadData does nothing for a logged-out user.
        LiveEventBus.get<Any>("vip_card_order_payment_finish").observe(this) {
            loadData(false)
        }

        // The GPT card result of this reload reaches the observeChatgpt observer registered below,
        // not this lambda.
        LiveEventBus.get<Any>("gpt_vip_card_order_payment_finish").observe(this) {
            loadChatgpt()
        }

        // Keeps this page's assistant switch in step when the floating assistant is closed from
        // its own close button. Every callback returns false, and only the close callback changes
        // anything here.
        SharedAssistantViewHelper.addGlobalObserver(viewLifecycleOwner, object : AssistantViewHelper.Callback {
            override fun onFloatingAssistantViewCloseClick(@AssistantViewHelper.Module module: Int, activity: AppCompatActivity, helper: AssistantViewHelper): Boolean {
                binding.appAssistant.setSwitchChecked(false)
                return false
            }

            override fun onFloatingAssistantViewClick(@AssistantViewHelper.Module module: Int, activity: AppCompatActivity, helper: AssistantViewHelper): Boolean {
                return false
            }

            override fun onFloatingAssistantViewPositionChanged(helper: AssistantViewHelper, tx: Float, ty: Float): Boolean {
                return false
            }
        })

        // second is the success flag and forth the payload. A false or null flag leaves the GPT
        // views as they were. The safe cast gives null when the payload is not a ChatgptEntity,
        // which hides the GPT badge.
        viewModel.observeChatgpt(this) {
            if (it.second != true) {
                return@observeChatgpt
            }
            val entity = it.forth as? ChatgptEntity?

            populateGpt(entity?.vipCard)
        }
    }

    /**
     * The observer is tied to viewLifecycleOwner. An update is dropped when isUiActive(true) is
     * false, when the profile has no rawData, or when its entity is the object already shown.
     */
    private fun observeUserProfileUpdate() {
        UserManager.getInstance().addUserObserver(object : UserManager.DefaultUserProfileObserver() {
            override fun onUserProfileUpdated(profile: UserManager.UserProfile, userUpdated: Boolean) {
                if (!isUiActive(true)) {
                    return;
                }

                val rawData = profile.rawData
                if (rawData == null) {
                    return;
                }

                if (rawData.userEntity === mPageData) {
                    return
                }

                mPageData = rawData.userEntity
                populateUi()
            }
        }, viewLifecycleOwner)
    }

    /**
     * On success, mPageData is replaced and the page redrawn only for a new entity. On failure,
     * the exception in fifth is shown and the current page is kept.
     */
    private fun handleUserProfileResult(it: Tuple5<Int, Boolean, String, UserProfileWrapperEntity, BusinessErrorException>) {
        if (!isUiActive(true)) {
            return
        }
        if (it.second == true) {
            val pageData = it.forth
            if (pageData.userEntity === mPageData) {
                return
            }
            mPageData = pageData.userEntity
            populateUi()
        } else {
            val exception = it.fifth
            ErrorHandler.showErrorMessage(exception)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Click handlers are wired before any data exists. The avatar and share handlers cope with
        // a missing profile themselves.
        initListener()

        // With a cached profile the page draws at once; otherwise loadData fills it asynchronously
        // through its listener.
        mPageData = getPageData()

        if (mPageData == null) {
            loadData(false)
        } else {
            populateUi()
        }

        updateUiLocal()
        loadChatgpt()
    }

    private fun updateUiLocal() {
        // The switches read their state from three separate stores: assistant visibility, the
        // auto-play pref and the background-play setting.
        val assistantViewVisible = SharedAssistantViewHelper.isAssistantViewVisible()
        val autoFollow = CommonSharedPrefs.deserializeAutoPlayPref()
        val canPlayInBackground = PlayerConfig.isPlayInBackground()

        binding.appAssistant.setSwitchChecked(assistantViewVisible)
        binding.playBackground.setSwitchChecked(canPlayInBackground)
        binding.autoplay.setSwitchChecked(autoFollow)

        // The listeners are attached only after the initial checked states are set, so those
        // initial values are not written back into the stores.
        binding.autoplay.setSwitchCheckedChangeListener {_, checked->
            CommonSharedPrefs.serializeAutoPlayPref(checked)
        }
        binding.appAssistant.setSwitchCheckedChangeListener {_, checked->
            SharedAssistantViewHelper.updateAssistantViewVisibility(checked)
        }
        binding.playBackground.setSwitchCheckedChangeListener {_, checked->
            PlayerConfig.updatePlayBackgroundSetting(checked)
        }
    }

    private fun populateGpt(gptVipCardEntity: GptVipCardEntity?) {
        // The badge and the expiry text are visible only when a card exists and the audit status
        // has passed. The text below is still filled for a card hidden by the audit check.
        binding.ivGptBadge.setVisibility(if (gptVipCardEntity != null && AppAuditStatusHelper.isAuditPassed()) View.VISIBLE else View.GONE)
        binding.tvGptExpireTime.setVisibility(if (gptVipCardEntity != null && AppAuditStatusHelper.isAuditPassed()) View.VISIBLE else View.GONE)

        if (gptVipCardEntity != null) {
            val expireDate = gptVipCardEntity.expireDate
            // A positive expireDate is formatted as yyyy.MM.dd followed by a suffix; null or a
            // value of 0 or less shows the lifetime text instead.
            if (expireDate != null && expireDate > 0) {
                binding.tvGptExpireTime.text = "${DateUtil.formatDate(expireDate, "yyyy.MM.dd")}到期"
            } else {
                binding.tvGptExpireTime.text = "全平台终身免费"
            }
        }
    }

    private fun populateUi() {
        val pageData = mPageData ?: return

        binding.tvUserName.text = pageData.userName
        binding.ivUserAvatar.displayAvatar(pageData.avatar)

        // Any value other than "WOMAN", including null, gets the boy icon.
        if ("MAN" == pageData.sex) {
            binding.ivSex.setImageResource(R.drawable.imkit_sex_boy)
        } else if ("WOMAN" == pageData.sex) {
            binding.ivSex.setImageResource(R.drawable.imkit_sex_lady)
        } else {
            binding.ivSex.setImageResource(R.drawable.imkit_sex_boy)
        }

        val vipCard = pageData.vipCard
        setVipCardInfo(vipCard)
    }

    /**
     * The branches are checked in order gold, diamond, lifetime, so a card carrying several flags
     * takes the first match. Each branch sets the visibility of all three views, so a redraw after
     * a tier change leaves no stale state. Only the lifetime tier hides ivMember. A null card or a
     * card with no tier flag gets the normal hint and badge.
     */
    private fun setVipCardInfo(vipCard: VipCardEntity?) {
        if (vipCard != null && vipCard.isVipGold) {
            binding.ivMember.setVisibility(View.VISIBLE)
            binding.ivMemberBadge.setVisibility(View.VISIBLE)
            binding.tvMemberExpireTime.setVisibility(View.VISIBLE)

            binding.ivMember.setImageResource(R.mipmap.member_hint)
            binding.ivMemberBadge.setImageResource(R.mipmap.my_member_gold_badge)
        } else if (vipCard != null && vipCard.isVipDiamond) {
            binding.ivMember.setVisibility(View.VISIBLE)
            binding.ivMemberBadge.setVisibility(View.VISIBLE)
            binding.tvMemberExpireTime.setVisibility(View.VISIBLE)

            binding.ivMember.setImageResource(R.mipmap.member_hint)
            binding.ivMemberBadge.setImageResource(R.mipmap.my_member_diamond_badge)
        } else if (vipCard != null && vipCard.isVipLifetime) {
            binding.ivMember.setVisibility(View.GONE)
            binding.ivMemberBadge.setVisibility(View.VISIBLE)
            binding.tvMemberExpireTime.setVisibility(View.VISIBLE)

            binding.ivMemberBadge.setImageResource(R.mipmap.my_member_black_diamond_badge)
        } else {
            binding.ivMember.setVisibility(View.VISIBLE)
            binding.ivMemberBadge.setVisibility(View.VISIBLE)
            binding.tvMemberExpireTime.setVisibility(View.VISIBLE)

            binding.ivMember.setImageResource(R.mipmap.member_normal_hint)
            binding.ivMemberBadge.setImageResource(R.mipmap.my_member_normal_badge)
        }

        setMemberExpireDate(vipCard)
    }

    /**
     * A null card shows the "not yet a member" text. Any non-null card goes through the date rule,
     * so a card with no tier flag and an expireDate of null or 0 still shows the lifetime text.
     */
    private fun setMemberExpireDate(vipCard: VipCardEntity?) {
        if (vipCard == null) {
            binding.tvMemberExpireTime.text = "暂未开通会员"
        } else {
            val expireDate = vipCard.expireDate
            if (expireDate != null && expireDate > 0) {
                binding.tvMemberExpireTime.text = "${DateUtil.formatDate(expireDate, "yyyy.MM.dd")}到期"
            } else {
                binding.tvMemberExpireTime.text = "全平台终身免费"
            }
        }
    }

    private fun initListener() {
        // ClickUtils global debouncing with a 600 ms window: after a tap on one of these views,
        // further taps within that window are ignored. The when below matches the tapped view
        // against each binding view.
        ClickUtils.applyGlobalDebouncing(arrayOf<View>(
            binding.ivWallet, binding.ivShare, binding.ivSetting, binding.ivUserAvatar, binding.ivMember,
            binding.tvCoupons, binding.tvOrders, binding.tvPublish, binding.tvFilms, binding.tvTask, binding.tvPointsShop, binding.tvMakeMoney,
            binding.tvCollege, binding.tvInvitation, binding.tvShop, binding.tvPartTime), 600) { v ->
            when (v) {
                binding.ivWallet -> {
                    RouterStudy.navigateWalletHome(17)
                }
                binding.ivShare -> {
                    share()
                }
                binding.ivSetting -> {
                    startActivitySimple(AppSettingsActivity::class.java)
                }
                binding.ivUserAvatar -> {
                    navigateViewAvatar()
                }
                binding.ivMember -> {
                    RouterStudy.navigateMemberEquityPage(62)
                }
                binding.tvCoupons -> {
                    RouteCenter.navigate("/user/coupons/home")
                }
                binding.tvOrders -> {
                    RouteCenter.navigate("/study/course/orders")
                }
                binding.tvPublish -> {
                    startActivitySimple(MyPublishActivity::class.java)
                }
                binding.tvFilms -> {
                    RouteCenter.navigate("/film/viewed-films")
                }

                binding.tvTask -> {
                    startActivity(PointsTaskHomeSimpleActivity.getLaunchIntent(requireContext()))
                }
                binding.tvPointsShop -> {
                    startActivity(PointsExchangerHomeActivity.getLaunchIntent(requireContext(), 2));
                }

                binding.tvMakeMoney -> {
                    RouteCenter.navigate("/study/study-challenge-activity")
                }
                binding.tvCollege -> {
                    RouteCenter.navigate("/study/College")
                }
                binding.tvInvitation -> {
                    RouteCenter.navigate("/study/challenge-invitation")
                }
                binding.tvShop -> {
                    RouteCenter.navigate("/study/MyShop")
                }
                binding.tvPartTime -> {
                    handlePartTimeClickV2()
                }
            }
        }
    }

    /**
     * For a logged-out user nothing is fetched, and the page keeps whatever it showed.
     */
    private fun loadData(showLoading: Boolean) {
        UserManager.getInstance().getUserIdString()
        if (!UserManager.getInstance().isUserLogged()) {
            return
        }

        // The listener is given childFragmentManager, and showLoading is passed on to fetchUser.
        UserManager.getInstance().fetchUser(showLoading, object : DefaultLoadingUserProfileLoaderListener(childFragmentManager) {
            // A result that arrives after the UI is inactive, or that carries the entity already
            // shown, is dropped.
            override fun onUserProfileLoadedOrUpdated(userRaw: UserProfileWrapperEntity, fromCache: Boolean, currentUserUpdatedAt: Long?) {
                if (!isUiActive(true)) {
                    return
                }

                if (userRaw.userEntity === mPageData) {
                    return
                }
                mPageData = userRaw.userEntity
                populateUi()
            }

            // staleCacheData is not used here; only the error message is shown, and the current
            // page stays as it is.
            override fun onUserProfileLoadedOrUpdatedError(exception: BusinessErrorException, staleCacheData: UserProfileWrapperEntity?, cacheUserUpdatedAt: Long?) {
                if (!isUiActive(true)) {
                    return
                }

                ErrorHandler.showErrorMessage(exception)
            }

            // Both one-shot overrides return true, on success, on failure and on dispose alike.
            override fun isOneShot(isSuccess: Boolean): Boolean {
                return true
            }

            override fun isOneShotOnDisposed(): Boolean {
                return true
            }
        }, 0L)
    }

    private fun loadChatgpt() {
        viewModel.loadChatgpt()
    }

    private fun share() {
        // With no profile loaded, the tap does nothing. The dialog's result callback is empty.
        val pageData = mPageData ?: return

        UserCenterShareDialog.newInstance(pageData) { _ ->

        }.show(childFragmentManager, "ShareDialogFragment")
    }

    /**
     * Fast path: with a cached profile, navigation happens at once. Otherwise
     * ensureCurrentUserLoadedAndNext is told whether currentUserData exists and runs the callback
     * with a loaded profile.
     */
    private fun navigateViewAvatar() {
        val pageData = getPageData()
        if (pageData != null) {
            // The raw avatar value is passed through fixAvatarUrl before it goes into the bundle.
            val url = UrlUtils.fixAvatarUrl(pageData.avatar)
            val bundle = Bundle()
            PageArgsConstants.AvatarPageConstants.buildBundle(bundle, url, true, pageData.userIdString)
            RouteCenter.navigate("/user/profile/avatar", bundle)
            return
        }

        ensureCurrentUserLoadedAndNext(currentUserData != null, object : RxJavas.RunnableEx<UserProfileWrapperEntity>() {
            // The callback first redraws the page if the loaded entity differs from mPageData,
            // then opens the avatar screen. It returns true on every path, including when the UI
            // is no longer active and nothing is done.
            override fun run(v: UserProfileWrapperEntity): Boolean {
                if (!isUiActive()) {
                    return true
                }

                if (mPageData !== v.userEntity) {
                    mPageData = v.userEntity
                    populateUi()
                }
                val url = UrlUtils.fixAvatarUrl(v.userEntity.avatar)

                val bundle = Bundle()
                PageArgsConstants.AvatarPageConstants.buildBundle(bundle, url, true, v.userEntity.userIdString)
                RouteCenter.navigate("/user/profile/avatar", bundle)
                return true
            }
        }, null)
    }

    private fun handlePartTimeClickV2() {
        // A loading state is shown before the request; the observer below decides where to go.
        showPageLoading(null)

        // ViewModelProviders.of(this) scopes the view model to this fragment, so repeated taps
        // reuse one instance. The observer is attached before loadPartTimeSummaryAndSettings runs,
        // so that load's result reaches it.
        val partTimeVM = ViewModelProviders.of(this)[PartTimeViewModelSimple::class.java]
        partTimeVM.observePartTimeSummaryAndSettings(viewLifecycleOwner) {
            if (!isUiActive(true)) {
                return@observePartTimeSummaryAndSettings;
            }
            val success = it.second == true;
            // A failed load produces no navigation; its error is shown.
            if (success) {
                // forth holds a pair whose first element is the summary; a null pair or a null
                // summary falls through to the "not applied" branch.
                val partTimeSummary = if (it.forth != null) it.forth.first else null
                // An approved applicant who has already viewed the result goes to the part-time
                // home; otherwise the result screen opens.
                if (partTimeSummary != null && partTimeSummary.isAuditSuccess) {
                    if (partTimeSummary.isPartTimeViewed) {
                        RouteCenter.navigate("/study/part-time-home", null)
                    } else {
                        RouterStudy.navigatePartTimeApplyResultScreen(partTimeSummary)
                    }
                } else {
                    // For an applicant not yet approved, auditStatus 2 opens the apply screen with
                    // true if the result was viewed, or else the result screen. Status 0 always
                    // opens the result screen. Any other status navigates nowhere. Anyone who has
                    // not applied gets the apply screen with false.
                    if (partTimeSummary != null && partTimeSummary.hasApplyPartTime) {
                        when (partTimeSummary.auditStatus) {
                            2 -> {
                                if (partTimeSummary.isPartTimeViewed) {
                                    RouterStudy.navigatePartTimeApplyScreen(true)
                                } else {
                                    RouterStudy.navigatePartTimeApplyResultScreen(partTimeSummary)
                                }
                            }
                            0 -> {
                                RouterStudy.navigatePartTimeApplyResultScreen(partTimeSummary)
                            }
                        }
                    } else {
                        RouterStudy.navigatePartTimeApplyScreen(false)
                    }
                }
            } else {
                ErrorHandler.showErrorMessage(it.fifth)
            }
        }
        partTimeVM.loadPartTimeSummaryAndSettings(true)
    }

    private fun getPageData(): UserProfileEntity? {
        // Prefers the profile already shown; otherwise the base class's currentUserData entity is
        // used. The result is null only when neither exists.
        return mPageData ?: (currentUserData?.userEntity)
    }
}
