/*
 * Shows a challenge package purchase page inside a parent dialog, loads the package from the view
 * model and starts payment when the buy button is tapped. A successful load stores the package,
 * fills the layout through ChallengePurchaseUiHelper and registers pageCallback for its buttons. A
 * failed load shows the error state, and retrying shows the loading state and requests the data
 * again. The two terms links open the shared webview route with a URL from string resources and a
 * page title.
 */
package com.bralatec.module_study.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.bralatec.lib_base.bean.study.ChallengePackageEntity
import com.bralatec.lib_base.constant.PageArgsConstants
import com.bralatec.lib_base.route.RouteCenter
import com.bralatec.lib_common.base.BaseStateFragment
import com.bralatec.module_study.R
import com.bralatec.module_study.databinding.LayoutStudyEarnPackagePurchaseBinding
import com.bralatec.module_study.fragment.data.ChallengePurchaseUiHelper
import com.bralatec.module_study.helper.PackageResourcePayHelper
import com.bralatec.module_study.vm.StudyChallengePurchaseViewModel

class ChallengePackagePurchaseFragment : BaseStateFragment<LayoutStudyEarnPackagePurchaseBinding, StudyChallengePurchaseViewModel>() {

    private val uiHelper = ChallengePurchaseUiHelper()

    /**
     * Supplies the content container as the area the base class uses for its loading, content and
     * error states.
     */
    override fun getLoadingUiRoot(): View {
        return binding.layoutContentContainer
    }

    override fun layoutId(): Int {
        return R.layout.layout_study_earn_package_purchase
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Clears any helper left from an earlier view, so the next buy tap builds one tied to the
        // current viewLifecycleOwner.
        payHelper = null
        binding.ivChallengePackageActionClose.setOnClickListener {
            (parentFragment as? DialogFragment)?.dismissAllowingStateLoss()
        }

        viewModel.observeLoadChallengePurchaseEntity(viewLifecycleOwner, {
            // The pair-like result carries the success flag in second and the package in forth;
            // the other fields are not read here.
            if (it.second) {
                challengePackageEntity = it.forth
                showPageContent()
                uiHelper.populateChallengePurchaseData(this@ChallengePackagePurchaseFragment.binding.root as ViewGroup, challengePackageEntity!!)
                // Runs on every successful load, including after a retry, so the callback is
                // registered again each time.
                uiHelper.registerCallback(pageCallback)
            } else {
                showPageError(null, null)
            }
        }, false, false)

        // Loading is shown only after the observer is in place, then the request starts.
        showPageLoading(null)
        loadData()
    }

    override fun onPageErrorRetryClick() {
        super.onPageErrorRetryClick()
        showPageLoading(null)
        loadData()
    }

    private fun loadData() {
        viewModel.loadChallengePurchaseEntity(false, false, null, null)
    }

    private var payHelper: PackageResourcePayHelper? = null

    private val pageCallback = object : ChallengePurchaseUiHelper.PageActionClickListener {

        override fun onBuyChallengePackageClick() {
            // activity is checked first because requireActivity() throws once the fragment is
            // detached.
            if (activity == null || requireActivity().isFinishing) {
                return
            }
            // Stays null until the first successful load, so a tap before that does nothing.
            if (challengePackageEntity == null) {
                return
            }

            // Created on the first tap for each view and reused, bound to the view lifecycle
            // current at that time.
            if (payHelper == null) {
                payHelper = PackageResourcePayHelper(this@ChallengePackagePurchaseFragment, viewLifecycleOwner)
                payHelper!!.setCallback(object : PackageResourcePayHelper.Callback {})
            }
            payHelper!!.startPay(challengePackageEntity!!, 45)
        }

        override fun onServiceTermsViewClick() {
            navigateServiceTermsScreen()
        }

        override fun onChallengeTermsViewClick() {
            navigateChallengeTermsScreen()
        }
    }

    /**
     * Written only by the success branch of the load observer and read by the buy handler.
     */
    private var challengePackageEntity:  ChallengePackageEntity? = null

    private fun navigateServiceTermsScreen() {
        // When the fragment has no context, the tap is ignored and no navigation happens.
        context?.let {
            val bundle = Bundle()
            PageArgsConstants.WebViewPageConstants.buildPageArgs(
                bundle,
                it.getString(com.bralatec.lib_common.R.string.agree_service_url),
                "服务协议"
            )
            RouteCenter.navigate("/main/webview", bundle)
        }
    }

    private fun navigateChallengeTermsScreen() {
        context?.let {
            val bundle = Bundle()
            PageArgsConstants.WebViewPageConstants.buildPageArgs(
                bundle,
                it.getString(com.bralatec.lib_common.R.string.agree_challenge_terms_url),
                "活动规则"
            )
            RouteCenter.navigate("/main/webview", bundle)
        }
    }
}
