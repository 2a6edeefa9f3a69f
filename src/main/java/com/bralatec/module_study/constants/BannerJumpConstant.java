/*
 * Holds the link strings that banner taps are matched against: app-scheme targets for study, the
 * points shop, course detail and room pages, plus a page path prefix for the study plan banner.
 */
package com.bralatec.module_study.constants;

public class BannerJumpConstant {

    public static String STUDY = "diptok://study";
    public static String STUDY_MAKE_MONEY = "diptok://study/make_money";
    public static String POINTS_SHOP = "diptok://points_shop";
    public static String COURSE_DETAIL_PREFIX = "diptok://course/detail";
    public static String ROOM_DETAIL_PREFIX = "diptok://room";
    public static String STUDY_PLAN_BANNER_PREFIX = "pages/course_study_plan_banner/index";
}
