/*
 * Drives a reward payment on one shared helper: a reward dialog is opened for a video, drama,
 * moment, article or raw subject, with this object as its callback. When the wallet must be topped
 * up, a payment picker chooses WeChat (1) or Alipay (2). A recharge order is then created, its pay
 * parameters fetched, the matching payment SDK launched, the recharge confirmed with the server,
 * and the reward order paid from the wallet. Each server step is a view-model call answered by a
 * success and a failure notifier, which are observed just before the call. On success a bus event
 * is posted and a result dialog built for the current action is shown.
 */
package com.bralatec.lib_common.payment.utils;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.Utils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.bralatec.lib_base.bean.dynamic.CommonMomentWrapperEntity;
import com.bralatec.lib_base.bean.media.VLogMediaInterface;
import com.bralatec.lib_base.bean.payment.CoinEntity;
import com.bralatec.lib_base.bean.payment.RechargeOrderEntity;
import com.bralatec.lib_base.bean.study.NewsDetailEntity;
import com.bralatec.lib_base.bean.study.OrderDetailEntity;
import com.bralatec.lib_base.data.pojo.DramaItemEntity;
import com.bralatec.lib_base.data.pojo.Moment;
import com.bralatec.lib_base.event.CommonEventHelper;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.util.ToastUtil;
import com.bralatec.lib_common.R;
import com.bralatec.lib_common.dialog.LoadingDialog;
import com.bralatec.lib_common.payment.alipay.AliPayTools;
import com.bralatec.lib_common.payment.dialog.CommonRewardDialog;
import com.bralatec.lib_common.payment.dialog.RewardSuccessDialog;
import com.bralatec.lib_common.payment.interfaces.OnPayResultListener;
import com.bralatec.lib_common.payment.wechat.WechatPayTool;
import com.bralatec.lib_common.ui.PaymentPickerPopupFragment;

/**
 * The fields hold the state of the one reward flow in progress. Starting a new reward overwrites
 * them, and onDestroy clears the held entities.
 */
public class RewardHelper extends BasePayHelper implements CommonRewardDialog.IRewardCallback {
    private static final String EVENT_REWARD_SUCCESS = "event_reward_success";
    /**
     * Created lazily by getInstance and reused by every caller, so the fields below carry over
     * between reward flows.
     */
    private static RewardHelper mInstance;

    private VLogMediaInterface mVLogMediaInterface;

    private DramaItemEntity mDramaItemEntity;

    private NewsDetailEntity mNewsDetailEntity;

    private CommonMomentWrapperEntity mCommonDynamicEntityWrapperEntity;

    private CoinEntity mCoinEntity;

    /**
     * Pay way of the recharge in progress: 1 for WeChat, 2 for Alipay, -1 before any channel is
     * picked. The SDK callbacks check it again before confirming.
     */
    private int mCheckedCoinOrderPayWay = -1;
    /**
     * Id of the recharge order returned by postRechargeOrder. confirmRecharge sends it, and while
     * it is empty the SDK success paths do not confirm.
     */
    private String mCheckedCoinOrderId = "";
    /**
     * Reward order to be paid from the wallet once the recharge is confirmed. doWalletPay is
     * skipped while it is empty.
     */
    String mOrderId = null;

    /**
     * Reward order reported by the reward dialog, passed on to the success dialog.
     */
    OrderDetailEntity mRewardOrderEntity = null;

    String mGoodId = null;

    /**
     * Set once the WeChat SDK is launched. onResume and the confirm failure handler read it.
     */
    private boolean mUserEnterWechatPayStep = false;

    /**
     * Cleared when the WeChat callback arrives. While it is still true after the WeChat step,
     * returning to the foreground triggers confirmRecharge.
     */
    private boolean mUserEnterWechatPayEndUnReceiveMessage = true;

    private final boolean mBeginAliPay = false;
    private boolean mBeginAliPayAndNeedHandleError = false;
    private int mBeginAliPayAndNeedHandleErrorCode = 100010;

    CommonRewardDialog mRewardPickDialog;
    RewardSuccessDialog mRewardSuccessDialog;

    private LoadingDialog mLoadingDialog;


