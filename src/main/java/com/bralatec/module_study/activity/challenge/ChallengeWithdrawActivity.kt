/*
 * Runs a withdrawal screen for challenge money. It loads a withdrawal summary and the user
 * profile, fills the amount field with the full finished balance, and lets the user submit an
 * amount through a chosen channel. A submit click first passes local checks in tryToWithdraw. For
 * channels 1 and 2 it then passes an asynchronous real-name check and an account-binding check,
 * chained through RunnableEx callbacks, before doWithdraw posts the request. The fields
 * withdrawSummary and userData are shared state: load callbacks fill them and the checks read
 * them. Until withdrawSummary arrives, a submit does nothing.
 */
package com.bralatec.module_study.activity.challenge

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.umeng.socialize.bean.SHARE_MEDIA
import com.bralatec.lib_base.base.UserManager
import com.bralatec.lib_base.bean.common.RunnableEx
import com.bralatec.lib_base.bean.study.UserChallengeSummaryEntity
import com.bralatec.lib_base.bean.user.UserProfileWrapperEntity
import com.bralatec.lib_base.net.error.BusinessErrorException
import com.bralatec.lib_base.net.error.ErrorHandler
import com.bralatec.lib_base.util.StatusBarUtil
import com.bralatec.lib_base.util.ToastUtil
import com.bralatec.lib_common.base.BaseStateActivity
import com.bralatec.lib_common.common.DefaultLoadingUserProfileLoaderListener
import com.bralatec.lib_common.dialog.ConfirmDialog
import com.bralatec.lib_common.router.RouterMain
import com.bralatec.lib_common.utils.StandaloneSocialBinder
import com.bralatec.module_study.R
import com.bralatec.module_study.databinding.LayoutStudyEarnWithdrawBinding
import com.bralatec.module_study.fragment.data.StudyChallengeWithdrawUiHelper
import com.bralatec.module_study.helper.DecimalTextWatcher
import com.bralatec.module_study.vm.ChallengeWithdrawViewModel

/**
 * Binds the withdraw layout to ChallengeWithdrawViewModel; the base class supplies the loading,
 * content and error page states used by loadWithdrawMeta.
 */
class ChallengeWithdrawActivity : BaseStateActivity<LayoutStudyEarnWithdrawBinding, ChallengeWithdrawViewModel>() {

    /**
     * Last profile from checkThirdAccountBinderStatus, assigned even when the UI is inactive;
     * stays null until the first fetch succeeds, and binding success mutates its account flags in
     * place.
     */
    private var userData: UserProfileWrapperEntity? = null
    /**
     * Stays null until the first successful meta load, which makes tryToWithdraw return at once;
     * replaced by the summary that comes back from each successful withdrawal.
     */
    private var withdrawSummary: UserChallengeSummaryEntity? = null

    /**
     * Renders the summary and channel choices and holds the currently checked channel that
     * tryToWithdraw reads.
     */
    private var dataUiHelper = StudyChallengeWithdrawUiHelper()

    override fun layoutId(): Int {
        return R.layout.layout_study_earn_withdraw
    }

    /**
     * Only the content container is swapped for loading and error states, so the surrounding views
     * stay visible.
     */
    override fun getLoadingUiRoot(): View {
        return binding.layoutContentContainer
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatusBarTextColor(window, true)

        binding.etChallengeWithdrawAmount.addTextChangedListener(DecimalTextWatcher(2, 6))
        val actionClickViewList = listOf<View?>(binding.tvActionWithdrawRecords, binding.btnActionWithdraw)

        binding.smartRefreshLayout.setEnableLoadMore(false)
        binding.smartRefreshLayout.setEnableRefresh(true)
        // A pull-to-refresh reloads with refresh=true, so the result only closes the header
        // instead of replacing the page with loading or error views.
        binding.smartRefreshLayout.setOnRefreshListener {
            loadWithdrawMeta(true)
        }

        // Both actions share one 600 ms debounce, so a quick double tap cannot start two
        // withdrawals or two record screens.
        ClickUtils.applyGlobalDebouncing(actionClickViewList.toTypedArray(), 600L) {
            if (it === binding.tvActionWithdrawRecords) {
                startActivitySimple(WithdrawRecordsActivity::class.java)
            } else if (it === binding.btnActionWithdraw) {
                tryToWithdraw()
            }
        }

        // Picking a channel only prompts binding, without withdrawing, when that account is not
        // bound.
        dataUiHelper.setListener(object : StudyChallengeWithdrawUiHelper.PageActionClickListener {
            override fun onWithdrawChannelChecked(channel: Int) {
                checkThirdAccountBinding(channel)
            }
        })

        loadWithdrawMeta()
    }

