/*
 * Drives a screen where the user exchanges an earned challenge amount through a chosen channel.
 * Data loading fetches a withdraw summary and a list of challenges, selects the first challenge by
 * default, and refreshes the channel bind badges from the user profile. A withdraw runs through a
 * fixed chain: the summary must be loaded, the user must not be blacklisted, and a challenge and a
 * channel must be chosen. Channels 1 and 2 also need real-name verification and a bound
 * third-party account before the view model posts the withdraw. State is held in activity fields
 * that the async callbacks both read and overwrite.
 */
package com.bralatec.module_study.activity.challenge

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.umeng.socialize.bean.SHARE_MEDIA
import com.bralatec.lib_base.base.UserManager
import com.bralatec.lib_base.bean.common.RunnableEx
import com.bralatec.lib_base.bean.study.StudyEarnChallengeEntity
import com.bralatec.lib_base.bean.study.UserChallengeSummaryEntity
import com.bralatec.lib_base.bean.user.UserProfileWrapperEntity
import com.bralatec.lib_base.net.error.BusinessErrorException
import com.bralatec.lib_base.net.error.ErrorHandler
import com.bralatec.lib_base.util.StatusBarUtil
import com.bralatec.lib_base.util.ToastUtil
import com.bralatec.lib_common.base.BaseStateActivity
import com.bralatec.lib_common.common.DefaultLoadingUserProfileLoaderListener
import com.bralatec.lib_common.dialog.ConfirmDialog
import com.bralatec.lib_common.utils.SpanUtil
import com.bralatec.lib_common.utils.StandaloneSocialBinder
import com.bralatec.module_study.R
import com.bralatec.module_study.databinding.LayoutStudyEarnWithdrawV2Binding
import com.bralatec.module_study.dialog.SelectChallengeAmountDialog
import com.bralatec.module_study.fragment.data.StudyChallengeWithdrawUiHelper
import com.bralatec.module_study.vm.ChallengeWithdrawViewModel

/**
 * Activity that runs the withdraw flow on top of BaseStateActivity, which supplies the page
 * loading, content and error states.
 */
class ChallengeWithdrawActivityV2 : BaseStateActivity<LayoutStudyEarnWithdrawV2Binding, ChallengeWithdrawViewModel>() {

    /**
     * Challenges that can still be withdrawn, replaced on each successful load; null or empty
     * means there is nothing to pick.
     */
    private var challenges: ArrayList<StudyEarnChallengeEntity>? = null
    /**
     * Challenge whose full gainedChallengeAmount is sent on withdraw; it is set only through
     * setSelectChallenge, so the amount label stays in sync.
     */
    @JvmField public var selectChallenge: StudyEarnChallengeEntity? = null
    /**
     * Latest summary from the meta load or from a successful withdraw; while it is null,
     * tryToWithdraw does nothing.
     */
    private var withdrawSummary: UserChallengeSummaryEntity? = null

    /**
     * Last user profile received by any fetch, including stale cache data; while it is null,
     * channel checks fetch the profile first.
     */
    private var userData: UserProfileWrapperEntity? = null
    private val dataUiHelper: StudyChallengeWithdrawUiHelper = StudyChallengeWithdrawUiHelper()

    override fun layoutId(): Int {
        return R.layout.layout_study_earn_withdraw_v2
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatusBarTextColor(window, true)

        // These views share one debounced handler, dispatched by identity in the when below.
        val clickViews = listOf<View>(
            binding.tvActionWithdrawRecords,
            binding.btnActionWithdraw,

            binding.tvChallengeWithdrawAmount,
            binding.tvSelectChallengeAmount
        )

        // Only pull-to-refresh is enabled; a refresh reloads without the full-page loading state.
        binding.smartRefreshLayout.setEnableLoadMore(false)
        binding.smartRefreshLayout.setEnableRefresh(true)
        binding.smartRefreshLayout.setOnRefreshListener {
            loadData(true)
        }

        // The blankj global debouncing uses one 600 ms window for every view in the array, so a
        // second tap on any of them within that time is ignored.
        ClickUtils.applyGlobalDebouncing(clickViews.toTypedArray(), 600) { view ->

            when (view) {
                binding.tvActionWithdrawRecords -> {
                    startActivitySimple(WithdrawRecordsActivity::class.java)
                }

                binding.btnActionWithdraw -> {
                    tryToWithdraw()
                }

                binding.tvChallengeWithdrawAmount, binding.tvSelectChallengeAmount -> {
                    showSelectChallengeAmount()
                }
            }
        }

        // Fires when the user ticks a channel in the helper's UI, so a missing binding is prompted
        // early without starting a withdraw.
        dataUiHelper.setListener(object : StudyChallengeWithdrawUiHelper.PageActionClickListener {
            override fun onWithdrawChannelChecked(channel: Int) {
                checkThirdAccountBinding(channel)
            }
        })

        loadData()
    }

