package com.bralatec.lib_base.bean.study;

import com.bralatec.lib_base.bean.media.VideoMediaEntity;

import java.io.Serializable;

/**
 * A course advertised in a feed, with the video its advert plays.
 */
public class SimpleAdvertiseCourseEntity extends CourseEntity implements Serializable {

    public CourseAd courseAd;

    public static class CourseAd implements Serializable {
        public VideoMediaEntity video;
        public String summary;
    }
}
