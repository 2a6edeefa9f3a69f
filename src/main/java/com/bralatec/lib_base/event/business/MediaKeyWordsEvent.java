package com.bralatec.lib_base.event.business;

import com.bralatec.lib_base.bean.media.MediaKeyWordEntity;
import com.bralatec.lib_base.bean.study.EnglishTermsEntity;

import java.util.List;

/**
 * The key words and phrases of a video or article, as loaded for the user's word book.
 */
public class MediaKeyWordsEvent {
    private final String subjectId;
    private final List<MediaKeyWordEntity> words;
    private final List<EnglishTermsEntity> phrases;

    public MediaKeyWordsEvent(String subjectId, List<MediaKeyWordEntity> words, List<EnglishTermsEntity> phrases) {
        this.subjectId = subjectId;
        this.words = words;
        this.phrases = phrases;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public List<MediaKeyWordEntity> getWords() {
        return words;
    }

    public List<EnglishTermsEntity> getPhrases() {
        return phrases;
    }
}
