package com.bralatec.lib_base.bean.qa;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The study assistant's opening: a greeting, the questions it offers and a picture per study
 * target id.
 */
public class StudyGuideQAEntity {
    public String greeting;
    public List<StudyGuideQAQuestionEntity> questions = new ArrayList<>();
    public Map<String, String> studyTargetBgs;

    public String getGreeting() {
        return greeting;
    }

    public List<StudyGuideQAQuestionEntity> getQuestions() {
        return questions;
    }

    public Map<String, String> getStudyTargetBgs() {
        return studyTargetBgs;
    }

    /**
     * A question the user can tap: title on the button, subTitle as the user's message, content as
     * the answer.
     */
    public static class StudyGuideQAQuestionEntity {
        private String id;
        private String title;
        private String subTitle;
        private String content = "";

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getContent() {
            return content;
        }
    }
}
