/*
 * Before starting a new search, each call disposes the previous one, so a slower answer to older
 * text cannot overwrite a newer one. Results and mapped errors go to two public LiveData fields.
 */
package com.bralatec.module_study.vm;

import androidx.lifecycle.MutableLiveData;

import com.bralatec.lib_base.base.BaseViewModel;
import com.bralatec.lib_base.bean.search.SearchSuggestionEntryEntity;
import com.bralatec.lib_base.net.NetCallback;
import com.bralatec.lib_base.net.error.BusinessErrorException;

import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Words matching what the user types; only the answer to the latest text is delivered.
 */
public class SearchWordViewModel extends BaseViewModel {

    public MutableLiveData<List<SearchSuggestionEntryEntity>> searchSuggestionNotifier = new MutableLiveData<>();
    public MutableLiveData<BusinessErrorException> searchSuggestionFailureNotifier = new MutableLiveData<>();

    /**
     * The search still running, if any; it is null before the first call.
     */
    private Disposable searching;

    public void getSearchSuggest(String keyword) {
        // Disposing stops both delivery and error reporting for the older keyword.
        if (searching != null) {
            searching.dispose();
        }
        // The results are switched to the main thread before setValue, and failures are mapped to
        // a BusinessErrorException.
        searching = getModel().getSearchStudySuggest(keyword)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(searchSuggestionNotifier::setValue,
                        e -> searchSuggestionFailureNotifier.setValue(com.bralatec.lib_base.net.error.ExceptionHandel.handleException(e)));
        // The subscription is also handed to addSubscribe alongside being kept here.
        addSubscribe(searching);
    }
}
