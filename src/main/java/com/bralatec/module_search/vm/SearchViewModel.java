/*
 * Holds the search module's data streams. Most public methods start one model request, which
 * RxLife ties to this view model and delivers on the main thread. The result goes to that method's
 * own LiveData, or null goes there once the error message has been shown. The single-kind searches
 * all post to searchResultData, so it holds one page of one kind at a time. The keyword history
 * sends no request: it lives in SharedPreferences as a JSON array that is read and rewritten whole
 * on each change.
 */
package com.bralatec.module_search.vm;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPUtils;
import com.bralatec.lib_base.base.BaseViewModel;
import com.bralatec.lib_base.bean.dynamic.CommonMomentWrapperEntity;
import com.bralatec.lib_base.bean.dynamic.DynamicDetailWrapperEntity;
import com.bralatec.lib_base.bean.im.SearchChatGroupEntity;
import com.bralatec.lib_base.bean.search.CommonSearchResultWrapperEntity;
import com.bralatec.lib_base.bean.search.JoinGroupFailEvent;
import com.bralatec.lib_base.event.ChatGroupEventHelper;
import com.bralatec.lib_base.bean.label.SearchLabelEntity;
import com.bralatec.lib_base.bean.media.DramaCollectionsEntity;
import com.bralatec.lib_base.net.error.ErrorHandler;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.net.error.ExceptionHandel;
import com.bralatec.lib_common.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

/**
 * Search pages: the keyword history (kept on the device, newest first), hot lists, the
 * recommended feed, the mixed result with its recommended moments, the result of each kind,
 * topic search with its recommended fallback, and joining the groups found.
 */
public class SearchViewModel extends BaseViewModel {
    /**
     * Store and key of the history array; no write leaves more than HISTORY_MAX entries.
     */
    private static final String HISTORY_STORE = "search_history";
    private static final String HISTORY_KEY = "keywords";
    private static final int HISTORY_MAX = 20;

    /**
     * Only getSearchLabelsDesc posts here; the other history methods change storage alone, so
     * observers see the new order after the next getSearchLabelsDesc.
     */
    public final MutableLiveData<List<String>> searchHistoryKeyword = new MutableLiveData<>();
    /**
     * The history operation just done ("deleteAllSearchLabels").
     */
    public final MutableLiveData<String> searchLabelsLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<DynamicDetailWrapperEntity>> VLogLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<CommonMomentWrapperEntity>> systemRecommendData = new MutableLiveData<>();
    /**
     * Rows built by searchMultipleData; null means the request failed.
     */
    public final MutableLiveData<List<MultiItemEntity>> systemMultipleRecommendData = new MutableLiveData<>();
    public final MutableLiveData<List<CommonMomentWrapperEntity>> plazaSearchMomentGuessData = new MutableLiveData<>();
    /**
     * Carries the error message together with the group and its adapter, so an observer can act on
     * that row.
     */
    public final MutableLiveData<JoinGroupFailEvent> joinOpenGroupFail = new MutableLiveData<>();
    /**
     * One page of the result of a single kind (users, groups, moments, snippets, films, rooms).
     */
    public final MutableLiveData<List<?>> searchResultData = new MutableLiveData<>();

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

    /**
     * page and size go through unchanged, and each reply replaces the value, so adding pages
     * together is up to the observer.
     */
    public void getSystemRecommend(int page, int size) {
        getModel().getSearchRecommend(page, size)
                .to(RxLife.toMain(this))
                .subscribe(systemRecommendData::setValue, e -> {
                    ErrorHandler.showErrorMessage(ExceptionHandel.handleException(e));
                    systemRecommendData.setValue(null);
                });
    }

    private static List<String> readHistory() {
        // A missing key reads as an empty array; Gson builds an ArrayList for List<String>, and a
        // null parse result becomes a new list, so callers can edit the result in place.
        List<String> list = new Gson().fromJson(SPUtils.getInstance(HISTORY_STORE).getString(HISTORY_KEY, "[]"),
                new TypeToken<List<String>>() {
                }.getType());
        return list != null ? list : new ArrayList<>();
    }

    private static void writeHistory(List<String> list) {
        SPUtils.getInstance(HISTORY_STORE).put(HISTORY_KEY, new Gson().toJson(list));
    }

    public void getSearchLabelsDesc() {
        // Reads storage on every call, so it picks up writes made by the other history methods.
        searchHistoryKeyword.setValue(readHistory());
    }

    /**
     * Puts the keyword at the front of the history, once, dropping the oldest past the limit.
     */
    public void moveSearchKeywordToFirst(String keyword) {
        // Null and blank keywords are ignored, but the keyword is stored untrimmed, so " a" and
        // "a" are separate entries.
        if (keyword == null || keyword.trim().isEmpty()) {
            return;
        }
        List<String> list = readHistory();
        // remove drops the first equal entry; no write here adds a second copy, so the keyword
        // ends up once, at the front.
        list.remove(keyword);
        list.add(0, keyword);
        // For example, 20 stored plus a new keyword makes 21, and the last, oldest one is dropped;
        // a keyword already present only moves up and the size stays the same.
        while (list.size() > HISTORY_MAX) {
            list.remove(list.size() - 1);
        }
        writeHistory(list);
    }

