package com.bralatec.lib_common.vm;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.bralatec.lib_base.base.BaseViewModel;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.net.error.ErrorHandler;
import com.bralatec.lib_common.common.TranslationPluginKt;

/**
 * Translates Chinese text to English; translationToEnglishNotifier carries (original, English).
 */
public class BaseTranslateViewModel extends BaseViewModel {
    public final MutableLiveData<Pair<String, String>> translationToEnglishNotifier = new MutableLiveData<>();
    private final TranslationPluginKt translationPlugin = new TranslationPluginKt();

    public void translateToEnglish(String text) {
        translationPlugin.translateToEnglish(null, text, new TranslationPluginKt.TranslationCallback() {
            @Override
            public void onTranslating(String query, String from, String to) {
                showLoading("翻译中");
            }

            @Override
            public void onTranslateFailure(String query, String from, String to, BusinessErrorException e) {
                dismissLoading();
                ErrorHandler.showErrorMessage(e);
            }

            @Override
            public void onTranslateSuccess(String query, String from, String to, String result) {
                dismissLoading();
                translationToEnglishNotifier.setValue(new Pair<>(query, result));
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        translationPlugin.cancelRequest();
    }
}
