package com.bralatec.lib_base.bean.study;

import com.bralatec.lib_base.bean.base.BaseEntity;

/**
 * A word book; planId is the user's plan on it (empty when there is none), selected marks the
 * book the user studies now.
 */
public class WordsBookEntity extends BaseEntity {
    private String name;
    private String cover;
    private int wordCount;
    private String planId;
    private boolean isSelected;

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public int getWordCount() {
        return wordCount;
    }

    public String getPlanId() {
        return planId;
    }

    public boolean isSelected() {
        return isSelected;
    }
}
