package com.bralatec.lib_base.bean.study;

import com.bralatec.lib_base.bean.base.BaseEntity;
import com.bralatec.lib_base.bean.media.VideoMediaEntity;

/**
 * A lesson of a course: its name, its video, whether it is free to watch before buying, and the
 * user's study record of it.
 */
public class CoursePeriodEntity extends BaseEntity {
    public String name;
    private VideoMediaEntity video;
    private boolean free;
    private CourseStudyRecordEntity courseStudyLog;

    public String getName() {
        return name;
    }

    public VideoMediaEntity getVideo() {
        return video;
    }

    public boolean isFree() {
        return free;
    }

    public CourseStudyRecordEntity getCourseStudyLog() {
        return courseStudyLog;
    }

    public void setCourseStudyLog(CourseStudyRecordEntity courseStudyLog) {
        this.courseStudyLog = courseStudyLog;
    }
}
