/*
 * Base of the coupon pop-ups. A subclass gives only its layout through inflateBinding, and this
 * class fills that layout from the Serializable under "coupon_entity" and wires btnCancel and
 * btnGet. bind and onGet take the argument as Any, so subclasses can accept other entity types and
 * hand the rest back here. A CouponDialogCallback given through setCallback hears each close or
 * navigation click before the dialog dismisses.
 */
package com.bralatec.module_my.dialog.coupon

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.bralatec.lib_base.bean.payment.CouponEntity
import com.bralatec.lib_base.util.GlideEngine
import com.bralatec.lib_base.util.UrlUtils
import com.bralatec.lib_common.common.CouponDialogCallback
import com.bralatec.lib_common.common.CouponDialogHelper
import com.bralatec.lib_common.common.CouponDialogInterface
import com.bralatec.lib_common.utils.format
import com.bralatec.module_login.R

/**
 * A coupon pop-up (the route's "coupon_entity"): its title, amount and text from the coupon's show
 * info; the button goes where the coupon leads, the cross closes. Each style has its layout.
 */
abstract class CouponInfoDialog : BaseCouponDialog(), CouponDialogInterface {

    private var mCallback: CouponDialogCallback? = null

    protected abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // A transparent window background lets only the layout's own shape show around the
        // content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflateBinding(inflater, container).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Here a missing or non-CouponEntity argument leaves the layout's default texts, because
        // bind returns at once.
        bind(view, arguments?.getSerializable("coupon_entity"))
        view.findViewById<View>(R.id.btnCancel).setOnClickListener {
            mCallback?.onCouponDialogCloseClick(this)
            dismissAllowingStateLoss()
        }
        // The callback runs first, then the navigation, then the dismiss, so the listener sees the
        // click while the dialog is still shown.
        view.findViewById<View>(R.id.btnGet).setOnClickListener {
            mCallback?.onCouponDialogNavigationClick(this)
            onGet(arguments?.getSerializable("coupon_entity"))
            dismissAllowingStateLoss()
        }
    }

    protected open fun bind(view: View, entity: Any?) {
        val coupon = entity as? CouponEntity ?: return
        val info = coupon.showInfo
        // The show-info title wins; with no show info or a null title, the coupon's name is used.
        view.findViewById<TextView>(R.id.tvTitle)?.text = info?.title ?: coupon.name
        view.findViewById<TextView>(R.id.tvSubTitle)?.text = info?.subTitle
        // The amount text is the yuan sign followed by fixAmount as the format extension renders
        // it.
        view.findViewById<TextView>(R.id.tvValue)?.text = "¥" + coupon.fixAmount.format()
        // An empty or missing button title keeps the layout's own btnGet text.
        if (!TextUtils.isEmpty(info?.btnTitle)) {
            view.findViewById<TextView>(R.id.btnGet).text = info?.btnTitle
        }
    }

    protected open fun onGet(entity: Any?) {
        (entity as? CouponEntity)?.let { CouponDialogHelper.navigate(it) }
    }

    protected fun loadCover(view: View, cover: String?) {
        // Layouts without ivCover skip this, and an empty cover leaves the image untouched.
        val image = view.findViewById<ImageView>(R.id.ivCover) ?: return
        if (!TextUtils.isEmpty(cover)) {
            GlideEngine.createGlideEngine().loadImage(view.context, UrlUtils.fixUrl(cover), image)
        }
    }

    override fun setCallback(callback: CouponDialogCallback?) {
        mCallback = callback
    }

    override fun getDialogType(): Int = 0
}
