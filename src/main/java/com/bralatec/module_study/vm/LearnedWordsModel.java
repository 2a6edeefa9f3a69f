/*
 * Loads learned or favourite words a page at a time through one private load(), where the two
 * lists differ only in the flag passed to getWords. It removes favourites through the like/cancel
 * call with the subject "WORD". Answers arrive on the main thread and reach LiveData fields
 * through NetCallback.
 */
package com.bralatec.module_study.vm;

import androidx.lifecycle.MutableLiveData;

import com.bralatec.lib_base.base.BaseViewModel;
import com.bralatec.lib_base.bean.common.Tuple2;
import com.bralatec.lib_base.bean.study.EnglishWordEntity;
import com.bralatec.lib_base.net.NetCallback;
import com.bralatec.lib_base.net.error.BusinessErrorException;

import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * The user's learned words and favourite words, page by page; favourites can be removed.
 */
public class LearnedWordsModel extends BaseViewModel {

    /** {page, words of the page}. */
    public MutableLiveData<Tuple2<Integer, List<EnglishWordEntity>>> wordSuccessNotifier = new MutableLiveData<>();
    /**
     * Both lists share this field, so an observer cannot tell which list failed.
     */
    public MutableLiveData<BusinessErrorException> wordFailNotifier = new MutableLiveData<>();
    /** How many favourites were removed. */
    public MutableLiveData<Integer> delSuccessNotifier = new MutableLiveData<>();
    public MutableLiveData<BusinessErrorException> delFailNotifier = new MutableLiveData<>();

    /**
     * finished=true asks getWords for the learned words.
     */
    public void getWordsFinish(int page, int size, String order) {
        load(true, page, size, order);
    }

    /**
     * finished=false asks for the favourites.
     */
    public void getWordsLikes(int page, int size, String order) {
        load(false, page, size, order);
    }

    private void load(boolean finished, int page, int size, String order) {
        getModel().getWords(finished, page, size, order)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetCallback<List<EnglishWordEntity>>() {
                    @Override
                    public void onSuccess(List<EnglishWordEntity> data) {
                        // The requested page travels with the data, so an observer can place
                        // answers for different pages.
                        wordSuccessNotifier.setValue(new Tuple2<>(page, data));
                    }

                    @Override
                    public void onErr(BusinessErrorException error) {
                        wordFailNotifier.setValue(error);
                    }
                });
    }

    public void deleteLikes(List<String> wordIds) {
        // The count is taken before the request, so success reports how many ids were sent (for
        // example 3 for three ids), not a number from the server.
        int count = wordIds.size();
        // like=false unlikes every id in the list with a single request.
        getModel().doLikeOrCancel(false, wordIds, "WORD")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        delSuccessNotifier.setValue(count);
                    }

                    @Override
                    public void onErr(BusinessErrorException error) {
                        delFailNotifier.setValue(error);
                    }
                });
    }
}
