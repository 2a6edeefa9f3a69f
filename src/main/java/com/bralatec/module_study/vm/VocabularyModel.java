/*
 * Loads a page of word books and publishes the list to wordsBooksSuccess, or the error's message
 * text to wordsBooksFail.
 */
package com.bralatec.module_study.vm;

import androidx.lifecycle.MutableLiveData;

import com.bralatec.lib_base.base.BaseViewModel;
import com.bralatec.lib_base.bean.study.WordsBookEntity;
import com.bralatec.lib_base.net.NetCallback;
import com.bralatec.lib_base.net.error.BusinessErrorException;

import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * All word books, for picking the one to study.
 */
public class VocabularyModel extends BaseViewModel {

    public MutableLiveData<List<WordsBookEntity>> wordsBooksSuccess = new MutableLiveData<>();

    public MutableLiveData<String> wordsBooksFail = new MutableLiveData<>();

    public void getWordsBooks(int page, int size) {
        // The two nulls are passed as given, so the request carries no values for those two
        // arguments.
        getModel().getWordsBooks(null, null, page, size)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetCallback<List<WordsBookEntity>>() {
                    @Override
                    public void onSuccess(List<WordsBookEntity> data) {
                        wordsBooksSuccess.setValue(data);
                    }

                    @Override
                    public void onErr(BusinessErrorException error) {
                        // Observers receive only the message text, not the error object.
                        wordsBooksFail.setValue(error.getMsg());
                    }
                });
    }
}
