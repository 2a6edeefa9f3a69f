/*
 * Shows the user's notification preferences as ten switches and two daily reminder times, and
 * sends each change to the view model as an edited copy of the current settings. initView starts a
 * load, and the load observer stores the result in mData, saves it through the helper and paints
 * the screen. A switch toggle or a picked time copies mData, changes the copy and passes both
 * objects to requestUpdateNotificationSetting. On success the returned entity replaces mData and
 * is cached; on failure the old object is restored and repainted. The shared flag
 * mIsUpdateSwitchUi lets listeners tell code-driven switch changes from user taps.
 */
package com.bralatec.module_my.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.lifecycle.Observer;

import com.bralatec.lib_base.base.BaseActivity;
import com.bralatec.lib_base.bean.common.Tuple5;
import com.bralatec.lib_base.bean.settings.NotificationSettingsEntity;
import com.bralatec.lib_base.logger.LogUtils;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_common.helper.NotificationSettingRefreshHelperKt;
import com.bralatec.lib_common.utils.DateUtil;
import com.bralatec.lib_common.widget.NotifyTimePickerPopupWindow;
import com.bralatec.module_login.R;
import com.bralatec.module_login.databinding.MyActivitySettingNotificationV2Binding;
import com.bralatec.module_my.vm.NotificationViewModel;

public class SettingNotificationActivityV2 extends BaseActivity<MyActivitySettingNotificationV2Binding, NotificationViewModel> {

    String TAG = "SettingNotificationActivity";

    @Override
    public int layoutId() {

        return R.layout.my_activity_setting_notification_v2;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        setStatusBarWhite();

        // The result comes back through the observer in initViewObservable, which is the only
        // place the initial mData is set.
        viewModel.loadNotificationSettingsDetail(true, true);
        setupListener();
    }

    @Override
    public void initViewObservable() {

        viewModel.observeLoadNotificationSettingsDetail(this, new Observer<Tuple5<Object, Boolean, Object, NotificationSettingsEntity, BusinessErrorException>>() {
            @Override
            public void onChanged(Tuple5<Object, Boolean, Object, NotificationSettingsEntity, BusinessErrorException> r) {

                // second is the success flag and forth carries the settings. On failure mData
                // stays as it was, so before any successful load it is null and the listeners
                // revert taps instead of sending requests.
                if (r.second) {

                    mData = r.forth;
                    NotificationSettingRefreshHelperKt.saveNotificationSettings(mData);
                    populateUi();
                } else {
                    LogUtils.e(TAG, "r.second=false");
                }
            }
        });
    }


    /**
     * The last settings confirmed by a load or an update. It is used as the base for every edit
     * and as the rollback value.
     */
    private NotificationSettingsEntity mData;

    /**
     * Copies every field into its switch and time label with the flag raised, so switch listeners
     * skip their request step and repainting does not send updates. Only the request step checks
     * the flag; the offline-push step in the message listener does not.
     */
    private void populateUi() {

        if (mData == null) {

            LogUtils.e(TAG, "return了");

            return;
        }

        mIsUpdateSwitchUi = true;

        LogUtils.e(TAG, "isStrangerPrivateChat()=" + mData.isStrangerPrivateChat() + " friendsMoment=" + mData.isFriendsMoment());

        binding.message.setSwitchChecked(mData.isStrangerPrivateChat());
        binding.friend.setSwitchChecked(mData.isFriendsMoment());
        binding.command.setSwitchChecked(mData.isComment());
        binding.follow.setSwitchChecked(mData.isFollow());
        binding.at.setSwitchChecked(mData.isNotice());
        binding.news.setSwitchChecked(mData.isRecommendNews());
        binding.courseStudy.setSwitchChecked(mData.isCourseStudy());
        binding.wordStudy.setSwitchChecked(mData.isWordStudy());
        binding.couponLose.setSwitchChecked(mData.isCouponExpire());
        // The makeMoney switch shows only challengeExpire, although its listener writes four
        // challenge fields.
        binding.makeMoney.setSwitchChecked(mData.isChallengeExpire());

        setCourseStudyTime(mData.getCourseStudyNoticeTime());
        setWordStudyTime(mData.getWordStudyNoticeTime());

        mIsUpdateSwitchUi = false;
    }

