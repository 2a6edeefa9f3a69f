/*
 * Holds the candidate answers of a multiple-choice question and relates the last answer, read
 * through the inherited getLastAnswer, to them by matching candidate ids.
 */
package com.bralatec.lib_base.bean.study;

import java.util.List;

public class BasePickerTestEntity extends BaseEnglishTestEntity {
    List<WordTestCandidateAnswerEntity> answerCandidates;
    /**
     * Stored on its own; neither getLastAnswerIndex nor isLastAnswerCorrect reads it.
     */
    int correctIndex;

    /**
     * Returns the zero-based position of the first candidate whose id equals the last answer. It
     * returns -1 when there is no candidate list, no last answer or no match. For example, last
     * answer "b" among ids a, b, c gives 1.
     */
    public int getLastAnswerIndex() {
        if (answerCandidates == null || getLastAnswer() == null) {
            return -1;
        }

        String lastAnswer = getLastAnswer();

        int index = -1;

        for (WordTestCandidateAnswerEntity answerCandidate : answerCandidates) {
            // The counter starts at -1 and is raised before the comparison, so the first candidate
            // is position 0.
            index++;

            if (lastAnswer.equals(answerCandidate.id)) {
                return index;
            }
        }

        return -1;
    }

    /**
     * True only when the candidate with the matching id also has isCorrectAnswer set. A null list,
     * a null last answer or no match gives false.
     */
    public boolean isLastAnswerCorrect() {
        String lastAnswer = getLastAnswer();

        if (answerCandidates != null && lastAnswer != null) {
            for (WordTestCandidateAnswerEntity answerCandidate : answerCandidates) {
                if (answerCandidate.isCorrectAnswer && lastAnswer.equals(answerCandidate.id)) {
                    return true;
                }
            }
        }

        return false;
    }

    public List<WordTestCandidateAnswerEntity> getAnswerCandidates() {
        return answerCandidates;
    }

    public void setAnswerCandidates(List<WordTestCandidateAnswerEntity> answerCandidates) {
        this.answerCandidates = answerCandidates;
    }

    public int getCorrectIndex() {
        return correctIndex;
    }

    public void setCorrectIndex(int correctIndex) {
        this.correctIndex = correctIndex;
    }
}
