/*
 * Loads the part-time settings under one fixed tag and lets an owner observe them. Before adding
 * an observer, observePartTimeSettings removes that owner's earlier observers.
 */
package com.bralatec.module_study.vm;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bralatec.lib_base.bean.common.Tuple5;
import com.bralatec.lib_base.bean.parttime.PartTimeSettingsWrapperEntity;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.vm.BaseRequestViewModel;

/**
 * The part-time home: the programme's settings (the posters a promoter shares).
 */
public class PartTimeViewModel extends BaseRequestViewModel {

    private static final String TAG_SETTINGS = "tag_part_time_settings";

    public void observePartTimeSettings(LifecycleOwner owner,
                                        Observer<Tuple5<String, Boolean, Object, PartTimeSettingsWrapperEntity, BusinessErrorException>> observer) {
        removeObservers(TAG_SETTINGS, owner);
        observe(TAG_SETTINGS, owner, observer);
    }

    public void loadPartTimeSettings(boolean showLoading) {
        // The raw response is wrapped in PartTimeSettingsWrapperEntity before it is stored, which
        // is the type observers declare.
        requestOrLoadData(getModel().getPartTimeSettings().map(PartTimeSettingsWrapperEntity::new), showLoading, TAG_SETTINGS, 0,
                null, true, false, null, false, null);
    }
}
