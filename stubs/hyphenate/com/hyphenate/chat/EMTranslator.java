// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat): translates text, answering through a callback.
package com.hyphenate.chat;

public interface EMTranslator {
    void translate(String text, String languageCode, TranslationCallback callback);

    interface TranslationCallback {
        void onResult(String result, String error);
    }
}
