package com.bralatec.lib_base.event.entity;

import java.util.List;

/**
 * The user's wallet changed; action 104 is an order paid, whose extraArgs name the courses.
 */
public class WalletChangedEventObj {
    public final int action;
    public final Object extraArgs;

    public WalletChangedEventObj(int action, Object extraArgs) {
        this.action = action;
        this.extraArgs = extraArgs;
    }

    public static class OrderPaymentExtraArgs {
        public final List<String> courseIds;

        public OrderPaymentExtraArgs(List<String> courseIds) {
            this.courseIds = courseIds;
        }
    }
}
