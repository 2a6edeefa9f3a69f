package com.bralatec.lib_common.vm;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.bralatec.lib_base.base.BaseViewModel;
import com.bralatec.lib_base.event.UnPeekLiveData;
import com.bralatec.lib_base.net.NetCallback;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.rxjava.rxlife.RxLife;

/**
 * Translates text to English through the backend; the notifier gets (source, translation), or
 * (source, source) when no translation came back. An observer added later gets only the answers
 * that come after it, not the last one again.
 */
public class BaseTranslateViewModel extends BaseViewModel {
    public final MutableLiveData<Pair<String, String>> translationToEnglishNotifier = new UnPeekLiveData<>();

    public void translateToEnglish(String text) {
        getModel().translateToEnglish(text)
                .to(RxLife.toMain(this))
                .subscribe(new NetCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        translationToEnglishNotifier.setValue(new Pair<>(text, response == null ? text : response));
                    }

                    @Override
                    public void onErr(BusinessErrorException e) {
                        super.onErr(e);
                        translationToEnglishNotifier.setValue(new Pair<>(text, text));
                    }
                });
    }
}
