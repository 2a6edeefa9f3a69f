package com.bralatec.lib_base.bean.payment;

import com.bralatec.lib_base.bean.study.CommonOrderEntity;

import java.io.Serializable;

/**
 * A wallet recharge order: its id, and status 1 while unpaid, 2 once the coins arrived.
 */
public class RechargeOrderEntity extends CommonOrderEntity implements Serializable {
}
