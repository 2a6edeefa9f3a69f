package com.bralatec.lib_base.bean.study;

import com.bralatec.lib_base.bean.base.BaseEntity;

/**
 * A word as a search result lists it.
 */
public class SimpleWordEntity extends BaseEntity {
}
