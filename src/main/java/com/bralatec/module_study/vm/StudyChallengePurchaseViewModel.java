/*
 * Loads the challenge package under one fixed tag and lets owners observe it. An observer can be
 * added alongside the owner's earlier ones or replace them.
 */
package com.bralatec.module_study.vm;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.bean.common.Tuple5;
import com.bralatec.lib_base.bean.study.ChallengePackageEntity;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.vm.BaseRequestViewModel;

/**
 * The study challenge package on sale.
 */
public class StudyChallengePurchaseViewModel extends BaseRequestViewModel {

    private static final String TAG_PACKAGE = "tag_challenge_package";

    /**
     * replace drops the owner's earlier observers first; alwaysActive keeps the observer while
     * the owner is stopped.
     */
    public void observeLoadChallengePurchaseEntity(LifecycleOwner owner,
                                                   Observer<Tuple5<String, Boolean, Object, ChallengePackageEntity, BusinessErrorException>> observer,
                                                   boolean replace, boolean alwaysActive) {
        if (replace) {
            removeObservers(TAG_PACKAGE, owner);
        }
        // alwaysActive is handed to the base observe as given.
        observe(TAG_PACKAGE, owner, observer, alwaysActive);
    }

    public void loadChallengePurchaseEntity(boolean showLoading, boolean useCache, Object args, String loadingTitle) {
        // The caller's args, useCache and loadingTitle go to the loader unchanged, so the args
        // come back with the answer.
        requestOrLoadData(Injection.INSTANCE.getDataRepository().getChallengePackage(), showLoading, TAG_PACKAGE, 0, args,
                true, useCache, null, false, loadingTitle);
    }
}
