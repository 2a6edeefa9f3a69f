/*
 * Shows notification settings as one master switch over seven child switches, loads the current
 * settings through the view model and sends each child change back through it. A successful load
 * keeps the entity in mData, saves it through the helper and copies it into the switches.
 * mIsUpdateSwitchUi is shared by all the listeners: while it is true, a checked change only
 * updates the UI and sends no request. A child change sends one update with its own flag number,
 * and the master is then recomputed from the children. A failed update, or a failed load before an
 * update, sets the child switch back to the opposite of the requested state.
 */
package com.bralatec.module_my.activity;

import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.lifecycle.Observer;

import com.bralatec.lib_base.base.BaseActivity;
import com.bralatec.lib_base.bean.common.Tuple5;
import com.bralatec.lib_base.bean.settings.NotificationSettingsEntity;
import com.bralatec.lib_base.logger.LogUtils;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_common.helper.NotificationSettingRefreshHelperKt;
import com.bralatec.module_login.R;
import com.bralatec.module_login.databinding.MyActivitySettingNotificationBinding;
import com.bralatec.module_my.vm.NotificationViewModel;

public class SettingNotificationActivity extends BaseActivity<MyActivitySettingNotificationBinding, NotificationViewModel> {

    String TAG = "SettingNotificationActivity";

    /**
     * Last settings loaded from the server, null until the first successful load; its id is sent
     * with each update request.
     */
    private NotificationSettingsEntity mData;
    /**
     * While true, child listeners send no server request and the master listener returns early; it
     * is set around switch changes made from code.
     */
    private boolean mIsUpdateSwitchUi = false;

    @Override
    public int layoutId() {
        return R.layout.my_activity_setting_notification;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarWhite();
        setup();

        // setup() runs first, so the listeners and the load observer are registered before this
        // result can arrive.
        viewModel.loadNotificationSettingsDetail(true, true);
    }

