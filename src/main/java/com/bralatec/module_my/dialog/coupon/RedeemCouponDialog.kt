/*
 * Shows a non-cancelable dialog with a code field and two buttons, sized to 80% of the screen
 * width. The confirm button trims the input and rejects anything not exactly six characters with a
 * centered toast. Otherwise it hands the code to the listener registered through
 * setOnConfirmListener.
 */
package com.bralatec.module_my.dialog.coupon

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.bralatec.lib_base.util.ToastUtil
import com.bralatec.lib_common.dialog.BaseDialogFragment
import com.bralatec.module_login.databinding.MyDialogRedeemCouponBinding

/**
 * 优惠券码兑换弹窗
 */
class RedeemCouponDialog : BaseDialogFragment() {

    /**
     * Assigned in onCreateView; initView runs from onViewCreated, after that assignment.
     */
    private lateinit var binding: MyDialogRedeemCouponBinding
    private var onConfirmListener: ((String) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 设置 Dialog 背景透明
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding = MyDialogRedeemCouponBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps do not dismiss the dialog; only the cancel button or the
        // caller closes it.
        isCancelable = false
        initView()
    }

    private fun initView() {
        // 取消按钮
        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        // 确认按钮
        binding.btnOk.setOnClickListener {
            val code = binding.etCode.text.toString().trim()
            // Length is checked after trimming, so " AB12CD " passes as AB12CD, while "AB12C"
            // shows the toast and the listener is not called.
            if (code.length != 6) {
                ToastUtil.showCenter("请输入正确兑换码")
                return@setOnClickListener
            }
            // With no listener set, a valid code does nothing, and the caller must dismiss the
            // dialog after handling it.
            onConfirmListener?.invoke(code)
            // 这里不自动关闭弹窗
        }
    }

    fun setOnConfirmListener(listener: ((String) -> Unit)?) {
        this.onConfirmListener = listener
    }

    override fun onStart() {
        super.onStart()
        // 设置 Dialog 宽度为屏幕宽度的 80%
        val dialog = dialog
        if (dialog != null) {
            // For example, a 1080 px wide screen gives 864 px; the height follows the content.
            val width = (requireContext().resources.displayMetrics.widthPixels * 0.8).toInt()
            dialog.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }
}