    /**
     * Checks run in order and stop at the first one that fails. Two toasts ask the user to pick a
     * challenge or a channel. Only channels 1 and 2 go through the real-name check, which is
     * fetched again on every attempt, and then a fresh binding check. Any other channel id is
     * posted straight away.
     */
    private fun tryToWithdraw() {
        if (withdrawSummary == null) {
            return
        }

        if (checkUserInBlackListAndShowAlert()) {
            return
        }

        if (selectChallenge == null) {
            ToastUtil.showCenter("请选择挑战金")
            return
        }

        val channel = dataUiHelper.checkedWithdrawChannel
        if (channel == null) {
            ToastUtil.showCenter("请选择兑换渠道")
            return
        }

        if (channel.idInt == 2 || channel.idInt == 1) {
            checkUserRealNameVerified(object : RunnableEx<Boolean> {
                override fun run(v: Boolean): Boolean {
                    if (v) {
                        checkThirdAccountBindingAndNext(channel.idInt)
                    } else {
                        showRealNameVerifyAlertDialog()
                    }

                    return true
                }
            })
        } else {
            doWithdraw(selectChallenge, channel.idInt)
        }
    }

    /**
     * Uses the cached profile when there is one. Because nextWithdraw is false, an unbound channel
     * only prompts for binding and no withdraw follows. Channels other than 1 and 2 are ignored.
     */
    private fun checkThirdAccountBinding(channel: Int) {
        if (userData != null) {
            when (channel) {
                1 -> {
                    if (!extractThirdBoundStatus(channel, userData!!)) {
                        showChannelBindingAlertDialogAndNext(channel, false)
                    }
                }
                2 -> {
                    if (!extractThirdBoundStatus(channel, userData!!)) {
                        showChannelBindingAlertDialogAndNext(channel, false)
                    }
                }
            }
        } else {
            // With no profile cached yet, the check goes through the profile fetch with loading
            // and error display turned on.
            checkThirdAccountBinderStatus(ThirdAccountBindingStatusCallback(channel, this))
        }
    }

    /**
     * Always fetches the profile fresh, so a binding made elsewhere is seen. A bound channel goes
     * straight to doWithdraw; an unbound one prompts, and after binding the withdraw goes ahead.
     */
    private fun checkThirdAccountBindingAndNext(channel: Int) {
        checkThirdAccountBinderStatus(object : RunnableEx<UserProfileWrapperEntity> {
            override fun run(v: UserProfileWrapperEntity): Boolean {

                when (channel) {
                    2 -> {
                        if (!extractThirdBoundStatus(channel, v)) {
                            showChannelBindingAlertDialogAndNext(channel)
                        } else {
                            doWithdraw(selectChallenge, channel)
                        }
                    }
                    1 -> {
                        if (!extractThirdBoundStatus(channel, v)) {
                            showChannelBindingAlertDialogAndNext(channel)
                        } else {
                            doWithdraw(selectChallenge, channel)
                        }
                    }
                }

                return true
            }
        })
    }

    /**
     * Marks the cached profile as bound after a bind succeeds, so later checks that use userData
     * do not prompt again. Nothing changes if the account is null.
     */
    private fun updateThirdBoundStatus(channel: Int, v: UserProfileWrapperEntity) {
        when (channel) {
            2 -> {
                v.userEntity.account?.isWeChat = true
            }
            1 -> {
                v.userEntity.account?.isAlipay = true
            }
        }
    }