    /**
     * Checks run in a fixed order and stop at the first failure. For example, with a balance of
     * "5.00", input "8" shows the insufficient-balance dialog, "0.5" passes the balance check but
     * fails the minimum of 1, and "3" goes on to the channel check.
     */
    private fun tryToWithdraw() {
        val withdrawSummary = withdrawSummary ?: return
        if (checkUserInBlackListAndShowAlert()) {
            return
        }
        val totalFinishedChallengeAmount = withdrawSummary.totalFinishedChallengeAmount?.toFloatOrNull()
        // An unparsable or non-positive balance is treated as insufficient before the input is
        // even read.
        if (totalFinishedChallengeAmount == null || totalFinishedChallengeAmount <= 0) {
            showAmountInsufficientAlertDialog()
            return
        }

        val inputAmount = extractInputWithdrawAmount()
        val inputAmountFloat = inputAmount.toFloatOrNull()
        if (inputAmountFloat == null || inputAmountFloat <= 0) {
            ToastUtil.showCenter("请输入正确提现金额")
            return
        }

        if (inputAmountFloat > totalFinishedChallengeAmount) {
            showAmountInsufficientAlertDialog()
            return
        }

        if (inputAmountFloat < 1) {
            ToastUtil.showCenter("兑换金额至少为1元")
            return
        }

        val checkedWithdrawChannel = dataUiHelper.checkedWithdrawChannel
        if (checkedWithdrawChannel == null) {
            ToastUtil.showCenter("请选择兑换渠道")
            return
        }

        // Only channels 1 and 2 need real-name verification and a bound account; any other channel
        // id posts the withdrawal directly.
        if (checkedWithdrawChannel.idInt == 2 || checkedWithdrawChannel.idInt == 1) {
            checkUserRealNameVerified(object : RunnableEx<Boolean> {
                override fun run(v: Boolean): Boolean {
                    if (v) {
                        checkThirdAccountBindingAndNext(checkedWithdrawChannel.idInt)
                    } else {
                        showRealNameVerifyAlertDialog()
                    }
                    return true
                }
            })
        } else {
            doWithdraw(extractInputWithdrawAmount(), checkedWithdrawChannel.idInt)
        }
    }

    /**
     * Reuses the cached profile when present and otherwise fetches it; in both paths the prompt
     * passes nextWithdraw=false, so a later bind only updates the channel UI.
     */
    private fun checkThirdAccountBinding(channel: Int) {
        val userData = userData
        if (userData != null) {
            when (channel) {
                1 -> {
                    if (!extractThirdBoundStatus(channel, userData)) {
                        showChannelBindingAlertDialogAndNext(channel, false)
                    }
                }
                2 -> {
                    if (!extractThirdBoundStatus(channel, userData))  {
                        // show alert
                        showChannelBindingAlertDialogAndNext(channel, false)
                    }
                }
            }
        } else {
            checkThirdAccountBinderStatus(object : RunnableEx<UserProfileWrapperEntity> {
                override fun run(v: UserProfileWrapperEntity): Boolean {
                    when (channel) {
                        1 -> {
                            if (!extractThirdBoundStatus(channel, v)) {
                                showChannelBindingAlertDialogAndNext(channel, false)
                            }
                        }

                        2 -> {
                            if (!extractThirdBoundStatus(channel, v)) {
                                showChannelBindingAlertDialogAndNext(channel, false)
                            }
                        }
                    }
                    return true
                }
            })
        }
    }

