/*
 * Runs the checkout page for one or more courses or a membership card. It shows the prepared order
 * and asks the server to recalculate the price whenever the coupon, points or card choice changes,
 * then creates the order and pays it. Payment first uses the coin wallet. When the balance is too
 * low, a picker creates a recharge order, hands it to Alipay or WeChat, confirms the recharge with
 * the server and then pays the course order from the wallet. Each step is a CourseOrderViewModel
 * LiveData event, so fields (selected coupon, order id, recharge order id, pay way, progress
 * flags) carry state between callbacks, and onResume/onStop use them to re-query a recharge when
 * no callback from the payment app has arrived.
 */
package com.bralatec.module_study.activity.order;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.bralatec.lib_base.base.BaseActivity;
import com.bralatec.lib_base.base.UserManager;
import com.bralatec.lib_base.bean.member.VipCardEntity;
import com.bralatec.lib_base.bean.payment.CouponEntity;
import com.bralatec.lib_base.bean.study.CourseEntity;
import com.bralatec.lib_base.bean.study.IntegralDiscountEntity;
import com.bralatec.lib_base.bean.study.OrderDetailEntity;
import com.bralatec.lib_base.bean.study.OrderPrepareEntity;
import com.bralatec.lib_base.bean.study.SimpleCourseOrderCalEntity;
import com.bralatec.lib_base.bean.study.WalletSimpleEntity;
import com.bralatec.lib_base.bean.user.UserProfileWrapperEntity;
import com.bralatec.lib_base.constant.CommonBusinessConstants;
import com.bralatec.lib_base.helper.UserProfileUtils;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.net.error.BusinessExceptionCodes;
import com.bralatec.lib_base.net.error.ErrorHandler;
import com.bralatec.lib_base.route.RouteCenter;
import com.bralatec.lib_base.util.AntiShakeHelper;
import com.bralatec.lib_base.util.OnSingleClickListener;
import com.bralatec.lib_base.util.StatusBarUtil;
import com.bralatec.lib_base.util.ToastUtil;
import com.bralatec.lib_common.common.CouponDialogHelper;
import com.bralatec.lib_common.dialog.ConfirmDialog;
import com.bralatec.lib_common.payment.alipay.AliPayTools;
import com.bralatec.lib_common.payment.wechat.WechatPayTool;
import com.bralatec.lib_common.router.RouterMain;
import com.bralatec.lib_common.router.RouterStudy;
import com.bralatec.lib_common.stat.mgr.StatManager;
import com.bralatec.lib_common.ui.PaymentPickerPopupFragment;
import com.bralatec.lib_common.ui.PaymentPickerPopupFragmentV2;
import com.bralatec.lib_common.utils.CouponHelper;
import com.bralatec.lib_common.utils.DecimalFormatUtilsKt;
import com.bralatec.lib_common.utils.SpanUtil;
import com.bralatec.lib_common.widget.ChallengeGoldCountDownLayout;
import com.bralatec.module_study.R;
import com.bralatec.module_study.adapter.OrderPrepareCourseAdapter;
import com.bralatec.module_study.adapter.VipCardAdapter;
import com.bralatec.module_study.databinding.StudyActivityOrderPrepareBinding;
import com.bralatec.module_study.databinding.StudyLayoutOrderPrepareHeaderBinding;
import com.bralatec.module_study.dialog.GiveUpDialog;
import com.bralatec.module_study.dialog.SelectCouponDialog;
import com.bralatec.module_study.helper.PackageResourceRechargeDialog;
import com.bralatec.module_study.vm.CourseOrderViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 订单准备页
 */
public class OrderPrepareActivityV2 extends BaseActivity<StudyActivityOrderPrepareBinding, CourseOrderViewModel> {

    private static final String TAG = "OrderPrepareActivityV2";

    /**
     * Prepared order holding prepare id, prices, payable coin and wallet; after each price
     * recalculation the observer in calculatePrice writes coin, discount and paid amount back into
     * it, and createOrderSuccessNotifier reads its wallet balance.
     */
    OrderPrepareEntity mCoursePrepareOrderDetailsEntity;
    /**
     * Courses of the prepared order, copied from mCoursePrepareOrderDetailsEntity in initUi; null
     * when that entity is absent, in which case showPrepareOrderUi, coupon loading and order
     * creation all do nothing.
     */
    List<CourseEntity> mCourseEntityList;
    private OrderPrepareCourseAdapter mAdapter;
    private VipCardAdapter mVipCardAdapter;

    // 优惠券
    private List<CouponEntity> mCoupons;
    /**
     * The chosen coupon object; may be null while mSelectedCouponId is already set (initial id
     * before the coupon list arrives), which is why getCheckedCouponId consults both.
     */
    private CouponEntity mSelectedCoupon;
    /**
     * Coupon id sent to the server; starts as mInitialCouponId, becomes "" when the user clears
     * the coupon in the dialog, so it can be non-null while mSelectedCoupon is null.
     */
    private String mSelectedCouponId;
    /**
     * Created lazily on first open and reused; later opens only push fresh data into it through
     * refreshData.
     */
    private SelectCouponDialog mSelectCouponDialog;
    /**
     * Challenge gold from the last price calculation or the selected membership card; passed to
     * PaymentPickerPopupFragmentV2 with the remaining countdown.
     */
    private float challengeAmount;
    /**
     * Remaining time reported by the countdown widget on every tick, handed to the payment picker
     * so it can show the same countdown.
     */
    private long countDownTime;

    /**
     * Header inflated into the course RecyclerView in initCourse; it holds the slogan and
     * membership card views, so nothing may touch it before initCourse runs.
     */
    private StudyLayoutOrderPrepareHeaderBinding headerViewBinding;

    /**
     * Id of the created order; null until createOrderSuccessNotifier fires, and passed to the
     * result, wait page and wallet payment.
     */
    String mCourseOrderId = null;

    /**
     * Coupon id given to the page on launch; copied into mSelectedCouponId in initView and matched
     * against the loaded coupon list.
     */
    String mInitialCouponId;

    @Deprecated
    boolean mIsFreeCourseOrder;

    /**
     * Order source; a value of 4 makes the order a pure points exchange (see isExchangeIntegral),
     * and it is forwarded to order creation, price calculation and the member equity page.
     */
    int sourceAction;

    /**
     * 保存的用户选择的微语币充值单号（待支付） 用来用户返回APP时主动结束订单
     */
    private String mCheckedCoinOrderId = "";
    /**
     * 保存的用户选择的微语币充值微信支付方式 用来用户返回APP时主动结束订单
     */
    private int mCheckedCoinOrderPayWay = -1;
    /**
     * 用户是否进入微信支付状态
     */
    private boolean mUserEnterWechatPayStep = false;
    /**
     * 是否用户在微信支付状态没有收到微信的反馈 发起主动查询
     */
    private boolean mUserEnterWechatPayEndUnReceiveMessage = true;


    /**
     * Recharge amount chosen in a picker or recharge dialog; postRechargeOrder sends it, and the
     * pickers refuse to continue while it is empty.
     */
    private String mRechargeAmount;

    /**
     * Set once the user confirms the give-up dialog, after which back finishes the page without
     * asking again.
     */
    private boolean isBeenShowGiveUp = false;

    //是否发起了支付宝支付
    private boolean mBeginAliPay = false;
    private boolean mBeginAliPayAndNeedHandleError = false;
    /**
     * Starts at 100010, which onResume treats as "no result yet" and ignores; the Alipay callback
     * overwrites it with the real result code.
     */
    private int mBeginAliPayAndNeedHandleErrorCode = 100010;

    /**
     * Coupon returned by getPersuadeCoupon; when present, giving up shows it instead of closing
     * immediately.
     */
    private CouponEntity mPersuadeCouponEntity;

