/*
 * Loads the notification switches and saves them, either one switch at a time or all at once, with
 * each kind of result under its own tag. Every observe method here first removes the tag's earlier
 * observers, so a page that registers again is not stacked on top of its old registration. A page
 * pairs each observe method with the request that uses the same tag.
 */
package com.bralatec.module_my.vm;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bralatec.lib_base.bean.settings.NotificationSettingsEntity;
import com.bralatec.lib_base.vm.BaseRequestViewModel;

import io.reactivex.rxjava3.core.Observable;
import kotlin.jvm.functions.Function0;

/**
 * The notification settings pages: loads the switches and saves a change, each result to its observers.
 */
public class NotificationViewModel extends BaseRequestViewModel {

    private static final String TAG_LOAD = "tag_notification_settings";
    private static final String TAG_UPDATE = "tag_update_notification_setting_";
    private static final String TAG_UPDATE_V2 = "tag_update_notification_settings";

    public void observeLoadNotificationSettingsDetail(LifecycleOwner owner, Observer observer) {
        removeObservers(TAG_LOAD);
        observe(TAG_LOAD, owner, observer);
    }

    public void loadNotificationSettingsDetail(boolean showLoading, boolean cancelable) {
        // Only showLoading and cancelable come from the caller; the other arguments are fixed.
        requestOrLoadData((Function0<Observable<NotificationSettingsEntity>>) () -> getModel().getNotificationSettings(),
                showLoading, TAG_LOAD, null, true, false, cancelable, null);
    }

    /**
     * Each switch has its own tag, so a change reports to the observer of that switch alone.
     */
    public void observeUpdateNotificationSettings(LifecycleOwner owner, int flag, Observer observer) {
        // The tag is built from the flag, so flag 3 gives "tag_update_notification_setting_3"; the
        // request must use the same flag, or its result reaches no observer registered here.
        removeObservers(TAG_UPDATE + flag);
        observe(TAG_UPDATE + flag, owner, observer);
    }

    public void requestUpdateNotificationSettings(String id, int flag, boolean status, boolean showLoading, boolean cancelable) {
        // The lambda captures id, flag and status; status is also given as the fourth argument.
        requestOrLoadData((Function0<Observable<NotificationSettingsEntity>>) () -> getModel().updateNotificationSetting(id, flag, status),
                showLoading, TAG_UPDATE + flag, status, true, false, cancelable, null);
    }

    public void observeUpdateNotificationSettingsV2(LifecycleOwner owner, Observer observer) {
        removeObservers(TAG_UPDATE_V2);
        observe(TAG_UPDATE_V2, owner, observer);
    }

    public void updateNotificationSettingsV2(NotificationSettingsEntity settings, boolean showLoading, boolean cancelable) {
        // Sends the whole settings object in one call and gives that object as the fourth argument
        // as well.
        requestOrLoadData((Function0<Observable<NotificationSettingsEntity>>) () -> getModel().updateNotificationSettings(settings),
                showLoading, TAG_UPDATE_V2, settings, true, false, cancelable, null);
    }
}
