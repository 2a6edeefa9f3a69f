package com.bralatec.lib_base.bean.study;

import java.io.Serializable;
import java.util.List;

/**
 * The courses in the user's cart.
 */
public class CourseCartWrapperEntity implements Serializable {
    public List<CourseEntity> courseEntityList;
}
