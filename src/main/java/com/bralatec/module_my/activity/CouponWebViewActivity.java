/*
 * The coupon comes from the coupon_entity extra. A missing coupon, show info or url closes the
 * page at once. Otherwise the title falls back to the coupon's name and the url loads with scripts
 * on.
 */
package com.bralatec.module_my.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.bralatec.lib_base.base.BaseActivity;
import com.bralatec.lib_base.base.BaseViewModel;
import com.bralatec.lib_base.bean.payment.CouponEntity;
import com.bralatec.module_login.R;
import com.bralatec.module_login.databinding.MyActivityCouponWebViewBinding;

/**
 * The page a coupon links to (its show info's url), titled with the coupon's web title.
 */
public class CouponWebViewActivity extends BaseActivity<MyActivityCouponWebViewBinding, BaseViewModel> {

    @Override
    public int layoutId() {
        return R.layout.my_activity_coupon_web_view;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.btnBack.setOnClickListener(v -> finish());
        CouponEntity coupon = (CouponEntity) getIntent().getSerializableExtra("coupon_entity");
        // Back is wired before this check; a coupon with nothing to show closes the page before
        // any loading.
        if (coupon == null || coupon.showInfo == null || TextUtils.isEmpty(coupon.showInfo.url)) {
            finish();
            return;
        }
        // With an empty web title the coupon's name is shown instead.
        binding.txtTitle.setText(TextUtils.isEmpty(coupon.showInfo.webTitle) ? coupon.name : coupon.showInfo.webTitle);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.loadUrl(coupon.showInfo.url);
    }
}
