package com.bralatec.lib_base.bean.study;

import java.io.Serializable;

/**
 * An order as the order screens read it: the common order fields.
 */
public class SimpleOrderEntity extends CommonOrderEntity implements Serializable {
}
