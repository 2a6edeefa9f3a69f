/*
 * Saves a daily word-count plan for a book, either new or replacing a plan by id, and shows a
 * loading state around the request. Success publishes the saved plan; failure shows a centred
 * toast.
 */
package com.bralatec.module_study.vm;

import androidx.lifecycle.MutableLiveData;

import com.bralatec.lib_base.base.BaseViewModel;
import com.bralatec.lib_base.bean.study.StudyWordPlanEntity;
import com.bralatec.lib_base.net.NetCallback;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.util.ToastUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * Saves the daily word plan on a book: a new plan or a change of the user's plan.
 */
public class WordPlanSettingsModel extends BaseViewModel {

    public MutableLiveData<StudyWordPlanEntity> wordPlanSettingSuccessNotifier = new MutableLiveData<>();

    public void requestAddWordPlan(String bookId, int dayWordStudyCount) {
        // A null planId sends the save as a new plan.
        save(bookId, dayWordStudyCount, null);
    }

    public void requestUpdateWordPlan(String bookId, int dayWordStudyCount, String planId) {
        save(bookId, dayWordStudyCount, planId);
    }

    private void save(String bookId, int dayWordStudyCount, String planId) {
        // The loading shown here is dismissed by doFinally below, whether the save succeeds or
        // fails.
        showLoading(null);
        getModel().saveWordPlan(bookId, dayWordStudyCount, planId)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .subscribe(new NetCallback<StudyWordPlanEntity>() {
                    @Override
                    public void onSuccess(StudyWordPlanEntity data) {
                        wordPlanSettingSuccessNotifier.setValue(data);
                    }

                    @Override
                    public void onErr(BusinessErrorException error) {
                        // Failures only show the message, so wordPlanSettingSuccessNotifier does
                        // not fire.
                        ToastUtil.showCenter(error.getMsg());
                    }
                });
    }
}