    // Channel 1 is Alipay, 2 is WeChat; a missing account or another channel counts as bound
    fun extractThirdBoundStatus(
        channel: Int,
        v: UserProfileWrapperEntity
    ): Boolean {
        // Traced values: when isWeChat() returns false, the comparison is true and the method
        // returns false; when it returns true, the method returns true.
        when (channel) {
            2 -> {
                return !(v.userEntity.account?.isWeChat() == false)
            }
            1 -> {
                return !(v.userEntity.account?.isAlipay() == false)
            }
        }

        return true
    }

    /**
     * After a successful bind, the method patches the cached profile, updates the channel badge in
     * the UI and, if nextWithdraw is set, posts the withdraw with the challenge selected at that
     * moment.
     */
    private fun bindThirdAccountAndWithdraw(channel: Int, nextWithdraw: Boolean = true) {
        bindThirdAccount(channel, object : RunnableEx<Any?> {
            override fun run(v: Any?): Boolean {
                userData?.let {
                    updateThirdBoundStatus(channel, it)
                }

                dataUiHelper.updateWithdrawChannelBindStatus(binding.root, channel)

                if (nextWithdraw) {
                    doWithdraw(selectChallenge, channel)
                }
                return true
            }
        })
    }

    /**
     * The full amount of the entity is posted along with its id and the channel. On success, the
     * summary from the response replaces the local one and the UI is redrawn. A profile fetch runs
     * silently if none is cached. Then the success dialog shows and data reloads in refresh mode.
     */
    fun doWithdraw(entity: StudyEarnChallengeEntity?, channel: Int) {
        if (entity == null) {
            return
        }

        viewModel.postWithdraw(entity.gainedChallengeAmount, entity.id, channel, this) {
            if (it.second) {
                withdrawSummary = it.forth.second
                dataUiHelper.updateWithdrawSummaryData(binding.root, withdrawSummary!!, userData)
                if (userData == null) {
                    fetchAndUpdateThirdAccountBinderStatus()
                }
                showPostWithdrawSuccessDialog()
                loadData(true)
            } else {
                // 7005: challenge balance is insufficient
                if (it.fifth.code == 7005) {
                    showAmountInsufficientAlertDialog()
                } else {
                    ErrorHandler.showErrorMessage(it.fifth)
                }
            }
        }
    }

    /**
     * Returns true after showing the toast, so callers only need to return.
     */
    private fun checkUserInBlackListAndShowAlert(): Boolean {
        if (checkUserInBlackList()) {
            ToastUtil.showCenter("系统监测到您可能出现违规行为，已暂停您使用该功能，如有疑问请联系客服")
            return true
        }

        return false
    }

    private fun checkUserInBlackList(): Boolean {
        // A missing summary counts as not blacklisted.
        return withdrawSummary?.isInBlackList ?: false
    }

    private fun showPostWithdrawSuccessDialog() {
        val dialog = ConfirmDialog.newInstance(
            R.mipmap.ic_dialog_title_success,
            true,
            "已提交",
            "已提交您的兑换申请，我们将会在72小时内为您审核，请耐心等待审核结果，审核成功后注意关注对应账户资金变动",
            "OK",
            null,
            PostWithdrawSuccessListener()
        )
        // Not cancelable, so the user must press the button to dismiss it.
        dialog.setCancelable(false)
        dialog.show(supportFragmentManager, ConfirmDialog::class.java.simpleName)
    }

    private fun showAmountInsufficientAlertDialog() {
        val dialog = ConfirmDialog.newInstance(
            R.mipmap.ic_dialog_title_alert,
            true,
            "余额不足提示",
            "当前挑战金账户余额不足，请解锁更多挑战金后再申请兑换",
            "完成任务获得更多",
            null,
            AmountInsufficientListener()
        )
        dialog.setCancelable(true)
        dialog.show(supportFragmentManager, ConfirmDialog::class.java.simpleName)
    }

