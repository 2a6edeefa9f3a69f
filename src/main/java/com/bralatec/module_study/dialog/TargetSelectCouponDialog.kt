/*
 * Holds the picked coupons in chosen, a copy of the list given at construction. toggle keeps one
 * rule: at most one coupon whose multiple flag is false, alongside any number whose flag is true.
 * Each change redraws the rows and sends the listener a fresh copy of the picks. The no-coupon
 * button clears the picks, sends an empty list and closes the sheet. The coupons are given through
 * the constructor and set on the adapter in onCreateView.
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
import com.bralatec.lib_common.utils.format
import com.bralatec.module_study.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Bottom sheet of the coupons for a study plan's order, several at once: one coupon that does not
 * go with others plus any that do (multiple); coupons not usable on the order can't be picked.
 * Each change reports the coupons picked; "不使用优惠券" reports none and closes.
 */
class TargetSelectCouponDialog(private val coupons: ArrayList<CouponEntity>, selected: List<CouponEntity>) : DialogFragment() {

    /**
     * A copy, so toggling never changes the caller's list.
     */
    private val chosen = ArrayList(selected)
    private var onSelected: ((MutableList<CouponEntity>) -> Unit)? = null
    private val adapter = object : BaseQuickAdapter<CouponEntity, BaseViewHolder>(R.layout.study_item_select_coupon) {
        override fun convert(holder: BaseViewHolder, item: CouponEntity) {
            holder.setText(R.id.tvCouponName, item.name)
                .setText(R.id.tvCouponAmount, "-¥" + item.priceDiscount.format())
                .setText(R.id.tvCouponChecked, if (!item.enableUse) "不可用" else if (item in chosen) "已选" else "选择")
        }
    }

    fun setOnSelectedListener(listener: (MutableList<CouponEntity>) -> Unit) {
        onSelected = listener
    }

    /**
     * Membership uses CouponEntity equality. Example: chosen holds A (not multiple) and M
     * (multiple). Tapping B (not multiple) drops A, keeps M and adds B, giving [M, B]. Tapping B
     * again just removes it, leaving [M]. Tapping another multiple coupon adds it without removing
     * anything.
     */
    private fun toggle(coupon: CouponEntity) {
        if (!coupon.enableUse) return
        if (!chosen.remove(coupon)) {
            if (!coupon.multiple) chosen.removeAll { !it.multiple }
            chosen.add(coupon)
        }
        adapter.notifyDataSetChanged()
        // A copy is sent so the receiver's list does not change with later taps.
        onSelected?.invoke(ArrayList(chosen))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.study_dialog_select_coupon, container, false)
        val list = root.findViewById<RecyclerView>(R.id.rvCoupons)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        adapter.setList(coupons)
        // Taps on unusable coupons reach toggle but return at once.
        adapter.setOnItemClickListener { _, _, position -> toggle(adapter.getItem(position)) }
        root.findViewById<TextView>(R.id.tvNoCoupon).setOnClickListener {
            chosen.clear()
            onSelected?.invoke(ArrayList())
            dismissAllowingStateLoss()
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
