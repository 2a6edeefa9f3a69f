package com.hyphenate.chat;

/**
 * The translator EMTranslationManagerWrapper creates: sends the request the way the shared wrapper's doTranslate
 * does.
 */
public class MyEMTranslator implements EMTranslator {

    @Override
    public void translate(String text, String languageCode, TranslationCallback callback) {
        EMTranslationManagerWrapper.wrap().doTranslate(text, languageCode, callback);
    }
}
