/*
 * Wraps a single RewardReceivedEntity so an IM payload carries the reward under a reward field.
 * The no-argument constructor leaves it null.
 */
package com.bralatec.lib_base.bean.payment;

import java.io.Serializable;

/**
 * A reward that came as an IM message.
 */
public class RewardReceivedWrapperEntity implements Serializable {
    private RewardReceivedEntity reward;

    public RewardReceivedWrapperEntity() {
    }

    public RewardReceivedWrapperEntity(RewardReceivedEntity reward) {
        this.reward = reward;
    }

    public RewardReceivedEntity getReward() {
        return reward;
    }
}
