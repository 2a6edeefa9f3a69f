/*
 * Shows the outcome of a course payment: a success or failure banner, a paged list of recommended
 * courses, and after a success an animated card that invites the user to join the course's chat
 * group. initView must inject the intent extras before initUi, because the UI branches on the
 * injected action and order id. Results from the view model come back through observers that fill
 * the shared course list, keep the study statistics and decide whether the join-group card is
 * shown. When tapped, the card uses the action code stored by initJoinGroupUI to open the group
 * chat, show a VIP notice or show a join dialog.
 */
package com.bralatec.module_study.activity.order;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.hyphenate.easeui.helper.ImChatGroupLoaderHelper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.bralatec.lib_base.base.BasePageActivity;
import com.bralatec.lib_base.base.ImChatService;
import com.bralatec.lib_base.bean.common.Tuple2;
import com.bralatec.lib_base.bean.common.Tuple5;
import com.bralatec.lib_base.bean.im.BaseChatGroupEntity;
import com.bralatec.lib_base.bean.statistic.StudyStatisticsEntity;
import com.bralatec.lib_base.bean.study.CommonOrderEntity;
import com.bralatec.lib_base.bean.study.CourseEntity;
import com.bralatec.lib_base.bean.study.IPayCourseJoinGroup;
import com.bralatec.lib_base.helper.UserProfileUtils;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.route.RouteCenter;
import com.bralatec.lib_base.util.OnSingleClickListener;
import com.bralatec.lib_base.util.StatusBarUtil;
import com.bralatec.lib_base.util.ToastUtil;
import com.bralatec.lib_base.vm.ArgsWrapper;
import com.bralatec.lib_common.dialog.PopupWindowToast;
import com.bralatec.lib_common.router.RouterStudy;
import com.bralatec.lib_common.utils.BaseGlideRequestHelper;
import com.bralatec.module_study.R;
import com.bralatec.module_study.adapter.StudyPayResultCourseAdapter;
import com.bralatec.module_study.databinding.StudyActivityPayResultBinding;
import com.bralatec.module_study.helper.PayCourseJoinGroupEngineHelper;
import com.bralatec.module_study.vm.MyCoursesModel;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class CoursesPayResultActivity extends BasePageActivity<StudyActivityPayResultBinding, MyCoursesModel> {
    /**
     * Same keys the injector reads for the error code and message.
     */
    private static final String KEY_ERROR_CODE = "_arg_error_code_";
    private static final String KEY_ERROR_MESSAGE = "_arg_error_msg_";

    /**
     * 支付成功
     */
    public static final int SHOW_UI_ACTION_DETAIL_ORDER_S = 1000;
    /**
     * 支付失败
     */
    public static final int SHOW_UI_ACTION_DETAIL_ORDER_F = 1001;

    /**
     * Package-private so the injector in this package can assign it directly; the initial values
     * stay in place when the intent carries no matching extra.
     */
    int mErrorCode = -1;
    String mErrorMessage;

    /**
     * Sets arg_action to the success code and arg_id to the order id, the two keys the injector
     * reads back into mShowUiAction and mOrderId.
     */
    public static Intent getLaunchIntentForPaymentSuccess(Context context, String orderId, CommonOrderEntity order) {
        //支付成功的业务路由
        Bundle bundle = new Bundle();
        bundle.putInt("arg_action", SHOW_UI_ACTION_DETAIL_ORDER_S);
        bundle.putString("arg_id", orderId);
        Intent intent = new Intent(context, CoursesPayResultActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Failure intents are built by CoursesPayResultActivityV2, so they open that activity rather
     * than this one.
     */
    public static Intent getLaunchIntentForPaymentFailure(Context context, String orderId, int errorCode, String errorMessage) {
        return CoursesPayResultActivityV2.getLaunchIntentForPaymentFailure(context, orderId, errorCode, errorMessage);
    }

    String mOrderId = "";
    int mShowUiAction = SHOW_UI_ACTION_DETAIL_ORDER_S;
    private StudyPayResultCourseAdapter adapter;
    private final List<CourseEntity> recommendedCourses = new ArrayList<>();
    private ObjectAnimator goViewAnimator = null;
    private StudyStatisticsEntity myStudyStatics;
    private boolean isZeroRMBCourse = false;
    private IPayCourseJoinGroup mPayCourseJoinGroupBean;
    private ImChatGroupLoaderHelper mImChatGroupLoaderHelper;
    /**
     * Holds the action code from PayCourseJoinGroupEngineHelper; it is replaced once join-group
     * data arrives and is read again when the card is tapped.
     */
    private int mCheckGroupTypeAndGetEngineAction = 110;

    @Override
    public int layoutId() {
        return R.layout.study_activity_pay_result;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setStatusBarTransparentAndBlackText(this);

        //支付成功的业务路由 支付失败扩展字段的业务路由
        ARouter.getInstance().inject(this);
        initUi();
        initClick();
        initObserver();
        //arg_error_msg
        tryShowError();
    }

    private void tryShowError() {
        // The popup appears only for a failure launch that carries a non-empty message.
        if (mShowUiAction == SHOW_UI_ACTION_DETAIL_ORDER_F) {
            if (!TextUtils.isEmpty(mErrorMessage)) {

                // Posted to the main looper 200 ms later rather than shown inside initView; the
                // popup is anchored to the window's decor view.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        PopupWindowToast.show(mErrorMessage, getWindow().getDecorView(), R.drawable.common_sign_white, new Observer<String>() {
                            @Override
                            public void onChanged(String s) {

                            }
                        });
                    }
                }, 200);
            }
        }
    }

    private void initUi() {
        //获取学习统计数据
        viewModel.getStudyStatistic();
        // The page counter is reset before the first request so that the first batch of results
        // replaces the list rather than being appended to it.
        setPage(0);
        adapter = new StudyPayResultCourseAdapter(recommendedCourses);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        adapter.setEmptyView(com.bralatec.lib_common.R.layout.common_layout_empty_no_background);

        if (mShowUiAction == SHOW_UI_ACTION_DETAIL_ORDER_F) {
            binding.tvFail.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the success text's space in the layout, while the success branch
            // removes the failure text entirely with GONE.
            binding.tvSuccess.setVisibility(View.INVISIBLE);
        } else {
            binding.tvFail.setVisibility(View.GONE);
            binding.tvSuccess.setVisibility(View.VISIBLE);
        }

        // The join-group card starts hidden and the recommendations title gets a 24 dp top margin
        // until group data arrives.
        changeLayoutJoinGroupVisibility(false);
    }

    private void initClick() {
        // Load-more is switched off, so in practice only pull-to-refresh triggers a reload, and it
        // always starts again from page 0.
        binding.courseRefresh.setEnableLoadMore(false);
        binding.courseRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                setPage(getPage() + 1);
                initData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                setPage(0);
                initData();
            }
        });

        // The 1000 argument is the listener's interval between accepted clicks.
        binding.tvOrder.setOnClickListener(new OnSingleClickListener(v -> {
            //查看订单 跳转到订单页面
            RouteCenter.navigate("/study/course/orders");
            finish();
        }, 1000));
        binding.tvOther.setOnClickListener(new OnSingleClickListener(v -> {
            // The button does nothing until the study statistics have loaded, and again after a
            // statistics failure clears them.
            if (myStudyStatics == null)
                return;
            if (UserProfileUtils.isVisitor()) {
                // Visitors are sent to the login page and this screen stays open.
                RouteCenter.navigate("/login/login");
                return;
            }
            RouterStudy.navigateStudyHome();
            finish();
        }, 1000));
    }

    private void initObserver() {
        viewModel.recommendCoursesSuccessNotifier.observe(this, list -> {
            binding.courseRefresh.closeHeaderOrFooter();
            // Page 0 replaces the list; later pages append to it, so the adapter always receives
            // the whole accumulated list.
            if (getPage() == 0) {
                recommendedCourses.clear();
            }
            recommendedCourses.addAll(list);
            // The recommendations title is hidden whenever the combined list is empty.
            if (recommendedCourses.size() == 0) {
                binding.tvLike.setVisibility(View.GONE);
            } else {
                binding.tvLike.setVisibility(View.VISIBLE);
            }
            adapter.setList(recommendedCourses);
        });
        viewModel.recommendCoursesErrorNotifier.observe(this, m -> {
            binding.courseRefresh.closeHeaderOrFooter();
            binding.tvLike.setVisibility(View.GONE);
        });

        //学习统计数据
        viewModel.studyStatisticSuccess.observe(this, statistic -> {
            myStudyStatics = statistic;
        });
        // Clearing the statistics on failure disables the tvOther button again.
        viewModel.studyStatisticFail.observe(this, m -> myStudyStatics = null);
        //支付成功返回内部群组信息
        viewModel.joinGroupInfoSuccess.observe(this, data -> {
            binding.courseRefresh.closeHeaderOrFooter();
            joinGroupEngine(data);
        });
        // A failed group lookup hides the card and restores the 24 dp margin.
        viewModel.joinGroupInfoFail.observe(this, m -> {
            binding.courseRefresh.closeHeaderOrFooter();

            changeLayoutJoinGroupVisibility(false);
        });
    }

    /**
     * Also run by the refresh listener, so each refresh asks for the current page of 10
     * recommendations.
     */
    @Override
    public void initData() {
        //获取推荐课程
        viewModel.getRecommendCourses("", getPage(), 10);
        //支付成功的业务路由
        if (mShowUiAction == SHOW_UI_ACTION_DETAIL_ORDER_S) {
            //获取课程对应的群组信息
            viewModel.getNeedJoinGroupInfo("", mOrderId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the animation on the join button so it does not keep running after the activity is
        // destroyed.
        if (goViewAnimator != null) {
            goViewAnimator.cancel();
            goViewAnimator = null;
        }
        if (mImChatGroupLoaderHelper != null) {
            mImChatGroupLoaderHelper.clear();
            mImChatGroupLoaderHelper = null;
        }
    }

    private void joinGroupEngine(IPayCourseJoinGroup payCourseJoinGroupBean) {
        // A success response without data hides the card, the same as a failed lookup.
        if (payCourseJoinGroupBean == null) {
            changeLayoutJoinGroupVisibility(false);
            return;
        }
        mPayCourseJoinGroupBean = payCourseJoinGroupBean;
        changeLayoutJoinGroupVisibility(true);
        // The card is shown first, but initJoinGroupUI can hide it again when the helper returns
        // an action it does not handle.
        initJoinGroupUI();
    }

    private void showJoinGroupDialog(int groupEngineAction) {
        PayCourseJoinGroupEngineHelper.showJoinGroupDialog(this, groupEngineAction, mPayCourseJoinGroupBean);
    }

    private boolean checkIsZeroRMBCourse(float coursesPrice) {
        // Zero or negative prices count as free; for example 0.0 gives true and 9.9 gives false.
        return coursesPrice <= 0;
    }

    private void changeTvLikeMarginTop(float top) {
        // 获取 LayoutParams
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.tvLike.getLayoutParams();

        // 设置 margin
        layoutParams.setMargins(0, ConvertUtils.dp2px(top), 0, 0);

        // 更新视图
        binding.tvLike.setLayoutParams(layoutParams);
    }

    private void initJoinGroupUI() {
        if (mPayCourseJoinGroupBean == null) {
            return;
        }
        // The action is worked out from the group type, the status type and whether the course is
        // free, and stored so the click handler below can use it.
        mCheckGroupTypeAndGetEngineAction = PayCourseJoinGroupEngineHelper.checkGroupTypeAndGetEngineAction(mPayCourseJoinGroupBean.groupType(), mPayCourseJoinGroupBean.statusType(), isZeroRMBCourse);
        switch (mCheckGroupTypeAndGetEngineAction) {
            // Opening the chat, joining, VIP service and free joining all show the same animated
            // card; only the click behaviour differs.
            case PayCourseJoinGroupEngineHelper.ACTION_OPEN_CHAT:
            case PayCourseJoinGroupEngineHelper.ACTION_JOIN:
            case PayCourseJoinGroupEngineHelper.ACTION_VIP_SERVICE:
                initShowJoinGroupUIForAnim();
                break;
            case PayCourseJoinGroupEngineHelper.ACTION_JOIN_FREE:
                initShowJoinGroupUIForAnim();
                break;
            default:
                changeLayoutJoinGroupVisibility(false);
                break;
        }

        // The listener is set even when the card is hidden, and it reads the stored action at the
        // moment of the click.
        binding.layoutJoinGroup.viewForJoin.setOnClickListener(new OnSingleClickListener(v -> {
            switch (mCheckGroupTypeAndGetEngineAction) {
                case PayCourseJoinGroupEngineHelper.ACTION_OPEN_CHAT:
                    //进入群聊
                    navigateImChatPage(mPayCourseJoinGroupBean.conversationId());
                    break;
                case PayCourseJoinGroupEngineHelper.ACTION_VIP_SERVICE:
                    ToastUtil.showCenter("您已升级进入Vip服务群，请联系客服进群继续学习！");
                    break;
                case PayCourseJoinGroupEngineHelper.ACTION_JOIN:
                case PayCourseJoinGroupEngineHelper.ACTION_JOIN_FREE:
                    //弹出加群弹窗
                    showJoinGroupDialog(mCheckGroupTypeAndGetEngineAction);
                    break;
                default:
                    // An unhandled action hides the card when it is tapped, matching the default
                    // case above.
                    changeLayoutJoinGroupVisibility(false);
                    break;
            }
        }, 1000));
    }

    private void initShowJoinGroupUIForAnim() {
        changeLayoutJoinGroupVisibility(true);
        // Loads the group icon first, using the action that was just stored.
        loadChatGroupAndUserAndNext(mPayCourseJoinGroupBean);
        //设置背景色
        binding.layoutJoinGroup.rclRoot.getHelper().setBackgroundColorNormal(ColorUtils.getColor(R.color.color_white));
        //设置动图背景
        BaseGlideRequestHelper.loadAsGifImage(this, R.drawable.study_bg_anim_join_group, binding.layoutJoinGroup.ivAnim);
        // The previous animator is cancelled before it is replaced, so at most one runs and
        // onDestroy can always cancel the current one.
        if (goViewAnimator != null) {
            goViewAnimator.cancel();
        }
        goViewAnimator = PayCourseJoinGroupEngineHelper.getGoViewAnimationAndShow(binding.layoutJoinGroup.tvJoin);
        PayCourseJoinGroupEngineHelper.setNotNullText(binding.layoutJoinGroup.tvJoinGroupTitle, mPayCourseJoinGroupBean.titleForAd());
        PayCourseJoinGroupEngineHelper.setNotNullText(binding.layoutJoinGroup.tvJoinGroupContent, mPayCourseJoinGroupBean.subTitleForAd());
    }

    private void changeLayoutJoinGroupVisibility(boolean isCanShowUi) {
        if (isCanShowUi) {
            binding.layoutJoinGroup.getRoot().setVisibility(View.VISIBLE);
            //调整位置
            changeTvLikeMarginTop(64);
        } else {
            binding.layoutJoinGroup.getRoot().setVisibility(View.GONE);
            changeTvLikeMarginTop(24);
        }
    }

    /**
     * 加载群组ICON
     */
    public void loadChatGroupAndUserAndNext(IPayCourseJoinGroup bean) {
        // First decides, from the stored action, whether the cover view needs the default group
        // icon, then loads the group's images by conversation id.
        PayCourseJoinGroupEngineHelper.CheckAndNeedShowDefaultGroupIcon(mCheckGroupTypeAndGetEngineAction, binding.layoutJoinGroup.ivGroupPhotoCover);
        PayCourseJoinGroupEngineHelper.loadChatGroupAndUserAndNext("", bean.conversationId(),
                binding.layoutJoinGroup.ivGroupPhoto, binding.layoutJoinGroup.ivGroupPhotoCover, this);
    }

    /**
     * 进入群聊界面
     */
    public void navigateImChatPage(String conversationId) {
        checkGroupAndNext(conversationId);
    }

    private void checkGroupAndNext(String conversationId) {
        // Any earlier lookup helper is cleared first, so only the newest lookup's callback acts on
        // this screen.
        if (mImChatGroupLoaderHelper != null) {
            mImChatGroupLoaderHelper.clear();
        }
        mImChatGroupLoaderHelper = new ImChatGroupLoaderHelper();
        mImChatGroupLoaderHelper.loadOrRefreshChatGroupAndNext(this, conversationId, tuple2 -> {
            int loadResult = tuple2.first;
            // A result of 1 opens the chat page straight away.
            if (loadResult == 1) {
                PayCourseJoinGroupEngineHelper.navigateImChatPage(conversationId, getContext());

            } else if (loadResult == 2) {
                if (tuple2.second != null) {
                    BaseChatGroupEntity baseChatGroupEntity = tuple2.second;
                    ImChatService.getInstance().navigateOrJoinImGroupChatScreen(this, baseChatGroupEntity, new Observer<Tuple5<Object, Boolean, ArgsWrapper<Tuple2<String, Boolean>>, String, BusinessErrorException>>() {
                        @Override
                        public void onChanged(Tuple5<Object, Boolean, ArgsWrapper<Tuple2<String, Boolean>>, String, BusinessErrorException> result) {

                        }
                    });
                }
            }
            // The callback returns true for every result.
            return true;
        });
    }
}
