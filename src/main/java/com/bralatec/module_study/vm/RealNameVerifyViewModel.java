/*
 * Runs two server steps, each under its own fixed tag. The first sets up a verification for a name
 * and ID number, and the second queries the result by certify id. Each call swaps in the caller's
 * observer for that owner before requesting, so repeated calls do not pile up callbacks.
 */
package com.bralatec.module_study.vm;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.bean.common.Tuple5;
import com.bralatec.lib_base.bean.user.RealNameVerifyMetaEntity;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.vm.BaseRequestViewModel;

/**
 * Real-name verification: the server sets it up for a name and ID number, and later tells
 * whether it passed.
 */
public class RealNameVerifyViewModel extends BaseRequestViewModel {

    private static final String TAG_INIT = "tag_real_name_verify_init";
    private static final String TAG_RESULT = "tag_real_name_verify_result";

    public void initializeVerify(String realName, String idNo, LifecycleOwner owner,
                                 Observer<Tuple5<String, Boolean, Object, RealNameVerifyMetaEntity, BusinessErrorException>> callback) {
        observeOnce(TAG_INIT, owner, callback);
        // The loading display is switched on for this step, as it is for the result query.
        requestOrLoadData(Injection.INSTANCE.getDataRepository().initRealNameVerify(realName, idNo), true, TAG_INIT, 0,
                null, true, false, null, false, null);
    }

    public void queryVerifyResult(String certifyId, String realName, String idNo, LifecycleOwner owner,
                                  Observer<Tuple5<String, Boolean, Object, RealNameVerifyMetaEntity, BusinessErrorException>> callback) {
        observeOnce(TAG_RESULT, owner, callback);
        // The certify id is passed as the args, so the answer carries the id it was asked for. The
        // name and ID number are sent again with the query.
        requestOrLoadData(Injection.INSTANCE.getDataRepository().getRealNameVerifyResult(certifyId, realName, idNo), true,
                TAG_RESULT, 0, certifyId, true, false, null, false, null);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void observeOnce(String tag, LifecycleOwner owner, Observer callback) {
        // Remove first, then observe; the reverse order would drop the new callback as well.
        removeObservers(tag, owner);
        observe(tag, owner, callback);
    }
}
