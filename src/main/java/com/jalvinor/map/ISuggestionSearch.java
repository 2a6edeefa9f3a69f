/*
 * Contract for paged keyword suggestions within a city around a centre Location, plus lookup by
 * uid. Results reach the registered listener either as a list or as a single result.
 */
package com.jalvinor.map;

import java.util.List;

public interface ISuggestionSearch {
    void requestSuggestion(String cityName, String keyword, int pageNum, int pageSize, Location center);
    void searchByUid(String uid);

    interface IOnGetSuggestionResultListener {
        void onGetSuggestionResult(List<SuggestionResult> res);
        void onGetUIdResult(SuggestionResult result);
    }

    void setOnGetSuggestionResultListener(IOnGetSuggestionResultListener onGetSuggestionResultListener);
}
