package com.bralatec.module_search.vm;

import androidx.lifecycle.MutableLiveData;

import com.bralatec.lib_base.base.BaseViewModel;
import com.bralatec.lib_base.bean.label.SearchLabelEntity;
import com.bralatec.lib_base.bean.media.DramaCollectionsEntity;
import com.bralatec.lib_base.net.error.ErrorHandler;
import com.bralatec.lib_base.net.error.ExceptionHandel;
import com.rxjava.rxlife.RxLife;

import java.util.List;

/**
 * Search pages: hot lists, topic search with its recommended fallback.
 */
public class SearchViewModel extends BaseViewModel {

    public final MutableLiveData<List<SearchLabelEntity>> topicLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<DramaCollectionsEntity.DramaEntity>> JiJiLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<SearchLabelEntity>> searchLabelLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<SearchLabelEntity>> recommendedLabelData = new MutableLiveData<>();

    public void getHotTopic(int size) {
        getModel().getHotTopics(size)
                .to(RxLife.toMain(this))
                .subscribe(topicLiveData::setValue, e -> {
                    ErrorHandler.showErrorMessage(ExceptionHandel.handleException(e));
                    topicLiveData.setValue(null);
                });
    }

    public void getHotDramas(int size) {
        getModel().getHotDramas(size)
                .to(RxLife.toMain(this))
                .subscribe(JiJiLiveData::setValue, e -> {
                    ErrorHandler.showErrorMessage(ExceptionHandel.handleException(e));
                    JiJiLiveData.setValue(null);
                });
    }

    public void searchLabel(String keyword, int page, int size) {
        getModel().searchLabels(keyword, page, size)
                .to(RxLife.toMain(this))
                .subscribe(searchLabelLiveData::setValue, e -> {
                    ErrorHandler.showErrorMessage(ExceptionHandel.handleException(e));
                    searchLabelLiveData.setValue(null);
                });
    }

    public void searchRecommendedTopics(String keyword, int size) {
        getModel().getRecommendedTopics(keyword, size)
                .to(RxLife.toMain(this))
                .subscribe(recommendedLabelData::setValue, e -> {
                    ErrorHandler.showErrorMessage(ExceptionHandel.handleException(e));
                    recommendedLabelData.setValue(null);
                });
    }
}
