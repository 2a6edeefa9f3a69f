// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat): the stored translation of one message.
package com.hyphenate.chat;

/**
 * A changeable record of one message's translation; the text starts empty, the conversation id
 * null, the count at 0 and showing off.
 */
public class EMTranslationResult {
    private final String msgId;
    private String conversationId;
    private String translatedText = "";
    private boolean showTranslation;
    private int translateCount;

    public EMTranslationResult(String msgId) {
        this.msgId = msgId;
    }

    public String msgId() {
        return msgId;
    }

    public String conversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String translatedText() {
        return translatedText;
    }

    public void setTranslatedText(String translatedText) {
        this.translatedText = translatedText;
    }

    public boolean showTranslation() {
        return showTranslation;
    }

    public void setShowTranslation(boolean showTranslation) {
        this.showTranslation = showTranslation;
    }

    public int translateCount() {
        return translateCount;
    }

    public void setTranslateCount(int translateCount) {
        this.translateCount = translateCount;
    }
}