    /**
     * Always fetches a fresh profile with loading and error display, then either asks the user to
     * bind or posts the withdrawal with the amount currently in the field.
     */
    private fun checkThirdAccountBindingAndNext(channel: Int) {
        checkThirdAccountBinderStatus(object : RunnableEx<UserProfileWrapperEntity> {
            override fun run(v: UserProfileWrapperEntity): Boolean {
                when (channel) {
                    1 -> {
                        if (!extractThirdBoundStatus(channel, v)) {
                            showChannelBindingAlertDialogAndNext(channel)
                        } else {
                            doWithdraw(extractInputWithdrawAmount(), channel)
                        }
                    }
                    2 -> {
                        if (!extractThirdBoundStatus(channel, v))  {
                            // show alert
                            showChannelBindingAlertDialogAndNext(channel)
                        } else {
                            doWithdraw(extractInputWithdrawAmount(), channel)
                        }
                    }
                }
                return true
            }
        })
    }

    /**
     * Marks the cached profile as bound after a bind succeeds, so later checks on userData see the
     * account as bound without refetching; a null account is left unchanged.
     */
    private fun updateThirdBoundStatus(channel: Int, v: UserProfileWrapperEntity) {
        when (channel) {
            1 -> {
                v.userEntity.account?.isAlipay = true
            }
            2 -> {
                v.userEntity.account?.isWeChat = true
            }
        }
    }

    /**
     * Counts an account as unbound only when account data exists and its flag is false. A null
     * account, or any channel other than 1 or 2, yields true. For example, channel 1 with
     * isAlipay=false gives false and shows the bind prompt.
     */
    private fun extractThirdBoundStatus(channel: Int, v: UserProfileWrapperEntity): Boolean {
        return when (channel) {
            1 -> {
                !(v.userEntity.account != null && !v.userEntity.account!!.isAlipay)
            }
            2 -> {
                !(v.userEntity.account != null && !v.userEntity.account!!.isWeChat)
            }
            else -> true
        }
    }

    /**
     * Continues only from the binder success callback; if binding never succeeds, nothing else
     * runs.
     */
    private fun bindThirdAccountAndWithdraw(channel: Int, nextWithdraw: Boolean = true) {
        bindThirdAccount(channel, object : RunnableEx<Boolean> {
            override fun run(v: Boolean): Boolean {
                userData?.let {
                    updateThirdBoundStatus(channel, it)
                }

                // update ui
                dataUiHelper.updateWithdrawChannelBindStatus(binding.root, channel)

                if (nextWithdraw) {
                    // The amount is read again here, so the withdrawal uses whatever the field
                    // holds when binding completes.
                    doWithdraw(extractInputWithdrawAmount(), channel)
                }
                return true
            }
        })
    }

    private fun clearInput() {
        binding.etChallengeWithdrawAmount.setText(null)
    }

    /**
     * The empty second argument is passed as is. On success the response carries the updated
     * summary, which replaces withdrawSummary so the next check uses the new balance.
     */
    private fun doWithdraw(amount: String, withdrawChannel: Int) {
        viewModel.postWithdraw(amount, "", withdrawChannel, this) {
            if (it.second) {
                val withdrawSummary = it.forth.second
                this.withdrawSummary = withdrawSummary
                dataUiHelper.updateWithdrawSummaryData(binding.root, withdrawSummary, userData)

                // The helper was just given a null profile, so the binding state is fetched
                // silently to fill in the channel status.
                if (userData == null) {
                    fetchAndUpdateThirdAccountBinderStatus()
                }

                showPostWithdrawSuccessDialog()
                clearInput()
            } else {
                // This error code gets the same insufficient-balance dialog as the local balance
                // check; every other error goes to the shared error handler.
                if (it.fifth.code == 7005) {
                    // 余额不足提示
                    showAmountInsufficientAlertDialog()
                } else {
                    ErrorHandler.showErrorMessage(it.fifth)
                }
            }
        }
    }

