package com.bralatec.lib_base.bean.study;

import com.bralatec.lib_base.bean.base.BaseEntity;
import com.bralatec.lib_base.bean.common.LanguageLevelEntity;

/**
 * The report of an English level test: the score out of 100, the questions answered right and the
 * language level the score reaches.
 */
public class EnglishLevelTestResultEntity extends BaseEntity {
    private String examId;
    private int score;
    private int rightCount;
    private int questionCount;
    private LanguageLevelEntity languageLevel;

    public String getExamId() {
        return examId;
    }

    public int getScore() {
        return score;
    }

    public int getRightCount() {
        return rightCount;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public LanguageLevelEntity getLanguageLevel() {
        return languageLevel;
    }
}
