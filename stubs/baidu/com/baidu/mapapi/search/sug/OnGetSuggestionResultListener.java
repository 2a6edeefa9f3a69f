// Stands in for Baidu map SDK's OnGetSuggestionResultListener: receives the suggestions of a request.
package com.baidu.mapapi.search.sug;

public interface OnGetSuggestionResultListener {
    void onGetSuggestionResult(SuggestionResult result);
}
