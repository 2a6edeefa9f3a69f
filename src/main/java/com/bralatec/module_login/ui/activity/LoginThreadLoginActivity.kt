/*
 * The screen wires the phone field, code button and login button to the view model, then reacts to
 * the view model's two results. A code-sent pair either starts a 60-second countdown or re-enables
 * the button. A login triple either opens the invite step and finishes, or leaves navigation and
 * finishing to the view model. The countdown timer is the only held state; it is replaced on each
 * start and cancelled in onDestroy.
 */
package com.bralatec.module_login.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import com.bralatec.lib_base.net.error.ErrorHandler
import com.bralatec.lib_base.util.ToastUtil
import com.bralatec.module_login.R
import com.bralatec.module_login.databinding.LoginActivityLoginBinding
import com.bralatec.module_login.vm.BaseLoginViewModel
import com.bralatec.module_login.vm.LoginViewModel
import com.bralatec.module_login.widget.MyPhoneNumberFormattingTextWatcher

/**
 * First step of the login thread (/login/login): phone number and the code the backend sent to
 * it. A new user goes on to the invite code step, everyone else to the main screen.
 */
class LoginThreadLoginActivity : BaseUserLoginThreadActivity<LoginActivityLoginBinding, LoginViewModel>() {

    companion object {
        private const val CODE_INTERVAL_MS = 60 * 1000L

        @JvmStatic
        fun navigate(activity: Activity) {
            activity.startActivity(Intent(activity, LoginThreadLoginActivity::class.java))
        }
    }

    private var mCodeTimer: CountDownTimer? = null

    override fun layoutId(): Int {
        return R.layout.login_activity_login
    }

    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarWhite()
        binding.etPhone.addTextChangedListener(MyPhoneNumberFormattingTextWatcher(binding.etPhone, true))
        binding.tvGetCode.setOnClickListener {
            val phone = phone()
            if (!isPhoneValid(phone)) {
                ToastUtil.showCenter(getString(R.string.login_phone_invalid))
                return@setOnClickListener
            }
            // Disabled before the request so a second tap can't send again; the failure branch or
            // the countdown's end enables it.
            binding.tvGetCode.isEnabled = false
            viewModel.sendCode(phone)
        }
        binding.tvLogin.setOnClickListener {
            val phone = phone()
            val code = binding.etCode.text.toString().trim()
            if (!isPhoneValid(phone)) {
                ToastUtil.showCenter(getString(R.string.login_phone_invalid))
            } else if (code.isEmpty()) {
                ToastUtil.showCenter(getString(R.string.login_code_invalid))
            } else {
                viewModel.login(phone, code)
            }
        }
    }

    override fun initViewObservable() {
        viewModel.codeSentNotifier.observe(this) {
            if (it.first) {
                ToastUtil.showCenter(getString(R.string.login_code_sent))
                startCodeCountDown()
            } else {
                binding.tvGetCode.isEnabled = true
                ErrorHandler.showErrorMessage(it.second)
            }
        }
        viewModel.loginNotifier.observe(this) {
            if (!it.first) {
                ErrorHandler.showErrorMessage(it.third)
                return@observe
            }
            // On success the result is taken as present; a null here throws.
            if (it.second!!.isNewUser) {
                LoginThreadInviteCodeActivity.navigate(this, true)
            } else {
                // The view model starts the main screen, posts the finish event and finishes this
                // screen itself, hence the return.
                viewModel.navigateMainScreenDefault()
                return@observe
            }
            finish()
        }
    }

    private fun phone(): String {
        // The watcher inserts spaces, so they are dropped: "138 0013 8000" gives "13800138000".
        return binding.etPhone.text.toString().replace(" ", "")
    }

    private fun isPhoneValid(phone: String): Boolean {
        // Whole-string match: a 1 then exactly ten digits, so an 11-digit number passes and 10 or
        // 12 digits fail.
        return phone.matches(Regex("1\\d{10}"))
    }

    private fun startCodeCountDown() {
        mCodeTimer?.cancel()
        mCodeTimer = object : CountDownTimer(CODE_INTERVAL_MS, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Shows whole seconds left, rounded down: 59 400 ms shows 59.
                binding.tvGetCode.text = getString(R.string.login_get_code_again, (millisUntilFinished / 1000).toInt())
            }

            override fun onFinish() {
                binding.tvGetCode.isEnabled = true
                binding.tvGetCode.setText(R.string.login_get_code)
            }
        }.start()
    }

    override fun onDestroy() {
        // Stops the ticks from touching the binding after destroy.
        mCodeTimer?.cancel()
        super.onDestroy()
    }
}
