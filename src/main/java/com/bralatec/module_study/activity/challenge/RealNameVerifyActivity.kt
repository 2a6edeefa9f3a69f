/*
 * Collects a real name and an ID number, checks them locally, and asks the view model to start a
 * verification. It then launches Alipay verification through AliVerify using the certify id and
 * url that come back. When AliVerify reports a result, the activity waits briefly and then asks
 * the server whether the user is verified. On success it posts a challenge event, opens the result
 * screen and finishes. The submit button is enabled only while both fields hold non-blank text,
 * and subclasses can change the success step.
 */
package com.bralatec.module_study.activity.challenge

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import com.bralatec.lib_base.base.BaseActivity
import com.bralatec.lib_base.bean.user.RealNameVerifyMetaEntity
import com.bralatec.lib_base.event.CommonEventHelper
import com.bralatec.lib_base.event.business.CommonEvent
import com.bralatec.lib_base.util.AntiShakeHelper
import com.bralatec.lib_base.util.StatusBarUtil
import com.bralatec.lib_base.util.ToastUtil
import com.bralatec.lib_common.payment.alipay.AliVerify
import com.bralatec.module_study.R
import com.bralatec.module_study.databinding.StudyActivityRealnameVerifyBinding
import com.bralatec.module_study.helper.IdCardChecker
import com.bralatec.module_study.vm.RealNameVerifyViewModel

open class RealNameVerifyActivity : BaseActivity<StudyActivityRealnameVerifyBinding, RealNameVerifyViewModel>() {

    /**
     * Main-thread handler used only to delay result queries; any pending post is removed before a
     * new one is scheduled.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Observer for the AliVerify result event, replaced on each attempt.
     */
    private var aliVerifyObserver : Observer<CommonEvent<AliVerify.UserVerifyResultObject>>? = null
    private val alipayVerifyTool = AliVerify();
    /**
     * Reused for every submission; the number to check is set on it just before each check.
     */
    private val idCardChecker = IdCardChecker("");

    /**
     * Certify data returned by initializeVerify. It is needed both to start the Alipay flow and to
     * query its result.
     */
    private var verifyMeta: RealNameVerifyMetaEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparentForWindow(this)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun layoutId(): Int {
        return R.layout.study_activity_realname_verify
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The filters limit what can be typed into each field; the format of the ID number is
        // checked only at submit.
        binding.etVerifyUsername.filters = arrayOf<InputFilter>(RealNameFilter())
        binding.etVerifyIdCard.filters = arrayOf<InputFilter>(IdFilter())
        binding.etVerifyUsername.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Typing clears the error label left by the last failed submit.
                if (s != null && s.length > 0) {
                    binding.tvVerifyUsernameError.visibility = View.GONE
                }
                updateSubmitButton()
            }
        })

        binding.etVerifyIdCard.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.length > 0) {
                    binding.tvVerifyIdCardError.visibility = View.GONE
                }
                updateSubmitButton()
            }
        })

        binding.tvActionStartVerify.setOnClickListener { v ->
            if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                return@setOnClickListener
            }
            tryToVerifyUser()
        }

        updateSubmitButton()
    }

    /**
     * The button is enabled only when both trimmed fields are non-empty, so a name made only of
     * spaces keeps it disabled.
     */
    private fun updateSubmitButton() {
        val realName: String = binding.etVerifyUsername.getText().toString().trim()
        val idNo: String = binding.etVerifyIdCard.getText().toString().trim()
        binding.tvActionStartVerify.isEnabled = !TextUtils.isEmpty(realName) && !TextUtils.isEmpty(idNo)
    }

    /**
     * The name is checked first, and the ID number only if the name passes, so at most one error
     * label appears per attempt. A name needs at least 2 characters after trimming, so "A" fails.
     * The ID number passes only when isCorrect(false) returns 0.
     */
    private fun tryToVerifyUser() {
        val realName: String = binding.etVerifyUsername.getText().toString().trim()

        var error = false

        if (TextUtils.isEmpty(realName) || realName.length < 2) {
            binding.tvVerifyUsernameError.visibility = View.VISIBLE
            error = true
        }

        val idNo: String = binding.etVerifyIdCard.getText().toString().trim()

        if (!error) {
            if (TextUtils.isEmpty(idNo)) {
                binding.tvVerifyIdCardError.visibility = View.VISIBLE
                error = true
            } else {
                idCardChecker.setIdCardNum(idNo)
                if (idCardChecker.isCorrect(false) != 0) {
                    binding.tvVerifyIdCardError.visibility = View.VISIBLE
                    error = true
                }
            }
        }

        if (error) {
            return
        }

        // Only on success is the returned meta stored and the Alipay flow started; on failure the
        // screen stays as it is.
        viewModel.initializeVerify(realName, idNo, this) { result ->
            if (result!!.second) {
                verifyMeta = result.forth
                doAlipayVerify(realName, idNo)
            }
        }
    }

    /**
     * Returns without action when no meta is stored. The earlier observer is unregistered before a
     * new one is added, so only the latest attempt's name and ID number are queried.
     */
    private fun doAlipayVerify(realName: String, idCardNo: String) {
        val rvMeta = verifyMeta ?: return;
        val businessId = alipayVerifyTool.genBusinessCode(this)
        AliVerify.removeUserVerifyResultObserve(this)
        aliVerifyObserver = null

        // The result observer is created and registered for each attempt
        if (aliVerifyObserver == null) {
            aliVerifyObserver = Observer<CommonEvent<AliVerify.UserVerifyResultObject>> { event ->
                if (!isUiActive) {
                    return@Observer
                }

                val meta = verifyMeta ?: return@Observer
                queryVerifyResult(meta, realName, idCardNo)
            }.apply {
                AliVerify.observeUserVerifyResult(this@RealNameVerifyActivity, this)
            }
        }

        // Starts Alipay with the certify id and url from the server and a business code generated
        // locally.
        alipayVerifyTool.startVerify(this, businessId, rvMeta.certifyId, rvMeta.certifyUrl);
    }

    /**
     * Each new event cancels any pending query and schedules one 200 ms later, so events that
     * arrive close together lead to a single query. A successful request with isVerified true
     * completes the flow, any other isVerified value shows a failure toast, and a failed request
     * shows nothing here.
     */
    private fun queryVerifyResult(meta: RealNameVerifyMetaEntity, realName: String, idCardNo: String) {
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            viewModel.queryVerifyResult(meta.certifyId, realName, idCardNo, this) { verifyResult ->
                if (verifyResult!!.second) {
                    if (verifyResult.forth!!.isVerified == true) {
                        onRealNameVerified()
                    } else {
                        ToastUtil.showCenter("实名认证失败")
                    }
                }
            }
        }, 200L)
    }

    /**
     * Open so that subclasses can change what happens after success. This version posts the
     * challenge event, shows a success toast, opens the result screen and finishes.
     */
    protected open fun onRealNameVerified() {
        CommonEventHelper.postChallengePurchasedOrUpdated(100)
        ToastUtil.showCenter("实名认证成功")
        startActivity(RealNameVerifyResultActivity.getLaunchIntent(this, true))
        finish()
    }
}
