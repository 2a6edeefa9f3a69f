/*
 * An empty serializable type with no fields or behaviour of its own.
 */
package com.bralatec.lib_base.bean.payment;

import java.io.Serializable;

public class UserRewardEntity implements Serializable {
}
