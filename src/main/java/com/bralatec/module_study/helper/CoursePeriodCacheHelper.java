package com.bralatec.module_study.helper;

import com.bralatec.lib_base.bean.study.CoursePeriodEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The lessons of the courses loaded in this process, by course id.
 */
public class CoursePeriodCacheHelper {
    private static final Map<String, List<CoursePeriodEntity>> CACHE = new HashMap<>();

    public static List<CoursePeriodEntity> findCache(String courseId) {
        return CACHE.get(courseId);
    }

    public static void cache(String courseId, List<CoursePeriodEntity> periods) {
        CACHE.put(courseId, periods);
    }
}
