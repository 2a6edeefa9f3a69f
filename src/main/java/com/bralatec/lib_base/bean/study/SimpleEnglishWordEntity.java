/*
 * Carries a test word's text, US and UK phonetics and Chinese meaning, and lets favourite handling
 * work on it through FavWordInterface. The interface methods read the same fields as the plain
 * getters: the word id is the id inherited from BaseEntity, the word text is word, and the
 * favourite state is isLike. So setLike and updateFavStatus both write that one flag, and isLike()
 * and isInFavStatus() always agree.
 */
package com.bralatec.lib_base.bean.study;

import com.bralatec.lib_base.bean.base.BaseEntity;

/**
 * The word a test question is about: its text, phonetics and Chinese meaning.
 */
public class SimpleEnglishWordEntity extends BaseEntity implements FavWordInterface {
    private String word;
    private String phoneticsUs;
    private String phoneticsUk;
    private String meaning;
    private boolean isLike;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getPhoneticsUs() {
        return phoneticsUs;
    }

    public void setPhoneticsUs(String phoneticsUs) {
        this.phoneticsUs = phoneticsUs;
    }

    public String getPhoneticsUk() {
        return phoneticsUk;
    }

    public void setPhoneticsUk(String phoneticsUk) {
        this.phoneticsUk = phoneticsUk;
    }

    public String getMeaning() {
        return meaning;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    @Override
    public String getWordId() {
        return id;
    }

    @Override
    public String getWordText() {
        return word;
    }

    @Override
    public boolean isInFavStatus() {
        return isLike;
    }

    @Override
    public void updateFavStatus(boolean isFav) {
        isLike = isFav;
    }
}
