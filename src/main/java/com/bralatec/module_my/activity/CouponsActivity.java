/*
 * The coupon list and the redeem flow both run through CouponsViewModel. initView asks for the
 * coupons, and initViewObservable binds the list and redeem results to the screen. A redeem dialog
 * sends its code to viewModel.redeem. On success that dialog closes, a success dialog offers to
 * use the new coupon, and the list is loaded again so the coupon appears. Expiry decides both how
 * a row looks and whether tapping it does anything.
 */
package com.bralatec.module_my.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralatec.lib_base.base.BaseActivity;
import com.bralatec.lib_base.bean.common.Tuple5;
import com.bralatec.lib_base.bean.payment.CouponEntity;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.net.error.ErrorHandler;
import com.bralatec.lib_base.util.DateUtil;
import com.bralatec.lib_common.common.CouponDialogHelper;
import com.bralatec.lib_common.utils.DecimalFormatUtilsKt;
import com.bralatec.module_login.R;
import com.bralatec.module_login.databinding.MyActivityCouponsBinding;
import com.bralatec.module_my.dialog.coupon.RedeemCouponDialog;
import com.bralatec.module_my.dialog.coupon.RedeemSuccessDialog;
import com.bralatec.module_my.vm.CouponsViewModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import kotlin.Unit;

/**
 * The coupons home (/user/coupons/home): the user's coupons, a usable one opening where it leads,
 * and redeeming a code for a coupon.
 */
public class CouponsActivity extends BaseActivity<MyActivityCouponsBinding, CouponsViewModel> {

    private final BaseQuickAdapter<CouponEntity, BaseViewHolder> mAdapter =
            new BaseQuickAdapter<CouponEntity, BaseViewHolder>(R.layout.my_item_coupon) {
                @Override
                protected void convert(@NonNull BaseViewHolder holder, CouponEntity item) {
                    // A coupon is usable exactly when it is not expired; this one flag drives the
                    // label and its colour.
                    boolean usable = !item.isCouponExpired();
                    // The fixed amount is formatted by DecimalFormatUtils and prefixed with the
                    // yuan sign.
                    holder.setText(R.id.tvAmount, "¥" + DecimalFormatUtilsKt.format(item.fixAmount));
                    holder.setText(R.id.tvName, item.name);
                    holder.setText(R.id.tvExpire, DateUtil.formatDateAndTime(item.expireTime) + " 到期");
                    holder.setText(R.id.tvUse, usable ? "去使用" : "已过期");
                    holder.setTextColor(R.id.tvUse, usable ? Color.parseColor("#FF7385") : Color.parseColor("#999999"));
                }
            };
    private RedeemCouponDialog mRedeemDialog;

    @Override
    public int layoutId() {
        return R.layout.my_activity_coupons;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarWhite();
        RecyclerView list = findViewById(R.id.rvCoupons);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            CouponEntity coupon = mAdapter.getItem(position);
            // Taps on expired coupons do nothing; usable ones go where CouponDialogHelper.navigate
            // sends them.
            if (!coupon.isCouponExpired()) {
                CouponDialogHelper.navigate(coupon);
            }
        });
        findViewById(R.id.btnRedeem).setOnClickListener(v -> showRedeemDialog());
        // The result arrives through the observer set in initViewObservable, not here.
        viewModel.loadCoupons();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initViewObservable() {
        // The cast fixes the lambda to the Tuple5 shape the view model posts, which is why
        // unchecked warnings are suppressed.
        viewModel.observeCoupons(this, (androidx.lifecycle.Observer<Tuple5<Object, Boolean, Object, List<CouponEntity>, BusinessErrorException>>) r -> {
            if (r.second) {
                mAdapter.setList(r.forth);
                // The empty notice shows for a null or an empty list and hides otherwise.
                findViewById(R.id.tvEmpty).setVisibility(r.forth == null || r.forth.isEmpty() ? View.VISIBLE : View.GONE);
            } else {
                ErrorHandler.showErrorMessage(r.fifth);
            }
        });
        viewModel.observeRedeem(this, (androidx.lifecycle.Observer<Tuple5<Object, Boolean, Object, CouponEntity, BusinessErrorException>>) r -> {
            if (r.second) {
                // dismissAllowingStateLoss lets the dialog close even if the activity state has
                // already been saved.
                if (mRedeemDialog != null) {
                    mRedeemDialog.dismissAllowingStateLoss();
                }
                showRedeemSuccess(r.forth);
                // The list is loaded again so the redeemed coupon appears in it.
                viewModel.loadCoupons();
            } else {
                ErrorHandler.showErrorMessage(r.fifth);
            }
        });
    }

    private void showRedeemDialog() {
        // Each tap builds a new dialog and overwrites the field, so only the latest dialog is
        // dismissed on success.
        mRedeemDialog = new RedeemCouponDialog();
        mRedeemDialog.setOnConfirmListener(code -> {
            viewModel.redeem(code);
            // The listener is a Kotlin function type, so the Java lambda must return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        mRedeemDialog.show(getSupportFragmentManager(), "RedeemCouponDialog");
    }

    private void showRedeemSuccess(CouponEntity coupon) {
        RedeemSuccessDialog dialog = new RedeemSuccessDialog();
        // Use closes the success dialog first and then goes where the redeemed coupon leads.
        dialog.setOnUseListener(() -> {
            dialog.dismissAllowingStateLoss();
            CouponDialogHelper.navigate(coupon);
            return Unit.INSTANCE;
        });
        dialog.show(getSupportFragmentManager(), "RedeemSuccessDialog");
    }
}