    private fun showRealNameVerifyAlertDialog() {
        val dialog = ConfirmDialog.newInstance(
            R.mipmap.ic_dialog_title_alert,
            true,
            "实名认证提示",
            "为保证活动安全性，我们邀请您进行实名认证，认证后您可以继续体验活动内容。",
            "前往认证",
            null,
            object : ConfirmDialog.OnYesOrNoClickListener {
                override fun confirm() {
                    startActivitySimple(RealNameVerifyActivity::class.java)
                }

                override fun cancel() {
                }
            }
        )
        dialog.setCancelable(true)
        dialog.show(supportFragmentManager, ConfirmDialog::class.java.simpleName)
    }

    /**
     * The message names the channel through mapChannelName. Confirm starts binding; cancel does
     * nothing, so the pending withdraw is dropped.
     */
    public fun showChannelBindingAlertDialogAndNext(channel: Int, nextWithdraw: Boolean = true) {
        val channelName = StudyChallengeWithdrawUiHelper.mapChannelName(channel)
        val dialog = ConfirmDialog.newInstance(
            R.mipmap.ic_dialog_title_alert,
            true,
            "绑定提示",
            "您暂未绑定${channelName}，请绑定${channelName}之后再申请兑换",
            "立即绑定",
            null,
            object : ConfirmDialog.OnYesOrNoClickListener {
                override fun confirm() {
                    bindThirdAccountAndWithdraw(channel, nextWithdraw)
                }

                override fun cancel() {
                }
            }
        )
        dialog.setCancelable(true)
        dialog.show(supportFragmentManager, ConfirmDialog::class.java.simpleName)
    }

    /**
     * Retry from the error page does a full load, so the page loading state is shown again.
     */
    override fun onPageErrorRetryClick() {
        super.onPageErrorRetryClick()

        loadData()
    }

    /**
     * The two loads run in parallel and neither waits for the other.
     */
    private fun loadData(refresh: Boolean = false) {
        loadWithdrawMeta(refresh)
        loadWaitWithdrawChallenges()
    }

    /**
     * When refresh is false, the whole page shows loading and, on failure, the error state. When
     * refresh is true, only the pull-to-refresh header closes, and what is on screen stays on
     * failure.
     */
    private fun loadWithdrawMeta(refresh: Boolean = false) {
        if (!refresh) {
            showPageLoading(null)
        }

        // The callback is registered here, and loadWithdrawMeta below then triggers the request
        // whose result it receives.
        viewModel.observeWithdrawMeta(true, this) {
            if (it.second) {

                if (!refresh) {
                    showPageContent()
                } else {
                    binding.smartRefreshLayout.closeHeaderOrFooter()
                }

                withdrawSummary = it.forth.second
                dataUiHelper.initWithData(binding.root, withdrawSummary!!)
                // Each meta load ends with a silent profile fetch, so the channel bind badges
                // follow the latest account state.
                fetchAndUpdateThirdAccountBinderStatus()
            } else {

                if (!refresh) {
                    showPageError(null, null)
                } else {
                    binding.smartRefreshLayout.closeHeaderOrFooter()
                }
            }
        }

        viewModel.loadWithdrawMeta()
    }

    private fun loadWaitWithdrawChallenges() {
        // On failure nothing changes and the previous list and selection stay in place.
        viewModel.loadWaitWithdrawChallenges(false, this) {
            if (it.second) {
                challenges = it.forth as ArrayList<StudyEarnChallengeEntity>?

                if (challenges.isNullOrEmpty()) {
                    setSelectChallenge(null)
                } else {
                    // The first challenge becomes the default selection each time the list loads,
                    // replacing any choice the user made before the refresh.
                    setSelectChallenge(challenges?.get(0))
                }
            }
        }
    }

