/*
 * Shows a prepared course order, lets the user pick a coupon and toggle points deduction,
 * re-prices the order through the view model, and then creates it. Injected extras feed initUi and
 * showPrepareOrderUi. calculatePrice sends a request, and its single result observer writes coin,
 * discount and paid price back into the prepare entity and re-renders. When the pay button is
 * tapped, the code checks whether the wallet covers the coin cost. The created order is then
 * either paid from the wallet directly, or goes through recharge dialog, payment picker, recharge
 * order, Alipay or WeChat, recharge confirmation and wallet payment. Flags shared with onResume
 * and onStop track returns from the payment apps.
 */
package com.bralatec.module_study.activity.order;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.bralatec.lib_base.base.BasePageActivity;
import com.bralatec.lib_base.bean.payment.CouponEntity;
import com.bralatec.lib_base.bean.study.CourseEntity;
import com.bralatec.lib_base.bean.study.CourseOrderGoodSubEntity;
import com.bralatec.lib_base.bean.study.IntegralDiscountEntity;
import com.bralatec.lib_base.bean.study.OrderDetailEntity;
import com.bralatec.lib_base.bean.study.OrderPrepareEntity;
import com.bralatec.lib_base.bean.study.WalletSimpleEntity;
import com.bralatec.lib_base.helper.UserProfileUtils;
import com.bralatec.lib_base.net.error.BusinessExceptionCodes;
import com.bralatec.lib_base.net.error.ErrorHandler;
import com.bralatec.lib_base.route.RouteCenter;
import com.bralatec.lib_base.util.AppCommonUtils;
import com.bralatec.lib_base.util.OnSingleClickListener;
import com.bralatec.lib_base.util.StatusBarUtil;
import com.bralatec.lib_base.util.ToastUtil;
import com.bralatec.lib_common.common.CouponDialogHelper;
import com.bralatec.lib_common.dialog.ConfirmDialog;
import com.bralatec.lib_common.iinterf.ViewSpanClickCallback;
import com.bralatec.lib_common.payment.alipay.AliPayTools;
import com.bralatec.lib_common.payment.wechat.WechatPayTool;
import com.bralatec.lib_common.popup.SmartPopupWindow;
import com.bralatec.lib_common.router.RouterMain;
import com.bralatec.lib_common.stat.mgr.StatManager;
import com.bralatec.lib_common.ui.PaymentPickerPopupFragment;
import com.bralatec.lib_common.utils.BigDecimalUtils;
import com.bralatec.lib_common.utils.SpanUtil;
import com.bralatec.module_study.R;
import com.bralatec.module_study.adapter.OrderCourseEntryAdapter;
import com.bralatec.module_study.databinding.StudyActivityPrepareBinding;
import com.bralatec.module_study.dialog.GiveUpDialog;
import com.bralatec.module_study.dialog.SelectCouponDialog;
import com.bralatec.module_study.helper.PackageResourceRechargeDialog;
import com.bralatec.module_study.vm.CourseOrderViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Deprecated
public class OrderPrepareActivity extends BasePageActivity<StudyActivityPrepareBinding, CourseOrderViewModel> {

    private static final String TAG = "OrderPrepareActivity";
    /**
     * Makes showEarnPopupHint schedule its popup at most once per activity instance.
     */
    private boolean isEarnPopupHintShown;
    private CourseOrderGoodSubEntity mChooseGoodInfo;
    /**
     * Courses of the prepared order, copied from mCoursePrepareOrderDetailsEntity in initUi. When
     * it is null or empty, showPrepareOrderUi renders nothing.
     */
    List<CourseEntity> mCourseEntityList;
    /**
     * Filled by injection. showPrepareOrderUi, calculatePrice and the pay handlers call methods on
     * it, so the activity expects this extra to be present. The price observer overwrites its coin
     * and price fields.
     */
    OrderPrepareEntity mCoursePrepareOrderDetailsEntity;
    /**
     * Injected coupon id, copied into mSelectedCouponId right after injection so that the first
     * price calculation already uses it.
     */
    String mInitialCouponId;
    /**
     * When true, initData loads recommended courses, the agreement is pre-ticked, and the order is
     * created automatically through handleOnPayAuto.
     */
    boolean mIsFreeCourseOrder;
     /**
      * Delivered by the persuadeCouponEvent observer. When it is non-null at the moment the user
      * gives up, a coupon dialog is shown instead of finishing.
      */
     private CouponEntity mPersuadeCouponEntity;
    /**
     * Null until createOrderSuccessNotifier fires. Wallet payment, recharge metadata, the order
     * detail page and the result pages all receive this id.
     */
    String mCourseOrderId = null;
    private boolean TEST = false;

    /**
     * Id of the wallet recharge order, empty until walletRechargeOrderSuccess fires. The payment
     * callbacks confirm only when it is non-empty.
     */
    private String mCheckedCoinOrderId ="";
    /**
     * -1 until postRechargeOrder runs. The metadata observer treats 2 as Alipay and 1 as WeChat.
     */
    private int mCheckedCoinOrderPayWay = -1;
    /**
     * Set when the WeChat payment is launched. While the next flag is still true, onResume asks
     * the server to confirm the recharge, because no SDK callback has arrived yet.
     */
    private boolean mUserEnterWechatPayStep = false;
    /**
     * Cleared by the WeChat callback. While it stays true, a confirmation failure leads to the
     * order detail page instead of the failure result page.
     */
    private boolean mUserEnterWechatPayEndUnReceiveMessage = true;
    /**
     * The order returned by creation. It is preferred by extractOrderCourses, and it is needed for
     * copying the order number and for the failure checks in courseOrderPayFail.
     */
    private OrderDetailEntity mCourseOrderDetailsEntity;

   /**
    * Becomes true once the user confirms giving up, so the next back press finishes directly.
    */
   private  boolean isBeenShowGiveUp =false;

    /**
     * Decided at pay time and read by the order-created observer to choose wallet payment or the
     * recharge dialog.
     */
    private boolean mUserCanPayCourseByCoin = false;

    /**
     * Alipay state used by onResume: whether a payment was launched, and whether a result must
     * still be handled.
     */
    private boolean mBeginAliPay = false;
    private boolean mBeginAliPayAndNeedHandleError = false;
    /**
     * 100010 is the starting value, and onResume's switch skips it. The Alipay callback overwrites
     * it with the real code.
     */
    private int mBeginAliPayAndNeedHandleErrorCode = 100010;

