package com.bralatec.lib_base.bean.payment;

import com.bralatec.lib_base.bean.base.BaseEntity;

/**
 * A reward another user gave the user.
 */
public class RewardReceivedEntity extends BaseEntity {
    public String fromUserId;
    public String fromUserName;
    public int amount;
}
