package com.bralatec.lib_base.bean.study;

import java.io.Serializable;

/**
 * One of the goods an order lists.
 */
public class CourseOrderGoodSubEntity implements Serializable {
}
