/*
 * Lists coupons as a bottom sheet, with each row's label picked by comparing its couponId to
 * selectedId. The coupons and the selected id come through the constructor and live in fields, not
 * in arguments. The adapter exists as long as the fragment, so refreshData can replace the list
 * and selection before or after the view is built. onCreateView hands the current coupons to it. A
 * tap records the coupon's id and reports the coupon; the no-coupon button clears the id and
 * reports null. Neither closes the sheet.
 */
package com.bralatec.module_study.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bralatec.lib_base.bean.payment.CouponEntity
import com.bralatec.module_study.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Bottom sheet listing the coupons usable on an order, the chosen one ticked; tapping a coupon
 * reports it, and "不使用优惠券" reports null.
 */
class SelectCouponDialog(private var coupons: List<CouponEntity>?, private var selectedId: String?) : DialogFragment() {

    private var onSelected: ((CouponEntity?) -> Unit)? = null
    /**
     * Created with the fragment, so refreshData works even when no view exists yet.
     */
    private val adapter = object : BaseQuickAdapter<CouponEntity, BaseViewHolder>(R.layout.study_item_select_coupon) {
        override fun convert(holder: BaseViewHolder, item: CouponEntity) {
            holder.setText(R.id.tvCouponName, item.name)
                .setText(R.id.tvCouponAmount, "-¥" + item.fixAmount)
                .setText(R.id.tvCouponChecked, if (item.couponId == selectedId) "已选" else "选择")
        }
    }

    fun setOnSelectedListener(listener: (CouponEntity?) -> Unit) {
        onSelected = listener
    }

    /**
     * Only the couponId of the selected entity is kept; a null selection clears the tick. setList
     * redraws the rows with the new id.
     */
    fun refreshData(coupons: List<CouponEntity>?, selected: CouponEntity?) {
        this.coupons = coupons
        selectedId = selected?.couponId
        adapter.setList(coupons)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.study_dialog_select_coupon, container, false)
        val list = root.findViewById<RecyclerView>(R.id.rvCoupons)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        // Fills the adapter from the field, so data given to refreshData before the view existed
        // shows here.
        adapter.setList(coupons)
        adapter.setOnItemClickListener { _, _, position ->
            val coupon = adapter.getItem(position)
            // Remembers the id so later bindings show "已选" on this coupon.
            selectedId = coupon.couponId
            onSelected?.invoke(coupon)
        }
        root.findViewById<TextView>(R.id.tvNoCoupon).setOnClickListener {
            selectedId = null
            // Null tells the listener that no coupon is used.
            onSelected?.invoke(null)
        }
        return root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
