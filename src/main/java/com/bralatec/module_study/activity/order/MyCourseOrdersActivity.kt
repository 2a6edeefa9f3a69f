/*
 * Lists the user's orders from the view model and reloads all of them whenever an
 * order-status-changed event arrives. Each row shows a name (the VIP card's, or else its
 * courses'), the state text and the price paid. Tapping a row opens the order detail page with the
 * order id and a page mode from detailAction. detailAction uses the same status codes as
 * stateText, so the label in the list and the detail view chosen agree.
 */
package com.bralatec.module_study.activity.order

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bralatec.lib_base.base.BaseActivity
import com.bralatec.lib_base.bean.study.OrderDetailEntity
import com.bralatec.lib_base.route.RouteCenter
import com.bralatec.module_study.R
import com.bralatec.module_study.constants.StudyConstantsInternal
import com.bralatec.module_study.databinding.StudyActivityMyOrdersBinding
import com.bralatec.module_study.vm.CourseOrderViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * My orders (/study/course/orders): the user's course and VIP orders, newest first, with their
 * state; tapping one opens its detail (paid, waiting for payment or cancelled).
 */
class MyCourseOrdersActivity : BaseActivity<StudyActivityMyOrdersBinding, CourseOrderViewModel>() {

    private val adapter = object : BaseQuickAdapter<OrderDetailEntity, BaseViewHolder>(R.layout.study_item_my_order) {
        override fun convert(holder: BaseViewHolder, item: OrderDetailEntity) {
            // A VIP card name comes first; otherwise the course names are joined with 、, with
            // unnamed courses left blank. With neither, the name is blank, and a missing price
            // shows as ¥0.
            val name = item.vipCard?.name ?: item.courses?.joinToString("、") { it.name ?: "" } ?: ""
            holder.setText(R.id.tvOrderName, name)
                .setText(R.id.tvOrderState, getString(stateText(item.orderStatus)))
                .setText(R.id.tvOrderPrice, "¥" + (item.pricePaid ?: "0"))
        }
    }

    override fun layoutId(): Int = R.layout.study_activity_my_orders

    override fun initView(savedInstanceState: Bundle?) {
        binding.rvOrders.layoutManager = LinearLayoutManager(this)
        binding.rvOrders.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val order = adapter.getItem(position)
            val bundle = Bundle()
            bundle.putString("arg_id", order.id)
            bundle.putInt("arg_action", detailAction(order.orderStatus))
            RouteCenter.navigate("/study/order/detail", bundle)
        }
        binding.tvBack.setOnClickListener { finish() }
        viewModel.myOrders.observe(this) { orders ->
            adapter.setList(orders)
            // A null or empty list shows the empty hint; otherwise the hint is hidden.
            binding.tvEmpty.visibility = if (orders.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
        // A failed load shows the empty hint but keeps any rows already listed.
        viewModel.myOrdersFail.observe(this) { binding.tvEmpty.visibility = View.VISIBLE }
        // The event's Boolean value is ignored; any change reloads the whole list.
        LiveEventBus.get(StudyConstantsInternal.EVENT_KEY_ORDER_STATUS_CHANGED, Boolean::class.java)
            .observe(this) { viewModel.getMyOrders() }
    }

    override fun initData() {
        viewModel.getMyOrders()
    }

    companion object {
        /** 1 waiting for payment, 2 paid, 3 cancelled. */
        fun stateText(status: Int): Int = when (status) {
            // Any status other than 1 or 2, such as 0 or an unknown code, falls to the cancelled
            // text.
            1 -> R.string.study_mine_order_state_wait
            2 -> R.string.study_mine_order_state_success_2
            else -> R.string.study_mine_order_state_cancel
        }

        /**
         * Status 1 opens the waiting view and 2 the paid view; any other status opens the
         * cancelled view.
         */
        fun detailAction(status: Int): Int = when (status) {
            1 -> OrderDetailActivity.SHOW_UI_ACTION_DETAIL_ORDER_WAIT
            2 -> OrderDetailActivity.SHOW_UI_ACTION_DETAIL_ORDER_PAYED
            else -> OrderDetailActivity.SHOW_UI_ACTION_DETAIL_ORDER_CANCEL
        }
    }
}
