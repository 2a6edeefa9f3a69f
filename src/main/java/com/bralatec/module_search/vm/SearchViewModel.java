package com.bralatec.module_search.vm;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPUtils;
import com.bralatec.lib_base.base.BaseViewModel;
import com.bralatec.lib_base.bean.dynamic.CommonMomentWrapperEntity;
import com.bralatec.lib_base.bean.dynamic.DynamicDetailWrapperEntity;
import com.bralatec.lib_base.bean.label.SearchLabelEntity;
import com.bralatec.lib_base.bean.media.DramaCollectionsEntity;
import com.bralatec.lib_base.net.error.ErrorHandler;
import com.bralatec.lib_base.net.error.ExceptionHandel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

/**
 * Search pages: the keyword history (kept on the device, newest first), hot lists, the
 * recommended feed, topic search with its recommended fallback.
 */
public class SearchViewModel extends BaseViewModel {
    private static final String HISTORY_STORE = "search_history";
    private static final String HISTORY_KEY = "keywords";
    private static final int HISTORY_MAX = 20;

    public final MutableLiveData<List<String>> searchHistoryKeyword = new MutableLiveData<>();
    /**
     * The history operation just done: "saveSearchLabels" or "deleteAllSearchLabels".
     */
    public final MutableLiveData<String> searchLabelsLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<DynamicDetailWrapperEntity>> VLogLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<CommonMomentWrapperEntity>> systemRecommendData = new MutableLiveData<>();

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

    public void getHotVlog(int size) {
        getModel().getHotVlogs(size)
                .to(RxLife.toMain(this))
                .subscribe(VLogLiveData::setValue, e -> {
                    ErrorHandler.showErrorMessage(ExceptionHandel.handleException(e));
                    VLogLiveData.setValue(null);
                });
    }

    public void getSystemRecommend(int page, int size) {
        getModel().getSearchRecommend(page, size)
                .to(RxLife.toMain(this))
                .subscribe(systemRecommendData::setValue, e -> {
                    ErrorHandler.showErrorMessage(ExceptionHandel.handleException(e));
                    systemRecommendData.setValue(null);
                });
    }

    private static List<String> readHistory() {
        List<String> list = new Gson().fromJson(SPUtils.getInstance(HISTORY_STORE).getString(HISTORY_KEY, "[]"),
                new TypeToken<List<String>>() {
                }.getType());
        return list != null ? list : new ArrayList<>();
    }

    private static void writeHistory(List<String> list) {
        SPUtils.getInstance(HISTORY_STORE).put(HISTORY_KEY, new Gson().toJson(list));
    }

    public void getSearchLabelsDesc() {
        searchHistoryKeyword.setValue(readHistory());
    }

    public void saveSearchLabels(String keyword) {
        moveSearchKeywordToFirst(keyword);
        searchLabelsLiveData.setValue("saveSearchLabels");
    }

    /**
     * Puts the keyword at the front of the history, once, dropping the oldest past the limit.
     */
    public void moveSearchKeywordToFirst(String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) {
            return;
        }
        List<String> list = readHistory();
        list.remove(keyword);
        list.add(0, keyword);
        while (list.size() > HISTORY_MAX) {
            list.remove(list.size() - 1);
        }
        writeHistory(list);
    }

    public void deleteAllSearchLabels() {
        writeHistory(new ArrayList<>());
        searchLabelsLiveData.setValue("deleteAllSearchLabels");
    }
}
