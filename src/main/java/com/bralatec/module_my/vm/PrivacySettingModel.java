/*
 * Loads the privacy settings and saves one setting, with each result under its own tag. Pages pair
 * observePrivacySettings with loadPrivacySettings, and observeUpdatePrivacySetting with
 * updatePrivacySetting. Only the update side clears the tag's earlier observers before it
 * registers the new one.
 */
package com.bralatec.module_my.vm;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bralatec.lib_base.bean.common.Tuple5;
import com.bralatec.lib_base.bean.settings.PrivacySettingsEntity;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.vm.BaseRequestViewModel;

import io.reactivex.rxjava3.core.Observable;
import kotlin.jvm.functions.Function0;

/**
 * The privacy settings page: loads the settings and saves a change, each result to its observers.
 */
public class PrivacySettingModel extends BaseRequestViewModel {

    private static final String TAG_PRIVACY_SETTINGS = "tag_privacy_settings";
    private static final String TAG_UPDATE_PRIVACY_SETTING = "tag_update_privacy_setting";

    public void observePrivacySettings(LifecycleOwner owner,
                                       Observer<Tuple5<Object, Boolean, Object, Object, BusinessErrorException>> observer) {
        observe(TAG_PRIVACY_SETTINGS, owner, observer);
    }

    public void loadPrivacySettings(boolean showLoading) {
        // Only showLoading comes from the caller; every other argument is fixed, and the fourth is
        // null because a load carries no value.
        requestOrLoadData((Function0<Observable<PrivacySettingsEntity>>) () -> getModel().getPrivacySettings(),
                showLoading, TAG_PRIVACY_SETTINGS, null, true, false, true, null);
    }

    /**
     * A new observer replaces the earlier ones, so each change reports to its own caller.
     */
    public void observeUpdatePrivacySetting(LifecycleOwner owner,
                                            Observer<Tuple5<Object, Boolean, Object, Object, BusinessErrorException>> observer) {
        removeObservers(TAG_UPDATE_PRIVACY_SETTING);
        observe(TAG_UPDATE_PRIVACY_SETTING, owner, observer);
    }

    public void updatePrivacySetting(String id, boolean bookFriends, boolean showLoading) {
        // bookFriends is captured with id for the model call and is also given as the fourth
        // argument, where the load passes null.
        requestOrLoadData((Function0<Observable<PrivacySettingsEntity>>) () -> getModel().updatePrivacySetting(id, bookFriends),
                showLoading, TAG_UPDATE_PRIVACY_SETTING, bookFriends, true, false, true, null);
    }
}
