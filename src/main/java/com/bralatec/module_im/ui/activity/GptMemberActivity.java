/*
 * Shows the cards returned by loadCards in a horizontal list and keeps one selected through the
 * adapter's selectedPosition. The selected card's prices fill the price line, the coin line, the
 * saving line and the order detail panel. Paying needs the agreement ticked; it sends the selected
 * card's id to createOrder, and orderNotifier then opens the order detail page with the new
 * order's id. A flip view cycles through each card's sale count, and view model errors are shown
 * through ErrorHandler.
 */
package com.bralatec.module_im.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralatec.lib_base.base.BaseActivity;
import com.bralatec.lib_base.bean.gpt.GptVipCardEntity;
import com.bralatec.lib_base.net.error.ErrorHandler;
import com.bralatec.lib_base.route.RouteCenter;
import com.bralatec.lib_base.util.ToastUtil;
import com.bralatec.lib_common.widget.FlipView;
import com.bralatec.module_im.adapter.GptCardAdapter;
import com.bralatec.module_im.vm.GptViewModel;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.databinding.ImActivityGptMemberBinding;

import java.util.List;

/**
 * The GPT membership (/message/gpt-member): the cards to choose from; with the service agreement
 * accepted, opening one places its order and goes on to the order page to pay.
 */
public class GptMemberActivity extends BaseActivity<ImActivityGptMemberBinding, GptViewModel> {

    private final GptCardAdapter adapter = new GptCardAdapter();
    /**
     * Starts unticked on each new activity. It is toggled by a tap on the agreement row, and the
     * icon is swapped to match.
     */
    private boolean agreed;

    @Override
    public int layoutId() {
        return R.layout.im_activity_gpt_member;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.rvPackage.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.rvPackage.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> select(position));
        binding.llAgreement.setOnClickListener(v -> {
            agreed = !agreed;
            binding.cbAgree.setImageResource(agreed ? R.drawable.check_box_on : R.drawable.check_box_off);
        });
        binding.bntDetailed.setOnClickListener(v -> {
            // The detail panel and the shade open and close together, and the arrow turns 180
            // degrees while open. A tap on the shade replays this button's click, which closes the
            // panel.
            boolean show = binding.layoutOrderDetailed.getRoot().getVisibility() != View.VISIBLE;
            binding.layoutOrderDetailed.getRoot().setVisibility(show ? View.VISIBLE : View.GONE);
            binding.shade.setVisibility(show ? View.VISIBLE : View.GONE);
            binding.ivDetailedArrow.setRotation(show ? 180 : 0);
        });
        binding.shade.setOnClickListener(v -> binding.bntDetailed.performClick());
        binding.btnPay.setOnClickListener(v -> pay());
    }

    @Override
    public void initData() {
        viewModel.loadCards();
    }

    @Override
    public void initViewObservable() {
        viewModel.cardsNotifier.observe(this, cards -> {
            adapter.setList(cards);
            // The last card marked selected wins, and the first card is chosen when none is
            // marked. With an empty list, select returns early and nothing is chosen.
            int selected = 0;
            for (int i = 0; i < cards.size(); i++) {
                if (cards.get(i).getSelected()) {
                    selected = i;
                }
            }
            select(selected);
            showSales(cards);
        });
        viewModel.orderNotifier.observe(this, order -> {
            Bundle bundle = new Bundle();
            bundle.putString("arg_id", order.getId());
            RouteCenter.navigate("/study/order/detail", bundle);
        });
        viewModel.errorNotifier.observe(this, ErrorHandler::showErrorMessage);
    }

    private void select(int position) {
        // A position past the end of the data is ignored, which also covers an empty list.
        if (position >= adapter.getData().size()) {
            return;
        }
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
        GptVipCardEntity card = adapter.getItem(position);
        // The saving is worked out from the raw values before formatting, so a raw original price
        // of 50 and a paid price of 30 show price(20) as saved.
        String paid = GptCardAdapter.price(card.getPricePaid());
        String saved = GptCardAdapter.price(card.getOriginalPrice() - card.getPricePaid());
        binding.tvPrice.setText(getString(R.string.im_gpt_price, paid));
        // The coin line is filled from the same paid amount as the price line.
        binding.tvCoinNumber.setText(getString(R.string.im_gpt_coin, paid));
        binding.tvPreferential.setText(getString(R.string.im_gpt_preferential, saved));
        ((TextView) binding.layoutOrderDetailed.getRoot().findViewById(R.id.tv_gpt_order_detail)).setText(getString(
                R.string.im_gpt_order_detail, card.getName(), GptCardAdapter.price(card.getOriginalPrice()), saved, paid));
    }

    private void showSales(List<GptVipCardEntity> cards) {
        // A new flip adapter is built for each card list, so a reload replaces the entries that
        // cycle.
        FlipView.FlipAdapter<GptVipCardEntity> sales = new FlipView.FlipAdapter<GptVipCardEntity>(R.layout.im_item_gpt_flip) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, GptVipCardEntity card) {
                holder.setText(R.id.tv_gpt_flip, getString(R.string.im_gpt_sold, card.getName(), card.getSaleCount()));
            }
        };
        binding.flipView.setAdapter(sales);
        sales.setData(cards);
        binding.flipView.startFlipping();
    }

    private void pay() {
        // There is nothing to order before the cards arrive. The agreement check comes next, so
        // its toast only appears when there is a card.
        if (adapter.getData().isEmpty()) {
            return;
        }
        if (!agreed) {
            ToastUtil.showCenter(getString(R.string.im_gpt_agree_first));
            return;
        }
        // Orders the card at selectedPosition, which is the position most recently set by select.
        viewModel.createOrder(adapter.getItem(adapter.selectedPosition).getId());
    }
}
