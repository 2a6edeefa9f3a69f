// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat): keeps translation results by message id.
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

/**
 * Stores one result per message id, and a later update replaces the earlier one; init only records
 * the params.
 */
public class EMTranslationManager {
    private final Map<String, EMTranslationResult> results = new HashMap<>();
    private EMTranslateParams params;

    EMTranslationManager() {
    }

    public synchronized void init(EMTranslateParams params) {
        this.params = params;
    }

    public synchronized boolean isInitialized() {
        return params != null;
    }

    public synchronized boolean isTranslationResultForMessage(String msgId) {
        return results.containsKey(msgId);
    }

    public synchronized EMTranslationResult getTranslationResult(String msgId) {
        return results.get(msgId);
    }

    public synchronized void updateTranslationResult(EMTranslationResult result) {
        results.put(result.msgId(), result);
    }
}
