package com.bralatec.lib_base.bean.user;

import java.util.List;

/**
 * A user who teaches as a chat mate.
 */
public class ChatmateUserEntity extends ImUserEntity {

    public String school;
    public int teachingYears;
    public int studentCount;
    /**
     * 0 when the teacher has no level yet.
     */
    public int teacherLevel;
    /**
     * Picture addresses of the teacher's album.
     */
    public List<String> album;
    public String experiences;
    public String summary;

    public String getExperiences() {
        return experiences;
    }

    public String getSummary() {
        return summary;
    }

    public String getUserId() {
        return userId();
    }

    public String getSchool() {
        return school;
    }
}
