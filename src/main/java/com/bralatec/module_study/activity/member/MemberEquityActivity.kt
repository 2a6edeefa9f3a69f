/*
 * Sets up the card grid, the agreement toggle and the pay button in initView, asks the view model
 * for the cards in initData, and reacts to its results in initViewObservable. When the card list
 * arrives, it selects the card flagged selected (or else the first), then fills and starts the
 * sales ticker. select keeps the adapter's selectEntity and the price and notice texts in step.
 * pay needs a selected card and an accepted agreement before it creates the order. A created order
 * opens its detail page, and the payment-finish event closes this screen.
 */
package com.bralatec.module_study.activity.member

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.bralatec.lib_base.base.BaseActivity
import com.bralatec.lib_base.bean.member.VipCardEntity
import com.bralatec.lib_base.extension.load
import com.bralatec.lib_base.route.RouteCenter
import com.bralatec.lib_base.util.ToastUtil
import com.bralatec.lib_common.utils.format
import com.bralatec.lib_common.widget.FlipView
import com.bralatec.module_study.R
import com.bralatec.module_study.adapter.VipCardAdapter
import com.bralatec.module_study.databinding.StudyActivityMemberEquityBinding
import com.bralatec.module_study.vm.CourseOrderViewModel
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Member equity (/study/member-equity, arg_action the page the user came from): the VIP cards, one
 * chosen with its equity and price; with the service agreement accepted, paying places the card's
 * order and goes on to the order page to pay it.
 */
class MemberEquityActivity : BaseActivity<StudyActivityMemberEquityBinding, CourseOrderViewModel>() {

    /**
     * Its selectEntity is the one card that pay() orders.
     */
    private val mVipCardAdapter = VipCardAdapter()
    /**
     * Starts false, so the user must tick the agreement box before paying.
     */
    private var isAgree = false

    override fun layoutId() = R.layout.study_activity_member_equity

    override fun initView(savedInstanceState: Bundle?) {
        binding.widgetTopBar.centerTitleView.text = "会员权益"
        // Three cards per row.
        binding.rvVipCard.layoutManager = GridLayoutManager(this, 3)
        binding.rvVipCard.adapter = mVipCardAdapter
        mVipCardAdapter.setOnItemClickListener { _, _, position -> select(mVipCardAdapter.getItem(position)) }
        // Shows the unchecked icon at start so the box matches isAgree.
        setAgree(false)
        binding.cbAgree.setOnClickListener { setAgree(!isAgree) }
        binding.tvAgreement.setOnClickListener {
            RouteCenter.navigate("/main/webview", Bundle().apply {
                putString("url", getString(R.string.agree_service_url))
                putString("title", "会员服务协议")
            })
        }
        binding.btnPay.setOnClickListener { pay() }
    }

    override fun initData() {
        viewModel.getVipCardList()
    }

    override fun initViewObservable() {
        viewModel.vipCardSuccess.observe(this) { cards ->
            mVipCardAdapter.setList(cards)
            // Falls back to the first card when none is flagged. An empty list gives null, and
            // select then returns at once, leaving nothing selected.
            select(cards.firstOrNull { it.selected } ?: cards.firstOrNull())
            val sales = object : FlipView.FlipAdapter<VipCardEntity>(android.R.layout.simple_list_item_1) {
                override fun convert(holder: BaseViewHolder, item: VipCardEntity) {
                    holder.setText(android.R.id.text1, "${item.name}已有${item.saleCount}人开通")
                }
            }
            binding.flipView.setAdapter(sales)
            // The adapter is attached first and then given the cards, one ticker line per card
            // with its name and sale count.
            sales.setData(cards)
            binding.flipView.startFlipping()
        }
        viewModel.createOrderSuccessNotifier.observe(this) { order ->
            RouteCenter.navigate("/study/order/detail", Bundle().apply { putString("arg_id", order.id) })
        }
        // Any value posted on this event closes the screen.
        LiveEventBus.get<Any>("vip_card_order_payment_finish").observe(this) { finish() }
    }

    private fun select(card: VipCardEntity?) {
        card ?: return
        mVipCardAdapter.selectEntity = card
        binding.ivEquity.load(card.cover, R.mipmap.common_video_placeholder, R.mipmap.common_video_placeholder,
            R.mipmap.common_video_placeholder)
        binding.tvVipCardHint.text = card.summary
        binding.tvNotice.text = "${card.name}有效期${card.duration}天，自开通之日起计算"
        // The button shows getBuyingPrice and its subtitle shows originalPrice, both passed
        // through format.
        binding.tvBtnPayTitle.text = "立即开通 ¥${card.getBuyingPrice().format()}"
        binding.tvBtnPaySubTitle.text = "原价¥${card.originalPrice.format()}"
    }

    private fun setAgree(agree: Boolean) {
        isAgree = agree
        binding.cbAgree.setImageResource(if (agree) R.drawable.icon_check else R.drawable.icon_nochecked)
    }

    private fun pay() {
        // With no selected card, the tap does nothing at all; without agreement, a centred toast
        // asks the user to agree first.
        val card = mVipCardAdapter.selectEntity ?: return
        if (!isAgree) {
            ToastUtil.showCenter("请先阅读并同意会员服务协议")
            return
        }
        // A null card id is sent as an empty string. arg_action is 0 when the extra is absent, and
        // an empty list goes as the last argument.
        viewModel.createVipCardOrder(card.id ?: "", intent.getIntExtra("arg_action", 0), emptyList())
    }
}
