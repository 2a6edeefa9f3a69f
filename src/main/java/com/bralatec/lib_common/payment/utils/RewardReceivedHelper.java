/*
 * Shows the reward-received dialog on the top activity when a reward notice arrives, either as a
 * parsed object or as a JSON string. Each notice stores its reward entity and schedules one
 * main-thread message 200 ms later. A newer notice cancels the pending message, so a burst of
 * notices shows the dialog once, with the latest entity. When the message runs, a visible dialog
 * is refreshed in place; otherwise a new one is built through the router and shown, except over a
 * splash activity.
 */
package com.bralatec.lib_common.payment.utils;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.bralatec.lib_base.bean.payment.RewardReceivedEntity;
import com.bralatec.lib_base.bean.payment.RewardReceivedWrapperEntity;
import com.bralatec.lib_base.route.RouteCenter;
import com.bralatec.lib_base.util.JsonUtil;
import com.bralatec.lib_common.payment.dialog.RewardReceiveDialog;

public class RewardReceivedHelper {
    private static RewardReceivedHelper mInstance;

    public static RewardReceivedHelper getInstance() {
        if (mInstance == null) {
            synchronized (RewardReceivedHelper.class) {
                if (mInstance == null) {
                    mInstance = new RewardReceivedHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * Created on the first setup with the main looper, so the dialog is always handled on the UI
     * thread.
     */
    private Handler mHandler;

    static final int WHAT_RECEIVE = 100;
    static final long TIME_DELAY = 200l;

    RewardReceiveDialog rewardReceiveDialog;

    RewardReceivedEntity mRewardReceivedEntity;

    public void showDialog(RewardReceivedWrapperEntity rewardReceivedWrapperEntity, int action) {
        if (rewardReceivedWrapperEntity == null || rewardReceivedWrapperEntity.getReward() == null) {
            return;
        }
        mRewardReceivedEntity = rewardReceivedWrapperEntity.getReward();
        setup();
    }

    public void showDialog(String entityStr, int action) {
        // Parses the JSON into the wrapper; a null result or a missing reward returns without
        // scheduling anything.
        RewardReceivedWrapperEntity rewardReceivedWrapperEntity = JsonUtil.toObj(entityStr, RewardReceivedWrapperEntity.class);
        if (rewardReceivedWrapperEntity == null || rewardReceivedWrapperEntity.getReward() == null) {
            return;
        }
        mRewardReceivedEntity = rewardReceivedWrapperEntity.getReward();
        setup();
    }

    private void setup() {
        // Example: notices arrive at 0 ms and 150 ms. The second removes the first message, so the
        // dialog is handled once, at 350 ms, with the second reward.
        if (mHandler == null)
            mHandler = new RewardHandler(Looper.getMainLooper());
        else
            mHandler.removeMessages(WHAT_RECEIVE);
        mHandler.sendEmptyMessageDelayed(WHAT_RECEIVE, TIME_DELAY);
    }

    class RewardHandler extends Handler {

        public RewardHandler(@NonNull Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case WHAT_RECEIVE:
                    showRewardDialog();
                    break;
            }
        }
    }

    private void showRewardDialog() {
        // A visible dialog only gets the new data. An existing but hidden one is dismissed if it
        // is still added, and is then replaced.
        if (rewardReceiveDialog != null) {
            if (rewardReceiveDialog.isVisible()) {
                rewardReceiveDialog.refreshData(mRewardReceivedEntity);
            } else {
                if (rewardReceiveDialog.isAdded())
                    rewardReceiveDialog.dismiss();
                rewardReceiveDialog = null;

                Bundle bundle = new Bundle();
                bundle.putSerializable("reward_entity", mRewardReceivedEntity);
                // The dialog comes from the router path, with the entity under reward_entity. It
                // is shown only when the top activity is a FragmentActivity whose class name does
                // not contain SplashActivity; otherwise the new instance is kept but not shown.
                rewardReceiveDialog = (RewardReceiveDialog) RouteCenter.navigate("/reward/receive", bundle);
                Activity activity = ActivityUtils.getTopActivity();
                if (activity != null && activity instanceof FragmentActivity) {
                    if (!activity.getLocalClassName().contains("SplashActivity"))
                        rewardReceiveDialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "rewardReceiveDialog");
                }
            }
        } else {

            Bundle bundle = new Bundle();
            bundle.putSerializable("reward_entity", mRewardReceivedEntity);
            // Same construction and show rule as the replacement branch above, used when no dialog
            // has been created yet.
            rewardReceiveDialog = (RewardReceiveDialog) RouteCenter.navigate("/reward/receive", bundle);
            Activity activity = ActivityUtils.getTopActivity();
            if (activity != null && activity instanceof FragmentActivity) {
                if (!activity.getLocalClassName().contains("SplashActivity"))
                    rewardReceiveDialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "rewardReceiveDialog");
            }
        }
    }
}
