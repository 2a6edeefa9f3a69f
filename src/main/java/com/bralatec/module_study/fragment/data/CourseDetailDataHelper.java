package com.bralatec.module_study.fragment.data;

/**
 * The older course detail page's data helper. The page only holds one; its study target rows
 * (CourseDetailActivity$20 pieces) stay out of the build, so it has no members yet.
 */
public class CourseDetailDataHelper {
}
