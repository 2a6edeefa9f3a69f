/*
 * Reads the order id from arg_id, loads that order in initData and fills the page in showOrder
 * once orderNotifier delivers it. The order counts as paid only when its status equals ORDER_PAID.
 * An unpaid order shows "-" for the payment way, time and paid amount. Both buttons leave this
 * page: one opens the conversation, and the other opens the order detail with the same id.
 */
package com.bralatec.module_im.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.bralatec.lib_base.base.BaseActivity;
import com.bralatec.lib_base.bean.study.OrderDetailEntity;
import com.bralatec.lib_base.net.error.ErrorHandler;
import com.bralatec.lib_base.route.RouteCenter;
import com.bralatec.lib_base.util.DateUtil;
import com.bralatec.module_im.vm.GptViewModel;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.databinding.ImActivityGptPayResultBinding;

/**
 * The result of a GPT membership order (/message/gpt-pay-result, arg_id the order): paid or not,
 * as the backend has the order, with its number, way, time and amount.
 */
public class GptPayResultActivity extends BaseActivity<ImActivityGptPayResultBinding, GptViewModel> {

    /** The backend's status of a paid order. */
    private static final int ORDER_PAID = 2;

    /**
     * Also passed on when opening the order detail. It is null if the intent carries no arg_id.
     */
    private String orderId;

    @Override
    public int layoutId() {
        return R.layout.im_activity_gpt_pay_result;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        orderId = getIntent().getStringExtra("arg_id");
        binding.ivBack.setOnClickListener(v -> finish());
        binding.btnToChat.setOnClickListener(v -> {
            RouteCenter.navigate("/message/gpt-conversation");
            finish();
        });
        binding.btnOrderDetail.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("arg_id", orderId);
            RouteCenter.navigate("/study/order/detail", bundle);
            finish();
        });
    }

    @Override
    public void initData() {
        viewModel.loadOrder(orderId);
    }

    @Override
    public void initViewObservable() {
        viewModel.orderNotifier.observe(this, this::showOrder);
        viewModel.errorNotifier.observe(this, ErrorHandler::showErrorMessage);
    }

    private void showOrder(OrderDetailEntity order) {
        // Every status other than ORDER_PAID is shown as unpaid.
        boolean paid = order.getOrderStatus() == ORDER_PAID;
        binding.ivSuccessIcon.setImageResource(paid ? R.drawable.check_box_on : R.drawable.ease_row_send_failed);
        binding.tvPaySuccess.setText(paid ? R.string.im_gpt_paid : R.string.im_gpt_unpaid);
        binding.tvMsg.setText(paid ? R.string.im_gpt_paid_hint : R.string.im_gpt_unpaid_hint);
        // The payable amount is shown whether or not the order is paid.
        binding.tvPrice.setText(getString(R.string.im_gpt_price, order.getPricePayable()));
        binding.tvOrderNumber.setText(order.getOrderSn());
        // Even for a paid order, an empty payment way text or a pay time of 0 or less falls back
        // to "-".
        binding.tvPayWay.setText(paid && !TextUtils.isEmpty(order.getPaymentWayText()) ? order.getPaymentWayText() : "-");
        binding.tvPayTime.setText(paid && order.getPayTime() > 0 ? DateUtil.formatDate(order.getPayTime(), "yyyy-MM-dd HH:mm") : "-");
        binding.tvPricePaid.setText(paid ? getString(R.string.im_gpt_price, order.getPricePaid()) : "-");
    }
}