    private fun checkUserInBlackListAndShowAlert(): Boolean {
        if (checkUserInBlackList()) {
            ToastUtil.showCenter("系统监测到您可能出现违规行为，已暂停您使用该功能，如有疑问请联系客服")
            return true
        }
        return false
    }

    /**
     * A missing summary or a missing flag both count as not blacklisted.
     */
    private fun checkUserInBlackList() = withdrawSummary?.isInBlackList ?: false

    private fun showPostWithdrawSuccessDialog() {
        ConfirmDialog.newInstance(
            R.mipmap.ic_dialog_title_success,
            true, "已提交",
            "已提交您的兑换申请，我们将会在72小时内为您审核，请耐心等待审核结果，审核成功后注意关注对应账户资金变动",
            "OK",
            null,
            object : ConfirmDialog.OnYesOrNoClickListener {
                override fun confirm() {

                }

                override fun cancel() {

                }
            }
        ).also {
            // This dialog cannot be dismissed by back or outside touch; the user must press the
            // button.
            it.isCancelable = false
            it.show(supportFragmentManager, ConfirmDialog::class.java.simpleName)
        }
    }

    private fun showAmountInsufficientAlertDialog() {
        ConfirmDialog.newInstance(
            R.mipmap.ic_dialog_title_alert,
            true,
            "余额不足提示",
            "当前挑战金账户余额不足，请解锁更多挑战金后再申请兑换",
            "完成任务获得更多",
            null,
            object : ConfirmDialog.OnYesOrNoClickListener {
                override fun confirm() {
                    // Confirming leaves this screen's flow and opens the main screen with these
                    // arguments.
                    RouterMain.navigateMainScreenForTab(false, 3, 33)
                }

                override fun cancel() {
                }
            }
        ).also {
            it.isCancelable = true
            it.show(supportFragmentManager, ConfirmDialog::class.java.simpleName)
        }
    }

    private fun showRealNameVerifyAlertDialog() {
        ConfirmDialog.newInstance(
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
        ).also {
            it.isCancelable = true
            it.show(supportFragmentManager, ConfirmDialog::class.java.simpleName)
        }
    }

    /**
     * Builds the message from the channel's mapped name; confirming starts the bind flow and
     * passes nextWithdraw through unchanged.
     */
    private fun showChannelBindingAlertDialogAndNext(channel: Int, nextWithdraw: Boolean = true) {
        val channelTextName = StudyChallengeWithdrawUiHelper.mapChannelName(channel)
        val content = "您暂未绑定$channelTextName，请绑定${channelTextName}之后再申请兑换"

        ConfirmDialog.newInstance(
            R.mipmap.ic_dialog_title_alert,
            true,
            "绑定提示",
            content,
            "立即绑定",
            null,
            object : ConfirmDialog.OnYesOrNoClickListener {
                override fun confirm() {
                    bindThirdAccountAndWithdraw(channel, nextWithdraw)
                }

                override fun cancel() {

                }
            }
        ).also {
            it.isCancelable = true
            it.show(supportFragmentManager, ConfirmDialog::class.java.simpleName)
        }
    }

    private fun showNotSufficientAlertDialog() {
        showAmountInsufficientAlertDialog()
    }

    private fun extractInputWithdrawAmount(): String {
        // Returns the trimmed text, so surrounding spaces do not make the amount fail to parse.
        return binding.etChallengeWithdrawAmount.text.trim().toString()
    }

    private fun populateDefaultWithdrawAmount() {
        // A null balance leaves the field empty; the cursor is then moved to the end of whatever
        // text was set.
        binding.etChallengeWithdrawAmount.setText((withdrawSummary?.totalFinishedChallengeAmount ?: ""))
        binding.etChallengeWithdrawAmount.setSelection((binding.etChallengeWithdrawAmount.text ?: "").length)
    }

    override fun onPageErrorRetryClick() {
        super.onPageErrorRetryClick()
        // A retry reloads as a first load, showing the full-page loading state again.
        loadWithdrawMeta()
    }