    /**
     * Lazily creates the shared instance, checking again inside the class lock before constructing
     * it.
     */
    public static RewardHelper getInstance() {
        if (mInstance == null) {
            synchronized (RewardHelper.class) {
                if (mInstance == null) {
                    mInstance = new RewardHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * Every init overload ends here. The fragment forms use the host activity, and the
     * one-argument forms pass action 0. setup then prepares the view model.
     */
    @Override
    public void init(AppCompatActivity appCompatActivity, int action) {
        super.init(appCompatActivity, action);
        setup();
    }

    @Override
    public void init(AppCompatActivity appCompatActivity) {
        init(appCompatActivity, 0);
    }

    @Override
    public void init(Fragment fragment) {
        init((AppCompatActivity) fragment.requireActivity());
    }

    @Override
    protected void init(Fragment fragment, int action){
        init((AppCompatActivity) fragment.requireActivity(),action);
    }


    private void setup() {
        ensureViewModel();
        initObserver();
    }

    public CoinEntity getCoinEntity() {
        return mCoinEntity;
    }

    public void setCoinEntity(CoinEntity entity) {
        mCoinEntity = entity;
    }

    /**
     * Video overload: uses the video's own subject and id. It returns without a dialog when there
     * is no fragment manager or no video.
     */
    public void showRewardDialog(VLogMediaInterface bean) {
        if (getChildFragmentManager() == null) {
            return;
        }

        if (bean == null) {
            return;
        }

        mVLogMediaInterface = bean;
        mRewardPickDialog = new CommonRewardDialog(bean.videoSubject(), bean.id());
        mRewardPickDialog.setonRewardListener(this);
        mRewardPickDialog.show(getChildFragmentManager(), "VlogRewardPickDialog");
    }

    public void showRewardDialog(DramaItemEntity bean) {
        if (getChildFragmentManager() == null) {
            return;
        }

        if (bean == null) {
            return;
        }

        mDramaItemEntity = bean;

        // The subject keys tie each overload to its content type: SNIPPET for dramas, MOMENT for
        // moments and ARTICLE for articles.
        showRewardDialog("SNIPPET", bean.getId());
    }

    public void showRewardDialog(CommonMomentWrapperEntity bean) {
        if (getChildFragmentManager() == null) {
            return;
        }

        if (bean == null) {
            return;
        }

        // The wrapper is kept even when it has no moment; in that case no dialog opens.
        mCommonDynamicEntityWrapperEntity = bean;
        Moment moment = bean.getMoment();

        if (moment != null) {
            showRewardDialog("MOMENT", moment.getId());
        }
    }

    public void showRewardDialog(NewsDetailEntity e) {
        if (getChildFragmentManager() == null) {
            return;
        }

        if (e == null) {
            return;
        }

        mNewsDetailEntity = e;
        showRewardDialog("ARTICLE", e.getId());
    }

    /**
     * Opens a new reward dialog on each call, with this helper as its callback, and replaces the
     * reference to any earlier dialog.
     */
    public void showRewardDialog(String subject, String subjectId) {
        if (getChildFragmentManager() == null) {
            return;
        }

        mRewardPickDialog = new CommonRewardDialog(subject, subjectId);
        mRewardPickDialog.setonRewardListener(this);
        mRewardPickDialog.show(getChildFragmentManager(), "VlogRewardPickDialog");
    }

    /**
     * Called by the reward dialog when the wallet must be topped up. The dialog is closed, the
     * reward order and goods ids are kept, and the payment picker opens for the goods id.
     */
    @Override
    public void onRequireRecharge(String idRewardOrder, String idGoodInfo) {
        if (mRewardPickDialog != null && mRewardPickDialog.isVisible()) {
            mRewardPickDialog.dismissAllowingStateLoss();
        }

        mOrderId = idRewardOrder;
        mGoodId = idGoodInfo;
        showPaymentPicker(idGoodInfo);
    }

    /**
     * Reward paid without a recharge: takes the order id from the entity, which must not be null,
     * then runs the shared success path.
     */
    @Override
    public void onRewardSuccess(String orderId, String goodInfoId, OrderDetailEntity courseOrderDetailsEntity) {
        mOrderId = courseOrderDetailsEntity.getId();
        onRewardSuccess(mAction);
    }

    @Override
    public void onCreateRewardOrderSuccess(OrderDetailEntity entity) {
        mRewardOrderEntity = entity;
    }

    /**
     * Closes the reward dialog if it is still visible, then builds the result dialog from the
     * entity kept for the current action.
     */
    private void showRewardSuccessDialog() {
        if (getChildFragmentManager() == null) {
            return;
        }

        if (mRewardPickDialog != null && mRewardPickDialog.isVisible()) {
            mRewardPickDialog.dismiss();
        }

        // Each action fills one entity slot. For example, action 3 passes the article in the
        // fourth slot and leaves the others null. Any other value, including 0, uses the video.
        switch (mAction) {
            case 1:
                mRewardSuccessDialog = new RewardSuccessDialog(null, mDramaItemEntity, null, null, mRewardOrderEntity, mOrderId);
                break;
            case 2:
                mRewardSuccessDialog = new RewardSuccessDialog(null, null, mCommonDynamicEntityWrapperEntity, null, mRewardOrderEntity, mOrderId);
                break;
            case 3:
                mRewardSuccessDialog = new RewardSuccessDialog(null, null, null, mNewsDetailEntity, mRewardOrderEntity, mOrderId);
                break;
            default:
                mRewardSuccessDialog = new RewardSuccessDialog(mVLogMediaInterface, null, null, null, mRewardOrderEntity, mOrderId);
                break;
        }
        mRewardSuccessDialog.show(getChildFragmentManager(), "VlogRewardSuccessDialog");
    }

    /**
     * Shows the picker synchronously, then attaches the callback. Channel 1 starts a WeChat
     * recharge and channel 2 an Alipay one; other channels do nothing.
     */
    private void showPaymentPicker(String id) {
        if (getChildFragmentManager() == null) {
            return;
        }

        PaymentPickerPopupFragment paymentPickerPopupFragment = PaymentPickerPopupFragment.newInstance();
        paymentPickerPopupFragment.showNow(getChildFragmentManager(), PaymentPickerPopupFragment.class.getSimpleName());

        paymentPickerPopupFragment.setCallback(new PaymentPickerPopupFragment.Callback() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onPaymentClick(int channel) {
                // An empty goods id leaves the picker open and does nothing.
                if (TextUtils.isEmpty(id)) {
                    return;
                }

                paymentPickerPopupFragment.dismissAllowingStateLoss();
                if (channel == 1)
                    postRechargeOrder(1, id);
                else if (channel == 2)
                    postRechargeOrder(2, id);
            }
        });

    }

    /**
     * Creates the recharge order for the goods id. The success notifier stores the order's id and
     * moves on to loadRechargeMeta; a failure only hides the loading dialog.
     */
    private void postRechargeOrder(int payWay, String id) {
        mCheckedCoinOrderPayWay = payWay;

        // Observers from an earlier attempt are removed first. Otherwise each retry would add
        // another observer, and a single result would run the next step several times.
        mViewModel.walletRechargeSuccessNotifier.removeObservers(getLifecycleOwner());
        mViewModel.walletRechargeFailureNotifier.removeObservers(getLifecycleOwner());

        mViewModel.walletRechargeSuccessNotifier.observe(getLifecycleOwner(), new Observer<RechargeOrderEntity>() {
            @Override
            public void onChanged(RechargeOrderEntity rechargeOrderEntity) {
                dismissLoadingProgress();
                mCheckedCoinOrderId = rechargeOrderEntity.getIdString();
                loadRechargeMeta(rechargeOrderEntity);
            }
        });

        mViewModel.walletRechargeFailureNotifier.observe(getLifecycleOwner(), new Observer<BusinessErrorException>() {
            @Override
            public void onChanged(BusinessErrorException e) {
                dismissLoadingProgress();
            }
        });

        showLoadingProgress();
        mViewModel.postRechargeOrder(payWay, id, 18);
    }


    /**
     * Fetches the pay parameters for the recharge order and the reward order, then launches the
     * SDK that matches the chosen pay way.
     */
    private void loadRechargeMeta(RechargeOrderEntity rechargeOrderEntity) {
        mViewModel.rechargeMetaNotifier.removeObservers(getLifecycleOwner());
        mViewModel.rechargeMetaFailureNotifier.removeObservers(getLifecycleOwner());

        showLoadingProgress();
        mViewModel.rechargeMetaFailureNotifier.observe(getLifecycleOwner(), new Observer<BusinessErrorException>() {
            @Override
            public void onChanged(BusinessErrorException e) {
                dismissLoadingProgress();
            }
        });

        mViewModel.rechargeMetaNotifier.observe(getLifecycleOwner(), pingxPayEntity -> {
            dismissLoadingProgress();
            // A null result, an empty Alipay order string or an empty WeChat prepay id each show
            // the same network toast and stop the flow.
            if (pingxPayEntity == null) {
                ToastUtil.showCenter("网络不给力，请检查网络连接");
                return;
            }

            if (mCheckedCoinOrderPayWay == 2) {  // 支付宝
                if (pingxPayEntity.getAlipay() != null) {
                    String orderInfo = pingxPayEntity.getAlipay().getOrderStr();
                    if (!TextUtils.isEmpty(orderInfo)) {
                        AliPayTools payTools = new AliPayTools();
                        payTools.aliPay(getActivity(), orderInfo, new OnPayResultListener() {
                            @Override
                            public void onCallback(boolean isSuccessful, int code, String message) {
                                mBeginAliPayAndNeedHandleError = isSuccessful;
                                mBeginAliPayAndNeedHandleErrorCode = code;
                                if (isSuccessful) {
                                    if (!TextUtils.isEmpty(mCheckedCoinOrderId) && (mCheckedCoinOrderPayWay == 2 || mCheckedCoinOrderPayWay == 1)) {
                                        confirmRecharge();
                                    }
                                } else {
                                    // Alipay failure: code 6001 only shows a not-completed toast,
                                    // while any other code still asks the server to confirm the
                                    // recharge.
                                    if (code != 6001) {
                                        confirmRecharge();
                                    } else {
                                        ToastUtil.showCenter("支付未完成，请重新发起支付");
                                    }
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
                if (pingxPayEntity.getWechat() != null) {
                    if (!TextUtils.isEmpty(pingxPayEntity.getWechat().getPrepayid())) {
                        // Set before launch so that onResume can confirm the recharge if the app
                        // comes back without a callback.
                        mUserEnterWechatPayStep = true;

                        WechatPayTool wechatPayTool = new WechatPayTool();
                        wechatPayTool.wechatPayApp(getActivity(), pingxPayEntity.getWechat(), (isSuccessful, code, message) -> {
                            mUserEnterWechatPayEndUnReceiveMessage = false;
                            if (isSuccessful) {
                                if (!TextUtils.isEmpty(mCheckedCoinOrderId) && (mCheckedCoinOrderPayWay == 2 || mCheckedCoinOrderPayWay == 1)) {
                                    confirmRecharge();
                                }
                            } else {
                                // WeChat failure: code 1 reports WeChat as missing or too old,
                                // code 4 shows the not-completed toast, and any other code still
                                // confirms with the server.
                                if (code == 1) {
                                    ToastUtil.showCenter("您未安装微信或微信版本过低");
                                } else if (code == 4) {
                                    ToastUtil.showCenter("支付未完成，请重新发起支付");
                                } else {
                                    confirmRecharge();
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

        // Sends the recharge order id from the notifier, the kept reward order id and the chosen
        // pay way.
        mViewModel.getRechargeMeta(rechargeOrderEntity.getIdString(), mOrderId, mCheckedCoinOrderPayWay);
    }

    /**
     * 确认充值
     */
    private void confirmRecharge() {
        // Asks the server whether the recharge went through. It is reached from both SDK callbacks
        // and from onResume, so the observers are reset here as well.
        mViewModel.rechargeConfirmSuccessNotifier.removeObservers(getLifecycleOwner());
        mViewModel.rechargeConfirmFailureNotifier.removeObservers(getLifecycleOwner());

        showLoadingProgress();
        mViewModel.rechargeConfirmSuccessNotifier.observe(getLifecycleOwner(), rechargeConfirmResultEntity -> {
            dismissLoadingProgress();
            // Any status other than 2 shows the not-completed toast and stops. With status 2 the
            // kept reward order, if any, is paid from the wallet.
            if (rechargeConfirmResultEntity.getOrderStatus() != 2) {
                ToastUtil.showCenter("支付未完成，请重新发起支付");
                return;
            }

            if (!TextUtils.isEmpty(mOrderId)) {
                doWalletPay();
            }
        });

        mViewModel.rechargeConfirmFailureNotifier.observe(getLifecycleOwner(), e -> {
            dismissLoadingProgress();

            CommonEventHelper.postWalletChanged(null);

            // When WeChat was launched but its callback never came, the failure is reported as an
            // unfinished payment rather than a failed recharge.
            if (mUserEnterWechatPayStep && mUserEnterWechatPayEndUnReceiveMessage) {
                ToastUtil.showCenter("支付未完成，请重新发起支付");
            } else {
                ToastUtil.showCenter("钱包充值失败，请稍后再试");
            }
        });
        mViewModel.rechargeConfirm(mCheckedCoinOrderId, mCheckedCoinOrderPayWay);
    }

    /**
     * Pays the kept reward order from the wallet; success runs the shared success path.
     */
    private void doWalletPay() {
        mViewModel.walletOrderPaySuccessNotifier.removeObservers(getLifecycleOwner());
        mViewModel.walletOrderPayFailureNotifier.removeObservers(getLifecycleOwner());

        showLoadingProgress();
        mViewModel.walletOrderPaySuccessNotifier.observe(getLifecycleOwner(), entity -> {
            dismissLoadingProgress();
            onRewardSuccess(mAction);
        });
        mViewModel.walletOrderPayFailureNotifier.observe(getLifecycleOwner(), s -> {
            dismissLoadingProgress();
            // A failure message equal to 7113 or to the order-completed text is treated as success
            // and runs the success path.
            if (!TextUtils.isEmpty(s) && (s.equals(String.valueOf(7113)) || s.equals("订单已完成"))) {
                onRewardSuccess(mAction);
            } else {
                // For any other message, actions 0 to 3 show a reward-failed toast and other
                // actions show nothing.
                switch (mAction) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        ToastUtil.showCenter("打赏失败,请稍后再试");
                        break;
                }
            }
        });
        mViewModel.doOrderWalletPay(mOrderId);
    }


    @Override
    protected void showLoadingProgress() {
        try {
            // Each call dismisses any dialog still shown, then creates a new one. Errors from showNow,
            // such as after the state is saved, are only logged.
            dismissLoadingProgress();
            mLoadingDialog = LoadingDialog.newInstance(Utils.getApp().getString(R.string.loading));
            mLoadingDialog.showNow(getChildFragmentManager(), "loadingDialog");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void dismissLoadingProgress() {
        try {
            if (mLoadingDialog != null) {
                mLoadingDialog.dismissAllowingStateLoss();
            }
            // The field is cleared even when no dialog exists, and any exception from dismissing
            // is ignored, so showLoadingProgress can call this first every time.
            mLoadingDialog = null;
        } catch (Exception e) {
        }
    }

    private void initObserver() {
        if (mViewModel != null) {
        }
    }

    /**
     * Actions 0 to 3 post the bus event and then show the success dialog; any other action does
     * nothing.
     */
    private void onRewardSuccess(int action) {
        switch (action) {
            case 0:
            case 1:
            case 2:
            case 3:
                // 提示打赏成功,并通知动态/短剧需要请求打赏接口
                notifyRewardSuccess();
                showRewardSuccessDialog();
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * On return to the foreground, a visible reward dialog is refreshed, and a WeChat payment
     * whose callback never arrived is confirmed with the server.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mRewardPickDialog != null && mRewardPickDialog.isVisible()) {
            mRewardPickDialog.refresh();
        }
        if (mUserEnterWechatPayStep) {
            // 未收到微信支付回调时，回到前台主动确认充值结果
            if (mUserEnterWechatPayEndUnReceiveMessage) {
                confirmRecharge();
            }
        }
    }

    /**
     * Dismisses both dialogs, ignoring errors, and drops the held content and order entities so
     * the shared instance does not keep them after the host is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mRewardPickDialog != null) {
            try {
                mRewardPickDialog.dismissAllowingStateLoss();
                mRewardPickDialog = null;
            } catch (Exception e) {
            }
        }

        if (mRewardSuccessDialog != null) {
            try {
                mRewardSuccessDialog.dismissAllowingStateLoss();
                mRewardSuccessDialog = null;
            } catch (Exception e) {
            }
        }

        if (mVLogMediaInterface != null) mVLogMediaInterface = null;
        if (mDramaItemEntity != null) mDramaItemEntity = null;
        if (mNewsDetailEntity != null) mNewsDetailEntity = null;
        if (mCommonDynamicEntityWrapperEntity != null)
            mCommonDynamicEntityWrapperEntity = null;
        if (mCoinEntity != null) mCoinEntity = null;
        if (mRewardOrderEntity != null) mRewardOrderEntity = null;
    }

    /**
     * Posts true on the shared reward-success key; observeRewardSuccess subscribes to the same key
     * with a lifecycle owner.
     */
    private static void notifyRewardSuccess() {
        LiveEventBus.get(EVENT_REWARD_SUCCESS, Boolean.class).post(true);
    }

    public static void observeRewardSuccess(LifecycleOwner owner, Observer<Boolean> observer) {
        LiveEventBus.get(EVENT_REWARD_SUCCESS, Boolean.class).observe(owner, observer);
    }
}
