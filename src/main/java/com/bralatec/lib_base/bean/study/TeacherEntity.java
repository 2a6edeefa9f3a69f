package com.bralatec.lib_base.bean.study;

import com.bralatec.lib_base.bean.base.BaseEntity;

public class TeacherEntity extends BaseEntity {
}
