/*
 * Shows one order fetched by id and lets the user pay for it, either straight from the in-app coin
 * wallet or by first buying coins through Alipay or WeChat. The detail observer stores the fetched
 * order in mCourseOrderDetailsEntity. It then picks one goods card, fills the prices and wallet
 * balance, wires the pay buttons, and starts the expiry countdown. mShowUiAction selects which
 * status layout the countdown and time-over paths draw. A payment that needs a top-up is a chain
 * of view-model calls: recharge order, recharge metadata, payment SDK, recharge confirm, then
 * wallet pay. Every successful or failed payment ends on a result screen. Order events are posted
 * on LiveEventBus and this screen is then finished.
 */
package com.bralatec.module_study.activity.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.bralatec.lib_base.base.UserManager;
import com.bralatec.lib_base.bean.gpt.GptVipCardEntity;
import com.bralatec.lib_base.bean.member.VipCardEntity;
import com.bralatec.lib_base.bean.study.ChallengeEquityListInner;
import com.bralatec.lib_base.bean.study.ChallengePackageEquityEntity;
import com.bralatec.lib_base.bean.study.CourseEntity;
import com.bralatec.lib_base.bean.study.CourseOrderGoodSubEntity;
import com.bralatec.lib_base.bean.study.OrderDetailEntity;
import com.bralatec.lib_base.bean.study.ResourcePackageEntity;
import com.bralatec.lib_base.bean.user.UserProfileWrapperEntity;
import com.bralatec.lib_base.extension.ImageViewExtKt;
import com.bralatec.lib_base.helper.UserProfileUtils;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.net.error.BusinessExceptionCodes;
import com.bralatec.lib_base.net.error.ErrorHandler;
import com.bralatec.lib_base.route.RouteCenter;
import com.bralatec.lib_base.util.AntiShakeHelper;
import com.bralatec.lib_base.util.AppCommonUtils;
import com.bralatec.lib_base.util.OnSingleClickListener;
import com.bralatec.lib_base.util.StatusBarUtil;
import com.bralatec.lib_base.util.StringUtil;
import com.bralatec.lib_base.util.TimeSyncHelper;
import com.bralatec.lib_base.util.ToastUtil;
import com.bralatec.lib_common.base.BaseStateActivity;
import com.bralatec.lib_common.dialog.ConfirmDialog;
import com.bralatec.lib_common.iinterf.ViewSpanClickCallback;
import com.bralatec.lib_common.payment.alipay.AliPayTools;
import com.bralatec.lib_common.payment.interfaces.OnPayResultListener;
import com.bralatec.lib_common.payment.wechat.WechatPayTool;
import com.bralatec.lib_common.router.RouterMain;
import com.bralatec.lib_common.router.RouterStudy;
import com.bralatec.lib_common.ui.PaymentPickerPopupFragment;
import com.bralatec.lib_common.ui.PaymentPickerPopupFragmentV2;
import com.bralatec.lib_common.utils.BaseGlideRequestHelper;
import com.bralatec.lib_common.utils.BigDecimalUtils;
import com.bralatec.lib_common.utils.CouponHelper;
import com.bralatec.lib_common.utils.DateUtil;
import com.bralatec.lib_common.utils.NumberUtil;
import com.bralatec.lib_common.utils.RecyclerViewUtils;
import com.bralatec.lib_common.utils.SpanUtil;
import com.bralatec.lib_common.widget.FixedLinearLayoutManager;
import com.bralatec.lib_common.widget.MyCountDownTimer;
import com.bralatec.module_study.R;
import com.bralatec.module_study.adapter.CommonCourseListAdapterV2;
import com.bralatec.module_study.adapter.InterestsAdapter;
import com.bralatec.module_study.adapter.LabelAdapterOneLine;
import com.bralatec.module_study.adapter.OrderCourseEntryAdapter;
import com.bralatec.module_study.databinding.StudyActivityOrderDetailBinding;
import com.bralatec.module_study.databinding.StudyPayIncludeTopCourseInfoBinding;
import com.bralatec.module_study.helper.CustomerServiceHelper;
import com.bralatec.module_study.helper.OrderTextViewCountDownTimer;
import com.bralatec.module_study.vm.CourseOrderViewModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 课程详情页 购买支付 页 订单详情
 */
public class OrderDetailActivity extends BaseStateActivity<StudyActivityOrderDetailBinding, CourseOrderViewModel> {

    //界面显示 动作
    public static final int SHOW_UI_ACTION_CONFIRM_ORDER = 100;
    /**
     * Detail-mode values for mShowUiAction. changeUiStepA handles all three in one branch, while
     * beginTimeEngine and showUiWhenTimeOver give each its own status layout and timer handling.
     */
    public static final int SHOW_UI_ACTION_DETAIL_ORDER_PAYED = 200;
    public static final int SHOW_UI_ACTION_DETAIL_ORDER_WAIT = 201;
    public static final int SHOW_UI_ACTION_DETAIL_ORDER_CANCEL = 202;

    /**
     * Courses passed in the launch intent under "arg_entity_list". When absent, they are taken
     * from the fetched order. Whether the list ends up null decides between
     * initUIForCourseGoodInfoWhenError and initUIForCourseGoodInfo.
     */
    List<CourseEntity> mCourseEntityList;
    /**
     * Starts in confirm-order mode. The switches in changeUiStepA, beginTimeEngine and
     * showUiWhenTimeOver read it to choose which buttons, rows and timer behaviour apply.
     */
    int mShowUiAction = SHOW_UI_ACTION_CONFIRM_ORDER;
    /**
     * Order id used for the detail request, wallet pay, the recharge metadata request and both
     * result screens. initUi finishes the screen at once when it is empty.
     */
    String mCourseOrderId = null;

    /**
     * Null until the first courseOrderDetailSuccess arrives. Most layout and timer methods read it
     * without a null check, so they must only run after that observer has stored the order.
     */
    private OrderDetailEntity mCourseOrderDetailsEntity;
    /**
     * The running countdown. cancelTimer stops it and drops the reference, both on destroy and
     * when the user picks a recharge channel.
     */
    private MyCountDownTimer mTimer;
    private boolean mTimerCancelled;
    private List<CourseEntity> mRecommendedCourses = new ArrayList<>();
    private CommonCourseListAdapterV2 mRecommendedCourseAdapter;
    private CourseOrderGoodSubEntity mChosenGoodInfo;
    /**
     * Id of the recharge order returned by walletRechargeOrderSuccess. Both SDK callbacks and
     * onResume pass it to walletRechargeConfirm.
     */
    private String mCheckedCoinOrderId = "";
    /**
     * Recharge channel chosen in the picker, -1 until postRechargeOrder runs. In
     * rechargeMetadataSuccess, 2 takes the Alipay branch and 1 takes the WeChat branch.
     */
    private int mCheckedCoinOrderPayWay = -1;
    // 标记是否微信支付 回到手机后 未接到支付结果状态
    private boolean mUserEnterWechatPayStep = false;
    /**
     * Stays true from the moment the WeChat SDK is launched until its callback runs. onResume
     * reads it together with mUserEnterWechatPayStep to confirm a recharge whose result never came
     * back.
     */
    private boolean mUserEnterWechatPayEndUnReceiveMessage = true;
    /**
     * Agreement checkbox state, set to true in initView. Both pay buttons start payment only while
     * it is true and otherwise call showTips.
     */
    private boolean isAgree = false;
    /**
     * True while the shake animation on the agreement row is running, so repeated taps scroll
     * again but do not restart the shake.
     */
    private boolean mIsShowTermsTipsAnimation = false;

    /**
     * Coin amount to buy, taken from the picker callback and sent by postRechargeOrder. An empty
     * value stops the recharge before any request is made.
     */
    private String mRechargeAmount;

    /**
     * Main-looper handler paired with mTipShakeMsg. The runnable hides tvTip when it runs.
     */
    private Handler mTipShakeHandle = new Handler(Looper.getMainLooper());
    private Runnable mTipShakeMsg = new Runnable() {
        @Override
        public void run() {
            binding.tvTip.setVisibility(View.GONE);
        }
    };

