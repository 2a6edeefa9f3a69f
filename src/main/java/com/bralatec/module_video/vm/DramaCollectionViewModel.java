/*
 * Loads one gather's snippets and hands the result to the page through two LiveData fields: the
 * list on success, and a converted BusinessErrorException on failure. RxLife.toMain delivers both
 * callbacks on the main thread and ties the request to this view model, which is why setValue can
 * be called directly.
 */
package com.bralatec.module_video.vm;

import androidx.lifecycle.MutableLiveData;

import com.bralatec.lib_base.base.BaseViewModel;
import com.bralatec.lib_base.data.pojo.SnippetGatherEntity;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.net.error.ExceptionHandel;
import com.rxjava.rxlife.RxLife;

import java.util.List;

/**
 * Loads the snippets of one drama gather; a failed load posts its error instead.
 */
public class DramaCollectionViewModel extends BaseViewModel {

    public final MutableLiveData<List<SnippetGatherEntity>> gatherLiveData = new MutableLiveData<>();
    /**
     * Kept apart from the list, so a failure leaves the last list in gatherLiveData; pages need to
     * observe both.
     */
    public final MutableLiveData<BusinessErrorException> gatherErrorLiveData = new MutableLiveData<>();

    public void loadGather(String gatherName) {
        getModel().getSnippetGather(gatherName)
                .to(RxLife.toMain(this))
                .subscribe(gatherLiveData::setValue,
                        e -> gatherErrorLiveData.setValue(ExceptionHandel.handleException(e)));
    }
}
