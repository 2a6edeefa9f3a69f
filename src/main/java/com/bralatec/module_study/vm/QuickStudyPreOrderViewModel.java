package com.bralatec.module_study.vm;

import androidx.lifecycle.MutableLiveData;

import com.bralatec.lib_base.bean.common.Tuple5;
import com.bralatec.lib_base.bean.payment.UserWalletEntity;
import com.bralatec.lib_base.bean.study.QuickStudyCourseEntity;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.net.error.ExceptionHandel;
import com.bralatec.lib_base.event.UnPeekLiveData;
import com.rxjava.rxlife.RxLife;

import kotlin.Pair;

/**
 * The quick-study order page: the user (and the study targets), the wallet, a target's
 * quick-study courses (answers carry the target) and the order of them.
 */
public class QuickStudyPreOrderViewModel extends CourseOrderViewModel {

    private static final String TAG_MY_PROFILE = "tag_my_profile";

    public final MutableLiveData<UserWalletEntity> walletSuccess = new MutableLiveData<>();
    public final MutableLiveData<Pair<String, QuickStudyCourseEntity.Wrapper>> quickStudySuccess = new MutableLiveData<>();
    public final MutableLiveData<Pair<String, BusinessErrorException>> quickStudyFail = new MutableLiveData<>();

    public UnPeekLiveData<Tuple5<Object, Boolean, Object, Object, BusinessErrorException>> getMyProfileNotifier() {
        return getNotifier(TAG_MY_PROFILE);
    }

    public void loadMyProfile(boolean firstTimeLoading, boolean showLoadingOverlay, boolean forceLoading) {
        requestOrLoadData(getModel().getUserProfile(null, true, null), showLoadingOverlay, TAG_MY_PROFILE, 0, null,
                true, !forceLoading, null, true, null);
    }

    public void getUserWallet() {
        getModel().getUserWallet()
                .to(RxLife.toMain(this))
                .subscribe(walletSuccess::setValue, ExceptionHandel::handleException);
    }

    public void getQuickStudyCourses(String studyTargetId) {
        getModel().getQuickStudyCourses(studyTargetId)
                .to(RxLife.toMain(this))
                .subscribe(w -> quickStudySuccess.setValue(new Pair<>(studyTargetId, w)),
                        e -> quickStudyFail.setValue(new Pair<>(studyTargetId, ExceptionHandel.handleException(e))));
    }
}