    /**
     * Milliseconds left on the countdown, written by TimerImpl.onTick and handed to
     * PaymentPickerPopupFragmentV2. It stays 0 if no tick has happened yet.
     */
    private long mExpireTimeCountSown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the list is already in place if the base class builds the
        // UI during its own onCreate. The extra must be a List of CourseEntity or absent, because
        // the cast is unchecked.
        mCourseEntityList = (List<CourseEntity>) getIntent().getSerializableExtra("arg_entity_list");
        super.onCreate(savedInstanceState);
    }

    @Override
    public int layoutId() {
        return R.layout.study_activity_order_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setStatusBarTransparentAndBlackText(this);
        binding.widgetTopBar.getCenterTitleView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        binding.widgetTopBar.getCenterTitleView().setText(getResString(R.string.study_mine_order_state_again));
        // Click handlers and view-model observers are set up before initUi sends the detail and
        // recommendation requests, so each result reaches a registered observer.
        initClick();
        initObserver();
        initUi();
        //设置协议为选中状态
        setAgree(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no further ticks or finish callbacks try to update views of the
        // destroyed screen.
        cancelTimer();
    }

    @Override
    public void initData() {
        // do nothing
    }


    @Override
    public void onPageErrorRetryClick() {
        // Retry reloads only the order detail. The recommendations requested in initUi are not
        // requested again.
        super.onPageErrorRetryClick();
        showPageLoading(null);
        viewModel.getCourseOrderDetail(mCourseOrderId);
    }

    @Override
    protected View getLoadingUiRoot() {
        // The loading, error and content page states are drawn over this container rather than
        // over the whole window.
        return binding.layoutContentContainer;
    }

    private void initUi() {
        // Without an order id there is nothing to load, so the user sees a toast and the screen
        // closes before any request is sent.
        if (TextUtils.isEmpty(mCourseOrderId)) {
            ToastUtil.showCenter("出错了~");
            finish();
            return;
        }
        showPageLoading(null);
        viewModel.getCourseOrderDetail(mCourseOrderId);
        // With no course list from the intent, the course-list group stays hidden until the detail
        // arrives and initUIForCourseGoodInfo can fill it.
        if (mCourseEntityList == null) {
            binding.layoutStudyCourseInfo.groupDataErrorNotShow.setVisibility(View.GONE);
        }
        // Sent alongside the detail request. Its result is read by the recommendedCoursesNotifier
        // observer that changeUiStepA registers later, once the detail has loaded.
        viewModel.getRecommendedCourses("", 0, 10);
    }

    /**
     * Hides all four goods cards and then shows only the first that applies, in this order: GPT
     * membership card, membership card, resource package, plain course list. An order carrying
     * both a membership card and a resource package therefore shows only the membership card.
     */
    private void switchLayoutVisibility() {
        binding.layoutGptMemberCard.getRoot().setVisibility(View.GONE);
        binding.layoutMemberCard.getRoot().setVisibility(View.GONE);
        binding.layoutPackageInfo.getRoot().setVisibility(View.GONE);
        binding.layoutStudyCourseInfo.getRoot().setVisibility(View.GONE);

        if (mCourseOrderDetailsEntity.getGptVipCard() != null) {
            binding.layoutGptMemberCard.getRoot().setVisibility(View.VISIBLE);
            initGptMemberCard(mCourseOrderDetailsEntity.getGptVipCard());
        } else if (mCourseOrderDetailsEntity.getVipCard() != null) {
            binding.layoutMemberCard.getRoot().setVisibility(View.VISIBLE);
            initMemberCard(mCourseOrderDetailsEntity.getVipCard());
        } else if (mCourseOrderDetailsEntity.getResourcePackage() != null) {
            binding.layoutPackageInfo.getRoot().setVisibility(View.VISIBLE);
            initPackageInfo(mCourseOrderDetailsEntity.getResourcePackage());
        } else {
            binding.layoutStudyCourseInfo.getRoot().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the GPT membership card from the card entity: cover, name, sold count, list price and
     * summary. The paid amount and coin cost shown below come from the order, not from the card.
     */
    private void initGptMemberCard(GptVipCardEntity gptVipCard) {
        ImageViewExtKt.load(binding.layoutGptMemberCard.ivImage,
                gptVipCard.getCover(),
                R.mipmap.common_video_placeholder,
                R.mipmap.common_video_placeholder,
                R.mipmap.common_video_placeholder,
                true
        );
        // The card name is shown with a fixed prefix added in front of it.
        binding.layoutGptMemberCard.tvMemberCarName.setText("Diptok Gpt "  + gptVipCard.getName());
        binding.layoutGptMemberCard.tvNumber.setText(StringUtil.getCommentNum(gptVipCard.getSaleCount()) + "人已购买");
        binding.layoutGptMemberCard.tvPrice.setText(SpanUtil.getAbsoluteSizeText("¥" + gptVipCard.getPrice(), 10, 0, 1));
        binding.layoutGptMemberCard.tvEquity.setText(gptVipCard.getSummary());
        binding.layoutGptMemberCard.tvEquityPrice.setText("¥" + gptVipCard.getPrice());

        // The paid amount is printed as the server sends it. An empty coin value is shown as 0
        // coins, so the bracketed coin text never appears blank.
        String pricePaid = mCourseOrderDetailsEntity.getPricePaid();
        binding.layoutGptMemberCard.tvPayPrice.setText(String.format("¥%s", pricePaid));

        String coin = mCourseOrderDetailsEntity.getCoin();
        if (TextUtils.isEmpty(coin)) {
            coin = "0";
        }
        binding.layoutGptMemberCard.tvPayCoin.setText(String.format("(%s语贝)", coin));
    }

    /**
     * Same layout as the GPT card, built on the membership card binding. The card name gets a
     * suffix instead of a prefix.
     */
    private void initMemberCard(VipCardEntity vipCard) {
        ImageViewExtKt.load(binding.layoutMemberCard.ivImage,
                vipCard.getCover(),
                R.mipmap.common_video_placeholder,
                R.mipmap.common_video_placeholder,
                R.mipmap.common_video_placeholder,
                true
        );
        binding.layoutMemberCard.tvMemberCarName.setText(vipCard.getName() + "会员权益");
        binding.layoutMemberCard.tvNumber.setText(StringUtil.getCommentNum(vipCard.getSaleCount()) + "人已购买");
        binding.layoutMemberCard.tvPrice.setText(SpanUtil.getAbsoluteSizeText("¥" + vipCard.getPrice(), 10, 0, 1));
        binding.layoutMemberCard.tvEquity.setText(vipCard.getSummary());
        binding.layoutMemberCard.tvEquityPrice.setText("¥" + vipCard.getPrice());

        // Price and coin rows come from the order itself. A missing coin value falls back to "0".
        String pricePaid = mCourseOrderDetailsEntity.getPricePaid();
        binding.layoutMemberCard.tvPayPrice.setText(String.format("¥%s", pricePaid));

        String coin = mCourseOrderDetailsEntity.getCoin();
        if (TextUtils.isEmpty(coin)) {
            coin = "0";
        }
        binding.layoutMemberCard.tvPayCoin.setText(String.format("(%s语贝)", coin));
    }

    /**
     * Fills the resource-package card: paid amount and coin cost from the order, package price,
     * cover, name and sold count from the package, then a list of the package's benefits.
     */
    private void initPackageInfo(ResourcePackageEntity resourcePackage) {
        // 实付款
        String pricePaid = mCourseOrderDetailsEntity.getPricePaid();
        binding.layoutPackageInfo.tvPayPrice.setText(String.format("¥%s", pricePaid));
        String coin = mCourseOrderDetailsEntity.getCoin();
        if (TextUtils.isEmpty(coin)) {
            coin = "0";
        }
        binding.layoutPackageInfo.tvPayCoin.setText(String.format("(%s语贝)", coin));
        // 课程包价格
        String price = resourcePackage.getPrice();
        binding.layoutPackageInfo.tvPackagePrice.setText(String.format("¥%s", price));
        //课程信息
        ImageViewExtKt.load(binding.layoutPackageInfo.ivImage,
                resourcePackage.getCourseCover(),
                R.mipmap.common_video_placeholder,
                R.mipmap.common_video_placeholder,
                R.mipmap.common_video_placeholder,
                true
        );
        binding.layoutPackageInfo.tvPackageName.setText(resourcePackage.getName());
        binding.layoutPackageInfo.tvPrice.setText(SpanUtil.getAbsoluteSizeText("¥" + price, 10, 0, 1));
        binding.layoutPackageInfo.tvNumber.setText(StringUtil.getCommentNum(resourcePackage.getSoldoutCount()) + "人已购买");
        //课程权益
        RecyclerView rvInterests = binding.layoutPackageInfo.rvInterests;
        // A fresh layout manager and adapter are attached on every call, so a second detail load
        // replaces the benefit list instead of adding to it.
        rvInterests.setLayoutManager(new LinearLayoutManager(this));
        InterestsAdapter adapter = new InterestsAdapter(true, true);
        rvInterests.setAdapter(adapter);
        // Each benefit gets a title made of a label plus the Chinese numeral of its 1-based
        // position, its name, and whether it is gained. Only the first three get an icon. For
        // example, the fourth entry has i = 3, is titled with numeral four, and keeps no image.
        List<ChallengePackageEquityEntity> list = new ArrayList<>();
        if (resourcePackage.getEquityList() != null) {
            int i = 0;
            for (ChallengeEquityListInner equityListInner : resourcePackage.getEquityList()) {
                String title = String.format("权益%s", NumberUtil.int2chineseNum( i + 1));
                String name = equityListInner.getName();
                boolean hasEquity = equityListInner.getGained();
                ChallengePackageEquityEntity challengePackageEquityEntity = new ChallengePackageEquityEntity(title, name, hasEquity);

                switch (i) {
                    case 0:
                        challengePackageEquityEntity.setImageRes(R.mipmap.ic_package_equity_v2_1);
                        break;
                    case 1:
                        challengePackageEquityEntity.setImageRes(R.mipmap.ic_package_equity_v2_2);
                        break;
                    case 2:
                        challengePackageEquityEntity.setImageRes(R.mipmap.ic_package_equity_v2_3);
                        break;
                    default:
                        break;
                }
                list.add(challengePackageEquityEntity);
                i++;
            }
        }
        // A package without a benefit list gets an empty list, which clears the adapter.
        adapter.setList(list);
    }

    /**
     * Fills the course card when no course list is known at all. The course entries stay hidden,
     * and only the order's totals are shown: payable sum, package price, paid amount, integral
     * points and coin cost.
     */
    private void initUIForCourseGoodInfoWhenError() {
        // setup course good info
        binding.layoutStudyCourseInfo.groupDataErrorNotShow.setVisibility(View.GONE);

        // The bottom price row shows the paid amount, while the total row above it shows the
        // payable amount.
        String pricePayable = mCourseOrderDetailsEntity.getPricePaid();
        binding.layoutStudyCourseInfo.tvPriceAllSum.setText(String.format("¥%s", mCourseOrderDetailsEntity != null ? mCourseOrderDetailsEntity.getPricePayable() : calcTotalPrice(mCourseEntityList)));
        populatePackagedCoursePrice();
        binding.layoutStudyCourseInfo.tvCourseOrderPrice.setText(String.format("¥%s", pricePayable));
        binding.layoutStudyCourseInfo.tvIntegral.setText(mCourseOrderDetailsEntity.getIntegral() + "积分");
        String coin = mCourseOrderDetailsEntity.getCoin();
        if (TextUtils.isEmpty(coin)) {
            coin = "0";
        }
        binding.layoutStudyCourseInfo.tvCourseOrderCoinSum.setText(String.format("(%s语贝)", coin));
        // After the price rows are set, the step helper decides which price, integral and
        // recommendation groups are visible for the current mode.
        changeUiStepA();
    }

    /**
     * Fills the course card when a course list is known. It shows the course entries, puts their
     * summed price in the bottom bar, then sets the discount rows and the course count.
     */
    private void initUIForCourseGoodInfo() {
        // setup course good info
        binding.layoutStudyCourseInfo.groupDataErrorNotShow.setVisibility(View.VISIBLE);
        populateOrderCourses(this, mCourseEntityList, binding.layoutStudyCourseInfo.recyclerView);

        if (mCourseEntityList != null) {
            // The bottom-bar price is summed on the device from the listed course prices, not read
            // from the order.
            String realPrice = "￥" + calcTotalPrice(mCourseEntityList);
            binding.tvPayRealPrice.setText(realPrice);
        }

        handleShowDiscountUI();

        // The course-count text is always given 1, whatever the size of the list.
        binding.tvPayCoursesSum.setText(getString(R.string.study_order_pay_course_sum, 1));
        changeUiStepA();
    }

    /**
     * Binds one course into the top course-info include: cover image, title, one-line labels,
     * lesson count and price.
     */
    private static void populateOrderCourse(Context context, CourseEntity course, StudyPayIncludeTopCourseInfoBinding courseBindings) {
        String albumCover = course.getCover();
        final int MIN_IMG_SIZE = 500;
        // Asks for a cover resized to at least 500, with the placeholder image used both while
        // loading and on error.
        albumCover = BaseGlideRequestHelper.getResizeUrl(albumCover, MIN_IMG_SIZE);
        Glide.with(context)
                .load(albumCover)
                .placeholder(R.mipmap.common_video_placeholder)
                .error(R.mipmap.common_video_placeholder)
                .centerCrop()
                .into(courseBindings.ivBg);

        // course title section
        courseBindings.tvTitle.setText(course.getName());

        //label
        List labels = course.getLabels();
        RecyclerView labelRecyclerView = courseBindings.labelRecyclerView;
        // A horizontal list that cannot scroll, so labels that do not fit on one line are left to
        // the one-line adapter.
        labelRecyclerView.setLayoutManager(new FixedLinearLayoutManager(context,
                LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        // The spacing decoration is added only once, so binding the same RecyclerView again does
        // not stack extra gaps.
        if (labelRecyclerView.getItemDecorationCount() == 0) {
            labelRecyclerView.addItemDecoration(RecyclerViewUtils.getItemDecoration( 0, 6));
        }

        // Posted so it runs after layout. The attach check skips the adapter when the view left
        // the window before the post ran.
        labelRecyclerView.post(() -> {
            // the adapter needs the laid-out bounds of the list
            if (labelRecyclerView.isAttachedToWindow()) {
                LabelAdapterOneLine labelAdapter = new LabelAdapterOneLine(R.layout.study_adapter_label, labels);
                labelAdapter.setRvRightPos(labelRecyclerView.getRight());
                labelAdapter.setRvLeftPos(labelRecyclerView.getLeft());
                labelRecyclerView.setAdapter(labelAdapter);
            }
        });

        // course duration
        courseBindings.studyTvCourseCount.setText(String.format(context.getString(R.string.course_hours), course.getCourseStatistic().getPeriodCount()));
        // course price
        TextView priceTv = courseBindings.tvPrice;
        // The price gets a leading currency sign shrunk to half size by the span over index 0 to
        // 1. For example, price 99 shows as "￥99" with only the sign drawn smaller.
        SpannableString spannableString = new SpannableString("￥" + String.valueOf(course.getPrice()));
        spannableString.setSpan(new RelativeSizeSpan(0.5f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceTv.setText(spannableString);
    }

    /**
     * Puts the order's courses into a vertical list. Tapping an entry opens that course's detail
     * page.
     */
    private static void populateOrderCourses(Context context, List<CourseEntity> courses, RecyclerView recyclerView) {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        OrderCourseEntryAdapter adapter = new OrderCourseEntryAdapter(courses);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Negative positions are ignored, and the anti-shake helper drops taps that arrive
                // too quickly after the previous one.
                if (i < 0) {
                    return;
                }
                if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                    return;
                }
                CourseEntity courseEntity = (CourseEntity) baseQuickAdapter.getItem(i);
                RouterStudy.navigateCourseDetailPage(courseEntity.getId(), 11, true);
            }
        });
    }

    /**
     * In the three detail modes, shows the price summary and either the integral row (integral
     * orders) or the normal top rows, plus the bottom group. It also sets up the
     * recommended-course list unless the order is a GPT membership card. In confirm mode, all
     * three price groups are hidden.
     */
    private void changeUiStepA() {
        switch (mShowUiAction) {
            case SHOW_UI_ACTION_DETAIL_ORDER_WAIT:
            case SHOW_UI_ACTION_DETAIL_ORDER_CANCEL:
            case SHOW_UI_ACTION_DETAIL_ORDER_PAYED:
                {
                    binding.layoutStudyCourseInfo.groupPriceAll.setVisibility(View.VISIBLE);
                    if (isIntegralOrder()) {
                        binding.layoutStudyCourseInfo.groupViewsTop.setVisibility(View.GONE);
                        binding.layoutStudyCourseInfo.groupIntegral.setVisibility(View.VISIBLE);
                    } else {
                        binding.layoutStudyCourseInfo.groupViewsTop.setVisibility(View.VISIBLE);
                        binding.layoutStudyCourseInfo.groupIntegral.setVisibility(View.GONE);
                    }

                    binding.groupViewsBottom.setVisibility(View.VISIBLE);

                    if (mCourseOrderDetailsEntity != null && mCourseOrderDetailsEntity.getGptVipCard() != null) {
                        binding.moreCourseRecyclerView.setVisibility(View.GONE);
                        binding.tvGoodCourse.setVisibility(View.GONE);
                    } else {
                        // setup more course place
                        mRecommendedCourseAdapter = new CommonCourseListAdapterV2(mRecommendedCourses, 11);
                        RecyclerView moreCourseRecyclerView = binding.moreCourseRecyclerView;
                        moreCourseRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                        moreCourseRecyclerView.setAdapter(mRecommendedCourseAdapter);
                        mRecommendedCourseAdapter.setVip(UserManager.getInstance().isVip());

                        mRecommendedCourseAdapter.setEmptyView(com.bralatec.lib_common.R.layout.common_layout_empty);

                        // Replaces the recommendation list with the latest result. The "good
                        // course" title is shown only when at least one course came back.
                        viewModel.recommendedCoursesNotifier.observe(this, courseEntities -> {
                            mRecommendedCourses.clear();
                            mRecommendedCourses.addAll(courseEntities);
                            mRecommendedCourseAdapter.notifyDataSetChanged();
                            if (mRecommendedCourses != null && mRecommendedCourses.size() > 0) {
                                binding.tvGoodCourse.setVisibility(View.VISIBLE);
                            } else {
                                binding.tvGoodCourse.setVisibility(View.GONE);
                            }
                        });

                        // A failed recommendation request only hides the title. The list keeps its
                        // empty view.
                        viewModel.recommendCoursesFailureNotifier.observe(this, throwable -> {
                            binding.tvGoodCourse.setVisibility(View.GONE);
                        });
                    }
                }
                break;
            case SHOW_UI_ACTION_CONFIRM_ORDER:
                binding.layoutStudyCourseInfo.groupViewsTop.setVisibility(View.GONE);
                binding.layoutStudyCourseInfo.groupIntegral.setVisibility(View.GONE);
                binding.layoutStudyCourseInfo.groupPriceAll.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void initClick() {
        // Copying is ignored until the order detail has loaded, because the order number comes
        // from it. OnSingleClickListener is given a 1000 ms interval here.
        binding.layoutStudyCourseOrderInfo.tvOrderNumCopy.setOnClickListener(new OnSingleClickListener(v -> {
            if (mCourseOrderDetailsEntity == null) {
                return;
            }
            copyData(mCourseOrderDetailsEntity.getOrderSn());
        }, 1000));
        // Opens the service agreement in the in-app web view, passing the URL from a string
        // resource and a fixed title.
        binding.tvAgreement.setOnClickListener(new OnSingleClickListener( v-> {
            Bundle mBundle = new Bundle();
            mBundle.putString("url", getString(R.string.agree_service_url));
            mBundle.putString("title", "服务协议");
            RouteCenter.navigate("/main/webview", mBundle);
        }, 1000));
        // Tapping the checkbox flips the agreement flag and its icon together, through setAgree.
        binding.cbAgree.setOnClickListener(new OnSingleClickListener(v -> {
            setAgree(!isAgree);
        }, 1000L));
    }

    /**
     * Keeps the flag and the checkbox icon in step. Every change to isAgree should go through
     * here.
     */
    private void setAgree(boolean isAgree) {
        this.isAgree = isAgree;
        if (!isAgree) {
            binding.cbAgree.setImageResource(R.drawable.icon_nochecked);
        } else {
            binding.cbAgree.setImageResource(R.drawable.icon_check);
        }
    }

    private void showTips() {
        // Scrolls so the bottom edge of the agreement row lines up with the bottom of the
        // viewport. For example, row top 1800, row height 60 and viewport 1500 give a scroll
        // target of 360. The scroll happens on every call, even while a shake is still running.
        binding.nestedScrollview.smoothScrollTo(0, binding.llAgreement.getTop() + binding.llAgreement.getHeight() - binding.nestedScrollview.getHeight());

        if (mIsShowTermsTipsAnimation) {
            return;
        }

        // Set before the animation starts and cleared in onAnimationEnd, so taps during the shake
        // only scroll.
        mIsShowTermsTipsAnimation = true;
        View agreement = binding.llAgreement;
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
        agreement.startAnimation(animation);
    }

    //课程转换id - 集合
    public static List<String> coursesToIds(List<CourseEntity> courses) {
        // Keeps the input order. A null list throws, so callers go through extractOrderCourseIds,
        // which handles null.
        List<String> ids = new ArrayList<>();
        for (CourseEntity course : courses) {
            ids.add(course.getId());
        }
        return ids;
    }

    /**
     * Prefers the courses in the fetched order and falls back to the intent list. It returns null
     * only when both are missing.
     */
    private List<CourseEntity> extractOrderCourses() {

        if (mCourseOrderDetailsEntity != null && mCourseOrderDetailsEntity.getCourses() != null) {
            return mCourseOrderDetailsEntity.getCourses();
        }
        return mCourseEntityList;
    }

    /**
     * Course ids sent with wallet pay and posted in the payment-finished event. It is an empty
     * list when no courses are known.
     */
    private List<String> extractOrderCourseIds() {

        List<CourseEntity> courses = extractOrderCourses();
        if (courses == null) {
            return Collections.emptyList();
        }

        return coursesToIds(courses);
    }

    private void initObserver() {
        // Runs once for each detail load. It stores the order, picks the goods card, shows the
        // wallet balance and coin cost, wires both pay buttons, fills the course card, and only
        // then starts the timer logic, which overrides some of the visibility set before it.
        viewModel.courseOrderDetailSuccess.observe(this, courseOrderEntity -> {
            showPageContent();

            this.mCourseOrderDetailsEntity = courseOrderEntity;
            // An intent-supplied list takes priority. Otherwise the order's own courses are used,
            // and those may also be null.
            if (mCourseEntityList == null) {
                mCourseEntityList = courseOrderEntity.getCourses();
            }

            // The countdown layout gets the challenge amount before any timer starts, and
            // startTimer then runs it with the remaining time.
            binding.challengeGoldCountDownLayout.setChallengeGold(courseOrderEntity.getChallengeAmount());

            switchLayoutVisibility();

            getAvailableCouponsEngine();
            // Coin cost and wallet balance are read as floats. An empty or unparsable coin string
            // counts as 0, and a missing wallet counts as 0. For example, coin "12.5" with 10
            // coins in the wallet gives 12.5 > 10, so the recharge hint is shown.
            final String coin = courseOrderEntity.getCoin();
            // input de param - 订单详情中应付语贝费用
            final float orderCoin = getFloatByString(coin);
            // input de param - wallet 语贝数量
            final float wallet = courseOrderEntity.getWallet() == null ? 0 : courseOrderEntity.getWallet().getCoin();

            // 钱包有多少语贝
            changeUIForPayGoldSum(wallet);

            if (!TextUtils.isEmpty(coin)) {
                binding.tvPayGoldSum.setText(coin);
            } else {
                binding.tvPayGoldSum.setText("0");
            }

            // 钱包余额是否充足
            changeUIForDeficiency(orderCoin, wallet);
            // Both pay buttons capture this load's coin cost, wallet balance and order. A later
            // detail load replaces the listeners with ones that hold the new values.
            binding.tvPay.setOnClickListener(new OnSingleClickListener(v -> {
                if (isAgree) {
                    payEngine(orderCoin, wallet, courseOrderEntity);
                } else {
                    showTips();
                }
            }, 1000));
            binding.tvPayOrder.setOnClickListener(new OnSingleClickListener(v -> {
                if (isAgree) {
                    payEngine(orderCoin, wallet, courseOrderEntity);
                } else {
                    showTips();
                }
            }, 1000));

            // The course card is chosen by the list computed above: no list at all gives the
            // totals-only view, otherwise the full course entries.
            if (mCourseEntityList == null) {
                initUIForCourseGoodInfoWhenError();
            } else {
                initUIForCourseGoodInfo();
            }
            // Must come last. It reads the expiry time from the order just stored and may switch
            // the page into its timed-out or status layout.
            beginTimeEngine();
        });
        // A failed load shows the error page, with its retry, and resets the wallet text and coin
        // cost to 0.
        viewModel.courseOrderDetailFail.observe(this, msg -> {
            ToastUtil.showCenter("订单获取失败，请检查网络");
            showPageError(null, null);
            // to change ui
            changeUIForPayGoldSum(0);
            binding.tvPayGoldSum.setText("0");
        });

        // A deleted order has nothing left to show, so the order-list change event is posted and
        // the screen closes.
        viewModel.deleteCourseOrderSuccess.observe(this, s -> {
            ToastUtil.showCenter("删除订单成功");
            LiveEventBus.get("_order_status_change", Boolean.class).post(true);
            finish();
        });
        viewModel.deleteCourseOrderFail.observe(this, s -> ToastUtil.showCenter("删除订单失败，请检查一下网络"));

        // Step two of a top-up: the new recharge order's id is kept for the later confirm, then
        // the channel-specific payment data is requested for it.
        viewModel.walletRechargeOrderSuccess.observe(this, courseOrderRechargeEntity -> {
            mCheckedCoinOrderId = courseOrderRechargeEntity.getIdString();
            viewModel.getRechargeMetadata(courseOrderRechargeEntity.getIdString(), mCourseOrderId, mCheckedCoinOrderPayWay);
        });

        // Step three of a top-up. Each missing piece of payment data shows a network toast and
        // calls beginTimeEngine, which restarts the countdown that was cancelled when the channel
        // was picked.
        viewModel.rechargeMetadataSuccess.observe(this, metaEntity -> {

            if (metaEntity == null) {
                ToastUtil.showCenter("网络不给力，请检查网络连接");
                beginTimeEngine();
                return;
            }

            // Channel 2 needs a non-empty Alipay order string before the SDK is launched.
            if (mCheckedCoinOrderPayWay == 2) {
                if (metaEntity.getAlipay() == null) {
                    ToastUtil.showCenter("网络不给力，请检查网络连接");
                    beginTimeEngine();
                    return;
                }
                final String orderLink = metaEntity.getAlipay().getOrderStr();
                if (TextUtils.isEmpty(orderLink)) {
                    ToastUtil.showCenter("网络不给力，请检查网络连接");
                    beginTimeEngine();
                    return;
                }

                //ali
                new AliPayTools().aliPay(this, orderLink, new OnPayResultListener() {
                    @Override
                    public void onCallback(boolean success, int errorCode, String result) {
                        // On SDK success, the recharge is confirmed only when a recharge id exists
                        // and the channel is one of the two SDK channels. The confirm success then
                        // triggers the wallet pay.
                        if (success) {

                            if (!TextUtils.isEmpty(mCheckedCoinOrderId) && (mCheckedCoinOrderPayWay == 2 || mCheckedCoinOrderPayWay == 1)) {
                                viewModel.walletRechargeConfirm(mCheckedCoinOrderId, mCheckedCoinOrderPayWay);
                            }

                        } else {

                            // Alipay result codes: 6001 (user cancelled) only shows a toast so the
                            // user can try again. Every other code, including 6004 and 8000, whose
                            // result is still unknown, opens the failure screen.
                            switch (errorCode) {
                                //ali
                                case 4000: // 订单支付失败
                                case 5000: // 重复请求
                                case 6004: // 支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态
                                case 8000: // 正在处理中
                                    gotoPayResultAc(false);
                                    break;
                                case 6001: // 用户中途取消
                                    ToastUtil.showCenter("支付未完成，请重新发起支付");
                                    break;
                                case 6002: // 网络连接出错
                                    gotoPayResultAc(false);
                                    break;
                                default: // 其它支付错误
                                    gotoPayResultAc(false);
                                    break;
                            }

                            // The countdown is restarted after any failure because it was
                            // cancelled when the channel was picked.
                            beginTimeEngine();
                        }
                    }
                });
            } else if (mCheckedCoinOrderPayWay == 1) {
                if (metaEntity.getWechat() == null) {
                    ToastUtil.showCenter("网络不给力，请检查网络连接");
                    beginTimeEngine();
                    return;
                }
                if (TextUtils.isEmpty(metaEntity.getWechat().getPrepayid())) {
                    ToastUtil.showCenter("网络不给力，请检查网络连接");
                    beginTimeEngine();
                    return;
                }

                // Both flags are set before the WeChat app opens. If the user returns without the
                // callback having run, onResume still sends the confirm.
                mUserEnterWechatPayStep = true;
                mUserEnterWechatPayEndUnReceiveMessage = true;

                //wechat
                new WechatPayTool().wechatPayApp(this, metaEntity.getWechat(), (success, errorCode, result) -> {

                    // Cleared first, whatever the outcome, so onResume does not confirm a recharge
                    // whose callback already arrived.
                    mUserEnterWechatPayEndUnReceiveMessage = false;

                    if (success) {

                        if (!TextUtils.isEmpty(mCheckedCoinOrderId) && (mCheckedCoinOrderPayWay == 2 || mCheckedCoinOrderPayWay == 1)) {
                            viewModel.walletRechargeConfirm(mCheckedCoinOrderId, mCheckedCoinOrderPayWay);
                        }

                    } else {

                        // WeChat tool result codes: 1 and 4 only show a toast. Codes 2, 3, 5 and
                        // any others open the failure screen.
                        switch (errorCode) {
                            //wechat
                            case 1: // 您未安装微信或微信版本过低
                                ToastUtil.showCenter("您未安装微信或微信版本过低");
                                break;
                            case 2:
                            case 3:
                                gotoPayResultAc(false);
                                break;
                            case 4:
                                ToastUtil.showCenter("支付未完成，请重新发起支付");
                                break;
                            case 5:
                                gotoPayResultAc(false);
                                break;
                            default: // 其它支付错误
                                gotoPayResultAc(false);
                                break;
                        }

                        beginTimeEngine();
                    }
                });
            }
        });

        // Last step of a top-up: once the recharge is confirmed, the coins are spent on the course
        // order with the same course ids a direct wallet pay would send. A failed confirm goes
        // straight to the failure screen.
        viewModel.walletRechargeConfirmSuccess.observe(this, entity -> viewModel.courseOrderWalletPay(mCourseOrderId, extractOrderCourseIds()));
        viewModel.walletRechargeConfirmFail.observe(this, s -> gotoPayResultAc(false));

        viewModel.courseOrderPaySuccess.observe(this, entity -> {
            if (mCourseOrderDetailsEntity != null && mCourseOrderDetailsEntity.getOrderType() != 6) {
                mCourseOrderDetailsEntity.getResourcePackage();
            }

            // A successful pay opens the result screen with the entity returned by the pay call.
            gotoPayResultAc(true, entity);
        });
        viewModel.courseOrderPayFail.observe(this, e -> {

            // Order type 6, or any order carrying a resource package, whose failure message
            // mentions an existing shop, gets a dialog instead of the result screen. Both of its
            // buttons open the same main-screen tab.
            if (mCourseOrderDetailsEntity != null && (mCourseOrderDetailsEntity.getOrderType() == 6 ||  // 处理课程包中已有小店不能重复购买
            mCourseOrderDetailsEntity.getResourcePackage() != null) && !TextUtils.isEmpty(e.getMsg()) && e.getMsg().contains("已存在小店")) {
                ConfirmDialog
                        .newInstance("温馨提示", e.getMsg(), getString(R.string.confirm_en), getString(R.string.confirm_cn), null, null, new ConfirmDialog.OnYesOrNoClickListener() {
                            @Override
                            public void confirm() {
                                RouterMain.navigateMainScreenForTab(false, 3, 33);
                            }

                            @Override
                            public void cancel() {
                                RouterMain.navigateMainScreenForTab(false, 3, 33);
                            }
                        })
                        .show(getSupportFragmentManager(), "YesOrNoDialog");
                return;
            }

            // A repeat-confirm error is treated as a success, so the success result screen is
            // shown.
            if (BusinessExceptionCodes.isOrderRepeatConfirmException(e)) {
                gotoPayResultAc(true);
            } else if (ErrorHandler.isInterestedBusinessError(e, 7122, 7005) && !TextUtils.isEmpty(e.getMsg())) {
                ConfirmDialog
                        .newInstance("温馨提示", e.getMsg(), getString(R.string.confirm_en), getString(R.string.confirm_cn), null, null, new ConfirmDialog.OnYesOrNoClickListener() {
                            @Override
                            public void confirm() {
                                gotoPayResultAc(false);
                            }

                            @Override
                            public void cancel() {
                                gotoPayResultAc(false);
                            }
                        })
                        .show(getSupportFragmentManager(), "YesOrNoDialog");
            } else {
                // Only an order-type business error with a non-empty message gets the detailed
                // failure screen with its code. Anything else shows the standard error toast and
                // the generic failure screen.
                if (!e.isBusinessCodeError() || !BusinessExceptionCodes.isOrderException(e) || TextUtils.isEmpty(e.getMsg())) {
                    ErrorHandler.showErrorMessage(e);
                    gotoPayResultAc(false);
                } else {
                    handlePayResultFailure(e.getCode(), e.getMessage());
                }
            }
        });
    }

    /**
     * Sends visitors to login first. A wallet that covers the coin cost pays at once. Otherwise
     * the picker opens to buy the shortfall. A zero-cost order against an empty wallet passes the
     * 0 <= 0 test and is paid from the wallet.
     */
    private void payEngine(float orderCoin, float wallet, OrderDetailEntity orderEntity) {
        if (UserProfileUtils.isVisitor()) {
            RouteCenter.navigate("/login/login");
            return;
        }
        if (orderCoin <= wallet) {
             // 钱包余额充足 发起课程购买
            viewModel.courseOrderWalletPay(mCourseOrderId, extractOrderCourseIds());
            return;
        }

        // Both amounts go to the picker as float strings, for example "12.5" and "10.0".
        showPaymentPickerV2(String.valueOf(orderCoin), String.valueOf(wallet));
    }

    /**
     * Failure path that carries a server code and message. GPT card orders (type 8) use the GPT
     * result route instead. Events are posted and the screen finishes at once, with no delay.
     */
    private void handlePayResultFailure(int code, String message) {
        if (mCourseOrderDetailsEntity != null && mCourseOrderDetailsEntity.getOrderType() == 8) {
            gotoGptPayResult(mCourseOrderId);
        } else {
            startActivity(CoursesPayResultActivityV2.getLaunchIntentForPaymentFailure(this, mCourseOrderId, code, message));
        }

        LiveEventBus.get("order_payment_finish").post(extractOrderCourseIds());
        finish();

        // Membership orders (type 7) refresh the user profile, and GPT card orders (type 8) post
        // their own finish event.
        if (mCourseOrderDetailsEntity != null && mCourseOrderDetailsEntity.getOrderType() == 7) {
            // refresh current user profile or notify update UI for user profile
            refreshAndNotifyUserVip();
        }

        if (mCourseOrderDetailsEntity != null && mCourseOrderDetailsEntity.getOrderType() == 8) {
            LiveEventBus.get("gpt_vip_card_order_payment_finish").post("");
        }
    }

    private void gotoPayResultAc(boolean success) {
        gotoPayResultAc(success, null);
    }

    /**
     * Opens the result screen: the GPT route for type 8 orders, otherwise the course result
     * screen, either the success intent with the order's course ids or the failure intent with
     * code -1.
     */
    private void gotoPayResultAc(boolean success, OrderDetailEntity orderEntity) {
        if (mCourseOrderDetailsEntity != null && mCourseOrderDetailsEntity.getOrderType() == 8) {
            gotoGptPayResult(mCourseOrderId);
        } else {
            Intent intent;
            if (success) {
                // Success lists only the courses inside the fetched order. An order without
                // courses sends an empty list.
                ArrayList<String> courseIds = new ArrayList<>();
                if (mCourseOrderDetailsEntity != null && mCourseOrderDetailsEntity.getCourses() != null) {
                    for (CourseEntity course : mCourseOrderDetailsEntity.getCourses()) {
                        courseIds.add(course.getId());
                    }
                }
                intent = CoursesPayResultActivityV2.getLaunchIntentForPaymentSuccess(this, mCourseOrderId, orderEntity, courseIds);
            } else {
                intent = CoursesPayResultActivityV2.getLaunchIntentForPaymentFailure(this, mCourseOrderId, -1, null);
            }
            startActivity(intent);
        }
        // A used coupon is reported only on success and only when the order has a coupon id.
        if (success && mCourseOrderDetailsEntity != null && mCourseOrderDetailsEntity.getCouponId() != null) {
            CouponHelper.notifyCouponEvent(mCourseOrderDetailsEntity.getCouponId(), 1);
        }

        // The finish events, the finish call and the membership refresh run 200 ms after the
        // result screen is started, on the main looper. The runnable reads the order as it stands
        // at that time.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                LiveEventBus.get("order_payment_finish").post(extractOrderCourseIds());
                LiveEventBus.get("_order_status_change", Boolean.class).post(true);

                finish();

                if (mCourseOrderDetailsEntity != null && mCourseOrderDetailsEntity.getOrderType() == 7) {
                    // refresh current user profile or notify update UI for user profile
                    refreshAndNotifyUserVip();
                }
            }
        }, 200);
    }

    /**
     * The GPT result page finds the order by the id passed under "arg_id".
     */
    private void gotoGptPayResult(String courseOrderId) {
        Bundle bundle = new Bundle();
        bundle.putString("arg_id", courseOrderId);
        RouteCenter.navigate("/message/gpt-pay-result", bundle);
    }

    /**
     * Re-fetches the user profile after a membership purchase. Both the success and the error
     * callback post the membership event, so listeners are told even when the fetch fails. The
     * listener asks to be one-shot.
     */
    private void refreshAndNotifyUserVip() {
        UserManager.getInstance().fetchUser(new UserManager.UserProfileLoaderListener() {
            @Override
            public void onUserProfileLoadedOrUpdated(UserProfileWrapperEntity user, boolean updated, Long userUpdatedAt) {
                LiveEventBus.get("vip_card_order_payment_finish").post("");
            }

            @Override
            public void onUserProfileLoadedOrUpdatedError(BusinessErrorException e, UserProfileWrapperEntity oldProfile, Long userUpdatedAt) {
                LiveEventBus.get("vip_card_order_payment_finish").post("");
            }

            @Override
            public boolean isOneShot(boolean error) {
                return true;
            }

            @Override
            public boolean isOneShotOnDisposed() {
                return true;
            }
        }, 3000);
    }

    /**
     * Countdown bound to the pay-timer text. It records the remaining time for the payment picker,
     * hides its text on cancel, and hands control to showUiWhenTimeOver when it runs out. The
     * three constructors only forward to the base timer.
     */
    class TimerImpl extends OrderTextViewCountDownTimer {

        public TimerImpl(int second, TextView textView, String format, String suffix) {
            super(second, textView, format, suffix);
        }

        public TimerImpl(int second, TextView textView, String textFormat, String startString, String finishString) {
            super(second, textView, textFormat, startString, finishString);
        }

        public TimerImpl(long millisInFuture, long countDownInterval, TextView textView, String textFormat, String startString, String finishString) {
            super(millisInFuture, countDownInterval, textView, textFormat, startString, finishString);
        }

        /**
         * Returns false without touching the text or the stored remaining time once the screen is
         * gone or finishing.
         */
        @Override
        public boolean onTick(long millisUntilFinished) {
            // update time count down UI
            // delegate to super

            if (!isUiActive()) {
                return false;
            }

            super.onTick(millisUntilFinished);

            // Kept so the payment picker opened mid-countdown can show the same remaining time.
            mExpireTimeCountSown = millisUntilFinished;

            return true;
        }

        @Override
        public void onStart() {
            super.onStart();
            isUiActive();
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // Running out of time switches the page to the timed-out layout for the current mode
            // and posts the order-status event.
            showUiWhenTimeOver();
        }

        @Override
        public void onCancel() {
            super.onCancel();
            if (isUiActive()) {
                binding.tvPayCountDownTimer.setVisibility(View.GONE);
            }
        }

        @Override
        protected boolean isUiActive() {
            // Counts as active only while the activity exists and is not finishing.
            return OrderDetailActivity.this.getActivity() != null && !OrderDetailActivity.this.getActivity().isFinishing();
        }
    }

    /**
     * Compares the order's expiry time with the server-adjusted clock and starts a countdown for
     * the difference when time is left. For example, expiry 1,000,000 and now 940,000 start a
     * 60,000 ms timer. Paid and cancelled orders get their status layout and no timer.
     */
    private void beginTimeEngine() {
        if (isUiActive()) {
            binding.tvPayCountDownTimer.setVisibility(View.VISIBLE);
        }

        // Needs the stored order, which every caller provides by running after the detail observer
        // or inside payment callbacks.
        long timeEnd = mCourseOrderDetailsEntity.getExpireTime();
        long timeStart = TimeSyncHelper.INSTANCE.getAdjustCurrentTime();

        switch (mShowUiAction) {
            case SHOW_UI_ACTION_DETAIL_ORDER_PAYED:
                //void timer - set order payed ui
                showPayOrderPayedUIAndEngine();
                break;
            case SHOW_UI_ACTION_DETAIL_ORDER_WAIT:
                // An already expired waiting order first gets the waiting layout and then the
                // time-over layout. The second call decides what remains visible.
                if (timeEnd <= timeStart) {
                    showPayOrderAgainUIAndEngineWhenTimeCountDown();
                    showUiWhenTimeOver();
                } else {
                    startTimer(timeEnd - timeStart);
                    showPayOrderAgainUIAndEngineWhenTimeCountDown();
                }
                break;
            case SHOW_UI_ACTION_DETAIL_ORDER_CANCEL:
                //void timer - set order cancel ui
                showPayOrderCancelUIAndEngine();
                break;

            case SHOW_UI_ACTION_CONFIRM_ORDER:
                //go on timer job - if time end
                if (timeEnd <= timeStart) {
                    showUiWhenTimeOver();
                } else {
                    startTimer(timeEnd - timeStart);
                }
                break;
            default:
                break;
        }
    }

    private void changeUIForDeficiency(float price, float wallet) {
        // The shortfall hint appears only when the coin cost is non-zero and above the balance.
        // The shortfall is a float difference, for example 12.5 - 10.0 giving "2.5".
        if (price != 0 && price > wallet) {
            binding.tvWalletTip.setVisibility(View.VISIBLE);
            binding.tvPayNeedRechargeContent.setVisibility(View.VISIBLE);
            binding.guideline.setGuidelinePercent(0.5f);
            binding.tvPay.setText(getString(R.string.study_order_sure_pay));
            final String str = getString(R.string.study_order_wallet_need_recharge, String.valueOf(price - wallet));
            binding.tvPayNeedRechargeContent.setMovementMethod(LinkMovementMethod.getInstance());
            binding.tvPayNeedRechargeContent.setHighlightColor(getContext().getResources().getColor(R.color.textColorHint));
            // The coloured span starts after the first "值" and ends at the first "语" in the
            // formatted string. If "值" is missing, indexOf gives -1 and the span starts at 0.
            int startIndex = str.indexOf("值");
            int endIndex = str.indexOf("语");
            binding.tvPayNeedRechargeContent.setText(SpanUtil.createClickableSpanText(str, startIndex + 1, endIndex,
                    ContextCompat.getColor(this, R.color.like_color), new ViewSpanClickCallback() {
                        @Override
                        public void onSpanClick(View view, int index) {
                        }
                    }));
        } else {
            // With enough coins, the hint rows go away and the pay button gets its normal label
            // and wider guideline split.
            binding.tvWalletTip.setVisibility(View.GONE);
            binding.tvPayNeedRechargeContent.setVisibility(View.GONE);
            binding.guideline.setGuidelinePercent(0.65f);
            binding.tvPay.setText(getString(R.string.study_order_pay));
        }
    }

    private void changeUIForPayGoldSum(float goldSum) {
        String str;
        String highLight;
        // Zero or negative balances are shown as "0". Otherwise the float text is used, so 25f
        // shows "25.0", and the same text is the span to highlight.
        if (Float.compare(goldSum, 0) <= 0) {
            str = getContext().getString(R.string.study_order_wallet_sum, "0");
            highLight = "0";
        } else {
            str = getContext().getString(R.string.study_order_wallet_sum, String.valueOf(goldSum));
            highLight = "" + goldSum;
        }
        SpannableStringBuilder sb = SpanUtil.createClickableSpanText(str, highLight, getContext().getString(R.string.colorFF7385), new ViewSpanClickCallback() {
            @Override
            public void onSpanClick(View view, int currentPosition) {

            }
        });
        // The text replaces whatever the view already holds, so repeated loads do not stack it.
        binding.tvWalletSum.setText(sb);
    }

    /**
     * Sets mTimerCancelled, then stops and drops the timer. Calling it with no timer only sets the
     * flag.
     */
    private void cancelTimer() {
        mTimerCancelled = true;
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    private void resetTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Shows the countdown text and ticks once a second for the remaining time. The challenge
     * layout gets one extra second: 60,000 ms remaining gives it 61,000.
     */
    private void startTimer(final long time) {
        TextView tv = binding.tvPayCountDownTimer;
        tv.setVisibility(View.VISIBLE);
        String text = getString(R.string.study_order_pay_count_down_timer);

        mTimer = new TimerImpl(time, 1000, tv, text, "", "");
        mTimer.start();

        binding.challengeGoldCountDownLayout.start(time + 1000);
    }

    private void showUiWhenTimeOver() {
        // Nothing changes after the screen is gone. Otherwise confirm mode gets the timeout
        // layout, waiting mode the expired layout, and either way the status-change event is
        // posted.
        if (isUiActive()) {
            switch (mShowUiAction) {
                case SHOW_UI_ACTION_CONFIRM_ORDER:
                    //创建订单页 支付超时
                    showPayOrderTimeOutUIAndEngine();
                    break;
                case SHOW_UI_ACTION_DETAIL_ORDER_WAIT:
                    showPayOrderAgainUIAndEngineWhenTimeCountDownOver();
                    break;
                case SHOW_UI_ACTION_DETAIL_ORDER_PAYED:
                case SHOW_UI_ACTION_DETAIL_ORDER_CANCEL:
                default:
                    break;
            }

            // notify others
            LiveEventBus.get("_order_status_change", Boolean.class).post(true);
        }
    }

    private String calcTotalPrice(List<CourseEntity> courseEntityList) {

        // Returns "" when there is no list. An empty list gives "0.00".
        if (courseEntityList == null) {
            return "";
        }

        // Prices are added as BigDecimal from their string form and rounded half-up to 2 places,
        // so 0.1 + 0.2 gives "0.30" and not a binary float tail.
        BigDecimal sum = new BigDecimal("0");
        for (CourseEntity courseEntity : courseEntityList) {
            sum = sum.add(new BigDecimal(String.valueOf(courseEntity.getPrice())));
        }

        return sum.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * Timeout layout for a newly created order: no countdown, no pay or cancel button, only
     * delete. The price rows, order number and, for status 1, the state text and creation time are
     * filled in.
     */
    private void showPayOrderTimeOutUIAndEngine() {
        binding.tvPayCountDownTimer.setVisibility(View.GONE);

        binding.groupViewsBottom.setVisibility(View.GONE);
        binding.clBottomNormal.setVisibility(View.GONE);

        binding.layoutStudyCourseInfo.groupPriceAll.setVisibility(View.VISIBLE);
        if (isIntegralOrder()) {
            binding.layoutStudyCourseInfo.groupViewsTop.setVisibility(View.GONE);
            binding.layoutStudyCourseInfo.groupIntegral.setVisibility(View.VISIBLE);
        } else {
            binding.layoutStudyCourseInfo.groupViewsTop.setVisibility(View.VISIBLE);
            binding.layoutStudyCourseInfo.groupIntegral.setVisibility(View.GONE);
        }

        //显示内容为 订单状态 时间戳 订单号
        binding.layoutStudyCourseOrderInfo.getRoot().setVisibility(View.VISIBLE);

        binding.clBottom.setVisibility(View.VISIBLE);
        binding.tvPayOrder.setVisibility(View.GONE);
        binding.challengeGoldCountDownLayout.setVisibility(View.GONE);
        binding.tvCancelOrder.setVisibility(View.GONE);
        binding.tvDeleteOrder.setVisibility(View.VISIBLE);

        binding.tvGoodCourse.setVisibility(View.GONE);

        String pricePayable = mCourseOrderDetailsEntity.getPricePaid();
        binding.layoutStudyCourseInfo.tvPriceAllSum.setText(String.format("¥%s", mCourseOrderDetailsEntity != null ? mCourseOrderDetailsEntity.getPricePayable() : calcTotalPrice(mCourseEntityList)));
        populatePackagedCoursePrice();
        binding.layoutStudyCourseInfo.tvCourseOrderPrice.setText(String.format("¥%s", pricePayable));
        binding.layoutStudyCourseInfo.tvIntegral.setText(mCourseOrderDetailsEntity.getIntegral() + "积分");
        String coin = mCourseOrderDetailsEntity.getCoin();
        if (TextUtils.isEmpty(coin)) {
            coin = "0";
        }
        binding.layoutStudyCourseInfo.tvCourseOrderCoinSum.setText(String.format("(%s语贝)", coin));
        binding.layoutStudyCourseOrderInfo.tvOrderNumContent.setText(mCourseOrderDetailsEntity.getOrderSn());

        // The payment-way row is hidden in both branches. Status 1 also fills the state text,
        // price title and creation time.
        if (mCourseOrderDetailsEntity.getOrderStatus() != 1) {
            hideOrShowUiWhenCheckPaySuccess(false);
        } else {
            hideOrShowUiWhenCheckPaySuccess(false);
            binding.layoutStudyCourseOrderInfo.tvOrderStateContent.setText(getResString(R.string.study_mine_order_state_cancel));
            binding.layoutStudyCourseInfo.tvRealPriceAllTitle.setText(getResString(R.string.study_order_real_price_title));

            String createTimeStr = DateUtil.getDateStr(mCourseOrderDetailsEntity.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
            binding.layoutStudyCourseOrderInfo.tvOrderCreateTimeContent.setText(createTimeStr);
        }

        // The service entry copies the order number first, so it is on the clipboard when the
        // customer-service chat opens.
        binding.llService.setOnClickListener(new OnSingleClickListener(view -> {
            if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                return;
            }
            copyData(mCourseOrderDetailsEntity.getOrderSn());
            CustomerServiceHelper.fetchCustomerAndChat(OrderDetailActivity.this, getSupportFragmentManager());
        }, 1000));

        // Deletion asks for confirmation and then sends the order id with a fixed reason text.
        // deleteCourseOrderSuccess closes the screen.
        binding.tvDeleteOrder.setOnClickListener(new OnSingleClickListener(view -> {
            if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                return;
            }
            ConfirmDialog
                    .newInstance("", getResString(R.string.study_mine_order_delete_confirm), "Ok", "Cancel", new ConfirmDialog.OnYesOrNoClickListener() {
                        @Override
                        public void confirm() {
                            viewModel.deleteCourseOrder(mCourseOrderDetailsEntity.getId(), "想删除");
                        }

                        @Override
                        public void cancel() {
                        }
                    })
                    .show(getSupportFragmentManager(), "confirmDialog");
        }, 1000));
    }

    /**
     * Layout for an unpaid order with time left: countdown, pay and cancel buttons, no delete. The
     * challenge countdown shows only when the order's challenge amount is above 0.
     */
    private void showPayOrderAgainUIAndEngineWhenTimeCountDown() {
        binding.tvPayCountDownTimer.setVisibility(View.VISIBLE);

        binding.groupViewsBottom.setVisibility(View.VISIBLE);
        binding.clBottomNormal.setVisibility(View.GONE);

        binding.layoutStudyCourseInfo.groupPriceAll.setVisibility(View.VISIBLE);
        if (isIntegralOrder()) {
            binding.layoutStudyCourseInfo.groupViewsTop.setVisibility(View.GONE);
            binding.layoutStudyCourseInfo.groupIntegral.setVisibility(View.VISIBLE);
        } else {
            binding.layoutStudyCourseInfo.groupViewsTop.setVisibility(View.VISIBLE);
            binding.layoutStudyCourseInfo.groupIntegral.setVisibility(View.GONE);
        }

        //显示内容为 订单状态 时间戳 订单号
        binding.layoutStudyCourseOrderInfo.getRoot().setVisibility(View.VISIBLE);

        binding.clBottom.setVisibility(View.VISIBLE);
        binding.tvPayOrder.setVisibility(View.VISIBLE);
        // The challenge amount is set again here, because this layout can be drawn separately from
        // the initial detail load.
        if (mCourseOrderDetailsEntity != null && mCourseOrderDetailsEntity.getChallengeAmount() > 0) {
            binding.challengeGoldCountDownLayout.setChallengeGold(mCourseOrderDetailsEntity.getChallengeAmount());
            binding.challengeGoldCountDownLayout.setVisibility(View.VISIBLE);
        } else {
            binding.challengeGoldCountDownLayout.setVisibility(View.GONE);
        }

        binding.tvCancelOrder.setVisibility(View.VISIBLE);
        binding.tvDeleteOrder.setVisibility(View.GONE);

        if (mCourseOrderDetailsEntity != null && mCourseOrderDetailsEntity.getGptVipCard() != null) {
            binding.tvGoodCourse.setVisibility(View.GONE);
        } else {
            binding.tvGoodCourse.setVisibility(View.VISIBLE);
        }

        String pricePayable = mCourseOrderDetailsEntity.getPricePaid();
        binding.layoutStudyCourseInfo.tvPriceAllSum.setText(String.format("¥%s", mCourseOrderDetailsEntity != null ? mCourseOrderDetailsEntity.getPricePayable() : calcTotalPrice(mCourseEntityList)));
        populatePackagedCoursePrice();
        binding.layoutStudyCourseInfo.tvCourseOrderPrice.setText(String.format("¥%s", pricePayable));
        binding.layoutStudyCourseInfo.tvIntegral.setText(mCourseOrderDetailsEntity.getIntegral() + "积分");
        String coin = mCourseOrderDetailsEntity.getCoin();
        if (TextUtils.isEmpty(coin)) {
            coin = "0";
        }
        binding.layoutStudyCourseInfo.tvCourseOrderCoinSum.setText(String.format("(%s语贝)", coin));
        binding.layoutStudyCourseOrderInfo.tvOrderNumContent.setText(mCourseOrderDetailsEntity.getOrderSn());

        if (mCourseOrderDetailsEntity.getOrderStatus() != 1) {
            hideOrShowUiWhenCheckPaySuccess(false);
        } else {
            hideOrShowUiWhenCheckPaySuccess(false);
            binding.layoutStudyCourseOrderInfo.tvOrderStateContent.setText(getResString(R.string.study_mine_order_state_wait));
            binding.layoutStudyCourseInfo.tvRealPriceAllTitle.setText(getResString(R.string.study_order_real_price_title));

            String createTimeStr = DateUtil.getDateStr(mCourseOrderDetailsEntity.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
            binding.layoutStudyCourseOrderInfo.tvOrderCreateTimeContent.setText(createTimeStr);
        }

        binding.llService.setOnClickListener(new OnSingleClickListener(view -> {
            if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                return;
            }
            copyData(mCourseOrderDetailsEntity.getOrderSn());
            CustomerServiceHelper.fetchCustomerAndChat(OrderDetailActivity.this, getSupportFragmentManager());
        }, 1000));

        binding.tvDeleteOrder.setOnClickListener(new OnSingleClickListener(view -> {
            if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                return;
            }
            ConfirmDialog
                    .newInstance("", getResString(R.string.study_mine_order_delete_confirm), "Ok", "Cancel", new ConfirmDialog.OnYesOrNoClickListener() {
                        @Override
                        public void confirm() {
                            viewModel.deleteCourseOrder(mCourseOrderDetailsEntity.getId(), "想删除");
                        }

                        @Override
                        public void cancel() {
                        }
                    })
                    .show(getSupportFragmentManager(), "confirmDialog");
        }, 1000));

        // Cancelling asks for confirmation and then sends the order id with a fixed reason text.
        binding.tvCancelOrder.setOnClickListener(new OnSingleClickListener(view -> {
            if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                return;
            }
            ConfirmDialog
                    .newInstance("", "确定要取消该订单吗？", "Ok", "Cancel", new ConfirmDialog.OnYesOrNoClickListener() {
                        @Override
                        public void confirm() {
                            viewModel.cancelCourseOrder(mCourseOrderDetailsEntity.getId(), "想取消");
                        }

                        @Override
                        public void cancel() {
                        }
                    })
                    .show(getSupportFragmentManager(), "confirmDialog");
        }, 1000));

        // Earlier observers are removed before adding this one, so calling this layout several
        // times leaves a single cancel handler. A successful cancel posts the status event and
        // switches to the expired-or-cancelled layout.
        viewModel.cancelCourseOrderSuccess.removeObservers(this);
        viewModel.cancelCourseOrderSuccess.observe(this, s -> {
            ToastUtil.showCenter("取消订单成功");
            LiveEventBus.get("_order_status_change", Boolean.class).post(true);
            showPayOrderAgainUIAndEngineWhenTimeCountDownOver();
        });
    }

    /**
     * Shared end layout for an unpaid order whose time ran out or that was cancelled: countdown,
     * pay and cancel are hidden, delete is shown, and the state text reads cancelled. Price rows
     * are left as they were.
     */
    private void showPayOrderAgainUIAndEngineWhenTimeCountDownOver() {
        binding.tvPayCountDownTimer.setVisibility(View.GONE);

        binding.groupViewsBottom.setVisibility(View.GONE);
        binding.clBottomNormal.setVisibility(View.GONE);

        binding.layoutStudyCourseInfo.groupPriceAll.setVisibility(View.VISIBLE);
        if (isIntegralOrder()) {
            binding.layoutStudyCourseInfo.groupViewsTop.setVisibility(View.GONE);
            binding.layoutStudyCourseInfo.groupIntegral.setVisibility(View.VISIBLE);
        } else {
            binding.layoutStudyCourseInfo.groupViewsTop.setVisibility(View.VISIBLE);
            binding.layoutStudyCourseInfo.groupIntegral.setVisibility(View.GONE);
        }

        //显示内容为 订单状态 时间戳 订单号
        binding.layoutStudyCourseOrderInfo.getRoot().setVisibility(View.VISIBLE);

        binding.clBottom.setVisibility(View.VISIBLE);
        binding.tvPayOrder.setVisibility(View.GONE);
        binding.challengeGoldCountDownLayout.setVisibility(View.GONE);
        binding.tvCancelOrder.setVisibility(View.GONE);
        binding.tvDeleteOrder.setVisibility(View.VISIBLE);

        if (mCourseOrderDetailsEntity != null && mCourseOrderDetailsEntity.getGptVipCard() != null) {
            binding.tvGoodCourse.setVisibility(View.GONE);
        } else {
            binding.tvGoodCourse.setVisibility(View.VISIBLE);
        }

        binding.layoutStudyCourseOrderInfo.tvOrderStateContent.setText(getResString(R.string.study_mine_order_state_cancel));
        binding.layoutStudyCourseInfo.tvRealPriceAllTitle.setText(getResString(R.string.study_order_real_price_title));
    }

    private void setOrderPayWay(int payWay) {
        // order pay way UI update
        switch (payWay) {
            // pay gold - wallet
            case 4:
                // Payment-way codes here: 4 is wallet coin, 1 Alipay, 2 WeChat, 3 the remaining
                // option. Any unknown code falls back to the Alipay label.
                binding.layoutStudyCourseOrderInfo.tvOrderPayWayContent.setText(getString(R.string.study_order_pay_way_coin));
                break;
            case 1:
                binding.layoutStudyCourseOrderInfo.tvOrderPayWayContent.setText(getString(R.string.study_order_pay_way_ali));
                break;
            case 2:
                binding.layoutStudyCourseOrderInfo.tvOrderPayWayContent.setText(getString(R.string.study_order_pay_way_wechat));
                break;
            case 3:
                binding.layoutStudyCourseOrderInfo.tvOrderPayWayContent.setText(getString(R.string.study_order_pay_way_apply));
                break;
            default:
                binding.layoutStudyCourseOrderInfo.tvOrderPayWayContent.setText(getString(R.string.study_order_pay_way_ali));
                break;
        }
    }

    private void populatePackagedCoursePrice() {
        // The package-price row is shown only when the order has a non-empty package price. With
        // no order stored, it is hidden.
        String packagePrice = mCourseOrderDetailsEntity == null ? "" : mCourseOrderDetailsEntity.getPackagePrice();

        if (TextUtils.isEmpty(packagePrice)) {
            binding.layoutStudyCourseInfo.tvPricePackageTitle.setVisibility(View.GONE);
            binding.layoutStudyCourseInfo.tvPricePackage.setVisibility(View.GONE);
        } else {
            binding.layoutStudyCourseInfo.tvPricePackageTitle.setVisibility(View.VISIBLE);
            binding.layoutStudyCourseInfo.tvPricePackage.setVisibility(View.VISIBLE);

            binding.layoutStudyCourseInfo.tvPricePackage.setText(String.format("¥%s", packagePrice));
        }
    }

    /**
     * Layout for a paid order: no countdown or pay actions, only delete and service. For status 2
     * it also shows the payment way, the paid titles on all four goods cards, and the creation and
     * payment times.
     */
    private void showPayOrderPayedUIAndEngine() {
        binding.tvPayCountDownTimer.setVisibility(View.GONE);

        binding.groupViewsBottom.setVisibility(View.VISIBLE);
        binding.clBottomNormal.setVisibility(View.GONE);

        binding.layoutStudyCourseInfo.groupPriceAll.setVisibility(View.VISIBLE);
        if (isIntegralOrder()) {
            binding.layoutStudyCourseInfo.groupViewsTop.setVisibility(View.GONE);
            binding.layoutStudyCourseInfo.groupIntegral.setVisibility(View.VISIBLE);
        } else {
            binding.layoutStudyCourseInfo.groupViewsTop.setVisibility(View.VISIBLE);
            binding.layoutStudyCourseInfo.groupIntegral.setVisibility(View.GONE);
        }

        //显示内容为 订单状态 时间戳 订单号
        binding.layoutStudyCourseOrderInfo.getRoot().setVisibility(View.VISIBLE);

        binding.clBottom.setVisibility(View.VISIBLE);
        binding.studyGroup2.setVisibility(View.GONE);
        binding.tvPayOrder.setVisibility(View.GONE);
        binding.challengeGoldCountDownLayout.setVisibility(View.GONE);
        binding.tvCancelOrder.setVisibility(View.GONE);
        binding.tvDeleteOrder.setVisibility(View.VISIBLE);

        if (mCourseOrderDetailsEntity != null && mCourseOrderDetailsEntity.getGptVipCard() != null) {
            binding.tvGoodCourse.setVisibility(View.GONE);
        } else {
            binding.tvGoodCourse.setVisibility(View.VISIBLE);
        }

        // Total shows the payable amount and the paid row shows what was actually paid. An empty
        // coin value appears as 0 coins.
        String pricePaid = mCourseOrderDetailsEntity.getPricePaid();
        binding.layoutStudyCourseInfo.tvPriceAllSum.setText(String.format("¥%s", mCourseOrderDetailsEntity.getPricePayable()));
        populatePackagedCoursePrice();
        binding.layoutStudyCourseInfo.tvCourseOrderPrice.setText(String.format("¥%s", pricePaid));
        binding.layoutStudyCourseInfo.tvIntegral.setText(mCourseOrderDetailsEntity.getIntegral() + "积分");
        String coin = mCourseOrderDetailsEntity.getCoin();
        if (TextUtils.isEmpty(coin)) {
            coin = "0";
        }
        binding.layoutStudyCourseInfo.tvCourseOrderCoinSum.setText(String.format("(%s语贝)", coin));

        binding.layoutStudyCourseOrderInfo.tvOrderNumContent.setText(mCourseOrderDetailsEntity.getOrderSn());

        if (mCourseOrderDetailsEntity.getOrderStatus() != 2) {
            hideOrShowUiWhenCheckPaySuccess(false);
        } else {
            hideOrShowUiWhenCheckPaySuccess(true);

            binding.layoutStudyCourseOrderInfo.tvOrderPayedTimeTitle.setVisibility(View.VISIBLE);
            binding.layoutStudyCourseOrderInfo.tvOrderPayedTimeContent.setVisibility(View.VISIBLE);

            // A payment-way text from the server wins, and the numeric code is mapped only when
            // that text is empty.
            if (TextUtils.isEmpty(mCourseOrderDetailsEntity.getPaymentWayText()))
                setOrderPayWay(mCourseOrderDetailsEntity.getPaymentWay());
            else
                binding.layoutStudyCourseOrderInfo.tvOrderPayWayContent.setText(mCourseOrderDetailsEntity.getPaymentWayText());

            binding.layoutStudyCourseOrderInfo.tvOrderStateContent.setText(getResString(R.string.study_mine_order_state_success_2));
            binding.layoutStudyCourseInfo.tvRealPriceAllTitle.setText(getResString(R.string.study_order_real_price_title_2));
            binding.layoutPackageInfo.tvRealPriceTitle.setText(getResString(R.string.study_order_real_price_title_2));
            binding.layoutMemberCard.tvRealPriceTitle.setText(getResString(R.string.study_order_real_price_title_2));
            binding.layoutGptMemberCard.tvRealPriceTitle.setText(getResString(R.string.study_order_real_price_title_2));

            String createTimeStr = DateUtil.getDateStr(mCourseOrderDetailsEntity.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
            binding.layoutStudyCourseOrderInfo.tvOrderCreateTimeContent.setText(createTimeStr);

            String payedTimeStr = DateUtil.getDateStr(mCourseOrderDetailsEntity.getPayTime(), "yyyy-MM-dd HH:mm:ss");
            binding.layoutStudyCourseOrderInfo.tvOrderPayedTimeContent.setText(payedTimeStr);
        }

        binding.llService.setOnClickListener(new OnSingleClickListener(view -> {
            if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                return;
            }
            copyData(mCourseOrderDetailsEntity.getOrderSn());
            CustomerServiceHelper.fetchCustomerAndChat(OrderDetailActivity.this, getSupportFragmentManager());
        }, 1000));

        binding.tvDeleteOrder.setOnClickListener(new OnSingleClickListener(view -> {
            if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                return;
            }
            ConfirmDialog
                    .newInstance("", getResString(R.string.study_mine_order_delete_confirm), "Ok", "Cancel", new ConfirmDialog.OnYesOrNoClickListener() {
                        @Override
                        public void confirm() {
                            viewModel.deleteCourseOrder(mCourseOrderDetailsEntity.getId(), "想删除");
                        }

                        @Override
                        public void cancel() {
                        }
                    })
                    .show(getSupportFragmentManager(), "confirmDialog");
        }, 1000));
    }

    /**
     * Layout for a cancelled order: no countdown or pay actions, only delete and service. Unless
     * the status is 2, it also hides the payment-time rows and shows the cancelled state and
     * creation time.
     */
    private void showPayOrderCancelUIAndEngine() {
        binding.tvPayCountDownTimer.setVisibility(View.GONE);

        binding.groupViewsBottom.setVisibility(View.VISIBLE);
        binding.clBottomNormal.setVisibility(View.GONE);

        binding.layoutStudyCourseInfo.groupPriceAll.setVisibility(View.VISIBLE);
        if (isIntegralOrder()) {
            binding.layoutStudyCourseInfo.groupViewsTop.setVisibility(View.GONE);
            binding.layoutStudyCourseInfo.groupIntegral.setVisibility(View.VISIBLE);
        } else {
            binding.layoutStudyCourseInfo.groupViewsTop.setVisibility(View.VISIBLE);
            binding.layoutStudyCourseInfo.groupIntegral.setVisibility(View.GONE);
        }

        //显示内容为 订单状态 时间戳 订单号
        binding.layoutStudyCourseOrderInfo.getRoot().setVisibility(View.VISIBLE);

        binding.clBottom.setVisibility(View.VISIBLE);
        binding.studyGroup2.setVisibility(View.GONE);
        binding.tvPayOrder.setVisibility(View.GONE);
        binding.challengeGoldCountDownLayout.setVisibility(View.GONE);
        binding.tvCancelOrder.setVisibility(View.GONE);
        binding.tvDeleteOrder.setVisibility(View.VISIBLE);

        if (mCourseOrderDetailsEntity != null && mCourseOrderDetailsEntity.getGptVipCard() != null) {
            binding.tvGoodCourse.setVisibility(View.GONE);
        } else {
            binding.tvGoodCourse.setVisibility(View.VISIBLE);
        }

        // Total shows the payable amount and the paid row shows the paid amount, the same split
        // the other layouts use.
        String pricePayable = mCourseOrderDetailsEntity.getPricePayable();
        String pricePaid = mCourseOrderDetailsEntity.getPricePaid();
        binding.layoutStudyCourseInfo.tvPriceAllSum.setText(String.format("¥%s", pricePayable));
        populatePackagedCoursePrice();
        binding.layoutStudyCourseInfo.tvCourseOrderPrice.setText(String.format("¥%s", pricePaid));
        binding.layoutStudyCourseInfo.tvIntegral.setText(mCourseOrderDetailsEntity.getIntegral() + "积分");
        String coin = mCourseOrderDetailsEntity.getCoin();
        if (TextUtils.isEmpty(coin)) {
            coin = "0";
        }
        binding.layoutStudyCourseInfo.tvCourseOrderCoinSum.setText(String.format("(%s语贝)", coin));

        binding.layoutStudyCourseOrderInfo.tvOrderNumContent.setText(mCourseOrderDetailsEntity.getOrderSn());

        if (mCourseOrderDetailsEntity.getOrderStatus() != 2) {
            hideOrShowUiWhenCheckPaySuccess(false);

            binding.layoutStudyCourseOrderInfo.tvOrderPayedTimeTitle.setVisibility(View.GONE);
            binding.layoutStudyCourseOrderInfo.tvOrderPayedTimeContent.setVisibility(View.GONE);

            binding.layoutStudyCourseOrderInfo.tvOrderStateContent.setText(getResString(R.string.study_mine_order_state_cancel));
            binding.layoutStudyCourseInfo.tvRealPriceAllTitle.setText(getResString(R.string.study_order_real_price_title));

            String createTimeStr = DateUtil.getDateStr(mCourseOrderDetailsEntity.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
            binding.layoutStudyCourseOrderInfo.tvOrderCreateTimeContent.setText(createTimeStr);
        }

        binding.llService.setOnClickListener(new OnSingleClickListener(view -> {
            if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                return;
            }
            copyData(mCourseOrderDetailsEntity.getOrderSn());
            CustomerServiceHelper.fetchCustomerAndChat(OrderDetailActivity.this, getSupportFragmentManager());
        }, 1000));

        binding.tvDeleteOrder.setOnClickListener(new OnSingleClickListener(view -> {
            if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                return;
            }
            ConfirmDialog
                    .newInstance("", getResString(R.string.study_mine_order_delete_confirm), "Ok", "Cancel", new ConfirmDialog.OnYesOrNoClickListener() {
                        @Override
                        public void confirm() {
                            viewModel.deleteCourseOrder(mCourseOrderDetailsEntity.getId(), "想删除");
                        }

                        @Override
                        public void cancel() {
                        }
                    })
                    .show(getSupportFragmentManager(), "confirmDialog");
        }, 1000));
    }

    /**
     * Copies without the helper's own feedback (third argument false) and then shows this screen's
     * own toast.
     */
    private void copyData(String value) {
        AppCommonUtils.copyData(getActivity(), value, false);
        ToastUtil.showCenter("已复制订单号");
    }

    private void getAvailableCouponsEngine() {
        // The payable amount is parsed with the same 0 fallback as the coin cost.
        final float actualPay = getFloatByString(mCourseOrderDetailsEntity.getPricePayable());
        getAvailableCoupons(actualPay);
    }

    private void getAvailableCoupons(float actualPay) {
    }

    /**
     * Discount rows appear only when the order has a non-empty overall discount. Inside that case,
     * the coupon row needs a coupon discount and the integral row needs integral points.
     */
    private void handleShowDiscountUI() {
        // if has discount
        final String priceDiscount = mCourseOrderDetailsEntity.getPriceDiscount();

        final TextView tvDiscount = binding.layoutStudyCourseInfo.tvPriceDiscountSum;
        final TextView tvIntegrationDiscount = binding.layoutStudyCourseInfo.tvPriceIntegrationDiscountSum;
        final String integral = mCourseOrderDetailsEntity.getIntegral();
        final String couponDiscount = mCourseOrderDetailsEntity.getCouponDiscount();

        if (priceDiscount != null && !TextUtils.isEmpty(priceDiscount)) {
            // to show
            if (!TextUtils.isEmpty(couponDiscount)) {
                showOrHideUiWhenCheckHadCouponDiscounts(true);
                tvDiscount.setText(String.format("-¥%s", couponDiscount));
            } else {
                showOrHideUiWhenCheckHadCouponDiscounts(false);
            }

            if (!TextUtils.isEmpty(integral)) {
                showOrHideUiWhenCheckHadIntegralDiscounts(true);
                // Integral points are divided by 100 at scale 2 for display. For example, 250
                // points become 2.5 before the "-¥" prefix is added.
                tvIntegrationDiscount.setText("-¥" + BigDecimalUtils.div(integral, "100", 2, false));
            } else {
                showOrHideUiWhenCheckHadIntegralDiscounts(false);
            }

        } else {
            // to hide
            hideUiWhenNotHasDiscounts();
        }
    }

    private void hideUiWhenNotHasDiscounts() {
        showOrHideUiWhenCheckHadCouponDiscounts(false);
        showOrHideUiWhenCheckHadIntegralDiscounts(false);
    }

    private void showOrHideUiWhenCheckHadCouponDiscounts(boolean isHas) {
        binding.layoutStudyCourseInfo.tvPriceDiscount.setVisibility(isHas ? View.VISIBLE : View.GONE);
        binding.layoutStudyCourseInfo.tvPriceDiscountSum.setVisibility(!isHas ? View.GONE : View.VISIBLE);
    }

    private void showOrHideUiWhenCheckHadIntegralDiscounts(boolean isHas) {
        // Integral orders (type 9) always hide the integral-discount row, whatever isHas says.
        if (isIntegralOrder()) {
            binding.layoutStudyCourseInfo.tvPriceIntegrationDiscount.setVisibility(View.GONE);
            binding.layoutStudyCourseInfo.tvPriceIntegrationDiscountSum.setVisibility(View.GONE);
            return;
        }

        binding.layoutStudyCourseInfo.tvPriceIntegrationDiscount.setVisibility(isHas ? View.VISIBLE : View.GONE);
        binding.layoutStudyCourseInfo.tvPriceIntegrationDiscountSum.setVisibility(isHas ? View.VISIBLE : View.GONE);
    }

    private float getFloatByString(String data) {
        // Empty or unparsable text gives 0, so "abc" and "" both count as no cost. "12.50" gives
        // 12.5.
        if (TextUtils.isEmpty(data)) {
            return 0;
        }
        try {
            return Float.parseFloat(data);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Shows or hides the payment-way title and value together.
     */
    private void hideOrShowUiWhenCheckPaySuccess(boolean isPaySuccess) {
        binding.layoutStudyCourseOrderInfo.tvOrderPayWayTitle.setVisibility(isPaySuccess ? View.VISIBLE : View.GONE);
        binding.layoutStudyCourseOrderInfo.tvOrderPayWayContent.setVisibility(!isPaySuccess ? View.GONE : View.VISIBLE);
    }

    /**
     * Older picker that relies on mRechargeAmount having been set elsewhere. With no amount, a tap
     * does nothing and the popup stays open.
     */
    private void showPaymentPicker() {
        PaymentPickerPopupFragment popupFragment = PaymentPickerPopupFragment.newInstance();
        popupFragment.showNow(getSupportFragmentManager(), PaymentPickerPopupFragment.class.getSimpleName());
        popupFragment.setCallback(new PaymentPickerPopupFragment.Callback() {
            @Override
            public void onPaymentClick(int paymentChannel) {
                if (TextUtils.isEmpty(mRechargeAmount)) {
                    return;
                }
                popupFragment.dismissAllowingStateLoss();

                // Channels 1 and 2 create a recharge order and stop the countdown until the
                // payment outcome is known. Other channels only close the popup.
                if (paymentChannel == 1) {
                    postRechargeOrder(1);
                    cancelTimer();
                } else if (paymentChannel == 2) {
                    postRechargeOrder(2);
                    cancelTimer();
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Opens the picker with the coin cost, current balance, challenge amount and the countdown's
     * remaining milliseconds.
     */
    private void showPaymentPickerV2(String requiredPayCoin, String currentHasCoin) {
        PaymentPickerPopupFragmentV2 popupFragment = new PaymentPickerPopupFragmentV2(requiredPayCoin, currentHasCoin, mCourseOrderDetailsEntity.getChallengeAmount(), mExpireTimeCountSown);
        popupFragment.showNow(getSupportFragmentManager(), PaymentPickerPopupFragmentV2.class.getSimpleName());
        popupFragment.setCallback(new PaymentPickerPopupFragmentV2.Callback() {
            @Override
            public void onPaymentClick(int paymentChannel, @NonNull String rechargeAmount) {
                // The amount is stored before the empty check, so an empty choice clears
                // mRechargeAmount and leaves the popup open.
                mRechargeAmount = rechargeAmount;
                if (TextUtils.isEmpty(mRechargeAmount)) {
                    return;
                }

                popupFragment.dismissAllowingStateLoss();
                // Channels 1 and 2 start the recharge chain and cancel the countdown.
                // beginTimeEngine restarts it if the payment fails.
                if (paymentChannel == 1) {
                    postRechargeOrder(1);
                    cancelTimer();
                } else if (paymentChannel == 2) {
                    postRechargeOrder(2);
                    cancelTimer();
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void postRechargeOrder(int channelType) {
        // The channel is stored before the request so rechargeMetadataSuccess can choose the
        // matching SDK. The amount comes from the picker.
        mCheckedCoinOrderPayWay = channelType;
        viewModel.postRechargeOrderArbitrary(channelType, mRechargeAmount, 16);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the user came back from the WeChat step and the SDK callback has not run, the
        // recharge is confirmed here instead. The callback clears
        // mUserEnterWechatPayEndUnReceiveMessage, so a recharge confirmed by the callback is not
        // confirmed again on resume. The step flag is cleared here, so each WeChat attempt is
        // confirmed on resume at most once.
        if (mUserEnterWechatPayStep && mUserEnterWechatPayEndUnReceiveMessage) {
            mUserEnterWechatPayStep = false;
            viewModel.walletRechargeConfirm(mCheckedCoinOrderId, mCheckedCoinOrderPayWay);
        }
    }

    private boolean isIntegralOrder() {
        // Order type 9 marks an integral order. With no order loaded, it is never treated as one.
        return mCourseOrderDetailsEntity != null && mCourseOrderDetailsEntity.getOrderType() == 9;
    }
}