    private fun setSelectChallenge(entity: StudyEarnChallengeEntity?) {
        selectChallenge = entity

        if (selectChallenge != null) {
            // Example: a gainedChallengeAmount of 10 shows as "10元" at absolute size 18.
            binding.tvChallengeWithdrawAmount.text = SpanUtil.getAbsoluteSizeText(
                "${selectChallenge!!.gainedChallengeAmount}元",
                18
            )
        } else {
            binding.tvChallengeWithdrawAmount.text = ""
        }
    }

    /**
     * Loading and error states cover only the content container, not the whole window.
     */
    override fun getLoadingUiRoot(): View? {
        return binding.layoutContentContainer
    }

    private fun bindThirdAccount(channel: Int, next: RunnableEx<Any?>) {
        // A new binder is made for each bind, and its callback wraps next so that the caller's
        // continuation runs from there.
        val binder = StandaloneSocialBinder(this)
        binder.registerCallback(ThirdAccountBindCallback(next))

        // Only channels 2 (a WeChat connect through the social SDK) and 1 (Alipay) start a
        // connection; for other ids nothing is connected.
        when (channel) {
            2 -> {
                binder.connectThirdAccount(SHARE_MEDIA.WEIXIN)
            }
            1 -> {
                binder.connectAlipay()
            }
        }
    }

    private fun checkUserRealNameVerified(next: RunnableEx<Boolean>) {
        // next runs only when the summary loads; if the request fails, the withdraw flow stops
        // here.
        viewModel.loadChallengeSummary(true, this) {
            if (it.second) {
                if (it.forth.isRealNameVerified) {
                    next.run(true)
                } else next.run(false)
            }
        }
    }

    /**
     * Runs without a loading dialog or an error message; on failure it falls back to any stale
     * cached profile to draw the badges.
     */
    private fun fetchAndUpdateThirdAccountBinderStatus() {
        checkThirdAccountBinderStatus({
            dataUiHelper.updateWithdrawChannelBindStatus(binding.root, it)
            true
        }, false, false)
    }

    private fun checkThirdAccountBinderStatus(
        next: RunnableEx<UserProfileWrapperEntity>,
        showError: Boolean = true,
        showLoading: Boolean = true
    ) {
        // A fetch delivers one result and then detaches, because both one-shot hooks return true.
        UserManager.getInstance()
            .fetchUser(showLoading, object :
                DefaultLoadingUserProfileLoaderListener(supportFragmentManager) {

                override fun onUserProfileLoadedOrUpdated(profile: UserProfileWrapperEntity, fromCache: Boolean, currentUserUpdatedAt: Long?) {
                    // userData is stored before the UI-active check, so the cache is updated even
                    // when the screen is gone and next is skipped.
                    userData = profile
                    if (!isUiActive(true)) {
                        return
                    }
                    next.run(profile)
                }

                override fun onUserProfileLoadedOrUpdatedError(exception: BusinessErrorException, staleCacheData: UserProfileWrapperEntity?, cacheUserUpdatedAt: Long?) {
                    if (!isUiActive(true)) {
                        return
                    }
                    // When showError is set, a failure only shows the error and next never runs.
                    // Otherwise next gets the stale cache if there is one, and does nothing if
                    // there is none.
                    if (showError) {
                        ErrorHandler.showErrorMessage(exception)
                    } else {
                        if (staleCacheData != null) {
                            next.run(staleCacheData)
                        }
                    }
                }

                override fun isOneShot(isSuccess: Boolean): Boolean {
                    return true
                }

                override fun isOneShotOnDisposed(): Boolean {
                    return true
                }
            }, 0L)
    }

    /**
     * The dialog receives the current selection to mark it, and a pick goes through
     * setSelectChallenge so the amount label updates. With no challenges, a toast is shown
     * instead.
     */
    private fun showSelectChallengeAmount() {
        if (!challenges.isNullOrEmpty()) {
            val selectChallengeAmountDialog =
                SelectChallengeAmountDialog(challenges!!, selectChallenge)
            selectChallengeAmountDialog.setOnSelectListener { item ->
                setSelectChallenge(item)
            }
            selectChallengeAmountDialog.show(supportFragmentManager, "SelectChallengeAmountDialog")
        } else {
            ToastUtil.showCenter("没有挑战金")
        }
    }
}
