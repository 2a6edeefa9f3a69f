package com.bralatec.lib_base.bean.study;

import com.bralatec.lib_base.bean.base.BaseEntity;

/**
 * One answer a picker question offers; its id is what the user's answer sends.
 */
public class WordTestCandidateAnswerEntity extends BaseEntity {
    public String text;
    public boolean isCorrectAnswer;
}