    /**
     * When true, calculatePrice sends the points flag as 1 whatever the checkbox says, and the
     * price observer does not write prices back. It is reset to false by a request with a coupon
     * or by the next result.
     */
    private boolean mFirstNeedCalIntegrationButNotChangePayUi = false;

    /**
     * Ensures the courseOrderCalSuccess observer is registered once, although calculatePrice runs
     * on every coupon or points change. Otherwise each result would be handled several times.
     */
    private boolean mCourseOrderCalObserved = false;

    private CouponEntity mSelectedCoupon;
    private SelectCouponDialog mSelectCouponDialog;
    private List<CouponEntity> mCoupons;

    /**
     * State of the points checkbox. It is sent as 1 or 0 to both price calculation and order
     * creation.
     */
    private boolean mIsCheckIntegration = false;
    /**
     * Set from each price result. When true, taps on the points row are ignored and the tip shows
     * a fixed zero text.
     */
    private boolean mIsHaveIntegrationButCanNotUse = false;

    /**
     * Starts as mInitialCouponId. The coupon dialog sets it to the chosen coupon's id, or to ""
     * when none is chosen. getCheckedCouponId returns it in preference to mSelectedCoupon.
     */
    private String mSelectedCouponId;
    /**
     * handleOnPay refuses to create a paid order until this is true. initClick resets it to false,
     * and free orders set it to true afterwards.
     */
    private boolean isAgree = false;

    /**
     * 用户入口，从哪个页面进入
     */
    int sourceAction;

    /**
     * Keeps the checkbox image in step with the flag, so agreement changes should go through here
     * and not through the field.
     */
    private void setAgree(boolean isAgree) {
        this.isAgree = isAgree;
        if (!isAgree) {
            binding.cbAgree.setImageResource(R.drawable.icon_nochecked);
        } else {
            binding.cbAgree.setImageResource(R.drawable.icon_check);
        }
    }

    /**
     * Uses the created order's courses once the order exists, and otherwise the prepared list. It
     * can return null when neither is set.
     */
    private List<CourseEntity> extractOrderCourses() {
        if (mCourseOrderDetailsEntity != null && mCourseOrderDetailsEntity.getCourses() != null) {
            return mCourseOrderDetailsEntity.getCourses();
        }

        return mCourseEntityList;
    }

    /**
     * Returns an empty list rather than null when there are no courses, so wallet payment and the
     * finish event get a list.
     */
    private List<String> extractOrderCourseIds() {
        List<CourseEntity> courseEntities = extractOrderCourses();

        if (courseEntities == null) {
            return Collections.emptyList();
        }

        return OrderDetailActivity.coursesToIds(courseEntities);
    }

    @Override
    public int layoutId() {
        return R.layout.study_activity_prepare;
    }

