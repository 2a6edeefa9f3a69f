package com.bralatec.lib_base.bean.statistic;

import java.io.Serializable;

/**
 * A course's counts.
 */
public class CourseStatisticsEntity implements Serializable {
}
