package com.bralatec.module_study.vm;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.bean.common.Tuple5;
import com.bralatec.lib_base.bean.study.StudyEarnChallengeEntity;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.vm.BaseRequestViewModel;

import java.util.List;

/**
 * The user's study challenges of one kind: in progress (0) or finished (1).
 */
public class StudyChallengeRecordViewModel extends BaseRequestViewModel {

    private static final String TAG_CHALLENGE_RECORDS = "tag_challenge_records_";

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void loadChallengeRecords(boolean loading, int type, LifecycleOwner owner,
                                     Observer<Tuple5<String, Boolean, Object, List<StudyEarnChallengeEntity>, BusinessErrorException>> callback) {
        String tag = TAG_CHALLENGE_RECORDS + type;
        removeObservers(tag, owner);
        observe(tag, owner, (Observer) callback);
        requestOrLoadData(Injection.INSTANCE.getDataRepository().getChallengeRecords(type), loading, tag, 0, type,
                true, false, null, true, null);
    }
}
