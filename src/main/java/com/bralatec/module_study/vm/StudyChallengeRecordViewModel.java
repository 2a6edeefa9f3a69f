/*
 * Loads two kinds of records through the base class's tagged request channel. Challenge records
 * are requested per type, and the type is part of the tag, so each type gets its own channel.
 * Withdrawal records come in pages of 20. loadChallengeRecords registers the callback and requests
 * in one call. Withdrawals need observeChallengeWithdrawRecords first and
 * loadChallengeWithdrawRecords after. The withdrawal list kept here sets the next page number and
 * is cleared whenever page 1 answers.
 */
package com.bralatec.module_study.vm;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.bean.common.Tuple5;
import com.bralatec.lib_base.bean.study.StudyChallengeWithdrawRecordEntity;
import com.bralatec.lib_base.bean.study.StudyEarnChallengeEntity;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.vm.BaseRequestViewModel;
import com.bralatec.lib_base.vm.PagedArgsWrapperExt;

import io.reactivex.rxjava3.core.Observable;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's study challenges of one kind, in progress (0) or finished (1), and the withdrawals
 * of challenge earnings.
 */
public class StudyChallengeRecordViewModel extends BaseRequestViewModel {

    private static final String TAG_CHALLENGE_RECORDS = "tag_challenge_records_";
    private static final String TAG_WITHDRAW_RECORDS = "tag_challenge_withdraw_records";
    private static final int PAGE_SIZE = 20;

    /**
     * Every withdrawal row received so far, in page order; its size decides which page is asked
     * for next.
     */
    private final List<StudyChallengeWithdrawRecordEntity> loadedWithdrawRecords = new ArrayList<>();

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void loadChallengeRecords(boolean loading, int type, LifecycleOwner owner,
                                     Observer<Tuple5<String, Boolean, Object, List<StudyEarnChallengeEntity>, BusinessErrorException>> callback) {
        // Type 0 gives tag_challenge_records_0 and type 1 gives tag_challenge_records_1, so
        // results of the two types go to different observers.
        String tag = TAG_CHALLENGE_RECORDS + type;
        // This owner's earlier observer of the tag is dropped before the new one is added, so
        // loading again does not answer one owner twice.
        removeObservers(tag, owner);
        // The raw cast lets the typed callback pass to observe; the unchecked warning is
        // suppressed on the method.
        observe(tag, owner, (Observer) callback);
        requestOrLoadData(Injection.INSTANCE.getDataRepository().getChallengeRecords(type), loading, tag, 0, type,
                true, false, null, true, null);
    }

    public void observeChallengeWithdrawRecords(LifecycleOwner owner,
                                                Observer<Tuple5<String, Boolean, PagedArgsWrapperExt<Object>, List<StudyChallengeWithdrawRecordEntity>, BusinessErrorException>> observer) {
        observe(TAG_WITHDRAW_RECORDS, owner, observer);
    }

    /**
     * A refresh asks for the first page again; otherwise the page after the records loaded.
     * requestAction (null as 0) and args travel back with the answer.
     */
    public void loadChallengeWithdrawRecords(boolean refresh, Integer requestAction, Object args) {
        // With 40 rows loaded, a further load asks page 40 / 20 + 1 = 3; with none loaded it asks
        // page 1.
        int loaded = loadedWithdrawRecords.size();
        int page = refresh ? 1 : loaded / PAGE_SIZE + 1;
        // The flag is true only for a refresh made after something was already loaded. A null
        // requestAction travels as 0.
        PagedArgsWrapperExt<Object> wrapper = new PagedArgsWrapperExt<>(args, page, refresh && loaded > 0,
                requestAction == null ? 0 : requestAction);
        requestOrLoadData((Function0<Observable<List<StudyChallengeWithdrawRecordEntity>>>) () ->
                        Injection.INSTANCE.getDataRepository().getChallengeWithdrawRecords(page, PAGE_SIZE)
                                .doOnNext(records -> {
                                    // A page 1 answer replaces the list and later pages append, so
                                    // the list never mixes an old first page with new rows.
                                    if (page == 1) {
                                        loadedWithdrawRecords.clear();
                                    }
                                    loadedWithdrawRecords.addAll(records);
                                }),
                false, TAG_WITHDRAW_RECORDS, wrapper, true, false, true, null);
    }
}
