/*
 * Describes one test question through public fields that callers read and write directly. type is
 * expected to hold a QUESTION_TYPE_ code, and answers holds the candidate choices.
 */
package com.bralatec.lib_base.bean.study;

import com.bralatec.lib_base.bean.base.BaseEntity;

import java.util.List;

/**
 * 试题实体
 */
public class CommonWordTestEntity extends BaseEntity {
    /**
     * Codes are not grouped by kind: the second word-meaning picker is 6 and the second reading
     * type is 7. A check for one kind must therefore list both values.
     */
    public static final int QUESTION_TYPE_WORD_MEANING_PICKER = 1;
    public static final int QUESTION_TYPE_WORD_MEANING_PICKER2 = 6;
    public static final int QUESTION_TYPE_WORD_PICKER = 2;
    public static final int QUESTION_TYPE_SENTENCE_MEANING_PICKER = 3;
    public static final int QUESTION_TYPE_WORD_READING = 4;
    public static final int QUESTION_TYPE_WORD_READING2 = 7;
    public static final int QUESTION_TYPE_WORD_WRITING = 5;
    
    public static final int QUESTION_TYPE_ORAL_TRANSLATION = 8;

    public String examId;
    public String wordId;
    public String title;
    public String titleCn;
    public String underLineTranCn;
    public String underlinedWord;
    /**
     * This is a separate int from type; nothing in this class ties the two together.
     */
    public int answerType;

    public SimpleEnglishWordEntity word;
    public List<WordTestCandidateAnswerEntity> answers;
    public int type;
    public String answer;
    public String answerExplain;
}
