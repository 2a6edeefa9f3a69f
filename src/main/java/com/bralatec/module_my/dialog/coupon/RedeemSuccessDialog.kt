/*
 * Shows a non-cancelable success dialog, with a transparent window behind the inflated layout and
 * a fixed width of 218dp. The cancel button dismisses it. The use button only calls the callback
 * registered through setOnUseListener, so the caller decides whether to close it.
 */
package com.bralatec.module_my.dialog.coupon

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.bralatec.lib_common.dialog.BaseDialogFragment
import com.bralatec.lib_common.widget.combinebitmap.helper.Utils
import com.bralatec.module_login.databinding.MyDialogRedeemSuccessBinding

/**
 * 优惠券兑换成功弹窗
 */
class RedeemSuccessDialog : BaseDialogFragment() {

    /**
     * Assigned in onCreateView, before onViewCreated calls initView, which reads it.
     */
    private lateinit var binding: MyDialogRedeemSuccessBinding
    private var onUseListener: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 设置 Dialog 背景透明
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding = MyDialogRedeemSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps are ignored; only the cancel button or the caller closes
        // the dialog.
        isCancelable = false
        initView()
    }

    private fun initView() {
        // 取消按钮
        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        // 立即使用按钮
        binding.btnUse.setOnClickListener {

            // Does not dismiss; with no listener set, the tap has no effect.
            onUseListener?.invoke()
        }
    }

    fun setOnUseListener(listener: (() -> Unit)?) {
        this.onUseListener = listener
    }

    override fun onStart() {
        super.onStart()

        // 设置 Dialog 宽度为 218dp
        val dialog = dialog
        if (dialog != null) {
            // Width is recomputed through Utils.dp2px on each onStart, while the height wraps the
            // content.
            val width = Utils.dp2px(context, 218f)
            dialog.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }
}
