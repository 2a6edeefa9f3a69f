/*
 * Loads moments 20 to a page, either for a city or for the timeline. Both kinds go to the same
 * moments LiveData, so whichever request finishes last is what the screen holds.
 */
package com.bralatec.module_chatmate.vm;

import androidx.lifecycle.MutableLiveData;

import com.bralatec.lib_base.base.BaseViewModel;
import com.bralatec.lib_base.bean.dynamic.CommonMomentWrapperEntity;
import com.bralatec.lib_base.net.error.ExceptionHandel;
import com.rxjava.rxlife.RxLife;

import java.util.List;

/**
 * Chat-mate moments, a page at a time: those in a city, or the timeline of the user and the users
 * the user follows.
 */
public class ChatmateMomentViewModel extends BaseViewModel {

    public static final int PAGE_SIZE = 20;

    /**
     * Each value is just the page that arrived, not the accumulated list; failures post only the
     * message.
     */
    public final MutableLiveData<List<CommonMomentWrapperEntity>> moments = new MutableLiveData<>();
    public final MutableLiveData<String> momentsOnFail = new MutableLiveData<>();

    public void loadCityMoments(String city, int page) {
        getModel().getCityMoments(city, page, PAGE_SIZE)
                .to(RxLife.toMain(this))
                .subscribe(moments::setValue, e -> momentsOnFail.setValue(ExceptionHandel.handleException(e).getMessage()));
    }

    public void loadTimeline(int page) {
        getModel().getTimelineMoments(page, PAGE_SIZE)
                .to(RxLife.toMain(this))
                .subscribe(moments::setValue, e -> momentsOnFail.setValue(ExceptionHandel.handleException(e).getMessage()));
    }
}
