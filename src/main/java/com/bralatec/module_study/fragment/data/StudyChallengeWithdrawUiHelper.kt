/*
 * Keeps the withdraw page's channel list, amount and rule text together. initWithData must come
 * first: it wires the channel adapter to the page's RecyclerView once and fills in the amount.
 * Later server data goes through updateWithdrawSummaryData and the bind-status overloads, which
 * set the bound flag on the shared channel entries and redraw the list. A row tap stores the
 * checked channel, which convert reads to mark rows, and passes the channel's id to the listener.
 */
package com.bralatec.module_study.fragment.data

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bralatec.lib_base.bean.study.UserChallengeSummaryEntity
import com.bralatec.lib_base.bean.user.UserProfileWrapperEntity
import com.bralatec.module_study.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The withdraw page's shared parts: the withdrawable amount, the rules, and the channels to
 * withdraw to (1 Alipay, 2 WeChat) with whether each account is bound; checking a channel is
 * reported to the page.
 */
class StudyChallengeWithdrawUiHelper {

    interface PageActionClickListener {
        fun onWithdrawChannelChecked(channel: Int)
    }

    private var listener: PageActionClickListener? = null

    /**
     * List order matters: the profile overload writes index 0 as Alipay and index 1 as WeChat.
     * Alipay starts bound and WeChat unbound until profile data arrives.
     */
    private val channels = mutableListOf(
        WithdrawChannelEntity("1", 1, mapChannelName(1), null, R.mipmap.ic_withdraw_channel_alipay, null, true),
        WithdrawChannelEntity("2", 2, mapChannelName(2), null, R.mipmap.ic_withdraw_channel_wechat, null, false)
    )

    var checkedWithdrawChannel: WithdrawChannelEntity? = null
        private set

    private val adapter = object : BaseQuickAdapter<WithdrawChannelEntity, BaseViewHolder>(R.layout.study_item_withdraw_channel, channels) {
        override fun convert(holder: BaseViewHolder, item: WithdrawChannelEntity) {
            holder.setImageResource(R.id.iv_channel_icon, item.imageRes)
                .setText(R.id.tv_channel_name, item.name)
                .setText(R.id.tv_channel_bound, if (item.bound == false) "未绑定" else "")
                .setText(R.id.tv_channel_checked, if (item == checkedWithdrawChannel) "●" else "○")
            holder.itemView.setBackgroundColor(if (item == checkedWithdrawChannel) Color.parseColor("#FFF3E0") else Color.WHITE)
        }
    }

    fun setListener(listener: PageActionClickListener) {
        this.listener = listener
    }

    fun initWithData(root: View, summary: UserChallengeSummaryEntity) {
        val list = root.findViewById<RecyclerView>(R.id.rv_challenge_withdraw_channel)
        // The check stops repeat calls from resetting the layout manager or adding another click
        // handler.
        if (list.adapter == null) {
            list.layoutManager = LinearLayoutManager(root.context)
            list.adapter = adapter
            adapter.setOnItemClickListener { _, _, position ->
                val channel = adapter.getItem(position)
                checkedWithdrawChannel = channel
                // The whole list is redrawn so the row checked before loses its mark and tint.
                adapter.notifyDataSetChanged()
                listener?.onWithdrawChannelChecked(channel.idInt)
            }
        }
        root.findViewById<TextView>(R.id.tv_withdraw_rule_desc).text =
            "兑换说明：挑战完成后获得的挑战金可申请兑换到已绑定的支付宝或微信，需先完成实名认证，审核通过后72小时内到账。"
        updateWithdrawSummaryData(root, summary, null)
    }

    fun updateWithdrawSummaryData(root: View, summary: UserChallengeSummaryEntity, userData: UserProfileWrapperEntity?) {
        root.findViewById<TextView>(R.id.tv_withdraw_amount).text = summary.availableWithdrawAmount ?: "0"
        // With null profile data the bind flags stay as they are; initWithData passes null, so its
        // first fill only sets the amount.
        userData?.let { updateWithdrawChannelBindStatus(root, it) }
    }

    /** A missing account record counts as bound, as the page's own checks read it. */
    fun updateWithdrawChannelBindStatus(root: View, profile: UserProfileWrapperEntity) {
        val account = profile.userEntity?.account
        channels[0].bound = account?.isAlipay ?: true
        channels[1].bound = account?.isWeChat ?: true
        adapter.notifyDataSetChanged()
    }

    fun updateWithdrawChannelBindStatus(root: View, channel: Int) {
        // An id that matches no channel changes nothing, though the list is still redrawn.
        channels.firstOrNull { it.idInt == channel }?.bound = true
        adapter.notifyDataSetChanged()
    }

    companion object {
        fun mapChannelName(channel: Int): String = when (channel) {
            1 -> "支付宝"
            2 -> "微信"
            else -> ""
        }
    }
}