    /**
     * While true, calculatePrice always requests points usage and the result observer only clears
     * the flag instead of copying prices into the prepare entity.
     */
    private boolean mFirstNeedCalIntegrationButNotChangePayUi = false;
    /**
     * Guards the single registration of the price-result observer in calculatePrice, which is
     * called many times.
     */
    private boolean mCourseOrderCalObserved = false;
    private boolean mIsCheckIntegration = false;
    /**
     * True when the server reports no usable point discount or a membership card is chosen; the
     * points checkbox click is then ignored.
     */
    private boolean mIsHaveIntegrationButCanNotUse = false;
    private boolean isAgree = false; // userAgreement checked or not
    private boolean mIsShowTermsTipsAnimation = false;
    /**
     * Whether the price detail panel is slid up; toggled only through showDetailed and
     * hideDetailed.
     */
    private boolean mDetailedShown = false;
    /**
     * Set when the challenge countdown ends; afterwards new price results and card choices no
     * longer bring the countdown widget back.
     */
    private boolean mCountDownFinish = false;

    private boolean isVipCardOrder = false; // 来源于会员卡的订单

    /**
     * The order returned by the server on creation; once set, its course list replaces
     * mCourseEntityList in extractOrderCourses and its type decides the resource package error
     * handling.
     */
    private OrderDetailEntity mCourseOrderDetailsEntity;

    @Override
    public int layoutId() {
        return R.layout.study_activity_order_prepare;
    }

    /**
     * Setup order matters: initCourse creates mAdapter and the header binding used by initUi and
     * initVipCard, initVipCard must exist before calculatePrice reads the card selection, and
     * initObserver must register before loadVipCard requests data.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        BarUtils.transparentStatusBar(this);
        StatusBarUtil.setStatusBarTextColor(getWindow(), false);

        ARouter.getInstance().inject(this);

        mSelectedCouponId = mInitialCouponId;

        binding.widgetTopBar.getCenterTitleView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        initCourse();
        initUi();

        initListener();
        initObserver();

        initVipCard();

        //纯积分兑换 或者课程价格小于等于200时，不加载会员卡信息，隐藏会员卡
        if (!isExchangeIntegral() && extractCourseTotalPrice() > 200) {
            loadVipCard();
        } else {
            headerViewBinding.llCard.setVisibility(View.GONE);
        }

        // Registers the persuade coupon observer and requests it early so it is ready if the user
        // backs out.
        getPersuadeCoupon();

        // Loads usable coupons; the one-shot observer then picks the initial or first coupon and
        // triggers another calculation.
        getAvailableCouponsEngineV2();

        // Points usage starts checked, so the first calculation already asks the server to apply
        // points.
        setCheckIntegration(true);
        calculatePrice();
    }

    /**
     * Hides the package discount row, fills the course list and shows the source slogan only when
     * CommonBusinessConstants returns a non-empty one for sourceAction.
     */
    private void initUi() {
        binding.layoutOrderDetailed.flPackagePreferential.setVisibility(View.GONE);

        if (null != mCoursePrepareOrderDetailsEntity) {
            mCourseEntityList = mCoursePrepareOrderDetailsEntity.getCourses();
        }

        showPrepareOrderUi();

        String sourceSlogan = CommonBusinessConstants.extractSloganForOrderSource(sourceAction);
        if (TextUtils.isEmpty(sourceSlogan)) {
            headerViewBinding.clSlogan.setVisibility(View.GONE);
        } else {
            headerViewBinding.clSlogan.setVisibility(View.VISIBLE);
            headerViewBinding.tvSlogan.setText(sourceSlogan);
        }
    }