    private void setup() {
        setupListener();

        viewModel.observeLoadNotificationSettingsDetail(this, new Observer<Tuple5<Object, Boolean, Object, NotificationSettingsEntity, BusinessErrorException>>() {

            @Override
            public void onChanged(Tuple5<Object, Boolean, Object, NotificationSettingsEntity, BusinessErrorException> r) {
                // The second tuple field is treated as the success flag and the fourth holds the
                // settings; on failure the switches keep their current state and only a log line
                // is written.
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

    private void populateUi() {
        if (mData == null) {
            LogUtils.e(TAG, "return了");
            return;
        }
        // Setting each child fires its listener, which calls parentUpdateByChild(); that keeps
        // this flag set.
        mIsUpdateSwitchUi = true;

        LogUtils.e(TAG, "isStrangerPrivateChat()=" + mData.isStrangerPrivateChat() + " friendsMoment=" + mData.isFriendsMoment());
        // Setting a child here still runs its listener, but with the flag set no update is sent;
        // the chat switch's offline push toggle still follows the value.
        binding.message.setSwitchChecked(mData.isStrangerPrivateChat());         //一对一聊天
        binding.friend.setSwitchChecked(mData.isFriendsMoment());                //好友动态-朋友圈
        //二级目录
        binding.command.setSwitchChecked(mData.isComment());
        binding.like.setSwitchChecked(mData.isFavorite());
        binding.follow.setSwitchChecked(mData.isFollow());                        //粉丝人数
        binding.at.setSwitchChecked(mData.isNotice());                            //系统通知
        // Both the at and see switches take their state from isNotice().
        binding.see.setSwitchChecked(mData.isNotice());

        // Recomputes the master so it matches the children even when no child listener ran.
        parentUpdateByChild();

        // Cleared so later taps on a child send requests again.
        mIsUpdateSwitchUi = false;
    }

    private void setupListener() {
        binding.messageSetting.setSwitchCheckedChangeListener((CompoundButton buttonView, boolean isCheck) -> {   //一级目录
            LogUtils.e(TAG, "总开关 isCheck变化了" + isCheck);
            // Returns while the UI is changed from code, so the master being set by
            // parentUpdateByChild() does not cascade back into all seven children. The log line
            // above runs either way.
            if (mIsUpdateSwitchUi) return;

            // The flag is false here, so each child whose listener runs sends its own update
            // request. One tap on the master can send up to seven requests, and each child
            // listener then recomputes the master under the flag.
            binding.message.setSwitchChecked(isCheck);                     //聊天
            binding.friend.setSwitchChecked(isCheck);                      //朋友圈
            binding.command.setSwitchChecked(isCheck);                     //评论
            binding.like.setSwitchChecked(isCheck);                        //赞
            binding.follow.setSwitchChecked(isCheck);                      //粉丝
            binding.at.setSwitchChecked(isCheck);                          //系统通知
            binding.see.setSwitchChecked(isCheck);
        });

        binding.message.setSwitchCheckedChangeListener((CompoundButton button, boolean isCheck) -> {      //一对一聊天
            // This switch sends flag 10; the other six children send 1 to 6.
            if (!mIsUpdateSwitchUi) {
                //功能1 提交通知设置到服务器  select=10是陌生人一对一
                requestUpdateNotificationSetting(button, 10, isCheck);
            }
            LogUtils.e(TAG, "设置里，settingOfficeMessage==》" + isCheck);
            // Offline push follows this switch even when the change comes from populateUi() or
            // from a reverted request, because this step sits outside the flag check.
            if (isCheck) {
                //开启离线推送
                NotificationSettingRefreshHelperKt.enableOfflinePush();
            } else {
                NotificationSettingRefreshHelperKt.disableOfflinePush();
            }

            //子类更新主开关
            parentUpdateByChild();
        });

        binding.friend.setSwitchCheckedChangeListener((CompoundButton buttonView, boolean isCheck) -> {     //好友动态-朋友圈
            if (!mIsUpdateSwitchUi) {
                requestUpdateNotificationSetting(buttonView, 1, isCheck);
            }

            parentUpdateByChild();
        });

        binding.command.setSwitchCheckedChangeListener((CompoundButton buttonView, boolean isCheck) -> {     //评论
            if (!mIsUpdateSwitchUi) {
                requestUpdateNotificationSetting(buttonView, 2, isCheck);
            }

            parentUpdateByChild();
        });

        binding.like.setSwitchCheckedChangeListener((CompoundButton buttonView, boolean isCheck) -> {      //赞
            if (!mIsUpdateSwitchUi) {
                requestUpdateNotificationSetting(buttonView, 3, isCheck);
            }

            parentUpdateByChild();
        });

        binding.follow.setSwitchCheckedChangeListener((CompoundButton buttonView, boolean isCheck) -> {    //粉丝人数
            if (!mIsUpdateSwitchUi) {
                requestUpdateNotificationSetting(buttonView, 4, isCheck);
            }

            parentUpdateByChild();
        });

        binding.at.setSwitchCheckedChangeListener((CompoundButton buttonView, boolean isCheck) -> {     //系统通知
            if (!mIsUpdateSwitchUi) {
                requestUpdateNotificationSetting(buttonView, 5, isCheck);
            }

            parentUpdateByChild();
        });

        binding.see.setSwitchCheckedChangeListener((CompoundButton buttonView, boolean isCheck) -> {      //有人查看我主页
            if (!mIsUpdateSwitchUi) {
                requestUpdateNotificationSetting(buttonView, 6, isCheck);
            }

            parentUpdateByChild();
        });
    }

    /**
     * 所有子开关都打开时打开主开关，否则关闭主开关
     */
    private void parentUpdateByChild() {
        // Saves the flag and restores it instead of clearing it, so a nested call inside
        // populateUi() leaves that caller's true value in place.
        boolean wasUpdatingSwitchUi = mIsUpdateSwitchUi;
        mIsUpdateSwitchUi = true;

        // The master is on only when all seven children are on: six on with like off gives false,
        // and all seven on gives true.
        if (binding.message.getSwitch().isChecked()
                && binding.friend.getSwitch().isChecked()
                && binding.command.getSwitch().isChecked()
                && binding.like.getSwitch().isChecked()
                && binding.follow.getSwitch().isChecked()
                && binding.at.getSwitch().isChecked()
                && binding.see.getSwitch().isChecked()
        ) {
            binding.messageSetting.getSwitch().setChecked(true);
        } else {
            binding.messageSetting.getSwitch().setChecked(false);
        }

        mIsUpdateSwitchUi = wasUpdatingSwitchUi;
    }

    /**
     * Returns true at once when mData is set. Otherwise it registers a load observer, starts the
     * load and returns false, and the outcome arrives later through next on success or error on
     * failure; either callback may be null.
     */
    private boolean ensureDataLoaded(Runnable next, Runnable error) {
        if (mData != null) {
            return true;
        }

        viewModel.observeLoadNotificationSettingsDetail(this, new Observer<Tuple5<Object, Boolean, Object, NotificationSettingsEntity, BusinessErrorException>>() {

            @Override
            public void onChanged(Tuple5<Object, Boolean, Object, NotificationSettingsEntity, BusinessErrorException> r) {
                if (r.second) {
                    LogUtils.e(TAG, "请求成功了==》settings设置");
                    mData = r.forth;

                    if (next != null) {
                        next.run();
                    }
                } else {
                    if (error != null) {
                        error.run();
                    }
                }
            }
        });
        viewModel.loadNotificationSettingsDetail(true, true);  //这里只是网络请求
        return false;
    }

    /**
     * Sets a switch from code with the flag on, so its listener sends no new request but still
     * recomputes the master. Afterwards the flag is set to false rather than restored.
     */
    private void makeNotificationSettingUiEnable(CompoundButton buttonView, boolean status) {
        mIsUpdateSwitchUi = true;

        buttonView.setChecked(status);

        mIsUpdateSwitchUi = false;
    }

    /**
     * requestUpdateNotificationSetting --> 异步请求提交 observeUpdateNotificationSettings --> 请求结果回调 --> 缓存最新设置
     */
    private void requestUpdateNotificationSetting(CompoundButton buttonView, int changedSettingFlag, boolean changedSettingStatus) {
        // Delegates with retry on, so a tap before the settings have loaded triggers one load
        // first.
        requestUpdateNotificationSetting(buttonView, true, changedSettingFlag, changedSettingStatus);
    }

    /**
     * requestUpdateNotificationSetting --> 异步请求提交，失败要回退开关状态 observeUpdateNotificationSettings --> 请求结果回调 --> 成功缓存最新设置
     */
    private void requestUpdateNotificationSetting(CompoundButton buttonView, boolean retry, int changedSettingFlag, boolean changedSettingStatus) {

        //数据未加载时先加载，加载失败则回退开关状态
        if (retry && mData == null) {
            // After a successful load this calls itself again with retry off, so it cannot come
            // back here a second time. If loading fails, the switch is set to the opposite of the
            // requested status: a tap that turned like on puts it back to off.
            ensureDataLoaded(new Runnable() {

                @Override
                public void run() {
                    requestUpdateNotificationSetting(buttonView, false, changedSettingFlag, changedSettingStatus);
                }
            }, new Runnable() {

                @Override
                public void run() {
                    makeNotificationSettingUiEnable(buttonView, !changedSettingStatus);
                }
            });
            return;
        }

        // Registers an observer for this flag's update result. On success the returned settings
        // are saved through the helper; on failure the switch is reverted to !changedSettingStatus
        // under the flag, so no second request follows.
        viewModel.observeUpdateNotificationSettings(this, changedSettingFlag, new Observer<Tuple5<Object, Boolean, Object, NotificationSettingsEntity,
                BusinessErrorException>>() {

            @Override
            public void onChanged(Tuple5<Object, Boolean, Object, NotificationSettingsEntity, BusinessErrorException> r) {
                if (r.second) {
                    cacheNotificationSettings(r.forth);
                } else {
                    makeNotificationSettingUiEnable(buttonView, !changedSettingStatus);
                }
            }
        });
        //请求修改远程设置
        viewModel.requestUpdateNotificationSettings(mData.getId(), changedSettingFlag, changedSettingStatus, true, true);
    }

    /**
     * 缓存通知设置
     */
    private void cacheNotificationSettings(NotificationSettingsEntity data) {
        // Uses the same helper as the load path; mData itself is left unchanged here.
        NotificationSettingRefreshHelperKt.saveNotificationSettings(data);
    }
}
