/*
 * Fetches search suggestions for a keyword, posting the list to suggestBeans on success and, on
 * error, logging the message and posting to suggestBeansOnFail, so observers learn of a failure
 * from that emission.
 */
package com.bralatec.module_study.vm;

import androidx.lifecycle.MutableLiveData;

import com.bralatec.lib_base.base.BaseViewModel;
import com.bralatec.lib_base.bean.search.SearchSuggestionEntryEntity;
import com.bralatec.lib_base.logger.LogUtils;
import com.bralatec.lib_base.net.NetCallback;
import com.bralatec.lib_base.net.error.BusinessErrorException;

import java.util.List;

@Deprecated
public class StudySearchViewModel extends BaseViewModel {

    public MutableLiveData<List<SearchSuggestionEntryEntity>> suggestBeans = new MutableLiveData<>();

    public MutableLiveData<String> suggestBeansOnFail = new MutableLiveData<>();

    public void getSuggest(String keyword) {
        getModel().getSearchStudySuggest(keyword)
                .subscribe(new NetCallback<List<SearchSuggestionEntryEntity>>() {
                    @Override
                    public void onSuccess(List<SearchSuggestionEntryEntity> plazaSuggestResponses) {
                        suggestBeans.postValue(plazaSuggestResponses);
                    }

                    @Override
                    public void onErr(BusinessErrorException error) {
                        LogUtils.debug(error.getMsg());
                        // The emission itself signals the failure, and the error details go only
                        // to the log.
                        suggestBeansOnFail.postValue("");
                    }
                });
    }
}
