package com.bralatec.lib_base.bean.study;

import java.io.Serializable;

public class SimpleAdvertiseCourseEntity implements Serializable {
}
