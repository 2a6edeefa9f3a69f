/*
 * A non-cancelable dialog fragment that inflates its layout with data binding and shows the
 * agreement text. Each of the two buttons dismisses the dialog and then runs its own optional
 * callback. The window is made transparent on creation and sized to 80% of screen width in
 * onStart. Callbacks must be set before a tap, since an unset one is skipped.
 */
package com.bralatec.module_login.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.bralatec.module_login.R
import com.bralatec.module_login.databinding.LoginDialogUserAgreeBinding

/**
 * Terms consent shown on first launch. It can't be dismissed without a choice: agree runs the sure
 * click, disagree the cancel click; either closes the dialog first.
 */
class UserAgreeDialog : DialogFragment() {

    private var mCancelClick: (() -> Unit)? = null
    private var mSureClick: (() -> Unit)? = null

    fun setCancelClick(click: () -> Unit) {
        mCancelClick = click
    }

    fun setOnSureClick(click: () -> Unit) {
        mSureClick = click
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: LoginDialogUserAgreeBinding =
            DataBindingUtil.inflate(inflater, R.layout.login_dialog_user_agree, container, false)
        // Back presses and outside taps don't close it, so only the two buttons do.
        isCancelable = false
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.tvContent.setText(R.string.login_user_agree_content)
        binding.tvDisagree.setOnClickListener {
            dismissAllowingStateLoss()
            mCancelClick?.invoke()
        }
        binding.tvAgree.setOnClickListener {
            // dismissAllowingStateLoss doesn't throw when the host's state is already saved.
            dismissAllowingStateLoss()
            mSureClick?.invoke()
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // A 1080 px wide screen gives 864 px.
        val width = (resources.displayMetrics.widthPixels * 0.8).toInt()
        dialog?.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
    }
}
