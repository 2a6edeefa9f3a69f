package com.bralatec.lib_base.bean.study;

/**
 * A course order whose payment the server confirmed.
 */
public class CoursePaymentOrderEntity extends OrderDetailEntity {
}
