/*
 * Shows coin packages in a three-column grid, keeps one checked and, on submit, creates a reward
 * order for that package. The flow then runs through PaymentViewModel notifiers: a created order
 * goes to the callback and is paid from the wallet at once, a paid order reports success with the
 * checked package, and a pay error carrying the balance code asks the callback for a recharge. Any
 * other error is shown as a toast.
 */
package com.bralatec.lib_common.payment.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralatec.lib_base.bean.payment.CoinEntity;
import com.bralatec.lib_base.bean.study.OrderDetailEntity;
import com.bralatec.lib_base.util.ToastUtil;
import com.bralatec.lib_common.R;
import com.bralatec.lib_common.databinding.VlogDialogRewardPickBinding;
import com.bralatec.lib_common.databinding.VlogGridItemCoinBinding;
import com.bralatec.lib_common.dialog.BaseDialogFragment;
import com.bralatec.lib_common.payment.vm.PaymentViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a coin package to reward a subject (its kind and id) with: creates the reward order and
 * pays it from the wallet; a wallet short of coins hands the order and package to
 * onRequireRecharge for a top-up.
 */
public class CommonRewardDialog extends BaseDialogFragment {
    /**
     * Server error code for a wallet with too little balance; only this code routes to
     * onRequireRecharge.
     */
    private static final int BALANCE_NOT_ENOUGH = 7122;

    private final String mSubject;
    private final String mSubjectId;
    private IRewardCallback mCallback;
    private PaymentViewModel mViewModel;
    private final List<CoinEntity> mCoins = new ArrayList<>();
    /**
     * Index into mCoins of the selected package, reset to 0 on every load.
     */
    private int mChecked = 0;
    private RecyclerView mCoinList;

    public CommonRewardDialog(String subject, String subjectId) {
        mSubject = subject;
        mSubjectId = subjectId;
    }

    /**
     * Optional; every callback use checks for null, so without one orders are still created and
     * paid but nothing is reported.
     */
    public void setonRewardListener(IRewardCallback callback) {
        mCallback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View root = VlogDialogRewardPickBinding.inflate(inflater, container, false).getRoot();
        mCoinList = root.findViewById(R.id.rvRewardCoins);
        mCoinList.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        mCoinList.setAdapter(new CoinAdapter());
        root.findViewById(R.id.tvRewardSubmit).setOnClickListener(v -> reward());

        // Scoped to this dialog fragment, so its notifiers carry only this dialog's requests.
        mViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        mViewModel.coinsNotifier.observe(getViewLifecycleOwner(), coins -> {
            mCoins.clear();
            if (coins != null) {
                mCoins.addAll(coins);
            }
            // Reset so the first package is checked; e.g. reloading from 6 packages to 3 with the
            // 5th checked would otherwise point past the end.
            mChecked = 0;
            mCoinList.getAdapter().notifyDataSetChanged();
        });
        mViewModel.rewardOrderNotifier.observe(getViewLifecycleOwner(), order -> {
            if (mCallback != null) {
                mCallback.onCreateRewardOrderSuccess(order);
            }
            // Payment follows creation directly; the order also stays in rewardOrderNotifier,
            // where the error path below reads it back.
            mViewModel.doOrderWalletPay(order.getId());
        });
        mViewModel.rewardOrderFailureNotifier.observe(getViewLifecycleOwner(), e -> ToastUtil.showCenter(e.getMessage()));
        mViewModel.walletOrderPaySuccessNotifier.observe(getViewLifecycleOwner(), order -> {
            if (mCallback != null) {
                mCallback.onRewardSuccess(order.getId(), checkedCoin().getId(), order);
            }
        });
        mViewModel.walletOrderPayErrorNotifier.observe(getViewLifecycleOwner(), e -> {
            // The last created order is read back, so a recharge continues that order; with no
            // order yet, the message is toasted instead.
            OrderDetailEntity order = mViewModel.rewardOrderNotifier.getValue();
            if (e.getCode() == BALANCE_NOT_ENOUGH && mCallback != null && order != null) {
                mCallback.onRequireRecharge(order.getId(), checkedCoin().getId());
            } else {
                ToastUtil.showCenter(e.getMessage());
            }
        });
        refresh();
        return root;
    }

    private CoinEntity checkedCoin() {
        // Null on an empty list, which makes submit do nothing.
        return mCoins.isEmpty() ? null : mCoins.get(mChecked);
    }

    private void reward() {
        CoinEntity coin = checkedCoin();
        if (coin != null) {
            mViewModel.createRewardOrder(mSubject, mSubjectId, coin.getId());
        }
    }

    /**
     * Loads the coin packages again (e.g. when the user comes back from a top-up).
     */
    public void refresh() {
        // Before onCreateView there is no view model, so an early call is ignored; onCreateView
        // then loads once itself.
        if (mViewModel != null) {
            mViewModel.getCoins();
        }
    }

    private class CoinAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View item = VlogGridItemCoinBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot();
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CoinEntity coin = mCoins.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tvCoinCount)).setText(coin.getCoin());
            ((TextView) holder.itemView.findViewById(R.id.tvCoinPrice)).setText("¥" + coin.getPrice());
            // The selected state marks the checked package in the grid.
            holder.itemView.setSelected(position == mChecked);
            holder.itemView.setOnClickListener(v -> {
                // Reads the position at click time, since the bound position can be out of date
                // after changes; the whole grid rebinds so the old selection clears.
                mChecked = holder.getBindingAdapterPosition();
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return mCoins.size();
        }
    }

    public interface IRewardCallback {
        void onRequireRecharge(String idRewardOrder, String idGoodInfo);

        void onRewardSuccess(String orderId, String goodInfoId, OrderDetailEntity courseOrderDetailsEntity);

        void onCreateRewardOrderSuccess(OrderDetailEntity entity);
    }
}