    /**
     * 加载页面所需数据
     */
    private fun loadWithdrawMeta(refresh: Boolean = false) {
        // Only the first load and retries replace the content with a loading view; refreshes rely
        // on the pull header.
        if (!refresh) {
            showPageLoading(null)
        }

        // The observer is registered before viewModel.loadWithdrawMeta is triggered below, and it
        // handles both the success and the failure of that load.
        viewModel.observeWithdrawMeta(true, this) {
            if (it.second) {
                if (!refresh) {
                    showPageContent()
                } else {
                    binding.smartRefreshLayout.closeHeaderOrFooter()
                }

                val withdrawSummary = it.forth.second
                this.withdrawSummary = withdrawSummary
                dataUiHelper.initWithData(binding.root, withdrawSummary)
                // Refreshes the channel binding state quietly, with no loading dialog and no error
                // message, after the summary has been drawn.
                fetchAndUpdateThirdAccountBinderStatus()
                // Each successful load or refresh overwrites any amount the user typed with the
                // full balance.
                populateDefaultWithdrawAmount()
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

    /**
     * The binder is created for each call and registered before connecting; only a success calls
     * next, with true. Channel ids other than 1 and 2 start no connection.
     */
    private fun bindThirdAccount(channel: Int, next: RunnableEx<Boolean>) {
        val binder = StandaloneSocialBinder(this)
        binder.registerCallback(object : StandaloneSocialBinder.SocialBinderCallback {
            override fun onBindSocialAccountSuccess(thirdAccount: Int) {
                next.run(true)
            }
        })
        when (channel) {
            1 -> {
                binder.connectAlipay()
            }
            2 -> {
                binder.connectThirdAccount(SHARE_MEDIA.WEIXIN)
            }
        }
    }

    private fun checkUserRealNameVerified(next: RunnableEx<Boolean>) {
        // When the summary call reports failure, next is never run, so the withdrawal flow simply
        // stops at this point.
        viewModel.loadChallengeSummary(true, this) {
            if (it.second) {
                val v = it.forth
                if (v.isRealNameVerified) {
                    next.run(true)
                } else {
                    next.run(false)
                }
            }
        }
    }

    private fun fetchAndUpdateThirdAccountBinderStatus() {
        checkThirdAccountBinderStatus(object: RunnableEx<UserProfileWrapperEntity> {
            override fun run(v: UserProfileWrapperEntity): Boolean {
                dataUiHelper.updateWithdrawChannelBindStatus(binding.root, v)
                return true
            }
        }, false, false)
    }

    /**
     * Callers choose the mode: default calls show loading and report errors, while the silent mode
     * passes any stale cached profile to next instead.
     */
    private fun checkThirdAccountBinderStatus(next: RunnableEx<UserProfileWrapperEntity>, showError: Boolean = true, showLoading: Boolean = true) {
        UserManager.getInstance().fetchUser(
            showLoading,
            object : DefaultLoadingUserProfileLoaderListener(supportFragmentManager) {
                override fun onUserProfileLoadedOrUpdated(
                    profile: UserProfileWrapperEntity,
                    fromCache: Boolean,
                    currentUserUpdatedAt: Long?
                ) {
                    // Caching happens before the UI check, so a profile that arrives after the
                    // screen is inactive still updates userData.
                    userData = profile

                    if (!isUiActive(true)) {
                        return
                    }

                    next.run(profile)
                }

                override fun onUserProfileLoadedOrUpdatedError(
                    exception: BusinessErrorException,
                    staleCacheData: UserProfileWrapperEntity?,
                    cacheUserUpdatedAt: Long?
                ) {
                    if (!isUiActive(true)) {
                        return
                    }

                    // With showError true, an error is only shown and next does not run, even if
                    // stale data exists.
                    if (showError) {
                        ErrorHandler.showErrorMessage(exception)
                    } else if (staleCacheData != null) {
                        next.run(staleCacheData)
                    }
                }

                // Both one-shot flags are true, so the listener handles a single result instead of
                // staying subscribed.
                override fun isOneShot(isSuccess: Boolean): Boolean {
                    return true
                }

                override fun isOneShotOnDisposed(): Boolean {
                    return true
                }
            }, 0L)
    }
}