    public void deleteAllSearchLabels() {
        // Announced by a fixed string, not a new list; searchHistoryKeyword keeps its old value
        // until getSearchLabelsDesc runs.
        writeHistory(new ArrayList<>());
        searchLabelsLiveData.setValue("deleteAllSearchLabels");
    }

    /**
     * The mixed result as list rows: the users row, the groups row, then snippets and moments.
     */
    public void searchMultipleData(String keyword, int page, int size) {
        getModel().searchMultiple(keyword, page, size)
                .to(RxLife.toMain(this))
                .subscribe(result -> {
                    // Users and groups each become one row holding their whole list, and only when
                    // non-empty; snippets and moments go in item by item. For example 2 users, no
                    // groups, 3 snippets and 1 moment make 5 rows.
                    List<MultiItemEntity> rows = new ArrayList<>();
                    if (result.users != null && !result.users.isEmpty()) {
                        rows.add(new CommonSearchResultWrapperEntity.UserListItem(result.users));
                    }
                    if (result.groups != null && !result.groups.isEmpty()) {
                        rows.add(new CommonSearchResultWrapperEntity.GroupListItem(result.groups));
                    }
                    if (result.snippets != null) {
                        rows.addAll(result.snippets);
                    }
                    if (result.moments != null) {
                        rows.addAll(result.moments);
                    }
                    // A search that finds nothing posts an empty list, not null, so observers can
                    // tell it from a failure.
                    systemMultipleRecommendData.setValue(rows);
                }, e -> {
                    ErrorHandler.showErrorMessage(ExceptionHandel.handleException(e));
                    systemMultipleRecommendData.setValue(null);
                });
    }

    public void getRecommendedMoments(int size) {
        getModel().getRecommendedMoments(size)
                .to(RxLife.toMain(this))
                .subscribe(plazaSearchMomentGuessData::setValue, e -> {
                    ErrorHandler.showErrorMessage(ExceptionHandel.handleException(e));
                    plazaSearchMomentGuessData.setValue(null);
                });
    }

    /**
     * Every single-kind search ends here, so the value does not say which kind produced the page.
     */
    private void showResult(List<?> list) {
        searchResultData.setValue(list);
    }

    private void showResultError(Throwable e) {
        ErrorHandler.showErrorMessage(ExceptionHandel.handleException(e));
        // The list page hands this null to setList, replacing its rows.
        searchResultData.setValue(null);
    }

    public void searchUsers(String keyword, int page, int size) {
        getModel().searchUsers(keyword, page, size).to(RxLife.toMain(this)).subscribe(this::showResult, this::showResultError);
    }

    public void searchGroups(String keyword, int page, int size) {
        getModel().searchGroups(keyword, page, size).to(RxLife.toMain(this)).subscribe(this::showResult, this::showResultError);
    }

    public void searchMoments(String keyword, int page, int size) {
        getModel().searchMoments(keyword, page, size).to(RxLife.toMain(this)).subscribe(this::showResult, this::showResultError);
    }

    public void searchSnippets(String keyword, int page, int size) {
        getModel().searchSnippets(keyword, page, size).to(RxLife.toMain(this)).subscribe(this::showResult, this::showResultError);
    }

    public void searchFilms(String keyword, int page, int size) {
        getModel().searchFilms(keyword, page, size).to(RxLife.toMain(this)).subscribe(this::showResult, this::showResultError);
    }

    public void searchRooms(String keyword, int page, int size) {
        getModel().searchRooms(keyword, page, size).to(RxLife.toMain(this)).subscribe(this::showResult, this::showResultError);
    }

    /**
     * Joins an open group; on success the row shows as joined and the join is announced, on
     * failure the message goes to joinOpenGroupFail.
     */
    public void joinOpenGroup(BaseQuickAdapter adapter, SearchChatGroupEntity item) {
        // Joins by the group id; the RongYun id is used only in the joined event.
        getModel().joinOpenChatGroup(item.getId())
                .to(RxLife.toMain(this))
                .subscribe(s -> {
                    // The entity changes in place before its row is redrawn, so the redraw reads
                    // the joined state.
                    item.setJoin(true);
                    adapter.notifyItemChanged(adapter.getItemPosition(item));
                    ChatGroupEventHelper.notifyChatGroupJoined(item.getId(), item.getRongYunGroupId());
                    ToastUtil.getInstance().showToast("加入成功");
                }, e -> {
                    BusinessErrorException error = ExceptionHandel.handleException(e);
                    ErrorHandler.showErrorMessage(error);
                    // The message goes out together with the item and its adapter, so the observer
                    // can handle the same row.
                    joinOpenGroupFail.setValue(new JoinGroupFailEvent(error.getMsg(), item, adapter));
                });
    }

    /**
     * Sends the application to join a private group; when removeAfter, the group leaves the list.
     */
    public void joinPrivateGroup(boolean removeAfter, String message, BaseQuickAdapter adapter, SearchChatGroupEntity item) {
        // message is sent as the application text. On failure only the error message is shown:
        // nothing is posted and the row stays.
        getModel().applyJoinChatGroup(item.getId(), message)
                .to(RxLife.toMain(this))
                .subscribe(s -> {
                    ToastUtil.getInstance().showToast("申请已发送");
                    if (removeAfter) {
                        // Removed by the entity the caller passed, not by position.
                        adapter.remove(item);
                    }
                }, e -> ErrorHandler.showErrorMessage(ExceptionHandel.handleException(e)));
    }
}