    /**
     * Every switch follows the same pattern: skip if the change came from code, otherwise send an
     * edited copy of mData, or revert the switch when no settings are loaded yet.
     */
    private void setupListener() {

        binding.message.setSwitchCheckedChangeListener((b, checked) -> {

            if (!mIsUpdateSwitchUi) {

                if (mData != null) {

                    // The copy keeps mData unchanged, so mData can still be passed as the rollback
                    // value if the update fails.
                    NotificationSettingsEntity updatedData = mData.copyEntity();
                    updatedData.setStrangerPrivateChat(checked);
                    requestUpdateNotificationSetting(mData, updatedData);
                }else {

                    // With no loaded settings, the tap is undone. For example, turning the switch
                    // on gives checked = true, so it is set back to false under the flag.
                    makeNotificationSettingUiEnable(b, !checked);
                }
            }

            // Offline push follows the switch state on every call, whether or not a request was
            // sent or settings were loaded.
            if (checked) {

                NotificationSettingRefreshHelperKt.enableOfflinePush();
            } else {
                NotificationSettingRefreshHelperKt.disableOfflinePush();
            }
        });

        binding.friend.setSwitchCheckedChangeListener((b, checked) -> {

            if (!mIsUpdateSwitchUi) {

                if (mData != null) {

                    NotificationSettingsEntity updatedData = mData.copyEntity();
                    updatedData.setFriendsMoment(checked);
                    requestUpdateNotificationSetting(mData, updatedData);
                }else {

                    makeNotificationSettingUiEnable(b, !checked);
                }
            }
        });

        binding.command.setSwitchCheckedChangeListener((b, checked) -> {

            if (!mIsUpdateSwitchUi) {

                if (mData != null) {

                    NotificationSettingsEntity updatedData = mData.copyEntity();
                    updatedData.setComment(checked);
                    requestUpdateNotificationSetting(mData, updatedData);
                }else {

                    makeNotificationSettingUiEnable(b, !checked);
                }
            }
        });

        binding.follow.setSwitchCheckedChangeListener((b, checked) -> {

            if (!mIsUpdateSwitchUi) {

                if (mData != null) {

                    NotificationSettingsEntity updatedData = mData.copyEntity();
                    updatedData.setFollow(checked);
                    requestUpdateNotificationSetting(mData, updatedData);
                }else {

                    makeNotificationSettingUiEnable(b, !checked);
                }
            }
        });

        binding.at.setSwitchCheckedChangeListener((b, checked) -> {

            if (!mIsUpdateSwitchUi) {

                if (mData != null) {

                    NotificationSettingsEntity updatedData = mData.copyEntity();
                    updatedData.setNotice(checked);
                    requestUpdateNotificationSetting(mData, updatedData);
                }else {

                    makeNotificationSettingUiEnable(b, !checked);
                }
            }
        });

        binding.news.setSwitchCheckedChangeListener((b, checked) -> {

            if (!mIsUpdateSwitchUi) {

                if (mData != null) {

                    NotificationSettingsEntity updatedData = mData.copyEntity();
                    updatedData.setRecommendNews(checked);
                    requestUpdateNotificationSetting(mData, updatedData);
                }else {

                    makeNotificationSettingUiEnable(b, !checked);
                }
            }
        });

        binding.courseStudy.setSwitchCheckedChangeListener((b, checked) -> {

            if (!mIsUpdateSwitchUi) {

                if (mData != null) {

                    NotificationSettingsEntity updatedData = mData.copyEntity();
                    updatedData.setCourseStudy(checked);
                    requestUpdateNotificationSetting(mData, updatedData);
                }else {

                    makeNotificationSettingUiEnable(b, !checked);
                }
            }
        });

        binding.wordStudy.setSwitchCheckedChangeListener((b, checked) -> {

            if (!mIsUpdateSwitchUi) {

                if (mData != null) {

                    NotificationSettingsEntity updatedData = mData.copyEntity();
                    updatedData.setWordStudy(checked);

                    requestUpdateNotificationSetting(mData, updatedData);
                }else {

                    makeNotificationSettingUiEnable(b, !checked);
                }
            }
        });

        binding.couponLose.setSwitchCheckedChangeListener((b, checked) -> {

            if (!mIsUpdateSwitchUi) {

                if (mData != null) {

                    NotificationSettingsEntity updatedData = mData.copyEntity();
                    updatedData.setCouponExpire(checked);
                    requestUpdateNotificationSetting(mData, updatedData);
                }else {

                    makeNotificationSettingUiEnable(b, !checked);
                }
            }
        });

        //挑战相关
        binding.makeMoney.setSwitchCheckedChangeListener((b, checked) -> {

            if (!mIsUpdateSwitchUi) {

                if (mData != null) {

                    // One switch controls all four challenge settings, so they are always sent
                    // with the same value.
                    NotificationSettingsEntity updatedData = mData.copyEntity();
                    updatedData.setChallengeExpire(checked);
                    updatedData.setChallengeFail(checked);
                    updatedData.setChallengeSuccess(checked);
                    updatedData.setUnlockChallengeExpire(checked);

                    requestUpdateNotificationSetting(mData, updatedData);
                }else {

                    makeNotificationSettingUiEnable(b, !checked);
                }
            }
        });

        // Both time rows open a picker; nothing happens until settings have loaded.
        binding.llCourseStudyTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showCourseStudyTimePopupWindow();
            }
        });

        binding.llWordStudyTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showWordTimePopupWindow();
            }
        });
    }

    private void showCourseStudyTimePopupWindow() {

        if (mData == null) {
            return;
        }

        long courseStudyNoticeTime = mData.getCourseStudyNoticeTime();
        // The picker starts at the stored time of day. For example, 30,600,000 ms opens at 8:30.
        NotifyTimePickerPopupWindow w = new NotifyTimePickerPopupWindow(this, "", getHourForTimestamp(courseStudyNoticeTime), getMinuteForTimestamp(courseStudyNoticeTime));

        w.setOnTimePickListener(new NotifyTimePickerPopupWindow.OnTimePickListener() {
            @Override
            public void onClick(int hour, int minute) {

                // mData is read when the time is picked, not when the popup opened, so the edit is
                // based on the latest confirmed settings.
                NotificationSettingsEntity updatedData = mData.copyEntity();
                // The stored value is milliseconds from midnight. For example, 8:30 becomes
                // (28,800 + 1,800) × 1000 = 30,600,000.
                updatedData.setCourseStudyNoticeTime(getTimestamp(hour, minute));

                requestUpdateNotificationSetting(mData, updatedData);
            }
        });

        w.show(binding.getRoot());
    }

    private void showWordTimePopupWindow() {

        if (mData == null) {

            return;
        }

        long wordStudyNoticeTime = mData.getWordStudyNoticeTime();
        NotifyTimePickerPopupWindow w = new NotifyTimePickerPopupWindow(this, "", getHourForTimestamp(wordStudyNoticeTime), getMinuteForTimestamp(wordStudyNoticeTime));

        w.setOnTimePickListener(new NotifyTimePickerPopupWindow.OnTimePickListener() {
            @Override
            public void onClick(int hour, int minute) {

                NotificationSettingsEntity updatedData = mData.copyEntity();
                updatedData.setWordStudyNoticeTime(getTimestamp(hour, minute));

                requestUpdateNotificationSetting(mData, updatedData);
            }
        });

        w.show(binding.getRoot());
    }

    private void setCourseStudyTime(long time) {

        // The label is built from the hour and minute of the stored offset, each passed through
        // DateUtil.unitFormat.
        binding.tvCourseStudyTime.setText("每日" + DateUtil.unitFormat(getHourForTimestamp(time)) + ":" + DateUtil.unitFormat(getMinuteForTimestamp(time)) + "提醒");
    }

    private void setWordStudyTime(long time) {

        binding.tvWordStudyTime.setText("每日" + DateUtil.unitFormat(getHourForTimestamp(time)) + ":" + DateUtil.unitFormat(getMinuteForTimestamp(time)) + "提醒");
    }

    /**
     * True while code is setting switch states. Listeners read it to avoid turning those changes
     * into update requests.
     */
    private boolean mIsUpdateSwitchUi = false;

    /**
     * Sets the button's state with the flag raised, so its own listener skips the request step and
     * does not loop back into this method.
     */
    private void makeNotificationSettingUiEnable(CompoundButton view, boolean isEnable) {

        mIsUpdateSwitchUi = true;
        view.setChecked(isEnable);
        mIsUpdateSwitchUi = false;
    }

    /**
     * The observer is registered before the update starts so the result of this request is
     * handled. The result decides whether newData's server version or oldData ends up in mData.
     */
    private void requestUpdateNotificationSetting(NotificationSettingsEntity oldData, NotificationSettingsEntity newData) {

        viewModel.observeUpdateNotificationSettingsV2(this, new Observer<Tuple5<Object, Boolean, Object, NotificationSettingsEntity, BusinessErrorException>>() {
            @Override
            public void onChanged(Tuple5<Object, Boolean, Object, NotificationSettingsEntity, BusinessErrorException> r) {

                if (r.second) {

                    // The entity returned by the view model is kept, not newData, so the screen
                    // shows what the update produced.
                    mData = r.forth;
                    cacheNotificationSettings(r.forth);
                    populateUi();
                } else {

                    // Restoring oldData and repainting moves the tapped switch or time label back
                    // to its value before the change.
                    mData = oldData;
                    populateUi();
                }
            }
        });
        viewModel.updateNotificationSettingsV2(newData, true, true);
    }

    private void cacheNotificationSettings(NotificationSettingsEntity updatedData) {

        NotificationSettingRefreshHelperKt.saveNotificationSettings(updatedData);
    }

    /**
     * Whole hours of the offset, wrapped to a day. For example, 30,600,000 ms → 30,600 s → 8 h,
     * and 90,000,000 ms → 25 h → 1.
     */
    public static int getHourForTimestamp(long timestamp) {

        return (int) ((timestamp / 1000) / 3600) % 24;
    }

    public static int getMinuteForTimestamp(long timestamp) {

        // Seconds left after whole hours, divided into minutes. For example, 30,600 s % 3600 =
        // 1,800 → 30.
        return (int) ((timestamp / 1000) % 3600) / 60;
    }

    /**
     * Inverse of the two methods above; the long constants keep the multiplication out of int
     * range.
     */
    public static long getTimestamp(int hour, int minute) {

        return (hour * 3600L + minute * 60L) * 1000L;
    }
}
