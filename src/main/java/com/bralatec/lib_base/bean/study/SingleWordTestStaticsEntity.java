package com.bralatec.lib_base.bean.study;

import com.bralatec.lib_base.bean.base.BaseEntity;

import java.util.List;

/**
 * The result of one word test exam: its test type, how many questions were answered right and
 * wrong, and the words answered wrong.
 */
public class SingleWordTestStaticsEntity extends BaseEntity {
    private String examId;
    private int testType;
    private int questionCount;
    private int rightCount;
    private int wrongCount;
    private List<SimpleEnglishWordEntity> wrongWords;

    public String getExamId() {
        return examId;
    }

    public int getTestType() {
        return testType;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public int getRightCount() {
        return rightCount;
    }

    public int getWrongCount() {
        return wrongCount;
    }

    public List<SimpleEnglishWordEntity> getWrongWords() {
        return wrongWords;
    }
}
