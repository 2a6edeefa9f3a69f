/*
 * Base of the promotion pop-ups. A subclass supplies its layout and what onOpen does, and this
 * class shows the cover of the PromotionSettingEntity under "promotion_extra" and wires btnCancel
 * and btnGet. btnCancel only dismisses, while btnGet runs onOpen first and then dismisses.
 */
package com.bralatec.module_my.dialog.promotion

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import com.bralatec.lib_base.bean.app.PromotionSettingEntity
import com.bralatec.lib_base.util.GlideEngine
import com.bralatec.lib_base.util.UrlUtils
import com.bralatec.lib_common.dialog.BaseDialogFragment
import com.bralatec.module_login.R

/**
 * A promotion pop-up: the cover of the route's "promotion_extra"; the button opens what is
 * promoted, the cross closes.
 */
abstract class PromotionDialog : BaseDialogFragment() {

    protected abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    protected abstract fun onOpen()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The transparent window background lets the layout's own shape show, and the view
        // returned is the root of the subclass's binding.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflateBinding(inflater, container).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val promotion = arguments?.getSerializable("promotion_extra") as? PromotionSettingEntity
        // A missing argument, another type or an empty cover loads nothing, which is why the !!
        // after this check cannot fail.
        if (!TextUtils.isEmpty(promotion?.cover)) {
            GlideEngine.createGlideEngine().loadImage(view.context, UrlUtils.fixUrl(promotion!!.cover),
                view.findViewById<ImageView>(R.id.ivCover))
        }
        view.findViewById<View>(R.id.btnCancel).setOnClickListener { dismissAllowingStateLoss() }
        view.findViewById<View>(R.id.btnGet).setOnClickListener {
            onOpen()
            dismissAllowingStateLoss()
        }
    }
}