    /**
     * Three-column grid of membership cards; tapping a card toggles it as the payment target,
     * while tapping its cover or an unselectable card opens the member equity page, both guarded
     * by AntiShakeHelper against double taps.
     */
    private void initVipCard() {
        headerViewBinding.rvVipCard.setLayoutManager(new GridLayoutManager(this, 3));
        mVipCardAdapter = new VipCardAdapter();
        //点击去看看
        mVipCardAdapter.addChildClickViewIds(R.id.ivCover);
        mVipCardAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
                    int position) {
                if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                    return;
                }
                if (view.getId() == R.id.ivCover) {
                    //跳转到会员权益页面
                    RouterStudy.navigateMemberEquityPage(sourceAction);
                }
            }
        });
        mVipCardAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
                    int position) {
                // Cards whose getSelected() is true can be chosen: tapping the current choice
                // clears it, tapping another switches to it, and changeUiForVipCard then swaps the
                // whole price display between card and course pricing.
                VipCardEntity VipCardEntity = mVipCardAdapter.getItem(position);
                if (VipCardEntity.getSelected()) {
                    //切换选择
                    if (mVipCardAdapter.getSelectEntity() != VipCardEntity) {
                        mVipCardAdapter.setSelectEntity(VipCardEntity);
                    } else {
                        mVipCardAdapter.setSelectEntity(null);
                    }
                    changeUiForVipCard();
                } else {
                    //跳转到会员权益页面
                    if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                        return;
                    }
                    RouterStudy.navigateMemberEquityPage(sourceAction);

                }
            }
        });
        headerViewBinding.rvVipCard.setAdapter(mVipCardAdapter);
    }

    /**
     * Decides whether the coupon and points rows appear: more than one course shows them, a single
     * course shows them only when it is not open, and a null or empty list leaves the UI and
     * adapter untouched.
     */
    private void showPrepareOrderUi() {
        if (null != mCourseEntityList && mCourseEntityList.size() != 0) {
            //课程个数大于1个或者关闭了才显示优惠项
            boolean openOrClose = false;
            if (mCourseEntityList.size() > 1) {
                openOrClose = true;
            } else if (mCourseEntityList.size() == 1) {
                openOrClose = !mCourseEntityList.get(0).isOpen();
            }
            showOrHideUiWhenCourseIsOpen(openOrClose);
            mAdapter.setList(mCourseEntityList);
        }
    }

    /**
     * Sums course prices from extractOrderCourses; a null list yields 0, which keeps the card row
     * hidden.
     */
    private float extractCourseTotalPrice() {
        List<CourseEntity> extractOrderCourses = extractOrderCourses();
        if (null == extractOrderCourses) {
            return 0f;
        }

        float coursePrice = 0;
        for (CourseEntity courseEntity : extractOrderCourses) {
            coursePrice += courseEntity.getPrice();
        }

        return coursePrice;
    }

    /**
     * Pay button flow: visitors are sent to login, unaccepted terms trigger the shake hint, and
     * otherwise a selected membership card creates a card order while no card creates a course
     * order.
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

        if (mVipCardAdapter.getSelectEntity() != null) {
            createVipCardOrderAndPay(mVipCardAdapter.getSelectEntity().id);
        } else {
            createCourseOrderAndPay();
        }

    }

    /**
     * Requires both the course list and the prepared order; without them the tap does nothing. A
     * single course sends its id, several courses send "" and rely on the prepare id, and a
     * missing coupon is sent as "".
     */
    private void createCourseOrderAndPay() {
        if (null != mCourseEntityList && null != mCoursePrepareOrderDetailsEntity) {

            boolean isExchangeIntegral = isExchangeIntegral();
            // 是否使用积分支付
            int useIntegration = 0;
            // Points are always requested for a points exchange order, otherwise only when the
            // user left the points box checked.
            if (isExchangeIntegral || mIsCheckIntegration) {  // 纯积分单
                useIntegration = 1;
            }
            String checkedCouponId = getCheckedCouponId();

            if (mCourseEntityList.size() == 1) { // 单课程
                if (null != checkedCouponId) {
                    viewModel.createCourseOrder(mCourseEntityList.get(0).getId(), checkedCouponId,
                            mCoursePrepareOrderDetailsEntity.getPrepareId(), sourceAction, useIntegration,
                            isExchangeIntegral);
                } else {
                    viewModel.createCourseOrder(mCourseEntityList.get(0).getId(), "",
                            mCoursePrepareOrderDetailsEntity.getPrepareId(), sourceAction, useIntegration,
                            isExchangeIntegral);
                }
            } else { // 多课程
                if (null != checkedCouponId) {
                    viewModel.createCourseOrder("", checkedCouponId, mCoursePrepareOrderDetailsEntity.getPrepareId(),
                            sourceAction, useIntegration, isExchangeIntegral);
                } else {
                    viewModel.createCourseOrder("", "", mCoursePrepareOrderDetailsEntity.getPrepareId(),
                            sourceAction, useIntegration, isExchangeIntegral);
                }
            }
        }
    }

    /**
     * Card orders carry the course ids too, taken from extractOrderCourseIds, so the card purchase
     * is linked to the courses on this page.
     */
    private void createVipCardOrderAndPay(String id) {
        viewModel.createVipCardOrder(id, sourceAction, extractOrderCourseIds());
    }

    /**
     * Wires every control on the page; the numbers passed to OnSingleClickListener are the
     * debounce windows, with the pay button using the longest one.
     */
    private void initListener() {
        binding.widgetTopBar.setOnBackClickListener(new OnSingleClickListener(view -> {
            goBack();
        }, 1000));

        // 优惠券
        binding.layoutOrderDetailed.llCouponValue.setOnClickListener(new OnSingleClickListener(view -> {
            refreshSelectCouponDialogData();
        }, 1200));
        binding.layoutOrderDetailed.llMaxCouponValue.setOnClickListener(new OnSingleClickListener(view -> {
            refreshSelectCouponDialogData();
        }, 1200));

        //使用积分抵扣
        binding.layoutOrderDetailed.ivIntegrationSelect.setOnClickListener(new OnSingleClickListener(view -> {
            // When points cannot be used the box stays unchecked, and no recalculation is sent.
            if (mIsHaveIntegrationButCanNotUse) {
                return;
            }
            setCheckIntegration(!mIsCheckIntegration);
            calculatePrice();
        }, 100));

        binding.tvAgreement.setOnClickListener(new OnSingleClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", getString(R.string.agree_service_url));
            bundle.putString("title", "服务协议");
            RouteCenter.navigate("/main/webview", bundle);
        }, 1000));

        binding.cbAgree.setOnClickListener(new OnSingleClickListener(view -> {
            setAgree(!isAgree);
        }, 1000));

        // Terms start unaccepted on every launch, so handleOnPay shows the hint until the user
        // taps the box.
        setAgree(false);

        binding.btnPay.setOnClickListener(new OnSingleClickListener(view -> {
            handleOnPay();
        }, 1500));

        // The detail button toggles the panel based on mDetailedShown rather than on the view
        // state.
        binding.bntDetailed.setOnClickListener(view -> {
            if (mDetailedShown) {
                hideDetailed();
            } else {
                showDetailed();
            }
        });

        binding.shade.setOnClickListener(view -> {
            if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                return;
            }
            hideDetailed();
        });

        //防止点击事件向下分发
        binding.layoutOrderDetailed.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        binding.layoutOrderDetailed.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                    return;
                }
                hideDetailed();
            }
        });

        // The countdown listener stores each remaining time for the payment picker and, on
        // completion, hides the widget and sets mCountDownFinish so later price results leave it
        // hidden.
        binding.challengeGoldCountDownLayout.setOnCountDownListener(
                new ChallengeGoldCountDownLayout.OnCountDownListener() {
                    @Override
                    public void onCountDown(long time) {
                        countDownTime = time;
                    }

                    @Override
                    public void onComplete() {
                        mCountDownFinish = true;
                        binding.challengeGoldCountDownLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onCancel() {

                    }
                });

        mCountDownFinish = false;
        // The countdown starts on page open with 3 * 60 * 1000, i.e. 180000; calculatePrice
        // decides later whether it is visible.
        binding.challengeGoldCountDownLayout.start(3 * 60 * 1000L);
    }

    /**
     * Slides the detail panel up by its own height from wherever it currently is, so a toggle
     * mid-animation continues smoothly; the shade is shown first to catch outside taps.
     */
    private void showDetailed() {
        mDetailedShown = true;
        binding.shade.setVisibility(View.VISIBLE);
        binding.ivDetailedArrow.setRotation(90);
        View root = binding.layoutOrderDetailed.getRoot();
        ObjectAnimator animator = ObjectAnimator.ofFloat(root, "translationY",
                new float[]{root.getTranslationY(), -root.getHeight()});
        animator.setDuration(100);
        animator.start();
    }

    /**
     * Slides the panel back to 0 and hides the shade only after the animation ends, so the shade
     * keeps blocking taps during the 100 ms slide.
     */
    private void hideDetailed() {
        mDetailedShown = false;
        binding.ivDetailedArrow.setRotation(270);
        View root = binding.layoutOrderDetailed.getRoot();
        ObjectAnimator animator = ObjectAnimator.ofFloat(root, "translationY", new float[]{root.getTranslationY(), 0});
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                binding.shade.setVisibility(View.GONE);
            }
        });
        animator.setDuration(100);
        animator.start();
    }

    /**
     * Stores the terms choice and swaps the checkbox image; isAgree is what handleOnPay checks.
     */
    private void setAgree(boolean agree) {
        isAgree = agree;
        if (!agree) {
            binding.cbAgree.setImageResource(R.drawable.icon_nochecked);
        } else {
            binding.cbAgree.setImageResource(R.drawable.icon_check);
        }
    }

    /**
     * mIsShowTermsTipsAnimation blocks a second shake while one runs and is cleared in
     * onAnimationEnd; the detail panel is also collapsed if open.
     */
    private void showTips() {
        if (mIsShowTermsTipsAnimation) {
            return;
        }

        mIsShowTermsTipsAnimation = true;

        View view = binding.llAgreement;
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.shake);
        animation.setAnimationListener(new Animation.AnimationListener() {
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
        view.startAnimation(animation);

        if (mDetailedShown) {
            hideDetailed();
        }
    }

    /**
     * Creates the course adapter and inflates the header with rvCourse as parent but not attached,
     * then lets the adapter add it as header view.
     */
    private void initCourse() {
        mAdapter = new OrderPrepareCourseAdapter();

        binding.rvCourse.setLayoutManager(new LinearLayoutManager(this));
        binding.rvCourse.setAdapter(mAdapter);

        headerViewBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.study_layout_order_prepare_header,
                binding.rvCourse, false);

        mAdapter.addHeaderView(headerViewBinding.getRoot());
    }

    /**
     * Registers all order and payment observers; they stay active for the activity lifecycle and
     * drive the create, recharge, confirm and pay chain.
     */
    private void initObserver() {
        viewModel.createOrderSuccessNotifier.observe(this, courseOrderDetailsEntity -> {
            // Stores the order id, marks order type 7 as a card order for the later user refresh,
            // and keeps the whole order for extractOrderCourses.
            mCourseOrderId = courseOrderDetailsEntity.getId();
            isVipCardOrder = courseOrderDetailsEntity.getOrderType() == 7;
            mCourseOrderDetailsEntity = courseOrderDetailsEntity;

            String coin = courseOrderDetailsEntity.getCoin();
            // Compares needed coin with wallet coin: needed "30" with 50 in the wallet pays from
            // the wallet; needed "80" with 50 opens the picker with "80" and "50.0". An unparsable
            // coin string counts as 0 and goes to wallet payment.
            float neededCoinAmount = getFloatByString(coin);
            WalletSimpleEntity wallet = mCoursePrepareOrderDetailsEntity.getWallet();
            float surplusCoinAmount = null == wallet ? 0.0f : wallet.getCoin();
            if (neededCoinAmount <= surplusCoinAmount) {
                // Points exchange orders pass the extra argument 11 to wallet payment; other
                // orders use the default call.
                if (isExchangeIntegral()) {
                    viewModel.courseOrderWalletPay(mCourseOrderId, extractOrderCourseIds(), 11);
                } else {
                    viewModel.courseOrderWalletPay(mCourseOrderId, extractOrderCourseIds());
                }
            } else {
                showPaymentPickerV2(coin, String.valueOf(surplusCoinAmount));
            }
        });


        viewModel.createOrderErrorNotifier.observe(this, error -> {
        });

        // Remembers the recharge order id for later confirmation, then requests the payment
        // parameters for the pay way chosen in postRechargeOrder.
        viewModel.walletRechargeOrderSuccess.observe(this, orderDetailEntity -> {
            mCheckedCoinOrderId = orderDetailEntity.getIdString();
            viewModel.getRechargeMetadata(orderDetailEntity.getIdString(), mCourseOrderId, mCheckedCoinOrderPayWay);
        });

        // Routes the payment parameters by the chosen pay way, 2 to Alipay and 1 to WeChat; a null
        // response or missing order string or prepay id shows the network toast and stops.
        viewModel.rechargeMetadataSuccess.observe(this, payRespEntity -> {
            if (null == payRespEntity) {
                ToastUtil.showCenter("网络不给力，请检查网络连接");
                return;
            }
            if (mCheckedCoinOrderPayWay == 2) {
                if (null != payRespEntity.getAlipay()) {
                    String orderStr = payRespEntity.getAlipay().getOrderStr();
                    if (!TextUtils.isEmpty(orderStr)) {
                        AliPayTools aliPayTools = new AliPayTools();
                        // mBeginAliPay is set before launching so onStop can mark that the page
                        // left for Alipay.
                        mBeginAliPay = true;
                        aliPayTools.aliPay(OrderPrepareActivityV2.this, orderStr, (needHandleError, errCode, resultInfo) -> {
                            mBeginAliPayAndNeedHandleError = needHandleError;
                            mBeginAliPayAndNeedHandleErrorCode = errCode;
                            // The recorded flag and code let onResume repeat this handling if the
                            // page comes back without this callback. With needHandleError the
                            // recharge is confirmed only when a recharge id exists and the pay way
                            // is 1 or 2.
                            if (needHandleError) {
                                //主动查询
                                if (!TextUtils.isEmpty(mCheckedCoinOrderId)
                                        && (mCheckedCoinOrderPayWay == 2
                                        || mCheckedCoinOrderPayWay == 1)) {
                                    viewModel.walletRechargeConfirm(mCheckedCoinOrderId, mCheckedCoinOrderPayWay);
                                }
                            } else {
                                // Without needHandleError, every result code except 6001 goes to
                                // server confirmation, while 6001 shows the "payment not finished"
                                // toast and opens the order wait page.
                                if (errCode != 6001) {
                                    viewModel.walletRechargeConfirm(mCheckedCoinOrderId, mCheckedCoinOrderPayWay);
                                } else {
                                    ToastUtil.showCenter("支付未完成，请重新发起支付");
                                    gotoPaymentWaitPage();
                                }
                            }
                        });
                    } else {
                        ToastUtil.showCenter("网络不给力，请检查网络连接");
                    }
                } else {
                    ToastUtil.showCenter("网络不给力，请检查网络连接");
                }
            } else if (mCheckedCoinOrderPayWay == 1) {
                if (null != payRespEntity.getWechat()) {
                    if (!TextUtils.isEmpty(payRespEntity.getWechat().getPrepayid())) {
                        // mUserEnterWechatPayStep marks that WeChat was launched; together with
                        // mUserEnterWechatPayEndUnReceiveMessage it lets onResume confirm the
                        // recharge if no callback arrives.
                        mUserEnterWechatPayStep = true;
                        WechatPayTool wechatPayTool = new WechatPayTool();
                        wechatPayTool.wechatPayApp(OrderPrepareActivityV2.this, payRespEntity.getWechat(), (isSuccess, errCode, resultInfo) -> {
                            // Any callback, success or not, clears the "no callback" flag so
                            // onResume stops re-querying and the confirm failure handler shows the
                            // failure page instead of the wait page.
                            mUserEnterWechatPayEndUnReceiveMessage = false;
                            if (isSuccess) {
                                //微信支付成功
                                //主动查询
                                if (!TextUtils.isEmpty(mCheckedCoinOrderId)
                                        && (mCheckedCoinOrderPayWay == 2
                                        || mCheckedCoinOrderPayWay == 1)) {
                                    viewModel.walletRechargeConfirm(mCheckedCoinOrderId, mCheckedCoinOrderPayWay);
                                }

                            } else {
                                //微信支付失败
                                if (errCode == 1) {
                                    ToastUtil.showCenter("您未安装微信或微信版本过低");
                                } else if (errCode == 4) {
                                    ToastUtil.showCenter("支付未完成，请重新发起支付");
                                    gotoPaymentWaitPage();
                                } else {
                                    //失败
                                    gotoPayResultAc(false);
                                }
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

        // Acts on the server status of the recharge order: 1 sends the user to the wait page, 2
        // pays the course order from the wallet when an order id exists, and anything else shows
        // the failure result.
        viewModel.walletRechargeConfirmSuccess.observe(this, orderDetailEntity -> {
            if (null == orderDetailEntity) {
                return;
            }
            switch (orderDetailEntity.getOrderStatus()) {
                case 1:
                    //未支付
                    gotoPaymentWaitPage();
                    break;
                case 2:
                    if (!TextUtils.isEmpty(mCourseOrderId)) {
                        if (isExchangeIntegral()) {
                            viewModel.courseOrderWalletPay(mCourseOrderId, extractOrderCourseIds(), 11);
                        } else {
                            viewModel.courseOrderWalletPay(mCourseOrderId, extractOrderCourseIds());
                        }
                    }
                    break;
                default:
                    gotoPayResultAc(false);
                    break;
            }
        });

        // If WeChat was launched but never called back, the outcome is unknown, so the user goes
        // to the wait page; otherwise the failure result opens.
        viewModel.walletRechargeConfirmFail.observe(this, msg -> {
            if (mUserEnterWechatPayStep && mUserEnterWechatPayEndUnReceiveMessage) {
                gotoPaymentWaitPage();
            } else {
                gotoPayResultAc(false);
            }
        });

        // Successful wallet payment passes the server's order to the result page.
        viewModel.courseOrderPaySuccess.observe(this, orderDetailEntity -> gotoPayResultAc(true, orderDetailEntity));

        // Failure handling runs in order: the resource package shop message, then the
        // repeated-confirm case treated as success, then codes 7122/7005 with a message dialog,
        // then order business errors, then a generic error toast.
        viewModel.courseOrderPayFail.observe(this, throwable -> {
            // 资源包订单~
            if (null != mCourseOrderDetailsEntity && (mCourseOrderDetailsEntity.getOrderType() == 6
                    || mCourseOrderDetailsEntity.getResourcePackage() != null)) {

                // For resource package orders (type 6 or carrying a package), a message containing
                // that text opens a dialog whose both buttons go to the main screen tab; the page
                // is not finished here.
                if (!TextUtils.isEmpty(throwable.getMsg()) && throwable.getMsg().contains("已存在小店")) {
                    ConfirmDialog.newInstance("温馨提示",
                            throwable.getMsg(),
                            getString(R.string.confirm_en), getString(R.string.confirm_cn), null, null, new ConfirmDialog.OnYesOrNoClickListener() {
                                @Override
                                public void cancel() {
                                    RouterMain.navigateMainScreenForTab(false, 3, 33);
                                }

                                @Override
                                public void confirm() {
                                    RouterMain.navigateMainScreenForTab(false, 3, 33);
                                }
                            })
                            .show(getSupportFragmentManager(), "YesOrNoDialog");
                    return;
                }
            }

            // A repeated-confirmation exception is shown as a successful payment.
            if (BusinessExceptionCodes.isOrderRepeatConfirmException(throwable)) {
                // **付款成功！**
                gotoPayResultAc(true);
            } else {
                // Both dialog buttons end on the failure result, so the dialog only delays
                // navigation until the user reads the server message.
                if (ErrorHandler.isInterestedBusinessError(throwable, 7122, 7005) && !TextUtils.isEmpty(throwable.getMsg())) {
                    ConfirmDialog.newInstance("温馨提示",
                            throwable.getMsg(),
                            getString(R.string.confirm_en), getString(R.string.confirm_cn), null, null, new ConfirmDialog.OnYesOrNoClickListener() {
                                @Override
                                public void cancel() {
                                    gotoPayResultAc(false);
                                }

                                @Override
                                public void confirm() {
                                    gotoPayResultAc(false);
                                }
                            })
                            .show(getSupportFragmentManager(), "YesOrNoDialog");
                } else if (throwable.isBusinessCodeError() && BusinessExceptionCodes.isOrderException(throwable) && !TextUtils.isEmpty(throwable.getMsg())) {
                    // Order business errors with a message keep their server code and message on
                    // the failure page via handlePayResultFailure.
                    handlePayResultFailure(throwable.getCode(), throwable.getMessage());
                } else {
                    // **付款失败！**
                    ErrorHandler.showErrorMessage(throwable);
                    gotoPayResultAc(false);
                }
            }
        });

        // Replaces the card list in place; if a card was selected, the selection is cleared and
        // course pricing restored, since the old selected object may not be among the new items.
        viewModel.vipCardSuccess.observe(this, vipCardEntities -> {
            mVipCardAdapter.getData().clear();
            mVipCardAdapter.getData().addAll(vipCardEntities);

            if (checkedVipCard()) {
                mVipCardAdapter.setSelectEntity(null);
                changeUiForVipCard();
            }

            mVipCardAdapter.notifyDataSetChanged();
        });

        // Finishes this page when a card order elsewhere completes; refreshAndNotifyUserVip also
        // posts this event.
        LiveEventBus.get("vip_card_order_payment_finish").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object t) {
                finish();
            }
        });
    }

    /**
     * Opens the order detail page with the course list, order id (null if none was created) and
     * action 201, then finishes. The cast requires mCourseEntityList to be an ArrayList at
     * runtime.
     */
    private void gotoPaymentWaitPage() {
        //直接跳转
        Bundle bundle = new Bundle();
        if (null != mCourseEntityList) {
            bundle.putSerializable("arg_entity_list", (ArrayList<CourseEntity>) mCourseEntityList);
        }
        bundle.putSerializable("arg_id", mCourseOrderId);
        bundle.putSerializable("arg_action", 201);

        RouteCenter.navigate("/study/order/detail", bundle);
        finish();
    }

    /**
     * Like the failure branch of gotoPayResultAc but keeps the server's code and message; it posts
     * the finish event and refreshes the user for card orders, without the coupon event.
     */
    private void handlePayResultFailure(int code, String msg) {
        Intent intent = CoursesPayResultActivityV2.getLaunchIntentForPaymentFailure(this, mCourseOrderId, code, msg);
        startActivity(intent);

        // notify order finish
        LiveEventBus.get("order_payment_finish").post(extractOrderCourseIds());

        finish();

        if (isVipCardOrder) {
            //更新最新用户信息
            refreshAndNotifyUserVip();
        }
    }

    /**
     * Convenience overload without a server order object.
     */
    private void gotoPayResultAc(boolean paySuccess) {
        gotoPayResultAc(paySuccess, null);
    }

    /**
     * Opens the success or failure result page, posts order_payment_finish with the course ids,
     * finishes, refreshes user data for card orders, and on success reports the used coupon to
     * CouponHelper.
     */
    private void gotoPayResultAc(boolean paySuccess, OrderDetailEntity orderObj) {

        Intent intent;
        if (paySuccess) {
            // Success passes ids from mCourseEntityList, while the finish event uses
            // extractOrderCourseIds, which prefers the created order's courses.
            ArrayList<String> courseIds = new ArrayList<>();
            if (mCourseEntityList != null) {
                for (CourseEntity entity : mCourseEntityList) {
                    courseIds.add(entity.getId());
                }
            }

            intent = CoursesPayResultActivityV2.getLaunchIntentForPaymentSuccess(this, mCourseOrderId, orderObj, courseIds);
        } else {
            intent = CoursesPayResultActivityV2.getLaunchIntentForPaymentFailure(this, mCourseOrderId, -1, null);
        }

        startActivity(intent);

        // notify order finish
        LiveEventBus.get("order_payment_finish").post(extractOrderCourseIds());

        finish();

        if (isVipCardOrder) {
            //更新最新用户信息
            refreshAndNotifyUserVip();
        }

        // The coupon id comes from getCheckedCouponId, so after the user cleared the coupon this
        // is "" and the event is still sent with it.
        if (paySuccess) {
            String checkedCouponId = getCheckedCouponId();
            if (checkedCouponId != null) {
                CouponHelper.notifyCouponEvent(checkedCouponId, 1);
            }
        }
    }

    /**
     * Fetches the user profile once; success or error both post vip_card_order_payment_finish, so
     * listening pages close either way.
     */
    private void refreshAndNotifyUserVip() {
        UserManager.getInstance().fetchUser(new UserManager.UserProfileLoaderListener() {
            @Override
            public void onUserProfileLoadedOrUpdated(UserProfileWrapperEntity userProfileWrapperEntity, boolean
                    isCache, Long currentUserUpdatedAt) {
                LiveEventBus.get("vip_card_order_payment_finish").post("");
            }

            @Override
            public void onUserProfileLoadedOrUpdatedError(BusinessErrorException be, UserProfileWrapperEntity
                    userProfileWrapperEntity, Long userUpdatedAt) {
                LiveEventBus.get("vip_card_order_payment_finish").post("");
            }

            @Override
            public boolean isOneShot(boolean isCache) {
                return true;
            }

            @Override
            public boolean isOneShotOnDisposed() {
                return true;
            }
        }, 3000);
    }

    /**
     * Older picker used by the recharge dialog flow: with an amount it dismisses and creates a
     * recharge order for type 1 or 2, and cancel goes to the wait page.
     */
    private void showPaymentPicker() {
        PaymentPickerPopupFragment paymentPickerPopupFragment = PaymentPickerPopupFragment.newInstance();
        paymentPickerPopupFragment.showNow(getSupportFragmentManager(), PaymentPickerPopupFragment.class.getSimpleName());
        paymentPickerPopupFragment.setCallback(new PaymentPickerPopupFragment.Callback() {
            @Override
            public void onPaymentClick(int type) {
                if (TextUtils.isEmpty(mRechargeAmount)) {
                    return;
                }
                paymentPickerPopupFragment.dismissAllowingStateLoss();
                if (type == 1) {
                    postRechargeOrder(1);
                } else if (type == 2) {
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
     * The pay way must be stored before the request because the recharge and metadata observers
     * read mCheckedCoinOrderPayWay; 16 is passed along as given.
     */
    private void postRechargeOrder(int payWay) {
        mCheckedCoinOrderPayWay = payWay;
        viewModel.postRechargeOrderArbitrary(payWay, mRechargeAmount, 16);
    }

    /**
     * Returning from a payment app without a result triggers server queries: WeChat launched
     * without a callback confirms the recharge, and a pending Alipay error is handled by its
     * stored code.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mUserEnterWechatPayStep && mUserEnterWechatPayEndUnReceiveMessage) {
            //主动查询
            viewModel.walletRechargeConfirm(mCheckedCoinOrderId, mCheckedCoinOrderPayWay);
        }
        if (mBeginAliPay && mBeginAliPayAndNeedHandleError) {

            // 6001 goes to the wait page, the initial 100010 means no Alipay result arrived yet
            // and does nothing, and any other code confirms the recharge with the server.
            switch (mBeginAliPayAndNeedHandleErrorCode) {
                case 6001:
                    ToastUtil.showCenter("支付未完成，请重新发起支付");
                    gotoPaymentWaitPage();
                    break;
                case 100010:
                    break;
                default:
                    viewModel.walletRechargeConfirm(mCheckedCoinOrderId, mCheckedCoinOrderPayWay);
                    break;
            }
        }
    }

    /**
     * Leaving the page after starting Alipay marks an error to handle, so onResume checks the
     * outcome even if the Alipay callback never ran.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mBeginAliPay) {
            mBeginAliPayAndNeedHandleError = true;
        }
    }

    /**
     * The hardware back key follows the same give-up flow as the top bar back button.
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
     * Only the first back press asks; after the user has given up once, back closes the page.
     */
    private void goBack() {
        if (!isBeenShowGiveUp) {
            showGiveUpDialog();
        } else {
            finish();
        }
    }

    private void loadVipCard() {
        viewModel.getVipCardList();
    }

    /**
     * Giving up marks the dialog as shown and either shows the persuade coupon or finishes;
     * returning null satisfies the listener's return type.
     */
    private void showGiveUpDialog() {
        GiveUpDialog dialog = new GiveUpDialog();
        dialog.setOnGiveUpListener(() -> {
            isBeenShowGiveUp = true;
            if (mPersuadeCouponEntity != null) {
                showCouponNoticeDialog();
            } else {
                finish();
            }
            return null;
        });
        dialog.show(getSupportFragmentManager(), "GiveUpDialog");
    }

    /**
     * Reloads coupons so a newly granted persuade coupon can appear in the list, shows it, and
     * tracks an event only when the coupon is not flagged as a success message.
     */
    private void showCouponNoticeDialog() {

        getAvailableCouponsEngineV2();
        CouponDialogHelper.showCouponDialog(getSupportFragmentManager(), mPersuadeCouponEntity);

        if (!mPersuadeCouponEntity.isSuccessMsg()) {
            StatManager.getInstance(Utils.getApp()).trackEvent("RRR-1");
        }
    }

    /**
     * Registers the observer before requesting, so the response cannot be missed.
     */
    private void getPersuadeCoupon() {
        viewModel.persuadeCouponEvent.observe(this, couponEntity -> {
            mPersuadeCouponEntity = couponEntity;
        });
        viewModel.getPersuadeCoupon();
    }

    /**
     * Earlier observers are removed first and this one removes itself after one delivery, so each
     * request updates the coupon state once, even if called repeatedly from
     * showCouponNoticeDialog.
     */
    private void getAvailableCoupons(float selectMoney, String courseId) {
        viewModel.availableCoupons.removeObservers(this);
        viewModel.availableCoupons.observe(this, new Observer<List<CouponEntity>>() {
            @Override
            public void onChanged(@Nullable List<CouponEntity> couponEntities) {
                mCoupons = couponEntities;
                // Only when nothing is selected yet, the coupon with mSelectedCouponId is looked
                // up; with an empty id or no match the selection stays null.
                if (mCoupons != null && null == mSelectedCoupon) {
                    if (!TextUtils.isEmpty(mSelectedCouponId)) {
                        int size = mCoupons.size();
                        for (int i = 0; i < size; i++) {
                            if (mCoupons.get(i).getCouponId().equals(mSelectedCouponId)) {
                                mSelectedCoupon = mCoupons.get(i);
                                break;
                            }
                        }
                    }
                }

                // With no match the first coupon becomes the default and the price is recalculated
                // with it; an empty list leaves both null and the recalculation runs without a
                // coupon.
                if (null == mSelectedCoupon) {
                    selectDefaultCoupon();
                    calculatePrice(); // 再次计算
                }

                refreshCoupon();

                viewModel.availableCoupons.removeObserver(this);
            }
        });
        viewModel.getAvailableCoupons(selectMoney, courseId);
    }

    /**
     * On the first open the dialog does not exist yet, so it is built from the current list in
     * showSelectCouponDialog instead of refreshed.
     */
    private void refreshSelectCouponDialogData() {
        if (null != mSelectCouponDialog) {
            mSelectCouponDialog.refreshData(mCoupons, mSelectedCoupon);
        }

        showSelectCouponDialog();
    }

    /**
     * Builds the dialog once; its listener stores the picked coupon (or "" when none),
     * recalculates and dismisses.
     */
    private void showSelectCouponDialog() {
        if (null == mSelectCouponDialog) {
            mSelectCouponDialog = new SelectCouponDialog(mCoupons, mSelectedCouponId);
            mSelectCouponDialog.setOnSelectedListener((couponEntity) -> {
                mSelectedCoupon = couponEntity;
                mSelectedCouponId = mSelectedCoupon != null ? mSelectedCoupon.getCouponId() : "";
                calculatePrice();
                mSelectCouponDialog.dismissAllowingStateLoss();
                return null;
            });
        }

        // A fragment left under the same tag is removed first, since showNow on a fragment that is
        // still added would fail.
        Fragment removed = getSupportFragmentManager().findFragmentByTag("SelectCouponDialog");
        if (removed != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .remove(removed)
                    .commitNowAllowingStateLoss();
        }

        // showNow runs only when the dialog is not already visible.
        if (null != mSelectCouponDialog) {
            if (!mSelectCouponDialog.isVisible()) {
                mSelectCouponDialog.showNow(getSupportFragmentManager(), "SelectCouponDialog");
            }
        }
    }

    /**
     * Points exchange orders never load coupons, so mCoupons stays null and refreshCoupon shows
     * the no-coupon row.
     */
    private void getAvailableCouponsEngineV2() {
        if (isExchangeIntegral()) {//纯积分课程不适用于优惠卷
            return;
        }
        if (null != mCourseEntityList && null != mCoursePrepareOrderDetailsEntity) {
            // The payable price is parsed with getFloatByString (bad text becomes 0); a course id
            // is sent only for a single course, otherwise null.
            getAvailableCoupons(getFloatByString(mCoursePrepareOrderDetailsEntity.getPricePayable()),
                    mCourseEntityList.size() == 1 ? mCourseEntityList.get(0).getId() : null);
        }
    }

    /**
     * Returns the id to send: null when neither is set, the coupon's id when only the object
     * exists, otherwise mSelectedCouponId, which may be "".
     */
    private String getCheckedCouponId() {
        if (null == mSelectedCoupon && null == mSelectedCouponId) {
            return null;
        }

        if (null == mSelectedCouponId) {
            return mSelectedCoupon.getCouponId();
        }

        return mSelectedCouponId;
    }

    /**
     * Skipped while a card is selected, because card prices come from the card. Each call sends a
     * new calculation; the result observer is registered only on the first call. Requires the
     * prepared order to be present.
     */
    private void calculatePrice() {
        if (checkedVipCard()) {
            return;
        }

        boolean isExchangeIntegral = isExchangeIntegral();

        int useIntegration = 0;
        // In this mode points are always requested; the flag is cleared here only when a coupon is
        // sent, otherwise the result observer clears it.
        if (mFirstNeedCalIntegrationButNotChangePayUi) {
            String checkedCouponId = getCheckedCouponId();

            if (isExchangeIntegral || mFirstNeedCalIntegrationButNotChangePayUi) {// 纯积分单
                useIntegration = 1;
            }
            if (null == checkedCouponId) {
                viewModel.calculateOrderPrice("", mCoursePrepareOrderDetailsEntity.getPrepareId(), useIntegration,
                        isExchangeIntegral);
            } else {
                viewModel.calculateOrderPrice(checkedCouponId, mCoursePrepareOrderDetailsEntity.getPrepareId(),
                        useIntegration, isExchangeIntegral);
                mFirstNeedCalIntegrationButNotChangePayUi = false;
            }
        } else {
            // Normal mode: points follow the checkbox unless the order is a points exchange, and a
            // missing coupon is sent as "".
            String checkedCouponId = getCheckedCouponId();
            if (isExchangeIntegral || mIsCheckIntegration) {// 纯积分单
                useIntegration = 1;
            }
            if (null == checkedCouponId) {
                viewModel.calculateOrderPrice("", mCoursePrepareOrderDetailsEntity.getPrepareId(), useIntegration,
                        isExchangeIntegral);
            } else {
                viewModel.calculateOrderPrice(checkedCouponId, mCoursePrepareOrderDetailsEntity.getPrepareId(),
                        useIntegration, isExchangeIntegral);
            }
        }

        // LiveData would add one more observer per call, making each result update the UI
        // repeatedly; this flag keeps a single observer.
        if (mCourseOrderCalObserved) {
            return;
        }
        mCourseOrderCalObserved = true;
        // Writes recalculated coin, discount and paid amount into the prepared order and redraws
        // the list, then updates the price views and challenge countdown.
        viewModel.courseOrderCalSuccess.observe(this, (simpleCourseOrderCalEntity) -> {
            if (null != simpleCourseOrderCalEntity && null != mCoursePrepareOrderDetailsEntity) {
                if (!mFirstNeedCalIntegrationButNotChangePayUi) {
                    mCoursePrepareOrderDetailsEntity.setCoin(simpleCourseOrderCalEntity.getCoin());
                    mCoursePrepareOrderDetailsEntity.setPriceDiscount(simpleCourseOrderCalEntity.getPriceDiscount());
                    mCoursePrepareOrderDetailsEntity.setPricePaid(simpleCourseOrderCalEntity.getPricePaid());
                    showPrepareOrderUi();
                } else {
                    mFirstNeedCalIntegrationButNotChangePayUi = false;
                }
            }

            changeUiForCal(simpleCourseOrderCalEntity);

            // Once mCountDownFinish is set, the countdown widget stays hidden whatever the new
            // challenge amount is.
            challengeAmount = simpleCourseOrderCalEntity.getChallengeAmount();
            if (mCountDownFinish) {
                return;
            }
            if (challengeAmount > 0 && !isExchangeIntegral()) {
                // 展示大于0倒数计时
                binding.challengeGoldCountDownLayout.setChallengeGold(challengeAmount);
                binding.challengeGoldCountDownLayout.setVisibility(View.VISIBLE);
            } else {
                binding.challengeGoldCountDownLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Pure points exchange orders are recognised only by sourceAction 4.
     */
    private boolean isExchangeIntegral() {
        return sourceAction == 4;
    }

    /**
     * With a card selected, points are switched off and marked unusable and every price shows the
     * card price with its original price struck through. Clearing the card re-checks points,
     * restores a default coupon and recalculates.
     */
    private void changeUiForVipCard() {
        if (checkedVipCard()) {
            VipCardEntity selectEntity = mVipCardAdapter.getSelectEntity();

            // Unchecking before setting mIsHaveIntegrationButCanNotUse keeps the later order
            // creation from requesting points.
            setCheckIntegration(false);
            binding.layoutOrderDetailed.tvAvailableIntegration.setText("可用0积分");
            binding.layoutOrderDetailed.tvIntegration.setText("0");
            binding.layoutOrderDetailed.ivIntegrationSelect.setVisibility(View.GONE);
            mIsHaveIntegrationButCanNotUse = true;

            binding.layoutOrderDetailed.tvCoursePrice.setText(SpanUtil.getAbsoluteSizeText("¥" +
                    DecimalFormatUtilsKt.format(selectEntity.getBuyingPrice()), 10, 0, 1));
            binding.layoutOrderDetailed.tvTotalPrice.setText(SpanUtil.getAbsoluteSizeText("¥" +
                    DecimalFormatUtilsKt.format(selectEntity.getBuyingPrice()), 10, 0, 1));
            binding.tvPrice.setText(SpanUtil.getAbsoluteSizeText("¥" + DecimalFormatUtilsKt.format(selectEntity.getBuyingPrice()), 10, 0, 1));
            binding.tvOriginalPrice.setText(SpanUtil.getStrikethroughText("原价:" +
                    DecimalFormatUtilsKt.format(selectEntity.getOriginalPrice()) + "元"));
            binding.tvComma.setVisibility(View.GONE);
            binding.tvPreferential.setVisibility(View.GONE);

            binding.tvPreferential.setText("");

            // The card's own challenge amount replaces the calculated one and is what the payment
            // picker receives.
            float challengeGold = selectEntity.getChallengeAmount();
            challengeAmount = challengeGold;
            if (!mCountDownFinish) {
                if (challengeGold > 0) {
                    // 展示大于0倒数计时
                    binding.challengeGoldCountDownLayout.setChallengeGold(challengeAmount);
                    binding.challengeGoldCountDownLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.challengeGoldCountDownLayout.setVisibility(View.GONE);
                }
            }

            // With a card selected this shows only the no-coupon row.
            refreshCoupon();
        } else {
            // Points are re-enabled; the next calculation result decides again whether they are
            // usable.
            setCheckIntegration(true);

            if (null == mSelectedCoupon) {
                selectDefaultCoupon();
            }
            calculatePrice();
        }
    }

    private void setCheckIntegration(boolean check) {
        mIsCheckIntegration = check;
        if (check) {
            binding.layoutOrderDetailed.ivIntegrationSelect.setImageResource(R.drawable.check_box_on);
        } else {
            binding.layoutOrderDetailed.ivIntegrationSelect.setImageResource(R.drawable.check_box_off);
        }
    }

    //判断是否是使用的会员卡支付
    private boolean checkedVipCard() {
        return mVipCardAdapter.getSelectEntity() != null;
    }

    /**
     * Draws the calculation result. Points become unusable when either the price or coin discount
     * is 0 or less, which also unchecks the box; e.g. priceDiscount 5 with coinDiscount 0 disables
     * it.
     */
    private void changeUiForCal(SimpleCourseOrderCalEntity simpleCourseOrderCalEntity) {
        if (null == simpleCourseOrderCalEntity) {
            return;
        }

        float integral = 0f;
        float integralAmount = 0f;
        // 积分计算
        IntegralDiscountEntity integralDiscount = simpleCourseOrderCalEntity.getIntegralDiscount();
        if (null != integralDiscount) {
            float priceDiscount = integralDiscount.getPriceDiscount();
            float coinDiscount = integralDiscount.getCoinDiscount();
            mIsHaveIntegrationButCanNotUse = priceDiscount <= 0 || coinDiscount <= 0 ? true : false;
            integralAmount = integralDiscount.getIntegralAmount();
            integral = integralDiscount.getIntegral();
            if (mIsHaveIntegrationButCanNotUse) {
                setCheckIntegration(false);
            }
            binding.layoutOrderDetailed.tvIntegrationBalance.setText("我的积分：" + DecimalFormatUtilsKt.format(integralAmount));
            binding.layoutOrderDetailed.tvAvailableIntegration.setText("可用" + DecimalFormatUtilsKt.format(integral) + "积分");
            binding.layoutOrderDetailed.tvIntegration.setText(DecimalFormatUtilsKt.format(integralDiscount.getPriceDiscount()));
        }
        // Points exchange orders show the required points as the price and the points left after
        // paying, clamped at 0: 800 owned minus 500 needed shows 300, 300 minus 500 shows 0.
        if (isExchangeIntegral()) {// 纯积分订单情况特殊处理
            binding.layoutOrderDetailed.ivIntegrationSelect.setVisibility(View.GONE);
            binding.tvComma.setVisibility(View.GONE);
            binding.tvPreferential.setVisibility(View.GONE);
            binding.layoutOrderDetailed.llIntegration.setVisibility(View.GONE);
            binding.tvPrice.setText(DecimalFormatUtilsKt.format(integral) + "积分");
            binding.layoutOrderDetailed.tvCoursePrice.setText(DecimalFormatUtilsKt.format(integral) + "积分");
            binding.layoutOrderDetailed.flTotalPrice.setVisibility(View.GONE);
            binding.layoutOrderDetailed.flSurplusIntegral.setVisibility(View.VISIBLE);
            float surplusIntegral = integralAmount - integral;
            if (surplusIntegral < 0) {
                surplusIntegral = 0;
            }
            binding.layoutOrderDetailed.tvSurplusIntegral.setText(DecimalFormatUtilsKt.format(surplusIntegral) + "积分");
        } else {
            // The points box appears only when some points are available; the discount text uses
            // the total discount and the list price uses the payable price.
            binding.layoutOrderDetailed.ivIntegrationSelect.setVisibility(integral > 0 ? View.VISIBLE :
                    View.GONE);

            binding.tvPrice.setText(SpanUtil.getAbsoluteSizeText("¥" + DecimalFormatUtilsKt.formatFloat(simpleCourseOrderCalEntity.getPricePaid()), 10, 0, 1));
            binding.tvComma.setVisibility(View.VISIBLE);
            binding.tvPreferential.setVisibility(View.VISIBLE);
            binding.tvPreferential.setText("优惠" + DecimalFormatUtilsKt.formatFloat(simpleCourseOrderCalEntity.getTotalDiscount()) + "元");
            binding.layoutOrderDetailed.tvCoursePrice.setText(SpanUtil.getAbsoluteSizeText("¥" + DecimalFormatUtilsKt.formatFloat(simpleCourseOrderCalEntity.getPricePayable()),
                    10, 0, 1));
            binding.layoutOrderDetailed.tvTotalPrice.setText(SpanUtil.getAbsoluteSizeText("¥" + DecimalFormatUtilsKt.formatFloat(simpleCourseOrderCalEntity.getPricePaid()), 10, 0, 1));
        }
        // These views are updated for both order kinds; the coupon row shows the coupon discount
        // from the result.
        binding.tvOriginalPrice.setText(SpanUtil.getStrikethroughText("原价:" + DecimalFormatUtilsKt.formatFloat(simpleCourseOrderCalEntity.getPricePayable()) + "元"));
        binding.tvCoinNumber.setText("(" + DecimalFormatUtilsKt.formatFloat(simpleCourseOrderCalEntity.getCoin()) + "语贝)");
        binding.layoutOrderDetailed.tvCouponValue.setText(SpanUtil.getAbsoluteSizeText("-¥" + DecimalFormatUtilsKt.formatFloat(simpleCourseOrderCalEntity.getPriceDiscount()), 10, 0, 2));
        refreshCoupon();
    }

    /**
     * Hides all three coupon rows, then shows one: no-coupon for a card or an empty list, the hint
     * text when coupons exist but none is chosen, and the value row when a coupon is chosen.
     */
    private void refreshCoupon() {
        binding.layoutOrderDetailed.noCoupon.setVisibility(View.GONE);
        binding.layoutOrderDetailed.llMaxCouponValue.setVisibility(View.GONE);
        binding.layoutOrderDetailed.llCouponValue.setVisibility(View.GONE);

        if (checkedVipCard()) {
            binding.layoutOrderDetailed.noCoupon.setVisibility(View.VISIBLE);
        } else if (null == mSelectedCoupon) {
            if (null == mCoupons || mCoupons.isEmpty()) {
                binding.layoutOrderDetailed.noCoupon.setVisibility(View.VISIBLE);
            } else {
                binding.layoutOrderDetailed.llCouponValue.setVisibility(View.VISIBLE);
                binding.layoutOrderDetailed.tvCouponValue.setText(getText(R.string.study_order_discount_tip));
            }
        } else {
            binding.layoutOrderDetailed.llCouponValue.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Picks the first coupon in server order; an empty or null list changes nothing.
     */
    private void selectDefaultCoupon() {
        if (null != mCoupons && !mCoupons.isEmpty()) {
            mSelectedCoupon = mCoupons.get(0);
            mSelectedCouponId = mSelectedCoupon.getCouponId();
        }
    }

    /**
     * Returns 0 for null, empty or unparsable text, e.g. "12.5" gives 12.5 and "abc" gives 0.
     */
    private float getFloatByString(String str) {
        float value = 0.0f;
        if (!TextUtils.isEmpty(str)) {
            try {
                value = Float.parseFloat(str);
            } catch (NumberFormatException e) {
            }
        }

        return value;
    }

    /**
     * Points exchange orders always hide coupons and show points; otherwise coupon, points and
     * divider follow the flag from showPrepareOrderUi.
     */
    private void showOrHideUiWhenCourseIsOpen(boolean called) {
        if (isExchangeIntegral()) {// 纯积分单
            binding.layoutOrderDetailed.flCoupon.setVisibility(View.GONE);
            binding.layoutOrderDetailed.flIntegration.setVisibility(View.VISIBLE);
            binding.layoutOrderDetailed.viewLine.setVisibility(View.VISIBLE);
        } else {
            binding.layoutOrderDetailed.flCoupon.setVisibility(called ? View.VISIBLE : View.GONE);
            binding.layoutOrderDetailed.flIntegration.setVisibility(called ? View.VISIBLE : View.GONE);
            binding.layoutOrderDetailed.viewLine.setVisibility(called ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Shows the resource package recharge dialog with the prepared coin amount and wallet balance;
     * a non-empty amount opens the older payment picker, and cancelling goes to the wait page.
     * Nothing happens when the order is null.
     */
    private void showCoursePayBottomDialog(OrderDetailEntity detailEntity, OrderPrepareEntity prepareEntity) {
        if (null == detailEntity) {
            return;
        }
        if (null != prepareEntity) {
            //自定义金额
            String neededAmount = prepareEntity.getCoin();
            getFloatByString(neededAmount);
            WalletSimpleEntity wallet = prepareEntity.getWallet();
            float walletAmount = null == wallet ? 0.0f : wallet.getCoin();

            PackageResourceRechargeDialog rechargeDialog = new PackageResourceRechargeDialog(this, neededAmount, String.valueOf(walletAmount));
            rechargeDialog.setCallback(new PackageResourceRechargeDialog.OnRechargeCallback() {
                @Override
                public void onRechargeClick(String topUpAmount) {
                    rechargeDialog.dismiss();
                    if (!TextUtils.isEmpty(topUpAmount)) {
                        mRechargeAmount = topUpAmount;
                        showPaymentPicker();
                    }
                }
            });
            rechargeDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    gotoPaymentWaitPage();
                }
            });
            rechargeDialog.show();
        }
    }

    /**
     * Shows the payment picker with needed coin, wallet balance, challenge gold and remaining
     * countdown. The amount is stored before the empty check, so an empty amount keeps the picker
     * open and only types 1 and 2 create a recharge order.
     */
    private void showPaymentPickerV2(String coin, String coinWallet) {
        PaymentPickerPopupFragmentV2 paymentPickerPopupFragment = new PaymentPickerPopupFragmentV2(coin, coinWallet
                , challengeAmount, countDownTime);
        paymentPickerPopupFragment.showNow(getSupportFragmentManager(),
                PaymentPickerPopupFragmentV2.class.getSimpleName());
        paymentPickerPopupFragment.setCallback(new PaymentPickerPopupFragmentV2.Callback() {
            @Override
            public void onPaymentClick(int type, String rechargeAmount) {
                mRechargeAmount = rechargeAmount;
                if (TextUtils.isEmpty(mRechargeAmount)) {
                    return;
                }
                paymentPickerPopupFragment.dismissAllowingStateLoss();
                if (type == 1) {
                    postRechargeOrder(1);
                } else if (type == 2) {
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
     * Uses the created order's course list when the server returned one, otherwise the prepared
     * list; may return null.
     */
    private List<CourseEntity> extractOrderCourses() {
        List<CourseEntity> courseEntityList = mCourseEntityList;
        if (null == mCourseOrderDetailsEntity) {
            courseEntityList = mCourseEntityList;
        } else if (null == mCourseOrderDetailsEntity.getCourses()) {
            courseEntityList = mCourseEntityList;
        } else {
            courseEntityList = mCourseOrderDetailsEntity.getCourses();
        }

        return courseEntityList;
    }

    /**
     * Never returns null: a missing course list gives an empty list, otherwise ids come from
     * OrderDetailActivity.coursesToIds.
     */
    private List<String> extractOrderCourseIds() {
        List<CourseEntity> orderCourses = extractOrderCourses();
        if (null == orderCourses) {
            return Collections.emptyList();
        }

        return OrderDetailActivity.coursesToIds(orderCourses);
    }

    /**
     * Stops the challenge countdown and the card countdowns before the views go away.
     */
    @Override
    protected void onDestroy() {
        binding.challengeGoldCountDownLayout.stop();
        mVipCardAdapter.stopCountDown(headerViewBinding.rvVipCard);
        super.onDestroy();
    }
}