    /**
     * Only free-course orders request recommendations, with a page size of 10.
     */
    @Override
    public void initData() {
        if (mIsFreeCourseOrder) {
            viewModel.getRecommendedCourses("", getPage(), 10);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setStatusBarTransparentAndBlackText(this);
        // Must run before the next line and before initUi, because both read fields that injection
        // fills.
        ARouter.getInstance().inject(this);
        mSelectedCouponId = mInitialCouponId;
        binding.widgetTopBar.getCenterTitleView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        initUi();
        initClick();
        initObserver();

        //获取挽留优惠券并计算价格
        if (!mIsFreeCourseOrder) {
            getPersuadeCoupon();
            calculatePrice();
        } else {
            setAgree(true);
            //免费课程自动发起下单
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    handleOnPayAuto();
                }
            }, 200);
        }
    }

    /**
     * Takes the course list from the prepare entity. When that list is empty, it hides the group
     * that would otherwise toggle the price display.
     */
    private void initUi() {

        if (mCoursePrepareOrderDetailsEntity != null) {
            mCourseEntityList = mCoursePrepareOrderDetailsEntity.getCourses();
        }

        if (mCourseEntityList == null || mCourseEntityList.size() == 0) {
            binding.layoutStudyCourseInfo.groupDataErrorNotShow.setVisibility(View.GONE);
        }

        showPrepareOrderUi(false);

    }

    private void showPrepareOrderUi(boolean onlyRefreshSomeUi) {
        if (mCourseEntityList == null || mCourseEntityList.size() == 0) return;

        // Coupon and points rows show for several courses, or for one course whose isOpen() is
        // false. For example, a single open course hides both rows.
        boolean onlyOneOrderCourseToShowPriceDetails = false;
        if (mCourseEntityList.size() > 1) {
            onlyOneOrderCourseToShowPriceDetails = true;
        } else if (mCourseEntityList.size() == 1){
            onlyOneOrderCourseToShowPriceDetails = !mCourseEntityList.get(0).isOpen();
        }
        showOrHideUiWhenCourseIsOpen(onlyOneOrderCourseToShowPriceDetails);

        String coinStr = mCoursePrepareOrderDetailsEntity.getCoin();
        float coin = getFloatByString(coinStr);
        WalletSimpleEntity walletSimpleEntity = mCoursePrepareOrderDetailsEntity.getWallet();
        // A missing wallet counts as a balance of 0, so any positive coin cost triggers the
        // recharge tip.
        float walletCoin = walletSimpleEntity == null ? 0: (float) walletSimpleEntity.getCoin();
        changeUIForPayGoldSum(walletCoin);    //修改UI

        if (!TextUtils.isEmpty(coinStr)) {
            binding.tvPayGoldSum.setText(getString(R.string.study_order_detail_sum_new, String.valueOf(coin)));
        } else {
            binding.tvPayGoldSum.setText(getString(R.string.study_order_detail_sum_new, "0"));
        }

        changeUIForDeficiency(coin, walletCoin); //修改UI

        if (mCourseEntityList != null && mCourseEntityList.size() != 0) {
            initUIForCourseGoodInfo(onlyRefreshSomeUi);    //初始化课程数据UI
        } else {
            initUIForCourseGoodInfoWhenError();
        }

        // The pay listener is set again on every render, which replaces the previous one. The
        // value 1500 is passed to OnSingleClickListener for repeated taps.
        binding.layoutStudyCourseInfo.groupViewsTop.setVisibility(View.GONE);

        binding.tvPay.setOnClickListener(new OnSingleClickListener(view1 -> {
            if (mIsFreeCourseOrder) {
                handleOnPayAuto();
            } else {
                handleOnPay();
            }
        }, 1500));

    }

    /**
     * Visitors go to login, and users who have not agreed get the shake tip. Then, for example, a
     * coin cost of 30 against a wallet of 20 sets wallet payment to false, so the recharge dialog
     * follows creation. With one course its id is sent; with several, "" is sent and the order
     * relies on the prepare id. A missing coupon is sent as "".
     */
    private void handleOnPay() {
        if (UserProfileUtils.isVisitor()) {
            RouteCenter.navigate("/login/login");
            return;
        }

        if (!isAgree) {
            showTips();
            return;
        }

        //判断钱包余额是否足够
        String coinStr = mCoursePrepareOrderDetailsEntity.getCoin();
        float coin = getFloatByString(coinStr);

        WalletSimpleEntity walletSimpleEntity = mCoursePrepareOrderDetailsEntity.getWallet();
        float walletCoin = walletSimpleEntity == null ? 0: (float) walletSimpleEntity.getCoin();
        mUserCanPayCourseByCoin = (coin <= walletCoin); // 用户是否能够通过钱包支付课程

        if (mCourseEntityList != null && mCoursePrepareOrderDetailsEntity != null) {
            String bestCouponId = getCheckedCouponId();

            if (mCourseEntityList.size() == 1) {
                if (bestCouponId != null) {
                    viewModel.createCourseOrder(mCourseEntityList.get(0).getId(), bestCouponId, mCoursePrepareOrderDetailsEntity.getPrepareId(), sourceAction, mIsCheckIntegration ? 1: 0);
                } else {
                    viewModel.createCourseOrder(mCourseEntityList.get(0).getId(), "", mCoursePrepareOrderDetailsEntity.getPrepareId(), sourceAction, mIsCheckIntegration ? 1: 0);
                }
            } else {
                if (bestCouponId != null) {
                    viewModel.createCourseOrder("", bestCouponId, mCoursePrepareOrderDetailsEntity.getPrepareId(), sourceAction, mIsCheckIntegration ? 1: 0);
                } else {
                    viewModel.createCourseOrder("", "", mCoursePrepareOrderDetailsEntity.getPrepareId(), sourceAction, mIsCheckIntegration ? 1: 0);
                }
            }
        }
    }

    /**
     * Same creation request as handleOnPay, but it always marks the order as payable from the
     * wallet and skips the visitor, agreement and balance checks.
     */
    private void handleOnPayAuto() {
        mUserCanPayCourseByCoin = true;

        if (mCourseEntityList != null && mCoursePrepareOrderDetailsEntity != null) {
            String bestCouponId = getCheckedCouponId();

            if (mCourseEntityList.size() == 1) {
                if (bestCouponId != null) {
                    viewModel.createCourseOrder(mCourseEntityList.get(0).getId(), bestCouponId, mCoursePrepareOrderDetailsEntity.getPrepareId(), sourceAction, mIsCheckIntegration ? 1: 0);
                } else {
                    viewModel.createCourseOrder(mCourseEntityList.get(0).getId(), "", mCoursePrepareOrderDetailsEntity.getPrepareId(), sourceAction, mIsCheckIntegration ? 1: 0);
                }
            } else {
                if (bestCouponId != null) {
                    viewModel.createCourseOrder("", bestCouponId, mCoursePrepareOrderDetailsEntity.getPrepareId(), sourceAction, mIsCheckIntegration ? 1: 0);
                } else {
                    viewModel.createCourseOrder("", "", mCoursePrepareOrderDetailsEntity.getPrepareId(), sourceAction, mIsCheckIntegration ? 1: 0);
                }
            }
        }
    }

    /**
     * Shows the paid price in both price views and the coin amount in parentheses, using "0" when
     * the coin string is empty.
     */
    private void initUIForCourseGoodInfoWhenError() {
        binding.layoutStudyCourseInfo.groupDataErrorNotShow.setVisibility(View.GONE);    //因为没有课程的缘故，不做切换显示影藏价格UI的操作

        String allPrice = mCoursePrepareOrderDetailsEntity.getPricePaid();
        binding.layoutStudyCourseInfo.tvPriceAllSum.setText("￥" + allPrice);
        binding.layoutStudyCourseInfo.tvCourseOrderPrice.setText("￥" + allPrice);

        String coinStr = mCoursePrepareOrderDetailsEntity.getCoin();
        if (!TextUtils.isEmpty(coinStr)) {
            binding.layoutStudyCourseInfo.tvCourseOrderCoinSum.setText("(" + coinStr + "语贝)");
        } else {
            binding.layoutStudyCourseInfo.tvCourseOrderCoinSum.setText("(0语贝)");
        }
    }

    private void initUIForCourseGoodInfo(boolean onlyRefreshSomeUi) {
        initUIForCourseGoodInfoV2(onlyRefreshSomeUi);
    }


    /**
     * Builds a new adapter on each render. A discount such as "5" parses to 5.0 and shows "-￥5.0".
     * A zero or unparsable discount shows the tip string, and an empty one leaves the view as it
     * was.
     */
    private void initUIForCourseGoodInfoV2(boolean onlyRefreshSomeUi) {
        populateOrderCourses(this, mCourseEntityList, binding.layoutStudyCourseInfo.recyclerView);

        String priceAllSum = mCoursePrepareOrderDetailsEntity.getPricePaid();
        binding.tvPayRealPrice.setText("￥" + priceAllSum);

        String couponPrice = mCoursePrepareOrderDetailsEntity.getPriceDiscount();
        if (!TextUtils.isEmpty(couponPrice)) {
            TextView couponPriceView = binding.tvCouponValue;
            float fcouponPrice = getFloatByString(couponPrice);

            if (fcouponPrice > 0) {
                couponPrice = "-￥" + fcouponPrice;
                couponPriceView.setVisibility(View.VISIBLE);
                couponPriceView.setText(couponPrice);
            } else {
                couponPriceView.setVisibility(View.VISIBLE);
                couponPriceView.setText(getText(R.string.study_order_discount_tip));
            }
        }

        int courseGoodCount = mCourseEntityList != null ? mCourseEntityList.size() : 0;

        binding.tvPayCoursesSum.setText(getString(R.string.study_order_pay_course_sum_2, courseGoodCount));

        populateOrderPrice();
    }

    /**
     * Assembles "合计：￥<paid>" followed by the formatted coin text. The first three characters "合计："
     * are coloured, as is the text inside the parentheses. The span from "￥" to "(" uses the
     * accent colour. The span bounds come from indexOf, so the coin resource text must contain "("
     * and ")" after the price.
     */
    private void populateOrderPrice() {
        int courseGoodCount = mCourseEntityList != null ? mCourseEntityList.size() : 0;

        String priceAllSum = mCoursePrepareOrderDetailsEntity.getPricePaid();
        String coinStr = mCoursePrepareOrderDetailsEntity.getCoin();

        StringBuffer buffer = new StringBuffer();
        buffer.append(String.format("合计：", courseGoodCount));
        buffer.append("￥");
        buffer.append(priceAllSum);

        float payGoldSum = getFloatByString(coinStr);
        if (!TextUtils.isEmpty(coinStr)) {
            buffer.append(getString(R.string.study_order_detail_sum_new, String.valueOf(payGoldSum)));
        } else {
            buffer.append(getString(R.string.study_order_detail_sum_new, "0"));
        }

        String text = buffer.toString();
        SpannableString spanText = new SpannableString(text);

        int hejiStart = text.indexOf("合计");
        spanText.setSpan(new ForegroundColorSpan(getResColor(R.color.color_33)), hejiStart, hejiStart + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        hejiStart = text.indexOf("(");
        int hejiEnd = text.indexOf(")");
        spanText.setSpan(new ForegroundColorSpan(getResColor(R.color.color_33)), hejiStart, hejiEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        int start1 = text.indexOf("￥");
        int end = text.indexOf("(");

        spanText.setSpan(new ForegroundColorSpan(getResColor(R.color.colorAccent)), start1, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        binding.tvAllPrice.setText(spanText);

        // Switches to the single combined total line and hides the separate price, coin and label
        // views.
        binding.tvAllPrice.setVisibility(View.VISIBLE);
        binding.tvPaySumContent.setVisibility(View.GONE);
        binding.tvPayRealPrice.setVisibility(View.GONE);
        binding.tvPayGoldSum.setVisibility(View.GONE);
        binding.tvPayName.setVisibility(View.GONE);
    }

    private void initClick() {
        // Copying does nothing until an order has been created, because the order number comes
        // from mCourseOrderDetailsEntity.
        binding.layoutStudyCourseOrderInfo.tvOrderNumCopy.setOnClickListener(new OnSingleClickListener(view1 -> {
            if (mCourseOrderDetailsEntity == null) {
                return;
            }
            copyData(mCourseOrderDetailsEntity.getOrderSn());
        }, 1000));

        binding.widgetTopBar.setOnBackClickListener(new OnSingleClickListener(view1 -> {
            goBack();
        }, 1000));

        binding.rclCoupon.setOnClickListener(new OnSingleClickListener(view1 -> {
            refreshDataWhenShowSelectCouponDialog();
        }, 1200));

        // Toggling points is ignored when the last price result says points cannot be used.
        // Otherwise the checkbox image flips and the price is recalculated with the new flag.
        binding.rclIntegration.setOnClickListener(new OnSingleClickListener(view -> {
            if (mIsHaveIntegrationButCanNotUse) {
                return;
            }

            mIsCheckIntegration = ! mIsCheckIntegration;

            if (mIsCheckIntegration) {
                binding.ivIntegrationSelected.setImageResource(R.drawable.check_box_on);
            } else {
                binding.ivIntegrationSelected.setImageResource(R.drawable.check_box_off);
            }

            calculatePrice();
        }, 100));

        //是否同意服务协议
        binding.tvAgreement.setOnClickListener(new OnSingleClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", getString(R.string.agree_service_url));
            bundle.putString("title", "服务协议");
            RouteCenter.navigate("/main/webview", bundle);
        },1000));

        binding.cbAgree.setOnClickListener(new OnSingleClickListener(v -> {
            setAgree(!isAgree);
        },1000));

        // Runs inside initView before the free-order branch, so that branch's setAgree(true) is
        // the value that remains.
        setAgree(false);
    }

    /**
     * Always scrolls to the agreement row. The shake is skipped while one is running, because the
     * flag is cleared only in onAnimationEnd.
     */
    private void showTips() {

        binding.nestedScrollview.smoothScrollTo(0, binding.llAgreement.getTop());

        if (mIsShowTermsTipsAnimation) {
            return;
        }

        mIsShowTermsTipsAnimation = true;

        View viewShake = binding.llAgreement;

        Animation shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
        shakeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mIsShowTermsTipsAnimation = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        viewShake.startAnimation(shakeAnimation);
    }

    private Handler mTipShakeHandle = new Handler(Looper.getMainLooper());

    private boolean mIsShowTermsTipsAnimation = false;

    /**
     * Hides the tip view when posted.
     */
    private Runnable mTipShakeMsg = new Runnable() {
        @Override
        public void run() {
            binding.tvTip.setVisibility(View.GONE);
        }
    };

    private static void populateOrderCourses(Context context, List<CourseEntity> courseEntity, RecyclerView recyclerView) {
        OrderCourseEntryAdapter courseEntryAdapter = new OrderCourseEntryAdapter(courseEntity);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(courseEntryAdapter);
    }

    /**
     * Registered once from initView. Together these observers drive order creation, recharge,
     * confirmation and final navigation.
     */
    private void initObserver() {
        //课程订单创建成功
        viewModel.createOrderSuccessNotifier.observe(OrderPrepareActivity.this, courseOrderDetailsEntity -> {
            // The id and entity are stored before branching, because later wallet payment,
            // recharge metadata and result pages read them.
            mCourseOrderId = courseOrderDetailsEntity.getId();
            mCourseOrderDetailsEntity = courseOrderDetailsEntity;

            if (mUserCanPayCourseByCoin) {
                //金币支付，不拉起金币支付弹框
                viewModel.courseOrderWalletPay(mCourseOrderId, extractOrderCourseIds());
                return;
            }

            showCoursePayBottomDialog(courseOrderDetailsEntity, mCoursePrepareOrderDetailsEntity);
        });

        viewModel.createOrderErrorNotifier.observe(OrderPrepareActivity.this, error -> {
        });

        //后台生成套餐或钱包订单成功
        viewModel.walletRechargeOrderSuccess.observe(this, rechargeOrder -> {
            mCheckedCoinOrderId = rechargeOrder.getIdString();
            viewModel.getRechargeMetadata(rechargeOrder.getIdString(), mCourseOrderId, mCheckedCoinOrderPayWay);
        });

        //充值支付凭证信息成功
        viewModel.rechargeMetadataSuccess.observe(this, rechargeMetaData -> {
            if (rechargeMetaData == null) {
                ToastUtil.showCenter("网络不给力，请检查网络连接");
                return;
            }

            // For Alipay, the callback stores its flags for onResume. If handling is needed, it
            // confirms when a recharge id exists. Otherwise code 6001 shows "payment not
            // completed" and opens the order detail page, and any other code is confirmed with the
            // server.
            if (mCheckedCoinOrderPayWay == 2) {
                //支付宝
                if (rechargeMetaData.getAlipay() != null) {
                    String orderStr = rechargeMetaData.getAlipay().getOrderStr();
                    if (!TextUtils.isEmpty(orderStr)) {
                        AliPayTools aliPayTools = new AliPayTools();
                        mBeginAliPay = true;
                        aliPayTools.aliPay(this, orderStr, (needHandleError, errorCode, errorMessage) -> {
                            mBeginAliPayAndNeedHandleError = needHandleError;
                            mBeginAliPayAndNeedHandleErrorCode = errorCode;

                            if (needHandleError) {
                                if (!TextUtils.isEmpty(mCheckedCoinOrderId) && (mCheckedCoinOrderPayWay == 2 || mCheckedCoinOrderPayWay == 1)) {
                                    viewModel.walletRechargeConfirm(mCheckedCoinOrderId, mCheckedCoinOrderPayWay);
                                }

                                return;
                            }

                            if (errorCode != 6001) {
                                viewModel.walletRechargeConfirm(mCheckedCoinOrderId, mCheckedCoinOrderPayWay);
                            } else {
                                //支付取消，跳转订单详情页面
                                ToastUtil.showCenter("支付未完成，请重新发起支付");
                                gotoPaymentWaitPage();
                            }
                        });
                    } else {
                        ToastUtil.showCenter("网络不给力，请检查网络连接");
                    }
                } else {
                    ToastUtil.showCenter("网络不给力，请检查网络连接");
                }

                //微信
            } else if (mCheckedCoinOrderPayWay == 1) {
                if (rechargeMetaData.getWechat() != null) {
                    if (!TextUtils.isEmpty(rechargeMetaData.getWechat().getPrepayid())) {
                        mUserEnterWechatPayStep = true;
                        WechatPayTool wechatPayTool = new WechatPayTool();
                        wechatPayTool.wechatPayApp(OrderPrepareActivity.this, rechargeMetaData.getWechat(), (success, errCode, errorMessage) -> {
                            mUserEnterWechatPayEndUnReceiveMessage = false;

                            if (success) {
                                if (!TextUtils.isEmpty(mCheckedCoinOrderId) && (mCheckedCoinOrderPayWay == 2 || mCheckedCoinOrderPayWay == 1)) {
                                    viewModel.walletRechargeConfirm(mCheckedCoinOrderId, mCheckedCoinOrderPayWay);
                                }

                                return;
                            }

                            if(errCode == 1) {
                                ToastUtil.showCenter("您未安装微信或微信版本过低");
                                return;
                            }

                            if(errCode == 4) {
                                ToastUtil.showCenter("支付未完成，请重新发起支付");
                                gotoPaymentWaitPage();
                            } else {
                                gotoPayResultAc(false);
                            }
                        });
                    } else {
                        ToastUtil.showCenter("网络不给力，请检查网络连接");
                    }
                } else {
                    ToastUtil.showCenter("网络不给力，请检查网络连接");
                }
            }
        });

        //后台校验充值支付结果
        viewModel.walletRechargeConfirmSuccess.observe(this, resultEntity -> {
            if (resultEntity == null) {
                return;
            }

            int orderStatus = resultEntity.getOrderStatus();
            if (orderStatus == 1) {
                gotoPaymentWaitPage();
            } else if (orderStatus == 2) {
                //钱包充值完成后走课程支付流程
                if (!TextUtils.isEmpty(mCourseOrderId)) {
                    viewModel.courseOrderWalletPay(mCourseOrderId, extractOrderCourseIds());
                }
            } else {
                gotoPayResultAc(false);
            }
        });

        // If the WeChat app was entered but never called back, the user goes to the order detail
        // page. Otherwise the failure result is shown.
        viewModel.walletRechargeConfirmFail.observe(this, errorMessage -> {
            if (mUserEnterWechatPayStep && mUserEnterWechatPayEndUnReceiveMessage) {
                //未收到微信支付回调，跳转订单详情页面
                gotoPaymentWaitPage();

                return;
            }

            gotoPayResultAc(false);
        });

        viewModel.courseOrderPaySuccess.observe(this, order -> {
            gotoPayResultAc(true, order);
        });

        viewModel.courseOrderPayFail.observe(this, error -> {
            // This check runs first. For order type 6 or resource-package orders whose message
            // mentions "已存在小店", both dialog buttons open main tab 3 with argument 33.
            if (mCourseOrderDetailsEntity != null
                    && (mCourseOrderDetailsEntity.getOrderType() == 6 || mCourseOrderDetailsEntity.getResourcePackage() != null)
                    &&  (!TextUtils.isEmpty(error.getMsg())) && error.getMsg().contains("已存在小店")) {
                ConfirmDialog.newInstance("温馨提示", error.getMsg(), getString(R.string.confirm_en), getString(R.string.confirm_cn), null, null, new ConfirmDialog.OnYesOrNoClickListener() {
                    @Override
                    public void cancel() {
                        RouterMain.navigateMainScreenForTab(false, 3, 33);
                    }

                    @Override
                    public void confirm() {
                        RouterMain.navigateMainScreenForTab(false, 3, 33);
                    }
                }).show(getSupportFragmentManager(), "YesOrNoDialog");
                return;
            }

            // An already-confirmed order counts as success. Codes 7122 or 7005 with a message show
            // a dialog before the failure page. Business order errors pass their code and message
            // to the failure page, and anything else shows the error and then the generic failure
            // page.
            if (BusinessExceptionCodes.isOrderRepeatConfirmException(error)) {
                //支付成功，接口服务端返回已经确认的原因
                gotoPayResultAc(true);
            } else if (ErrorHandler.isInterestedBusinessError(error, 7122, 7005) &&
                    !TextUtils.isEmpty(error.getMsg())) {
                ConfirmDialog.newInstance("温馨提示", error.getMsg(), getString(R.string.confirm_en), getString(R.string.confirm_cn), null, null, new ConfirmDialog.OnYesOrNoClickListener() {
                    @Override
                    public void cancel() {
                        gotoPayResultAc(false);
                    }

                    @Override
                    public void confirm() {
                        gotoPayResultAc(false);
                    }
                }).show(getSupportFragmentManager(), "YesOrNoDialog");
            } else if (error.isBusinessCodeError() && BusinessExceptionCodes.isOrderException(error) && !TextUtils.isEmpty(error.getMsg())) {
                handlePayResultFailure(error.getCode(), error.getMessage());
            } else {
                ErrorHandler.showErrorMessage(error);
                gotoPayResultAc(false);
            }
        });
    }

    /**
     * Opens the order detail page with action 201, the course list and the order id, which may
     * still be null, and then finishes. The cast needs the list to be an ArrayList at runtime.
     */
    private void gotoPaymentWaitPage() {
        //arg_entity_list  arg_id arg_action
        Bundle bundle = new Bundle();
        if (mCourseEntityList != null) {
            bundle.putSerializable("arg_entity_list", (ArrayList<CourseEntity>) mCourseEntityList);
        }
        bundle.putSerializable("arg_id", mCourseOrderId);
        bundle.putSerializable("arg_action", 201);
        RouteCenter.navigate("/study/order/detail", bundle);
        finish();
    }

    /**
     * Opens the failure result with the server's code and message, then posts course ids on
     * "order_payment_finish" before finishing.
     */
    private void handlePayResultFailure(int errorCode, String errorMessage) {
        Intent intent = CoursesPayResultActivityV2.getLaunchIntentForPaymentFailure(OrderPrepareActivity.this, mCourseOrderId, errorCode, errorMessage);
        startActivity(intent);

        LiveEventBus.get("order_payment_finish").post(extractOrderCourseIds());
        finish();
    }

    /**
     * Success course ids come from the prepared list and not from extractOrderCourses. A failure
     * passes -1 and a null message. Both branches post the finish event and close this screen.
     */
    private void gotoPayResultAc(boolean successPay, OrderDetailEntity orderDetails) {
        Intent intent;
        if (successPay) {
            ArrayList<String> courseIds = new ArrayList<>();

            if (mCourseEntityList != null) {
                for (CourseEntity courseEntity : mCourseEntityList) {
                    courseIds.add(courseEntity.getId());
                }
            }

            intent = CoursesPayResultActivityV2.getLaunchIntentForPaymentSuccess(
                    OrderPrepareActivity.this,
                    mCourseOrderId, orderDetails, courseIds);
        } else {
            intent = CoursesPayResultActivityV2.getLaunchIntentForPaymentFailure(OrderPrepareActivity.this, mCourseOrderId, -1, null);
        }

        startActivity(intent);

        LiveEventBus.get("order_payment_finish").post(extractOrderCourseIds());
        finish();
    }

    private void gotoPayResultAc(boolean successPay) {
        gotoPayResultAc(successPay, null);
    }

    /**
     * 改变UI：余额不足时显示需充值的提示
     *
     * @param walletGoldSum 钱包余额
     */
    private void changeUIForDeficiency(float payGoldSum, float walletGoldSum) {
        String goldDeficiency = BigDecimalUtils.sub(String.valueOf(payGoldSum), String.valueOf(walletGoldSum), 2);
        if (payGoldSum != 0 && payGoldSum > walletGoldSum) {
            //余额不足
            binding.tvWalletTip.setVisibility(View.VISIBLE);
            binding.tvPayNeedRechargeContent.setVisibility(View.VISIBLE);
            binding.guideline.setGuidelinePercent(0.5f);
            binding.tvPay.setText(getString(R.string.study_order_sure_pay));
            String text = getString(R.string.study_order_wallet_need_recharge, goldDeficiency);
            binding.tvPayNeedRechargeContent.setMovementMethod(LinkMovementMethod.getInstance());
            binding.tvPayNeedRechargeContent.setHighlightColor(getContext().getResources().getColor(R.color.textColorHint));
            int start1 = text.indexOf("值");
            int end = text.indexOf("语");

            binding.tvPayNeedRechargeContent.setText(SpanUtil.createClickableSpanText(text, start1 + 1, end, ContextCompat.getColor(this, R.color.like_color), new ViewSpanClickCallback() {
                @Override
                public void onSpanClick(View view, int spanPosition) {
                }
            }));
        } else {
            //余额满足
            binding.tvWalletTip.setVisibility(View.GONE);
            binding.tvPayNeedRechargeContent.setVisibility(View.GONE);
            binding.guideline.setGuidelinePercent(0.65f);
            binding.tvPay.setText(getString(R.string.study_order_pay));
        }
    }

    /**
     * 显示钱包金币不同的ui
     */
    private void changeUIForPayGoldSum(float walletGoldSum) {
        binding.tvWalletSum.setText("");

        String walletText = "0";
        String highLight = "0";
        if (walletGoldSum <= 0) {
            walletText = getContext().getString(R.string.study_order_wallet_sum, "0");
        } else {
            walletText = getContext().getString(R.string.study_order_wallet_sum, String.valueOf(walletGoldSum));
            highLight = "" + walletGoldSum;
        }

        SpannableStringBuilder builder = SpanUtil.createClickableSpanText(walletText, highLight, getContext().getString(R.string.colorFF7385),
                new ViewSpanClickCallback() {

                    @Override
                    public void onSpanClick(View view, int spanPosition) {
                    }
                });
        binding.tvWalletSum.append(builder);
    }

    private void copyData(String code) {
        AppCommonUtils.copyData(getActivity(), code, false);
        ToastUtil.showCenter("已复制订单号");
    }

    /**
     * Back presses are consumed here so they follow the same give-up flow as the top-bar back
     * button.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The first back press shows the give-up dialog, and later ones finish immediately.
     */
    private void goBack() {
        if (!isBeenShowGiveUp) {
            showGiveUpDialog();
        } else {
            finish();
        }
    }

    private void showGiveUpDialog() {
        GiveUpDialog giveUpDialog = new GiveUpDialog();
        // Returning null satisfies the listener's declared return type.
        giveUpDialog.setOnGiveUpListener(() -> {
            isBeenShowGiveUp = true;

            if (mPersuadeCouponEntity != null) {
                showCouponNoticeDialog();
            } else {
                finish();
            }

            return null;
        });
        giveUpDialog.show(getSupportFragmentManager(), "GiveUpDialog");
    }


    //显示优惠劵dialog
    private void showCouponNoticeDialog() {
        CouponDialogHelper.showCouponDialog(getSupportFragmentManager(), mPersuadeCouponEntity);
        if (!mPersuadeCouponEntity.isSuccessMsg()) {
            StatManager.getInstance(Utils.getApp()).trackEvent("RRR-1");
        }
    }

    /**
     * The observer is attached before the request so the response is captured. It is called once,
     * from initView.
     */
    private void getPersuadeCoupon() {
        viewModel.persuadeCouponEvent.observe(this, couponEntity -> mPersuadeCouponEntity = couponEntity);
        viewModel.getPersuadeCoupon();
    }

    /**
     * Old observers are removed first so that repeated taps do not stack handlers. The new
     * observer ignores null, stores the list, shows the dialog and then removes itself.
     */
    private void getAvailableCoupons(float payAmount, String singleCourseId){
        viewModel.availableCoupons.removeObservers(this);
        viewModel.availableCoupons.observe(this, new Observer<List<CouponEntity>>() {
            @Override
            public void onChanged(List<CouponEntity> couponEntities) {
                if(couponEntities == null) {
                    return;
                }

                mCoupons = couponEntities;
                refreshSelectCouponDialogData();
                viewModel.availableCoupons.removeObserver(this);
            }
        });
        viewModel.getAvailableCoupons(payAmount, singleCourseId);
    }

    private void refreshDataWhenShowSelectCouponDialog() {
        getAvailableCouponsEngineV2();
    }

    /**
     * An existing dialog gets the new list and the current selection before it is shown again.
     */
    private void refreshSelectCouponDialogData() {
        if(mSelectCouponDialog != null) {
            mSelectCouponDialog.refreshData(mCoupons, mSelectedCoupon);
        }

        showSelectCouponDialog();
    }

    /**
     * The dialog is created once with the current list and selected id. A selection stores the
     * coupon, or "" for none, recalculates the price and dismisses. Any fragment under the same
     * tag is removed synchronously before showNow, which is called only when the dialog is not
     * visible.
     */
    private void showSelectCouponDialog() {
        if (mSelectCouponDialog == null) {
            mSelectCouponDialog = new SelectCouponDialog(mCoupons, mSelectedCouponId);
            mSelectCouponDialog.setOnSelectedListener(selectedCoupon -> {
                mSelectedCoupon = selectedCoupon;
                mSelectedCouponId = mSelectedCoupon != null ? mSelectedCoupon.getCouponId(): "";
                calculatePrice();
                mSelectCouponDialog.dismissAllowingStateLoss();
                return null;
            });
        }

        Fragment fragment = getSupportFragmentManager().findFragmentByTag("SelectCouponDialog");
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commitNowAllowingStateLoss();
        }

        //防止dialog closing 状态下再次打开
        if (mSelectCouponDialog != null && !mSelectCouponDialog.isVisible()) {
            mSelectCouponDialog.showNow(getSupportFragmentManager(), "SelectCouponDialog");
        }
    }

    /**
     * A course id is passed only for exactly one course, and null otherwise. The amount is the
     * payable price, or 0 if it cannot be parsed.
     */
    private void getAvailableCouponsEngineV2() {
        if (mCourseEntityList != null && mCoursePrepareOrderDetailsEntity != null) {

            String singleCourseId = null;
            if (mCourseEntityList.size() == 1) {
                singleCourseId = mCourseEntityList.get(0).getId();
            }

            String priceStr = mCoursePrepareOrderDetailsEntity.getPricePayable();
            float price = getFloatByString(priceStr);
            getAvailableCoupons(price, singleCourseId);
        }
    }

    /**
     * The id wins over the coupon object. An injected "c1" is returned before the dialog is ever
     * opened, and a cleared selection returns "". Null comes back only when both are null.
     */
    private String getCheckedCouponId() {
        if (mSelectedCoupon == null && mSelectedCouponId == null) {
            return null;
        }

        if (mSelectedCouponId == null) {
            return mSelectedCoupon.getCouponId();
        }

        return mSelectedCouponId;
    }

    /**
     * Each call sends a request. The first call also registers the shared result observer.
     */
    private void calculatePrice() {
        if (mFirstNeedCalIntegrationButNotChangePayUi) {

            String bestCouponId = getCheckedCouponId();

            if (bestCouponId == null) {
                viewModel.calculateOrderPrice("", mCoursePrepareOrderDetailsEntity.getPrepareId(),mFirstNeedCalIntegrationButNotChangePayUi ? 1: 0);
            } else {
                viewModel.calculateOrderPrice(bestCouponId, mCoursePrepareOrderDetailsEntity.getPrepareId(),mFirstNeedCalIntegrationButNotChangePayUi ? 1: 0);
                mFirstNeedCalIntegrationButNotChangePayUi = false;
            }

        } else {
            String bestCouponId = getCheckedCouponId();
            if (bestCouponId == null) {
                viewModel.calculateOrderPrice("", mCoursePrepareOrderDetailsEntity.getPrepareId(),mIsCheckIntegration ? 1: 0);
            } else {
                viewModel.calculateOrderPrice(bestCouponId, mCoursePrepareOrderDetailsEntity.getPrepareId(),mIsCheckIntegration ? 1: 0);
            }
        }

        if (mCourseOrderCalObserved) {
            return;
        }
        mCourseOrderCalObserved = true;
        viewModel.courseOrderCalSuccess.observe(this, calculatePriceEntity -> {
            // Points are unusable when either discount is zero or less. For example, a price
            // discount of 2.0 with a coin discount of 0 marks them unusable.
            if (calculatePriceEntity != null && calculatePriceEntity.getIntegralDiscount() != null) {
                float integration = calculatePriceEntity.getIntegralDiscount().getPriceDiscount();
                float integrationGold = calculatePriceEntity.getIntegralDiscount().getCoinDiscount();

                //是否能使用积分抵扣
                mIsHaveIntegrationButCanNotUse = (integration <= 0 || integrationGold <= 0);
            }

            // Results normally overwrite coin, discount and paid price on the prepare entity and
            // re-render. In the skip mode, the flag is only cleared.
            if (calculatePriceEntity != null && mCoursePrepareOrderDetailsEntity != null) {
                if (!mFirstNeedCalIntegrationButNotChangePayUi) {
                    mCoursePrepareOrderDetailsEntity.setCoin(calculatePriceEntity.getCoin());
                    mCoursePrepareOrderDetailsEntity.setPriceDiscount(calculatePriceEntity.getPriceDiscount());
                    mCoursePrepareOrderDetailsEntity.setPricePaid(calculatePriceEntity.getPricePaid());
                    showPrepareOrderUi(true);
                } else {
                    mFirstNeedCalIntegrationButNotChangePayUi = false;
                }

                changeUiForIntegralDiscount(calculatePriceEntity.getIntegralDiscount());
            }

            // The challenge tooltip shows only for a positive amount and is hidden for null
            // results.
            if(calculatePriceEntity != null && calculatePriceEntity.getChallengeAmount() > 0) {
                binding.goldTooltipView.setChallengeGold(calculatePriceEntity.getChallengeAmount());
                binding.goldTooltipView.setVisibility(View.VISIBLE);
            } else {
                binding.goldTooltipView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Point totals are truncated to int for display. In the fixed text, span 7–8 colours the
     * second "0". The other span runs from after "抵" to "元" of the resource text.
     */
    private void changeUiForIntegralDiscount(IntegralDiscountEntity integral) {
        if (integral == null)
            return;

        binding.tvIntegrationContent.setText(getString(R.string.study_integration_all, String.valueOf((int) integral.getIntegralAmount())));

        if (mIsHaveIntegrationButCanNotUse) {
            binding.tvIntegrationTip.setText(SpanUtil.createForegroundColorSpanText("可用0积分抵扣0元", ContextCompat.getColor(this, R.color.colorAccent), 7, 8));
        } else {

            String text = getString(R.string.study_integration_tip, String.valueOf((int) integral.getIntegral()), String.valueOf(integral.getPriceDiscount()));
            binding.tvIntegrationTip.setMovementMethod(LinkMovementMethod.getInstance());
            binding.tvIntegrationTip.setHighlightColor(getContext().getResources().getColor(R.color.trasparent));
            int start1 = text.indexOf("抵");
            int end = text.indexOf("元");

            binding.tvIntegrationTip.setText(SpanUtil.createClickableSpanText(text, start1 + 1, end, ContextCompat.getColor(this, R.color.colorAccent), new ViewSpanClickCallback() {
                @Override
                public void onSpanClick(View view, int spanPosition) {
                }
            }));
        }
    }

    /**
     * Returns 0 for null, empty or unparsable text. For example, "12.5" gives 12.5 and "abc" gives
     * 0.
     */
    private float getFloatByString(String priceStr) {
        if(TextUtils.isEmpty(priceStr)) return 0;

        float payPrice = 0;
        try {
            payPrice = Float.parseFloat(priceStr);
        } catch (NumberFormatException ignored) {}
        return payPrice;
    }

    /**
     * 显示或隐藏优惠券和积分入口
     *
     * @param show true => 显示；false => 隐藏
     */
    private void showOrHideUiWhenCourseIsOpen(boolean show) {
        binding.rclCoupon.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.rclIntegration.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 显示充值弹框，取消时跳转订单详情页面
     */
    private void showCoursePayBottomDialog(OrderDetailEntity courseOrderDetailsEntity, OrderPrepareEntity coursePrepareOrderDetailsEntity) {
        if (courseOrderDetailsEntity == null) {
            return;
        }

        if (coursePrepareOrderDetailsEntity != null) {
            String coinStr = coursePrepareOrderDetailsEntity.getCoin();
            float goldNeedPay = getFloatByString(coinStr);
            WalletSimpleEntity walletSimpleEntity = coursePrepareOrderDetailsEntity.getWallet();
            float walletGoldSum = walletSimpleEntity == null ? 0: walletSimpleEntity.getCoin();
            PackageResourceRechargeDialog bottomDialog = new PackageResourceRechargeDialog(this, coinStr, String.valueOf(walletGoldSum));
            bottomDialog.setCallback(new PackageResourceRechargeDialog.OnRechargeCallback() {
                @Override
                public void onRechargeClick(String rechargeAmount) {
                    bottomDialog.dismiss();
                    if (!TextUtils.isEmpty(rechargeAmount)) {
                        mRechargeAmount = rechargeAmount;
                        showPaymentPicker();
                    }
                }
            });

            bottomDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    gotoPaymentWaitPage();
                }
            });

            bottomDialog.show();
        }
    }

    /**
     * Set by the recharge dialog. Both the picker callback and postRechargeOrder read it.
     */
    private String mRechargeAmount;

    /**
     * A tap with no amount is ignored. Pay types 1 and 2 dismiss the picker and start a recharge,
     * and other types leave it open. Cancelling opens the order detail page.
     */
    private void showPaymentPicker() {
        PaymentPickerPopupFragment popupFragment = PaymentPickerPopupFragment.newInstance();
        popupFragment.showNow(getSupportFragmentManager(), PaymentPickerPopupFragment.class.getSimpleName());

        popupFragment.setCallback(new PaymentPickerPopupFragment.Callback() {
            @Override
            public void onPaymentClick(int payType) {
                if (TextUtils.isEmpty(mRechargeAmount)) {
                    return;
                }

                popupFragment.dismissAllowingStateLoss();

                if (payType == 1) {
                    postRechargeOrder(1);
                } else if (payType == 2) {
                    postRechargeOrder(2);
                }
            }

            @Override
            public void onCancel() {
                gotoPaymentWaitPage();
            }
        });
    }

    /**
     * The pay way is stored before the request, because the recharge-order and metadata observers
     * read it. The value 16 is passed through unchanged.
     */
    private void postRechargeOrder(int rechargePayWay) {
        mCheckedCoinOrderPayWay = rechargePayWay;
        viewModel.postRechargeOrderArbitrary(rechargePayWay, mRechargeAmount, 16);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The user returned from WeChat without a callback, so the result is checked with the
        // server.
        if (mUserEnterWechatPayStep && mUserEnterWechatPayEndUnReceiveMessage) {
            viewModel.walletRechargeConfirm(mCheckedCoinOrderId, mCheckedCoinOrderPayWay);
        }

        // onStop or the Alipay callback sets this flag. The code stays at 100010 until a callback
        // arrives, and then 6001 opens the order detail page while other codes are confirmed with
        // the server.
        if (mBeginAliPay && mBeginAliPayAndNeedHandleError) {
            switch (mBeginAliPayAndNeedHandleErrorCode) {
                case 100010:
                    //初始值，不处理
                    break;
                case 6001:
                    ToastUtil.showCenter("支付未完成，请重新发起支付");
                    gotoPaymentWaitPage();
                    break;
                default:
                    viewModel.walletRechargeConfirm(mCheckedCoinOrderId, mCheckedCoinOrderPayWay);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Leaving the screen during an Alipay payment marks the result as needing handling when
        // the user comes back.
        if (mBeginAliPay) {
            mBeginAliPayAndNeedHandleError = true;
        }
    }

    /**
     * Shows the popup once, one second later, anchored to the pay button, and only if the UI is
     * still active by then.
     */
    private void showEarnPopupHint() {
        if (isEarnPopupHintShown) {
            return;
        }
        isEarnPopupHintShown = true;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isUiActive(false)) {
                    return;
                }
                TextView payView = binding.tvPay;
                View popupView = getLayoutInflater().inflate(R.layout.study_earn_popup, null);
                SmartPopupWindow.Builder.build(OrderPrepareActivity.this, popupView).createPopupWindow()
                        .showAtAnchorView(payView, 1, 4);
            }
        }, 1000);
    }
}
